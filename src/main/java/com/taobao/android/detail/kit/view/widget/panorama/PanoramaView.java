/*
 * Shows a panorama image in a DivaView, stacked with a placeholder image, a one-time guide hint,
 * and a row holding a rotate icon and a count label, and counts how many times the user swings the
 * view. setPanoramaUrl checks the config key and the native feature, then loads the image through
 * PanoramaPicCache. The DivaView reports back through the GECallback methods, which show or hide
 * the placeholder, icon and guide and forward the result to the PanoramaCallback. When counting is
 * on, a successful load registers for motion events, and onMotionDetected raises increaseCount;
 * onStop or an incoming event sends that count to the server. The server's starting count,
 * requested by getCurrentRotateCountNumberFromServer, fills initialCount, and the label shows the
 * sum of the two.
 */
package com.taobao.android.detail.kit.view.widget.panorama;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.utils.ImageLoaders;
import com.taobao.android.detail.kit.view.widget.panorama.cache.PanoramaPicCache;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.DetailResult;
import com.taobao.android.detail.sdk.event.result.ResetEvent;
import com.taobao.android.detail.sdk.model.network.panorama.GetRotateCountNumModel;
import com.taobao.android.detail.sdk.model.network.panorama.IncreaseRotateCountNumModel;
import com.taobao.android.detail.sdk.request.panorama.GetRotateCountNumClient;
import com.taobao.android.detail.sdk.request.panorama.IncreaseRotateCountNumClient;
import com.taobao.android.detail.sdk.request.panorama.IncreaseRotateCountParams;
import com.taobao.android.detail.sdk.request.panorama.RotateCountParams;
import com.taobao.android.diva.ext.helper.ConfigManager;
import com.taobao.android.diva.ext.helper.SoLibLoader;
import com.taobao.android.diva.player.DivaView;
import com.taobao.android.diva.player.feature.sensor.MotionDetector;
import com.taobao.android.diva.player.feature.zoom.PhotoViewAttacher;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.biz.adapter.DetailLogger;

import java.util.Locale;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Panorama View.
 * <p/>
 * Usage: call setPanoramaUrl to request.
 */
public class PanoramaView extends RelativeLayout implements DivaView.GECallback, MotionDetector.MotionDetectorListener, EventSubscriber<Event> {
    public static final String TAG = "PANORAMA";
    /**
     * Smallest change of frame index, in frames, that onMotionDetected counts as one swing.
     * Smaller movements never count, though they can move the reference index.
     */
    private static final int SHAKE_LIMIT = 10;

    private int mHolderRes;
    private int mLogoIconRes;
    protected DivaView mGEView;
    private AliImageView mHolderView;
    ImageView mGuideView;
    protected LinearLayout mRotateLayout;
    private ImageView mRotateIcon;

    private String currentUrl;
    private PanoramaCallback mCallback;
    protected boolean isPanoramaLoading;

    private boolean needGuide;
    private boolean needLogo;
    private String configKey;
    private boolean mDrawTags;
    private PanoramaTagsLoader mTagAttacher;

    //begin to add rotate statistics
    protected TextView mRotateCountTextView;
    String fileId;
    String sellerId;
    String itemId;

    /**
     * Swings counted locally since the last successful upload. It is reset to 0 when the server
     * accepts an increase or when a fresh server count arrives.
     */
    protected int increaseCount = 0;
    /**
     * Server-side count. While it is negative, getRotateCountTextViewValue returns an empty
     * string. A successful increase sets it back to -1, so the label stays empty until a fresh
     * server value arrives.
     */
    protected int initialCount = -1;//-1 means not initialized yet

    /**
     * Set back to START each time a server count arrives in onGetCountSuccess.
     */
    private GEViewStatus geViewStatus = GEViewStatus.PANO_SHAKE_MODE_START;

    /**
     * Frame index that the next swing is measured from. onGetCountSuccess sets it to 15.
     */
    private int lastIndex = -1;

