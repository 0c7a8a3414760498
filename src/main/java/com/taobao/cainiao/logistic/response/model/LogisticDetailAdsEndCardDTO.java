/*
 * Holds the seven strings of an end-card ad (id, title, highlight, icon, link, ad image and
 * background) and copies them through a Parcel. writeToParcel and the Parcel constructor use the
 * same declaration order. The field list and order match LogisticDetailAdsBasicDTO exactly, though
 * each class keeps its own CREATOR. A null string survives as null.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 物流详情尾卡片广告
 */
public class LogisticDetailAdsEndCardDTO implements Parcelable, IMTOPDataObject {

    public String id;

    /**
     * 尾卡片广告文案
     */
    public String promptTitle;

    /**
     * 尾卡片广告文案高亮
     */
    public String promptHighlight;

    /**
     * 尾卡片广告小图标
     */
    public String promptLogo;

    /**
     * 尾卡片广告跳转链接
     */
    public String promptLink;

    /**
     * 尾卡片广告物料
     */
    public String promptAdsLogo;

    /**
     * 尾卡片广告物料背景
     */
    public String promptBackground;

    public LogisticDetailAdsEndCardDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The position of each write is the only thing that ties it to its read, so reordering
        // here without the same change below mixes up the fields.
        dest.writeString(id);
        dest.writeString(promptTitle);
        dest.writeString(promptHighlight);
        dest.writeString(promptLogo);
        dest.writeString(promptLink);
        dest.writeString(promptAdsLogo);
        dest.writeString(promptBackground);
    }

    public static final Parcelable.Creator<LogisticDetailAdsEndCardDTO> CREATOR = new LogisticDetailAdsEndCardDTOCreator();

    /**
     * Reads the seven strings in write order.
     */
    protected LogisticDetailAdsEndCardDTO(Parcel in) {
        this.id = in.readString();
        this.promptTitle = in.readString();
        this.promptHighlight = in.readString();
        this.promptLogo = in.readString();
        this.promptLink = in.readString();
        this.promptAdsLogo = in.readString();
        this.promptBackground = in.readString();
    }
}
