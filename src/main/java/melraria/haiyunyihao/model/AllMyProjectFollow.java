/*
 * Reply with returnCode, msg and a list of entries. Each DataBean carries relationId and
 * relationType plus a flat set of descriptive fields: name, logo URL, contacts, contact number,
 * address, main product, price and tonnage ranges, a single price, ship tonnage, type, numbers,
 * and a list of GasModel gas types. Getters only.
 */
package melraria.haiyunyihao.model;

import java.util.List;
import melraria.haiyunyihao.features.gasserve.bean.GasModel;

public class AllMyProjectFollow {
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
        /**
         * relationId is a boxed Long, so it is null when the reply leaves it out. Compare it with
         * equals, not ==, because == on Long checks identity.
         */
        private Long relationId;
        private String relationType;
        private String logoURL;
        private String name;
        private String contacts;
        private String contactNumber;
        private String address;
        private String mainProduct;
        /**
         * The ranges arrive as start and end strings. Parse them before comparing, because as text
         * "10" sorts before "9".
         */
        private String priceStart;
        private String priceEnd;
        private String tonnageStart;
        private String tonnageEnd;
        private String type;
        private String price;
        private String shipTonnage;
        private String numbers;
        /**
         * This list reuses GasModel from the gas service feature, so changing that class changes
         * how these entries are read.
         */
        private List<GasModel> gasTypeViews;

        public Long getRelationId() {
            return relationId;
        }

        public String getRelationType() {
            return relationType;
        }

        public String getLogoURL() {
            return logoURL;
        }

        public String getName() {
            return name;
        }

        public String getContacts() {
            return contacts;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public String getAddress() {
            return address;
        }

        public String getMainProduct() {
            return mainProduct;
        }

        public String getPriceStart() {
            return priceStart;
        }

        public String getPriceEnd() {
            return priceEnd;
        }

        public String getTonnageStart() {
            return tonnageStart;
        }

        public String getTonnageEnd() {
            return tonnageEnd;
        }

        public String getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public String getShipTonnage() {
            return shipTonnage;
        }

        public String getNumbers() {
            return numbers;
        }

        public List<GasModel> getGasTypeViews() {
            return gasTypeViews;
        }
    }
}
