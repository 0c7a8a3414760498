/*
 * Builds a button box from an image or background color, or from a provider-built view when the
 * data has a geURL and the provider is enabled. load reads URLs, color, parallax offsets and
 * animation timing from the data map, binds them to a Transition3dButtonView and picks which view
 * becomes boxView. onClick tracks the click and navigates, taking the target from the model's
 * index-ranged action list for provider views and from actionURL otherwise; geSupport, set in
 * load, selects the branch.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.common.box.extension.Transition3dButtonView;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;

import java.util.HashMap;
import java.util.Map;

public class ButtonBox extends Box implements View.OnClickListener {

	/**
	 * Target for plain button clicks, and the fallback for provider views when no action range
	 * matches.
	 */
	public String actionUrl = null;
	/**
	 * Timing passed to the button view; these defaults hold when the data has no attribute map,
	 * which load may otherwise override or zero.
	 */
	private long animateDuration = 1000;
	private long scheduleDuration = 3 * 60 * 1000;
	private int parallaxX = 0;
	private int parallaxY = 0;
	/**
	 * True only when load chose the provider view; onClick relies on it to pick its branch and to
	 * know boxView is not the 3D button.
	 */
	private boolean geSupport = false;

	@Override
	public boolean load(double x, double y, double width, double height, BoxHost handler, BoxModel model) {
		if (!super.load(x, y, width, height, handler, model)) {
			return false;
		}
		ButtonModel buttonModel = (ButtonModel) model;
		if (buttonModel == null || buttonModel.dataMap == null) {
			return false;
		}
		Map boxItem = buttonModel.dataMap;
		String imageURL = (String) boxItem.get("imageURL");
		String geURL = (String) boxItem.get("geURL");

		actionUrl = DataMapHelper.getString(boxItem, "actionURL");
		// enableClick goes to the view and gates setClickable below; a blank actionURL still
		// produces a box.
		boolean enableClick = !ImageUrlHelper.isBlank(actionUrl);
		Map actionMap = (Map) boxItem.get("attribute");

		String bgColor = buttonModel.bgColor;
		// A box needs at least one of image, background color or provider URL, otherwise load
		// fails.
		if (TextUtils.isEmpty(imageURL) && TextUtils.isEmpty(bgColor) && TextUtils.isEmpty(geURL)) {
			return false;
		}
		parallaxX = DataMapHelper.getInt(boxItem, "parallaxX", 0);
		parallaxY = DataMapHelper.getInt(boxItem, "parallaxY", 0);
		boolean floatingLayer = DataMapHelper.getBoolean(boxItem, "floatingLayer", false);
		Transition3dButtonView transition3dView = new Transition3dButtonView(handler.getContext(), enableClick, floatingLayer);
		if (!TextUtils.isEmpty(bgColor)) {
			// An unparseable color string is ignored and the view keeps its default background.
			try {
				int bgColorInt = Color.parseColor(bgColor);
				transition3dView.setBackgroundColor(bgColorInt);
			} catch (Exception e) {
			}
		}
		String imageURL2 = null;
		int animateType = 0; // 动画类型，缺省为0
		if (actionMap != null) {
			imageURL2 = (String) actionMap.get("imageURL2");

			// With a second image the attribute map may override timing: animateDuration is taken
			// as is and scheduleDuration is multiplied by 1000, so 180 gives 180000, equal to the
			// default. An attribute map without a second image zeroes both.
			if (!ImageUrlHelper.isBlank(imageURL2)) {
				Number animateDurationBy10 = DataMapHelper.getNumber(actionMap, "animateDuration");
				Number scheduleDurationBy10 = DataMapHelper.getNumber(actionMap, "scheduleDuration");

				if (animateDurationBy10 != null) {
					animateDuration = (long) animateDurationBy10.doubleValue();
				}
				if (scheduleDurationBy10 != null) {
					scheduleDuration = (long) (scheduleDurationBy10.doubleValue() * 1000);
				}
			} else {
				animateDuration = 0;
				scheduleDuration = 0;
			}
			// Read whether or not a second image exists; stays 0 when there is no attribute map.
			animateType = DataMapHelper.getInt(actionMap, "animateType", 0);
		}

		if (!TextUtils.isEmpty(imageURL)) {
			bindImages(imageURL, imageURL2, animateType, transition3dView);
		}
		// The provider view is used only when the provider is enabled; otherwise a geURL is
		// ignored and the 3D button view becomes boxView.
		if (!TextUtils.isEmpty(geURL) && ViewFactoryProxy.getProvider().isEnabled()) {
			geSupport = true;
			View geView = ViewFactoryProxy.getProvider().createView(handler.getContext(), boxItem, new ViewRecycler.RecycleCallback() {
			});
			if (geView != null) {
				boxView = geView;
			}
		} else {
			geSupport = false;
			boxView = transition3dView;
		}
		boxView.setId(Box.getId());
		boxView.setOnClickListener(this);
		if (enableClick) {
			boxView.setClickable(true);
			boxView.setOnClickListener(this);
		}
		return true;
	}

	/**
	 * Passes both images and the timing fields to the view, so load must set animateDuration and
	 * scheduleDuration first; the second argument is always imageURL2, blank or not.
	 */
	private void bindImages(String imageURL, String imageURL2, int animateType, Transition3dButtonView transition3dView) {
		if (!TextUtils.isEmpty(imageURL)) {
			String secondImageUrl = imageURL2;
			if (!ImageUrlHelper.isBlank(imageURL2)) {
				secondImageUrl = imageURL2;
			}
			transition3dView.init(imageURL != null && imageURL.endsWith(".gif") ? imageURL : imageURL,
					imageURL2 != null && imageURL2.endsWith(".gif") ? imageURL2 : secondImageUrl, animateType, animateDuration, scheduleDuration);
			transition3dView.setParallaxXY(parallaxX, parallaxY);
		}
	}

	@Override
	public void onClick(View v) {
		if (handler == null) {
			return;
		}
		String geMessage = "isGeContent: " + geSupport;
		// A provider view can show several items, so the action is looked up by the index it
		// currently shows, with actionURL as fallback.
		if (geSupport) {
			String pageName = "{.*}";
			if (boxView != null && boxView.getContext() instanceof Activity) {
				pageName = TrackingManager.PageTrackerHolder.getPageName((Activity) boxView.getContext());
			}
			String url = ((ButtonModel) model).getActionForIndex(ViewFactoryProxy.getProvider().getCurrentIndex(boxView));
			if (url == null) {
				url = actionUrl;
			}
			TrackBuilder trackBuilder = TrackBuilder.make(pageName, UTCtrlParam.BOXSYS).add(ParamType.PARAM_URL.name, url)
					.add(ParamType.PARAM_TYPE.name, handler.getName()).add(ParamType.PARAM_PAGE.name, pageName).addAll(TrackHelper.fixSpmUrl(TrackHelper.updateNextPageProperties2(trackParams)));
			TrackHelper.trackViewClick(v, trackBuilder, false);

			Map<ParamType, Object> ext = new HashMap<ParamType, Object>();
			ext.put(ParamType.PARAM_SPM_URL, trackBuilder.getSpm());
			Uri uri = Uri.parse(url);
			// Only hierarchical URIs are opened, so an opaque one such as mailto:x is tracked but
			// not navigated; the spm value reaches the next page as a bundle extra.
			if (uri.isHierarchical()) {
				HashMap<String, Object> h = new HashMap<String, Object>();
				h.put(ParamType.PARAM_SPM_URL.name, trackBuilder.getSpm());
				String urlMessage = "url : " + url;
				JuNavigator.create(handler.getContext()).setExtras(BundleUtil.toBundle(h)).navigate(url);
				String indexMessage = "ButtonBox.onClick with, geSupport " + " index: " + ViewFactoryProxy.getProvider().getCurrentIndex(boxView);
			}

		} else {
			if (!ImageUrlHelper.isBlank(actionUrl)) {
				String pageName = "{.*}";
				if (boxView != null && boxView.getContext() instanceof Activity) {
					pageName = TrackingManager.PageTrackerHolder.getPageName((Activity) boxView.getContext());
				}

				String lastTime = null;
				if (boxView != null) {
					// With geSupport false, load set boxView to the Transition3dButtonView, which
					// this cast expects; its last animation time is added to the click tracking.
					lastTime = ((Transition3dButtonView) boxView).getLastAnimationTime();
				}
				TrackBuilder trackBuilder = TrackBuilder.make(pageName, UTCtrlParam.BOXSYS).add(ParamType.PARAM_URL.name, actionUrl)
						.add(ParamType.PARAM_TYPE.name, handler.getName()).add(ParamType.PARAM_PAGE.name, pageName).add(ParamType.PARAM_TIME.name, lastTime)
						.addAll(TrackHelper.fixSpmUrl(TrackHelper.updateNextPageProperties2(trackParams)));
				TrackHelper.trackViewClick(v, trackBuilder, false);

				Map<ParamType, Object> ext = new HashMap<ParamType, Object>();
				ext.put(ParamType.PARAM_SPM_URL, trackBuilder.getSpm());
				Uri uri = Uri.parse(actionUrl);
				if (uri.isHierarchical()) {
					HashMap<String, Object> h = new HashMap<String, Object>();
					h.put(ParamType.PARAM_SPM_URL.name, trackBuilder.getSpm());
					String urlMessage = "url : " + actionUrl;
					JuNavigator.create(handler.getContext()).setExtras(BundleUtil.toBundle(h)).navigate(actionUrl);
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
