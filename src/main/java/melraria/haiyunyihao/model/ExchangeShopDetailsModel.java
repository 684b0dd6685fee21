/*
 * Carries a status code, a secure flag, a message and a list of DataBean records, each describing
 * one gift entry with its recipient, region, address, phone, price, state and integral value.
 * Every member is a plain getter or setter with no checks or derived values, so an unset reference
 * stays null and an unset primitive stays 0 or false.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class ExchangeShopDetailsModel {

    private int returnCode;
    private boolean secure;
    private String msg;
    /**
     * setData stores the caller's list itself and getData returns that same list, so changes made
     * through either side show up in the other.
     */
    private List<DataBean> data;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public boolean isSecure() {
        return secure;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the data list; every field is set on its own, and nothing ties state to price
     * or integral, so callers interpret the state codes themselves.
     */
    public static class DataBean {

        private String region;
        private String receivedMan;
        /**
         * Held as a binary double, so a value such as 0.1 may not be exact; format or round it
         * before showing or comparing it.
         */
        private double price;
        private String mobileTel;
        private int state;
        private String giftName;
        private String detailsAddress;
        private int integral;

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getReceivedMan() {
            return receivedMan;
        }

        public void setReceivedMan(String receivedMan) {
            this.receivedMan = receivedMan;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getMobileTel() {
            return mobileTel;
        }

        public void setMobileTel(String mobileTel) {
            this.mobileTel = mobileTel;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public String getDetailsAddress() {
            return detailsAddress;
        }

        public void setDetailsAddress(String detailsAddress) {
            this.detailsAddress = detailsAddress;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }
    }
}
