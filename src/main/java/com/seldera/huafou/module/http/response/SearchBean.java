/*
 * Parcelable search term with an int type and a name; the Parcel constructor reads type then name,
 * in the same order writeToParcel writes them.
 */
package com.seldera.huafou.module.http.response;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchBean implements Parcelable {
    public int type;  //  0热搜搜索词，1历史搜索词
    public String name;

    /**
     * The only constructor, so new instances come from a Parcel through CREATOR or from code in
     * this package or a subclass.
     */
    protected SearchBean(Parcel in) {
        type = in.readInt();
        name = in.readString();
    }

    public static final Creator<SearchBean> CREATOR = new Creator<SearchBean>() {
        @Override
        public SearchBean createFromParcel(Parcel in) {
            return new SearchBean(in);
        }

        @Override
        public SearchBean[] newArray(int size) {
            return new SearchBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the int before the string; changing this order breaks reading in the constructor.
        dest.writeInt(type);
        dest.writeString(name);
    }
}
