/*
 * Panorama view that adds a guide image over the panorama and decorates itself once, after its
 * first successful load. On that load it can request tags through a TagAttacher and show the
 * guide. The guide hides after eight seconds or on the next panorama click, and a flag is written
 * to default shared preferences so later views start without it. A load error is reported as a
 * monitor failure, and zoom requests are ignored by an empty override.
 */
package com.taobao.android.detail.kit.view.widget.panorama;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.protocol.adapter.DetailConstants;
import com.taobao.android.detail.sdk.event.basic.TrackEvent;
import com.taobao.android.detail.sdk.model.monitor.point.MonitorPointBuilder;
import com.taobao.android.detail.sdk.utils.MonitorUtils;
import com.taobao.android.trade.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class GLPanoramaView extends BaseGLPanoramaView {
	/**
	 * Set after the first successful load, so tags and guide are handled only once per view.
	 */
	private boolean mDecorated;
	private ImageView mGuideView;
	/**
	 * Read from shared preferences in init, default true; cleared after the guide has been shown.
	 */
	private boolean needGuide;
	
	private boolean mDrawTags;
	private TagAttacher mTagAttacher;
	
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
		needGuide = PreferenceManager.getDefaultSharedPreferences(
				DetailConstants.getApplication()).getBoolean("needPanoramaGuide", true);
	}

	@Override
	protected void addSubViews() {
		super.addSubViews();
		Context context = getContext();
		mGuideView = new ImageView(context);
		mGuideView.setVisibility(View.GONE);
		try {
			mGuideView.setImageResource(R.drawable.detail_panorama_guide);
		} catch (Throwable e) {
		}
		// The guide sits inside the panorama's bottom-right corner, inset by the right and bottom
		// margins.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				DetailConstants.getSize(242), DetailConstants.getSize(59));
		lp.rightMargin = DetailConstants.getSize(10);
		lp.bottomMargin = DetailConstants.getSize(40);
		lp.addRule(RelativeLayout.ALIGN_RIGHT, mGEView.getId());
		lp.addRule(RelativeLayout.ALIGN_BOTTOM, mGEView.getId());
		addView(mGuideView, lp);
	}

	/**
	 * Only has an effect before the first successful load, because the guide is decided only then.
	 */
	public void setNeedGuide(boolean needGuide) {
		this.needGuide = needGuide;
	}

	@Override
	public void setZoomable(boolean zoomable) {
	}
	
	@Override
	public void onLoadSuccess() {
		//加载成功之后，至多只做一次绘制
		super.onLoadSuccess();
		if(null != currentUrl && currentUrl.equals(mTargetPanoramaUrl)){
			//当前加载的是原图
			TrackEvent event = new TrackEvent(null);
			HashMap<String, String> ext = new HashMap<String, String>();
			ext.put("trackPage", "Page_Detail_DivaHD_FromHeadPic");
			event.params = ext;
			EventBus.post(getContext(), event);
		}
		if(!mDecorated){
			//标签绘制
			if(mDrawTags && null == mTagAttacher){
				mTagAttacher = new TagAttacher(this);
				mTagAttacher.requestTags(itemId, fileId, sellerId);
			}
			//指引绘制
			if(null != mGuideView){
				if (needGuide) {
					mGuideView.setVisibility(View.VISIBLE);
					// Posted on the panorama view; after 8000 ms the guide hides even if no click
					// has dismissed it.
					mGEView.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (mGuideView != null) {
								mGuideView.setVisibility(View.GONE);
							}
						}
					}, 8000);
					// The stored false is what later views read in init, so they skip the guide
					// unless setNeedGuide(true) is called.
					PreferenceManager
							.getDefaultSharedPreferences(
									DetailConstants.getApplication()).edit()
							.putBoolean("needPanoramaGuide", false).apply();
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
		Map<String, String> extendParams = new HashMap<String, String>();
		extendParams.put("type", "normal");
		extendParams.put("source", "detail");
		extendParams.put("err", "unknown");
		// Every load failure is committed with error code 81001 and "unknown" as the error.
		MonitorUtils.commitFail(new MonitorPointBuilder().page("Page_DIVA").monitorPoint(
				"DIVALoadError").errorCode("81001").params(extendParams).build());
	}

	@Override
	public void setPanoramaViewOnClickListener(OnClickListener listener) {
		// The caller's listener is wrapped so that a click first hides a visible guide and then
		// passes the click on.
		mGEView.setOnClickListener(new GuideClickListener(listener));
	}

	private class GuideClickListener implements OnClickListener {
		private OnClickListener listener;

		public GuideClickListener(OnClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void onClick(View v) {
			if (GLPanoramaView.this.mGuideView != null
					&& GLPanoramaView.this.mGuideView.getVisibility() == View.VISIBLE) {
				GLPanoramaView.this.mGuideView.setVisibility(View.GONE);
			}
			// A null listener still lets the click dismiss the guide.
			if (listener != null) {
				listener.onClick(v);
			}
		}
	}
	
	public void setDrawTags(boolean draw){
		mDrawTags = draw;
	}

	
}
