/*
 * Wraps a returnCode, a msg and data, a list of DataBean rows that each carry an oid, a preview
 * URL, ship type, auction company, tonnage and the isTop int. Only getters are present, so the
 * fields hold null or 0 until something fills them reflectively, such as a Gson converter.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class ShipAuctionListModel {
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
        private String previewURL;
        private String shipType;
        private String auctionCompany;
        private String shipTonnage;
        private int isTop;

        public long getOid() {
            return oid;
        }

        public String getPreviewURL() {
            return previewURL;
        }

        public String getShipType() {
            return shipType;
        }

        public String getAuctionCompany() {
            return auctionCompany;
        }

        public String getShipTonnage() {
            return shipTonnage;
        }

        public int getIsTop() {
            return isTop;
        }
    }
}
