// Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves: only what the app calls.
// The selector screen is the photo-selector stand-in's (com.photoselector.ui.PhotoSelectorActivity).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.photoselector.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * mimeType is ignored, so the selector that opens lists images only.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    /** The files chosen in the selector whose result is data; the camera tile is left out. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        ArrayList<PhotoModel> photos = data == null ? null : data.<PhotoModel>getParcelableArrayListExtra("photos");
        if (photos != null) {
            for (PhotoModel photo : photos) {
                // Picking the camera tile therefore yields an empty list, where PictureSelector
                // takes the photo and returns it.
                if (!PhotoSelectorActivity.CAMERA_TILE.equals(photo.getOriginalPath())) {
                    result.add(new LocalMedia(photo.getOriginalPath()));
                }
            }
        }
        return result;
    }

    public static class PictureSelectionModel {
        private final Activity activity;
        private int maxSelectNum = 9;

        PictureSelectionModel(Activity activity) {
            this.activity = activity;
        }

        public PictureSelectionModel maxSelectNum(int maxSelectNum) {
            this.maxSelectNum = maxSelectNum;
            return this;
        }

        public void forResult(int requestCode) {
            CommonUtils.launchActivityForResult(activity, PhotoSelectorActivity.class, requestCode, maxSelectNum);
        }
    }
}
