/*
 * Wraps a returnCode, a msg and a list of DataBean summary rows, each with a long oid, price and
 * tonnage ranges as start and end strings, a ship type and the isTop int. Fields are only read
 * here and stay null or 0 until filled reflectively.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class ShipBuyListModel {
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
        /**
         * Long, unlike the int oid in ShipBuyModel.DataBean, so ids past the int range fit.
         */
        private long oid;
        private String priceStart;
        private String priceEnd;
        private String shipTonnageStart;
        private String shipTonnageEnd;
        private String shipType;
        private int isTop;

        public long getOid() {
            return oid;
        }

        public String getPriceStart() {
            return priceStart;
        }

        public String getPriceEnd() {
            return priceEnd;
        }

        public String getShipTonnageStart() {
            return shipTonnageStart;
        }

        public String getShipTonnageEnd() {
            return shipTonnageEnd;
        }

        public String getShipType() {
            return shipType;
        }

        public int getIsTop() {
            return isTop;
        }
    }
}
