// Stand-in for the photo-selector module (com.photoselector), which no registry serves: only what the app calls.
package com.photoselector.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A picked photo: its file path, or "picture" for the take-a-photo tile. */
public class PhotoModel implements Parcelable {
    private final String originalPath;

    public PhotoModel(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalPath);
    }

    public static final Creator<PhotoModel> CREATOR = new Creator<PhotoModel>() {
        @Override
        public PhotoModel createFromParcel(Parcel in) {
            return new PhotoModel(in.readString());
        }

        @Override
        public PhotoModel[] newArray(int size) {
            return new PhotoModel[size];
        }
    };
}
