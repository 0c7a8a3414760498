/*
 * Carries a page's banners in two forms, the deprecated model list and bannerDatas, and
 * converToBannerData builds the second from the first.
 */
package com.taobao.ju.android.common.model;

import com.taobao.ju.track.server.JTrackParams;

import java.util.ArrayList;
import java.util.Iterator;

public class OperationBanners extends BaseMO {
    private static final long serialVersionUID = 1;
    public ArrayList<BannerData> bannerDatas;
    public int itemCount;
    @Deprecated
    public ArrayList<OperationBanner> model;

    public static class BannerData {
        public String actionURL;
        public String imageURL;
        public String name;
        public JTrackParams trackParams;
    }

    @Deprecated
    public static class OperationBanner {
        public MapData actionData;
        public String actionType;
        public String image;
        public String name;
        public JTrackParams trackParams;
    }

    public void setBannerDatas(ArrayList<BannerData> bannerDatas) {
        this.bannerDatas = bannerDatas;
    }

    public boolean converToBannerData() {
        // A null or empty model returns false and leaves bannerDatas as it was.
        if (this.model == null || this.model.size() == 0) {
            return false;
        }
        // Replaces any earlier list and skips null entries. For example, three entries with one
        // null give two banners and a return of true.
        this.bannerDatas = new ArrayList<>();
        Iterator<OperationBanner> it = this.model.iterator();
        while (it.hasNext()) {
            OperationBanner operationBanner = it.next();
            if (operationBanner != null) {
                BannerData bannerData = new BannerData();
                bannerData.imageURL = operationBanner.image;
                bannerData.name = operationBanner.name;
                // Only actionData.url is carried over; a null actionData leaves actionURL null.
                if (operationBanner.actionData != null) {
                    bannerData.actionURL = operationBanner.actionData.url;
                }
                bannerData.trackParams = operationBanner.trackParams;
                this.bannerDatas.add(bannerData);
            }
        }
        return true;
    }
}
