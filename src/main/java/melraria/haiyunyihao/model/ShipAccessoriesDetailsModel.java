/*
 * Carries a status code, a secure flag, a message and one DataBean payload, not a list. DataBean
 * pairs a ViewBean describing a business, its name, address, contact, logo, parts type, condition
 * value, browse count and follow flag, with a list of ProductListBean entries, each a picture id,
 * picture string and explanation. All members are accessors, so values come out exactly as they
 * were set.
 */
package melraria.haiyunyihao.model;

import java.util.List;

public class ShipAccessoriesDetailsModel {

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
         * The field is capitalised while its accessors are getProductList and setProductList, so a
         * mapper that reads fields matches the key ProductList and one that goes through accessors
         * matches productList.
         */
        private List<ProductListBean> ProductList;

        public ViewBean getView() {
            return view;
        }

        public void setView(ViewBean view) {
            this.view = view;
        }

        public List<ProductListBean> getProductList() {
            return ProductList;
        }

        public void setProductList(List<ProductListBean> ProductList) {
            this.ProductList = ProductList;
        }

        public static class ProductListBean {
            /**
             * Boxed Long, so it can be null when a product has no picture id.
             */
            private Long productPictureId;

            public Long getProductPictureId() {
                return productPictureId;
            }

            public void setProductPictureId(Long productPictureId) {
                this.productPictureId = productPictureId;
            }

            private String productExplain;
            private Long oid;
            /**
             * Holds the picture as a string; the matching field in ShipServiceDetailModel is named
             * productPictureURL.
             */
            private String productPicture;

            public Long getOid() {
                return oid;
            }

            public void setOid(Long oid) {
                this.oid = oid;
            }

            public String getProductPicture() {
                return productPicture;
            }

            public void setProductPicture(String productPicture) {
                this.productPicture = productPicture;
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
             * Boxed Integer, so it can be null, unlike browseRecord and isFollow, which are ints
             * and read 0 when unset.
             */
            private Integer usedAndNew;
            private Long oid;
            private String businessName;
            private String partsType;
            /**
             * Stored next to the partsType text; the two are set separately and nothing keeps them
             * consistent.
             */
            private Long partsTypeId;
            /**
             * The field and accessors are spelled reamrk, so the property name is reamrk.
             */
            private String reamrk;
            private String businessAddress;
            private String contact;
            private String contactNumber;
            private String businessLogoURL;
            /**
             * Set separately from businessLogoURL; nothing here keeps the id and the URL in step.
             */
            private Long businessLogoId;
            private String mainProduct;
            /**
             * Plain int, 0 when never set.
             */
            private int browseRecord;
            /**
             * An int rather than a boolean, read through getIsFollow; its codes are left to the
             * caller.
             */
            private int isFollow;

            public Long getBusinessLogoId() {
                return businessLogoId;
            }

            public void setBusinessLogoId(Long businessLogoId) {
                this.businessLogoId = businessLogoId;
            }


            public Integer getUsedAndNew() {
                return usedAndNew;
            }

            public void setUsedAndNew(Integer usedAndNew) {
                this.usedAndNew = usedAndNew;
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

            public String getMainProduct() {
                return mainProduct;
            }

            public void setMainProduct(String mainProduct) {
                this.mainProduct = mainProduct;
            }

            public String getBusinessLogoURL() {
                return businessLogoURL;
            }

            public void setBusinessLogoURL(String businessLogoURL) {
                this.businessLogoURL = businessLogoURL;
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

            public String getPartsType() {
                return partsType;
            }

            public void setPartsType(String partsType) {
                this.partsType = partsType;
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

        }
    }
}
