/*
 * Fetches a notice model through NoticeBusiness when a remote switch is on, and shows it as a
 * float view only if per-activity limits allow it. The limits live in a SimpleCache under two keys
 * per activity and session: a total count with the last display time, and a count for the current
 * day. showNoticeIfAllowed reads both keys, rejects the notice when a cap or the interval blocks
 * it, and otherwise calls showFloatView and writes the incremented counts back. Tracking for load,
 * click and close goes through TrackBuilder, using the float view's context for the page name.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.base.mtopWrapper.INetEventAdapter;
import com.taobao.ju.android.common.business.NoticeBusiness;
import com.taobao.ju.android.common.floatview.BigFloatView;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.notice.Response;
import com.taobao.ju.android.common.model.notice.Response.Result.Model;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.track.server.JTrackParams;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 提醒帮助类
 */
public class NoticeHelper {
	/**
	 * Nulled by release. The network callback checks this field before showing anything, and
	 * showFloatView builds its view from it rather than from its parameter.
	 */
	public Context context;
	private NoticeBusiness noticeBusiness;
	/**
	 * The float view shown most recently; buildTrackBuilder reads its context for the page name
	 * and falls back to a fixed name when it is null.
	 */
	private BigFloatView floatView;
	public NoticeHelper(Context context){
		this.context = context;
	}
	
	/**
	 * 请求提醒业务
	 */
	public void requestNotice(){
		LogUtil3.logInfo("NoticeHelper", "notice switch:"+SwitchConfig.getInstance().getBoolean("ShouldRequestAccurateNotify", true));
		// A request is made only when the ShouldRequestAccurateNotify switch is true; when the
		// switch is unset, nothing is requested.
		if(SwitchConfig.getInstance().getBoolean("ShouldRequestAccurateNotify", false)){
			getNoticeBusiness(context).getNoticeInfo(new INetEventAdapter(){
				@Override
				public void onSuccess(int requestType, MtopResponse response, BaseOutDo responseData, Object context)
						throws GenericException {
					super.onSuccess(requestType, response, responseData, context);
					LogUtil3.logInfo("NoticeHelper", "getNoticeInfo onsuccess, responseData:"+responseData);
					// Uses the helper's own context, not the callback's context argument, so
					// calling release before the response arrives stops the notice from showing.
					if(NoticeHelper.this.context != null && responseData.getData() != null){
						Model model = ((Response.Result) responseData.getData()).model;
						showNoticeIfAllowed(NoticeHelper.this.context, model);
					}
				}

				@Override
				public void onError(int requestType, MtopResponse response, Object context) throws GenericException {
					super.onError(requestType, response, context);
				}

				@Override
				public void onException(int requestType, Object context, GenericException e) {
					super.onException(requestType, context, e);
				}
			});
		}

	}

