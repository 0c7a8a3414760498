/*
 * Holds whether a shipment has an exception, the exception's integer type and three display texts.
 * It copies them through a Parcel in one order shared by the constructor and writeToParcel, and
 * CREATOR gives the framework access to the constructor.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ExceptionDetail implements Parcelable, IMTOPDataObject {

    //默认不显示
    public boolean      hasException;
    //异常类型
    public int          type;
    //异常文案
    public String       defaultExceptionText;
    //tooltip title
    public String       title;
    //tooltip desc
    public String       desc;

    /**
     * A new object starts with false, 0 and null texts.
     */
    public ExceptionDetail() {

    }

    protected ExceptionDetail(Parcel in) {
        // The flag comes first as a byte, with 1 meaning true, then the int type, then the three
        // strings, exactly as writeToParcel wrote them.
        this.hasException = in.readByte() != 0;
        this.type = in.readInt();
        this.defaultExceptionText = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (hasException ? 1 : 0));
        dest.writeInt(type);
        dest.writeString(defaultExceptionText);
        dest.writeString(title);
        dest.writeString(desc);
    }

    public static final Creator<ExceptionDetail> CREATOR = new Creator<ExceptionDetail>() {
        @Override
        public ExceptionDetail createFromParcel(Parcel in) {
            return new ExceptionDetail(in);
        }

        @Override
        public ExceptionDetail[] newArray(int size) {
            return new ExceptionDetail[size];
        }
    };
}
