/*
 * Holds a status code, a message and one detail record. The record has product, loading and
 * discharge ports, route with a boxed routeId, loading and floating loading dates, tonnage and
 * floating tonnage, price, an isPrice string, contact, moblie and weixin, remark, a long id,
 * creation time and browse record. Every value except the two ids is a string, so dates and
 * amounts are stored unparsed.
 */
package melraria.haiyunyihao.model;

public class GoodsDetailsModel {
    private int returnCode;
    private String msg;
    private DataBean data;

    public int getReturnCode() {
        return returnCode;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String productName;
        private String loadingPort;
        private String dischargePort;
        /**
         * routeId is a boxed Long, so it reads null when unfilled, and unboxing it into a long
         * then throws NullPointerException.
         */
        private Long routeId;
        private String loadingDate;
        private String floatLoadingDate;
        private String tonnage;
        private String route;
        private String price;
        private String floatTonnage;
        private String contact;
        private String moblie;
        private String weixin;
        private String remark;
        /**
         * oid is a primitive long and reads 0 if unfilled.
         */
        private long oid;
        private String createTime;
        private String browseRecord;
        /**
         * isPrice is a string, not a boolean, so any check on it compares text. This class gives
         * its values no meaning.
         */
        private String isPrice;

        public String getProductName() {
            return productName;
        }

        public String getLoadingPort() {
            return loadingPort;
        }

        public String getDischargePort() {
            return dischargePort;
        }

        public Long getRouteId() {
            return routeId;
        }

        public String getLoadingDate() {
            return loadingDate;
        }

        public String getFloatLoadingDate() {
            return floatLoadingDate;
        }

        public String getTonnage() {
            return tonnage;
        }

        public String getRoute() {
            return route;
        }

        public String getPrice() {
            return price;
        }

        public String getFloatTonnage() {
            return floatTonnage;
        }

        public String getContact() {
            return contact;
        }

        public String getMoblie() {
            return moblie;
        }

        public String getWeixin() {
            return weixin;
        }

        public String getRemark() {
            return remark;
        }

        public long getOid() {
            return oid;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getBrowseRecord() {
            return browseRecord;
        }

        public String getIsPrice() {
            return isPrice;
        }
    }
}
