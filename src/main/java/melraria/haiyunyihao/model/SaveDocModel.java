/*
 * Holds only a status code, with no message or data field.
 */
package melraria.haiyunyihao.model;

public class SaveDocModel {
    private int returnCode;

    public int getReturnCode() {
        return returnCode;
    }
}
