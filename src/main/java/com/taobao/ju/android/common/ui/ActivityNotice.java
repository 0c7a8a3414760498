/*
 * Shows, refreshes and hides a dismissible notice bar for one activity. Notices cached under
 * MiscType.NOTICES are parsed, and the first one whose uri is a prefix of the activity's launch
 * data string is picked. shouldShow then checks the stored closed flag, empty text and the
 * start/end window against server time. A notice that passes is inflated into a notice container
 * or the root content FrameLayout; otherwise any existing bar is removed. Checks run on
 * data-change events and on a single main-thread timer that is re-posted at the next window
 * boundary, and release cancels that timer and drops the activity.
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
import com.taobao.ju.android.R;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.MiscDataUtils;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.ui.NoticeManager.Notice;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.android.sdk.util.PreferenceUtil;
import com.taobao.ju.track.param.TrackEvent;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityNotice {

    /**
     * The pending timer. postCheckTimer replaces it so only one check is queued, and release
     * cancels it.
     */
    private CheckNoticeRunnable checkRunnable;
    /**
     * Main-looper handler, so timed checks touch views on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private MiscDataChangedListener dataListener = new NoticeDataListener(this);

    private Activity activity;
    /**
     * Launch intent data string; when it is empty, no notice can match.
     */
    private String dataString = "";

    public ActivityNotice(Activity activity) {
        this.activity = activity;
        Intent intent = this.activity.getIntent();
        if (intent != null) {
            try {
                // getDataString can return null; checkNoticeInfo tests the value with
                // TextUtils.isEmpty.
                dataString = intent.getDataString();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Called on resume: listens for notice data changes and runs the first check after one second.
     */
    void startNoticeCheck() {
        MiscDataUtils.registerMiscDataChangedListener(MiscType.NOTICES,
                dataListener);
        postCheckTimer(1000);
    }

    /**
     * Called on pause. It only detaches the listener; a timer already posted still fires.
     */
    void stopNoticeCheck() {
        MiscDataUtils.unregisterMiscDataChangedListener(MiscType.NOTICES,
                dataListener);
    }

    /**
     * Called on destroy. With activity set to null, later checks and view calls return early.
     */
    void release() {
        if (checkRunnable != null) {
            handler.removeCallbacks(checkRunnable);
        }
        activity = null;
    }

    void onNoticeDataChanged() {
        checkNoticeInfo();
    }

    /**
     * 检查公告
     */
    public void checkNoticeInfo() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A null cache entry, a null value or a swallowed parse failure leaves data null, which
        // ends in removeNoticeView.
        MiscData md = MiscDataUtils.getCacheData(MiscType.NOTICES, false);
        Map<String, Object> data = null;
        if (md != null && md.dataValue != null) {
            try {
                data = MiscDataUtils.parseData(md.dataValue, HashMap.class);
            } catch (Exception ex) {
            }
        }
        List<Notice> notices = null;
        if (data != null) {

            Object noticesData = data.get("notices");
            // Only a JSONArray under "notices" is parsed; any other type is ignored.
            if (noticesData != null && noticesData instanceof JSONArray) {
                notices = parseNotices((JSONArray) noticesData);
            }
        }
        Notice notice = null;
        do {
            if (notices == null) {
                break;
            }
            for (Notice tmpNotice : notices) {
                if (!TextUtils.isEmpty(dataString) && tmpNotice.uri != null
                        && dataString.startsWith(tmpNotice.uri)) {
                    notice = tmpNotice;
                    break;
                }
            }
        } while (false);

        // With no match, or when the match must not show, any bar already added is removed.
        if (notice != null && shouldShow(notice)) {
            showNotice(notice);
        } else {
            removeNoticeView();
        }
    }

    /**
     * 判断是否应显示
     *
     * @param notice
     * @return
     */
    private boolean shouldShow(NoticeManager.Notice notice) {
        // Closed flags are stored per notice id in SHAR_NOTICES_CLOSE. Changing any notice field
        // gives a new id, so the notice shows again.
        String key = notice.getId();
        boolean isClose = PreferenceUtil
                .get(AppHolder.getApplication(), "SHAR_NOTICES_CLOSE")
                .getBoolean(key, false);
        if (isClose) {
            return false;
        }
        if (TextUtils.isEmpty(notice.notice)) {
            return false;
        }
        // Times are parsed as yyyy-MM-dd HH:mm:ss in the default time zone. An empty or unparsable
        // value leaves the open bound at 0 or Long.MAX_VALUE.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long startTime = 0;
        long endTime = Long.MAX_VALUE;
        if (!TextUtils.isEmpty(notice.startTime)) {
            try {
                startTime = format.parse(notice.startTime).getTime();
            } catch (Exception ex) {
            }
        }
        if (!TextUtils.isEmpty(notice.endTime)) {
            try {
                endTime = format.parse(notice.endTime).getTime();
            } catch (Exception ex) {
            }
        }
        long now = ServerTimeSynchronizer.getLocalServTime();
        // An empty or reversed window, such as end equal to start, never shows.
        if (endTime <= startTime) {
            return false;
        }
        // Before the start, a check is re-posted for 10 ms past the start: with now=1000 and
        // start=5000 it runs after 4010 ms.
        if (now < startTime) {
            long after = startTime - now + 10;
            postCheckTimer(after);
            return false;
        } else if (now >= endTime) {
            return false;
        } else if (now < endTime && now >= startTime) {
            if (endTime != Long.MAX_VALUE) {
                postCheckTimer(endTime - now + 10);
            }
            return true;
        }
        return true;

    }

    /**
     * Cancels the previous runnable before posting, so the latest call decides the next check
     * time.
     */
    private void postCheckTimer(long after) {
        if (checkRunnable != null) {
            handler.removeCallbacks(checkRunnable);
            checkRunnable = null;
        }
        checkRunnable = new CheckNoticeRunnable(this);
        LogUtil.debug("JuNotice", "postCheckTimer : after [" + after + "]");
        handler.postDelayed(checkRunnable, after);
    }

    /**
     * 隐藏公告
     */
    private void removeNoticeView() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Detaches the bar found by id from its parent; nothing happens when no bar was added.
        View noticeContent = activity
                .findViewById(R.id.jhs_notice_content);
        if (noticeContent != null) {
            ViewParent parent = noticeContent.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(noticeContent);
            }
        }
    }

    /**
     * 关闭公告
     *
     * @param noticeContent
     * @param notice
     */
    final void closeNotice(View noticeContent, Notice notice) {
        // Stores the closed flag first, so later checks on any activity skip this notice, then
        // removes the bar.
        SharedPreferences.Editor editor = PreferenceUtil.get(
                AppHolder.getApplication(), "SHAR_NOTICES_CLOSE")
                .edit();
        if (editor != null) {
            editor.putBoolean(notice.getId(), true).apply();
        }
        if (noticeContent != null) {
            ViewParent parent = noticeContent.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(noticeContent);
            }
        }
    }

    /**
     * 显示公告
     *
     * @param notice
     */
    private void showNotice(Notice notice) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        boolean isFull = false;
        // Prefers a page-provided jhs_notice_container; otherwise it uses the window content view
        // and marks isFull.
        View content = activity
                .findViewById(R.id.jhs_notice_container);
        if (content == null) {
            content = activity.findViewById(android.R.id.content);
            isFull = true;
        }
        // Only a FrameLayout container is used; any other container shows nothing.
        if (content != null && content instanceof FrameLayout) {
            View noticeContent = content
                    .findViewById(R.id.jhs_notice_content);
            // The bar is inflated and its load event tracked only when the container has none yet.
            // Later calls just refresh the text and listeners.
            if (noticeContent == null) {
                noticeContent = LayoutInflater.from(activity).inflate(
                        R.layout.jhs_notices, (ViewGroup) content,
                        false);
                ((FrameLayout) content).addView(noticeContent);
                // Inside a custom container the layout's top margin is reset to 0; the full-window
                // case keeps the inflated margin.
                if (!isFull) {
                    FrameLayout.MarginLayoutParams margin = (FrameLayout.MarginLayoutParams) noticeContent
                            .getLayoutParams();
                    margin.topMargin = 0;

                    noticeContent.setLayoutParams(margin);
                }
                TrackEvent event = TrackEvent.make(UTCtrlParam.PAGE_TIPS_LOAD)
                        .add(ParamType.PARAM_TITLE.getName(), notice.notice);
                LogUtil.debug("track", "click : " + event);
                UserTrack.ext(event);
            }
            if (noticeContent != null) {
                View txtView = noticeContent
                        .findViewById(R.id.jhs_notice_text);
                View closeView = noticeContent
                        .findViewById(R.id.jhs_notice_close);
                if (txtView != null && txtView instanceof TextView) {
                    ((TextView) txtView).setText(notice.notice);
                }
                // The close view carries the notice in its tag for NoticeCloseClickListener, which
                // closes the close view's parent.
                closeView.setTag(notice);
                closeView.setOnClickListener(new NoticeCloseClickListener(this));
                String url = notice.url;
                // With no url, any earlier listener is cleared so the bar is not clickable.
                if (TextUtils.isEmpty(url)) {
                    noticeContent.setOnClickListener(null);
                } else {
                    String text = notice.notice;
                    noticeContent.setOnClickListener(new NoticeClickListener(this, url, text));
                }
            }
        }

    }

    /**
     * 解析公告数据
     *
     * @param notices
     * @return
     */
    private List<NoticeManager.Notice> parseNotices(JSONArray notices) {
        // getString gives null for a missing key. An exception stops the loop but keeps the
        // notices already read.
        List<Notice> nList = new ArrayList<NoticeManager.Notice>();
        try {
            for (int i = 0; i < notices.size(); i++) {
                Notice n = new NoticeManager.Notice();
                JSONObject j = notices.getJSONObject(i);
                n.endTime = j.getString("endTime");
                n.startTime = j.getString("startTime");
                n.notice = j.getString("notice");
                n.uri = j.getString("uri");
                n.url = j.getString("url");
                nList.add(n);
            }
        } catch (Exception ex) {
        }
        return nList;

    }

    /**
     * Holds the host weakly so a queued timer does not keep a destroyed page's notice object
     * reachable.
     */
    private static class CheckNoticeRunnable implements Runnable {

        WeakReference<ActivityNotice> ref;

        public CheckNoticeRunnable(ActivityNotice an) {
            this.ref = new WeakReference<ActivityNotice>(an);
        }

        @Override
        public void run() {
            // When the host has been collected, the run does nothing.
            ActivityNotice activityNotice = ref.get();
            LogUtil.debug("JuNotice", "CheckNoticeInfoRunnable : run " + activityNotice);
            if (activityNotice != null) {
                activityNotice.checkNoticeInfo();
            }
        }
    }
}
