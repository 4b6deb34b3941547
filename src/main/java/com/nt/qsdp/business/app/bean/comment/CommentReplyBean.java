/*
 * Holds one reply's text and time as two Strings and implements Parcelable so it can travel in an
 * Intent or Bundle. The Parcel constructor reads the fields back in the order writeToParcel writes
 * them.
 */
package com.nt.qsdp.business.app.bean.comment;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentReplyBean implements Parcelable {
    public CommentReplyBean() {
    }

    protected CommentReplyBean(Parcel in) {
        // The read order must match writeToParcel: re_comment first, then re_time. Swapping either
        // side swaps the two values on arrival.
        re_comment = in.readString();
        re_time = in.readString();
    }

    public static final Creator<CommentReplyBean> CREATOR = new Creator<CommentReplyBean>() {
        @Override
        public CommentReplyBean createFromParcel(Parcel in) {
            return new CommentReplyBean(in);
        }

        @Override
        public CommentReplyBean[] newArray(int size) {
            return new CommentReplyBean[size];
        }
    };

    public String getRe_comment() {
        return re_comment;
    }

    public void setRe_comment(String re_comment) {
        this.re_comment = re_comment;
    }

    public String getRe_time() {
        return re_time;
    }

    public void setRe_time(String re_time) {
        this.re_time = re_time;
    }

    /**
     * Public as well as reachable through the accessors, so other code can change them directly.
     */
    public String re_comment;
    public String re_time;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(re_comment);
        parcel.writeString(re_time);
    }
}
