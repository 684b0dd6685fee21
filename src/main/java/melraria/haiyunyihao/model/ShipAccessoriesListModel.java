/*
 * Wraps a response listing businesses. Each entry has a long id, a logo URL, a name, main product
 * text and an isTop flag.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class ShipAccessoriesListModel {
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
        private long oid;
        private String businessLogoURL;
        private String businessName;
        private String mainProduct;
        private int isTop;

        public long getOid() {
            return oid;
        }

        public String getBusinessLogoURL() {
            return businessLogoURL;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getMainProduct() {
            return mainProduct;
        }

        /**
         * The accessor for isTop is named isIsTop and returns an int, not a boolean, so callers
         * compare the number rather than testing it as a condition.
         */
        public int isIsTop() {
            return isTop;
        }
    }
}