    private enum GEViewStatus {
        PANO_SHAKE_MODE_START,
        PANO_SHAKE_MODE_FORWARD,
        PANO_SHAKE_MODE_BACKWARD
    }

    /**
     * onLoadSuccess starts motion counting only when this is true.
     */
    private boolean needCountRotate = false;

    /**
     * One listener instance serves every count request. Its callbacks write initialCount,
     * lastIndex and the shake state of this view.
     */
    private MtopRequestListener<GetRotateCountNumModel> getRotateCountNumListener = new GetRotateCountListener();

    private MtopRequestListener<IncreaseRotateCountNumModel> increaseRotateCountNumListener = new IncreaseRotateCountListener();

    public PanoramaView(Context context) {
        super(context);
        init(context);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PanoramaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Subscribes this view to the event center, so that handleEvent uploads the pending count
        // and stops motion listening when the event arrives.
        EventCenter.getInstance(context).register(20028, this);
        init(context);
    }

    /**
     * Initialize child views and status of this view.
     *
     * @param context the context of this view.
     */
    protected void init(Context context) {
        // addSubViews creates mGEView, so it must run before the load callback is attached.
        addSubViews();
        mGEView.setGELoadCallback(this);

        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(CommonUtils.getApplication());
        // The guide defaults to on. onLoadSuccess persists it as off after showing it, so later
        // views skip it unless setNeedGuide turns it back on.
        needGuide = preference.getBoolean("needPanoramaGuide", true);
    }

    /**
     * Create sub views to compose this view.
     */
    protected void addSubViews() {
        // Children are added in this order: DivaView, guide, placeholder, then the rotate row.
        // Later children draw on top, so the placeholder covers the panorama until it is hidden.
        Context context = getContext();

        // config the panorama view
        mGEView = new DivaView(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mGEView.setFlags(2);
        // The DivaView's own loading indicator is off; the placeholder view stands in while the
        // image loads.
        mGEView.setNeedLoading(false);
        // A fixed id is needed so that the guide and the rotate row can align to the DivaView with
        // ALIGN_RIGHT and ALIGN_BOTTOM.
        mGEView.setId(R.id.richview_panorama);
        addView(mGEView, lp);

        // config the guide view
        mGuideView = new ImageView(context);
        mGuideView.setVisibility(GONE);
        // A failing drawable leaves the guide blank instead of aborting construction.
        try {
            mGuideView.setImageResource(R.drawable.detail_panorama_guide);
        } catch (Throwable e) {
            // keep silence, do nothing
        }
        RelativeLayout.LayoutParams guideViewParams = new RelativeLayout.LayoutParams(CommonUtils.getSize(242), CommonUtils.getSize(59));
        guideViewParams.rightMargin = CommonUtils.getSize(10);
        guideViewParams.bottomMargin = CommonUtils.getSize(40);
        guideViewParams.addRule(RelativeLayout.ALIGN_RIGHT, mGEView.getId());
        guideViewParams.addRule(RelativeLayout.ALIGN_BOTTOM, mGEView.getId());
        addView(mGuideView, guideViewParams);

        // config the placeholder view
        mHolderView = getPlaceHolderView();
        RelativeLayout.LayoutParams holderLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        holderLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        holderLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mHolderView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mHolderView, holderLp);

        // During construction mHolderRes is normally still 0, so the load-failure drawable becomes
        // the placeholder background. setPlaceHolderRes can replace it later.
        setPlaceHolderRes(mHolderRes != 0 ? mHolderRes : R.drawable.detail_img_load_fail);

        // config the rotate layout
        mRotateLayout = new LinearLayout(context);
        mRotateLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams logoViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, CommonUtils.getSize(30));
        logoViewParams.bottomMargin = CommonUtils.getSize(12);
        logoViewParams.rightMargin = CommonUtils.getSize(15);
        logoViewParams.addRule(RelativeLayout.ALIGN_BOTTOM, mGEView.getId());
        logoViewParams.addRule(RelativeLayout.ALIGN_RIGHT, mGEView.getId());
        // mRotateIcon does not exist yet at this point, so this call only sets needLogo to true.
        // The icon's visibility is applied by later calls.
        showPanoramaLogo(true);

