/*
 * Holds a status code, a message and a list of entries, each with a boxed Long id, a background
 * url, a title and a release time string.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class ExpertCommentModel {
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
         * oid is a boxed Long, so it reads null when unfilled, and unboxing it into a long then
         * throws NullPointerException.
         */
        private Long oid;
        private String backgroundURL;
        private String title;
        private String releaseTime;

        public Long getOid() {
            return oid;
        }

        public String getBackgroundURL() {
            return backgroundURL;
        }

        public String getTitle() {
            return title;
        }

        public String getReleaseTime() {
            return releaseTime;
        }
    }
}
