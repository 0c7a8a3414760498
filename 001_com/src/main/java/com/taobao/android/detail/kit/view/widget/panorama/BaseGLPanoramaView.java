/*
 * Shows a rotatable panorama in a UrlGLDivaView, with a placeholder image over it and a
 * bottom-left rotate icon and counter, and counts how often users swing the panorama back and
 * forth. Loads go through loadPanorama and refreshDiva, which record currentUrl and set
 * isPanoramaLoading until onLoadSuccess or onLoadError clears it. The retrieve callbacks queue a
 * follow-up task, either an upgrade to the HD url on Wi-Fi or a fall back to the base url, and the
 * load callbacks post that task. After a load succeeds with needCountRotate set, the server total
 * is fetched if not already known, onDrawFrameChanged adds swings to a RotateCounter, and onStop
 * or a bus event submits those swings back to the server.
 */
package com.taobao.android.detail.kit.view.widget.panorama;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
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
import com.taobao.android.detail.protocol.adapter.DetailConstants;
import com.taobao.android.detail.sdk.event.EventResultCode;
import com.taobao.android.detail.sdk.event.panorama.QueryPanoramaInfoEvent;
import com.taobao.android.detail.sdk.event.panorama.QueryPanoramaInfoResult;
import com.taobao.android.detail.sdk.model.network.panorama.GetRotateCountNumModel;
import com.taobao.android.detail.sdk.model.network.panorama.IncreaseRotateCountNumModel;
import com.taobao.android.detail.sdk.request.panorama.GetRotateCountNumClient;
import com.taobao.android.detail.sdk.request.panorama.GetRotateCountNumParams;
import com.taobao.android.detail.sdk.request.panorama.IncreaseRotateCountNumClient;
import com.taobao.android.detail.sdk.request.panorama.IncreaseRotateCountNumParams;
import com.taobao.android.detail.sdk.utils.NetworkUtils;
import com.taobao.android.detail.sdk.vmodel.main.PanoramaViewModel;
import com.taobao.android.diva.ext.helper.ConfigManager;
import com.taobao.android.diva.ext.helper.SoLibLoader;
import com.taobao.android.diva.ext.view.UrlGLDivaView;
import com.taobao.android.diva.player.feature.zoom.PhotoViewAttacher;
import com.taobao.android.diva.player.gl.GLDivaView;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventCallback;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;

import java.util.Locale;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 全景图基类
 */
