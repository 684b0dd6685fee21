/*
 * Plain data holder for one ship-auction entry: cover image URL, auction company, tonnage, ship
 * type, a pinned flag and a ship number, set through the constructors or setters and read back
 * through getters.
 */
package melraria.haiyunyihao.features.shipauction.bean;

public class ShipAuctionBean {

    /**
     * url:封面图
     * auctionCompany：拍卖的公司名称
     * shipTon：船舶吨位
     * shipType 船舶类型
     * isStick 是否置顶
     */

    private String auctionCompany;
    private String url;
    private String shipType;
    private String shipTon;
    /**
     * Pinned flag; its accessors are named isStick and setStick.
     */
    private boolean isStick;
    private String shipNum;

    /**
     * The argument order differs from the field order: the flag comes second and the URL last.
     */
    public ShipAuctionBean(String auctionCompany,boolean isStick,String shipNum,String shipTon,String shipType,String url){
        this.auctionCompany=auctionCompany;
        this.isStick=isStick;
        this.shipNum=shipNum;
        this.shipTon=shipTon;
        this.shipType=shipType;
        this.url=url;
    }

    /**
     * Same as the full constructor but takes no ship number, which then stays null.
     */
    public ShipAuctionBean(String auctionCompany,boolean isStick,String shipTon,String shipType,String url){
        this.auctionCompany=auctionCompany;
        this.isStick=isStick;
        this.shipTon=shipTon;
        this.shipType=shipType;
        this.url=url;
    }

    public String getShipNum() {
        return shipNum;
    }

    public void setShipNum(String shipNum) {
        this.shipNum = shipNum;
    }

    public String getAuctionCompany() {
        return auctionCompany;
    }

    public void setAuctionCompany(String auctionCompany) {
        this.auctionCompany = auctionCompany;
    }

    public boolean isStick() {
        return isStick;
    }

    public void setStick(boolean stick) {
        isStick = stick;
    }

    public String getShipTon() {
        return shipTon;
    }

    public void setShipTon(String shipTon) {
        this.shipTon = shipTon;
    }

    public String getShipType() {
        return shipType;
    }

    public void setShipType(String shipType) {
        this.shipType = shipType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Lists every field except shipNum.
     */
    @Override
    public String toString() {
        return "ShipAuctionBean{" +
                "auctionCompany='" + auctionCompany + '\'' +
                ", url='" + url + '\'' +
                ", shipType='" + shipType + '\'' +
                ", shipTon='" + shipTon + '\'' +
                ", isStick=" + isStick +
                '}';
    }
}
