/*
 * Shows a button box in one of two forms. One is a Transition3dButtonView that shows an image or a
 * colour; the other is a GE view from GEViewHelper, used when the data holds a GE config and the
 * provider supports it, and it can be framed with a hint overlay. load reads the ButtonModel's
 * data map into fields, picks the view and routes clicks to onClick. The GeCallback created during
 * load reports GE interaction and load failure back to this box. onClick records a click through
 * UserTrack and opens the action URL with JuNavigator; onDestroy releases the GE view through
 * reflection.
 */
package com.taobao.ju.android.common.box.extension;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.bridge.GEViewHelper;
import com.taobao.ju.android.common.box.engine.Box;
import com.taobao.ju.android.common.box.engine.BoxModel;
import com.taobao.ju.android.common.box.engine.IBoxSysHandler;
import com.taobao.ju.android.common.box.util.MapUtils;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.nav.util.BundleUtils;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.PreferenceUtil;
import com.taobao.ju.android.sdk.util.StringUtil;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.ju.track.JTrack;

import java.util.HashMap;
import java.util.Map;

public class ButtonBox extends Box implements View.OnClickListener {
	/**
	 * Package-visible so that GeCallback can fall back to it when the current GE frame has no URL
	 * of its own.
	 */
	String actionURL = null;
	/**
	 * Taken from the attribute map unchanged, whereas a configured schedule is given in seconds
	 * and multiplied by 1000; the default of 3 * 60 * 1000 is 180000.
	 */
	private long animateDuration = 1000;
	private long scheduleDuration = 3 * 60 * 1000;
	private int parallaxX = 0;
	private int parallaxY = 0;

	public static final String SHARE_FIRST_GE_KEY = "first_ge_key";

	/**
	 * True only when a GE config is present, the provider supports GE and a GE view was actually
	 * generated; it selects the click path in onClick and the cleanup in onDestroy.
	 */
	private boolean geEnabled = false;
	/**
	 * When true, load wraps the GE view in a frame with a centred hint image, and dismissGeHint
	 * hides that image.
	 */
	private boolean showGeHint = false;

	/**
	 * Kept so that onDestroy can release the GE view even when boxView is the hint frame around
	 * it.
	 */
	private View geView;

