// Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves: only what the app calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    /** Images only: the one kind that the selector lists. */
    public static int ofImage() {
        return 1;
    }
}
