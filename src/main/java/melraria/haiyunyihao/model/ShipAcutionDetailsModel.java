/*
 * Describes one auction detail response made of a status code, a message and a single record. The
 * record holds ship particulars, auction terms and contacts as text. It also has a follow flag, a
 * numeric ship type id and a list of pictures. It shares most ship fields with
 * RentDetailsModel.DataBean, lacks shipPrice and createTime, and adds manufacturer, horsepower and
 * the auction fields. Nothing in this class assigns the fields.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class ShipAcutionDetailsModel {
    private int returnCode;
    private String msg;
    /**
     * A single object that is null when unassigned, so check getData results before reading
     * fields.
     */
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
        /**
         * Price is text, so any numeric use needs parsing, and an unset field gives null from its
         * getter.
         */
        private String auctionPrice;
        private String shipName;
        private String shipType;
        private String manufacturer;
        private String shipTonnage;
        private String shipLife;
        private String model;
        private String horsepower;
        private String shipLong;
        private String shipWidth;
        private String shipDeep;
        private String shipDraft;
        private String auctionCompany;
        /**
         * auctionTime is text, not a date type, so any comparison or formatting needs parsing
         * first.
         */
        private String auctionTime;
        private String auctionWebsite;
        private String auctionAddress;
        private String contacts;
        private String auctionSuggest;
        private String remarks;
        private String contactNumber;
        /**
         * An int that reads as 0 when absent.
         */
        private int isFollow;
        /**
         * Null when unassigned; each element carries a url and a long pid.
         */
        private List<PicListBean> picList;
        /**
         * Primitive long, so a missing type id reads as 0, whereas the text shipType reads as
         * null.
         */
        private long shipTypeId;

        public String getBrowseRecord() {
            return browseRecord;
        }

        public String getAuctionPrice() {
            return auctionPrice;
        }

        public String getShipName() {
            return shipName;
        }

        public String getShipType() {
            return shipType;
        }

        public String getManufacturer() {
            return manufacturer;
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

        public String getHorsepower() {
            return horsepower;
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

        public String getAuctionCompany() {
            return auctionCompany;
        }

        public String getAuctionTime() {
            return auctionTime;
        }

        public String getAuctionWebsite() {
            return auctionWebsite;
        }

        public String getAuctionAddress() {
            return auctionAddress;
        }

        public String getContacts() {
            return contacts;
        }

        public String getAuctionSuggest() {
            return auctionSuggest;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public List<PicListBean> getPicList() {
            return picList;
        }

        public long getShipTypeId() {
            return shipTypeId;
        }

        /**
         * Same fields as the PicListBean classes in RentDetailsModel and JobFindModel, but a
         * separate type, so lists cannot be passed between them without copying.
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
