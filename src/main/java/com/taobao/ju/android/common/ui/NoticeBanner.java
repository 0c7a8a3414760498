/*
 * Shows a dismissible notice strip in one activity when cached NOTICES misc data holds a notice
 * whose uri is a prefix of the activity's launch intent data. The notice must also fall inside its
 * start/end window and must not have been closed by the user. registerListeners subscribes to
 * NOTICES changes and schedules a first check. Each check (checkNoticeInfo) parses the cache,
 * picks the matching notice, decides visibility and then inserts, updates or removes the banner
 * view. Deciding visibility may post a timed recheck for the moment the window opens or closes.
 * Checks run on the main looper, and detach cancels the pending one and drops the activity so
 * later checks do nothing.
 */
package com.taobao.ju.android.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.ui.NoticeRegistry.Notice;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.PrefsUtil;
import com.taobao.ju.track.param.ClickTrackBuilder;
import com.taobao.ju.track.builder.TrackBuilder;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NoticeBanner{
    /**
     * Bound to the main looper so that delayed checks run on the UI thread and can modify views.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * At most one check is pending; scheduleCheck cancels and replaces it.
     */
    private CheckNoticeRunnable checkRunnable;
    /**
     * Set to null by detach. Every view-touching method checks it and isFinishing before use.
     */
    private Activity activity;

    /**
     * Any NOTICES change triggers a full re-check; the passed type and data are ignored and the
     * cache is read again.
     */
    private MiscDataChangedListener listener = new MiscDataChangedListener() {
        @Override
        public void onMiscDataChanged(MiscType miscType, MiscData miscData) {
            onDataChanged();
        }
    };

    /**
     * A null or empty value here means no notice can ever match.
     */
    private String intentDataUri = "";

    /**
     * The intent data is captured once, at construction, so a later change of the activity's
     * intent is not seen.
     */
    public NoticeBanner(Activity activty){
        this.activity = activty;
        Intent intent = this.activity.getIntent();
        if(intent != null){
            try{
                // Any exception is swallowed and the empty default is kept.
                intentDataUri = intent.getDataString();
            }catch (Exception e){

            }
        }
    }

    /**
     * Called on activity resume by NoticeRegistry. The first check runs 1000 ms later rather than
     * immediately, and any check already pending is replaced.
     */
    void registerListeners(){
        MiscDataUtil.registerMiscDataChangedListener(MiscType.NOTICES, listener);
        scheduleCheck(1000L);
    }

    /**
     * Stops change callbacks only. A timer check already posted stays pending; only detach cancels
     * it.
     */
    void unregisterListeners(){
        MiscDataUtil.unregisterMiscDataChangedListener(MiscType.NOTICES, listener);
    }

    /**
     * After this call, checkNoticeInfo, hideNotice and showNotice all return without doing
     * anything.
     */
    void detach(){
        if(checkRunnable != null){
            handler.removeCallbacks(checkRunnable);
        }
        activity = null;
    }

    void onDataChanged(){
        checkNoticeInfo();
    }

    public void checkNoticeInfo() {
        if(activity != null && !activity.isFinishing()) {
            // If the cache is missing or fails to parse, map stays null, no notice matches and the
            // banner is hidden.
            MiscData miscData = MiscDataUtil.getCacheData(MiscType.NOTICES, false);
            Map map = null;
            if (miscData != null && miscData.dataValue != null) {
                try {
                    map = MiscDataUtil.parseData(miscData.dataValue, HashMap.class);
                } catch (Exception e) {

                }
            }


            Notice notice = null;
            List<Notice> notices = null;
            Object noticesObj = null;
            // Only a "notices" entry that fastjson produced as a JSONArray is used; any other
            // shape yields no notices.
            if (map != null && (noticesObj = map.get("notices")) != null && noticesObj instanceof JSONArray) {
                notices = parseNotices((JSONArray) noticesObj);
            }

            // pick the first notice whose uri prefixes the opening intent's data uri
            if (notices != null) {
                for (Notice notice1 : notices) {
                    if (!TextUtils.isEmpty(intentDataUri) && notice1.uri != null && intentDataUri.startsWith(notice1.uri)) {
                        notice = notice1;
                        break;
                    }
                }
            }

            // With no match, or a match that isNoticeVisible rejects, any existing banner is
            // removed.
            if (notice == null || !isNoticeVisible(notice)) {
                hideNotice();
            } else {
                showNotice(notice);
            }
        }
    }

    /**
     * 不显示的情况:
     * 1.用户手动关闭
     * 2.通知内容为空
     * 3.时间不在下发的区间之内
     */
    private boolean isNoticeVisible(Notice notice) {
        // Besides deciding visibility, this may schedule a recheck for when the notice's time
        // window opens or closes.
        boolean show = false;
        String id = notice.getId();
        // The closed flag is keyed by the notice's id hash. Changing any field of a notice gives a
        // new id, so the edited notice can appear again.
        boolean isClose = PrefsUtil.get(AppHolder.getApplication(), "SHAR_NOTICES_CLOSE").getBoolean(id, false);
        if (!isClose) {
            if (TextUtils.isEmpty(notice.notice)) {
                return false;
            }

            // These defaults make an empty or unparsable start or end time leave that side of the
            // window open.
            long start = 0L, end = Long.MAX_VALUE;
            // Times are parsed in the device's default time zone and compared against the
            // synchronized server time below.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            if (!TextUtils.isEmpty(notice.startTime)) {
                try {
                    start = format.parse(notice.startTime).getTime();
                } catch (Exception e) {

                }
            }
            if (!TextUtils.isEmpty(notice.endTime)) {
                try {
                    end = format.parse(notice.endTime).getTime();
                } catch (Exception e) {

                }
            }

            long currServerTime = ServerTimeSynchronizer.getLocalServTime();

            // An inverted or zero-length window is never shown and schedules no recheck. For
            // example, start 10:00 and end 09:00 hides the banner.
            if (end <= start) {
                show = false;
            } else {
                if (currServerTime < start) {
                    show = false;
                    // The extra 10 ms makes the recheck land just past the start boundary. For
                    // example, a start 5000 ms away gives a check in 5010 ms, which then shows the
                    // notice.
                    scheduleCheck(start - currServerTime + 10L);
                } else {
                    if (currServerTime >= end) {
                        // At or after the end time the notice is hidden and no further check is
                        // scheduled.
                        show = false;
                    } else if (currServerTime < end && currServerTime >= start) {
                        show = true;
                        // With no end time, nothing ever needs to hide the banner, so no timer is
                        // set.
                        if (end != Long.MAX_VALUE) {
                            scheduleCheck(end - currServerTime + 10L);
                        }
                    } else {
                        show = true;
                    }
                }
            }
        }

        return show;
    }

    /**
     * Cancels the previous runnable before posting a new one, so repeated calls leave exactly one
     * pending check.
     */
    private void scheduleCheck(long after) {
        if (checkRunnable != null) {
            handler.removeCallbacks(checkRunnable);
            checkRunnable = null;
        }

        checkRunnable = new CheckNoticeRunnable(this);
        Logger.d("JuNotice", "postCheckTimer : after [" + after + "]");
        handler.postDelayed(checkRunnable, after);
    }

    /**
     * Holds the banner weakly, so a posted check does not keep the banner alive. If the banner has
     * been collected, run does nothing.
     */
    private static class CheckNoticeRunnable implements Runnable {
        WeakReference<NoticeBanner> noticeRef;

        public CheckNoticeRunnable(NoticeBanner notice) {
            this.noticeRef = new WeakReference<NoticeBanner>(notice);
        }

        @Override
        public void run() {
            NoticeBanner notice = noticeRef.get();
            Logger.d("JuNotice", "CheckNoticeInfoRunnable : run " + notice);
            if (notice != null) {
                notice.checkNoticeInfo();
            }
        }
    }

    /**
     * Looks up the banner view anywhere in the activity and removes it from whatever parent it
     * has.
     */
    private void hideNotice() {
        if(activity != null && !activity.isFinishing()){
            View noticeContent = activity.findViewById(R.id.jhs_notice_content);
            if (noticeContent != null) {
                ViewParent parent = noticeContent.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(noticeContent);
                }
            }
        }
    }

    /**
     * Persists the closed flag asynchronously with apply. Every later check for this notice id is
     * then hidden, across launches.
     */
    private void closeNotice(View sender, Notice notice) {
        SharedPreferences sharedPreferences = PrefsUtil.get(AppHolder.getApplication(), "SHAR_NOTICES_CLOSE");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (editor != null) {
            editor.putBoolean(notice.getId(), true).apply();
        }

        // Removes only the view it is given, which the click handler supplies as the close
        // button's parent.
        if (sender != null) {
            ViewParent parent = sender.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(sender);
            }
        }
    }

    private void showNotice(final Notice notice) {
        if (activity != null && !activity.isFinishing()) {
            // A layout may provide its own jhs_notice_container; otherwise the window content root
            // is used. Either way the banner is added only when the container is a FrameLayout.
            View container = activity.findViewById(R.id.jhs_notice_container);
            boolean isContainerCustom = true;
            if (container == null) {
                container = activity.findViewById(android.R.id.content);
                isContainerCustom = false;
            }
            if (container != null && container instanceof FrameLayout) {
                View noticeContent = container.findViewById(R.id.jhs_notice_content);
                //添加
                if (noticeContent == null) {
                    // Inflated against the container without attaching, so FrameLayout layout
                    // params are created, and then added explicitly.
                    noticeContent = LayoutInflater.from(activity).inflate(R.layout.jhs_notices, (ViewGroup) container, false);
                    ((FrameLayout) container).addView(noticeContent);

                    // Only a custom container drops the layout's top margin; the content-root
                    // fallback keeps it.
                    if (isContainerCustom) {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) noticeContent.getLayoutParams();
                        layoutParams.topMargin = 0;
                        noticeContent.setLayoutParams(layoutParams);
                    }

                    // The load event is logged only when the view is first inserted, so repeated
                    // checks do not log it again.
                    TrackBuilder trackBuilder = TrackBuilder.make(UTCtrlParam.PAGE_TIPS_LOAD).add(ParamType.PARAM_TITLE.getName(), notice.notice);
                    Logger.d("track", "click : " + trackBuilder);
                    JuUserTrack.ext(trackBuilder);
                }

                // Each check rebinds the text and the listeners, so the existing view reflects
                // whichever notice matched most recently.
                if (noticeContent != null) {
                    //初始化数据
                    View noticeText = noticeContent.findViewById(R.id.jhs_notice_text);
                    View noticeClose = noticeContent.findViewById(R.id.jhs_notice_close);
                    if (noticeText != null && noticeText instanceof TextView) {
                        ((TextView) noticeText).setText(notice.notice);
                    }
                    // The tag carries the notice, so the close handler persists the id of the
                    // notice bound by the latest check.
                    noticeClose.setTag(notice);
                    noticeClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Notice notice = (Notice) v.getTag();
                            if (notice != null) {
                                ViewParent parent = v.getParent();
                                if (parent != null && parent instanceof View) {
                                    // Passes the close button's parent view to closeNotice, which
                                    // removes that view.
                                    closeNotice((View) parent, notice);
                                }
                            }
                        }
                    });
                    final String url = notice.url;
                    // An empty url clears any earlier click listener, so the banner stops
                    // navigating when the new notice has no link.
                    if (TextUtils.isEmpty(url)) {
                        noticeContent.setOnClickListener(null);
                    } else {
                        final String notice_text = notice.notice;
                        noticeContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClickTrackBuilder trackBuilder = ClickTrackBuilder.make(UTCtrlParam.PAGE_TIPS_CLICK).add(ParamType.PARAM_URL.getName(), url).add(ParamType.PARAM_TITLE.getName(), notice_text);
                                Logger.d("track", "click : " + trackBuilder);
                                JuUserTrack.click(v, trackBuilder, false);
                                // Records the click event, then navigates with the url captured
                                // when the listener was bound.
                                JuNavigator.from(v.getContext()).toUri(url);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Each element is read as an object, and missing keys become null fields. An exception partway
     * through returns the notices already parsed, so a bad third element still leaves the first
     * two.
     */
    private List<Notice> parseNotices(JSONArray noticesObj) {
        List<Notice> notices = new ArrayList<Notice>();
        try{
            for (int i = 0; i < noticesObj.size(); i++) {
                Notice notice = new NoticeRegistry.Notice();
                JSONObject item = noticesObj.getJSONObject(i);
                notice.endTime = item.getString("endTime");
                notice.startTime = item.getString("startTime");
                notice.notice = item.getString("notice");
                notice.uri = item.getString("uri");
                notice.url = item.getString("url");
                notices.add(notice);
            }
        }catch (Exception e){

        }
        return notices;
    }

}
