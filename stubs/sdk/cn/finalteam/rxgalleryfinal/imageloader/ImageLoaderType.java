// Stands in for the RxGalleryFinal image picker's choice of thumbnail loader.
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    PICASSO
}
