/*
 * Reply with returnCode, msg and a data object that holds only a long shipId.
 */
package melraria.haiyunyihao.model;

public class AddShipMModel {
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
        private long shipId;

        public long getShipId() {
            return shipId;
        }
    }
}
