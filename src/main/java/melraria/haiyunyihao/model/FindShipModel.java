/*
 * Holds a status code, a message and a list of entries, each with a long shipId, a ship name and
 * an int oid. shipName is the only field with a setter, so it alone can change after an entry is
 * filled.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class FindShipModel {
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
        private long shipId;
        private String shipName;
        private int oid;

        public long getShipId() {
            return shipId;
        }

        public String getShipName() {
            return shipName;
        }

        /**
         * Replaces the name in place, so every holder of this entry sees the new value.
         */
        public void setShipName(String shipName) {
            this.shipName = shipName;
        }

        public int getOid() {
            return oid;
        }
    }
}
