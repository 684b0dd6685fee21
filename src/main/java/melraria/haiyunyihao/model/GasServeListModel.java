/*
 * Carries a status code, a secure flag, a message and a list of DataBean entries. Each DataBean
 * groups a ship id, company, service port and top flag with its own list of GasListBean rows, each
 * a gas type and price. Data is read top-down: response, then DataBean, then GasListBean.
 * GasListBean also holds itemId and an isMore flag that are only changed through their setters.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class GasServeListModel {

    private int returnCode;
    private boolean secure;
    private String msg;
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

    public static class DataBean {
        /**
         * Boxed Long, so it is null when never set; unboxing it into a long then throws
         * NullPointerException.
         */
        private Long shipId;
        private String company;
        private String servicePort;
        private List<GasListBean> gasList;
        /**
         * A plain int that reads 0 when never set; its accessors are getIsTop and setIsTop.
         */
        private int isTop;

        public int getIsTop() {
            return isTop;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        public Long getShipId() {
            return shipId;
        }

        public void setShipId(Long shipId) {
            this.shipId = shipId;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getServicePort() {
            return servicePort;
        }

        public void setServicePort(String servicePort) {
            this.servicePort = servicePort;
        }

        public List<GasListBean> getGasList() {
            return gasList;
        }

        public void setGasList(List<GasListBean> gasList) {
            this.gasList = gasList;
        }

        public static class GasListBean {
            /**
             * Starts false, the same as the default; the getter is isMore() and the setter
             * setMore(), so bean-style tools see a property named "more" rather than "isMore".
             */
            private boolean isMore=false;

            /**
             * Plain int, 0 until setItemId is called.
             */
            private int itemId;

            public int getItemId() {
                return itemId;
            }

            public boolean isMore() {
                return isMore;
            }

            public void setMore(boolean more) {
                isMore = more;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            /**
             * Declared after the accessors above; field order in the source has no effect on
             * behaviour.
             */
            private Long oid;
            private String gasType;
            /**
             * Binary double, so prices such as 0.1 may not be stored exactly.
             */
            private double gasPrice;

            public Long getOid() {
                return oid;
            }

            public void setOid(Long oid) {
                this.oid = oid;
            }

            public String getGasType() {
                return gasType;
            }

            public void setGasType(String gasType) {
                this.gasType = gasType;
            }

            public double getGasPrice() {
                return gasPrice;
            }

            public void setGasPrice(double gasPrice) {
                this.gasPrice = gasPrice;
            }
        }
    }
}
