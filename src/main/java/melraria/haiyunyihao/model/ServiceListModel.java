/*
 * Wraps a response listing seller entries, read through getters. Each entry has an int id, a
 * preview URL, a name, a contact person, a phone number, an address and an isTop flag. It matches
 * PortServiceModel.DataBean plus isTop.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class ServiceListModel {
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
         * oid is an int here, while list models such as ShipAccessoriesListModel use long.
         */
        private int oid;
        private String previewURL;
        private String sellerName;
        private String contacts;
        private String contactNumber;
        private String sellerAddress;
        /**
         * An int flag that reads as 0 when unassigned.
         */
        private int isTop;

        public int getOid() {
            return oid;
        }

        public String getPreviewURL() {
            return previewURL;
        }

        public String getSellerName() {
            return sellerName;
        }

        public String getContacts() {
            return contacts;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public String getSellerAddress() {
            return sellerAddress;
        }

        public int getIsTop() {
            return isTop;
        }
    }
}
