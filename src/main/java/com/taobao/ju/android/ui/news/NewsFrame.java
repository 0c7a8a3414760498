/*
 * Rotates through a list of news headlines, showing one at a time by sliding two TextViews past
 * each other every three seconds. initViewByConfig reads a fallback link, a title image and
 * tracking params from a config map. setNewsData picks a random starting item and, when there are
 * at least two, starts a NewsFrameHandler that advances mCurrentIndex, calls showNext and setUrl,
 * and re-queues itself. onResume, onStop and onDestory restart, pause and tear down that loop. A
 * click, handled by NewsFrameClickListener, opens the current url and records the event through
 * addUTClickPoint.
 */
package com.taobao.ju.android.ui.news;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.box.util.BoxDataUtil;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.news.get.NewsItem;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.ImageUrlHelper;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

/**
 * 今日新闻，自动轮播的View
 */
public class NewsFrame extends RelativeLayout{
    /**
     * Key in the config map for the fallback link, used whenever a news item has no link of its
     * own.
     */
    private static final String BOX_GO_URL = "actionUrl";

    /**
     * Key in the config map for the title icon's image address.
     */
    private static final String BOX_TITLE_IMAGE_URL = "titleImageUrl";

    /**
     * Delay in milliseconds between headline changes; NewsFrameHandler repeats the same 3000 as a
     * literal.
     */
    private static final int TIME_INTERVAL = 3000;
    /**
     * Created lazily by initHandler and nulled by onDestory; message code 0 is the only message
     * used to drive the rotation.
     */
    Handler handler;
    
    /** 新闻列表 */
    ArrayList<NewsItem> newsList;
    
    /** 当前显示第几个新闻 */
    int mCurrentIndex;
    
    /**
     * Link opened on click, read directly by NewsFrameClickListener; holds the shown item's link
     * or mDefaultUrl.
     */
    String url;
    private String mDefaultUrl;
    
    /**
     * True while firstText holds the visible headline; showNext flips it after each swap so the
     * two views take turns.
     */
    private boolean mFristTextShowing = true;
    
    /** 打点参数 */
    private JTrackParams mTrackParams;

