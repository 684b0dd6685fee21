/*
 * Holds a status code, a message and one ship detail record. The record has name, type and long
 * type id, tonnage, life, model, length, width, depth and draft, contacts, remarks, browse record,
 * an int follow flag and a picture list. Every dimension is a string. Pictures are PicListBean
 * entries of url and long pid.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class EngineerShipDetailsModel {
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
        private String browseRecord;
        private String shipName;
        private String shipType;
        private String shipTonnage;
        private String shipLife;
        private String model;
        /**
         * Dimensions are strings, so comparing or sorting them needs parsing first, and an
         * unfilled one reads null, not 0.
         */
        private String shipLong;
        private String shipWidth;
        private String shipDeep;
        private String shipDraft;
        private String contactNumber;
        private String contacts;
        private int isFollow;
        /**
         * Null when unfilled, so check before iterating.
         */
        private List<PicListBean> picList;
        private String remarks;
        /**
         * shipTypeId is a primitive long, so a missing id reads 0 and cannot be told apart from a
         * real id of 0.
         */
        private long shipTypeId;

        public String getBrowseRecord() {
            return browseRecord;
        }

        public String getShipName() {
            return shipName;
        }

        public String getShipType() {
            return shipType;
        }

        public String getShipTonnage() {
            return shipTonnage;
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

        public String getShipDeep() {
            return shipDeep;
        }

        public String getShipDraft() {
            return shipDraft;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public String getContacts() {
            return contacts;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public List<PicListBean> getPicList() {
            return picList;
        }

        public String getRemarks() {
            return remarks;
        }

        public long getShipTypeId() {
            return shipTypeId;
        }

        /**
         * A separate type from the other PicListBean classes even though the fields match.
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
