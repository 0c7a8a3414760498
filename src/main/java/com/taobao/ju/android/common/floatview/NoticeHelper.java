/*
 * Shows a full-width promotional notice overlay when a remote switch allows it, while capping how
 * often each user sees it. showNotice asks NoticeBusiness for notice data and hands a
 * NoticeInfoListener bound to this helper. showNoticeIfAllowed checks per-user limits kept in
 * SimpleCache. If the limits pass, it shows a BigFloatView through showNoticeViewReal and then
 * records the new counts. The click and close listeners log tracking events, and the image click
 * also navigates to the notice URL.
 */
package com.taobao.ju.android.common.floatview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.taobao.ju.android.adapters.AliLoginAdapter;
import com.taobao.ju.android.common.Ju;
import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.base.cache.SimpleCache;
import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.base.uitl.DateUtil;
import com.taobao.ju.android.common.business.NoticeBusiness;
import com.taobao.ju.android.common.config.SwitchHolder;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.notice.Response;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.nav.utils.BundleUtil;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.utils.DateConvertUtil;
import com.taobao.ju.android.sdk.utils.HardwareUtil;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.NumberUtil;
import com.taobao.ju.android.sdk.utils.StringUtil;
import com.taobao.ju.track.JTrack;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class NoticeHelper {

	public static final String TAG = "NoticeHelper";
	Context context;
	private NoticeBusiness business;

	public NoticeHelper(Context context) {
		this.context = context;
	}

	public void showNotice() {
		JuLog.i(TAG, "notice switch:" + SwitchHolder.getInstance().getBoolean("ShouldRequestAccurateNotify", true));
		// The request runs only when the switch is on, and it counts as off when no value is set.
		// The NoticeBusiness is created on first use and reused on later calls until destroy
		// clears it.
		if (SwitchHolder.getInstance().getBoolean("ShouldRequestAccurateNotify", false)) {
			Context context = this.context;
			if (business == null)
				business = new NoticeBusiness(context, null);
			business.getNoticeInfo(new NoticeInfoListener(this));
		}
	}

	/**
	 * Returns true only when the overlay was shown and both cache entries were updated. It returns
	 * false on every refused, failed or skipped path, including any exception, which is logged.
	 */
	final boolean showNoticeIfAllowed(Context context, final Response.Result.Model model) {
		if (model != null && model.needNotice && model.actNoticeNum > 0) {
			int actNoticeNum = 0;// 提醒次数
			int actNoticeNumPerDay = 0;// 每天提醒次数
			// The lifetime key holds "activityId_count_lastTime" for this activity and user. The
			// daily key adds today's date, so each new day starts on a fresh entry with a count of
			// zero.
			String cacheKey_activityId = "notice_" + model.activityId + "_" + AliLoginAdapter.getUserId();// 用户维度
			String cacheKey_activityId4PerDate = "notice_" + model.activityId + "_" + DateUtil.getCurrentDate("yyyyMMdd") + "_" + AliLoginAdapter.getUserId();
			SimpleCache cache = null;
			try {
				cache = Ju.getInstance().getSimpleCache();
				if (cache == null) {
					JuLog.i(TAG, "cannot get cache");
					return false;
				}

				String key = cache.get(cacheKey_activityId);
				JuLog.i(TAG, "notice cache value:" + key);
				if (StringUtil.isNotEmpty(key)) {
					String[] split = key.split("_");
					// A value that doesn't split into exactly three parts is ignored, so the
					// lifetime count stays 0 and no time check runs.
					if (split != null && split.length == 3) {
						actNoticeNum = NumberUtil.parseInt(split[1]);
						long lastNoticeTime = NumberUtil.parseLong(split[2]);
						JuLog.i(TAG, new StringBuilder().append("actNoticeNum:").append(actNoticeNum)
								.append(" , notice.actNoticeNum:").append(model.actNoticeNum)
								.append(" , localServerTime:").append(DateConvertUtil.longToStr(ServerTimeSynchronizer.getLocalServTime(), "yyyyMMddHHmmss"))
								.append(" ,lastNoticeTime:").append(DateConvertUtil.longToStr(lastNoticeTime, "yyyyMMddHHmmss"))
								.append(" , interval :").append(model.actNoticeInterval).append(", num result:")
								.append(actNoticeNum >= model.actNoticeNum)
								.append(" , time result:").append(lastNoticeTime >= (ServerTimeSynchronizer.getLocalServTime() - model.actNoticeInterval * 1000)).toString());
						// With a lifetime limit of 3 and a cached value of "123_3_…", 3 >= 3, so
						// the notice is refused.
						if (actNoticeNum >= model.actNoticeNum) {
							JuLog.i(TAG, "达到最大提醒次数或者在提醒时间间隔内");
							return false;
						}
						// actNoticeInterval is in seconds and the times are in milliseconds. With
						// an interval of 3600 and a last notice 1,000,000 ms ago, lastNoticeTime
						// >= now - 3,600,000 holds, so the notice is refused until an hour has
						// passed.
						if (lastNoticeTime >= ServerTimeSynchronizer.getLocalServTime() - model.actNoticeInterval * 1000) {
							JuLog.i(TAG, "达到最大提醒次数或者在提醒时间间隔内");
							return false;
						}
					}
				}

				String key2 = cache.get(cacheKey_activityId4PerDate);
				JuLog.i(TAG, new StringBuilder().append("notice day cache value:").append(key2).append(", key:").append(cacheKey_activityId4PerDate).toString());
				// When today has no entry, the daily limit is not checked and the count starts at
				// 0.
				if (StringUtil.isNotEmpty(key2)) {
					String[] split = key2.split("_");
					if (split != null && split.length == 2) {
						actNoticeNumPerDay = NumberUtil.parseInt(split[1]);
						JuLog.i(TAG, new StringBuilder().append("actNoticeNumPerDay:").append(actNoticeNumPerDay)
								.append(" , notice.actNoticeNumPerDay:").append(model.actNoticeNumPerDay)
								.append(", num result:").append(actNoticeNumPerDay >= model.actNoticeNumPerDay)
								.toString());
						// With a daily limit of 2 and a cached value of "123_2", the notice is
						// refused for the rest of the day.
						if (actNoticeNumPerDay >= model.actNoticeNumPerDay) {
							JuLog.i(TAG, "达到每天最大提醒次数");
							return false;
						}
					}
				}
				// Counts are written only after the overlay is shown, so a refused or failed
				// display uses up no quota.
				if (!showNoticeViewReal(context, model)) {
					return false;
				}
				actNoticeNumPerDay++;

				long currentTimeMillis = ServerTimeSynchronizer.getLocalServTime();
				// The lifetime entry is rewritten with the count plus one and the current server
				// time. For example, "123_1_…" becomes "123_2_<now>", and that time starts the
				// next interval.
				cache.put(cacheKey_activityId, buildNoticeVal(model.activityId, actNoticeNum + 1, currentTimeMillis));
				cache.put(cacheKey_activityId4PerDate, buildNoticeVal4Day(model.activityId, actNoticeNumPerDay));
				return true;
			} catch (Exception e) {
				JuLog.e(TAG, e);
			} finally {
				// The cache is fetched on each call and closed here on every exit path, including
				// the early returns above.
				if (cache != null) {
					cache.close();
				}
			}

		} else {
			// Nothing is logged when the model itself is null.
			if (model != null)
				JuLog.i(TAG, "notice model is null or not need notice , notice.needNotice:" + model.needNotice + " , notice.actNoticeNum :" + model.actNoticeNum);
		}
		return false;
	}

	/**
	 * The listeners below read this field when clicked, not when they are created. So their page
	 * name comes from whichever overlay was shown most recently.
	 */
	BigFloatView floatView;

	/**
	 * 真正显示大屏提醒的控件
	 */
	public boolean showNoticeViewReal(Context context, final Response.Result.Model model) {
		// The overlay spans the screen width, and its height wraps the content. Only the context
		// argument's screen width is used, and the view itself is built on the helper's own
		// context.
		final BigFloatViewInfo info = new BigFloatViewInfo();
		info.setImgUrl(model.image);
		info.setActionUrl(model.url);
		info.setmFloatViewWidthPix(HardwareUtil.getScreenWidth(context));
		info.setmFloatViewHeightPix(WindowManager.LayoutParams.WRAP_CONTENT);
		info.setmLayoutId(R.layout.jhs_ac_float_notice_view);
		info.setShowAfterImageLoaded(true);// 等到图片加载完毕再显示
		info.setAdjustWithImageSizeFixWidth(true);// 在图片加载好后根据图片的大小来调整控件的大小
		info.setHideWhenClickOutOfImageZone(false);// 不设置控件点击其它区域关闭
		info.setHideAfterClickImage(true);// 设置点击图片关闭控件
		info.setImageClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The page name falls back to "JuMain" when the overlay's context is not an
				// Activity.
				String pageName = floatView != null && floatView.getContext() instanceof Activity ? JTrack.Page.getPageName((Activity) floatView.getContext()) : "JuMain";
				String url = model.url;
				JParamBuilder trackParams = JParamBuilder.make(pageName, UTCtrlParam.FLOAT_VIEW)// 图片点击
						.add(ParamType.PARAM_TITLE.getName(), "target")
						.add(ParamType.PARAM_ACTION.getName(), null)
						.add(ParamType.PARAM_URL.getName(), info != null ? info.mActionUrl : null)
						.add(info != null ? JUT.updateNextAndGetClickParams(info.trackParams) : null);
				// The click is tracked before navigating, so the SPM it produces can travel with
				// the target URL as an extra.
				JUT.click(v, trackParams, false);
				Map<String, String> map = new HashMap<String, String>();
				map.put(ParamType.PARAM_URL.getName(), url);
				map.put(ParamType.PARAM_SPM_URL.getName(), trackParams != null ? trackParams.getSpm() : null);
				// The notice URL is opened with extras that carry the same URL and the tracking
				// SPM.
				JuNav.from(NoticeHelper.this.context).withExtras(BundleUtil.convert(map)).toUri(url);
			}
		});
		info.setCloseClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String pageName = floatView != null && floatView.getContext() instanceof Activity ? JTrack.Page.getPageName((Activity) floatView.getContext()) : "JuMain";
				// The close button only logs a tracking event; it does not navigate.
				JUT.click(v, JParamBuilder.make(pageName, UTCtrlParam.FLOAT_VIEW)// 弹层上关闭点击
								.add(ParamType.PARAM_TITLE.getName(), "target")
								.add(ParamType.PARAM_ACTION.getName(), "close")
								.add(ParamType.PARAM_URL.getName(), info != null ? info.mActionUrl : null)
								.add(info != null ? JUT.updateNextAndGetClickParams(info.trackParams) : null), true);
			}
		});
		floatView = new BigFloatView(this.context, info);
		JuLog.i(TAG, "show notice bigfloatview");
		floatView.show();
		String pageName = "JuMain";// 弹层显示
		pageName = floatView.getContext() instanceof Activity ? JTrack.Page.getPageName((Activity) floatView.getContext()) : pageName;
		// After show is called, an exposure event is logged with the action URL and the exposure
		// parameters drawn from the info's tracking data. The method then reports success without
		// any further check.
		JUT.click(floatView, JParamBuilder.make(pageName, UTCtrlParam.FLOAT_VIEW_LOAD)
				.add(ParamType.PARAM_TITLE.getName(), "target")
				.add(ParamType.PARAM_URL.getName(), info.mActionUrl)
				.add(JTrackParams.getExposeParams(info.trackParams)), true);
		return true;
	}

	/**
	 * Builds the lifetime value "activityId_count_time"; showNoticeIfAllowed reads it by splitting
	 * on "_" into three parts. For example, (123, 2, 1700000000000) gives "123_2_1700000000000".
	 */
	public static String buildNoticeVal(long activityId, int actNoticeNum, long currentTimeMillis) {
		return new StringBuilder().append(activityId).append("_").append(actNoticeNum).append("_").append(currentTimeMillis).toString();
	}

	/**
	 * Builds the daily value "activityId_count", which is read back as two parts. For example,
	 * (123, 1) gives "123_1".
	 */
	public static String buildNoticeVal4Day(long activityId, int actNoticeNum_day) {
		return new StringBuilder().append(activityId).append("_").append(actNoticeNum_day).toString();
	}

	/**
	 * Drops the business object and the context. A later showNotice would build a new
	 * NoticeBusiness from the now-null context.
	 */
	public void destroy() {
		business = null;
		context = null;
	}

}
