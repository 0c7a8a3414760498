/*
 * Full-screen panorama view that drives a progress indicator, an HD button and a move panel from
 * the retrieval and load callbacks of the base view. Retrieval progress fills 0 to 90 of the
 * indicator and GL load progress fills 90 to 99; both apply only to the target URL and only when
 * it was not served from cache. A successful load can show the HD button, whose click reloads the
 * target URL and marks the load path so a later retrieval failure shows a toast. Touches on the
 * move panel post a ResetEvent.
 */
package com.taobao.android.detail.kit.view.widget.panorama;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.basic.ParamsMapEvent;
import com.taobao.android.detail.sdk.event.result.ResetEvent;
import com.taobao.android.detail.sdk.utils.NetworkUtils;
import com.taobao.android.detail.sdk.vmodel.main.PanoramaViewModel;
import com.taobao.android.diva.common.gesture.BaseGestureAttacher;
import com.taobao.android.diva.ext.view.UrlGLDivaView;
import com.taobao.android.diva.player.feature.gesture.DViewGestureAttacher;
import com.taobao.android.trade.event.EventCenter;

import java.util.HashMap;

public class FullScreenGLPanoramaView extends BaseGLPanoramaView implements BaseGestureAttacher.OnGestureListener {
    private PanoramaProgressController mProgressViewAttacher;
    private TextView mTvSeeHD;
    private View mMovePanelView;
    private DViewGestureAttacher mMoveGestureAttacher;
    /**
     * Set from each retrieval result and cleared in onStop; while true, the 90% jump and the
     * load-progress updates are skipped, because a cached panorama needs no download feedback.
     */
    private boolean mTargetPanoramaHitCache;

    public FullScreenGLPanoramaView(Context context) {
        super(context);
    }

