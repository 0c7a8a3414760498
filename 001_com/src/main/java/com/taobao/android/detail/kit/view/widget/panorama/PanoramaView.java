/*
 * Hosts a panorama player (DivaView) together with a placeholder image, a one-time guide image and
 * a turn counter, and switches between them from the player's load callbacks. setPanoramaUrl hands
 * the url to GoodsListEntryController when the remote config check and the native feature check
 * both pass; otherwise it reports a load error. When counting is enabled, a successful load posts
 * a StartCountRotateEvent whose result supplies the item ids. The stored turn count is then
 * fetched from the server, and motion readings add new turns on top of it. onStop, or bus event
 * 20028 (registered only in the three-argument constructor), reports the new turns back and stops
 * listening.
 */
package com.taobao.android.detail.kit.view.widget.panorama;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.ResourceIds;
import com.taobao.android.detail.kit.utils.ImageLoaderHelper;
import com.taobao.android.detail.kit.view.widget.panorama.loader.GoodsListEntryController;
import com.taobao.android.detail.protocol.adapter.DetailConstants;
import com.taobao.android.detail.sdk.event.EventResultCode;
import com.taobao.android.detail.sdk.event.result.ActionResult;
import com.taobao.android.detail.sdk.event.result.StartCountRotateEvent;
import com.taobao.android.detail.sdk.model.network.panorama.GetRotateCountNumModel;
import com.taobao.android.detail.sdk.model.network.panorama.IncreaseRotateCountNumModel;
import com.taobao.android.detail.sdk.request.panorama.GetRotateCountNumClient;
import com.taobao.android.detail.sdk.request.panorama.GetRotateCountNumParams;
import com.taobao.android.detail.sdk.request.panorama.IncreaseRotateCountNumClient;
import com.taobao.android.detail.sdk.request.panorama.IncreaseRotateCountNumParams;
import com.taobao.android.diva.ext.helper.ConfigManager;
import com.taobao.android.diva.ext.helper.SoLibLoader;
import com.taobao.android.diva.player.DivaView;
import com.taobao.android.diva.player.feature.sensor.MotionDetector;
import com.taobao.android.diva.player.feature.zoom.PhotoViewAttacher;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventCallback;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.biz.adapter.LogAdapter;

import java.util.Locale;

import mtopsdk.mtop.domain.MtopResponse;

