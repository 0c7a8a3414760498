/*
 * Holds a color series name, its count and a selection flag, and lets the value travel through an
 * Android Parcel: writeToParcel writes the three fields, and CREATOR rebuilds an instance through
 * the Parcel constructor, which reads them back in the same order.
 */
package com.taobao.tao.sku.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ColorSeriesModel implements Parcelable {


    public String colorSeriesName;
    public int colorSeriesCount;
    public boolean isSelected;


    /**
     * isSelected is left at its default of false.
     */
    public ColorSeriesModel(String colorSeriesName, int colorSeriesCount) {
        this.colorSeriesName = colorSeriesName;
        this.colorSeriesCount = colorSeriesCount;
    }


    public static final Creator<ColorSeriesModel> CREATOR = new Creator<ColorSeriesModel>() {
        @Override
        public ColorSeriesModel createFromParcel(Parcel in) {
            return new ColorSeriesModel(in);
        }

        @Override
        public ColorSeriesModel[] newArray(int size) {
            return new ColorSeriesModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor, or the fields come back
        // mismatched.
        dest.writeString(this.colorSeriesName);
        dest.writeInt(this.colorSeriesCount);
        // The flag travels as an int, with 1 for true and 0 for false.
        dest.writeInt(this.isSelected?1:0);
    }

    public ColorSeriesModel() {
    }

    protected ColorSeriesModel(Parcel in) {
        this.colorSeriesName = in.readString();
        this.colorSeriesCount = in.readInt();
        // Any value other than 1 reads back as false.
        this.isSelected = in.readInt()==1?true:false;
    }
}
