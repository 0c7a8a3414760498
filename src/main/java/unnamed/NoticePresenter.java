/*
 * Decides, for one activity, whether to overlay a notice banner, and keeps that decision current.
 * A check reads the cached notices data and picks the first notice whose uri is a prefix of the
 * activity's launch data string. It then shows or removes the banner. Checks run one second after
 * start, on each data-change callback, and on main-looper timers that shouldShow arms at a
 * notice's start or end time. Closing a banner records the notice's hash in shared preferences, so
 * shouldShow keeps it hidden afterwards.
 */
package unnamed;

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
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticePresenter {

    /**
     * Holds the presenter weakly so a queued timer does not keep it reachable. If the presenter
     * has been collected, run does nothing.
     */
    static class CheckNoticeTask implements Runnable {
        WeakReference<NoticePresenter> presenter;

        public CheckNoticeTask(NoticePresenter presenter) {
            this.presenter = new WeakReference<NoticePresenter>(presenter);
        }

        @Override
        public void run() {
            NoticePresenter target = presenter.get();
            LogUtil3.logDebug("JuNotice", "CheckNoticeInfoRunnable : run " + target);
            if (target != null) {
                target.checkNotices();
            }
        }
    }

    private Activity activity;
    private CheckNoticeTask checkTask;
    /**
     * Launch intent data string, read once in the constructor. It can be null when the intent
     * carries no data; the isEmpty check in checkNotices treats that like empty, so nothing
     * matches.
     */
    private String intentData;
    /**
     * Bound to the main looper, so timed checks and the view changes they make run on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Any notices-data update reruns the whole check immediately, without waiting for a timer.
     */
    private MiscDataCallback listener = new MiscDataCallback() {
        @Override
        public void onMiscData(MiscType type, MiscData data) {
            onDataChanged();
        }
    };

    public NoticePresenter(Activity activity) {
        this.activity = activity;
        intentData = "";
        Intent intent = this.activity.getIntent();
        if (intent != null) {
            try {
                // A failure here leaves intentData as the empty string set above.
                intentData = intent.getDataString();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Reads endTime, startTime, notice (into text), uri and url from each element; a missing key
     * gives null. An exception at any element stops the loop and returns the notices parsed so
     * far, so a broken array yields a partial or empty list rather than an error.
     */
    private List<NoticeLifecycle.Notice> parseNotices(JSONArray objects) {
        List<NoticeLifecycle.Notice> notices = new ArrayList<NoticeLifecycle.Notice>();
        try {
            for (int index = 0; index < objects.size(); index++) {
                NoticeLifecycle.Notice notice = new NoticeLifecycle.Notice();
                JSONObject object = objects.getJSONObject(index);
                notice.endTime = object.getString("endTime");
                notice.startTime = object.getString("startTime");
                notice.text = object.getString("notice");
                notice.uri = object.getString("uri");
                notice.url = object.getString("url");
                notices.add(notice);
            }
        } catch (Exception e) {
        }
        return notices;
    }

    /**
     * Listens for notices updates and schedules the first check one second later, replacing any
     * check still pending.
     */
    void start() {
        MiscDataUtils.addListener(MiscType.NOTICES, listener);
        scheduleCheck(1000);
    }

    /**
     * Only stops listening. A timer already scheduled stays in place; cancelCheck clears it, and
     * the lifecycle calls that only on destroy.
     */
    void stop() {
        MiscDataUtils.removeListener(MiscType.NOTICES, listener);
    }

    void cancelCheck() {
        if (checkTask != null) {
            handler.removeCallbacks(checkTask);
        }
    }

    void onDataChanged() {
        checkNotices();
    }

    /**
     * Returns early for a finishing activity. Missing data, unparsable JSON, or a notices value
     * that is not a JSONArray each leave notices null, and that path removes the banner.
     */
    public void checkNotices() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        MiscData data = MiscDataUtils.fetchMiscData(MiscType.NOTICES, false);
        Map<String, Object> map = null;
        if (data != null && data.dataValue != null) {
            try {
                map = MiscDataUtils.parseJson(data.dataValue, HashMap.class);
            } catch (Exception e) {
            }
        }
        List<NoticeLifecycle.Notice> notices = null;
        if (map != null) {
            Object objects = map.get("notices");
            if (objects != null && objects instanceof JSONArray) {
                JSONArray array = (JSONArray) objects;
                notices = parseNotices(array);
            }
        }
        NoticeLifecycle.Notice match = null;
        if (notices != null) {
            for (NoticeLifecycle.Notice notice : notices) {
                // First match wins, in array order. Matching is a plain prefix test: a notice with
                // uri a/b matches data a/b?x=1, and an empty uri matches any non-empty data.
                if (!TextUtils.isEmpty(intentData)) {
                    if (notice.uri != null && intentData.startsWith(notice.uri)) {
                        match = notice;
                        break;
                    }
                }
            }
        }
        if (match != null && shouldShow(match)) {
            showNotice(match);
        } else {
            removeNoticeView();
        }
    }

    /**
     * Hides a notice whose hash is marked closed or whose text is empty. Otherwise the notice's
     * yyyy-MM-dd HH:mm:ss window is compared with the server-synchronized clock. A missing or
     * unparsable start counts as 0 and a missing or unparsable end as Long.MAX_VALUE, so either
     * bound can be left open.
     */
    private boolean shouldShow(NoticeLifecycle.Notice notice) {
        boolean ret;
        String hash = notice.computeHash();
        SharedPreferences shar = PreferenceUtil.getPreferences(ApplicationHolder.getApplication(), "SHAR_NOTICES_CLOSE");
        boolean closed = shar.getBoolean(hash, false);
        if (closed) {
            ret = false;
        } else if (TextUtils.isEmpty(notice.text)) {
            ret = false;
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long start = 0;
            if (!TextUtils.isEmpty(notice.startTime)) {
                try {
                    Date date = sdf.parse(notice.startTime);
                    start = date.getTime();
                } catch (Exception e) {
                }
            }
            long end = Long.MAX_VALUE;
            if (!TextUtils.isEmpty(notice.endTime)) {
                try {
                    Date date = sdf.parse(notice.endTime);
                    end = date.getTime();
                } catch (Exception e) {
                }
            }
            // Example with start 1000 and end 5000. At 500 a recheck is scheduled in 510 ms and
            // false is returned. At 3000 a recheck is scheduled in 2010 ms and true is returned,
            // so the banner is removed just after the end. At 5000 or later the result is false.
            // The extra 10 ms makes each recheck land past the boundary.
            long local = ServerTimeSynchronizer.currentServerTime();
            if (end <= start) {
                ret = false;
            } else if (local < start) {
                scheduleCheck(start - local + 10);
                ret = false;
            } else if (local >= end) {
                ret = false;
            } else if (local < end && local >= start) {
                // Open-ended notices need no end timer.
                if (end != Long.MAX_VALUE) {
                    scheduleCheck(end - local + 10);
                }
                ret = true;
            } else {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Keeps at most one pending check per presenter. Any earlier task is removed before the new
     * one is posted, so the latest call wins, including over the one-second start check.
     */
    private void scheduleCheck(long time) {
        if (checkTask != null) {
            handler.removeCallbacks(checkTask);
            checkTask = null;
        }
        checkTask = new CheckNoticeTask(this);
        LogUtil3.logDebug("JuNotice", "postCheckTimer : after [" + time + "]");
        handler.postDelayed(checkTask, time);
    }

    /**
     * Detaches the banner found by its content id from the ViewGroup that holds it. Nothing
     * happens if the banner is not in the hierarchy.
     */
    private void removeNoticeView() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View content = activity.findViewById(R2.Id.jhs_notice_content);
        if (content != null) {
            ViewParent parent = content.getParent();
            if (parent != null) {
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(content);
                }
            }
        }
    }

    /**
     * Persists the closed flag under the notice's hash before detaching the view. Later checks
     * therefore keep this notice hidden, even after a restart, for as long as its fields stay the
     * same. apply writes to disk asynchronously.
     */
    public void closeNotice(View notices, NoticeLifecycle.Notice notice) {
        SharedPreferences shar = PreferenceUtil.getPreferences(ApplicationHolder.getApplication(), "SHAR_NOTICES_CLOSE");
        SharedPreferences.Editor edit = shar.edit();
        if (edit != null) {
            edit.putBoolean(notice.computeHash(), true).apply();
        }
        if (notices != null) {
            ViewParent parent = notices.getParent();
            if (parent != null) {
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(notices);
                }
            }
        }
    }

    /**
     * Prefers a host with the notice container id and otherwise falls back to the activity's
     * content view. Either way the host must be a FrameLayout, or nothing is shown.
     */
    private void showNotice(NoticeLifecycle.Notice match) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        boolean useDefaultMargin;
        View content = activity.findViewById(R2.Id.jhs_notice_container);
        if (content != null) {
            useDefaultMargin = false;
        } else {
            content = activity.findViewById(android.R.id.content);
            useDefaultMargin = true;
        }
        if (content != null) {
            if (content instanceof FrameLayout) {
                View notice = content.findViewById(R2.Id.jhs_notice_content);
                // The banner is inflated only once per host. Later checks reuse it and just
                // refresh its text and listeners, so the load event below is tracked once per
                // inflation.
                if (notice == null) {
                    notice = LayoutInflater.from(activity).inflate(R2.Layout.jhs_notices, (ViewGroup) content, false);
                    ((FrameLayout) content).addView(notice);
                    // Inside a dedicated container the inflated layout's top margin is zeroed;
                    // over the content view it is kept as inflated.
                    if (!useDefaultMargin) {
                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) notice.getLayoutParams();
                        lp.topMargin = 0;
                        notice.setLayoutParams(lp);
                    }
                    EventTrackBuilder builder = EventTrackBuilder.make(UTCtrlParam.PAGE_TIPS_LOAD)
                            .put(ParamType.PARAM_TITLE.name, match.text);
                    LogUtil3.logDebug("track", "click : " + builder);
                    TrackHelper.trackExt(builder);
                }
                if (notice != null) {
                    View text = notice.findViewById(R2.Id.jhs_notice_text);
                    View close = notice.findViewById(R2.Id.jhs_notice_close);
                    if (text != null && text instanceof TextView) {
                        ((TextView) text).setText(match.text);
                    }
                    // The notice travels on the close button's tag, so the listener closes
                    // whichever notice was set last. The button's direct parent is the view that
                    // gets removed.
                    close.setTag(match);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NoticeLifecycle.Notice notice = (NoticeLifecycle.Notice) v.getTag();
                            if (notice != null) {
                                ViewParent parent = v.getParent();
                                if (parent != null) {
                                    if (parent instanceof View) {
                                        closeNotice((View) parent, notice);
                                    }
                                }
                            }
                        }
                    });
                    String url = match.url;
                    // An empty url clears any click listener left by a previous notice on the
                    // reused view.
                    if (TextUtils.isEmpty(url)) {
                        notice.setOnClickListener(null);
                    } else {
                        final String notice1 = match.text;
                        notice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tracked with autoSpm false, so the url and title also become
                                // next-page properties before navigation starts.
                                TrackBuilder openH5 = TrackBuilder.make(UTCtrlParam.PAGE_TIPS_CLICK)
                                        .put(ParamType.PARAM_URL.name, url)
                                        .put(ParamType.PARAM_TITLE.name, notice1);
                                LogUtil3.logDebug("track", "click : " + openH5);
                                TrackHelper.trackViewClick(v, openH5, false);
                                JuNavigator.create(v.getContext()).navigate(url);
                            }
                        });
                    }
                }
            }
        }
    }

}
