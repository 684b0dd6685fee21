/*
 * Holds a status code, a message and a list of entries, each a contact number string and a file
 * site url string.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class FastFiedModel {
    private int returnCode;
    private String msg;
    /**
     * Null when never filled, so check it before reading an entry.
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
        private String contactNumber;
        private String fileSiteUrl;

        public String getContactNumber() {
            return contactNumber;
        }

        public String getFileSiteUrl() {
            return fileSiteUrl;
        }
    }
}
