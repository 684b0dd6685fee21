/*
 * Holds a status code and one nested object carrying a single url string, with no message field.
 */
package melraria.haiyunyihao.model;

public class AppUrlModel {
    private int returnCode;
    private DataBean data;

    public int getReturnCode() {
        return returnCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
