/*
 * Holds three strings about a ship (address, empty-ship date and tonnage), set through the
 * three-argument constructor or the setters and read through getters, with no parsing or checks.
 */
package melraria.haiyunyihao.features.mypublic.bean;

public class ShipMovementBean {
    private String address;
    private String emptyShipDate;
    private String shipTonnage;

/**
 * Leaves all three fields null until the setters run, so every getter may return null.
 */
public ShipMovementBean() {
        super();
}

public ShipMovementBean(String address, String emptyShipDate, String shipTonnage) {
        this.address = address;
        this.emptyShipDate = emptyShipDate;
        this.shipTonnage = shipTonnage;
}

public String getAddress() {
        return address;
}

public void setAddress(String address) {
        this.address = address;
}

public String getEmptyShipDate() {
        return emptyShipDate;
}

public void setEmptyShipDate(String emptyShipDate) {
        this.emptyShipDate = emptyShipDate;
}

public String getShipTonnage() {
        return shipTonnage;
}

public void setShipTonnage(String shipTonnage) {
        this.shipTonnage = shipTonnage;
}

@Override
public String toString() {
        // Prints tonnage before the empty-ship date, which is the reverse of the field order.
        return "ShipMovementBean{" +
                "address='" + address + '\'' +
                ", shipTonnage='" + shipTonnage + '\'' +
                ", emptyShipDate='" + emptyShipDate + '\'' +
                '}';
}
}
