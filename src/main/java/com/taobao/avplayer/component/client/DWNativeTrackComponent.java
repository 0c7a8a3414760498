/*
 * Moves a content tag along a polyline of anchor points while the video plays, following the
 * playback position. initialize builds one PathMeasure per group of five anchors, plus one for any
 * remainder, with a parallel list of segment boundary times. startAnimation builds a ValueAnimator
 * whose updates pass through updatePosition, segmentIndex and setTagPosition to layoutTag, which
 * turns normalized anchor fractions into margins on the component view. Pause, play, seek and
 * screen-change callbacks and show/hide calls cancel and rebuild that animator, and startAnimator
 * starts it only while the paused flag is clear. renderView creates the tag view and fixes the
 * layout size that positioning relies on.
 */
package com.taobao.avplayer.component.client;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.avplayer.DWContext;
import com.taobao.avplayer.DWVideoScreenType;
import com.taobao.avplayer.IDWVideoLifecycleListener2;
import com.taobao.avplayer.component.client.animation.RangeInterpolator;
import com.taobao.avplayer.core.component.DWComponent;
import com.taobao.avplayer.core.protocol.DWInteractiveObject;
import com.taobao.avplayer.core.view.DWContentTagView;
import com.taobao.avplayer.util.DWScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DWNativeTrackComponent extends DWComponent implements IDWVideoLifecycleListener2 {

	/**
	 * Rebuilt by each successful startAnimation call and set to null by cancelAnimation, so
	 * startAnimator does nothing between a cancel and the next rebuild.
	 */
	private ValueAnimator animator;

	/**
	 * One measured path per group of five anchors, plus one for leftover anchors; entry i covers
	 * the time range from trackTimes entry i to entry i+1.
	 */
	private List<PathMeasure> trackMeasures;

	/**
	 * Cumulative boundary times beginning at the object's start time, one longer than
	 * trackMeasures whenever anchors exist: each full group adds 200 and the remainder adds 40 per
	 * leftover anchor.
	 */
	private List<Long> trackTimes;

	//视频播放位置
	private float currentPosition;
	//tag动画开始时间
	private float startTime;
	//tag动画结束时间
	private float endTime;
	//是否暂停
	private boolean paused;
	//绑定的内容渲染视图
	private DWContentTagView tagView;

	public DWNativeTrackComponent(DWContext dwContext, DWInteractiveObject object, DWVideoScreenType screenType) {
		super(dwContext, object, screenType);
		// Registering here routes pause, play, seek and screen-change events to this component
		// from construction on.
		dwContext.getVideo().registerIVideoLifecycleListener(this);
	}

	@Override
	protected void initialize() {
		super.initialize();
		componentInstance = (ClientComponentInstance) new ClientComponentInstance(dwContext);
		((ClientComponentInstance) componentInstance).mComponent = this;
		trackMeasures = new ArrayList<>();
		trackTimes = new ArrayList<>();
		// Runs after both lists are allocated because it appends to them.
		buildTrackPaths();
	}

	private void buildTrackPaths() {
		// Resets to the object's full time range; startAnimation later narrows startTime to the
		// playback position.
		startTime = object.getStartTime();
		endTime = object.getEndTime();
		JSONArray arrays = object.getAnchorArray();
		if (null == arrays) {
			return;
		}
		int oldPoints = arrays.length();
		if (oldPoints == 0) {
			return;
		}
		trackTimes.add(object.getStartTime());
		// Example: 12 anchors give two five-point groups and two leftovers, so three paths with
		// boundary times s, s+200, s+400 and s+480.
		int pathSizes = oldPoints / 5;
		int leftPoints = oldPoints % 5;
		int pathIndex = 0;
		int pointIndex = 0;

		for (int i = 0; i < pathSizes; i++) {
			Path path = new Path();
			path.moveTo((float) arrays.optJSONObject(pointIndex).optDouble("x"), (float) arrays.optJSONObject(pointIndex).optDouble("y"));
			path.lineTo((float) arrays.optJSONObject(pointIndex + 1).optDouble("x"), (float) arrays.optJSONObject(pointIndex + 1).optDouble("y"));
			path.lineTo((float) arrays.optJSONObject(pointIndex + 2).optDouble("x"), (float) arrays.optJSONObject(pointIndex + 2).optDouble("y"));
			path.lineTo((float) arrays.optJSONObject(pointIndex + 3).optDouble("x"), (float) arrays.optJSONObject(pointIndex + 3).optDouble("y"));
			path.lineTo((float) arrays.optJSONObject(pointIndex + 4).optDouble("x"), (float) arrays.optJSONObject(pointIndex + 4).optDouble("y"));
			//有连接点经过了六个点
			if (pointIndex + 5 < oldPoints) {
				// Drawing to the next group's first anchor keeps consecutive paths joined; the
				// last full group gets no such point when the anchor count is a multiple of five.
				path.lineTo((float) arrays.optJSONObject(pointIndex + 5).optDouble("x"), (float) arrays.optJSONObject(pointIndex + 5).optDouble("y"));
			}
			PathMeasure pathMeasure = new PathMeasure(path, false);
			trackMeasures.add(pathMeasure);
			trackTimes.add(trackTimes.get(pathIndex) + 200);
			pathIndex++;
			pointIndex += 5;
		}

		if (leftPoints > 0) {
			// With a single leftover anchor this path is only a moveTo and has zero length.
			Path path = new Path();
			path.moveTo((float) arrays.optJSONObject(pointIndex).optDouble("x"), (float) arrays.optJSONObject(pointIndex).optDouble("y"));
			pointIndex++;
			for (int i = pointIndex; i < oldPoints; i++) {
				path.lineTo((float) arrays.optJSONObject(i).optDouble("x"), (float) arrays.optJSONObject(i).optDouble("y"));
			}
			PathMeasure pathMeasure = new PathMeasure(path, false);
			trackMeasures.add(pathMeasure);
			trackTimes.add(trackTimes.get(pathIndex) + leftPoints * 40);
		}
	}


	private void startAnimation(float startTime) {
		// Positions at or before the object's start, or after its end, leave animator as it was,
		// so a following startAnimator may start nothing.
		if (startTime > object.getEndTime() || startTime <= object.getStartTime()) {
			return;
		}
		// Narrowing startTime shortens getDuration to the remaining range: with end 5000 and a
		// start of 3000 the animator runs for 2000 ms.
		this.startTime = startTime;
		animator = ValueAnimator.ofFloat(0, 1);
		animator.setInterpolator(new RangeInterpolator(getStartTime(), getEndTime()));
		animator.setDuration(getDuration());
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				// The fraction, shaped by RangeInterpolator over the startTime to endTime range,
				// is passed on as the position that updatePosition compares with trackTimes.
				float progress = valueAnimator.getAnimatedFraction();
				updatePosition(progress);
			}
		});
	}


	private void updatePosition(float progress) {
		currentPosition = progress;
		float[] points = new float[2];
		float[] tan = new float[2];
		int index = segmentIndex(currentPosition);
		// Guards the trackTimes.get(index + 1) below, which exists only while index is less than
		// the number of paths.
		if(index < 0 || index >= trackMeasures.size()){
			return;
		}
		
		float length = trackMeasures.get(index).getLength();
		Long startTimeOfSegment = trackTimes.get(index);
		Long endTimeOfSegment = trackTimes.get(index + 1);
		// Example: start 1000 and position 1250 give index 1 with bounds 1200 and 1400, so the tag
		// sits a quarter of the way along path 1. The leftover path spans less than 200, so later
		// positions in its slot clamp to its end.
		float tmpProgress = (currentPosition - startTimeOfSegment) / (endTimeOfSegment - startTimeOfSegment);
		if (tmpProgress < 0) {
			tmpProgress = 0;
		} else if (tmpProgress > 1) {
			tmpProgress = 1;
		}
		trackMeasures.get(index).getPosTan(tmpProgress * length, points, tan);
		// A (0,0) result falls back to the group's first anchor at index*5, clamped to the last
		// anchor for the leftover group.
		if(points[0] == 0 && points[1] == 0){
			JSONArray arrays = object.getAnchorArray();
			int realIndex = index * 5;
			if(realIndex >= arrays.length()){
				realIndex = arrays.length() - 1;
			}
			points[0] = (float) arrays.optJSONObject(realIndex).optDouble("x");
			points[1] = (float) arrays.optJSONObject(realIndex).optDouble("y");
		}
		setTagPosition(points[0], points[1]);
	}

	private int segmentIndex(float progress) {
		if(progress <= object.getStartTime()){
			progress = object.getStartTime();
		}
		if(progress > object.getEndTime()){
			progress = object.getEndTime();
		}
		// Example: start 1000 and position 1450 give floor(450 / 200) = 2; positions before the
		// start map to 0 and positions after the end to the end's slot.
		return (int)Math.floor((progress - object.getStartTime()) / 200);
	}

	//动画起始时间
	private float getStartTime() {
		return startTime;
	}

	//结束时间
	private float getEndTime() {
		return endTime;
	}

	//tag 持续时间
	private long getDuration() {
		// The cast drops any fractional part of the range.
		return (long) (getEndTime() - getStartTime());
	}

	private void cancelAnimation() {
		if (null != animator) {
			animator.cancel();
			animator = null;
		}
	}

	private void pause() {
		// Set first so a later seek or screen change only repositions the tag once instead of
		// starting an animator.
		paused = true;
		if (null != animator) {
			cancelAnimation();
		}
	}

	private void resume() {
		paused = false;
		// Rebuilds from the last value given to updatePosition or onVideoSeekTo, and only while
		// the player is on this component's screen type.
		if (dwContext.screenType() == screenType) {
			startAnimation(currentPosition);
			startAnimator();
		}
	}

	@Override
	protected void bindView(View view) {

	}

	@Override
	protected void createView() {
		componentView = new FrameLayout(context);
		// Starts hidden; setTagPosition also hides it when an anchor coordinate is -1.
		componentView.setVisibility(View.GONE);
	}

	private void startAnimator() {
		// The paused check keeps show and screen-change calls from animating the tag while the
		// video is paused.
		if (null != animator && !paused) {
			animator.start();
		}
	}


	@Override
	public void renderView() {
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		// The -1 values remain when the first anchor entry is not a JSON object.
		float xOffset = -1;
		float yOffset = -1;
		JSONArray pointArrays = object.getAnchorArray();
		if (null == pointArrays || pointArrays.length() == 0) {
			// No anchors means nothing to draw, yet the component still counts as rendered.
			rendered = true;
			return;
		}
		String orientation = object.getRenderOrientation();
		if(null != pointArrays.optJSONObject(0)){
			xOffset = (float) pointArrays.optJSONObject(0).optDouble("x");
			yOffset = (float) pointArrays.optJSONObject(0).optDouble("y");
		}

		DWInteractiveObject.assignLayoutParams(dwContext,layoutParams,
				screenType,xOffset,yOffset,orientation,false
		);
		DWContentTagView.TagOrientation tagOrientation = DWContentTagView.TagOrientation.LEFT;
		// LT and LB select the RIGHT tag orientation; any other value, null included, keeps LEFT.
		if ("LT".equals(orientation) || "LB".equals(orientation)) {
			tagOrientation = DWContentTagView.TagOrientation.RIGHT;
		}
		tagView = new DWContentTagView(context, tagOrientation);
		componentView.addView(tagView);
		String jsonStr = object.getJsData();
		// Missing data parses as an empty object, so the tag still renders with no title or URL.
		if (TextUtils.isEmpty(jsonStr)) {
			jsonStr = "{}";
		}
		JSONObject json = null;
		try {
			json = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Invalid JSON leaves json null and returns before rendered is set, with the tag view
		// already added.
		if (null == json) {
			return ;
		}
		String title = " ";
		String contentUrl = " ";
		// optString returns an empty string rather than null for missing keys, so a missing
		// contentTitle leaves title empty and setText is skipped.
		if (null != json.optString("contentTitle")) {
			title = json.optString("contentTitle");
		}
		if (null != json.optString("contentUrl")) {
			contentUrl = json.optString("contentUrl");
		}
		final String clickUrl = contentUrl;
		if (!TextUtils.isEmpty(title)) {
			tagView.setText(title);
		}
		tagView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A click opens the URL and logs only when an event adapter exists and contentUrl
				// is non-empty.
				if (null != dwContext.getDWEventAdapter() && !TextUtils.isEmpty(clickUrl)) {
					dwContext.getDWEventAdapter().openUrl(clickUrl);

					if (dwContext.mUTAdapter != null) {
						try {
							HashMap<String, String> utParams = new HashMap<String, String>();
							// Every key in the utParams object is copied as a string after this,
							// so a key named actionResult replaces this value.
							utParams.put("actionResult", "1");
							String jsonStr = object.getJsData();
							if (TextUtils.isEmpty(jsonStr)) {
								jsonStr = "{}";
							}
							JSONObject json = new JSONObject(jsonStr);
							String utStr = json.optString("utParams");
							if (!TextUtils.isEmpty(utStr)) {
								JSONObject objects = new JSONObject(utStr);
								Iterator<String> keys = objects.keys();
								while (keys.hasNext()) {
									String key = keys.next();
									if (key != null) {
										Object value = objects.get(key);
										if (value != null) {
											//日志透传
											utParams.put(key.toString(), value.toString());
										}
									}
								}
								// Commits only when jsData holds a non-empty utParams string; a
								// JSON error anywhere in this block skips the commit silently.
								dwContext.mUTAdapter.commit("DWVideo", "Button", "videoInteract", dwContext.getUTParams(), utParams);
							}
						} catch (JSONException e) {
						}
					}
				}
			}
		});
		// Unspecified specs measure the tag at its natural size so the wrap-content width can be
		// pinned to it, while the height is a fixed 25 dp.
		tagView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		layoutParams.width = tagView.getMeasuredWidth();
		layoutParams.height = DWScreenUtils.dip2px(dwContext.getActivity(), 25);
		componentView.setLayoutParams(layoutParams);
		rendered = true;
	}

	@Override
	public void showComponentView(DWVideoScreenType screenType) {
		super.showComponentView(screenType);
		if (screenType == this.screenType) {
			if (tagView != null) {
				tagView.setVisibility(View.VISIBLE);
			}
			startAnimation(dwContext.getVideo().getCurrentPosition());
			startAnimator();
		}else{
			cancelAnimation();
			if (tagView != null) {
				tagView.setVisibility(View.GONE);
			}
		}

	}

	@Override
	public void hideComponentView() {
		super.hideComponentView();
		if (tagView != null) {
			tagView.setVisibility(View.GONE);
		}
		cancelAnimation();
	}

	private void setTagPosition(float anchorX, float anchorY) {
		FrameLayout.LayoutParams params = null;
		// Reuses the params already on the view, keeping the size renderView set; a new
		// wrap-content set is made only when none exists.
		if (componentView.getLayoutParams() != null) {
			params = (FrameLayout.LayoutParams) componentView.getLayoutParams();
		}
		if (params == null) {
			params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
		}
		if (anchorX != -1 && anchorY != -1) {
			String orientation = object.getRenderOrientation();
			if (TextUtils.isEmpty(orientation)) {
				// An empty orientation falls back to RB, which places the tag by left and top
				// margins.
				orientation = "RB";
			}
			layoutTag(dwContext, componentView, params, screenType, anchorX, anchorY, orientation);
		} else {
			componentView.setVisibility(View.GONE);
		}
	}

	/**
	 * 布置定位图标的位置
	 */
	private void layoutTag(@NonNull DWContext dwContext, View markView, @NonNull FrameLayout.LayoutParams params, @NonNull DWVideoScreenType dwNaviScreenType, float anchorX, float anchorY, String orientation) {
		// Converts the anchor fractions into margins over the video area, and also lays markView
		// out at once at (l, t) with its measured size.
		if (null == dwContext || null == params) {
			return;
		}

		int targetWidth = 0;
		int targetHeight = 0;
		// Full-screen types take the target size from screen helpers; any other type uses the
		// context's stored width and height.
		if (dwNaviScreenType == DWVideoScreenType.LANDSCAPE_FULL_SCREEN) {
			targetWidth = DWScreenUtils.getVideoWidthInLandscape(dwContext.getActivity());
			targetHeight = DWScreenUtils.getRealWithInPx(dwContext.getActivity());
		} else if (dwNaviScreenType == DWVideoScreenType.PORTRAIT_FULL_SCREEN) {
			targetWidth = DWScreenUtils.getRealWithInPx(dwContext.getActivity());
			targetHeight = DWScreenUtils.getVideoWidthInLandscape(dwContext.getActivity());
		} else {
			targetWidth = dwContext.mWidth;
			targetHeight = dwContext.mHeight;
		}
		int videoWidth = dwContext.getVideo().getSurfaceWidth();
		int videoHeight = dwContext.getVideo().getSurfaceHeight();
		float videoRatio = (float) videoWidth / videoHeight;
		float targetRatio = (float) targetWidth / targetHeight;

		int width = videoWidth;
		int height = videoHeight;
		// When the player is not on this component's screen type, the video is fitted into the
		// target. Example: a 1920x1080 surface in a 1080x1920 target has ratio 1.78 against 0.56,
		// giving width 1080 and height 607.
		if (dwContext.screenType() != dwNaviScreenType) {
			if (videoRatio > targetRatio) {
				width = targetWidth;
				height = (int) (targetWidth / videoRatio);
			} else {
				width = (int) (videoRatio * targetHeight);
				height = targetHeight;
			}
		}


		int l = 0;
		int t = 0;
		// Each orientation picks the corner the margins measure from: RB top-left, RT bottom-left,
		// LB top-right, LT bottom-right; l and t track the resulting absolute top-left corner.
		if (orientation.equals("RB")) {
			l = (int) (width * anchorX);
			params.leftMargin = l;
			t = (int) (height * anchorY);
			params.topMargin = t;

		} else if (orientation.equals("RT")) {
			l = (int) (width * anchorX);
			params.leftMargin = l;
			params.bottomMargin = (int) (height * (1 - anchorY));
			// These gravity constants share no bits, so adding them equals combining them with OR.
			params.gravity = (Gravity.BOTTOM + Gravity.LEFT);
			t = targetHeight - params.bottomMargin - componentView.getMeasuredHeight();

		} else if (orientation.equals("LB")) {
			t = (int) (height * anchorY);
			params.topMargin = t;
			params.rightMargin = (int) (width * (1 - anchorX));
			l = targetWidth - params.rightMargin - componentView.getMeasuredWidth();
			params.gravity = (Gravity.TOP + Gravity.RIGHT);

		} else if (orientation.equals("LT")) {
			params.rightMargin = (int) (width * (1 - anchorX));
			params.bottomMargin = (int) (height * (1 - anchorY));
			l = targetWidth - params.rightMargin - componentView.getMeasuredWidth();
			t = targetHeight - params.bottomMargin - componentView.getMeasuredHeight();
			params.gravity = (Gravity.RIGHT + Gravity.BOTTOM);
		}
		// A narrower video is centred horizontally by adding half the side gap to the margin on
		// the gravity side.
		if (videoRatio < targetRatio) {
			int offset = (targetWidth - width) / 2;
			if ((params.gravity & Gravity.LEFT) == Gravity.LEFT) {
				params.leftMargin += offset;
				l += offset;
			} else if ((params.gravity & Gravity.RIGHT) == Gravity.RIGHT) {
				params.rightMargin += offset;
				l -= offset;
			}
		} else {
			// Here offset is half of height minus targetHeight, negative when the video is
			// shorter, so subtracting it pushes the tag inward; in the 607 by 1920 example the
			// offset is -656 and the top margin grows by 656.
			int offset = (height - targetHeight) / 2;
			if ((params.gravity & Gravity.TOP) == Gravity.TOP) {
				params.topMargin -= offset;
				t -= offset;
			} else if ((params.gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
				params.bottomMargin -= offset;
				t += offset;
			}
		}

		// Laying out directly moves the view now, before any later layout pass applies the
		// margins.
		markView.layout(l, t, l + componentView.getMeasuredWidth(), t + componentView.getMeasuredHeight());

	}

	@Override
	public boolean isHandleForceShowOrHideForView() {
		return false;
	}

	@Override
	public void onVideoStart() {

	}

	@Override
	public void onVideoPause(boolean isFromSystem) {
		pause();
	}

	@Override
	public void onVideoPlay() {
		resume();
	}

	@Override
	public void onVideoSeekTo(int progress) {
		// Stores the seek target so a later resume restarts from it.
		this.currentPosition = progress;
		if(screenType == dwContext.screenType()){
			cancelAnimation();
			startAnimation(currentPosition);
			if(paused){
				// While paused the tag moves once to the player's position instead of being
				// animated.
				updatePosition(dwContext.getVideo().getCurrentPosition());
			}else{
				startAnimator();
			}
		}

	}

	@Override
	public void onCreate() {

	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onVideoPrepared(Object mp) {

	}

	@Override
	public void onVideoError(Object mp, int what, int extra) {

	}

	@Override
	public void onVideoInfo(Object mp, long startTime, long endTime, long duration, Object obj) {

	}

	@Override
	public void onVideoComplete() {

	}

	@Override
	public void onVideoClose() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onVideoScreenChanged(DWVideoScreenType currentScreenType) {
		// Only this component's own screen type rebuilds here; showComponentView handles
		// cancelling for other screen types.
		if(screenType == currentScreenType){
			cancelAnimation();
			startAnimation(dwContext.getVideo().getCurrentPosition());
			if(paused){
				updatePosition(dwContext.getVideo().getCurrentPosition());
			}else{
				startAnimator();
			}
		}
	}

	@Override
	public void onVideoProgressChanged(int progress, int second, int duration) {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void destroy() {
		super.destroy();
		if(null != tagView){
			// tagView stays null when renderView never ran or returned at the anchor check.
			tagView.destroy();
		}
	}
}
