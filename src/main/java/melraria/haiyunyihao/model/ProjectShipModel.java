/*
 * Wraps a response listing vessel entries. Each entry has a ship type, tonnage as text, a contact
 * name and phone number, an int id and an int isTop flag, all read-only through getters.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class ProjectShipModel {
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
         * Primitive int that defaults to 0, so an entry with no flag behaves like one explicitly
         * set to 0.
         */
        private int isTop;
        private String shipType;
        private String contacts;
        private String shipTonnage;
        private String contactNumber;
        private int oid;

        public int getIsTop() {
            return isTop;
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

        public int getOid() {
            return oid;
        }
    }
}