	@Override
	public boolean load(double x, double y, double width, double height, IBoxSysHandler handler, BoxModel model) {
		boolean ret = false;
		do {
			ret = super.load(x, y, width, height, handler, model);
			if (!ret) {
				break;
			}
			ButtonModel buttonModel = (ButtonModel) model;
			// A missing model or data map fails the load before any view is built.
			if (buttonModel == null || buttonModel.dataMap == null) {
				ret = false;
				break;
			}
			Map<String, ?> buttonData = buttonModel.dataMap;

			String imagePath = (String) buttonData.get(ButtonModel.KEY_IMAGE_URL);
			String geConfigBase64Data = (String) buttonData.get(ButtonModel.KEY_GE_URL);

			actionURL = MapUtils.getStringFromMap(buttonData, ButtonModel.KEY_ACTION_URL);
			boolean buttonLink = false;
			// A non-empty action URL makes the plain view render as a link and makes boxView
			// clickable.
			if (!StringUtil.isEmpty(actionURL)) {
				buttonLink = true;
			}
			
			@SuppressWarnings("unchecked")
			Map<String, Object> buttonAttribute = (Map<String, Object>) buttonData.get(ButtonModel.KEY_ATTRIBUTE);
			String imagePath2 = null;
			String bgColorString = buttonModel.bgColor;

			// At least one of image URL, background colour or GE config must be present; otherwise
			// there is nothing to show and the load fails.
			if (TextUtils.isEmpty(imagePath) && TextUtils.isEmpty(bgColorString) && TextUtils.isEmpty(geConfigBase64Data)) {
				ret = false;
				break;
			}

			// Parallax offsets default to 0 and reach the view only through startTransition.
			parallaxX = MapUtils.getIntFromMap(buttonData, ButtonModel.KEY_PARALLAX_X, 0);
			parallaxY = MapUtils.getIntFromMap(buttonData, ButtonModel.KEY_PARALLAX_Y, 0);

			boolean hasShadow = MapUtils.getBooleanFromMap(buttonData, ButtonModel.KEY_FLOATING_LAYER, false);

			Transition3dButtonView view = new Transition3dButtonView(handler.getContext(), buttonLink, hasShadow);

			// An unparsable colour string is logged and ignored, and the view keeps its default
			// background.
			if (!TextUtils.isEmpty(bgColorString)) {
				try {
					view.setBackgroundColor(Color.parseColor(bgColorString));
				} catch (Exception e) {
					Log.e("ButtonBox","error",e);
				}
			}

			int animType = 0;
			if (buttonAttribute != null) {
				imagePath2 = (String) buttonAttribute.get(ButtonModel.KEY_IMAGE_URL2);

				// A second image turns on the timed switch between images; without one, both
				// durations are zeroed before they reach the view.
				if (!StringUtil.isEmpty(imagePath2)) {
					Number duration = MapUtils.getNumberFromMap(buttonAttribute, ButtonModel.KEY_ANIMATE_DURATION);
					Number schdule = MapUtils.getNumberFromMap(buttonAttribute, ButtonModel.KEY_SCHEDULE_DURATION);
					if (duration != null) {
						// The value is cast to long, so a duration of 1.5 becomes 1, while a
						// schedule of 2.5 becomes 2500.
						animateDuration = (long) duration.doubleValue();
					}
					if (schdule != null) {
						scheduleDuration = (long) (schdule.doubleValue() * 1000);
					}

				} else {
					animateDuration = 0;
					scheduleDuration = 0;
				}
				animType = MapUtils.getIntFromMap(buttonAttribute, ButtonModel.KEY_ANIMATE_TYPE, 0);
			}

			// Only a primary image starts the transition; a colour-only or GE-only button keeps
			// the plain view as built.
			if (!TextUtils.isEmpty(imagePath)) {
				startTransition(imagePath, imagePath2, animType, view);
			}

			if (!TextUtils.isEmpty(geConfigBase64Data)) {
				if (GEViewHelper.getGeViewProvider().supportGE()) {
					geEnabled = true;
				} else {
					geEnabled = false;
				}
			} else {
				geEnabled = false;
			}

			if (geEnabled) {
				// The plain view is passed to the callback so that GeCallback.onLoadFail can put
				// it into boxView if the GE content fails to load.
				View geView = GEViewHelper.getGeViewProvider().generateGEView(handler.getContext(), buttonData,
						new GeCallback(this, model, handler, view));
				if (null != geView) {
					this.geView = geView;
					// The GE view fills the frame and the hint image sits centred above it; its
					// fixed id lets dismissGeHint find it later.
					if (showGeHint) {
						FrameLayout frame = new FrameLayout(handler.getContext());
						FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
						frame.addView(geView, frameParams);
						ImageView hintView = new ImageView(handler.getContext());
						hintView.setId(R.id.jhs_box_ge_hint_id);
						hintView.setImageResource(R.drawable.jhs_box_ge_scroll_hint);
						hintView.setScaleType(ImageView.ScaleType.CENTER);
						FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
						hintParams.gravity = Gravity.CENTER;
						frame.addView(hintView, hintParams);
						boxView = frame;
					} else {
						boxView = geView;
					}
				} else {
					// When the provider returns no view, the box falls back to the plain view and
					// clears geEnabled, so clicks take the non-GE path.
					geEnabled = false;
					boxView = view;
				}
			} else {
				boxView = view;
			}

			// The click listener is set in every case, so onClick runs even without an action URL;
			// the link case additionally marks the view clickable.
			boxView.setId(Box.getId());
			boxView.setOnClickListener(this);
			if (buttonLink) {
				boxView.setClickable(true);
				boxView.setOnClickListener(this);
			}
		} while (false);

		return ret;
	}

	/**
	 * Hands both image paths, the animation type and the current timing fields to the view, then
	 * the parallax offsets, so load must set those fields first.
	 */
	private void startTransition(String imagePath, String imagePath2, int animType, Transition3dButtonView view) {
		if (!TextUtils.isEmpty(imagePath)) {
			if (!StringUtil.isEmpty(imagePath2)) {
			}

			if (imagePath.toLowerCase().endsWith(".gif")) {
			}

			if (imagePath2 != null && imagePath2.toLowerCase().endsWith(".gif")) {
			}

			view.init(imagePath, imagePath2, animType, animateDuration, scheduleDuration);
			view.setParallaxXY(parallaxX, parallaxY);
		}
	}

