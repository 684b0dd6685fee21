/*
 * Stores a gas type and price as strings plus a numeric oid. The accessors use oil names but read
 * and write the gas fields. The two-argument constructor takes the price first and leaves oid at
 * 0, while the three-argument one takes the type first.
 */
package melraria.haiyunyihao.features.gasserve.bean;

public class GasModel {

    private long oid;
    private String gasType;
    private String gasPrice;

    public GasModel(String gasPrice, String gasType) {
        this.gasPrice = gasPrice;
        this.gasType = gasType;
    }

    public long getOid() {
        return oid;
    }

    public void setOid(long oid) {
        this.oid = oid;
    }

    public GasModel(String gasType, String gasPrice, long oid) {
        this.gasType = gasType;
        this.gasPrice = gasPrice;
        this.oid = oid;
    }

    public String getOilPrice() {
        return gasPrice;
    }

    public void setOilPrice(String gasPrice) {
        this.gasPrice = gasPrice;
    }

    public String getOilType() {
        return gasType;
    }

    public void setOilType(String gasType) {
        this.gasType = gasType;
    }

    @Override
    public String toString() {
        return "GasBean{" +
                "gasType='" + gasType + '\'' +
                ", gasPrice='" + gasPrice + '\'' +
                ", oid=" + oid +
                '}';
    }
}
