/*
 * Reply with returnCode, msg and one camera entry in data. The entry holds serialNum, shipId,
 * monitorId, account, password and monitorName.
 */
package melraria.haiyunyihao.model;

public class AddMonitorModel {
    private int returnCode;
    private String msg;
    private DataBean data;

    public int getReturnCode() {
        return returnCode;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String serialNum;
        private long shipId;
        private long monitorId;
        private String account;
        private String password;
        private String monitorName;

        public String getSerialNum() {
            return serialNum;
        }

        public long getShipId() {
            return shipId;
        }

        public long getMonitorId() {
            return monitorId;
        }

        public String getAccount() {
            return account;
        }

        public String getPassword() {
            return password;
        }

        public String getMonitorName() {
            return monitorName;
        }

        /**
         * monitorName is the only field with a setter, so a caller can replace the name on a
         * parsed entry without building a new one.
         */
        public void setMonitorName(String monitorName) {
            this.monitorName = monitorName;
        }
    }
}
