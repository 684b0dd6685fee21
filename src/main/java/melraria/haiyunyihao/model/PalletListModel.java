/*
 * Wraps a response listing loads between a loading port and a discharge port. Each entry has
 * tonnage, loading date, product, price details and an isTop flag. It shares most fields with
 * PublicPalletModel.DataBean, with three differences. Here oid is long, floatLoadingDate is text,
 * and isTop exists only in this class. It has no parcel support.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class PalletListModel {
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
        private String dischargePort;
        private String loadingPort;
        private String tonnage;
        private String floatTonnage;
        private String loadingDate;
        private String floatLoadingDate;
        private String productName;
        /**
         * isPrice is text, not a boolean, so callers compare its string value; price is also text
         * and may be null.
         */
        private String isPrice;
        private String price;
        private int isTop;

        public long getOid() {
            return oid;
        }

        public String getDischargePort() {
            return dischargePort;
        }

        public String getLoadingPort() {
            return loadingPort;
        }

        public String getTonnage() {
            return tonnage;
        }

        public String getFloatTonnage() {
            return floatTonnage;
        }

        public String getLoadingDate() {
            return loadingDate;
        }

        public String getFloatLoadingDate() {
            return floatLoadingDate;
        }

        public String getProductName() {
            return productName;
        }

        public String getIsPrice() {
            return isPrice;
        }

        public String getPrice() {
            return price;
        }

        public int getIsTop() {
            return isTop;
        }
    }
}
