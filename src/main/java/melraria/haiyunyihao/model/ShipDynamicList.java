/*
 * Wraps returnCode, msg and one DataBean, not a list. The record carries a route, an empty-load
 * port and time, tonnage, contact details, company and ship names, remarks and timestamps; the
 * fields are only read here and stay null or 0 until filled reflectively.
 */
package melraria.haiyunyihao.model;

public class ShipDynamicList {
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
        /**
         * Boxed Long, as are emptyLoadPortId and shipId, so a missing value stays null; unboxing
         * it into a long would throw NullPointerException.
         */
        private Long routeId;
        private Long emptyLoadPortId;
        private String emptyLoadPort;
        /**
         * emptyLoadTime and createTime are plain strings; nothing here parses them as dates.
         */
        private String emptyLoadTime;
        private String route;
        private String tonnage;
        /**
         * The contact fields are plain strings with no format checks.
         */
        private String contact;
        private String moblie;
        private String weixin;
        private String companyName;
        private String remark;
        private Long shipId;
        /**
         * Primitive long, unlike the boxed ids above, so an absent oid reads as 0.
         */
        private long oid;
        private String createTime;
        private String browseRecord;
        private String shipName;

        public Long getRouteId() {
            return routeId;
        }

        public Long getEmptyLoadPortId() {
            return emptyLoadPortId;
        }

        public String getEmptyLoadPort() {
            return emptyLoadPort;
        }

        public String getEmptyLoadTime() {
            return emptyLoadTime;
        }

        public String getRoute() {
            return route;
        }

        public String getTonnage() {
            return tonnage;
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

        public String getCompanyName() {
            return companyName;
        }

        public String getRemark() {
            return remark;
        }

        public Long getShipId() {
            return shipId;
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

        public String getShipName() {
            return shipName;
        }
    }
}
