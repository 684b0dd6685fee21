/*
 * Holds a status code and a list of ship entries, each with name, service port, an int id and a
 * list of gas type and price pairs. There is no message field. Each nested pair also carries two
 * mutable fields, itemId and more, that the other fields lack.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class GasShipModel {
    private int returnCode;
    private List<DataBean> data;

    public int getReturnCode() {
        return returnCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<GasTypeViewsBean> gasTypeViews;
        private String shipName;
        private String servicePort;
        private int oid;

        public List<GasTypeViewsBean> getGasTypeViews() {
            return gasTypeViews;
        }

        public String getShipName() {
            return shipName;
        }

        public String getServicePort() {
            return servicePort;
        }

        public int getOid() {
            return oid;
        }

        /**
         * Not the same type as GasDetailsModel's GasTypeViewsBean, despite the shared name.
         */
        public static class GasTypeViewsBean {
            /**
             * itemId and more have setters, so code outside can change them after loading. They
             * start as 0 and false.
             */
            private int itemId;
            private boolean more;
            private String gasType;
            private String gasPrice;

            public int getItemId() {
                return itemId;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public boolean isMore() {
                return more;
            }

            public void setMore(boolean more) {
                this.more = more;
            }

            public String getGasType() {
                return gasType;
            }

            public String getGasPrice() {
                return gasPrice;
            }
        }
    }
}
