/*
 * Holds a status code, a message and a list of ship summaries. Each has a long id, ship type,
 * contacts, tonnage, contact number and an int top flag. Four of those string fields also appear
 * in EngineerShipDetailsModel.DataBean.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class EngineerShipListModel {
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
        private String shipType;
        private String contacts;
        private String shipTonnage;
        private String contactNumber;
        /**
         * isTop exists only here; the detail record has no such field.
         */
        private int isTop;

        public long getOid() {
            return oid;
        }

        public String getShipType() {
            return shipType;
        }

        public String getContacts() {
            return contacts;
        }

        public String getShipTonnage() {
            return shipTonnage;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public int getIsTop() {
            return isTop;
        }
    }
}
