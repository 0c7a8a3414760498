/*
 * Shows a one-line news ticker with an icon, where two TextViews take turns: one slides up and
 * fades out while the other slides up from below and fades in. initViewByConfig reads the click
 * URL, icon URL and tracking parameters from a config map. setNewsData picks a random starting
 * item and, for more than one item, schedules message 0 on a NewsFrameHandler after TIME_INTERVAL
 * milliseconds. Clicks go through a NewsFrameClickListener. The url field holds the current item's
 * page URL or the configured default. The host relays its lifecycle through onResume, onStop and
 * onDestory.
 */
package com.taobao.ju.android.common.box.extra;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.box.util.MapUtils;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.news.get.NewsItem;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.ju.track.server.JTrackParams;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

public class NewsFrame extends RelativeLayout {

    private static final String BOX_GO_URL = "actionUrl";
    private static final String BOX_TITLE_IMAGE_URL = "titleImageUrl";
    /**
     * Milliseconds before message 0 is delivered.
     */
    private static final int TIME_INTERVAL = 3000;

    public NewsFrame(Context context) {
        super(context);
    }

    public NewsFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private TextView firstText;
    private TextView secondText;
    private JuImageView juImageView;
    /**
     * True while firstText is the visible line; showNext flips it after each swap.
     */
    private boolean mFristTextShowing = true;
    private String mDefaultUrl;
    private JTrackParams mTrackParams;

    /**
     * Child views are looked up here, so the frame must be inflated from a layout containing these
     * ids before initViewByConfig or setNewsData is called.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        firstText = (TextView) findViewById(R.id.jhs_tv_first_item);
        secondText = (TextView) findViewById(R.id.jhs_tv_second_item);
        juImageView = (JuImageView) findViewById(R.id.jhs_iv_icon);
        bindAction();
    }

    private void bindAction() {
        setOnClickListener(new NewsFrameClickListener(this));
    }

    /**
     * Both url and mDefaultUrl start as the configured action URL, so url has a value before any
     * news arrives.
     */
    public void initViewByConfig(Map config) {
        mDefaultUrl = MapUtils.getStringFromMap(config, BOX_GO_URL);
        url = mDefaultUrl;
        String imageUrl = MapUtils.getStringFromMap(config, BOX_TITLE_IMAGE_URL);

        juImageView.setBoxDimen(0, juImageView.getLayoutParams().height);
        // The same default icon is shown while loading and on error.
        juImageView.setDefaultImageId(R.drawable.jhs_today_news_default_icon);
        juImageView.setErrorImageId(R.drawable.jhs_today_news_default_icon);
        juImageView.setImageUrl(imageUrl);

        Map<String, Object> param = MapUtils.getMapFromMap(config, "trackParams");
        mTrackParams = JTrackParams.create(param);
    }


    ArrayList<NewsItem> newsList;
    int mCurrentIndex;
    Handler handler;

    /**
     * The list must not be null. The start index is random, e.g. five items give an index from 0
     * to 4. secondText is parked one height below its place so showNext can slide it in. The timer
     * starts only for two or more items.
     */
    public void setNewsData(ArrayList<NewsItem> list) {
        newsList = list;
        if (newsList.size() > 0) {
            Random mRandom = new Random();
            mCurrentIndex = mRandom.nextInt(newsList.size());
            NewsItem info = newsList.get(mCurrentIndex);
            firstText.setText(info.content);
            ViewCompat.setTranslationY(secondText, secondText.getHeight());
            setUrl(info.juPageUrl);
        }
        if (newsList.size() > 1) {
            initHandler();
        }
    }

    /**
     * 点击时跳转的地址
     */
    String url;

    private void initHandler() {
        if (handler == null) {
            handler = new NewsFrameHandler(this);
        }
        // Clearing pending message 0 first keeps only one scheduled.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, TIME_INTERVAL);
    }

    /**
     * Puts the item at mCurrentIndex into the hidden line and does not change the index itself.
     * Alpha and translation are reset before each 300 ms animation, so every swap starts from the
     * same positions.
     */
    final void showNext() {
        if (mFristTextShowing) {
            ViewCompat.setAlpha(firstText, 1);
            ViewCompat.setTranslationY(firstText, 0);
            ViewCompat.animate(firstText).alpha(0f)
                    .translationY(-firstText.getHeight()).setDuration(300).start();
            secondText.setText(newsList.get(mCurrentIndex).content);
            ViewCompat.setAlpha(secondText, 0);
            ViewCompat.setTranslationY(secondText, secondText.getHeight());
            ViewCompat.animate(secondText).alpha(1f).translationY(0)
                    .setDuration(300).start();
        } else {
            firstText.setText(newsList.get(mCurrentIndex).content);
            ViewCompat.setAlpha(firstText, 0);
            ViewCompat.setTranslationY(firstText, firstText.getHeight());
            ViewCompat.animate(firstText).alpha(1f).translationY(0)
                    .setDuration(300).start();
            ViewCompat.setAlpha(secondText, 1);
            ViewCompat.setTranslationY(secondText, 0);
            ViewCompat.animate(secondText).alpha(0f)
                    .translationY(-secondText.getHeight()).setDuration(300)
                    .start();
        }
        mFristTextShowing = !mFristTextShowing;
    }

    /**
     * Drops the handler and the list; onResume and onStop then do nothing.
     */
    public void onDestory() {
        if (handler != null) {
            handler.removeMessages(0);
            handler = null;
        }
        newsList = null;
    }

    /**
     * Restarts the countdown, removing any pending message first.
     */
    public void onResume() {
        if (handler != null) {
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, TIME_INTERVAL);
        }
    }

    public void onStop() {
        if (handler != null)
            handler.removeMessages(0);
    }

    /**
     * Records a click with the current url and the spm click parameters from the configured track
     * params, and returns the builder.
     */
    final TrackBuilder addUTClickPoint(View v) {
        TrackBuilder trackBuilder = TrackBuilder.make(UTCtrlParam.JRT_BTN_TODAY_NEWS)
                .add(ParamType.PARAM_URL.getName(),url)
                .add(UserTrack.getBoxsysSpmValidParam(UserTrack.updateNextAndGetClickParams(mTrackParams)));

        UserTrack.click(v,trackBuilder,false);
        return  trackBuilder;
    }

    /**
     * A null or empty page URL falls back to the configured default.
     */
    final void setUrl(String juPageUrl) {
        if (!TextUtils.isEmpty(juPageUrl)) {
            url = juPageUrl;
        } else {
            url = mDefaultUrl;
        }
    }
}
