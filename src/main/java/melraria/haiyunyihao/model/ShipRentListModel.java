/*
 * Wraps returnCode, msg and a list of DataBean rows with a long oid, ship type, price and tonnage
 * as strings, and the isTop int.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class ShipRentListModel {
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
        private String shipType;
        /**
         * Price and tonnage stay strings; nothing here converts them to numbers, so any sort on
         * them is textual.
         */
        private String shipPrice;
        private String shipTonnage;
        private int isTop;

        public long getOid() {
            return oid;
        }

        public String getShipType() {
            return shipType;
        }

        public String getShipPrice() {
            return shipPrice;
        }

        public String getShipTonnage() {
            return shipTonnage;
        }

        public int getIsTop() {
            return isTop;
        }
    }
}
