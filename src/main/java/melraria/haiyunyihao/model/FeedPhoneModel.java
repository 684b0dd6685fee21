/*
 * Holds a status code, a message and a plain list of strings as its data.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class FeedPhoneModel {
    private int returnCode;
    private String msg;
    private List<String> data;

    public int getReturnCode() {
        return returnCode;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
