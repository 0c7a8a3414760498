/*
 * Builds a banner box from an areaType and a list of banner entries in the box data map, shown in
 * a BannerFrame. load parses the entries, creates the frame, fills it through attach and
 * refreshBanners, and registers a listener with the host so the frame follows resume and stop.
 * onDestroy destroys the frame and unregisters that listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.box.extra.BannerFrame;
import com.taobao.ju.android.common.business.BannerBusiness;
import com.taobao.ju.android.common.model.OperationBanners;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BannerBox extends Box {
	private static final String TAG = BannerBox.class.getSimpleName();

	private OperationBanners banners;

	private BannerBusiness business;
	private String areaType;
	public BannerFrame bannerFrame;
	private WeakReference<BoxHost> handlerRef;

	/**
	 * Forwards host resume and stop to the frame; the null checks cover calls that arrive before
	 * load has created it.
	 */
	private ResumeStopListener listener = new BoxLifecycleListener() {

		@Override
		public void onResume() {
			if (bannerFrame != null) {
				bannerFrame.onResume();
			}
		}

		@Override
		public void onStop() {
			if (bannerFrame != null) {
				bannerFrame.onStop();
			}
		}

	};

	/**
	 * Returns false, so no view is created, when the base load fails, areaType is blank, or
	 * dataList yields no banners.
	 */
	@Override
	public boolean load(double x, double y, double width, double height, BoxHost handler, BoxModel model) {
		if (!super.load(x, y, width, height, handler, model)) {
			return false;
		}
		BannerModel pro = (BannerModel) model;
		areaType = pro.areaType;
		DataMapHelper.getList(dataMap, "dataList");

		if (ImageUrlHelper.isBlank(areaType)) {
			return false;
		}

		banners = new OperationBanners();

		// Round-trips the raw list through JSON text to turn generic maps into BannerData objects;
		// a parse failure is logged and leaves bannerDatas null, which the next check rejects.
		try {
			banners.bannerDatas = (ArrayList<OperationBanners.BannerData>) JSON.parseArray(JSON.toJSONString(dataMap.get("dataList")), OperationBanners.BannerData.class);
		} catch (Exception e) {
			LogUtil3.logError(TAG, e);
		}

		if (banners.bannerDatas == null || banners.bannerDatas.size() == 0) {
			return false;
		}
		bannerFrame = BannerFrame.newInstance(handler.getContext(), areaType, false);
		boxView = bannerFrame;
		attach(handler.getContext());
		handler.addListener(listener);
		// Held weakly so the box does not keep the host alive; onDestroy uses it only to
		// unregister the listener.
		handlerRef = new WeakReference<BoxHost>(handler);
		return true;
	}

	public void attach(Context context) {
		if (bannerFrame != null) {
			refreshBanners();
			BoxManager.scheduleUpdate(this);
		}
	}

	private void refreshBanners() {
		if (banners == null || bannerFrame == null) {
			return;
		}

		if (banners.bannerDatas == null || banners.bannerDatas.size() == 0) {
			bannerFrame.setVisibility(View.GONE);
		} else {
			bannerFrame.setBannerData(banners);
			bannerFrame.setVisibility(View.VISIBLE);
			adjustHeight();
		}
	}

	/**
	 * Keeps the model's aspect ratio at the laid-out width: a 750 by 200 model shown 375 wide gets
	 * height 200 * 0.5 = 100. Model widths that cast to 0 are skipped rather than divided by.
	 */
	private void adjustHeight() {
		if (model != null && (int) model.width > 0) {
			double aspect = width / model.width;
			this.height = model.height * aspect;
		}
	}

	@Override
	public void onDestroy() {
		if (business != null) {
			business.destroyAllRequest();
		}
		if (bannerFrame != null) {
			bannerFrame.onDestory();
		}
		BoxHost host = null;
		if (handlerRef != null) {
			host = handlerRef.get();
		}
		if (host != null) {
			host.removeListener(listener);
		}
		handlerRef = null;
		super.onDestroy();
	}

}
