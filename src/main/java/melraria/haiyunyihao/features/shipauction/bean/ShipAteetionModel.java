package melraria.haiyunyihao.features.shipauction.bean;

/**
 * Result reply with only a numeric returnCode and a text msg, both read through getters.
 */
public class ShipAteetionModel {
    private int returnCode;
    private String msg;

    public int getReturnCode() {
        return returnCode;
    }

    public String getMsg() {
        return msg;
    }
}
