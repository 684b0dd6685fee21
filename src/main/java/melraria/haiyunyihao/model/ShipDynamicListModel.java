/*
 * Wraps returnCode, msg and a list of DataBean summary rows with a long oid, an empty-load port
 * and time, tonnage and isTop.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class ShipDynamicListModel {
    private int returnCode;
    private String msg;
    private List<DataBean> data;

    public int getReturnCode() {
        return returnCode;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long oid;
        private String emptyLoadPort;
        private String emptyLoadTime;
        private String tonnage;
        private int isTop;

        public long getOid() {
            return oid;
        }

        public String getEmptyLoadPort() {
            return emptyLoadPort;
        }

        public String getEmptyLoadTime() {
            return emptyLoadTime;
        }

        public String getTonnage() {
            return tonnage;
        }

        /**
         * Returns the raw int isTop; despite the is prefix it yields a number, not a boolean, so
         * callers compare it themselves.
         */
        public int isIsTop() {
            return isTop;
        }
    }
}
