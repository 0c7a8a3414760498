/*
 * Builds a banner area inside a page container and fills it with banner data fetched for an area
 * type taken from the bundle. The frame is added first and shows any data already held, then a
 * network request runs. Before the request, the held data is cleared. A non-null result is stored
 * and applied to the frame, which is shown only when the result has at least one model entry. When
 * the request ends, the page-block listener learns whether data is held. Lifecycle calls go to the
 * frame, and onDestroy drops the context, frame, data and listener.
 */
package com.taobao.ju.android.common.box.extra;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.PageBlock;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.BannerBusiness;
import com.taobao.ju.android.common.model.OperationBanners;
import com.taobao.ju.android.common.usertrack.JUTPerformance;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.sdk.exception.GenericException;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 *@description 上方banner模板
 */
public class BannerBlock implements PageBlock {

	public static final String EXTRA_BANNER_TYPE = "extra_banner_type";//BannerType在bundle中的key
	
	public static final String BUNDLE_KEY_BANNER_TYPE = "bannerType";
	
	private BannerFrame mBannerFrame;
	
    public OperationBanners mBannerData;
    
    public Context mContext;
    
    private String mBannerType;
    
    public PageBlock.OnPageBlockEventListener mEventListener;

	@Override
	public void addToPage(ViewGroup p, Bundle bundle) {
		// Null layout params make the overload call addView without params, so the container's
		// default layout params apply.
		this.addToPage(p, null, bundle);
	}
	
	public void addToPage(ViewGroup p, ViewGroup.LayoutParams param, Bundle bundle) {
		
		mContext = p.getContext();
		
		mBannerType = bundle.getString(EXTRA_BANNER_TYPE);
		// A missing key becomes an empty type, so the frame and the request never get null.
		if(mBannerType == null){
			mBannerType  = "";
		}
		mBannerFrame = BannerFrame.newInstance(p.getContext(), mBannerType, true);
		if (mBannerFrame != null) {
			// Applies data assigned to the public mBannerData field before attaching; when nothing
			// is held yet this does nothing.
			setBannerData();
			if (param != null) {
				p.addView(mBannerFrame, param);
			} else {
				p.addView(mBannerFrame);
			}
		}
		
		// Runs even when no frame was created, but loadBannerData then sends no request.
		loadBannerData();
	}

	public void setId(int id) {
		if(mBannerFrame != null){
			mBannerFrame.setId(id);
		}
	}
	
	public void setBannerData() {
		
		// When data or frame is missing, the frame's visibility is left as it was.
		if(mBannerData != null && mBannerFrame != null){
			//如果data存在但data中的model为空，则隐藏banner
			if( mBannerData.model != null && mBannerData.model.size() != 0){
				mBannerFrame.setBannerData(mBannerData);
				mBannerFrame.setVisibility(View.VISIBLE);
			}else{
				mBannerFrame.setVisibility(View.GONE);
			}
		}

	}
	
    public void loadBannerData(){
        if(mBannerFrame != null) {
            BannerBusiness business = new BannerBusiness(mContext, null);
            String aeraType = mBannerType;
            business.getOperationBanners(aeraType, new INetListener(){
                @Override
                public void onUIBefore(int type, Object userdata)
                        throws GenericException {
                	// Clearing here means a failed or empty request ends with mBannerData null, so
                	// onUITaskEnd reports false.
                	mBannerData = null;
                }
                @Override
                public void onException(int type, Object userdata,
                        GenericException exception) {

                }
                @Override
                public void onSuccess(int type, MtopResponse response,
                        BaseOutDo data, Object userdata)
                        throws GenericException {
                    //页面已销毁则不再更新
                    if(mContext != null) {
                        OperationBanners banners = (OperationBanners) data.getData();
                        // A null result keeps the data cleared in onUIBefore.
                        if (banners != null) {
                        	mBannerData = banners;
                            setBannerData();
                        }
                    }
                    //网络性能监控----
                    JUTPerformance.commitSuccess(JUTPermanceParam.JU_HOME.getValue(),
                                                 JUTPermanceParam.BANNER_DATA.getValue());
                    //----网络性能监控
                }
                @Override
                public void onError(int type, MtopResponse response,
                        Object userdata) throws GenericException {
                    //网络性能监控----
                    JUTPerformance.commitFail(JUTPermanceParam.JU_HOME.getValue(),
                                              JUTPermanceParam.BANNER_DATA.getValue(),
                                              JUTPermanceParam.ERROR_30005.getValue(),
                                              JUTPermanceParam.ERROR_30005_MSG.getValue());
                    //----网络性能监控
                }
    			@Override
    			public void onUITaskEnd(int type,Object userData) throws GenericException {
					if(mEventListener != null){
						// Example: a success with banners reports true, while an error reports
						// false, because onUIBefore cleared the data.
						mEventListener.onDone(BannerBlock.this, mBannerData != null);
					}
    			}	
                
            });
        }
    }
    
	@Override
	public void onResume() {
		mBannerFrame.onResume();
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onStop(){
		mBannerFrame.onStop();
	}
	
	@Override
	public void onDestroy() {
		mBannerFrame.onDestory();
        
		// Clearing the context makes any pending success callback skip its update.
		mContext = null;
		mBannerFrame = null;
		mBannerData = null;
		mEventListener = null;
	}
	
	public void setDelayAutoNext(boolean delayAutoNext){
		if(mBannerFrame != null){
			mBannerFrame.setDelayAutoNext(delayAutoNext);
		}
	}

	public BannerFrame getBannerFrame() {
		return mBannerFrame;
	}

	@Override
	public void invalidate(Fragment fragment) {
		// The fragment is not used; the same area type is requested again.
		loadBannerData();
	}

	@Override
	public void setOnPageBlockEventListener(OnPageBlockEventListener listener) {
		mEventListener = listener;
	}
}
