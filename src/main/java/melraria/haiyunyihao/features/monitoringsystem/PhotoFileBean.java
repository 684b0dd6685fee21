/*
 * Pairs a media file with its did string and a flag that is true for a photo. Only the file can be
 * replaced after construction.
 */
package melraria.haiyunyihao.features.monitoringsystem;

import java.io.File;

public class PhotoFileBean {
    private File file;
    private String did;
    private boolean photo;

    public PhotoFileBean(File file, String did, boolean photo) {
        this.file = file;
        this.did = did;
        this.photo = photo;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getDid() {
        return did;
    }

    public boolean isPhoto() {
        return photo;
    }
}
