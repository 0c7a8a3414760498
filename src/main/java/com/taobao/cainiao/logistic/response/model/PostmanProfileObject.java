/*
 * Holds a courier's contact and profile data plus praise and dispraise counts, and lets it pass
 * through an Android Parcel. writeToParcel writes five strings then two ints, and the Parcel
 * constructor reads them back in that same sequence, which CREATOR uses to rebuild instances.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 *
 * 快递员信息服务类
 *
 */
public class PostmanProfileObject  implements Parcelable,IMTOPDataObject{
    //快递员电话
    public String  mobile;

    //快递员照片
    public String  photoUrl;

    //快递员名字
    public String  name;

    //快递员所属站点
    public String  siteName;

    //快递员所属公司
    public String  partnerName;

    //赞数量
    public int praiseCount;

    //踩的数量
    public int depraiseCount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(mobile);
        parcel.writeString(photoUrl);
        parcel.writeString(name);
        parcel.writeString(siteName);
        parcel.writeString(partnerName);
        // The two counts follow the five strings; the reading constructor depends on this exact
        // position.
        parcel.writeInt(praiseCount);
        parcel.writeInt(depraiseCount);
    }

    public static final Creator<PostmanProfileObject> CREATOR = new Creator<PostmanProfileObject>() {
        @Override
        public PostmanProfileObject createFromParcel(Parcel parcel) {
            return new PostmanProfileObject(parcel);
        }

        @Override
        public PostmanProfileObject[] newArray(int i) {
            return new PostmanProfileObject[i];
        }
    };

    /**
     * Leaves every string null and both counts at zero until the fields are set directly.
     */
    public PostmanProfileObject() {

    }

    /**
     * Must mirror writeToParcel field for field; reading an int where a string was written, or the
     * reverse, misaligns every value after it.
     */
    public PostmanProfileObject(Parcel parcel) {
        mobile = parcel.readString();
        photoUrl = parcel.readString();
        name = parcel.readString();
        siteName = parcel.readString();
        partnerName = parcel.readString();
        praiseCount = parcel.readInt();
        depraiseCount = parcel.readInt();
    }
}
