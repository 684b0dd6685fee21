/*
 * Holds a status code, a message and one detail record. The record has port name with a long port
 * id, service type with a long service type id, seller name and address, contacts, remarks, browse
 * record, an int follow flag and a PicListBean picture list. Each name sits beside its id, so the
 * text and the numeric id are read separately and nothing here keeps them in step.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class GaKouDetailModel {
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
        private String portName;
        private String serviceType;
        private String sellerName;
        private String sellerAddress;
        private String contacts;
        private String contactNumber;
        private String remarks;
        /**
         * Primitive long ids read 0 when unfilled, which cannot be told apart from an id of 0.
         */
        private long portId;
        private long serviceTypeId;
        /**
         * Null when unfilled, so check before iterating.
         */
        private List<PicListBean> picList;
        private String browseRecord;
        private int isFollow;

        public String getPortName() {
            return portName;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getSellerName() {
            return sellerName;
        }

        public String getSellerAddress() {
            return sellerAddress;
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

        public long getPortId() {
            return portId;
        }

        public long getServiceTypeId() {
            return serviceTypeId;
        }

        public List<PicListBean> getPicList() {
            return picList;
        }

        public String getBrowseRecord() {
            return browseRecord;
        }

        public int getIsFollow() {
            return isFollow;
        }

        /**
         * Has the same fields as the picture entry in the other detail models but is its own type.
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
