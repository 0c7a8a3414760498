/*
 * Holds a description, its color, an icon URL and a list of LogisticExceptionOperation entries,
 * and copies them through a Parcel. The three strings go first, then the list as a typed list. The
 * Parcel constructor reads them in that order and rebuilds each entry with
 * LogisticExceptionOperation.CREATOR.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class LogisticExceptionServerDetail implements Parcelable, IMTOPDataObject {
    public String desc;
    public String descColor;
    public String iconUrl;
    public List<LogisticExceptionOperation> operationList;

    public LogisticExceptionServerDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.desc);
        dest.writeString(this.descColor);
        dest.writeString(this.iconUrl);
        // A null list is written as length -1 and read back as null, and an empty list comes back
        // empty.
        dest.writeTypedList(this.operationList);
    }

    public static final Parcelable.Creator<LogisticExceptionServerDetail> CREATOR = new LogisticExceptionServerDetailCreator();

    protected LogisticExceptionServerDetail(Parcel in) {
        this.desc = in.readString();
        this.descColor = in.readString();
        this.iconUrl = in.readString();
        // createTypedArrayList returns an ArrayList, so after a round trip the field is always an
        // ArrayList or null, whatever List was set before.
        this.operationList = in.createTypedArrayList(LogisticExceptionOperation.CREATOR);
    }
}
