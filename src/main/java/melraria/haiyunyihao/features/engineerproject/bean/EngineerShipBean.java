/*
 * Plain holder for one engineering ship entry: contact, phone, pin flag, ship type and tonnage.
 * All five values are set through the constructor and can later be read or replaced with getters
 * and setters; the pin flag is a boolean here, not the 0/1 int used by the model beans.
 */
package melraria.haiyunyihao.features.engineerproject.bean;

public class EngineerShipBean {

    private String contact;
    private String contactPhone;
    private boolean isStick;
    private String shipType;
    private String Ton;

    public EngineerShipBean(String contact, String contactPhone, boolean isStick, String shipType, String ton) {
        this.contact = contact;
        this.contactPhone = contactPhone;
        this.isStick = isStick;
        this.shipType = shipType;
        this.Ton = ton;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public boolean isStick() {
        return isStick;
    }

    /**
     * The parameter name differs from the field, so the plain assignment sets the field without
     * needing this.
     */
    public void setStick(boolean stick) {
        isStick = stick;
    }

    public String getShipType() {
        return shipType;
    }

    public void setShipType(String shipType) {
        this.shipType = shipType;
    }

    public String getTon() {
        return Ton;
    }

    public void setTon(String ton) {
        Ton = ton;
    }

    @Override
    public String toString() {
        // Lists the fields in a different order from the constructor, with strings in single
        // quotes and the boolean bare.
        return "EngineerShipBean{" +
                "contact='" + contact + '\'' +
                ", shipType='" + shipType + '\'' +
                ", Ton='" + Ton + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                ", isStick=" + isStick +
                '}';
    }
}
