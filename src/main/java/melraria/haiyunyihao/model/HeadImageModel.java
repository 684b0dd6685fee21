/*
 * Wraps a response holding a status code, a message and a nested record with one head image URL,
 * all read through getters.
 */
package melraria.haiyunyihao.model;

public class HeadImageModel {
    /**
     * Primitive int, so an unset code reads as 0, not null.
     */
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
        private String headImgUrl;

        public String getHeadImgUrl() {
            return headImgUrl;
        }
    }
}