	/**
	 * Created once and reused. After the first call, the context passed in is ignored until
	 * release drops the instance.
	 */
	private NoticeBusiness getNoticeBusiness(Context context) {
		if(noticeBusiness == null){
			noticeBusiness = new NoticeBusiness(context, null);
		}
		return noticeBusiness;
	}
	/**
	 * 展示提醒，满足某些条件才进行展示,返回true则展示，false不展示
	 *
	 * @return true代表可以展示，false代表不展示
	 */
	public boolean showNoticeIfAllowed(Context context, Model notice) {
		// Rejects the notice before any cache access when the model is null, needNotice is false
		// or the total cap is zero or less.
		if (notice == null || !notice.needNotice || notice.actNoticeNum <= 0) {
			if (notice != null) {
				LogUtil3.logInfo("NoticeHelper", "notice model is null or not need notice , notice.needNotice:" + notice.needNotice + " , notice.actNoticeNum :" + notice.actNoticeNum);
			}
			return false;
		}

		/**
		 * 提醒次数 . 提醒时间 （key:notice_$aid_$sessionId ，value: $aid_提醒次数_提醒时间） 某个活动每天的提醒次数（key :notice_$aid_$yyyyMMdd_$sessionId, value:$aid_提醒次数）
		 */
		boolean allow = false;
		int actNoticeNum = 0; // 活动已经提醒的次数
		int actNoticeNumPerDay = 0;
		// With activityId 42 and session S, the total key is notice_42_S. The day key adds the
		// yyyyMMdd-formatted date between them, so a new daily count starts when the date changes,
		// and counts are kept apart per session.
		String noticeKey = "notice_" + notice.activityId + "_" + LoginProxy.getSessionId();
		String noticeKey4Day = "notice_" + notice.activityId + "_" + TimeFormatter.format("yyyyMMdd") + "_" + LoginProxy.getSessionId();
		SimpleCache simpleCache = null;
		try {
			// The cache is released in finally whenever it was obtained, including on the early
			// returns below.
			simpleCache = JuSdkManager.getInstance().getDataCache();
			if (simpleCache == null) {
				LogUtil3.logInfo("NoticeHelper", "cannot get cache");
				return false;
			}
			String noticeVal = simpleCache.get(noticeKey);
			LogUtil3.logInfo("NoticeHelper", "notice cache value:" + noticeVal);
			if (ImageUrlHelper.isNotBlank(noticeVal)) {
				String[] noticeArray = noticeVal.split("_");
				// Values that do not split into exactly three parts are ignored, so the count
				// stays at zero, as if the notice had never been shown.
				if (noticeArray != null && noticeArray.length == 3) {
					actNoticeNum = NumberUtil.parseInt(noticeArray[1]);
					long lastNoticeTime = NumberUtil.parseLong(noticeArray[2]);
					LogUtil3.logInfo("NoticeHelper", "actNoticeNum:" + actNoticeNum + " , notice.actNoticeNum:" + notice.actNoticeNum
							+ " , localServerTime:" + DateTimeFormatter.format(ServerTimeSynchronizer.currentServerTime(), "yyyyMMddHHmmss")
							+ " ,lastNoticeTime:" + DateTimeFormatter.format(lastNoticeTime, "yyyyMMddHHmmss")
							+ " , interval :" + notice.actNoticeInterval + ", num result:" + (actNoticeNum >= notice.actNoticeNum)
							+ " , time result:" + (lastNoticeTime >= (ServerTimeSynchronizer.currentServerTime() - (notice.actNoticeInterval * 1000))));
					// The cutoff is the current server time minus interval×1000. For example,
					// interval 60 gives a cutoff 60000 before now, and a last display later than
					// that blocks the notice. A stored count of 3 against a cap of 3 also blocks
					// it.
					if (actNoticeNum >= notice.actNoticeNum || lastNoticeTime >= (ServerTimeSynchronizer.currentServerTime() - (notice.actNoticeInterval * 1000))) {
						LogUtil3.logInfo("NoticeHelper", "达到最大提醒次数或者在提醒时间间隔内");
						return false;
					}
				}
			}
			String noticeVal4Day = simpleCache.get(noticeKey4Day);
			LogUtil3.logInfo("NoticeHelper", "notice day cache value:" + noticeVal4Day + ", key:" + noticeKey4Day);
			if (ImageUrlHelper.isNotBlank(noticeVal4Day)) {
				String[] notice4DayArray = noticeVal4Day.split("_");
				// A day value must have exactly two parts; any other shape counts as zero.
				if (notice4DayArray != null && notice4DayArray.length == 2) {
					actNoticeNumPerDay = NumberUtil.parseInt(notice4DayArray[1]);

					LogUtil3.logInfo("NoticeHelper", "actNoticeNumPerDay:" + actNoticeNumPerDay + " , notice.actNoticeNumPerDay:" + notice.actNoticeNumPerDay
							+ ", num result:" + (actNoticeNumPerDay >= notice.actNoticeNumPerDay));
					// The per-day cap is checked only when a well-formed day value exists, so even
					// a cap of zero lets the first display of the day through.
					if (actNoticeNumPerDay >= notice.actNoticeNumPerDay) {
						LogUtil3.logInfo("NoticeHelper", "达到每天最大提醒次数");
						return false;
					}
				}
			}

			// 展示float view层
			allow = showFloatView(context, notice);
			if (allow) {
				// Counts are incremented from the values read above, so a missing or malformed
				// entry starts again at 1.
				actNoticeNum++;
				actNoticeNumPerDay++;
				long lastNoticeTime = ServerTimeSynchronizer.currentServerTime();
				// The values match the parsing above, activityId_count_time and activityId_count;
				// only the count and time parts are read back.
				simpleCache.put(noticeKey, buildNoticeCountValue(notice.activityId, actNoticeNum, lastNoticeTime));
				simpleCache.put(noticeKey4Day, buildDailyCountValue(notice.activityId, actNoticeNumPerDay));
			}
		} catch (Exception e) {
			LogUtil3.logError("NoticeHelper", e);
			allow = false;
		} finally {
			if (simpleCache != null) {
				simpleCache.release();
			}
		}
		return allow;
	}

