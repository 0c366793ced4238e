// Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves: only what the app calls.
package com.luck.picture.lib.entity;

/** One chosen file. */
public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
