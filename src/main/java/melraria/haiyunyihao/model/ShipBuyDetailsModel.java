/*
 * Wraps a returnCode, a msg and a single DataBean rather than a list, so getData returns one
 * record or null. The record holds ship type, tonnage and price ranges, ship life, model,
 * contacts, remarks and counters. Only getters exist, so values come from reflective filling such
 * as Gson's.
 */
package melraria.haiyunyihao.model;

public class ShipBuyDetailsModel {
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
        private String shipType;
        /**
         * Ranges are kept as separate start and end strings; nothing here parses them or checks
         * that the start is not above the end.
         */
        private String shipTonnageStart;
        private String shipTonnageEnd;
        private String shipLife;
        private String model;
        private String priceStart;
        private String priceEnd;
        private String contacts;
        private String contactNumber;
        private String remarks;
        /**
         * Primitive long, so a value that was never set reads as 0 rather than null.
         */
        private long shipTypeId;
        private String browseRecord;
        private String createTime;
        /**
         * Plain int as stored; no boolean is derived from it here.
         */
        private int isFollow;

        public String getShipType() {
            return shipType;
        }

        public String getShipTonnageStart() {
            return shipTonnageStart;
        }

        public String getShipTonnageEnd() {
            return shipTonnageEnd;
        }

        public String getShipLife() {
            return shipLife;
        }

        public String getModel() {
            return model;
        }

        public String getPriceStart() {
            return priceStart;
        }

        public String getPriceEnd() {
            return priceEnd;
        }

        public String getContacts() {
            return contacts;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public String getRemarks() {
            return remarks;
        }

        public long getShipTypeId() {
            return shipTypeId;
        }

        public String getBrowseRecord() {
            return browseRecord;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getIsFollow() {
            return isFollow;
        }
    }
}
