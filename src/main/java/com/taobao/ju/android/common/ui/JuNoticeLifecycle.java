/*
 * Shows a dismissible notice bar on an Activity whose launch URI starts with a notice's uri,
 * taking the notices from the NOTICES misc-data cache. The host drives it through onResume,
 * onPause and onDestroy. Resume subscribes to NOTICES changes and schedules a check one second
 * later. Each check re-reads the cache, picks the first matching notice, and then inserts or
 * updates the bar, or removes it. Time windows are enforced by rescheduling the single pending
 * check on a main-thread Handler for the moment a notice starts or ends, and closing a notice
 * stores its id in shared preferences.
 */
package com.taobao.ju.android.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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
import com.taobao.ju.android.R;
import com.taobao.ju.android.adapters.AliApplicationAdapter;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.ui.JuNoticeManager.Notice;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.SharedPreferencesUtil;
import com.taobao.ju.track.param.JExtParamBuilder;
import com.taobao.ju.track.param.JParamBuilder;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 页面运营通知条
 */
public class JuNoticeLifecycle {

    /**
     * Host activity; it is set to null in onDestroy, and after that every check and view update
     * returns early.
     */
    private Activity mActivity;
    /**
     * The single pending delayed check; postCheckTimer replaces it, so at most one is queued.
     */
    private CheckNoticeInfoRunnable mRunnable;
    /**
     * Bound to the main looper, so checks and view changes run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Forwards any NOTICES change to a full re-check; it is registered only between onResume and
     * onPause.
     */
    private MiscDataChangedListener noticesChangedListener = new MiscDataChangedListener() {
        @Override
        public void onMiscDataChanged(MiscType miscType, MiscData data) {
            JuNoticeLifecycle.this.onMiscDataChanged();
        }
    };

    /**
     * Data string of the launching intent, matched by prefix against each notice's uri. It stays
     * empty without an intent and can be null when the intent has no data; both cases match
     * nothing.
     */
    private String mUri = "";
    public JuNoticeLifecycle(Activity a) {
        mActivity = a;
        Intent intent = mActivity.getIntent();
        if (intent != null) {
            try {
                mUri = intent.getDataString();
            } catch (Exception e) {
                //ignore
            }
        }
    }

    /**
     * Subscribes to NOTICES updates and schedules the first check one second later, replacing any
     * pending one.
     */
    void onResume() {
        MiscDataUtil.registerMiscDataChangedListener(MiscType.NOTICES, noticesChangedListener);
        postCheckTimer(1000);
    }

    /**
     * Only stops listening; an already scheduled check still runs while the activity is paused.
     */
    void onPause() {
        MiscDataUtil.unregisterMiscDataChangedListener(MiscType.NOTICES, noticesChangedListener);
    }

    /**
     * Cancels the pending check and drops the activity reference; later calls then return early.
     */
    void onDestroy() {
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        mActivity = null;
    }

    void onMiscDataChanged() {
        checkNoticeInfo();
    }

    /**
     * Parses the cached NOTICES value as a map, takes its notices array and looks for a notice
     * whose uri is a prefix of mUri. For example, mUri a/b?x=1 matches a notice uri a/b. Parse
     * failures, a missing array or no match all lead to hideNotice.
     */
    public void checkNoticeInfo() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        MiscData data = MiscDataUtil.getCacheData(MiscType.NOTICES,false);
        Map<String, Object> dataMap = null;

        if (data != null && data.dataValue != null){
            try {
                dataMap = MiscDataUtil.parseData(data.dataValue, HashMap.class);
            } catch (Exception e) {
                //ignore
            }
        }

        List<JuNoticeManager.Notice> notices = null;
        if (dataMap != null) {
            Object obj = dataMap.get("notices");
            if (obj != null && obj instanceof JSONArray) {
                notices = parseNotices((JSONArray) obj);
            }
        }

        Notice noticeFine = null;
        if (notices != null) {
            for (Notice notice : notices) {
                // Array order decides: the first prefix match wins, even when a later notice
                // matches more specifically.
                if (!TextUtils.isEmpty(mUri) && notice.uri != null && mUri.startsWith(notice.uri)) {
                    noticeFine = notice;
                    break;
                }
            }
        }

