/*
 * Fetches operation banners for an area type over the network and shows them in a BannerFrame,
 * acting as a page fragment host. A fragment change starts loadBanners, whose callback clears
 * banners before the request, stores the response data and calls updateView on success, and
 * finally tells the state listener whether banners are present. Page enter and leave resume and
 * stop the frame, and onReload destroys it and drops context, frame, banners and listener.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.box.extra.BannerFrame;
import com.taobao.ju.android.common.business.BannerBusiness;
import com.taobao.ju.android.common.model.OperationBanners;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.sdk.exception.GenericException;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class BannerController implements PageFragmentHost {
	public OperationBanners banners;
	public Context context;
	public HostStateListener listener;
	private String areaType;
	private BannerFrame bannerFrame;

	public void updateView() {

		if (banners == null || bannerFrame == null) {
			return;
		}

		if (banners.model == null || banners.model.size() == 0) {
			bannerFrame.setVisibility(View.GONE);
		} else {
			bannerFrame.setBannerData(banners);
			bannerFrame.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Does nothing without a frame. banners is cleared in onUIBefore and set only in onSuccess, so
	 * the flag sent from onUITaskEnd shows whether this request delivered data.
	 */
	public void loadBanners() {
		if (bannerFrame == null) {
			return;
		}
		BannerBusiness util = new BannerBusiness(context, null);
		String type = areaType;
		util.getOperationBanners(type, new INetListener() {
			@Override
			public void onUIBefore(int sequence, Object args) throws GenericException {
				banners = null;
			}

			@Override
			public void onException(int sequence, Object args, GenericException e) {
			}

			@Override
			public void onSuccess(int sequence, MtopResponse response, BaseOutDo baseOutDo, Object args) throws GenericException {
				// A null context, as left by onReload, drops the response without touching the
				// view; the timing point below is still recorded.
				if (context != null) {
					OperationBanners data = (OperationBanners) baseOutDo.getData();
					if (data != null) {
						banners = data;
						updateView();
					}
				}
				MeasureReporter.recordPoint(JUTPermanceParam.JU_HOME.getValue(), JUTPermanceParam.BANNER_DATA.getValue());
			}

			@Override
			public void onError(int sequence, MtopResponse response, Object args) throws GenericException {

				MeasureReporter.recordError(JUTPermanceParam.JU_HOME.getValue(), JUTPermanceParam.BANNER_DATA.getValue(), JUTPermanceParam.ERROR_30005.getValue(), JUTPermanceParam.ERROR_30005_MSG.getValue());
			}

			@Override
			public void onUITaskEnd(int sequence, Object args) throws GenericException {
				if (listener != null) {
					listener.onHostStateChanged(BannerController.this, banners != null);
				}
			}
		});
	}

	@Override
	public void onPageEnter() {
		if (bannerFrame != null) {
			bannerFrame.onResume();
		}
	}

	@Override
	public void onPageLeave() {
		if (bannerFrame != null) {
			bannerFrame.onStop();
		}
	}

	@Override
	public void onRefresh2() {
	}

	/**
	 * Clearing the listener means a request still in flight reports nothing from onUITaskEnd.
	 */
	@Override
	public void onReload() {
		if (bannerFrame != null) {
			bannerFrame.onDestory();
		}
		this.context = null;
		this.bannerFrame = null;
		this.banners = null;
		this.listener = null;
	}

	@Override
	public void onFragmentChanged(Fragment fragment) {
		loadBanners();
	}
}