    public NewsFrame(Context context) {
        super(context);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public NewsFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsFrame(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NewsFrame(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private TextView firstText;

    private TextView secondText;

    private JuImageView juImageView;
    
    
    /**
     * The views looked up here are used by initViewByConfig, setNewsData and showNext, so those
     * must only run after inflation has finished.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        firstText = (TextView) findViewById(R.id.jhs_tv_first_item);
        secondText = (TextView) findViewById(R.id.jhs_tv_second_item);
        
        juImageView = (JuImageView)findViewById(R.id.jhs_iv_icon);
        bindAction();
    }

    private void bindAction() {
        setOnClickListener(new NewsFrameClickListener(this));
    }

    /**
     * Sets the url before any news arrives, so a click before setNewsData still navigates if the
     * map supplied a link.
     */
    public void initViewByConfig(Map boxItemInfo) {
    	
    	mDefaultUrl = BoxDataUtil.getStringFromMap(boxItemInfo, BOX_GO_URL);
        url = mDefaultUrl;

        String imagePath = BoxDataUtil.getStringFromMap(boxItemInfo, BOX_TITLE_IMAGE_URL);

        juImageView.setBoxDimen(0, juImageView.getLayoutParams().height);
        juImageView.setDefaultImageId(R.drawable.jhs_today_news_default_icon);
        juImageView.setErrorImageId(R.drawable.jhs_today_news_default_icon);
        juImageView.setImageUrl(ImageUrlHelper.processUrl(imagePath, ImageUrlHelper.Type.LIST_ITEM_BIG));
        
        
        // The nested "trackParams" map becomes the params that addUTClickPoint advances on each
        // click.
        mTrackParams = JTrackParams.create(BoxDataUtil.getMapFromMap(boxItemInfo, "trackParams"));
    }
    
    
    /**
     * The list must not be null, since size() is called on it; an empty list leaves the text and
     * url as they were. With 5 items the start index is random in 0..4.
     */
    public void setNewsData(ArrayList<NewsItem> newsList) {
        this.newsList = newsList;
        if(this.newsList.size() > 0) {
            mCurrentIndex = new Random().nextInt(this.newsList.size());
            NewsItem item = this.newsList.get(mCurrentIndex);
            firstText.setText(item.content);
            // Cancels any running swap and puts firstText visible at rest with secondText parked
            // one height below, so the next showNext slides secondText in from beneath.
            ViewCompat.animate(firstText).cancel();
            ViewCompat.animate(secondText).cancel();
            ViewCompat.setAlpha(firstText, 1.f);
            ViewCompat.setTranslationY(firstText, 0);
            mFristTextShowing = true;
            ViewCompat.setTranslationY(secondText, secondText.getHeight());
            setUrl(item.juPageUrl);
        }
        // Rotation starts only with two or more items; a single headline stays still.
        if(this.newsList.size() > 1) {
            initHandler();
        }
    }
    
    /**
     * Reuses an existing handler, but each call queues one more delayed message.
     */
    private void initHandler() {
        if (handler == null) {
            handler = new NewsFrameHandler(this);
        }
        handler.sendEmptyMessageDelayed(0, TIME_INTERVAL);
    }

    /**
     * Expects mCurrentIndex to be advanced already: writes the new headline into the hidden view
     * and fades it in from below while the visible view fades out upward, both over 300 ms.
     */
    final void showNext() {
        if (mFristTextShowing) {
            ViewCompat.setAlpha(firstText, 1.f);
            ViewCompat.setTranslationY(firstText, 0);
            ViewCompat.animate(firstText)
                      .alpha(0.f)
                      .translationY(-firstText.getHeight())
                      .setDuration(300)
                      .start();
            secondText.setText(newsList.get(mCurrentIndex).content);
            ViewCompat.setAlpha(secondText, 0.f);
            ViewCompat.setTranslationY(secondText, secondText.getHeight());
            ViewCompat.animate(secondText)
                      .alpha(1.f)
                      .translationY(0)
                      .setDuration(300)
                      .start();
        } else {
            firstText.setText(newsList.get(mCurrentIndex).content);
            ViewCompat.setAlpha(firstText, 0.f);
            ViewCompat.setTranslationY(firstText, firstText.getHeight());
            ViewCompat.animate(firstText)
                      .alpha(1.f)
                      .translationY(0)
                      .setDuration(300)
                      .start();
            ViewCompat.setAlpha(secondText, 1.f);
            ViewCompat.setTranslationY(secondText, 0);
            ViewCompat.animate(secondText)
                      .alpha(0.f)
                      .translationY(-secondText.getHeight())
                      .setDuration(300)
                      .start();
        }
        // Swaps roles so the next call animates the views the other way round.
        mFristTextShowing = !mFristTextShowing;
    }

    /**
     * 页面销毁时，销毁handler
     */
    public void onDestory() {
        // Drops pending rotation messages and the handler; afterwards onResume and onStop do
        // nothing until setNewsData starts a new handler.
        if (handler != null) {
            handler.removeMessages(0);
            handler = null;
        }
        newsList = null;
    }

    public void onResume() {
        if (handler != null) {
            // Removing first keeps a single queued message, so the 3-second countdown restarts
            // from now.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, TIME_INTERVAL);
        }
    }

    public void onStop() {
        if (handler != null) {
            // Pauses rotation; index and url are kept, so onResume continues from the same item.
            handler.removeMessages(0);
        }
    }
    
    final JParamBuilder addUTClickPoint(View view) {

        // Combines the current url with the next click params taken from mTrackParams and marks
        // the event as the preceding spm before sending it.
        JParamBuilder paramBuilder = JParamBuilder.make(UTCtrlParam.JRT_BTN_TODAY_NEWS)
                                                          .add(ParamType.PARAM_URL.getName(), url)
                                                          .add(TrackFacade.updateNextAndGetClickParams(mTrackParams))
                                                          .setAsPreSpm();

        TrackFacade.click(view, paramBuilder);
        
        return paramBuilder;
    }
    
    final void setUrl(String url) {
        // A null or empty item link falls back to mDefaultUrl, which itself may be empty when the
        // config had none.
        if (!TextUtils.isEmpty(url)) {
            this.url = url;
        } else {
            this.url = mDefaultUrl;
        }
        
    }
}
