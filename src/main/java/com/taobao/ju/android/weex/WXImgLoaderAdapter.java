/*
 * Hands each image URL Weex asks for to the Phenix loader, which loads it using the target view's
 * context and shows it in that ImageView.
 */
package com.taobao.ju.android.weex;

import android.widget.ImageView;

import com.taobao.phenix.intf.Phenix;
import com.taobao.verify.Verifier;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

public class WXImgLoaderAdapter implements IWXImgLoaderAdapter {
	public WXImgLoaderAdapter() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void setImage(final String url, final ImageView view,
			WXImageQuality quality, final WXImageStrategy strategy) {
		Phenix.instance().with(view.getContext()).load(url).into(view);
	}
}
