/*
 * Holds one oil type and price pair, both stored as strings, plus a numeric oid. The two-argument
 * constructor takes the price first and leaves oid at 0. The three-argument constructor takes the
 * type first, so callers must watch the argument order.
 */
package melraria.haiyunyihao.features.gasserve.bean;

public class GasBean {

    private long oid;
    private String oilType;
    private String oilPrice;

    public GasBean(String oilPrice, String oilType) {
        this.oilPrice = oilPrice;
        this.oilType = oilType;
    }

    public long getOid() {
        return oid;
    }

    public void setOid(long oid) {
        this.oid = oid;
    }

    public GasBean(String oilType, String oilPrice, long oid) {
        this.oilType = oilType;
        this.oilPrice = oilPrice;
        this.oid = oid;
    }

    /**
     * Returns the price string unchanged; the class does no parsing or formatting.
     */
    public String getOilPrice() {
        return oilPrice;
    }

    public void setOilPrice(String oilPrice) {
        this.oilPrice = oilPrice;
    }

    public String getOilType() {
        return oilType;
    }

    public void setOilType(String oilType) {
        this.oilType = oilType;
    }

    @Override
    public String toString() {
        return "GasBean{" +
                "oilType='" + oilType + '\'' +
                ", oilPrice='" + oilPrice + '\'' +
                ", oid=" + oid +
                '}';
    }
}
