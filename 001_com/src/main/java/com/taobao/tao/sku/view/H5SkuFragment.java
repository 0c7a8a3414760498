/*
 * Shows sku selection as a web page: a message hub is created once and registers this fragment as
 * its preprocessor, so page events come back through onEvent. setSkuModel stashes the hub and
 * model in HybridStash for the page side, then loads the model's H5 URL. loadData does nothing
 * until onViewCreated has found the web view. onEvent turns page events into listener
 * notifications and parameter updates on the model. onDestroy releases the hub and web view, then
 * clears the stash.
 */
package com.taobao.tao.sku.view;

import android.content.Context;
import android.os.Bundle;
import android.taobao.windvane.webview.WVWebView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.sku.R;
import com.taobao.browser.utils.BrowserCommonUtil;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.control.message.ISkuMessageConsumer;
import com.taobao.tao.sku.control.message.ISkuMessageHub;
import com.taobao.tao.sku.control.message.SkuMessageHubImpl;
import com.taobao.tao.sku.view.base.BaseSkuFragment;
import com.taobao.tao.sku.widget.hybrid.HybridStash;

import java.util.Map;

public class H5SkuFragment extends BaseSkuFragment implements ISkuMessageConsumer {

	protected ISkuMessageHub mMessageHub;
	private WVWebView mWebView;
	View mDialogView;
	
	/**
	 * Inflates the layout ahead of time with no parent, so onCreateView can hand back this view
	 * instead of inflating a new one.
	 */
	public static H5SkuFragment newDialogInstance(Context context){
		H5SkuFragment fragment = new H5SkuFragment();
		fragment.mDialogView = LayoutInflater.from(context).inflate(R.layout.taosku_fragment_hybrid, null, false);
		return fragment;
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The hub may already exist if setSkuModel ran before onCreate; the null check keeps a
		// single hub with this fragment registered once.
		if(mMessageHub == null){
			mMessageHub = new SkuMessageHubImpl();
			mMessageHub.addPreprocessor(this);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = null;
		if(mDialogView != null){
			// A view can have only one parent, so the reused dialog view is detached before the
			// fragment attaches it again.
			ViewGroup parent = (ViewGroup) mDialogView.getParent();
			if(parent != null){
				parent.removeView(mDialogView);
			}
			v = mDialogView;
		}else{
			v = inflater.inflate(R.layout.taosku_fragment_hybrid, container, false);
		}
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		View root = getView();
		mWebView = (WVWebView) root.findViewById(R.id.skucard_content);
	}

	@Override
	public void setSkuModel(NewSkuModel skuModel) {
		super.setSkuModel(skuModel);
		if(mMessageHub == null){
			mMessageHub = new SkuMessageHubImpl();
			mMessageHub.addPreprocessor(this);
		}
		// The stash entry pairs the hub with the current model, so each call replaces what the
		// page side sees.
		HybridStash.stash(new HybridStash.StashEntry(mMessageHub,skuModel));
		loadData();
	}

	@Override
	protected void loadData() {
		if(mWebView != null && mSkuModel != null){
			String url = mSkuModel.getH5SkuUrl();
			if(!TextUtils.isEmpty(url)){
				url = BrowserCommonUtil.dealScheme(url);
				mWebView.loadUrl(url);
			}
		}
	}

	@Override
	public void onDestroy() {
		if(mMessageHub != null){
			mMessageHub.destroy();
			mMessageHub = null;
		}
		if(mWebView != null){
			mWebView.destroy();
			mWebView = null;
		}
		// Runs after the hub and web view are destroyed, so the stash is cleared last.
		HybridStash.unstash();
		super.onDestroy();
	}

	@Override
	public boolean onEvent(int what, Object extra) {
		// Stays true for every event except case 10 with a non-Map extra.
		boolean flag = true;
		switch (what) {
		case 5:
		case 6:
		case 7:
			boolean buyOnly = false;
			boolean addCartOnly = false;
			mSkuModel.getH5SkuModel().isConfirmed = true;
			// Bottom bar style picks the notification: confirm_buy or buyonly sends 1,
			// confirm_addcart or addcartonly sends 2, and any other style, or none, sends 3.
			if(mDisplayDTO != null && !TextUtils.isEmpty(mDisplayDTO.bottomBarStyle)){
				if("bottombar_style_confirm_addcart".equals(mDisplayDTO.bottomBarStyle) ||
						"bottombar_style_addcartonly".equals(mDisplayDTO.bottomBarStyle)) {
					addCartOnly = true;
				}
				if("bottombar_style_confirm_buy".equals(mDisplayDTO.bottomBarStyle) || 
						"bottombar_style_buyonly".equals(mDisplayDTO.bottomBarStyle)) {
					buyOnly = true;
				}
			}
			
			if(buyOnly) {
				mListener.notify(1, null);
				break;
			} else if(addCartOnly) {
				mListener.notify(2, null);
				break;
			}
			mListener.notify(3, null);
			break;
		case 8:
			if(mListener != null){
				mListener.notify(3, null);
			}
			break;
		case 10:
			if(extra instanceof Map){
				Map params = (Map) extra;
				mSkuModel.updateH5SkuParams(params);
			} else {
				flag = false;
			}
			break;
		case 11:
			// Event 11 notifies with 5 when extra is not a Map, or when viewNames contains mainsku
			// or buttonbar; for example "mainsku,price" notifies, "price" does not.
			boolean noticeCaller = true;
			if(extra instanceof Map){
				Map params = (Map) extra;
				mSkuModel.updateH5SkuParams(params);
				String viewName = (String) params.get("viewNames");
				if(viewName != null && (viewName.contains("mainsku") || viewName.contains("buttonbar"))) {
					noticeCaller = true;
				} else {
					noticeCaller = false;
				}
			}
			
			if(noticeCaller && mListener != null) {
				mListener.notify(5, null);
			}
			break;
		default:
			break;
		}
		return flag;
	}

}