        if (noticeFine != null && shouldShow(noticeFine)) {
            showNotice(noticeFine);
        } else {
            hideNotice();
        }
    }


    /**
     * Returns true only for a notice that has non-empty text, has not been closed, and whose
     * window [start, end) contains the server-synchronised now. Missing or unparseable times
     * default to 0 and Long.MAX_VALUE. It also reschedules the check. With start 1000 and end
     * 5000: now 500 posts a check after 510 ms and returns false; now 2000 posts one after 3010 ms
     * and returns true; now 5000 returns false with no timer. An end that is not after start never
     * shows.
     */
    private boolean shouldShow(Notice noticeFine) {
        boolean result = false;
        String id = noticeFine.getId();
        // The closed flag is keyed by notice id in the SHAR_NOTICES_CLOSE preferences that
        // closeNotice writes.
        SharedPreferences preferences = SharedPreferencesUtil.get(AliApplicationAdapter.getApplication(), "SHAR_NOTICES_CLOSE");
        if (!preferences.getBoolean(id, false) && !TextUtils.isEmpty(noticeFine.notice)) {
            // Times are parsed in the device's default time zone.
            SimpleDateFormat ft = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
            long start = 0, end = Long.MAX_VALUE;
            if (!TextUtils.isEmpty(noticeFine.startTime)) {
                try {
                start = ft.parse(noticeFine.startTime).getTime();
                } catch (Exception e) {
                    //ignore
                }
            }
            if (!TextUtils.isEmpty(noticeFine.endTime)) {
                try {
                    end = ft.parse(noticeFine.endTime).getTime();
                } catch (Exception e) {
                    //ignore
                }
            }

            long now = ServerTimeSynchronizer.getLocalServTime();
            if (end > start) {
                if (now < start) {
                    // The extra 10 ms makes the check land just after the boundary, so it sees the
                    // new state.
                    postCheckTimer(start - now + 10);// 10ms, 多造成一些时间偏移
                    result = false;
                } else if (now < end) {
                    if (now >= end || now < start) {
                        result = false;
                    } else {
                        // An open-ended notice needs no expiry check.
                        if (end != Long.MAX_VALUE) {
                            postCheckTimer(end - now + 10);// 10ms, 多造成一些时间偏移
                        }
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Cancels any pending check before posting a new one after delay milliseconds, so the latest
     * call decides when the next check runs.
     */
    private void postCheckTimer(long delay) {
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            mRunnable = null;
        }
        mRunnable= new CheckNoticeInfoRunnable(this);
        JuLog.d("JuNotice", "postCheckTimer : after [" + delay + "]");
        mHandler.postDelayed(mRunnable, delay);
    }

    /**
     * Removes the bar view from its parent if it is present. Nothing is stored, so a later check
     * can show it again.
     */
    private void hideNotice() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        View content = mActivity.findViewById(R.id.jhs_notice_content);
        if (content != null) {
            ViewParent parent = content.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup)parent).removeView(content);
            }
        }
    }

    /**
     * Stores the notice id as closed so shouldShow rejects that notice from then on, then detaches
     * the given view from its parent. A null view still records the close.
     */
    public void closeNotice(View content, Notice notice) {
        Editor closeNotice = SharedPreferencesUtil.get(AliApplicationAdapter.getApplication(), "SHAR_NOTICES_CLOSE").edit();
        if (closeNotice != null) {
            closeNotice.putBoolean(notice.getId(), true).apply();
        }
        if (content != null) {
            ViewParent parent = content.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup)parent).removeView(content);
            }
        }
    }


    /**
     * Prefers the dedicated jhs_notice_container and falls back to the activity's content root;
     * the container must be a FrameLayout, or nothing is shown. The bar is inflated and the load
     * tracking event fires only on first insertion; later calls only refresh its text and
     * listeners.
     */
    private void showNotice(final Notice notice) {

        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        View container = mActivity.findViewById(R.id.jhs_notice_container);
        boolean shouldModifyMargin  = false;
        if (container != null) {
            shouldModifyMargin = true;
        } else {
            container = mActivity.findViewById(android.R.id.content);
        }

        if (container == null || !(container instanceof FrameLayout)) {
            return;
        }

        View content = container.findViewById(R.id.jhs_notice_content);

        if (content == null) {
            content = LayoutInflater.from(mActivity).inflate(R.layout.jhs_notices, (ViewGroup) container, false);
            ((FrameLayout)container).addView(content);

            // Inside the dedicated container, the inflated layout's top margin is reset to 0.
            if (shouldModifyMargin) {
                FrameLayout.MarginLayoutParams lp = (FrameLayout.MarginLayoutParams) content.getLayoutParams();
                lp.topMargin = 0;
                content.setLayoutParams(lp);
            }
            JExtParamBuilder builder = JExtParamBuilder.make(UTCtrlParam.PAGE_TIPS_LOAD). add(ParamType.PARAM_TITLE.name, notice.notice);
            JuLog.d("track", "click : " + builder);
            JUT.ext(builder);
        }

        if (content != null) {
            View tv = content.findViewById(R.id.jhs_notice_text);
            View close = content.findViewById(R.id.jhs_notice_close);
            if (tv != null && tv instanceof TextView) {
                ((TextView) tv).setText(notice.notice);
            }
            // The close button carries the notice as its tag, and its direct parent is the view
            // that gets removed on click.
            close.setTag(notice);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Notice tag = (Notice) v.getTag();
                    if (tag != null) {
                        ViewParent parent = v.getParent();
                        if (parent != null && parent instanceof View) {
                            closeNotice((View) parent, tag);
                        }
                    }
                }
            });

            final String url = notice.url;
            // Without a url the click listener is cleared, so a reused bar does not keep opening
            // an earlier notice's link.
            if (TextUtils.isEmpty(url)) {
                content.setOnClickListener(null);
            } else {
                final String title = notice.notice;
                content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Tracks the click with the url and notice text, then navigates to the
                        // url.
                        JParamBuilder builder = JParamBuilder.make(UTCtrlParam.PAGE_TIPS_CLICK).add(ParamType.PARAM_URL.name, url).add(ParamType.PARAM_TITLE.name, title);
                        JuLog.d("track", "click : " + builder);
                        JUT.click(v, builder, false);
                        JuNav.from(v.getContext()).toUri(url);
                    }
                });
            }
        }
    }

    /**
     * Copies endTime, startTime, notice, uri and url from each array entry. An exception stops the
     * loop, and the notices parsed before it are still returned.
     */
    private List<JuNoticeManager.Notice> parseNotices(JSONArray json) {

        List<JuNoticeManager.Notice> notices = new ArrayList<JuNoticeManager.Notice>();

        try {
            for (int i = 0; i < json.size(); i++) {
                JuNoticeManager.Notice notice = new JuNoticeManager.Notice();
                JSONObject object = json.getJSONObject(i);

                notice.endTime = object.getString("endTime");
                notice.startTime = object.getString("startTime");
                notice.notice = object.getString("notice");
                notice.uri = object.getString("uri");
                notice.url = object.getString("url");
                notices.add(notice);
            }
        } catch (Exception e) {
          //ignore
        }
        return notices;
    }

    /**
     * Holds its target weakly, so a queued check does not keep the lifecycle object alive; if the
     * target has been collected, run does nothing.
     */
    private static class CheckNoticeInfoRunnable implements Runnable {
        WeakReference<JuNoticeLifecycle> mJuNotice;

        public CheckNoticeInfoRunnable(JuNoticeLifecycle juNotice) {
            mJuNotice = new WeakReference<>(juNotice);
        }

        @Override
        public void run() {
            JuNoticeLifecycle juNotice = mJuNotice.get();
            JuLog.d("JuNotice", "CheckNoticeInfoRunnable : run " + juNotice);
            if (juNotice != null) {
                juNotice.checkNoticeInfo();
            }
        }
    }


}
