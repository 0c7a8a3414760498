/*
 * Groups four optional ad blocks (banner, prompt area, end card and floating window) and parcels
 * each one through writeParcelable, which stores the block's class name and then its own fields.
 * The Parcel constructor reads them in the same order, using each block type's class loader to
 * resolve the stored name. A block left null is written as a null marker and comes back null.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 物流详情新广告
 */
public class LogisticDetailNewAdsDO implements Parcelable, IMTOPDataObject {

    /**
     * 开屏红包广告
     */
    public LogisticDetailAdsBannerDTO ldAdsBannerDTO;

    /**
     * 提示语区域广告
     */
    public LogisticDetailAdsBasicDTO ldAdsBasicDTO;

    /**
     * 物流详情尾卡片广告
     */
    public LogisticDetailAdsEndCardDTO ldAdsEndCardDTO;

    /**
     * 物流详情飘窗
     */
    public LogisticDetailAdsFloatingDTO ldAdsHangDTO;

    public LogisticDetailNewAdsDO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Banner, basic, end card, then floating. The constructor relies on this order.
        dest.writeParcelable(this.ldAdsBannerDTO, flags);
        dest.writeParcelable(this.ldAdsBasicDTO, flags);
        dest.writeParcelable(this.ldAdsEndCardDTO, flags);
        dest.writeParcelable(this.ldAdsHangDTO, flags);
    }

    public static final Parcelable.Creator<LogisticDetailNewAdsDO> CREATOR = new LogisticDetailNewAdsDOCreator();

    protected LogisticDetailNewAdsDO(Parcel in) {
        this.ldAdsBannerDTO = in.readParcelable(LogisticDetailAdsBannerDTO.class.getClassLoader());
        this.ldAdsBasicDTO = in.readParcelable(LogisticDetailAdsBasicDTO.class.getClassLoader());
        this.ldAdsEndCardDTO = in.readParcelable(LogisticDetailAdsEndCardDTO.class.getClassLoader());
        this.ldAdsHangDTO = in.readParcelable(LogisticDetailAdsFloatingDTO.class.getClassLoader());
    }
}
