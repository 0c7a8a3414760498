/*
 * Shows a GL panorama viewer under a placeholder image and a bottom-left overlay with a rotate
 * icon and a count label, and counts and reports how often the user swings the panorama.
 * loadPanorama prefers the target URL over the base URL and passes it through refreshDiva to
 * mGEView. The retrieve callbacks only store a follow-up Runnable: a target load after the base
 * succeeds, or a base load after the target fails. onLoadSuccess or onLoadError posts that
 * Runnable once isPanoramaLoading is false again. Frame-index changes feed rotateCount while
 * counting is on, and increasedRotateCountNum uploads the increase on onStop or on a subscribed
 * event.
 */
package com.taobao.android.detail.kit.view.widget.panorama;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.DetailKitResources.DrawableRes;
import com.taobao.android.detail.kit.DetailKitResources.IdRes2;
import com.taobao.android.detail.kit.utils.ImageLoaders;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.DetailResult;
import com.taobao.android.detail.sdk.event.result.ResetEvent;
import com.taobao.android.detail.sdk.model.network.panorama.GetRotateCountNumModel;
import com.taobao.android.detail.sdk.model.network.panorama.IncreaseRotateCountNumModel;
import com.taobao.android.detail.sdk.request.panorama.GetRotateCountNumClient;
import com.taobao.android.detail.sdk.request.panorama.IncreaseRotateCountNumClient;
import com.taobao.android.detail.sdk.request.panorama.IncreaseRotateCountParams;
import com.taobao.android.detail.sdk.request.panorama.RotateCountParams;
import com.taobao.android.detail.sdk.utils.NetworkUtils;
import com.taobao.android.detail.sdk.vmodel.main.PanoramaViewModel;
import com.taobao.android.diva.ext.helper.ConfigManager;
import com.taobao.android.diva.ext.helper.SoLibLoader;
import com.taobao.android.diva.ext.view.UrlGLDivaView;
import com.taobao.android.diva.player.feature.zoom.PhotoViewAttacher;
import com.taobao.android.diva.player.gl.GLDivaView;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;

import java.util.Locale;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * The view registers itself as load and URL-retrieve listener of mGEView in init, but as draw
 * listener only while rotations are being counted; clearing the draw listener is how counting is
 * stopped.
 */
public class BaseGLPanoramaView extends RelativeLayout implements UrlGLDivaView.UrlRetrieveListener, GLDivaView.DrawListener, GLDivaView.LoadListener, EventSubscriber<Event> {


    /**
     * A frame-index change must exceed this value, so a move of exactly 10 frames is never
     * counted.
     */
    private static final int SHAKE_LIMIT = 10;

    public static final String TAG = "PANORAMA";

    /**
     * START means no swing has been counted since the last reset; FORWARD and BACKWARD record the
     * direction of the last counted swing, so the next count needs the opposite direction.
     */
    private enum GEViewStatus {
        PANO_SHAKE_MODE_START, PANO_SHAKE_MODE_FORWARD, PANO_SHAKE_MODE_BACKWARD
    }

    private GEViewStatus geViewStatus = GEViewStatus.PANO_SHAKE_MODE_START;
    /**
     * Reference frame index for swing detection; applyRotateCountResult sets it to 15 when a count
     * query succeeds.
     */
    private int lastIndex = -1;

    public interface PanoramaCallback {
        void onLoadSuccess();
        void onLoadError();
    }

    /**
     * Created by addSubViews before init attaches listeners to it, so an override of addSubViews
     * must still create it.
     */
    protected UrlGLDivaView mGEView;

    protected AliImageView mHolderView;

    /**
     * Zero at construction time, so addSubViews falls back to detail_img_load_fail.
     */
    protected int mHolderRes;

    /**
     * Set by every refreshDiva that runs, even when the load is then refused; the load callbacks
     * compare it with the base and target URLs, and onStart reloads it.
     */
    protected String currentUrl;

    protected String mTargetPanoramaUrl;

    protected String mBasePanoramaUrl;

