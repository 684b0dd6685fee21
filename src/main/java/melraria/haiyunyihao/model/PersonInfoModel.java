/*
 * Holds just a status code and a message, with no data payload.
 */
package melraria.haiyunyihao.model;

public class PersonInfoModel {
    private int returnCode;
    private String msg;

    public int getReturnCode() {
        return returnCode;
    }

    public String getMsg() {
        return msg;
    }
}
