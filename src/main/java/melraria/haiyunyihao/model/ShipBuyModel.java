/*
 * Wraps a returnCode, a msg and a list of DataBean rows with the same kinds of fields as
 * ShipBuyListModel.DataBean, declared in another order. Only getters exist, so the fields hold
 * null or 0 unless filled reflectively.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class ShipBuyModel {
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
        private String shipTonnageStart;
        private String shipTonnageEnd;
        private String priceStart;
        private String priceEnd;
        /**
         * Held as int, so only ids within the int range can be stored, unlike the long oid of the
         * list models.
         */
        private int oid;

        public int getIsTop() {
            return isTop;
        }

        public String getShipType() {
            return shipType;
        }

        public String getShipTonnageStart() {
            return shipTonnageStart;
        }

        public String getShipTonnageEnd() {
            return shipTonnageEnd;
        }

        public String getPriceStart() {
            return priceStart;
        }

        public String getPriceEnd() {
            return priceEnd;
        }

        public int getOid() {
            return oid;
        }
    }
}
