/*
 * Holds one text content string, parcels it, and appears in typed lists under the fixed view type
 * 2. Only content is parcelled, so reading and writing stay matched while both sides handle just
 * that one string.
 */
package com.seldera.huafou.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PublishTextBean implements Parcelable, MultiItemEntity {

    private String content;

    /**
     * Reads the single string that writeToParcel writes; a new field has to be added to both in
     * the same order.
     */
    protected PublishTextBean(Parcel in) {
        content = in.readString();
    }

    public PublishTextBean() {
    }

    public static final Creator<PublishTextBean> CREATOR = new Creator<PublishTextBean>() {
        @Override
        public PublishTextBean createFromParcel(Parcel in) {
            return new PublishTextBean(in);
        }

        @Override
        public PublishTextBean[] newArray(int size) {
            return new PublishTextBean[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(content);
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