public class PanoramaView extends RelativeLayout implements
                                               DivaView.GECallback,
                                               MotionDetector.MotionDetectorListener,
                                               EventSubscriber<Event> {
    /**
     * Minimum number of frames between the last turning point and the current frame before a
     * movement counts as one turn in onMotionDetected.
     */
    private static final int           SHAKE_LIMIT             = 10;
    public static final String         TAG                     = "PANORAMA";
    /**
     * Created in addSubViews before any overlay, because the guide and the rotation layout are
     * aligned to its id; it is protected so subclasses can add layout rules against it.
     */
    protected DivaView                 mGEView;
    private ImageView                  mGuideView;
    private AliImageView               mHolderView;
    /**
     * Created at most once, on the first successful load while mDrawTags is set.
     */
    private TagAttacher                mTagAttacher;
    /**
     * The last url given to setPanoramaUrl, including null or empty ones; onStart reloads it and
     * onStop releases it.
     */
    private String                     currentUrl;
    /**
     * Read in init from the default SharedPreferences key "needPanoramaGuide" (true when absent);
     * cleared and persisted the first time the guide is shown.
     */
    private boolean                    needGuide;
    private PanoramaCallback           mCallback;
    /**
     * Still 0 when addSubViews runs from the constructor, so the placeholder starts with the
     * load-fail drawable as its background.
     */
    private int                        mHolderRes;
    private int                        mLogoIconRes;
    private boolean                    needLogo;
    private boolean                    mDrawTags;
    /** 本次新增的转动次数 */
    protected int                      increaseCount           = 0;
    /** 从服务端查询到的转动次数，小于0表示未查询到 */
    protected int                      initialCount            = -1;

    private ImageView                  mRotateIcon;
    protected TextView                 mRotateCountTextView;
    // Panorama item info, filled from the event data in startCountRotate
    private String                     itemId;
    private String                     fileId;
    private String                     sellerId;

    // Status & Sensory value
    private GEViewStatus               geViewStatus            = GEViewStatus.PANO_SHAKE_MODE_START;
    /**
     * Frame index of the last turning point; -1 until the first motion reading, and set to 15 when
     * the server count arrives.
     */
    private int                        lastIndex               = -1;

    protected LinearLayout             mRotateLayout;

    /**
     * Read only in onLoadSuccess, so it has to be set before the load finishes to take effect.
     */
    private boolean                    needCountRotate         = false;

    // Callback listeners
    private MtopRequestListener<GetRotateCountNumModel> getRotateCountNumListener      = new GetRotateCountListener();
    private MtopRequestListener<IncreaseRotateCountNumModel> increaseRotateCountNumListener = new IncreaseRotateCountListener();
    /**
     * Passed to ConfigManager.checkPanoramaConfig on every setPanoramaUrl call; null unless
     * setConfigKey ran first.
     */
    private String                     configKey;
    /**
     * True from a started load until onLoadSuccess or onLoadError clears it.
     */
    protected boolean isPanoramaLoading;

    public PanoramaView(Context context) {
        super(context);
        init(context);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PanoramaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Only this constructor subscribes to event 20028, which is what routes it to handleEvent;
        // views built with the other two constructors never receive it.
        EventBus.getInstance(context).register(20028, this);
        init(context);
    }

    protected void init(Context context) {
        // Must run before setGELoadCallback, because addSubViews is where mGEView is created.
        addSubViews();
        mGEView.setGELoadCallback(this);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(DetailConstants
            .getApplication());
        needGuide = pref.getBoolean("needPanoramaGuide", true);
    }

    /**
     * Adds children in drawing order: player, guide, placeholder, rotation layout. Each later
     * child draws over the player. The player goes first because the guide and the rotation layout
     * use ALIGN_RIGHT/ALIGN_BOTTOM rules against its id.
     */
    protected void addSubViews() {
        Context context = getContext();
        mGEView = new DivaView(context);
        RelativeLayout.LayoutParams geParams = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        geParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mGEView.setFlags(2);
        mGEView.setNeedLoading(false);
        mGEView.setId(ResourceIds.id.richview_panorama);
        addView(mGEView, geParams);

        mGuideView = new ImageView(context);
        mGuideView.setVisibility(View.GONE);
        // A failure to load the guide drawable is swallowed, and the guide then shows nothing.
        try {
            mGuideView
                .setImageResource(ResourceIds.drawable.detail_panorama_guide);
        } catch (Throwable e) {
        }
        LayoutParams guideParams = new LayoutParams(DetailConstants.getSize(242),
            DetailConstants.getSize(59));
        guideParams.rightMargin = DetailConstants.getSize(10);
        guideParams.bottomMargin = DetailConstants.getSize(40);
        guideParams.addRule(ALIGN_RIGHT, mGEView.getId());
        guideParams.addRule(ALIGN_BOTTOM, mGEView.getId());
        addView(mGuideView, guideParams);

        mHolderView = getPlaceHolderView();
        LayoutParams holderParams = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        holderParams.addRule(CENTER_IN_PARENT);
        holderParams.addRule(CENTER_IN_PARENT);
        mHolderView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mHolderView, holderParams);
        // During construction mHolderRes is 0 here, so the load-fail drawable is always the first
        // background.
        setPlaceHolderRes(mHolderRes != 0 ? mHolderRes
                                         : ResourceIds.drawable.detail_img_load_fail);

        // 摇一摇转动次数显示区域
        mRotateLayout = new LinearLayout(context);
        mRotateLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams rotateParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, DetailConstants.getSize(30));
        rotateParams.bottomMargin = DetailConstants.getSize(12);
        rotateParams.rightMargin = DetailConstants.getSize(15);
        rotateParams.addRule(ALIGN_BOTTOM, mGEView.getId());
        rotateParams.addRule(ALIGN_RIGHT, mGEView.getId());
        // mRotateIcon does not exist yet, so this call only records needLogo as true; the icon's
        // visibility is applied later in onLoadSuccess.
        showPanoramaLogo(true);

        mRotateIcon = new ImageView(context);
        // mLogoIconRes is still 0 at this point, so setLogoIconRes picks the default rotate icon.
        setLogoIconRes(mLogoIconRes);
        LinearLayout.LayoutParams rotateIconParams = new LinearLayout.LayoutParams(
            DetailConstants.getSize(25),
            DetailConstants.getSize(25));
        mRotateLayout.addView(mRotateIcon, rotateIconParams);

        mRotateCountTextView = new TextView(context);
        mRotateCountTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        mRotateCountTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        mRotateCountTextView.setTextColor(0xFFFFFFFF);
        mRotateCountTextView.setShadowLayer(5.0f, 0.0f, 1.0f, 0x4d000000);
        // The count text stays hidden until a count base arrives from the server or from a
        // subclass.
        mRotateCountTextView.setVisibility(View.GONE);
        mRotateCountTextView
            .setPadding(DetailConstants.getSize(4), 0, 0, 0);
        LinearLayout.LayoutParams rotateParams2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, DetailConstants.getSize(30));
        rotateParams2.gravity = Gravity.CENTER;
        mRotateLayout.addView(mRotateCountTextView, rotateParams2);
        addView(mRotateLayout, rotateParams);
    }

    /**
     * Returns true only when a load was handed to GoodsListEntryController. A null or empty url is
     * stored and nothing else happens: no callback fires and the result is false. When the config
     * or feature check fails, onLoadError is posted to a later main-loop turn, so the caller gets
     * false before the error callback runs.
     */
    public boolean setPanoramaUrl(String url) {
        boolean isStarted = false;
        Log.i(TAG, "[setPanoramaUrl] url:" + url);

        currentUrl = url;
        if (!TextUtils.isEmpty(url)) {
            if (ConfigManager.checkPanoramaConfig(configKey) && isPanoramaFeatureEnable()) {
                if (mHolderView != null) {
                    mHolderView.setVisibility(View.VISIBLE);
                }
                // The logo stays hidden while loading; onLoadSuccess restores it according to
                // needLogo, and onLoadError keeps it hidden.
                if (mRotateIcon != null) {
                    mRotateIcon.setVisibility(View.GONE);
                }
                GoodsListEntryController.getInstance(getContext()).loadPanoramaPic(getContext(), mGEView, url);
                isStarted = true;
                isPanoramaLoading = true;
            } else {
                Log.i(TAG, "[setPanoramaUrl] downgrade, skip to load panorama.");
                post(new Runnable() {
                    @Override
                    public void run() {
                        onLoadError();
                    }
                });
            }
        }

        return isStarted;
    }

    public void setPanoramaCallback(PanoramaCallback callback) {
        mCallback = callback;
    }

    /**
     * The resource becomes the placeholder's background, so it sits under any cover image set
     * through the setCoverImage methods; an exception from the resource lookup is logged instead
     * of thrown.
     */
    public void setPlaceHolderRes(int holderRes) {
        Log.i(TAG, "[setPlaceHolderRes]");
        mHolderRes = holderRes;
        try {
            if (null != mHolderView) {
                mHolderView.setBackgroundResource(mHolderRes);
            }
        } catch (Exception e) {
            Log.w(TAG, "[PanoramaView setPlaceHolderRes] exception:" + e.toString());
        }
    }

    /**
     * An empty url is ignored, and the previous cover image stays.
     */
    public void setCoverImageUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            Log.i(TAG, "[setCoverImageUrl] load image: " + url);
            ImageLoaderHelper.getLoader(getContext())
                .loadImage(mHolderView, url);
        }
    }

    public void setCoverImageBitmap(Bitmap bitmap) {
        Log.i(TAG, "[setCoverImageBitmap] bitmap: " + bitmap);
        if (mHolderView != null) {
            mHolderView.setImageBitmap(bitmap);
        }
    }
    
    public void setCoverImageRes(int coverImageRes) {
        Log.i(TAG, "[setCoverImageRes]");
        if (null != mHolderView) {
            try {
                mHolderView.setImageResource(coverImageRes);
            } catch (Exception e) {
                Log.w(TAG, "[PanoramaView setCoverImageRes] exception:" + e.toString());
            }
        }
    }

    public void setNeedGuide(boolean needGuide) {
        this.needGuide = needGuide;
    }

    public void setZoomable(boolean zoomable) {
        mGEView.setZoomable(zoomable);
    }

    public void setConfigKey(String key) {
        configKey = key;
    }

    /**
     * Stores the flag even before mRotateIcon exists, so a later onLoadSuccess still honours it.
     */
    public void showPanoramaLogo(boolean show) {
        needLogo = show;
        if (mRotateIcon != null) {
            mRotateIcon.setVisibility(needLogo ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A value of 0 selects the default rotate icon rather than clearing the icon.
     */
    public void setLogoIconRes(int iconRes) {
        if (iconRes == 0) {
            mLogoIconRes = ResourceIds.drawable.detail_icon_rotate;
        } else {
            mLogoIconRes = iconRes;
        }
        
        if (null != mRotateIcon) {
            try {
                mRotateIcon.setBackgroundResource(mLogoIconRes);
            } catch (Exception e) {
                Log.w(TAG, "[PanoramaView setLogoIconRes] exception:" + e.toString());
            }
        }
    }

    public void setNeedCountRotate(boolean needCountRotate) {
        this.needCountRotate = needCountRotate;
    }

    /**
     * Registers for motion readings first, then asks subscribers of StartCountRotateEvent for the
     * item ids. Counting continues only when the result bundle holds non-empty fileId, itemId and
     * sellerId; otherwise the listener is removed and the count stays hidden. Turns detected
     * before the server reply are dropped, because handleGetCountSuccess resets increaseCount to
     * 0.
     */
    private void startCountRotate() {
        mGEView.registerMotionDetectorListener(this);
        EventBus.post(this.getContext(), new StartCountRotateEvent(), new EventCallback() {

            @Override
            public void onEventComplete(EventResult result,
                                        EventSubscriber subscriber) {
                ActionResult event = (ActionResult) result;
                handleRotateEvent(event, subscriber);
            }

            @Override
            public void onEventException(EventSubscriber subscriber) {
                // If a subscriber throws, the count stays hidden, but the motion listener
                // registered above stays active.
                mRotateCountTextView.setVisibility(View.GONE);
            }

            public void handleRotateEvent(ActionResult event, EventSubscriber subscriber) {
                Bundle data = event.getData();
                fileId = data.getString("fileId");
                itemId = data.getString("itemId");
                sellerId = data.getString("sellerId");
                if (fileId != null && itemId != null && sellerId != null
                        && !"".equals(fileId) && !"".equals(itemId) && !"".equals(sellerId)) {
                    getCurrentRotateCountNumberFromServer();
                } else {
                    mRotateCountTextView.setVisibility(View.GONE);
                    mGEView.unregisterMotionDetectorListener(PanoramaView.this);
                }
            }
        });
    }

    public void setPanoramaViewOnClickListener(View.OnClickListener listener) {
        // Wraps the caller's listener so that any tap on the player hides the guide first.
        mGEView.setOnClickListener(new GuideClickListener(listener));
    }

    public void setPanoramaPicTapListener(PhotoViewAttacher.OnPhotoTapListener l) {
        mGEView.setOnPhotoTapListener(l);
    }

    public void setHolderViewOnclickListener(OnClickListener l) {
        mHolderView.setOnClickListener(l);
    }

    @Override
    public void onLoadSuccess() {
        Log.i(TAG, "[PanoramaView onLoadSuccess]");
        if (needCountRotate) {
            startCountRotate();
        }
        // The tag request gets the item ids as they stand at this moment.
        if (mDrawTags && mTagAttacher == null) {
            mTagAttacher = new TagAttacher(this);
            mTagAttacher.requestTags(itemId, fileId, sellerId);
        }
        if (mHolderView != null) {
            mHolderView.setVisibility(View.GONE);
        }
        if (mRotateIcon != null) {
            mRotateIcon.setVisibility(needLogo ? View.VISIBLE : View.GONE);
        }
        // Shows the guide for 8000 ms, then writes false to the preference, so views created later
        // read false in init and skip it.
        if (needGuide) {
            mGuideView.setVisibility(View.VISIBLE);
            mGEView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mGuideView != null) {
                        mGuideView.setVisibility(GONE);
                    }
                }
            }, 8000);
            SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(DetailConstants.getApplication());
            pref.edit().putBoolean("needPanoramaGuide", false).apply();
            needGuide = false;
        } else {
            mGuideView.setVisibility(View.GONE);
        }
        // The callback runs after the overlays are updated, so a callback that changes them again
        // has the last word.
        if (null != mCallback) {
            mCallback.onLoadSuccess();
        }
        isPanoramaLoading = false;
    }

    @Override
    public void onLoadError() {
        Log.i(TAG, "[PanoramaView onLoadError]");

        if (mHolderView != null) {
            mHolderView.setVisibility(View.VISIBLE);
        }

        if (mRotateIcon != null) {
            mRotateIcon.setVisibility(View.GONE);
        }

        if (null != mCallback) {
            mCallback.onLoadError();
        }

        isPanoramaLoading = false;
    }

    @Override
    public void onLoadProgress(int progress) {
        Log.i(TAG, "[PanoramaView onLoadProgress]");
        if (mHolderView != null) {
            mHolderView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onInteractEvent(long time) {
    }

    /**
     * Reloads the stored url; with none stored, setPanoramaUrl returns without doing anything.
     */
    public void onStart() {
        Log.d(TAG, "[onStart] currentUrl:" + currentUrl);
        if (null != mGEView) {
            setPanoramaUrl(currentUrl);
        }
    }
    
    /**
     * Does nothing while the native feature is disabled, so turns counted in that state are not
     * reported here. Otherwise it hides the counter, reports the turns, stops motion updates and
     * releases the panorama for currentUrl.
     */
    public void onStop() {
        Log.d(TAG, "[onStop] geView :" + mGEView);
        if (null != mGEView && isPanoramaFeatureEnable()) {
            mRotateCountTextView.setVisibility(View.GONE);
            mRotateIcon.setVisibility(View.GONE);
            increasedRotateCountNum();
            mGEView.unregisterMotionDetectorListener(this);
            GoodsListEntryController.getInstance(getContext()).destroyPanoramaPic(mGEView, currentUrl);
        }
    }

    @Override
    public void onMotionDetected(MotionDetector.MotionDegree degree, MotionDetector.Axis sensorType) {
        int frameCount = mGEView.getTotalFrameCount();
        float[] range = new float[2];
        mGEView.getDegreeRange(range);
        float degreeValue = degree.getDegree(sensorType);
        
        if (-1 == lastIndex ) {
            // The first reading sets the baseline to frame 0, whatever the degree.
            lastIndex = (int) (frameCount * 0 / (range[1] - range[0]));
        }
        // Scales the degree into frames. Example: 36 frames, range [-90, 90] and a degree of 60
        // give 36 * 60 / 180 = 12.
        int currentFrame = (int) (frameCount * degreeValue / (range[1] - range[0]));
        switch (geViewStatus) {
            case PANO_SHAKE_MODE_START:
                if (lastIndex - currentFrame > SHAKE_LIMIT) {
                    increaseCount = increaseCount + 1;
                    mRotateCountTextView.setText(getRotateCountTextViewValue(increaseCount));
                    geViewStatus = GEViewStatus.PANO_SHAKE_MODE_BACKWARD;
                    lastIndex = currentFrame;
                } else if (currentFrame - lastIndex > SHAKE_LIMIT) {
                    increaseCount = increaseCount + 1;
                    mRotateCountTextView.setText(getRotateCountTextViewValue(increaseCount));
                    geViewStatus = GEViewStatus.PANO_SHAKE_MODE_FORWARD;
                    lastIndex = currentFrame;
                } else {
                    // do nothing
                }
                break;
            // Moving further backward only moves the turning point down; small forward wobbles of
            // up to 10 frames are ignored.
            case PANO_SHAKE_MODE_BACKWARD:
                if (currentFrame - lastIndex > SHAKE_LIMIT) {
                    // 换方向
                    increaseCount = increaseCount + 1;
                    mRotateCountTextView.setText(getRotateCountTextViewValue(increaseCount));
                    lastIndex = currentFrame;
                    geViewStatus = GEViewStatus.PANO_SHAKE_MODE_FORWARD;
                } else if (currentFrame < lastIndex) {
                    // 继续向一个方向滑动
                    lastIndex = currentFrame;
                } else {
                    // do nothing
                }
                break;
            // The mirror of BACKWARD: moving further forward raises the turning point, and only a
            // drop of more than 10 frames counts.
            case PANO_SHAKE_MODE_FORWARD:
                if (lastIndex - currentFrame > SHAKE_LIMIT) {
                    // 换方向
                    increaseCount = increaseCount + 1;
                    mRotateCountTextView.setText(getRotateCountTextViewValue(increaseCount));
                    lastIndex = currentFrame;
                    geViewStatus = GEViewStatus.PANO_SHAKE_MODE_BACKWARD;
                } else if (lastIndex < currentFrame) {
                    lastIndex = currentFrame;
                } else {
                    // do nothing
                }
                break;
            default:
                break;
        }
    }

    // 将本次新增的转动次数上报到服务端
    protected void increasedRotateCountNum() {
        if (increaseCount > 0) {
            IncreaseRotateCountNumClient client = new IncreaseRotateCountNumClient();
            client.execute(new IncreaseRotateCountNumParams(fileId, sellerId, itemId, increaseCount),
                increaseRotateCountNumListener, DetailConstants.getTTID());
        }
    }

    /**
     * Returns "" while initialCount is below 0. Otherwise it adds the base: up to 999999 the sum
     * is shown in full; up to 99990000 it is shown in units of 10000 with "万", plus "+" when it is
     * not an exact multiple; above that it is capped. Examples: 1234567 gives "123万+", 2000000
     * gives "200万", and 123456789 gives "9999万+".
     */
    protected String getRotateCountTextViewValue(int count) {
        String ret = "";
        if (initialCount < 0) {
        } else {
            count += initialCount;
            if (0 <= count && count <= 999999) {
                ret = String.format(Locale.CHINA, "%d", count);
            } else if (1000000 <= count && count <= 99990000) {
                if (count % 10000 == 0) {
                    ret = String.format(Locale.CHINA, "%d万", count / 10000);
                } else {
                    ret = String.format(Locale.CHINA, "%d万+", count / 10000);
                }
            } else if (count > 99990000) {
                ret = "9999万+";
            } else {
                ret = "";
            }
        }
        // 低于0为初始情况，无需展示
        return ret;
    }

    // 向服务端请求当前转动次数
    protected void getCurrentRotateCountNumberFromServer() {
        final GetRotateCountNumClient client = new GetRotateCountNumClient();
        if (fileId == null || itemId == null || sellerId == null) {
            return;
        }
        client.execute(new GetRotateCountNumParams(fileId, sellerId, itemId),
            getRotateCountNumListener, DetailConstants.getTTID());
    }

    @Override
    public EventResult handleEvent(Event arg0) {
        increasedRotateCountNum();
        // 更新一次次数后，就不需要再向server推转动次数了
        mGEView.unregisterMotionDetectorListener(this);
        return EventResultCode.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    /**
     * Invoked from onLoadSuccess and onLoadError after the overlays have been updated.
     */
    public interface PanoramaCallback {
        public void onLoadSuccess();
        public void onLoadError();
    }

    /**
     * Tap wrapper that hides the guide and then forwards the click; a null delegate only hides the
     * guide.
     */
    private class GuideClickListener implements OnClickListener {
        private View.OnClickListener delegate;
        public GuideClickListener(View.OnClickListener l) {
            delegate = l;
        }

        @Override
        public void onClick(View v) {
            if (mGuideView.getVisibility() == View.VISIBLE) {
                mGuideView.setVisibility(View.GONE);
            }
            if (null != delegate) {
                delegate.onClick(v);
            }
        }
    }

    /**
     * Gates both starting a load in setPanoramaUrl and the teardown in onStop.
     */
    private boolean isPanoramaFeatureEnable() {
        return SoLibLoader.getInstance(getContext())
                .isFeatureEnable();
    }

    /**
     * 获取占位图的视图，便于子类重写方法初始化完全不同的子视图 
     *
     */
    protected AliImageView getPlaceHolderView() {
        return new AliImageView(getContext());
    }

    /**
     * 获取当前转动次数
     */
    public int getCurrentRotateNum() {
        // Server base plus unreported turns. The base is -1 until a count arrives, and again after
        // a successful report.
        return initialCount + increaseCount;
    }

    public boolean isPanoramaLoading() {
        return isPanoramaLoading;
    }

    /**
     * START means no direction yet; FORWARD means frames were last rising; BACKWARD means they
     * were last falling.
     */
    private enum GEViewStatus {
        PANO_SHAKE_MODE_START, PANO_SHAKE_MODE_FORWARD, PANO_SHAKE_MODE_BACKWARD
    }

    // 从服务端查询转动次数本次请求回调监听器
    private class GetRotateCountListener implements MtopRequestListener {

        @Override
        public void onSuccess(Object i) {
            GetRotateCountNumModel getRotateCountNumModel = (GetRotateCountNumModel) i;
            handleGetCountSuccess(getRotateCountNumModel);
        }

        @Override
        public void onFailure(Object i) {
            MtopResponse mtopResponse = (MtopResponse) i;
            handleGetCountFailure(mtopResponse);
        }

        @Override
        public void onSystemFailure(MtopResponse mtopResponse) {
            mGEView.unregisterMotionDetectorListener(PanoramaView.this);
            mRotateCountTextView.setVisibility(View.GONE);
        }

        /**
         * A null model or a negative result is handled like a failure. On success the state
         * machine restarts in START with its turning point at frame 15, the base is stored, and
         * the count is shown with no new turns.
         */
        public void handleGetCountSuccess(GetRotateCountNumModel getRotateCountNumModel) {
            if (getRotateCountNumModel != null && getRotateCountNumModel.result >= 0) {
                geViewStatus = GEViewStatus.PANO_SHAKE_MODE_START;
                lastIndex = 15;
                // 初始化赋值
                initialCount = getRotateCountNumModel.result;
                // 从0开始计数
                increaseCount = 0;
                if (initialCount >= 0) {
                    mRotateCountTextView.setVisibility(View.VISIBLE);
                    mRotateCountTextView.setText(getRotateCountTextViewValue(0));
                } else {
                    // 低于0为初始情况，无需展示
                }
            } else {
                mRotateCountTextView.setVisibility(View.GONE);
                mGEView.unregisterMotionDetectorListener(PanoramaView.this);
            }

        }

        public void handleGetCountFailure(MtopResponse mtopResponse) {
            mGEView.unregisterMotionDetectorListener(PanoramaView.this);
            mRotateCountTextView.setVisibility(View.GONE);
        }
    }

    // 向服务端增加转动次数的请求回调监听器
    private class IncreaseRotateCountListener implements MtopRequestListener {
        @Override
        public void onSuccess(Object i) {
            IncreaseRotateCountNumModel removeShowWindVaneNumModel = (IncreaseRotateCountNumModel) i;
            handleIncreaseSuccess(removeShowWindVaneNumModel);
        }

        @Override
        public void onFailure(Object i) {
            MtopResponse mtopResponse = (MtopResponse) i;
            handleIncreaseFailure(mtopResponse);
        }

        @Override
        public void onSystemFailure(MtopResponse mtopResponse) {
            LogAdapter.debug(TAG, "System Failure on increase rotate count num");
        }

        /**
         * After reset, later turns render as empty text until a new base is fetched, because
         * initialCount is -1.
         */
        public void handleIncreaseSuccess(
                IncreaseRotateCountNumModel increaseRotateCountNumModel) {
            // 更新成功后重置计数，因为已经更新到服务端
            increaseCount = 0;
            initialCount = -1;
        }

        public void handleIncreaseFailure(MtopResponse mtopResponse) {
            LogAdapter.debug(TAG, "Failure on increase rotate count num");
        }
    }
    
    /**
     * Read only in onLoadSuccess, and only before the TagAttacher is created.
     */
    public void setDrawTags(boolean drawTags) {
        mDrawTags = drawTags;
    }
}
