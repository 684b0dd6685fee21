/*
 * Reply with returnCode, msg and a list of lease entries. Each entry has isTop, ship type,
 * tonnage, price and an int oid. Tonnage and price are strings, so comparing them numerically
 * requires parsing them first.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class AllLeaseModel {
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
        private int isTop;
        private String shipType;
        private String shipTonnage;
        private String shipPrice;
        private int oid;

        public int getIsTop() {
            return isTop;
        }

        public String getShipType() {
            return shipType;
        }

        public String getShipTonnage() {
            return shipTonnage;
        }

        public String getShipPrice() {
            return shipPrice;
        }

        public int getOid() {
            return oid;
        }
    }
}
