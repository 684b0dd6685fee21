/*
 * Wraps returnCode, msg and a list of DataBean entries, each with a long oid, a title and a
 * createTime.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class WeatherServiceModel {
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
        private String title;
        /**
         * createTime stays a string; nothing here parses it, so any ordering by it is textual.
         */
        private String createTime;

        public long getOid() {
            return oid;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