    public FullScreenGLPanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenGLPanoramaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // setNeedLoadingProgress(true) here builds and attaches the progress controller, so the
        // callbacks below normally find it non-null.
        showPanoramaLogo(true);
        setNeedLoadingProgress(true);
    }

    @Override
    protected void addSubViews() {
        View innerView = View.inflate(getContext(), R.layout.detail_main_gallery_ge_view_zoomable, this);
        mGEView = (UrlGLDivaView) innerView.findViewById(R.id.richview_gldiva);
        mMovePanelView = innerView.findViewById(R.id.tv_panorama_move_panel);
        mHolderView = (AliImageView) innerView.findViewById(R.id.detail_main_gallery_holder_view);
        mRotateIcon = (ImageView) innerView.findViewById(R.id.img_rotate_icon);
        mRotateCountTextView = (TextView) innerView.findViewById(R.id.tv_rotate_count);
        // Radius 5 and y offset 1, with a translucent black shadow, so the count stays readable
        // over bright panorama frames.
        mRotateCountTextView.setShadowLayer(5, 0, 1, 0x4D000000);
        mTvSeeHD = (TextView) innerView.findViewById(R.id.tv_panorama_see_hd);
    }

    public void setSeeHDBtnText(String text){
        // A null text becomes empty, so the button shows blank rather than passing null to
        // setText.
        if(text == null){
            text = "";
        }
        mTvSeeHD.setText(text);
    }


    @Override
    public void onRetrieveSuccess(UrlGLDivaView.UrlRetrieveResult urlRetrieveResult) {
        super.onRetrieveSuccess(urlRetrieveResult);
        if(urlRetrieveResult != null){
            // The cache flag is recorded for every result, not only the target URL, and is read
            // later by onLoadProgress.
            mTargetPanoramaHitCache = urlRetrieveResult.hitCache;
            if(urlRetrieveResult.url != null && urlRetrieveResult.url.equals(mTargetPanoramaUrl)){
                // A cache hit skips the jump to 90 because there was no download to report.
                if(!mTargetPanoramaHitCache  && mProgressViewAttacher != null){
                    mProgressViewAttacher.showLoadingProgress(90);
                }
            }
        }
    }

    @Override
    public void onRetrieveFailure(UrlGLDivaView.UrlRetrieveResult urlRetrieveResult) {
        super.onRetrieveFailure(urlRetrieveResult);
        if(mProgressViewAttacher != null){
            mProgressViewAttacher.hideProgressView();
        }
        // The toast appears only when the failed URL is the target and the load began from the HD
        // button click; other failures just hide the progress view.
        if(currentUrl != null && currentUrl.equals(mTargetPanoramaUrl)){
            if(mCurrentLoadingPath == PanoramaLoadPath.CLICK_SEE_HD_DIVA){
                CommonUtils.showToast("原图下载失败");
            }
        }
    }

    @Override
    public void onRetrieveProgress(String url, int progress) {
        super.onRetrieveProgress(url, progress);
        if(url != null && url.equals(mTargetPanoramaUrl)){
            if((mProgressViewAttacher != null)){
                // Download progress fills the first 90 of the bar, e.g. 50 becomes 45 and 100
                // becomes 90.
                mProgressViewAttacher.showLoadingProgress((int)((1.0*progress/100.0) * 90.0));
            }
        }
        String message = "[onRetrieveProgress]" + progress;
    }

    public void setCurrentRotateNum(int currentRotateNum) {
        // Any negative count disables draw callbacks and hides the counter; zero or more resets
        // the increase to 0 and shows the text for that start value.
        if(currentRotateNum < 0){
            mGEView.setDrawListener(null);
            mRotateCountTextView.setVisibility(View.GONE);
        } else {
            mGEView.setDrawListener(this);
            rotateCount.setInitialCount(currentRotateNum);
            rotateCount.setIncreaseCount(0);
            mRotateCountTextView.setVisibility(View.VISIBLE);
            mRotateCountTextView.setText(getRotateCountTextViewValue(rotateCount.getIncreaseCount()));
        }
    }

    @Override
    protected void increasedRotateCountNum() {

    }

    @Override
    protected void getCurrentRotateCountNumberFromServer() {

    }

    @Override
    public void setInitialCountModel(PanoramaViewModel panoramaViewModel) {
        super.setInitialCountModel(panoramaViewModel);
        // Only values below -1 hide the counter; an initial count of -1 still leaves it visible
        // with draw callbacks on.
        if (rotateCount.getInitialCount() < -1) {
            mGEView.setDrawListener(null);
            mRotateCountTextView.setVisibility(View.GONE);
        } else {
            mGEView.setDrawListener(this);
            mRotateCountTextView.setVisibility(View.VISIBLE);
            mRotateCountTextView.setText(getRotateCountTextViewValue(rotateCount.getIncreaseCount()));
        }
    }

    public void setNeedLoadingProgress(boolean need){
        // The controller is built once and never removed; passing false leaves an existing one in
        // place.
        if(need){
            if(mProgressViewAttacher == null){
                mProgressViewAttacher = new PanoramaProgressController(this);
                mProgressViewAttacher.attachView();
            }
        }
    }


    @Override
    public void onLoadSuccess() {
        super.onLoadSuccess();
        if(mProgressViewAttacher != null){
            mProgressViewAttacher.hideProgressView();
        }
        // The HD button is offered only while the target panorama has not yet loaded and the
        // network check passes; it is re-enabled here after a click disabled it.
        if(!mTargetPanoramaLoaded){
            if(!TextUtils.isEmpty(mTargetPanoramaUrl) && showSeeHDBtn()){
                mTvSeeHD.setVisibility(View.VISIBLE);
                mTvSeeHD.setOnClickListener(new SeeHDClickListener());
            } else {
                mTvSeeHD.setVisibility(View.GONE);
            }
            mTvSeeHD.setEnabled(true);
        }else{
            mTvSeeHD.setVisibility(View.GONE);
        }

        // A tracking event is posted only when the loaded URL is the target HD panorama.
        if(currentUrl != null && currentUrl.equals(mTargetPanoramaUrl)){
            ParamsMapEvent event = new ParamsMapEvent(null);
            HashMap<String,String> params = new HashMap<>();
            params.put("trackPage", "Page_Detail_DivaHD_FromBigPic");
            event.params = params;
            EventCenter.post(getContext(), event);
        }
        // The gesture attacher is built once, but it is re-bound to the move panel and the panel
        // made visible on each successful load.
        if (mMoveGestureAttacher == null){
            mMoveGestureAttacher = new DViewGestureAttacher(mGEView.getContext(), mGEView);
            mMoveGestureAttacher.addOnGestureListener(this);
        }
        mMoveGestureAttacher.attachTouchEventToView(mMovePanelView);
        mMovePanelView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadError() {
        super.onLoadError();
        if(mProgressViewAttacher != null){
            mProgressViewAttacher.hideProgressView();
        }
        // Re-enables the HD button after a failed load so the user can try again.
        mTvSeeHD.setEnabled(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reset so the next load starts without the cache assumption.
        mTargetPanoramaHitCache = false;
    }

    @Override
    public void onMoveBegin() {
        if(mMovePanelView != null) {
            mMovePanelView.setBackgroundResource(R.drawable.detail_panorama_move_panel_pressed_bg);
        }
        ResetEvent resetEvent = new ResetEvent();
        // Pressing the move panel swaps in its pressed background and posts a ResetEvent, whose
        // result is handled by the callback holding this view.
        EventCenter.post(getContext(), resetEvent, new FullScreenGestureCallback(this));
    }

    @Override
    public void onMove(float distanceX, float distanceY) {

    }

    @Override
    public void onMoveEnd() {
        // Restores the normal background set aside in onMoveBegin.
        if(mMovePanelView != null){
            mMovePanelView.setBackgroundResource(R.drawable.detail_panorama_move_panel_bg);
        }
    }

    @Override
    public void onLoadProgress(int progress) {
        super.onLoadProgress(progress);
        if(currentUrl != null && currentUrl.equals(mTargetPanoramaUrl)){
            if(!mTargetPanoramaHitCache && mProgressViewAttacher != null){
                // maps load progress into the 90..100 range after retrieval
                int convertedProgress = (int)((1.0 * progress/60.0)
                        * 10.0)
                        + 90;
                // Capped at 99 so only onLoadSuccess, which hides the view, completes the bar;
                // e.g. 30 maps to 95, while 60 computes 100 and is shown as 99.
                if(convertedProgress >= 100){
                    convertedProgress = 99;
                }
                mProgressViewAttacher.showLoadingProgress(convertedProgress);
            }
        }
    }

    /**
     * 判断是否显示高清按钮
     */
    private boolean showSeeHDBtn(){
       // True only on 3G or 4G outside low-network mode; any other network type returns false and
       // the button stays hidden.
       NetworkUtils.MobileNetworkType type = NetworkUtils.getMobileNetworkType(getContext());
       return ((NetworkUtils.MobileNetworkType.MOBILE_NETWORK_TYPE_3G == type
               || NetworkUtils.MobileNetworkType.MOBILE_NETWORK_TYPE_4G == type) && !NetworkUtils.isLowNetworkMode());
    }
    class SeeHDClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Reloads the target URL and tags the path so onRetrieveFailure knows to show the
            // toast; the button stays disabled until onLoadSuccess or onLoadError re-enables it.
            refreshDiva(mTargetPanoramaUrl, null);
            mCurrentLoadingPath = PanoramaLoadPath.CLICK_SEE_HD_DIVA;
            ActionTracker.trackClickDivaHD(getContext());
            mTvSeeHD.setEnabled(false);
        }
    }
}
