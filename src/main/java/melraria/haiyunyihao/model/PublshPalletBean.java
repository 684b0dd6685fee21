/*
 * Bundles thirteen values, contact details, discharge and loading port ids, route id, loading date
 * and tonnage with their float values, price, product name, remark and weixin, into one object
 * built through a single all-argument constructor. Setters allow any value to be replaced
 * afterwards, and getters return what was stored without change.
 */
package melraria.haiyunyihao.model;

public class PublshPalletBean {

    private String contact;
    private Long dischargePortId;
    /**
     * Boxed Integer and Long fields may hold null; unboxing any of them into a primitive then
     * throws NullPointerException.
     */
    private Integer floatLoadingDate;
    private Integer floatTonnage;
    /**
     * A Long rather than a date type; the unit and epoch are whatever the caller supplies.
     */
    private Long loadingDate;
    private Long loadingPortId;
    private String moblie;
    /**
     * Kept as a String, so no numeric format is checked here.
     */
    private String price;
    private String productName;
    private String remark;
    private Long routeId;
    private Long tonnage;
    private String weixin;

    /**
     * Arguments are positional and five share the Long type (dischargePortId, loadingDate,
     * loadingPortId, routeId, tonnage), so swapping two of them still compiles; keep call sites in
     * this exact order. Nothing is validated or defaulted, and nulls are stored as given.
     */
    public PublshPalletBean(String contact, Long dischargePortId, Integer floatLoadingDate, Integer floatTonnage, Long loadingDate, Long loadingPortId, String moblie, String price, String productName, String remark, Long routeId, Long tonnage, String weixin) {
        this.contact = contact;
        this.dischargePortId = dischargePortId;
        this.floatLoadingDate = floatLoadingDate;
        this.floatTonnage = floatTonnage;
        this.loadingDate = loadingDate;
        this.loadingPortId = loadingPortId;
        // Field and accessor names use the spelling moblie, so the property is moblie, not mobile.
        this.moblie = moblie;
        this.price = price;
        this.productName = productName;
        this.remark = remark;
        this.routeId = routeId;
        this.tonnage = tonnage;
        this.weixin = weixin;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public Long getDischargePortId() {
        return dischargePortId;
    }

    public void setDischargePortId(Long dischargePortId) {
        this.dischargePortId = dischargePortId;
    }

    public Integer getFloatLoadingDate() {
        return floatLoadingDate;
    }

    public void setFloatLoadingDate(Integer floatLoadingDate) {
        this.floatLoadingDate = floatLoadingDate;
    }

    public Integer getFloatTonnage() {
        return floatTonnage;
    }

    public void setFloatTonnage(Integer floatTonnage) {
        this.floatTonnage = floatTonnage;
    }

    public Long getLoadingDate() {
        return loadingDate;
    }

    public void setLoadingDate(Long loadingDate) {
        this.loadingDate = loadingDate;
    }

    public Long getLoadingPortId() {
        return loadingPortId;
    }

    public void setLoadingPortId(Long loadingPortId) {
        this.loadingPortId = loadingPortId;
    }

    public String getMoblie() {
        return moblie;
    }

    public void setMoblie(String moblie) {
        this.moblie = moblie;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getRouteId() {
        return routeId;
    }

    public void setRouteId(Long routeId) {
        this.routeId = routeId;
    }

    public Long getTonnage() {
        return tonnage;
    }

    public void setTonnage(Long tonnage) {
        this.tonnage = tonnage;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }
}
