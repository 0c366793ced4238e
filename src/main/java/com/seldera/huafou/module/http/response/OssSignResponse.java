/*
 * Parcelable holder for six string fields of an upload signature: access id, policy, signature,
 * directory, host and expiry. The Parcel constructor and writeToParcel handle the fields in the
 * same order, so an instance comes back intact after passing through a Parcel.
 */
package com.seldera.huafou.module.http.response;

import android.os.Parcel;
import android.os.Parcelable;

public class OssSignResponse implements Parcelable {
    public String accessid;
    public String policy;
    public String signature;
    public String dir;
    public String host;
    public String expire;

    /**
     * Parcelable requires this field; it rebuilds instances through the protected Parcel
     * constructor.
     */
    public static final Creator<OssSignResponse> CREATOR = new Creator<OssSignResponse>() {
        @Override
        public OssSignResponse createFromParcel(Parcel in) {
            return new OssSignResponse(in);
        }

        @Override
        public OssSignResponse[] newArray(int size) {
            return new OssSignResponse[size];
        }
    };

    /**
     * The read order must match the write order in writeToParcel; if either side is reordered, the
     * values land in the wrong fields.
     */
    protected OssSignResponse(Parcel in) {
        accessid = in.readString();
        policy = in.readString();
        signature = in.readString();
        dir = in.readString();
        host = in.readString();
        expire = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessid);
        dest.writeString(policy);
        dest.writeString(signature);
        dest.writeString(dir);
        dest.writeString(host);
        dest.writeString(expire);
    }
}
