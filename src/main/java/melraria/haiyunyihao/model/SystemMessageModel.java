/*
 * Wraps returnCode, msg and a list of DataBean rows, each with a type string, a modelName, a
 * createTime string and a long oid.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class SystemMessageModel {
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
         * type is a String, so any comparison against it is a text match, not a numeric one.
         */
        private String type;
        private String modelName;
        private String createTime;
        private long oid;

        public String getType() {
            return type;
        }

        public String getModelName() {
            return modelName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public long getOid() {
            return oid;
        }
    }
}
