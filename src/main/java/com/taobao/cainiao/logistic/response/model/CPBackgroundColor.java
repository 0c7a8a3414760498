/*
 * Holds a show flag and a color string for a CP header background, usable as an MTOP data object
 * and passable through an Android Parcel; the Parcel constructor must read fields in the same
 * order writeToParcel writes them.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class CPBackgroundColor implements Parcelable, IMTOPDataObject {

    /**
     * 是否显示CP头背景色
     */
    public boolean isShowCpBackground;

    /**
     * CP头背景色
     */
    public String backgroundColor;

    public CPBackgroundColor() {
    }

    protected CPBackgroundColor(Parcel in) {
        // The boolean travels as a byte: any nonzero value reads back as true, matching the 1 or 0
        // written below.
        isShowCpBackground = in.readByte() != 0;
        backgroundColor = in.readString();
    }

    public static final Creator<CPBackgroundColor> CREATOR = new Creator<CPBackgroundColor>() {
        @Override
        public CPBackgroundColor createFromParcel(Parcel in) {
            return new CPBackgroundColor(in);
        }

        @Override
        public CPBackgroundColor[] newArray(int size) {
            return new CPBackgroundColor[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero reports no file descriptors in the parcelled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isShowCpBackground ? 1 : 0));
        dest.writeString(backgroundColor);
    }
}
