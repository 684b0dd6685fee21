/*
 * Wraps returnCode, msg and a list of DataBean rows, each with a business name, main product, logo
 * URL, an int oid and the isTop int. Only getters are present, so values arrive only by reflective
 * filling.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class ShipPartsModel {
    private int returnCode;
    private String msg;
    private List<DataBean> data;

    public int getReturnCode() {
        return returnCode;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int isTop;
        private String businessName;
        private String mainProduct;
        /**
         * An int oid, so only ids in the int range fit.
         */
        private int oid;
        private String businessLogoURL;

        public int getIsTop() {
            return isTop;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getMainProduct() {
            return mainProduct;
        }

        public int getOid() {
            return oid;
        }

        public String getBusinessLogoURL() {
            return businessLogoURL;
        }
    }
}
