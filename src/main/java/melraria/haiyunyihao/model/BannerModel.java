/*
 * Holds a status code, a message and a list of entries, each pairing a url string with a long id.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class BannerModel {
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
        private String url;
        /**
         * oid is long here, unlike the int ids in several sibling models, so assigning it to an
         * int needs a narrowing cast.
         */
        private long oid;

        public String getUrl() {
            return url;
        }

        public long getOid() {
            return oid;
        }
    }
}
