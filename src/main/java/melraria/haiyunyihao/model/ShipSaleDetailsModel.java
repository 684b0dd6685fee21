/*
 * Wraps returnCode, msg and one DataBean, not a list, describing a single ship: name, type,
 * dimensions, age, price, contacts, remarks, counters and a nested list of PicListBean images.
 * Fields are only read here, and each stays null or 0 until filled reflectively, for example by a
 * Gson converter. picList may be null as well as empty.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class ShipSaleDetailsModel {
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
        private String shipName;
        private String shipType;
        /**
         * shipDeep, shipLong, shipWidth and shipDraft are all strings, so any unit or number
         * format is whatever was stored.
         */
        private String shipDeep;
        private String shipLife;
        private String model;
        private String shipLong;
        private String shipWidth;
        private String shipDraft;
        private String shipPrice;
        private String contacts;
        private String contactNumber;
        private String remarks;
        /**
         * Primitive long: it reads 0 when never set.
         */
        private long shipTypeId;
        /**
         * Callers iterating picList need a null check, since nothing here defaults it to an empty
         * list.
         */
        private List<PicListBean> picList;
        private String browseRecord;
        private String shipTonnage;
        private String createTime;
        /**
         * isFollow is a plain int; no boolean is derived from it here.
         */
        private int isFollow;

        public String getShipName() {
            return shipName;
        }

        public String getShipType() {
            return shipType;
        }

        public String getShipDeep() {
            return shipDeep;
        }

        public String getShipLife() {
            return shipLife;
        }

        public String getModel() {
            return model;
        }

        public String getShipLong() {
            return shipLong;
        }

        public String getShipWidth() {
            return shipWidth;
        }

        public String getShipDraft() {
            return shipDraft;
        }

        public String getShipPrice() {
            return shipPrice;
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

        public List<PicListBean> getPicList() {
            return picList;
        }

        public String getBrowseRecord() {
            return browseRecord;
        }

        public String getShipTonnage() {
            return shipTonnage;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getIsFollow() {
            return isFollow;
        }

        /**
         * One image entry, a url string and a long pid; entries sit in picList in the order they
         * were filled.
         */
        public static class PicListBean {
            private String url;
            private long pid;

            public String getUrl() {
                return url;
            }

            public long getPid() {
                return pid;
            }
        }
    }
}
