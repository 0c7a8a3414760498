/*
 * Holds the seven strings of a prompt-area ad (id, title, highlight, icon, link, ad image and
 * background) and copies them through a Parcel. writeToParcel and the Parcel constructor handle
 * them in the same declaration order. Any string left null is written as a null marker and read
 * back as null. Adding a field means adding a write and a read at the same position.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class LogisticDetailAdsBasicDTO implements Parcelable, IMTOPDataObject {

    /**
     * Written and read first, ahead of the prompt strings.
     */
    public String id;

    /**
     * 提示文案
     */
    public String promptTitle;

    /**
     * 提示文案高亮
     */
    public String promptHighlight;

    /**
     * 提示语小图标
     */
    public String promptLogo;

    /**
     * 提示语跳转url
     */
    public String promptLink;

    /**
     * 提示语区域广告logo
     */
    public String promptAdsLogo;

    /**
     * 提示语背景
     */
    public String promptBackground;

    public LogisticDetailAdsBasicDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each string is written as its length followed by its characters, with null written as
        // length -1.
        dest.writeString(id);
        dest.writeString(promptTitle);
        dest.writeString(promptHighlight);
        dest.writeString(promptLogo);
        dest.writeString(promptLink);
        dest.writeString(promptAdsLogo);
        dest.writeString(promptBackground);
    }

    public static final Parcelable.Creator<LogisticDetailAdsBasicDTO> CREATOR = new LogisticDetailAdsBasicDTOCreator();

    protected LogisticDetailAdsBasicDTO(Parcel in) {
        this.id = in.readString();
        this.promptTitle = in.readString();
        this.promptHighlight = in.readString();
        this.promptLogo = in.readString();
        this.promptLink = in.readString();
        this.promptAdsLogo = in.readString();
        this.promptBackground = in.readString();
    }
}
