// Stands in for the RxGalleryFinal image picker's record of a picked picture.
package cn.finalteam.rxgalleryfinal.bean;

public class MediaBean {

    private final String originalPath;
    private final String cropPath;

    public MediaBean(String originalPath, String cropPath) {
        this.originalPath = originalPath;
        this.cropPath = cropPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    /** The cropped picture's file; null when no crop was asked for. */
    public String getCropPath() {
        return cropPath;
    }

    @Override
    public String toString() {
        return "MediaBean{originalPath=" + originalPath + ", cropPath=" + cropPath + "}";
    }
}
