/*
 * Holds a status code, a message and data that is a single string rather than an object.
 */
package melraria.haiyunyihao.model;

public class ForgotPasswordModel {
    private int returnCode;
    private String msg;
    private String data;

    public int getReturnCode() {
        return returnCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
