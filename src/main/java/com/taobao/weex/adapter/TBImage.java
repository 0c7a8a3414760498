/*
 * Image component whose view is a TUrlImageView stretched to fill its bounds; initView builds that
 * view, and getView narrows the parent's view to that type so callers get it without a cast.
 */
package com.taobao.weex.adapter;

import android.widget.ImageView;

import com.taobao.uikit.extend.feature.view.TUrlImageView;
import com.taobao.verify.Verifier;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.component.WXImage;
import com.taobao.weex.ui.component.WXVContainer;

public class TBImage extends WXImage{

	public TBImage(WXSDKInstance instance, WXDomObject dom,
			WXVContainer parent, String instanceId, boolean lazy) {
		super(instance, dom, parent, instanceId, lazy);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	protected void initView() {
		mHost = new TUrlImageView(mContext);
        // This goes through getView, so mHost has to be assigned on the line above first.
        getView().setScaleType(ImageView.ScaleType.FIT_XY);
	}

	@Override
	public TUrlImageView getView() {
		return (TUrlImageView) super.getView();
	}

	
}
