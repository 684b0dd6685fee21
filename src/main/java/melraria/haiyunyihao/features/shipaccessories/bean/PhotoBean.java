/*
 * Value holding a picture id and its explanation, plus an oid that stays null when the
 * two-argument constructor is used. No getters are declared.
 */
package melraria.haiyunyihao.features.shipaccessories.bean;

public class PhotoBean {
    private Long productPictureId;
    private String productExplain;
    private Long oid;

    public PhotoBean(Long productPictureId, String productExplain) {
        this.productPictureId = productPictureId;
        this.productExplain = productExplain;
    }

    public PhotoBean(Long productPictureId, String productExplain, Long oid) {
        this.productPictureId = productPictureId;
        this.productExplain = productExplain;
        this.oid = oid;
    }
}
