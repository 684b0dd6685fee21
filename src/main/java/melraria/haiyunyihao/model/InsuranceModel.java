/*
 * Wraps a response with a status code, a message and a list of contact records. Each record gives
 * a contact name, a phone number and a file URL as text.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class InsuranceModel {
    private int returnCode;
    private String msg;
    /**
     * Null, not empty, when nothing assigned it, so callers iterating getData must check for null
     * first.
     */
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
        private String contacts;
        private String contactNumber;
        private String fileSiteUrl;

        public String getContacts() {
            return contacts;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public String getFileSiteUrl() {
            return fileSiteUrl;
        }
    }
}
