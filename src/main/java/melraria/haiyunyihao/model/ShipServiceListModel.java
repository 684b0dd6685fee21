/*
 * Wraps returnCode, msg and a list of DataBean rows with a long oid, business logo URL, name,
 * address, contact, contact number and isTop. The fields are only read here and stay null or 0
 * until filled reflectively.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class ShipServiceListModel {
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
        private String businessLogoURL;
        private String businessName;
        private String businessAddress;
        private String contact;
        private String contactNumber;
        private int isTop;

        public long getOid() {
            return oid;
        }

        public String getBusinessLogoURL() {
            return businessLogoURL;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getBusinessAddress() {
            return businessAddress;
        }

        public String getContact() {
            return contact;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        /**
         * Returns the raw int, not a boolean, despite the is prefix; callers compare the number
         * themselves.
         */
        public int isIsTop() {
            return isTop;
        }
    }
}
