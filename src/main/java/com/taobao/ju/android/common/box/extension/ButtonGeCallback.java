/*
 * Handles load and interaction callbacks from a GE view provider for a ButtonBox. If loading
 * fails, it logs a "geLoadFail" tracking event and fills the box's view with the fallback
 * Transition3dButtonView. An interaction of at least 100 ms hides the GE hint and sends a click
 * track. That track's URL comes from the ButtonModel entry for the provider's current frame, or
 * the box's internalUrl if that entry is null. Both paths take the page name from the box view's
 * context only when that context is an Activity.
 */
package com.taobao.ju.android.common.box.extension;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.ju.android.common.box.engine.BoxModel;
import com.taobao.ju.android.common.box.engine.IBoxSysHandler;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.inject.GEViewInjectTarget;
import com.taobao.ju.android.injectproviders.IGEViewProvider;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.UserTrack;
import com.taobao.ju.track.param.TrackBuilder;
import com.taobao.ju.track.param.TrackBuilder2;

class ButtonGeCallback implements IGEViewProvider.GEViewCallback{

	final ButtonBox box;
	final BoxModel model;
	final IBoxSysHandler handler;
	final Transition3dButtonView fallbackView;

	ButtonGeCallback( ButtonBox box, BoxModel model, IBoxSysHandler handler, Transition3dButtonView fallbackView){
		this.box = box;
		this.model = model;
		this.handler = handler;
		this.fallbackView = fallbackView;
	}

	@Override
	public void onLoadSuccess() {

	}

	@Override
	public void onLoadFail() {
		try {
			String pkgName = "{.*}";
			// A page name can only be resolved from an Activity context; otherwise the placeholder
			// string is kept.
			if (box.boxView != null && (box.boxView.getContext() instanceof Activity)) {
				pkgName = UserTrack.Page.getPageName((Activity) box.boxView.getContext());
			}
			UserTrackHelper.ext("geLoadFail", TrackBuilder.make(UTCtrlParam.EVENT)
					.add(ParamType.PARAM_PAGE.name, pkgName)
					.add(ParamType.PARAM_TITLE.name, "geLoadFail"));

			// The parent check stops a repeated failure from adding the same view twice, which
			// addView would reject.
			if (fallbackView.getParent() == null) {
				// The box view is cast to ViewGroup. Any exception here, including a failed cast,
				// is caught and logged instead of being thrown to the provider.
				if (box.boxView != null) {
					((ViewGroup) box.boxView).addView(fallbackView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
							FrameLayout.LayoutParams.MATCH_PARENT));
				}
			}
		} catch (Exception e) {Logger.e("ButtonBox", "onLoadFail", e);
		}
	}

	@Override
	public void onInteractEvent(long occurTime) {
			/* GE滑动超过100毫秒才进行统计 */
		if (occurTime >= 100 && box.boxView != null) {
			box.dismissGeHint();
			String pkgName = "{.*}";
			if ((box.boxView.getContext() instanceof Activity)) {
				pkgName = UserTrack.Page.getPageName((Activity) box.boxView.getContext());
			}
			// The model is cast to this package's ButtonModel, and the provider's current frame
			// index selects the URL.
			String url = ((ButtonModel) model).getUrlForGeIndex(GEViewInjectTarget.getGeViewProvider().getCurrentFrameIndex(box.boxView));

			if (url == null)
				url = box.internalUrl;

			// pkgName is used as both the track's page and PARAM_PAGE, and PARAM_TIME carries the
			// interaction duration in milliseconds.
			TrackBuilder2 track = TrackBuilder2.make(pkgName, UTCtrlParam.BOXSYS)
					.add(ParamType.PARAM_URL.name, url)
					.add(ParamType.PARAM_TYPE.name, handler.getLocation())
					.add(ParamType.PARAM_PAGE.name, pkgName)
					.add(ParamType.PARAM_TIME.name, occurTime)
					.add(ParamType.PARAM_TAG.name, "geInteract")
					.add(UserTrackHelper.getBoxsysSpmValidParam(UserTrackHelper
							.updateNextAndGetClickParams(box.trackParams)));

			UserTrackHelper.click(box.boxView, track, false);
			String log = "ButtonBox. " + "geInteractEvent, duration: " + occurTime;
		}
	}
}
