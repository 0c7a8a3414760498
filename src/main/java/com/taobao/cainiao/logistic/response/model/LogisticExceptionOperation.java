/*
 * Carries three strings, biz, title and url, for one action entry and copies them through a Parcel
 * in declaration order. It is stored in lists inside LogisticExceptionServerDetail.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class LogisticExceptionOperation implements Parcelable, IMTOPDataObject {
    public String biz;
    public String title;
    public String url;

    public LogisticExceptionOperation() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reads below must follow this order of biz, title and url.
        dest.writeString(this.biz);
        dest.writeString(this.title);
        dest.writeString(this.url);
    }

    public static final Parcelable.Creator<LogisticExceptionOperation> CREATOR = new LogisticExceptionOperationCreator();

    protected LogisticExceptionOperation(Parcel in) {
        this.biz = in.readString();
        this.title = in.readString();
        this.url = in.readString();
    }
}
