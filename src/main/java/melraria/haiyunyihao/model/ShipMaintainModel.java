/*
 * Wraps returnCode, msg and a list of DataBean rows, each a business entry with name, contact,
 * contact number, address, logo URL, an int oid and the isTop int. The fields are only read here
 * and stay null or 0 unless filled reflectively.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class ShipMaintainModel {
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
        private String businessName;
        private String contact;
        private String contactNumber;
        private String businessAddress;
        /**
         * This is an int, while ShipServiceListModel.DataBean, which has otherwise the same
         * fields, keeps oid as a long.
         */
        private int oid;
        private String businessLogoURL;

        public int getIsTop() {
            return isTop;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getContact() {
            return contact;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public String getBusinessAddress() {
            return businessAddress;
        }

        public int getOid() {
            return oid;
        }

        public String getBusinessLogoURL() {
            return businessLogoURL;
        }
    }
}
