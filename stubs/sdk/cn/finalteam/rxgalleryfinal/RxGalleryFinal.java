// Stands in for the RxGalleryFinal image picker. It shows no gallery screen: openGallery() hands back
// the newest image files of the device's pictures folder (one, or as many as maxSize asks for) to the
// subscriber as the picker's result event. An empty folder gives no event, as when nothing is picked.
package cn.finalteam.rxgalleryfinal;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultSubscriber;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

public class RxGalleryFinal {

    private boolean multiple;
    private int maxSize = 1;
    private boolean crop;
    private RxBusResultSubscriber<?> subscriber;

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal();
    }

    /** Images are all the stand-in picks. */
    public RxGalleryFinal image() {
        return this;
    }

    public RxGalleryFinal radio() {
        multiple = false;
        return this;
    }

    public RxGalleryFinal multiple() {
        multiple = true;
        return this;
    }

    public RxGalleryFinal maxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    /** There is no crop screen: the crop is the whole picture. */
    public RxGalleryFinal crop() {
        crop = true;
        return this;
    }

    /** Thumbnails are not drawn, so no loader is used. */
    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultSubscriber<?> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void openGallery() {
        List<File> images = new ArrayList<>();
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), images);
        if (images.isEmpty()) {
            return;
        }
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        RxBusResultSubscriber<Object> result = (RxBusResultSubscriber<Object>) subscriber;
        if (multiple) {
            List<MediaBean> picked = new ArrayList<>();
            for (File image : images.subList(0, Math.min(maxSize, images.size()))) {
                picked.add(toMedia(image));
            }
            result.deliver(new ImageMultipleResultEvent(picked));
        } else {
            result.deliver(new ImageRadioResultEvent(toMedia(images.get(0))));
        }
    }

    private MediaBean toMedia(File image) {
        String path = image.getAbsolutePath();
        return new MediaBean(path, crop ? path : null);
    }

    private static void collectImages(File dir, List<File> images) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isDirectory()) {
                collectImages(file, images);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".webp") || name.endsWith(".bmp")) {
                images.add(file);
            }
        }
    }
}
