/*
 * Holds only a status code and a message, with no data payload.
 */
package melraria.haiyunyihao.model;

public class DeleteStatusModel {
    private int returnCode;
    private String msg;

    public int getReturnCode() {
        return returnCode;
    }

    public String getMsg() {
        return msg;
    }
}