    /**
     * Set only when a source URL is actually handed to mGEView; cleared by onLoadSuccess,
     * onLoadError and onStop. While it is true, both loadPanorama overloads and refreshDiva return
     * false and change nothing.
     */
    protected boolean isPanoramaLoading;

    /**
     * Reset by onStop and onDetachedFromWindow; gates the base fallback in onRetrieveFailure and
     * decides whether onLoadError brings the placeholder back.
     */
    protected boolean mBasePanoramaLoaded;

    protected boolean mTargetPanoramaLoaded;

    private PanoramaCallback mCallback;


    /**
     * Remembered so onLoadSuccess can restore the icon after loadPanorama and onLoadError have
     * hidden it.
     */
    private boolean needLogo;

    protected int mLogoIconRes;

    protected LinearLayout mRotateLayout;

    /**
     * Makes the counting setup in onLoadSuccess run once per start/stop cycle; onStop clears it.
     */
    private boolean mRotateDrew;

    protected ImageView mRotateIcon;

    //是否统计转图次数
    protected boolean needCountRotate = false;

    /**
     * 转图次数View
     */
    protected TextView mRotateCountTextView;

    private final MtopRequestListener<GetRotateCountNumModel> getRotateCountNumListener = new RotateCountQueryListener();

    private final MtopRequestListener<IncreaseRotateCountNumModel> increaseRotateCountNumListener = new RotateCountIncreaseListener();


    /**
     * 转图计数组件.
     */
    protected class RotateCounter {

        /**
         * 获取初始转图次数
         * */
        public int getInitialCount() {
            return model != null ? model.initialCount : fallbackIniaitlCount;
        }

        /**
         * 增加本次转图次数.
         */
        public void addOnIncreaseCount(int increaseCount) {
            if (model != null) {
                model.increaseCount += increaseCount;
            } else {
                fallbackIncreaseCount += increaseCount;
            }
        }

        /**
         * 获取转图次数(增量).
         *
         * @return 转图次数(增量)
         */
        public int getIncreaseCount() {
            return model != null ? model.increaseCount : fallbackIncreaseCount;
        }

        /**
         * 设置转图次数(增量).
         */
        public void setIncreaseCount(int increaseCount) {
            if (model != null) {
                model.increaseCount = increaseCount;
            } else {
                fallbackIncreaseCount = increaseCount;
            }
        }

        /**
         * 设置转图次数(初始值).
         */
        public void setInitialCount(int initialCount) {
            // The fallback is written even when a model exists, so it keeps the latest initial
            // count if the model is later replaced with null.
            if (model != null) {
                model.initialCount = initialCount;
            }
            
            fallbackIniaitlCount = initialCount;
        }

        public void setModel(PanoramaViewModel model) {
            this.model = model;
        }
        private PanoramaViewModel model = null;
        private int fallbackIniaitlCount = -1;
        private int fallbackIncreaseCount = 0;
    }

    public RotateCounter rotateCount = new RotateCounter();

    private String configKey;

    /**
     * Reset to 0 whenever a load ends, on stop and on detach.
     */
    protected int mCurrentLoadingPath = 0;

    /**
     * Stored by onRetrieveSuccess and posted once, then cleared, by onLoadSuccess.
     */
    private Runnable mRetrieveSuccessTask;

    /**
     * Stored by onRetrieveFailure and posted once, then cleared, by onLoadError.
     */
    private Runnable mRetrieveFailedTask;

    public BaseGLPanoramaView(Context context) {
        super(context);
        init(context);
    }

    public BaseGLPanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseGLPanoramaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Only this constructor registers with EventCenter, so handleEvent is reached only for
        // views built with a style argument.
        EventCenter.getInstance(context).register(20028, this);

