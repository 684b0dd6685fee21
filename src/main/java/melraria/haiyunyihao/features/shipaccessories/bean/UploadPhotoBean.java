/*
 * Describes one picture to upload: description, path, picId, and an oId that stays null when the
 * four-argument constructor is used. Description, path and picId can be changed after creation,
 * while oId can only be read. The ids are boxed Longs, so compare them with equals.
 */
package melraria.haiyunyihao.features.shipaccessories.bean;

public class UploadPhotoBean {
    private String description;
    private String path;
    private Long picId;
    private Long oId;

    public UploadPhotoBean(String description, String title, String path, Long picId) {
        this.description = description;
        this.path = path;
        this.picId = picId;
    }

    public UploadPhotoBean(String description, String title, String path, Long picId, Long oId) {
        this.description = description;
        this.path = path;
        this.picId = picId;
        this.oId = oId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Long getPicId() {
        return picId;
    }

    public void setPicId(Long picId) {
        this.picId = picId;
    }

    public Long getoId() {
        return oId;
    }
}
