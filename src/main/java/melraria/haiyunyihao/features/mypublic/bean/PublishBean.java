/*
 * Carries one published listing as six strings (date, goods name, two ports, price, weight) plus a
 * boolean flag, filled by either constructor or the setters and read back through getters. Nothing
 * here parses or checks a value, so price, weight and date keep whatever text the caller supplies,
 * and any of them may be null.
 */
package melraria.haiyunyihao.features.mypublic.bean;

public class PublishBean {
    private String date, goodsName, portOfDischange, portOfLoading, price, weight;

    /**
     * Stays false when the six-argument constructor is used, since only the seven-argument
     * constructor and setIsStick assign it.
     */
    private boolean isStick;

    public PublishBean(String date, String goodsName, String portOfDischange, String portOfLoading,
                       String price, String weight) {
        this.date = date;
        this.goodsName = goodsName;
        this.portOfDischange = portOfDischange;
        this.portOfLoading = portOfLoading;
        this.price = price;
        this.weight = weight;
    }

    /**
     * Takes its strings in a different order from the other constructor: loading port, discharge
     * port, weight, date, goods name, price. Moving a call between the two constructors without
     * reordering its arguments silently puts values in the wrong fields.
     */
    public PublishBean(String portOfLoading, String portOfDischange, String weight, String date, String goodsName, String price, boolean isStick) {
        this.portOfLoading = portOfLoading;
        this.portOfDischange = portOfDischange;
        this.weight = weight;
        this.date = date;
        this.goodsName = goodsName;
        this.price = price;
        this.isStick = isStick;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPortOfDischange() {
        return portOfDischange;
    }

    public void setPortOfDischange(String portOfDischange) {
        this.portOfDischange = portOfDischange;
    }

    public String getPortOfLoading() {
        return portOfLoading;
    }

    public void setPortOfLoading(String portOfLoading) {
        this.portOfLoading = portOfLoading;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public boolean isStick() {
        return isStick;
    }

    public void setIsStick(boolean isStick) {
        this.isStick = isStick;
    }

    @Override
    public String toString() {
        // Lists the six strings but not the flag, so two beans that differ only in isStick print
        // the same.
        return "PublishBean{" +
                "date='" + date + '\'' +
                ", portOfLoading='" + portOfLoading + '\'' +
                ", portOfDischange='" + portOfDischange + '\'' +
                ", weight='" + weight + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", price='" + price + '\'' +
                '}';
    }
}