	/**
	 * 将提醒信息显示出来
	 */
	public boolean showFloatView(Context context, final Model notice){
		// The float view spans the screen width with wrapped height and has a close button. The
		// flags set here make it closable by an outside touch or back, and it does not dismiss
		// itself.
		final BigFloatInfo info = new BigFloatInfo();
		info.setImgUrl(notice.image);
		info.setActionUrl(notice.url);
		info.setWidthPix(DisplayUtils.getScreenWidth(context));
		info.setHeightPix(ViewGroup.LayoutParams.WRAP_CONTENT);
		info.setLayoutId(R2.Layout.jhs_ac_float_notice_view);
		info.showCloseButton = true;
		info.outsideTouchable = true;
		info.autoDismiss = false;
		info.cancelable = true;
		info.clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// At click time this tracks the click, then navigates to the notice URL with the
				// URL and the tracked spm passed as extras.
				String actionUrl = notice.url;
				// 点击事件打点
				TrackBuilder trackBuilder = buildTrackBuilder("target",null, info);
				TrackHelper.trackViewClick(v, trackBuilder, false);
				Map<String, Object> params = new HashMap<String, Object>();
				params.put(ParamType.PARAM_URL.name, actionUrl);
				params.put(ParamType.PARAM_SPM_URL.name , trackBuilder != null ? trackBuilder.getSpm() : null);
				JuNavigator.create(NoticeHelper.this.context).setExtras(BundleUtil.toBundle(params)).navigate(actionUrl);
			}
		};
		
		info.closeListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TrackHelper.trackViewClick(v, buildTrackBuilder("target", "close", info), true);
			}
		};
		// Built from the helper's context field, not the parameter. It is stored so that later
		// click and close tracking can read its page.
		floatView = new BigFloatView(this.context, info);
		LogUtil3.logInfo("NoticeHelper", "show notice bigfloatview");
		floatView.show();
		String currentPageName;
		// The page name comes from the activity when the view's context is one; otherwise the
		// fixed name JuMain is used.
		if (floatView.getContext() instanceof Activity) {
			currentPageName = TrackingManager.PageTrackerHolder.getPageName((Activity) floatView.getContext());
		} else {
			currentPageName = "JuMain";
		}
		TrackBuilder trackBuilder = TrackBuilder.create(currentPageName, UTCtrlParam.FLOAT_VIEW_LOAD)
				.param(ParamType.PARAM_TITLE.name, "target").param(ParamType.PARAM_URL.name, info.actionUrl).params(JTrackParams.getExposeParams(info.trackParams));
		TrackHelper.trackViewClick(floatView, trackBuilder, true);
		return true;
	}

	/**
	 * For activity 42, count 2 and time T this gives 42_2_T, which splits on underscores into the
	 * three parts showNoticeIfAllowed expects.
	 */
	public static String buildNoticeCountValue(long activityId, int actNoticeNum, long lastNoticeTime) {
		return activityId + "_" + actNoticeNum + "_" + lastNoticeTime;
	}

	public static String buildDailyCountValue(long activityId, int actNoticeNumPerDay) {
		return activityId + "_" + actNoticeNumPerDay;
	}

	/**
	 * 释放资源
	 */
	public void release() {
		// Clearing context makes a pending notice response skip display. The business object is
		// dropped, so the next request creates a new one.
		noticeBusiness = null;
		context = null;
	}
	
	/**
	 * Used for the click and close events. It reads floatView when the event fires, so the page
	 * name comes from the most recently shown view. A null info leaves the URL and params null.
	 */
	public TrackBuilder buildTrackBuilder(String title,String action ,BigFloatInfo floatViewInfo) {
		String currentPage;
		if (floatView != null && floatView.getContext() instanceof Activity) {
			currentPage = TrackingManager.PageTrackerHolder.getPageName((Activity) floatView.getContext());
		} else {
			currentPage = "JuMain";
		}
		
		TrackBuilder trackBuilder = TrackBuilder.create(currentPage, UTCtrlParam.FLOAT_VIEW).param(ParamType.PARAM_TITLE.name, title)
				.param(ParamType.PARAM_ACTION.name, action)
				.param(ParamType.PARAM_URL.name, floatViewInfo != null ? floatViewInfo.actionUrl : null)
				.params(floatViewInfo != null ? TrackHelper.updateNextPageProperties2(floatViewInfo.trackParams) : null);
		return trackBuilder;
	}
}
