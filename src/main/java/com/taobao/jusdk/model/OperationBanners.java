/*
 * Carries operation banners in two forms, the deprecated model list and the bannerDatas list, and
 * can convert the first form into the second.
 */
package com.taobao.jusdk.model;

import com.taobao.ju.track.server.JTrackParams;

import java.util.ArrayList;

public class OperationBanners extends BaseMO{
    private static final long serialVersionUID = 1L;
    @Deprecated
    public ArrayList<OperationBanner> model;
    public int itemCount;
    public ArrayList<BannerData> bannerDatas;

	public static class BannerData {
		public String imageURL;
		public JTrackParams trackParams;

		public String name;
		public String actionURL;
	}

    @Deprecated
	public static class OperationBanner {
		public String  name;
		/** URL*/
		public String image;
		public String actionType;
		
		public JTrackParams trackParams;
		
		public MapData actionData;
	}

	public void setBannerDatas(ArrayList<BannerData> datas) {
		bannerDatas = datas;
	}

	/**
	 * With a null or empty model, returns false and leaves bannerDatas untouched. Otherwise it
	 * replaces bannerDatas with a fresh list built from model, skipping null entries, and returns
	 * true even if every entry was null. Each banner's image becomes imageURL, and actionURL is
	 * taken from actionData.url only when actionData is present; otherwise it stays null.
	 */
	public boolean converToBannerData() {
		
		if (model == null || model.size() == 0) {
			return false;
		}

		bannerDatas = new ArrayList<BannerData>();
		for (OperationBanner bannerItem : model) {
			if (bannerItem != null) {
				BannerData bannerData = new BannerData();
				bannerData.imageURL = bannerItem.image;
				bannerData.name = bannerItem.name;

				if (bannerItem.actionData != null) {
					bannerData.actionURL = bannerItem.actionData.url;
				}
				bannerData.trackParams = bannerItem.trackParams;
				bannerDatas.add(bannerData);
			}
		}

		return true;
	}
}
