/*
 * Carries an image URL with its width and height between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must keep the same field order, URL then width then height,
 * or unparcelled values land in the wrong fields.
 */
package com.seldera.huafou.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PicUrlBean implements Parcelable {
    public int w;
    public int h;
    public String imgUrl;

    /**
     * Leaves w and h at 0.
     */
    public PicUrlBean(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public PicUrlBean(String imgUrl, int w, int h) {
        this.imgUrl = imgUrl;
        this.w = w;
        this.h = h;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    protected PicUrlBean(Parcel in) {
        imgUrl = in.readString();
        w = in.readInt();
        h = in.readInt();
    }

    /**
     * Required by Parcelable; the framework uses it to rebuild single beans and arrays of them.
     */
    public static final Creator<PicUrlBean> CREATOR = new Creator<PicUrlBean>() {
        @Override
        public PicUrlBean createFromParcel(Parcel in) {
            return new PicUrlBean(in);
        }

        @Override
        public PicUrlBean[] newArray(int size) {
            return new PicUrlBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(imgUrl);
        parcel.writeInt(w);
        parcel.writeInt(h);
    }
}
