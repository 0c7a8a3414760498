/*
 * Inline panorama view that decorates itself once after its first successful load: it may request
 * tags and show a one-time guide image, and it reports load failures to monitoring. A shared
 * preference records that the guide has been shown, so it appears at most once across instances
 * until the preference is reset. Clicks on the GL view first hide the guide and then reach the
 * caller's listener.
 */
package com.taobao.android.detail.kit.view.widget.panorama;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.basic.ParamsMapEvent;
import com.taobao.android.detail.sdk.model.monitor.MonitorEvent;
import com.taobao.android.detail.sdk.utils.FailureReporter;
import com.taobao.android.trade.event.EventCenter;

import java.util.HashMap;
import java.util.Map;

public class GLPanoramaView extends BaseGLPanoramaView {
    private PanoramaTagsLoader mTagAttacher;
    /**
     * Set after the first successful load, so tags and the guide are handled once per instance
     * even when loads repeat.
     */
    private boolean mDecorated;
    private boolean mDrawTags;
    private boolean needGuide;
    ImageView mGuideView;
    public GLPanoramaView(Context context) {
        super(context);
    }

    public GLPanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GLPanoramaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        SharedPreferences sharePre = PreferenceManager.getDefaultSharedPreferences(CommonUtils.getApplication());
        // Defaults to true, so the guide is shown until a load success writes false.
        needGuide = sharePre.getBoolean("needPanoramaGuide", true);
    }

    @Override
    protected void addSubViews() {
        super.addSubViews();
        Context context = getContext();
        mGuideView = new ImageView(context);
        mGuideView.setVisibility(View.GONE);
        // Any failure to set the drawable is swallowed; the guide view is still added, just
        // without an image.
        try {
            mGuideView.setImageResource(R.drawable.detail_panorama_guide);
        } catch (Throwable throwable){
            //ignore throwable
        }
        // A 242 by 59 guide pinned to the bottom-right corner of the GL view, 10 from the right
        // and 40 from the bottom edge.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(CommonUtils.getSize(242),
                CommonUtils.getSize(59));
        params.rightMargin = CommonUtils.getSize(10);
        params.bottomMargin = CommonUtils.getSize(40);
        params.addRule(RelativeLayout.ALIGN_RIGHT, mGEView.getId());
        params.addRule(RelativeLayout.ALIGN_BOTTOM, mGEView.getId());
        addView(mGuideView, params);
    }

    /**
     * Overrides the stored preference for this instance only; it writes nothing back.
     */
    public void setNeedGuide(boolean needGuide) {
        this.needGuide = needGuide;
    }

    @Override
    public void setZoomable(boolean zoomable) {
        //do nothing!
    }

    @Override
    public void onLoadSuccess() {
        super.onLoadSuccess();

        // Tracks an HD load from the header image only when the loaded URL is the target panorama.
        if(currentUrl != null && currentUrl.equals(mTargetPanoramaUrl)){
            ParamsMapEvent event = new ParamsMapEvent(null);
            HashMap<String,String> params = new HashMap<>();
            params.put("trackPage", "Page_Detail_DivaHD_FromHeadPic");
            event.params = params;
            EventCenter.post(getContext(), event);
        }
        if(!mDecorated){
            // Tags load only if setDrawTags(true) ran before the first successful load, because
            // later loads skip this block.
            if(mDrawTags && mTagAttacher == null){
                mTagAttacher = new PanoramaTagsLoader(this);
                mTagAttacher.requestTags(itemId, fileId, sellerId);
            }

            if (mGuideView != null) {
                if (needGuide) {
                    mGuideView.setVisibility(View.VISIBLE);
                    // The guide hides itself after 8000 ms; false is written back to preferences
                    // and kept in the field, so it does not appear again.
                    mGEView.postDelayed(new GLGuideHideRunnable(this), 8000);
                    PreferenceManager.getDefaultSharedPreferences(CommonUtils.getApplication()).edit().putBoolean("needPanoramaGuide", false).apply();
                    needGuide = false;
                } else {
                 mGuideView.setVisibility(View.GONE);
                }
            }
            mDecorated = true;
        }
    }

    @Override
    public void onLoadError() {
        super.onLoadError();
        Map<String, String> params = new HashMap<>();
        params.put("type", "normal");
        params.put("source", "detail");
        params.put("err", "unknown");
        // Each load error is reported with fixed type, source and error fields, since the real
        // cause is not available here.
        FailureReporter.commitFail(new MonitorEvent.Builder().page("Page_DIVA").monitorPoint("DIVALoadError").errorCode("81001").params(params).build());
    }

    @Override
    public void setPanoramaViewOnClickListener(OnClickListener listener) {
        // The caller's listener is wrapped rather than set directly, so a tap first hides a
        // visible guide.
        mGEView.setOnClickListener(new GuideClickListener(listener));
    }

    public void setDrawTags(boolean drawTags) {
        this.mDrawTags = drawTags;
    }

    private class GuideClickListener implements OnClickListener{
        private OnClickListener listener;
        public GuideClickListener(OnClickListener listener){
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if(mGuideView != null && mGuideView.getVisibility() == View.VISIBLE){
                mGuideView.setVisibility(View.GONE);
            }
            // A null listener is allowed; the tap then only hides the guide.
            if(listener != null){
                listener.onClick(v);
            }
        }
    }
}