	/**
	 * Saves false under SHARE_FIRST_GE_KEY in the "SP_SETTING" preferences and hides the hint
	 * image; clearing showGeHint makes later calls do nothing. Any exception is printed and
	 * swallowed.
	 */
	public void dismissGeHint() {
		try {
			if (showGeHint) {
				PreferenceUtil.save(handler.getContext(), "SP_SETTING", SHARE_FIRST_GE_KEY, false);
				if (boxView != null && boxView.findViewById(R.id.jhs_box_ge_hint_id) != null) {
					boxView.findViewById(R.id.jhs_box_ge_hint_id).setVisibility(View.GONE);
				}
				showGeHint = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View whichView) {
		if (handler != null) {
			// The handler is notified first, with a null event, before any tracking or navigation.
			handler.onBoxSysEvent(this, null);

			String geState = "isGeContent: " + geEnabled;

			if (geEnabled) {
				// Default page name, used when the view's context is not an Activity.
				String pageName = "{.*}";
				if (boxView != null && boxView.getContext() instanceof Activity) {
					pageName = JTrack.Page.getPageName((Activity) boxView.getContext());
				}

				ButtonModel buttonModel = (ButtonModel) model;
				// The URL comes from the action list entry that matches the GE view's current
				// frame and falls back to actionURL; when both are null the click is neither
				// tracked nor followed.
				String localActionUrl = buttonModel.getUrlForGeIndex(GEViewHelper.getGeViewProvider().getCurrentFrameIndex(boxView));
				if (localActionUrl == null) {
					localActionUrl = actionURL;
				}
				if (localActionUrl == null) {
					return;
				}

				// The record carries the URL, the handler's location as type, the page, and spm
				// parameters taken from trackParams after updateNextAndGetClickParams advances
				// them; the resulting spm is passed on as a navigation extra.
				TrackBuilder builder = TrackBuilder.make(pageName, UTCtrlParam.BOXSYS).add(ParamType.PARAM_URL.getName(), localActionUrl)
						.add(ParamType.PARAM_TYPE.getName(), handler.getLocation()).add(ParamType.PARAM_PAGE.getName(), pageName)
						.add(UserTrack.getBoxsysSpmValidParam(UserTrack.updateNextAndGetClickParams(trackParams)));
				UserTrack.click(whichView, builder, false);

				Map<Object, Object> params = new HashMap<Object, Object>();
				params.put(ParamType.PARAM_SPM_URL, builder.getSpm());

				Uri uri = Uri.parse(localActionUrl);
				// An opaque URI such as "mailto:x" is not followed, although the click has already
				// been tracked.
				if (!uri.isHierarchical()) {
					return;
				}

				HashMap<String, Object> extras = new HashMap<String, Object>();
				extras.put(ParamType.PARAM_SPM_URL.getName(), builder.getSpm());
				String tt = "url : " + localActionUrl;
				
				JuNavigator.from(handler.getContext()).withExtras(BundleUtils.convert(extras)).toUri(localActionUrl);

				String indexInfo = "ButtonBox.onClick with, geSupport  index: "
						+ GEViewHelper.getGeViewProvider().getCurrentFrameIndex(boxView);
			} else {
				// Outside GE mode, a click without an action URL only notifies the handler.
				if (!StringUtil.isEmpty(actionURL)) {
					String pageName = "{.*}";
					if (boxView != null && boxView.getContext() instanceof Activity) {
						pageName = JTrack.Page.getPageName((Activity) boxView.getContext());
					}

					String timesStr = null;
					if (null != boxView) {
						// Outside GE mode load set boxView to the Transition3dButtonView, which
						// this cast relies on; the last animation time is added to the click
						// record.
						timesStr = ((Transition3dButtonView) boxView).getLastAnimationTime();
					}

					TrackBuilder builder = TrackBuilder.make(pageName, UTCtrlParam.BOXSYS).add(ParamType.PARAM_URL.getName(), actionURL)
							.add(ParamType.PARAM_TYPE.getName(), handler.getLocation()).add(ParamType.PARAM_PAGE.getName(), pageName)
							.add(ParamType.PARAM_TIME.getName(), timesStr)
							.add(UserTrack.getBoxsysSpmValidParam(UserTrack.updateNextAndGetClickParams(trackParams)));
					UserTrack.click(whichView, builder, false);

					Map<Object, Object> params = new HashMap<Object, Object>();
					params.put(ParamType.PARAM_SPM_URL, builder.getSpm());

					Uri uri = Uri.parse(actionURL);
					if (!uri.isHierarchical()) {
						return;
					}

					HashMap<String, Object> extras = new HashMap<String, Object>();
					extras.put(ParamType.PARAM_SPM_URL.getName(), builder.getSpm());
					String tt = "url : " + actionURL;
					
					Context context = handler.getContext();
					// Navigation is skipped when the handler has no context.
					if(context != null){
						JuNavigator.from(context).withExtras(BundleUtils.convert(extras)).toUri(actionURL);
					}
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (geEnabled && geView != null) {
			try {
				// The GE view's release method is called by name through reflection; any failure,
				// including a missing method, is ignored.
				geView.getClass().getMethod("destory").invoke(geView);
			} catch (Throwable e) {
			}
		}
	}
}
