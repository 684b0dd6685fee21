/*
 * Wraps returnCode, msg and one DataBean, not a list, whose only field is the edition string;
 * getData may return null.
 */
package melraria.haiyunyihao.model;

public class VersionModel {
    private int returnCode;
    private String msg;
    private DataBean data;

    public int getReturnCode() {
        return returnCode;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String edition;

        public String getEdition() {
            return edition;
        }
    }
}
