/*
 * Holds a complaint reason code with its description, and can pass between Android components as a
 * Parcelable.
 */
package com.seldera.huafou.module.http.request;

import android.os.Parcel;
import android.os.Parcelable;

public class ComplainReasonResp implements Parcelable {
    private String desc;
    private int reason;

    /**
     * Reads desc, then reason. This order must match writeToParcel or the fields come back wrong.
     */
    protected ComplainReasonResp(Parcel in) {
        desc = in.readString();
        reason = in.readInt();
    }

    /**
     * Rebuilds instances and arrays from a Parcel. With no public constructor, this is the only
     * way shown to create one.
     */
    public static final Creator<ComplainReasonResp> CREATOR = new Creator<ComplainReasonResp>() {
        @Override
        public ComplainReasonResp createFromParcel(Parcel in) {
            return new ComplainReasonResp(in);
        }

        @Override
        public ComplainReasonResp[] newArray(int size) {
            return new ComplainReasonResp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(desc);
        dest.writeInt(reason);
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }
}