public class BaseGLPanoramaView extends RelativeLayout implements UrlGLDivaView.UrlRetrieveListener, GLDivaView.DrawListener, GLDivaView.LoadListener,
                                                                  EventSubscriber<Event> {
    public static final String TAG = "PANORAMA";
    private PanoramaCallback mCallback;
    protected UrlGLDivaView mGEView;
    protected ImageView mRotateIcon;
    protected TextView mRotateCountTextView;
    protected LinearLayout mRotateLayout;
    protected AliImageView mHolderView;
    protected int mHolderRes;//空占位图
    protected int mLogoIconRes;//旋转logo图标
    protected String mBasePanoramaUrl;//基础版片图
    protected String mTargetPanoramaUrl;//高清版片图
    protected boolean mBasePanoramaLoaded;
    protected boolean mTargetPanoramaLoaded;
    protected String fileId;//片图id，提交旋转数用到
    protected String sellerId;//卖家id
    protected String itemId;//宝贝id
    protected String currentUrl;//当前加载的url，用于验证是否基础片、高清片加载成功
    protected boolean isPanoramaLoading = false;//是否正在加载
    private boolean needLogo;
    /**
     * Set once rotate counting has been set up after a successful load, so later loads don't set
     * it up again; onStop clears it.
     */
    private boolean mRotateDrew;
    /**
     * Queued by onRetrieveSuccess and posted only by the next onLoadSuccess, then cleared, so the
     * HD upgrade starts after the base load has finished and the loading flag is false.
     */
    private Runnable mRetrieveSuccessTask;
    /**
     * Queued by onRetrieveFailure and posted only by the next onLoadError, then cleared, so the
     * base fallback runs after the failed HD load has released the loading flag.
     */
    private Runnable mRetrieveFailedTask;
    private String configKey;//config模块配置的开关key
    /**
     * Current direction of the swing detector in onDrawFrameChanged; reset to START whenever a
     * fresh server total arrives.
     */
    private GEViewStatus geViewStatus = GEViewStatus.PANO_SHAKE_MODE_START;
    /**
     * Furthest frame index reached in the current swing direction; a server fetch sets it to 15
     * before counting begins.
     */
    private int lastIndex = -1;
    protected boolean needCountRotate = false;

    private MtopRequestListener<GetRotateCountNumModel> getRotateCountNumListener = new GetRotateCountListener();
    private MtopRequestListener<IncreaseRotateCountNumModel> increaseRotateCountNumListener = new IncreaseRotateCountListener();

    public BaseGLPanoramaView(final Context ctx) {
        super(ctx);
        init(ctx);
    }

    public BaseGLPanoramaView(final Context ctx, final AttributeSet attrs) {
        super(ctx, attrs);
        init(ctx);
    }

    public BaseGLPanoramaView(final Context ctx, final AttributeSet attrs, final int defStyle) {
        super(ctx, attrs, defStyle);
        // Only this three-argument constructor subscribes the view to bus event 20028, which
        // handleEvent answers by submitting the pending swing count.
        EventBus.getInstance(ctx).register(20028, this);
        init(ctx);
    }

    /**
     * mGEView is created inside addSubViews, so the listeners can only be attached after it runs;
     * a subclass overriding addSubViews must still create mGEView.
     */
    protected void init(Context ctx) {
        addSubViews();

        mGEView.setLoadListener(this);
        mGEView.setUrlRetrieveListener(this);
    }

    public void setInitialCountModel(PanoramaViewModel model) {
        this.sellerId = model.parentModel.sellerId;
        this.itemId = model.parentModel.itemId;
        this.fileId = model.fileId;
        this.rotateCount.setModel(model);
    }

    /**
     * Children are added in stacking order: the GL view fills the parent, the placeholder covers
     * it at the same size, and the rotate layout sits on top, anchored to the GL view's
     * bottom-left corner by its id.
     */
    protected void addSubViews() {
        Context ctx = getContext();
        mGEView = new UrlGLDivaView(ctx);
        RelativeLayout.LayoutParams panoramaLayoutParam = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        panoramaLayoutParam.addRule(CENTER_IN_PARENT);
        mGEView.setId(ResourceIds.id.richview_panorama);
        addView(mGEView, panoramaLayoutParam);
        mHolderView = getPlaceHolderView();
        RelativeLayout.LayoutParams holderLayoutParam = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        holderLayoutParam.addRule(CENTER_IN_PARENT);
        mHolderView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mHolderView, holderLayoutParam);
        //设置holder图
        int holderRes = mHolderRes != 0 ? mHolderRes : ResourceIds.drawable.detail_img_load_fail;
        // When mHolderRes is 0, as it is unless a resource was set earlier, the generic
        // load-failure drawable is used.
        setPlaceHolderRes(holderRes);
        //左下角图标
        mRotateLayout = new LinearLayout(ctx);
        mRotateLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams otateLogoRlParam = new RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, DetailConstants.getSize(30));
        otateLogoRlParam.bottomMargin = DetailConstants.getSize(12);
        otateLogoRlParam.leftMargin = DetailConstants.getSize(15);
        otateLogoRlParam.addRule(RelativeLayout.ALIGN_BOTTOM, mGEView.getId());
        otateLogoRlParam.addRule(RelativeLayout.ALIGN_LEFT, mGEView.getId());

        // mRotateIcon does not exist yet, so this call only records needLogo as true; the icon
        // created next keeps ImageView's default visible state.
        showPanoramaLogo(true);//logo是否显示
        mRotateIcon = new ImageView(ctx);
        // mLogoIconRes is 0 at this point unless set earlier, so setLogoIconRes picks the default
        // rotate icon.
        setLogoIconRes(mLogoIconRes);

        LinearLayout.LayoutParams rotateLogoParam = new LinearLayout.LayoutParams(
            DetailConstants.getSize(25), DetailConstants.getSize(25));
        mRotateLayout.addView(mRotateIcon, rotateLogoParam);

        mRotateCountTextView = new TextView(ctx);
        mRotateCountTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        mRotateCountTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        mRotateCountTextView.setTextColor(Color.WHITE);
        mRotateCountTextView.setShadowLayer(5, 0, 1, 0x4d000000);
        // The counter stays hidden until a rotate total is known, either from the model in
        // onLoadSuccess or from the server in handleRotateCountSuccess.
        mRotateCountTextView.setVisibility(GONE);
        mRotateCountTextView.setPadding(DetailConstants.getSize(4), 0, 0, 0);
        LinearLayout.LayoutParams rotateCountParam = new LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, DetailConstants.getSize(30));
        rotateCountParam.gravity = Gravity.CENTER;
        mRotateLayout.addView(mRotateCountTextView, rotateCountParam);
        addView(mRotateLayout, otateLogoRlParam);
    }

    /**
     * Returns false for an empty url or while another load is pending, and in both cases leaves
     * the views unchanged. Otherwise it shows the placeholder, hides the icon and returns
     * refreshDiva's result; onLoadSuccess or onLoadError later reverses these view changes.
     */
    public boolean loadPanorama(String url, UrlGLDivaView.RetrieveStrategy strategy) {
        boolean success = false;
        if (!TextUtils.isEmpty(url)) {
            if (isPanoramaLoading) {
                Log.i(TAG, "[loadPanorama] a panorama is in pending, skip new loading task:" + url);
            } else {
                // 加载期间显示占位图，隐藏图标
                if (mHolderView != null) {
                    mHolderView.setVisibility(View.VISIBLE);
                }
                if (mRotateIcon != null) {
                    mRotateIcon.setVisibility(View.GONE);
                }
                success = refreshDiva(url, strategy);
            }
        }
        return success;
    }

    /**
     * Checks the pending flag again because the HD upgrade task calls this method directly,
     * without loadPanorama's check. currentUrl is set even when the load is downgraded, so later
     * callbacks compare against the requested url.
     */
    protected boolean refreshDiva(String url, UrlGLDivaView.RetrieveStrategy strategy) {
        boolean success = false;
        //检查当前是否有全景片正在加载
        if (isPanoramaLoading) {
            Log.i(TAG, "[loadPanorama] a panorama is in pending, skip new loading task...");
        } else {
            Log.i(TAG, "[loadPanorama] url:" + url);
            currentUrl = url;
            //判断是否config不支持，防止降级使用
            if (ConfigManager.checkPanoramaConfig(configKey) && isPanoramaFeatureEnable()) {
                mGEView.setDataSourceUrl(url, strategy);
                // Cleared only by onLoadSuccess, onLoadError or onStop; until then every new load
                // request is skipped.
                isPanoramaLoading = true;
                success = true;
            } else {
                Log.i(TAG, "[loadPanorama] downgrade, skip to load panorama.");
                post(new Runnable() {
                    @Override
                    public void run() {
                        onLoadError();
                    }
                });
            }
        }
        return success;
    }

    /**
     * 加载基础片或者高清片
     */
    public boolean loadPanorama() {
        if (TextUtils.isEmpty(mBasePanoramaUrl) && TextUtils.isEmpty(mTargetPanoramaUrl)) {
            return false;
        }
        if (!TextUtils.isEmpty(mTargetPanoramaUrl)) {
            //设置高清图
            return loadPanorama(mTargetPanoramaUrl, new UrlGLDivaView.RetrieveStrategy(true));
        } else {
            //设置基础图
            return loadPanorama(mBasePanoramaUrl, null);
        }
    }

    public BaseGLPanoramaView setBasePanoramaUrl(String url) {
        this.mBasePanoramaUrl = url;
        return this;
    }

    public BaseGLPanoramaView setTargetPanoramaUrl(String url) {
        this.mTargetPanoramaUrl = url;
        return this;
    }

    public BaseGLPanoramaView setPanoramaCallback(PanoramaCallback callback) {
        this.mCallback = callback;
        return this;
    }

    public void setPlaceHolderRes(int placeHolderRes) {
        Log.i(TAG, "[setPlaceHolderRes]");
        this.mHolderRes = placeHolderRes;
        if (mHolderView != null) {
            try {
                // The placeholder resource goes to the holder's background, while the
                // setCoverImage methods set its foreground image, so a cover drawn over it can
                // hide it.
                mHolderView.setBackgroundResource(mHolderRes);
            } catch (Exception e) {
                Log.w(TAG, "[PanoramaView setPlaceHolderRes] exception:" + e.toString());
            }
        }
    }

    public void setCoverImageUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            Log.i(TAG, "[setCoverImageUrl] load image: " + url);
            ImageLoaderHelper.getLoader(getContext()).loadImage(mHolderView, url);
        }
    }

    public void setCoverImageBitmap(Bitmap bitmap) {
        Log.i(TAG, "[setCoverImageBitmap] bitmap: " + bitmap);
        if (mHolderView != null) {
            mHolderView.setImageBitmap(bitmap);
        }
    }

    public void setCoverImageRes(int redId) {
        Log.i(TAG, "[setCoverImageRes]");
        if (mHolderView != null) {
            try {
                mHolderView.setImageResource(redId);
            } catch (Exception e) {
                Log.w(TAG, "[PanoramaView setCoverImageRes] exception:" + e.toString());
            }
        }
    }

    public void setZoomable(boolean zoomable) {
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    /**
     * 设置是否显示logo
     */
    public void showPanoramaLogo(boolean enable) {
        this.needLogo = enable;
        if (mRotateIcon != null) {
            mRotateIcon.setVisibility(this.needLogo ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置logo图标，为0时使用默认图标
     */
    public void setLogoIconRes(int logoRes) {
        // A value of 0 selects the default rotate icon, so calling this with 0 always leaves a
        // usable icon resource.
        mLogoIconRes = logoRes == 0 ? ResourceIds.drawable.detail_icon_rotate : logoRes;
        if (mRotateIcon != null) {
            try {
                mRotateIcon.setBackgroundResource(mLogoIconRes);
            } catch (Throwable e) {
                Log.w(TAG, "[PanoramaView setLogoIconRes] exception:" + e.toString());
            }
        }
    }

    public void setNeedCountRotate(boolean needCountRotate) {
        this.needCountRotate = needCountRotate;
    }

    /**
     * Attaches the draw listener first so swings feed onDrawFrameChanged, then asks the bus for
     * the item ids. The listener is detached again if the ids are incomplete or the server fetch
     * fails.
     */
    private void startCountRotate() {
        mGEView.setDrawListener(this);

        //发送事件获取fileId、itemId和sellerId
        QueryPanoramaInfoEvent event = new QueryPanoramaInfoEvent();
        EventBus.post(this.getContext(), event, new EventCallback() {
            @Override
            public void onEventComplete(EventResult eventResult, EventSubscriber subscriber) {
                handleRotateEvent((QueryPanoramaInfoResult)eventResult, subscriber);
            }

            @Override
            public void onEventException(EventSubscriber subscriber) {
                mRotateCountTextView.setVisibility(View.GONE);
            }

            protected void handleRotateEvent(QueryPanoramaInfoResult eventResult, EventSubscriber subscriber) {
                Bundle paramBundle = eventResult.getData();
                fileId = paramBundle.getString("fileId");
                itemId = paramBundle.getString("itemId");
                sellerId = paramBundle.getString("sellerId");

                // All three ids are needed by both the fetch and the later submit, so if any one
                // is missing or empty the counter stays hidden and counting stops.
                if (fileId == null || itemId == null || sellerId == null || "".equals(fileId) || "".equals(itemId) || "".equals(sellerId)) {
                    //有一个字段是NULL或者空都不获取旋转累计值
                    mRotateCountTextView.setVisibility(View.GONE);
                    mGEView.setDrawListener(null);
                } else {
                    getCurrentRotateCountNumberFromServer();
                }
            }
        });
    }

    public void setPanoramaViewOnClickListener(OnClickListener listener) {
        mGEView.setOnClickListener(listener);
    }

    public void setPanoramaPicTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
    }

    public void setHolderViewOnclickListener(OnClickListener listener) {
        if (mHolderView != null) {
            mHolderView.setOnClickListener(listener);
        }
    }

    protected boolean canAutoDownloadTargetPanorama(Context context) {
        // True only on Wi-Fi outside low-network mode; otherwise the HD url is never loaded
        // automatically after the base panorama.
        return !NetworkUtils.isLowNetworkMode() && NetworkUtils.ConnectType.CONNECT_TYPE_WIFI == NetworkUtils.getConnectType(context);
    }

    @Override
    public void onRetrieveSuccess(UrlGLDivaView.UrlRetrieveResult urlRetrieveResult) {
        //基础片获取成功后，按网络条件决定是否自动加载高清片
        if (currentUrl != null && currentUrl.equals(mBasePanoramaUrl) && !TextUtils.isEmpty(mTargetPanoramaUrl)) {
            mRetrieveSuccessTask = new Runnable() {
                @Override
                public void run() {
                    if (canAutoDownloadTargetPanorama(getContext())) {//如果当前网络不限流量，而且是wifi，那么自动加载高清图
                        Log.i(TAG, "[onLoadSuccess]BasePanoramaUrl Retrieved, Load TargetPanoramaUrl:" + mTargetPanoramaUrl);
                        refreshDiva(mTargetPanoramaUrl, null);
                    }
                }
            };
        }
    }

    @Override
    public void onRetrieveFailure(UrlGLDivaView.UrlRetrieveResult urlRetrieveResult) {
        //高清片未命中缓存且基础片尚未加载时，改为加载基础片
        if (!urlRetrieveResult.hitCache && urlRetrieveResult.url != null && urlRetrieveResult.url.equals(mTargetPanoramaUrl) && mBasePanoramaUrl != null && !mBasePanoramaLoaded) {
            Log.i(TAG, "[onRetrieveFailure]TargetPanorama no cache hit, Load BasePanorama url:" + mBasePanoramaUrl);
            mRetrieveFailedTask = new Runnable() {
                @Override
                public void run() {
                    loadPanorama(mBasePanoramaUrl, null);
                }
            };
        }
    }

    @Override
    public void onRetrieveProgress(String s, int i) {
    }

    @Override
    public void onLoadSuccess() {
        Log.i(TAG, "[PanoramaView onLoadSuccess]");

        // Counting is set up only on the first successful load after construction or onStop. A
        // known initial count, such as one prefilled on the model, skips the server query and
        // shows the running total at once.
        if (!mRotateDrew) {
            if (needCountRotate) {
                if (rotateCount.getInitialCount() < 0) {
                    startCountRotate();// 开始做旋转累计
                } else {
                    mGEView.setDrawListener(this);
                    mRotateCountTextView.setVisibility(View.VISIBLE);
                    mRotateCountTextView.setText(getRotateCountTextViewValue(rotateCount.getIncreaseCount()));
                }
                mRotateDrew = true;
            }
        }
        if (mHolderView != null) {
            mHolderView.setVisibility(View.GONE);
        }
        if (mRotateIcon != null) {
            mRotateIcon.setVisibility(needLogo ? View.VISIBLE : View.GONE);
        }
        if (mCallback != null) {
            mCallback.onLoadSuccess();
        }
        // currentUrl tells which panorama just finished, so if base and HD urls are equal both
        // flags are set.
        if (currentUrl != null && currentUrl.equals(mBasePanoramaUrl)) {
            mBasePanoramaLoaded = true;
        }
        if (currentUrl != null && currentUrl.equals(mTargetPanoramaUrl)) {
            mTargetPanoramaLoaded = true;
        }
        // The loading flag is cleared before the success task is posted, so the queued HD
        // refreshDiva is not skipped as pending.
        isPanoramaLoading = false;
        if (mRetrieveSuccessTask != null) {
            post(mRetrieveSuccessTask);
            mRetrieveSuccessTask = null;
        }
        mCurrentLoadingPath = 0;
    }

    @Override
    public void onLoadError() {
        Log.i(TAG, "[PanoramaView onLoadError]");
        // Once a base panorama has loaded, a failed HD load keeps it on screen instead of showing
        // the placeholder again.
        if (!mBasePanoramaLoaded) {
            if (mHolderView != null) {
                mHolderView.setVisibility(View.VISIBLE);
            }
            if (mRotateIcon != null) {
                mRotateIcon.setVisibility(View.GONE);
            }
        }
        if (mCallback != null) {
            mCallback.onLoadError();
        }
        isPanoramaLoading = false;
        if (mRetrieveFailedTask != null) {
            post(mRetrieveFailedTask);
            mRetrieveFailedTask = null;
        }
        mCurrentLoadingPath = 0;
    }

    @Override
    public void onLoadProgress(int i) {
        // The placeholder is hidden as soon as progress is reported, before the load finishes.
        if (mHolderView != null && mHolderView.getVisibility() != View.GONE) {
            mHolderView.setVisibility(View.GONE);
        }
    }

    /**
     * Notified from onLoadSuccess and onLoadError, including the posted error that refreshDiva
     * sends when the panorama feature is downgraded.
     */
    public interface PanoramaCallback {
        public void onLoadSuccess();

        public void onLoadError();
    }

    /**
     * Reloads whatever url was last requested, always without a retrieve strategy; nothing happens
     * if no url was ever set or a load is still pending.
     */
    public void onStart() {
        Log.d(TAG, "[onStart] currentUrl:" + currentUrl);
        if (mGEView != null) {
            loadPanorama(currentUrl, null);
        }
    }

    /**
     * Submits pending swings before detaching the draw listener and destroying the GL view, and
     * clears mRotateDrew and the loaded flags so the next onStart sets up a full load and counting
     * again. Nothing is reset when the panorama feature is disabled.
     */
    public void onStop() {
        Log.d(TAG, "[onStop] geView :" + mGEView);
        if (mGEView != null && isPanoramaFeatureEnable()) {
            // 需要把所有数据重置
            mRotateCountTextView.setVisibility(View.GONE);
            mRotateIcon.setVisibility(View.GONE);
            mRotateDrew = false;

            increasedRotateCountNum();

            mGEView.setDrawListener(null);
            mGEView.destroy();
            isPanoramaLoading = false;
            mBasePanoramaLoaded = false;
            mTargetPanoramaLoaded = false;
            mCurrentLoadingPath = 0;
        }
    }

    /**
     * Clears only the loaded flags; the pending flag and the counter state are left as they are.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mBasePanoramaLoaded = false;
        mTargetPanoramaLoaded = false;
        mCurrentLoadingPath = 0;
    }

    /**
     * States of the swing detector: START until the first swing of more than SHAKE_LIMIT frames,
     * then alternating FORWARD and BACKWARD with each counted swing.
     */
    private enum GEViewStatus {
        PANO_SHAKE_MODE_START,
        PANO_SHAKE_MODE_FORWARD,
        PANO_SHAKE_MODE_BACKWARD;
    }

    @Override
    public void onDrawFrameChanged(int index) {
        switch (geViewStatus) {
            case PANO_SHAKE_MODE_START:
                // Shake counting: a rotation is counted each time the frame index swings more than
                // SHAKE_LIMIT (10) frames back from its furthest point in the current direction.
                // For example, after a fetch sets lastIndex to 15, index 3 counts (15 - 3 = 12),
                // moves to BACKWARD and sets lastIndex to 3.
                if (lastIndex - index > SHAKE_LIMIT) {
                    rotateCount.addOnIncreaseCount(1);
                    mRotateCountTextView.setText(getRotateCountTextViewValue(rotateCount.getIncreaseCount()));
                    geViewStatus = GEViewStatus.PANO_SHAKE_MODE_BACKWARD;
                    lastIndex = index;
                } else {
                    // For example, with lastIndex at 15 after a fetch, index 26 gives 26 - 15 =
                    // 11, so one swing is counted and the mode becomes FORWARD.
                    if (index - lastIndex > SHAKE_LIMIT) {
                        rotateCount.addOnIncreaseCount(1);
                        mRotateCountTextView.setText(getRotateCountTextViewValue(rotateCount.getIncreaseCount()));
                        geViewStatus = GEViewStatus.PANO_SHAKE_MODE_FORWARD;
                        lastIndex = index;
                    }
                }
                break;
            case PANO_SHAKE_MODE_FORWARD:
                // While moving forward, lastIndex follows the highest index seen. For example, at
                // lastIndex 30, index 19 gives 30 - 19 = 11, so a swing is counted and the mode
                // turns BACKWARD from 19.
                if (lastIndex - index > SHAKE_LIMIT) {
                    rotateCount.addOnIncreaseCount(1);
                    mRotateCountTextView.setText(getRotateCountTextViewValue(rotateCount.getIncreaseCount()));
                    lastIndex = index;
                    geViewStatus = GEViewStatus.PANO_SHAKE_MODE_BACKWARD;
                } else {
                    if (lastIndex < index) {
                        lastIndex = index;
                    }
                }
                break;
            case PANO_SHAKE_MODE_BACKWARD:
                // The mirror of FORWARD: lastIndex follows the lowest index seen. For example, at
                // lastIndex 5, index 16 gives 16 - 5 = 11, so a swing is counted and the mode
                // turns FORWARD.
                if (index - lastIndex > SHAKE_LIMIT) {
                    rotateCount.addOnIncreaseCount(1);
                    mRotateCountTextView.setText(getRotateCountTextViewValue(rotateCount.getIncreaseCount()));
                    lastIndex = index;
                    geViewStatus = GEViewStatus.PANO_SHAKE_MODE_FORWARD;
                } else {
                    if (index < lastIndex) {
                        lastIndex = index;
                    }
                }
                break;
            default:
                break;
        }
    }

    protected int mCurrentLoadingPath = 0;

    private static final int SHAKE_LIMIT = 10;

    /**
     * Holds the server total and the locally added swings; public so owners can read or set counts
     * directly.
     */
    public RotateCounter rotateCount = new RotateCounter();

    /**
     * When a PanoramaViewModel is attached, counts are read from and written to the model instead
     * of the local fields. An initial count of -1 means the total is not known yet.
     */
    protected class RotateCounter {

        private int initialCountValue = -1;
        private int increaseCountValue = 0;

        private PanoramaViewModel model = null;

        public int getInitialCount() {
            return model != null ? model.initialCount : initialCountValue;
        }

        public void setModel(PanoramaViewModel model) {
            this.model = model;
        }

        public void addOnIncreaseCount(int addCount) {
            if (model != null) {
                model.increaseCount += addCount;
            } else {
                increaseCountValue += addCount;
            }
        }

        public int getIncreaseCount() {
            return model != null ? model.increaseCount : increaseCountValue;
        }

        public void setIncreaseCount(int countValue) {
            if (model != null) {
                model.increaseCount = countValue;
            } else {
                increaseCountValue = countValue;
            }
        }

        /**
         * Writes the local field as well as the model, so the local value is already correct if
         * the model is later detached.
         */
        public void setInitialCount(int countValue) {
            if (model != null) {
                model.initialCount = countValue;
            }
            initialCountValue = countValue;
        }
    }

    private class IncreaseRotateCountListener implements MtopRequestListener<IncreaseRotateCountNumModel> {

        @Override
        public void onSuccess(IncreaseRotateCountNumModel data) {
            handleIncreaseSuccess(data);
        }

        @Override
        public void onFailure(MtopResponse response) {
            handleIncreaseFailure(response);
        }

        @Override
        public void onSystemFailure(MtopResponse response) {
            Log.i(TAG, "[IncreaseRotateCountMtopRequestListener onSystemFailure]");
        }

        /**
         * Zeroing the increase stops onStop from sending the same swings twice. Setting the
         * initial count to -1 makes the next first load after onStop query the server for the new
         * total.
         */
        public void handleIncreaseSuccess(IncreaseRotateCountNumModel data) {
            // 把提交过的旋转累计值重置
            rotateCount.setIncreaseCount(0);
            // 累积值已提交，之前获取的累积值失效
            rotateCount.setInitialCount(-1);
        }

        public void handleIncreaseFailure(MtopResponse response) {
            Log.i(TAG, "[IncreaseRotateCountMtopRequestListener onFailure]");
        }
    }

    /**
     * MTopRequest获取当前商品被旋转次数
     */
    private class GetRotateCountListener implements MtopRequestListener<GetRotateCountNumModel> {

        @Override
        public void onSuccess(GetRotateCountNumModel getRotateCount) {
            handleRotateCountSuccess(getRotateCount);
        }

        @Override
        public void onFailure(MtopResponse response) {
            handleRotateCountFailure(response);

        }

        /**
         * Handled the same way as a business failure: counting stops and the counter is hidden.
         */
        @Override
        public void onSystemFailure(MtopResponse response) {
            mGEView.setDrawListener(null);
            mRotateCountTextView.setVisibility(View.GONE);
            Log.i(TAG, "[GetRotateCountMtopRequestListener onSystemFailure]");
        }

        public void handleRotateCountSuccess(GetRotateCountNumModel getRotateCount) {
            // A negative result counts as no data. On success the detector restarts in START with
            // lastIndex 15, so the first counted swing needs an index below 5 or above 25.
            if (getRotateCount != null && getRotateCount.result >= 0) {
                geViewStatus = GEViewStatus.PANO_SHAKE_MODE_START;
                lastIndex = 15;
                rotateCount.setInitialCount(getRotateCount.result);
                rotateCount.setIncreaseCount(0);
                if (rotateCount.getInitialCount() >= 0) {
                    mRotateCountTextView.setVisibility(View.VISIBLE);
                    // Passing 0 shows the fetched total alone, since local swings were just reset.
                    mRotateCountTextView.setText(getRotateCountTextViewValue(0));
                }
                Log.i(TAG, "[GetRotateCountMtopRequestListener onSuccess]");
            } else {
                mRotateCountTextView.setVisibility(View.GONE);
                mGEView.setDrawListener(null);
                Log.i(TAG, "[GetRotateCountMtopRequestListener onSuccess] no data");
            }
        }

        public void handleRotateCountFailure(MtopResponse response) {
            mGEView.setDrawListener(null);
            mRotateCountTextView.setVisibility(View.GONE);
            Log.i(TAG, "[GetRotateCountMtopRequestListener onFailure]");
        }
    }

    /**
     * Returns an empty string while the total is unknown. Counts up to 999999 are shown in full.
     * From 1,000,000 to 99,990,000 they are shown in units of 10,000 with the 万 suffix, plus a +
     * when there is a remainder: 1,000,000 shows 100万 and 1,234,567 shows 123万+. Anything above
     * 99,990,000 shows 9999万+.
     */
    protected String getRotateCountTextViewValue(int increaseCount) {
        if (rotateCount.getInitialCount() < 0) {
            return "";
        } else {
            int count = rotateCount.getInitialCount() + increaseCount;
            if (count >= 0 && count <= 999999){
                return String.format(Locale.CHINA, "%d", count);
            }else if(1000000 <= count && count <= 99990000){
                if(count % 10000 == 0){
                    return String.format(Locale.CHINA, "%d万", count / 10000);
                }else{
                    return String.format(Locale.CHINA, "%d万+", count / 10000);
                }
            }else if(count > 99990000){
                return "9999万+";
            }
        }
        return "";
    }

    /**
     * 向服务端提交累积旋转次数
     */
    protected void increasedRotateCountNum() {
        // Only positive swing counts are sent, and the ids are the ones captured from the bus
        // event or setInitialCountModel.
        if (rotateCount.getIncreaseCount() > 0) {
            IncreaseRotateCountNumClient client = new IncreaseRotateCountNumClient();
            IncreaseRotateCountNumParams request =
                    new IncreaseRotateCountNumParams(fileId, sellerId, itemId, rotateCount.getIncreaseCount());
            client.execute(request
                    , increaseRotateCountNumListener, DetailConstants.getTTID());
        }
    }

    /**
     * 获取当前商品的总累积量
     */
    protected void getCurrentRotateCountNumberFromServer() {
        // The request is sent only when all three ids are non-null; empty ids are already filtered
        // out in startCountRotate.
        GetRotateCountNumClient client = new GetRotateCountNumClient();
        if (fileId != null && itemId != null && sellerId != null) {
            client.execute(new GetRotateCountNumParams(fileId, sellerId, itemId), getRotateCountNumListener, DetailConstants.getTTID());
        }
    }

    // 事件处理
    @Override
    public EventResult handleEvent(Event event) {
        // Any delivered event submits pending swings and stops counting; the count stays on
        // screen.
        increasedRotateCountNum();
        mGEView.setDrawListener(null);
        return EventResultCode.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        // Events are delivered on the main thread because the handler touches the GL view's
        // listener.
        return ThreadMode.MainThread;
    }

    /**
     * Both refreshDiva and onStop check this, so with the feature disabled loads are downgraded to
     * errors and onStop leaves the view untouched.
     */
    private boolean isPanoramaFeatureEnable() {
        return SoLibLoader.getInstance(getContext()).isFeatureEnable();
    }

    /**
     * Subclasses can override this to supply their own placeholder view; addSubViews calls it
     * during construction.
     */
    protected AliImageView getPlaceHolderView() {
        return new AliImageView(getContext());
    }

    public int getCurrentRotateNum() {
        // Adds the server total to the local swings; while no total is known, the -1 marker is
        // part of the sum.
        return this.rotateCount.getInitialCount() + this.rotateCount.getIncreaseCount();
    }

    public boolean isPanoramaLoading() {
        return isPanoramaLoading;
    }

}