        init(context);
    }

    protected String fileId;

    protected String sellerId;

    protected String itemId;


    protected void init(Context context) {
        addSubViews();
        mGEView.setLoadListener(this);
        mGEView.setUrlRetrieveListener(this);
    }

    /**
     * Copies the three ids that both count requests need; the query in
     * getCurrentRotateCountNumberFromServer is skipped unless all three are non-null.
     */
    public void setInitialCountModel(PanoramaViewModel model) {
        sellerId = model.parentModel.sellerId;;
        itemId = model.parentModel.itemId;
        fileId = model.fileId;
        rotateCount.setModel(model);
    }

    /**
     * Children are added in z-order: GL view at the bottom, placeholder above it, and the
     * icon-and-count row on top, aligned to the GL view's bottom-left corner.
     */
    protected void addSubViews() {
        Context ctx = getContext();

        mGEView = new UrlGLDivaView(ctx);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);

        mGEView.setId(IdRes2.richview_panorama);
        addView(mGEView, lp);

        mHolderView = getPlaceHolderView();

        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mHolderView.setScaleType(ScaleType.FIT_CENTER);
        addView(mHolderView, lp);

        setPlaceHolderRes(mHolderRes != 0 ? mHolderRes : DrawableRes.detail_img_load_fail);

        mRotateLayout = new LinearLayout(ctx);

        mRotateLayout.setOrientation(LinearLayout.HORIZONTAL);

        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, CommonUtils.getSize(30));

        lp.bottomMargin = CommonUtils.getSize(12);

        lp.leftMargin = CommonUtils.getSize(15);

        lp.addRule(RelativeLayout.ALIGN_BOTTOM, mGEView.getId());

        lp.addRule(RelativeLayout.ALIGN_LEFT, mGEView.getId());

        // mRotateIcon does not exist yet, so this only records needLogo; the icon is created
        // visible below.
        showPanoramaLogo(true);
        mRotateIcon = new ImageView(ctx);

        // Passing the still-zero field selects detail_icon_rotate.
        setLogoIconRes(mLogoIconRes);

        mRotateLayout.addView(mRotateIcon, new LinearLayout.LayoutParams(CommonUtils.getSize(25), CommonUtils.getSize(25)));

        mRotateCountTextView = new TextView(ctx);

        mRotateCountTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);

        mRotateCountTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        mRotateCountTextView.setTextColor(Color.WHITE);

        mRotateCountTextView.setShadowLayer(5, 0, 1, 0x4D000000);

        // Stays hidden until a count is known, in onLoadSuccess or after a successful count query.
        mRotateCountTextView.setVisibility(GONE);

        mRotateCountTextView.setPadding(CommonUtils.getSize(4), 0, 0, 0);

        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, CommonUtils.getSize(30));

        llp.gravity = Gravity.CENTER;

        mRotateLayout.addView(mRotateCountTextView, llp);

        addView(mRotateLayout, lp);
    }

    /**
     * Returns true only when a load was actually handed to mGEView; an empty URL, or a load
     * already in progress, returns false and leaves the UI untouched.
     */
    public boolean loadPanorama(String url, UrlGLDivaView.RetrieveStrategy strategy) {
        boolean ready = false;

        if (TextUtils.isEmpty(url)) {
            return false;
        }

        if (isPanoramaLoading) {
            // 已有全景图在加载中，跳过本次加载
        } else {
            // 显示占位图
            if (mHolderView != null) {
                mHolderView.setVisibility(View.VISIBLE);
            }
            //隐藏logo
            if (mRotateIcon != null) {
                mRotateIcon.setVisibility(View.GONE);
            }

            // The placeholder is shown and the icon hidden before the request, so onLoadSuccess or
            // onLoadProgress has to hide the placeholder again.
            ready = refreshDiva(url, strategy);
        }

        return ready;
    }

    protected boolean refreshDiva(String url, UrlGLDivaView.RetrieveStrategy strategy) {
        boolean ready = false;
        if (!isPanoramaLoading) {
            currentUrl = url;

            // Both the remote config for configKey and the native feature check must pass;
            // otherwise the error path is posted to the message queue and false is returned.
            if (ConfigManager.checkPanoramaConfig(configKey) && isPanoramaFeatureEnable()) {
                mGEView.setDataSourceUrl(url, strategy);
                isPanoramaLoading = true;
                ready = true;
            } else {
                post(new OnLoadErrorRunnable(this));
            }
        }
        return ready;
    }

    /**
     * 优先加载targetUrl，否则加载baseUrl；两者都为空时返回false
     */
    public boolean loadPanorama() {
        if (TextUtils.isEmpty(mBasePanoramaUrl) && TextUtils.isEmpty(mTargetPanoramaUrl)) {
            return false;
        }

        if (!TextUtils.isEmpty(mTargetPanoramaUrl)) {
            return loadPanorama(mTargetPanoramaUrl, new UrlGLDivaView.RetrieveStrategy(true));
        }

        return loadPanorama(mBasePanoramaUrl, null);
    }

    public BaseGLPanoramaView setBasePanoramaUrl(String url) {
        mBasePanoramaUrl = url;

        return this;
    }

    public BaseGLPanoramaView setTargetPanoramaUrl(String url) {
        mTargetPanoramaUrl = url;

        return this;
    }

    public BaseGLPanoramaView setPanoramaCallback(PanoramaCallback callback) {
        mCallback = callback;

        return this;
    }

    /**
     * The field is updated even if applying the resource throws; the exception is swallowed.
     */
    public void setPlaceHolderRes(int holderRes) {
        mHolderRes = holderRes;
        if (mHolderView != null) {
            try {
                mHolderView.setBackgroundResource(mHolderRes);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Empty URLs are ignored; mHolderView is assumed to exist because addSubViews runs during
     * construction.
     */
    public void setCoverImageUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            ImageLoaders.getLoader(getContext()).loadImage(mHolderView, url);
        }
    }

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
            }
        }
    }

    public void setZoomable(boolean zoomable) {
        // no op
    }

    public void setConfigKey(String key) {
        configKey = key;
    }

    public void showPanoramaLogo(boolean needLogo) {
        this.needLogo = needLogo;
        if (mRotateIcon != null) {
            mRotateIcon.setVisibility(this.needLogo ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A zero resource id maps to detail_icon_rotate; failures while applying it are swallowed.
     */
    public void setLogoIconRes(int logoIconRes) {
        mLogoIconRes = logoIconRes != 0 ? logoIconRes : DrawableRes.detail_icon_rotate;
        if (mRotateIcon != null) {
            try {
                mRotateIcon.setBackgroundResource(mLogoIconRes);
            } catch (Throwable e) {
            }
        }
    }

    public void setNeedCountRotate(boolean countRotate) {
        needCountRotate = countRotate;
    }

    /**
     * 开始统计.
     */
    private void startCountRotate() {
        mGEView.setDrawListener(BaseGLPanoramaView.this);

        EventCenter.post(getContext(), new ResetEvent(), new GLPanoramaEventCallback(this));
    }

    public void setPanoramaViewOnClickListener(OnClickListener onClickListener) {
        mGEView.setOnClickListener(onClickListener);
    }

    /**
     * 全景图不支持图片放大功能
     */
    public void setPanoramaPicTapListener(PhotoViewAttacher.OnPhotoTapListener onPhotoTapListener) {
        // no op
    }

    public void setHolderViewOnclickListener(OnClickListener listener){
        if(mHolderView != null){
            mHolderView.setOnClickListener(listener);
        }
    }

    protected boolean canAutoDownloadTargetPanorama(Context context) {
        return (!NetworkUtils.isLowNetworkMode()) &&
                NetworkUtils.ConnectType.CONNECT_TYPE_WIFI == NetworkUtils.getConnectType(context);
    }

    /***UrlRetrieveListener START***/
    @Override
    public void onRetrieveSuccess(UrlGLDivaView.UrlRetrieveResult result) {
        // Only a finished base retrieval with a target URL set schedules the target. The task
        // waits for onLoadSuccess, which clears isPanoramaLoading first, so the next refreshDiva
        // is not skipped.
        if ((currentUrl != null && currentUrl.equals(mBasePanoramaUrl)) && !TextUtils.isEmpty(mTargetPanoramaUrl)) {
            // basePanorama retrieve success, start target retrieve
            // target成功以后在onLoadSuccess中load图片
            mRetrieveSuccessTask = new TargetPanoramaLoader(BaseGLPanoramaView.this);
        }
    }

    /**
     * targetPanorama未命中缓存且获取失败时，在onLoadError后加载basePanorama.
     */
    @Override
    public void onRetrieveFailure(UrlGLDivaView.UrlRetrieveResult result) {
        // target retrieve failed, load base
        if (!result.hitCache && (result.url != null && result.url.equals(mTargetPanoramaUrl)) && (mBasePanoramaUrl != null && !mBasePanoramaLoaded)) {
            String msg = "[onRetrieveFailure]TargetPanorama no cache hit, Load BasePanorama url:" + mBasePanoramaUrl;
            mRetrieveFailedTask = new BasePanoramaLoader(BaseGLPanoramaView.this);
        }
    }

    @Override
    public void onRetrieveProgress(String url, int downloadedBytes) {
    }

    /***UrlRetrieveListener END***/

    /***LoadListener START***/
    @Override
    public void onLoadSuccess() {
        // With a known initial count the stored total is shown at once; with -1, startCountRotate
        // asks for it instead. Either way counting is set up once until onStop.
        if (!mRotateDrew) {
            if (needCountRotate) {
                if (rotateCount.getInitialCount() < 0) {
                    startCountRotate();
                } else {
                    mGEView.setDrawListener(BaseGLPanoramaView.this);

                    mRotateCountTextView.setVisibility(View.VISIBLE);

                    mRotateCountTextView.setText(getRotateCountTextViewValue(rotateCount.getIncreaseCount()));
                }

                mRotateDrew = true;
            }
        }

        // 隐藏占位图
        if (mHolderView != null) {
            mHolderView.setVisibility(View.GONE);
        }
        if (mRotateIcon != null) {
            mRotateIcon.setVisibility(needLogo ? View.VISIBLE : View.GONE);
        }

        // The callback runs while isPanoramaLoading is still true, so a loadPanorama call made
        // directly inside it returns false.
        if (mCallback != null) {
            mCallback.onLoadSuccess();
        }
        // If the base and target URLs are equal, both loaded flags become true.
        if (currentUrl != null && currentUrl.equals(mBasePanoramaUrl)) {
            mBasePanoramaLoaded = true;
        }
        if (currentUrl != null && currentUrl.equals(mTargetPanoramaUrl)) {
            mTargetPanoramaLoaded = true;
        }

        // Cleared before the task is posted; post defers the task to the message queue, so the
        // follow-up load sees an idle view.
        isPanoramaLoading = false;
        if (mRetrieveSuccessTask != null) {
            post(mRetrieveSuccessTask);
            mRetrieveSuccessTask = null;
        }
        mCurrentLoadingPath = 0; // 重置为默认
    }

    @Override
    public void onLoadError() {
        // Once the base has loaded it stays on screen, and a failed target load leaves the
        // placeholder and icon as they are.
        if (!mBasePanoramaLoaded) {
            // 显示占位图
            if (mHolderView != null) {
                mHolderView.setVisibility(View.VISIBLE);
            }
            //隐藏logo
            if (mRotateIcon != null) {
                mRotateIcon.setVisibility(View.GONE);
            }
        }

        if (mCallback != null) {
            mCallback.onLoadError();
        }
        isPanoramaLoading = false;

        // Posting the base fallback after isPanoramaLoading is cleared lets its refreshDiva
        // proceed.
        if (mRetrieveFailedTask != null) {
            post(mRetrieveFailedTask);
            mRetrieveFailedTask = null;
        }

        mCurrentLoadingPath = 0;
    }

    @Override
    public void onLoadProgress(int progress) {
        // The first progress report hides the placeholder, before the load has finished.
        if (mHolderView != null && mHolderView.getVisibility() != View.GONE) {
            mHolderView.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the last requested URL with a null strategy; a null or empty currentUrl makes this
     * do nothing.
     */
    public void onStart() {

        if (mGEView != null) {
            loadPanorama(currentUrl, null);
        }
    }

    public void onStop() {
        // The pending increase is read for upload before the draw listener is removed and the GL
        // view is destroyed. The loaded flags are reset so the next onStart loads from scratch.
        if ((mGEView != null) && this.isPanoramaFeatureEnable()) {
            mRotateCountTextView.setVisibility(View.GONE);
            mRotateIcon.setVisibility(View.GONE);
            mRotateDrew = false;

            // 增加转图次数
            increasedRotateCountNum();

            // 取消转图统计
            mGEView.setDrawListener(null);

            mGEView.destroy();

            isPanoramaLoading = false;
            mBasePanoramaLoaded = false;
            mTargetPanoramaLoaded = false;
            mCurrentLoadingPath = 0;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mBasePanoramaLoaded = false;
        mTargetPanoramaLoaded = false;
        mCurrentLoadingPath = 0;
    }

    /***LoadListener END***/

    /***DrawListener START***/
    // 帧索引的变化方向每次反转且幅度超过SHAKE_LIMIT时，计为一次转图
    @Override
    public void onDrawFrameChanged(int index) {
        // Worked example after a successful count query sets lastIndex to 15. A frame at index 30
        // (30 - 15 > 10) adds one and switches to FORWARD. In BACKWARD, lastIndex follows the
        // index down and only a rise of more than 10 from that low point counts. In FORWARD,
        // lastIndex follows the index up and only a drop of more than 10 from that high point
        // counts. Small wobbles therefore never count, and each count needs a turn of direction.
        switch (geViewStatus) {
            // In START lastIndex moves only when a swing is counted, so the reference stays fixed
            // until the first swing in either direction.
            case PANO_SHAKE_MODE_START:
                if (lastIndex - index > SHAKE_LIMIT) {
                    rotateCount.addOnIncreaseCount(1);

                    mRotateCountTextView.setText(getRotateCountTextViewValue(rotateCount.getIncreaseCount()));

                    geViewStatus = GEViewStatus.PANO_SHAKE_MODE_BACKWARD;

                    lastIndex = index;
                } else if (index - lastIndex > SHAKE_LIMIT) {
                    rotateCount.addOnIncreaseCount(1);

                    mRotateCountTextView.setText(getRotateCountTextViewValue(rotateCount.getIncreaseCount()));

                    geViewStatus = GEViewStatus.PANO_SHAKE_MODE_FORWARD;

                    lastIndex = index;
                }
                break;
            case PANO_SHAKE_MODE_BACKWARD:
                if (index - lastIndex > SHAKE_LIMIT) {
                    rotateCount.addOnIncreaseCount(1);

                    mRotateCountTextView.setText(getRotateCountTextViewValue(rotateCount.getIncreaseCount()));

                    lastIndex = index;

                    // set forward shake
                    geViewStatus = GEViewStatus.PANO_SHAKE_MODE_FORWARD;
                } else if (index < lastIndex) {
                    lastIndex = index;
                }
                break;
            case PANO_SHAKE_MODE_FORWARD:
                if (lastIndex - index > SHAKE_LIMIT) {
                    rotateCount.addOnIncreaseCount(1);

                    mRotateCountTextView.setText(getRotateCountTextViewValue(rotateCount.getIncreaseCount()));

                    lastIndex = index;

                    geViewStatus = GEViewStatus.PANO_SHAKE_MODE_BACKWARD;
                } else if (lastIndex < index) {
                    lastIndex = index;
                }
                break;
            default:
                break;
        }
    }
    /***DrawListener END***/

    /**
     * 上报转图次数成功后重置计数.
     */
    private class RotateCountIncreaseListener implements MtopRequestListener<IncreaseRotateCountNumModel> {

        @Override
        public void onFailure(MtopResponse mtopResponse) {
        }

        @Override
        public void onSuccess(IncreaseRotateCountNumModel increaseRotateCountNumModel) {
            resetRotateCounts(increaseRotateCountNumModel);
        }

        @Override
        public void onSystemFailure(MtopResponse mtopResponse) {
        }

        public void resetRotateCounts(IncreaseRotateCountNumModel model) {
            rotateCount.setIncreaseCount(0);
            rotateCount.setInitialCount(-1);
        }
    }

    /**
     * Only a positive increase is sent; the counts are reset only in the success callback.
     */
    protected void increasedRotateCountNum() {
        if (rotateCount.getIncreaseCount() > 0) {
            IncreaseRotateCountNumClient client = new IncreaseRotateCountNumClient();

            client.execute(new IncreaseRotateCountParams(fileId, sellerId, itemId, rotateCount.getIncreaseCount()), increaseRotateCountNumListener, CommonUtils.getTTID());
        }
    }
    
    /**
     * 获取设置的值
     */
    protected String getRotateCountTextViewValue(int increase) {
        if (rotateCount.getInitialCount() < 0) {
            return "";
        }
        
        String text = "";
        int count = rotateCount.getInitialCount() + increase;
        
        if (count >= 0 && count <= 999999) {
            text = String.format(Locale.CHINA, "%d", count);
        } else if (1000000 <= count && count <= 99990000) {
            if (count % 10000 == 0) {
                text = String.format(Locale.CHINA, "%d万", count / 10000);
            } else {
                text = String.format(Locale.CHINA, "%d万+", count / 10000);
            }
        } else if (count > 99990000) {
            text = "9999万+";
        }
        
        return text;
    }

    /**
     * Handles the initial-count query; any failure or a negative result hides the label and stops
     * counting by removing the draw listener.
     */
    private class RotateCountQueryListener implements MtopRequestListener<GetRotateCountNumModel> {
        @Override
        public void onFailure(MtopResponse response) {
            handleRotateCountFailure(response);
        }

        @Override
        public void onSuccess(GetRotateCountNumModel getRotateNumModel) {
            applyRotateCountResult(getRotateNumModel);
        }

        @Override
        public void onSystemFailure(MtopResponse response) {
            mGEView.setDrawListener(null);
            mRotateCountTextView.setVisibility(View.GONE);
        }

        public void applyRotateCountResult(GetRotateCountNumModel getRotateNumModel) {
            if (getRotateNumModel != null && getRotateNumModel.result >= 0) {
                geViewStatus = GEViewStatus.PANO_SHAKE_MODE_START;
                // Sets a fixed reference of 15 so the first counted swing is measured from there.
                lastIndex = SHAKE_LIMIT + 5;
                rotateCount.setInitialCount(getRotateNumModel.result);

                // Zeroes the increase, so swings counted before the server answered are dropped
                // once the real initial count arrives.
                rotateCount.setIncreaseCount(0);;

                if (rotateCount.getInitialCount() >= 0) {
                    mRotateCountTextView.setVisibility(View.VISIBLE);
                    mRotateCountTextView.setText(getRotateCountTextViewValue(0));

                }
            } else {
                mRotateCountTextView.setVisibility(View.GONE);
                mGEView.setDrawListener(null);
            }
        }

        public void handleRotateCountFailure(MtopResponse response) {
            mGEView.setDrawListener(null);
            mRotateCountTextView.setVisibility(View.GONE);
        }
    }

    /**
     * The client is created every time, but the request runs only when fileId, itemId and sellerId
     * are all set.
     */
    protected void getCurrentRotateCountNumberFromServer() {
        GetRotateCountNumClient client = new GetRotateCountNumClient();

        if (fileId != null && itemId != null && sellerId != null) {
            client.execute(new RotateCountParams(fileId, sellerId, itemId), getRotateCountNumListener, CommonUtils.getTTID());
        }

    }

    /**
     * Uploads the pending increase and stops counting; getThreadMode makes EventCenter deliver
     * this on the main thread.
     */
    public EventResult handleEvent(Event event) {
        increasedRotateCountNum();
        mGEView.setDrawListener(null);

        return DetailResult.SUCCESS;
    }

    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    /**
     * 判断全景图功能是否可用
     *
     * @return true 可用
     */
    private boolean isPanoramaFeatureEnable() {
        return SoLibLoader.getInstance(getContext()).isFeatureEnable();
    }

    /**
     * 提供一个占位控件，方便外部自由修改
     */
    protected AliImageView getPlaceHolderView() {
        return new AliImageView(getContext());
    }

    /**
     * 获取当前转图次数.
     */
    public int getCurrentRotateNum() {
        // While the initial count is still -1, the sum is one less than the increase, for example
        // -1 + 3 = 2.
        return rotateCount.getInitialCount() + rotateCount.getIncreaseCount();
    }

    public boolean isPanoramaLoading() {
        return isPanoramaLoading;
    }
}
