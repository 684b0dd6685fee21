/*
 * Carries a status code, a secure flag, a message and one DataBean payload. DataBean joins a
 * ViewBean describing a service business, its name, address, contact, logo, maintain type, port,
 * browse count and follow flag, with a typed list of MaintainProductListBean entries, each a
 * picture id, picture URL and explanation. ViewBean also holds its own untyped
 * maintainProductList, separate from the typed one. Its portName field can be read and written
 * through two accessor pairs. All members are accessors, so values come out exactly as they were
 * set.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class ShipServiceDetailModel {

    private int returnCode;
    private boolean secure;
    private String msg;
    /**
     * A single object, so getData returns null until setData is called.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private ViewBean view;
        /**
         * The field is capitalised while its accessors are getMaintainProductList and
         * setMaintainProductList, so a mapper that reads fields matches the key
         * MaintainProductList and one using accessors matches maintainProductList.
         */
        private List<MaintainProductListBean> MaintainProductList;

        public ViewBean getView() {
            return view;
        }

        public void setView(ViewBean view) {
            this.view = view;
        }

        public List<MaintainProductListBean> getMaintainProductList() {
            return MaintainProductList;
        }

        public void setMaintainProductList(List<MaintainProductListBean> MaintainProductList) {
            this.MaintainProductList = MaintainProductList;
        }

        /**
         * One product row: a picture id, a picture URL, an explanation and an oid, each set on its
         * own.
         */
        public static class MaintainProductListBean {
            /**
             * Boxed Long, so it can be null when no picture id was set.
             */
            private Long productPictureId;

            public Long getProductPictureId() {
                return productPictureId;
            }

            public void setProductPictureId(Long productPictureId) {
                this.productPictureId = productPictureId;
            }

            /**
             * Stored separately from productPictureId; nothing keeps the URL and the id in step.
             */
            private String productPictureURL;
            private Long oid;
            private String productExplain;

            public Long getOid() {
                return oid;
            }

            public void setOid(Long oid) {
                this.oid = oid;
            }

            public String getProductPictureURL() {
                return productPictureURL;
            }

            public void setProductPictureURL(String productPictureURL) {
                this.productPictureURL = productPictureURL;
            }

            public String getProductExplain() {
                return productExplain;
            }

            public void setProductExplain(String productExplain) {
                this.productExplain = productExplain;
            }

        }

        public static class ViewBean {
            /**
             * A wildcard list, so elements come back as Object and nothing but null can be added
             * through it; it is a separate field from DataBean's typed MaintainProductList, and
             * nothing copies between the two.
             */
            private List<?> maintainProductList;
            private Long oid;
            private String businessName;
            private String businessAddress;
            private String contact;
            private String contactNumber;
            private String businessLogoURL;
            private Long businessLogoId;
            private String maintainType;
            private String reamrk;
            private int browseRecord;
            private int isFollow;
            /**
             * Present here as well as in the accessory view model; set only through its own
             * setter.
             */
            private Long partsTypeId;
            /**
             * Kept apart from portName; setting one never changes the other.
             */
            private Long portId;
            private String portName;
            /**
             * Paired with the maintainType text; the two are set separately and nothing keeps them
             * consistent.
             */
            private Long maintainTypeId;

            public Long getMaintainTypeId() {
                return maintainTypeId;
            }

            public void setMaintainTypeId(Long maintainTypeId) {
                this.maintainTypeId = maintainTypeId;
            }


            public String getPortName() {
                return portName;
            }

            public void setPortName(String portName) {
                this.portName = portName;
            }

            // Alias for portName
            public String getPort() {
                return portName;
            }

            /**
             * Writes the same field as setPortName, so whichever of the two runs last wins; a
             * mapper using accessors sees both a port and a portName property backed by that one
             * field.
             */
            public void setPort(String port) {
                this.portName = port;
            }

            public Long getPortId() {
                return portId;
            }

            public void setPortId(Long portId) {
                this.portId = portId;
            }

            public Long getBusinessLogoId() {
                return businessLogoId;
            }

            public void setBusinessLogoId(Long businessLogoId) {
                this.businessLogoId = businessLogoId;
            }

            public int getIsFollow() {
                return isFollow;
            }

            public void setIsFollow(int isFollow) {
                this.isFollow = isFollow;
            }

            public Long getPartsTypeId() {
                return partsTypeId;
            }

            public void setPartsTypeId(Long partsTypeId) {
                this.partsTypeId = partsTypeId;
            }

            public Long getOid() {
                return oid;
            }

            public void setOid(Long oid) {
                this.oid = oid;
            }

            public String getBusinessName() {
                return businessName;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public String getBusinessAddress() {
                return businessAddress;
            }

            public void setBusinessAddress(String businessAddress) {
                this.businessAddress = businessAddress;
            }

            public String getContact() {
                return contact;
            }

            public void setContact(String contact) {
                this.contact = contact;
            }

            public String getContactNumber() {
                return contactNumber;
            }

            public void setContactNumber(String contactNumber) {
                this.contactNumber = contactNumber;
            }

            public String getBusinessLogoURL() {
                return businessLogoURL;
            }

            public void setBusinessLogoURL(String businessLogoURL) {
                this.businessLogoURL = businessLogoURL;
            }

            public String getMaintainType() {
                return maintainType;
            }

            public void setMaintainType(String maintainType) {
                this.maintainType = maintainType;
            }

            public String getReamrk() {
                return reamrk;
            }

            public void setReamrk(String reamrk) {
                this.reamrk = reamrk;
            }

            public int getBrowseRecord() {
                return browseRecord;
            }

            public void setBrowseRecord(int browseRecord) {
                this.browseRecord = browseRecord;
            }

            /**
             * Returns the stored list itself, so changes to it are seen by every holder of this
             * ViewBean.
             */
            public List<?> getMaintainProductList() {
                return maintainProductList;
            }

            public void setMaintainProductList(List<?> maintainProductList) {
                this.maintainProductList = maintainProductList;
            }
        }
    }
}