        // config the rotate icon
        mRotateIcon = new ImageView(context);

        // mLogoIconRes is 0 here, so setLogoIconRes falls back to the default rotate drawable.
        setLogoIconRes(mLogoIconRes);
        mRotateLayout.addView(mRotateIcon, new LinearLayout.LayoutParams(CommonUtils.getSize(25), CommonUtils.getSize(25)));

        // config the rotate count text view
        mRotateCountTextView = new TextView(context);
        mRotateCountTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        mRotateCountTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        mRotateCountTextView.setTextColor(Color.WHITE);
        mRotateCountTextView.setShadowLayer(5, 0, 1, 0x4D000000);
        // Stays hidden until onGetCountSuccess receives a non-negative server count.
        mRotateCountTextView.setVisibility(GONE);
        mRotateCountTextView.setPadding(CommonUtils.getSize(4), 0, 0, 0);
        LinearLayout.LayoutParams rotateCountTextViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, CommonUtils.getSize(30));
        rotateCountTextViewParams.gravity = Gravity.CENTER;
        mRotateLayout.addView(mRotateCountTextView, rotateCountTextViewParams);

        // The icon and the count label sit side by side in one horizontal row, anchored to the
        // DivaView's bottom-right corner.
        addView(mRotateLayout, logoViewParams);
    }

    /**
     * Set url to load.
     *
     * @param url path of the image.
     * @return true when url is accepted.
     */
    public boolean setPanoramaUrl(String url) {
        boolean isAccepted = false;
        // The url is stored even when it is empty or rejected, so onStart retries with whatever
        // was set last.
        this.currentUrl = url;

        // An empty or null url does nothing and returns false, and no error handling is posted.
        if (!TextUtils.isEmpty(url)) {
            // Both the per-key panorama config and the native library feature must be enabled;
            // otherwise the rejection path runs.
            if (ConfigManager.checkPanoramaConfig(configKey) && isPanoramaFeatureEnable()) {
                isAccepted = true;
                if (mHolderView != null) {
                    mHolderView.setVisibility(VISIBLE);
                }
                if (mRotateIcon != null) {
                    // The icon stays hidden until onLoadSuccess shows it according to needLogo.
                    mRotateIcon.setVisibility(GONE);
                }

                PanoramaPicCache.getInstance(getContext()).loadPanoramaPic(getContext(),
                        mGEView,
                        url
                );
                isPanoramaLoading = true;
            } else {
                // The rejection is handled through a posted LoadErrorRunnable, so it runs on the
                // UI thread after this method has already returned false.
                post(new LoadErrorRunnable(this));
            }
        }

        return isAccepted;
    }

    /**
     * Register a callback to listen the result of loading.
     *
     * @param callback the callback to register.
     */
    public void setPanoramaCallback(PanoramaCallback callback) {
        this.mCallback = callback;
    }

    /**
     * A placeholder resource before panorama image loaded.
     *
     * @param res resource of the placeholder.
     */
    public void setPlaceHolderRes(int res) {
        // The id is stored even when the holder view does not exist yet or the resource fails to
        // load.
        this.mHolderRes = res;
        if (mHolderView != null) {
            try {
                mHolderView.setBackgroundResource(mHolderRes);
            } catch (Exception e) {
                // keep the current background
            }
        }
    }

    /**
     * A placeholder url before panorama image loaded.
     *
     * @param url url of the placeholder.
     */
    public void setCoverImageUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Loads into the placeholder's foreground image; the background from setPlaceHolderRes
            // stays underneath.
            ImageLoaders.getLoader(getContext()).loadImage(mHolderView, url);
        }
    }

    /**
     * A placeholder bitmap before panorama image loaded.
     *
     * @param bitmap the bitmap of the placeholder.
     */
    public void setCoverImageBitmap(Bitmap bitmap) {
        if (mHolderView != null) {
            mHolderView.setImageBitmap(bitmap);
        }
    }

    public void setCoverImageRes(int res) {
        if (mHolderView != null) {
            try {
                mHolderView.setImageResource(res);
            } catch (Exception e) {
                // keep the current image
            }
        }
    }

    /**
     * Set whether need to display a guide to it.
     *
     * @param needGuide true to display the guide.
     */
    public void setNeedGuide(boolean needGuide) {
        // Only the next onLoadSuccess reads this; it does not show or hide the guide right away.
        this.needGuide = needGuide;
    }

    /**
     * Set whether need to support zooming.
     *
     * @param zoomable true to turn on the zooming.
     */
    public void setZoomable(boolean zoomable) {
        this.mGEView.setZoomable(zoomable);
    }

    public void setConfigKey(String configKey) {
        // ConfigManager.checkPanoramaConfig checks this key on every setPanoramaUrl, so set it
        // before loading.
        this.configKey = configKey;
    }

    /**
     * set whether show panorama logo
     *
     * @param needLogo if it's true,this view will show panorama logo
     */
    public void showPanoramaLogo(boolean needLogo) {
        this.needLogo = needLogo;
        if (mRotateIcon != null) {
            // Takes effect at once if the icon exists. onLoadSuccess reapplies the flag after each
            // load.
            mRotateIcon.setVisibility(this.needLogo ? VISIBLE : GONE);
        }
    }

    /**
     * 设置全景图需要背景图的时候使用，默认可以使用setLogoIconRes(0)恢复默认样式。
     */
    public void setLogoIconRes(final int res) {
        // A value of 0 selects the default rotate drawable; any other value is used as given.
        mLogoIconRes = res == 0 ? R.drawable.detail_icon_rotate : res;
        if (mRotateIcon != null) {
            try {
                mRotateIcon.setBackgroundResource(mLogoIconRes);
            } catch (Exception e) {
                // keep the current background
            }
        }
    }

    public void setNeedCountRotate(boolean need) {
        // Only onLoadSuccess reads this, so set it before the load completes.
        needCountRotate = need;
    }

    private void startCountRotate() {
        // From here on, the DivaView's motion events reach onMotionDetected. onStop, handleEvent
        // and the count-failure paths unregister the listener.
        mGEView.registerMotionDetectorListener(this);
        EventCenter.post(getContext(), new ResetEvent(), new PanoramaEventCallback(this));
    }

    /**
     * set this view click listener, make sure you register it after initialized.
     *
     * @param listener the click listener.
     */
    public void setPanoramaViewOnClickListener(final OnClickListener listener) {
        // Wraps the listener so that a tap hides the guide first. Passing null still gives that
        // behavior.
        mGEView.setOnClickListener(new GuideClickListener(listener));
    }

    public void setPanoramaPicTapListener(PhotoViewAttacher.OnPhotoTapListener tapListener) {
        mGEView.setOnPhotoTapListener(tapListener);
    }

    /**
     * set holder view click listener, make sure you set it after initialized.
     *
     * @param listener the click listener.
     */
    public void setHolderViewOnclickListener(final OnClickListener listener) {
        mHolderView.setOnClickListener(listener);
    }

    @Override
    public void onLoadSuccess() {
        // Counting starts only after a successful load, so motion before the image is shown is
        // never counted.
        if (needCountRotate) {
            startCountRotate();
        }
        // The tag loader is created once per view. Later loads reuse it and do not request tags
        // again.
        if (mDrawTags && mTagAttacher == null) {
            mTagAttacher = new PanoramaTagsLoader(this);
            // itemId, fileId and sellerId are read as they stand at this moment, so they must
            // already be set.
            mTagAttacher.requestTags(itemId, fileId, sellerId);
        }

        if (mHolderView != null) {
            mHolderView.setVisibility(GONE);
        }
        if (mRotateIcon != null) {
            mRotateIcon.setVisibility(needLogo ? VISIBLE : GONE);
        }

        if (needGuide) {
            mGuideView.setVisibility(VISIBLE);
            // Scheduled on the DivaView's queue eight seconds after the guide appears.
            mGEView.postDelayed(new PanoramaGuideHideRunnable(this), 8 * 1000);
            SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(CommonUtils.getApplication());
            // Storing false here means views created later, which read this key in init, skip the
            // guide.
            preference.edit().putBoolean("needPanoramaGuide", false).apply();
            needGuide = false;
        } else {
            mGuideView.setVisibility(GONE);
        }

        if (mCallback != null) {
            mCallback.onLoadSuccess();
        }
        // The flag is cleared after the callback runs, so the callback still sees
        // isPanoramaLoading as true.
        isPanoramaLoading = false;
    }

    @Override
    public void onLoadError() {
        // The placeholder returns to cover the failed panorama, and the rotate icon is hidden
        // whatever needLogo says.
        if (mHolderView != null) {
            mHolderView.setVisibility(VISIBLE);
        }
        if (mRotateIcon != null) {
            mRotateIcon.setVisibility(GONE);
        }

        if (mCallback != null) {
            mCallback.onLoadError();
        }
        isPanoramaLoading = false;
    }

    @Override
    public void onLoadProgress(int progress) {
        if (mHolderView != null) {
            // Any progress report uncovers the DivaView before the load finishes.
            mHolderView.setVisibility(GONE);
        }
    }

    @Override
    public void onInteractEvent(long timestamp) {

    }

    public void onStart() {
        if (mGEView != null) {
            // Reloads the last url. setPanoramaUrl ignores an empty url, so nothing happens if
            // none was set.
            setPanoramaUrl(currentUrl);
        }
    }

    public void onStop() {
        // Depends on the same native feature check as setPanoramaUrl, which loads nothing without
        // it.
        if (mGEView != null && isPanoramaFeatureEnable()) {
            mRotateCountTextView.setVisibility(GONE);
            mRotateIcon.setVisibility(GONE);
            // Pending swings are sent before the listener is removed and the cached image is
            // released. The count stays in increaseCount until the server confirms it.
            increasedRotateCountNum();
            mGEView.unregisterMotionDetectorListener(this);
            PanoramaPicCache.getInstance(getContext()).destroyPanoramaPic(mGEView, currentUrl);
        }
    }

    @Override
    public void onMotionDetected(MotionDetector.MotionDegree degree, MotionDetector.Axis axis) {
        // Maps the sensor degree to a frame index as frames × degree ÷ degree span. For example,
        // with 60 frames, a range of -30 to 30 and a degree of 10, the index is 60 × 10 / 60 = 10.
        int totalFrameCount = mGEView.getTotalFrameCount();
        float[] range = new float[2];
        mGEView.getDegreeRange(range);
        float degreeValue = degree.getDegree(axis);

        if (-1 == lastIndex) {
            // While lastIndex is unset, the reference becomes frame 0.
            lastIndex = (int) (0 / (range[1] - range[0]));
        }

        int currentIndex = (int) (totalFrameCount * degreeValue / (range[1] - range[0]));
        // One rotation is counted each time the index moves more than SHAKE_LIMIT frames. The
        // state names the direction of the last counted swing, and only a swing the other way
        // counts next. START accepts either direction.
        switch (geViewStatus) {
            case PANO_SHAKE_MODE_START:
                // A backward swing leaves the view moving backward, so the state becomes
                // BACKWARD.
                if (lastIndex - currentIndex > SHAKE_LIMIT) {
                    //backward
                    increaseCount++;
                    // The label is refreshed for each counted swing. It stays empty while
                    // initialCount is unset.
                    mRotateCountTextView.setText(getRotateCountTextViewValue(increaseCount));
                    geViewStatus = GEViewStatus.PANO_SHAKE_MODE_BACKWARD;
                    //update last index
                    lastIndex = currentIndex;
                } else if (currentIndex - lastIndex > SHAKE_LIMIT) {
                    //forward
                    increaseCount++;
                    mRotateCountTextView.setText(getRotateCountTextViewValue(increaseCount));
                    geViewStatus = GEViewStatus.PANO_SHAKE_MODE_FORWARD;
                    //update last index
                    lastIndex = currentIndex;
                }
                break;
            case PANO_SHAKE_MODE_BACKWARD:
                if (currentIndex - lastIndex > SHAKE_LIMIT) {
                    //forward
                    increaseCount++;
                    mRotateCountTextView.setText(getRotateCountTextViewValue(increaseCount));
                    lastIndex = currentIndex;
                    geViewStatus = GEViewStatus.PANO_SHAKE_MODE_FORWARD;
                } else if (currentIndex < lastIndex) {
                    lastIndex = currentIndex;
                }
                break;
            case PANO_SHAKE_MODE_FORWARD:
                if (lastIndex - currentIndex > SHAKE_LIMIT) {
                    //backward
                    increaseCount++;
                    mRotateCountTextView.setText(getRotateCountTextViewValue(increaseCount));
                    lastIndex = currentIndex;
                    geViewStatus = GEViewStatus.PANO_SHAKE_MODE_BACKWARD;
                } else if (lastIndex < currentIndex) {
                    lastIndex = currentIndex;
                }
                break;
        }
    }

    protected void increasedRotateCountNum() {
        // Nothing is sent when no swing was counted. Success resets increaseCount, while failure
        // keeps it, so a later call sends the full total again.
        if (increaseCount > 0) {
            IncreaseRotateCountNumClient increaseRotateCountNumClient = new IncreaseRotateCountNumClient();
            IncreaseRotateCountParams params = new IncreaseRotateCountParams(fileId, sellerId, itemId, increaseCount);
            increaseRotateCountNumClient.execute(params, increaseRotateCountNumListener, CommonUtils.getTTID());
        }
    }

    protected String getRotateCountTextViewValue(final int offset) {
        // Without a server count the label is blank.
        if (initialCount < 0) return "";
        String valueString = "";
        // Examples: 123456 shows as "123456"; 1000000 as "100万"; 1234567 as "123万+", because
        // 1234567 / 10000 = 123 with a remainder; anything above 99990000 as "9999万+". A negative
        // sum matches no branch and gives an empty string.
        int value = initialCount + offset;
        if (value >= 0 && value <= 999999) {
            // Locale.CHINA fixes the number formatting regardless of the device locale.
            valueString = String.format(Locale.CHINA, "%d", value);
        } else if (1000000 <= value && value <= 99990000) {
            if (value % 10000 == 0) {
                valueString = String.format(Locale.CHINA, "%d万", value / 10000);
            } else {
                valueString = String.format(Locale.CHINA, "%d万+", value / 10000);
            }
        } else if (value > 99990000) {
            valueString = "9999万+";
        }
        return valueString;
    }

    protected void getCurrentRotateCountNumberFromServer() {
        GetRotateCountNumClient getRotateCountNumClient = new GetRotateCountNumClient();
        // The request is skipped unless all three ids are set. On success, the listener fills
        // initialCount and shows the label.
        if (fileId != null && itemId != null && sellerId != null) {
            RotateCountParams params = new RotateCountParams(fileId, sellerId, itemId);
            getRotateCountNumClient.execute(params, getRotateCountNumListener, CommonUtils.getTTID());
        }
    }

    @Override
    public EventResult handleEvent(Event event) {
        // Performs the same upload as onStop, but without hiding views or releasing the image. It
        // runs on the main thread, as getThreadMode requests.
        increasedRotateCountNum();
        mGEView.unregisterMotionDetectorListener(this);
        return DetailResult.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    /**
     * Reports whether the native panorama library is usable. Both loading and the onStop cleanup
     * depend on it.
     */
    private boolean isPanoramaFeatureEnable() {
        return SoLibLoader.getInstance(getContext()).isFeatureEnable();
    }

    protected AliImageView getPlaceHolderView() {
        return new AliImageView(getContext());
    }

    /**
     * Before a server count arrives, initialCount is -1, so this returns one less than the local
     * swings; for example, 3 swings give 2.
     */
    public int getCurrentRotateNum() {
        return initialCount + increaseCount;
    }

    public boolean isPanoramaLoading() {
        return isPanoramaLoading;
    }

    /**
     * Set whether tags are requested and drawn once the panorama is loaded.
     *
     * @param drawTags true to draw the tags.
     */
    public void setDrawTags(boolean drawTags) {
        mDrawTags = drawTags;
    }

    /////////////////////////////////////////////////////内建类

    public interface PanoramaCallback {
        void onLoadSuccess();

        void onLoadError();
    }

    private class GuideClickListener implements View.OnClickListener {
        private View.OnClickListener listener;

        public GuideClickListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if (mGuideView.getVisibility() == View.VISIBLE) {
                mGuideView.setVisibility(View.GONE);
            }
            if (listener != null) {
                listener.onClick(v);
            }
        }
    }

    private class IncreaseRotateCountListener implements MtopRequestListener<IncreaseRotateCountNumModel> {
        @Override
        public void onSuccess(IncreaseRotateCountNumModel data) {
            onIncreaseSuccess(data);
        }

        @Override
        public void onFailure(MtopResponse mtopResponse) {
            onIncreaseFailure(mtopResponse);
        }

        @Override
        public void onSystemFailure(MtopResponse mtopResponse) {
            // A system failure only logs; increaseCount is kept for a later upload.
            DetailLogger.debug(TAG, "System Failure on increase rotate count num");
        }

        public void onIncreaseSuccess(IncreaseRotateCountNumModel data) {
            //if success, reset the increased count number;
            increaseCount = 0;
            //every time we increased the rotate number, we must use the newest server side data;
            initialCount = -1;
        }

        public void onIncreaseFailure(MtopResponse mtopResponse) {
            DetailLogger.debug(TAG, "Failure on increase rotate count num");
        }
    }

    private class GetRotateCountListener implements MtopRequestListener<GetRotateCountNumModel> {
        @Override
        public void onSuccess(GetRotateCountNumModel data) {
            onGetCountSuccess(data);
        }

        @Override
        public void onFailure(MtopResponse mtopResponse) {
            onGetCountFailure(mtopResponse);
        }

        @Override
        public void onSystemFailure(MtopResponse mtopResponse) {
            // Stops counting and hides the label, the same as onGetCountFailure.
            mGEView.unregisterMotionDetectorListener(PanoramaView.this);
            mRotateCountTextView.setVisibility(GONE);
        }

        public void onGetCountSuccess(GetRotateCountNumModel data) {
            // A null model or a negative result is handled like a failure.
            if (data != null && data.result >= 0) {
                geViewStatus = GEViewStatus.PANO_SHAKE_MODE_START;
                // With the reference at frame 15, the first counted swing must pass frame 25 or
                // drop below frame 5.
                lastIndex = 15;
                initialCount = data.result;
                // Local swings made before the count arrived are dropped, so the label starts at
                // exactly the server value.
                increaseCount = 0;
                if (initialCount >= 0) {
                    mRotateCountTextView.setVisibility(VISIBLE);
                    mRotateCountTextView.setText(getRotateCountTextViewValue(0));
                }
            } else {
                mRotateCountTextView.setVisibility(GONE);
                mGEView.unregisterMotionDetectorListener(PanoramaView.this);
            }
        }

        public void onGetCountFailure(MtopResponse mtopResponse) {
            mGEView.unregisterMotionDetectorListener(PanoramaView.this);
            mRotateCountTextView.setVisibility(GONE);
        }
    }
}
