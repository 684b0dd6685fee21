/*
 * Holds a status code, a message and one detail record. The record has ship name and tonnage,
 * service port, company, contacts, remarks, browse record, an int follow flag and two lists. One
 * list holds GasTypeViewsBean entries of type, price string and boxed Long id; the other holds
 * PicListBean pictures of url and long pid.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class GasDetailsModel {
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
        private String shipTonnage;
        private String servicePort;
        private String company;
        /**
         * Each entry pairs a gas type with its price as a string, so price math needs parsing
         * first. The list is null if unfilled.
         */
        private List<GasTypeViewsBean> gasTypeViews;
        private String contactNumber;
        private String contacts;
        private String remarks;
        private int isFollow;
        private List<PicListBean> picList;

        public String getBrowseRecord() {
            return browseRecord;
        }

        public String getShipName() {
            return shipName;
        }

        public String getShipTonnage() {
            return shipTonnage;
        }

        public String getServicePort() {
            return servicePort;
        }

        public String getCompany() {
            return company;
        }

        public List<GasTypeViewsBean> getGasTypeViews() {
            return gasTypeViews;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public String getContacts() {
            return contacts;
        }

        public String getRemarks() {
            return remarks;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public List<PicListBean> getPicList() {
            return picList;
        }

        /**
         * Differs from GasShipModel's GasTypeViewsBean, which has itemId and more fields and no
         * oid, so entries cannot be passed between the two.
         */
        public static class GasTypeViewsBean {
            private String gasType;
            private String gasPrice;
            /**
             * A boxed Long that is null when unfilled; unboxing it to a long then throws
             * NullPointerException.
             */
            private Long oid;

            public String getGasType() {
                return gasType;
            }

            public String getGasPrice() {
                return gasPrice;
            }

            public Long getOid() {
                return oid;
            }
        }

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
