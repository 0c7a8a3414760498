/*
 * Carries eight ad strings (prompt highlight, title, icon, ad image, link and background, plus a
 * banner image and link) and copies them through a Parcel. writeToParcel and the Parcel
 * constructor share one order, and a null string stays null.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class LogisticsAds implements Parcelable, IMTOPDataObject {
    public String promptHighlight;
    public String promptTitle;
    public String promptLogo;
    public String promptAdsLogo;
    public String promptLink;
    public String bannerAdsLogo;
    public String bannerLink;
    public String promptBackground;

    public LogisticsAds() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (highlight before title, background last) differs from the declaration
        // order. The reads below follow this write order, not the declarations.
        dest.writeString(this.promptHighlight);
        dest.writeString(this.promptTitle);
        dest.writeString(this.promptLogo);
        dest.writeString(this.promptAdsLogo);
        dest.writeString(this.promptLink);
        dest.writeString(this.bannerAdsLogo);
        dest.writeString(this.bannerLink);
        dest.writeString(this.promptBackground);
    }

    public static final Parcelable.Creator<LogisticsAds> CREATOR = new LogisticsAdsCreator();

    protected LogisticsAds(Parcel in) {
        this.promptHighlight = in.readString();
        this.promptTitle = in.readString();
        this.promptLogo = in.readString();
        this.promptAdsLogo = in.readString();
        this.promptLink = in.readString();
        this.bannerAdsLogo = in.readString();
        this.bannerLink = in.readString();
        this.promptBackground = in.readString();
    }
}
