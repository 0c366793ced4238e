/*
 * Holds an image URL with its width and height plus a text content, and serves as a Gson model, a
 * Parcelable and a typed list row at once. Gson maps the image URL to the JSON key "image" and the
 * content to "text", while w, h and mItemUiType keep their field names. The list view type is
 * whatever mItemUiType holds.
 */
package com.seldera.huafou.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class PublishBean implements Parcelable, MultiItemEntity {
    @SerializedName("image")
    private String imgUrl;
    public int w;
    public int h;

    @SerializedName("text")
    private String content;
    /**
     * Public and mutable, so callers switch the row's view type by assigning it. It is parcelled
     * too, so the type survives a round trip.
     */
    public int mItemUiType = 1;

    /**
     * Leaves imgUrl null and w and h at 0.
     */
    public PublishBean(String content) {
        this.content = content;
    }

    public PublishBean() {
    }

    /**
     * The order here must match writeToParcel: image URL, width, height, content, view type.
     */
    protected PublishBean(Parcel in) {
        imgUrl = in.readString();
        w = in.readInt();
        h = in.readInt();
        content = in.readString();
        mItemUiType = in.readInt();
    }

    public static final Creator<PublishBean> CREATOR = new Creator<PublishBean>() {
        @Override
        public PublishBean createFromParcel(Parcel in) {
            return new PublishBean(in);
        }

        @Override
        public PublishBean[] newArray(int size) {
            return new PublishBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adding a field means writing it here and reading it in the Parcel constructor at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(imgUrl);
        parcel.writeInt(w);
        parcel.writeInt(h);
        parcel.writeString(content);
        parcel.writeInt(mItemUiType);
    }

    @Override
    public int getItemType() {
        return  this.mItemUiType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
