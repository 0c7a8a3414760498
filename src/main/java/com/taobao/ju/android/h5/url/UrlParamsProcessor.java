/*
 * Appends configured extra query parameters to the page URL. It reads a list of rules from misc
 * config, each with a url and an addParams string, and when a rule's host plus path equals the
 * page URL's, it writes the extended URL into the fragment's wvProps. It navigates nowhere and
 * returns true whenever the rule list is non-empty, even if no rule matched.
 */
package com.taobao.ju.android.h5.url;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.miscdata.MiscDataUtils;
import com.taobao.ju.android.h5.model.wvprops.WindVaneProps;
import com.taobao.ju.android.h5.fragment.JuBaseWindVaneFragment;
import com.taobao.ju.android.sdk.util.Logger;

import java.util.ArrayList;

public class UrlParamsProcessor extends BaseUrlProcessor {

	private static final String TAG = UrlParamsProcessor.class.getSimpleName();
	private WindVaneProps windVaneProps;

	public UrlParamsProcessor(JuBaseWindVaneFragment fragment) {
		super(fragment.getJuActivity());
		// windVaneProps is the fragment's own wvProps object, so the URL rewrite below is seen by
		// the fragment.
		windVaneProps = fragment.wvProps;
	}

	@Override
	public boolean process(String url) {
		return appendUrlParams(url);
	}

	private boolean appendUrlParams(String url) {
		try {
			Uri uri = Uri.parse(url);
			if (uri == null) {
				return false;
			}
			ArrayList<JSONObject> jsonList = MiscDataUtils.getUrlParamConfig();
			if (jsonList == null || jsonList.size() == 0) {
				return false;
			}
			String hostAndPath = uri.getHost() + uri.getPath();
			for (JSONObject jsonObject : jsonList) {
				if (jsonObject == null) {
					continue;
				}
				String localUrl = jsonObject.getString("url");
				String localParam = jsonObject.getString("addParams");
				if (TextUtils.isEmpty(localUrl) || TextUtils.isEmpty(localParam)) {
					continue;
				}
				Uri localUri = Uri.parse(localUrl);
				if (localUri == null) {
					continue;
				}
				String localHostAndPath = localUri.getHost() + localUri.getPath();
				if (TextUtils.equals(hostAndPath, localHostAndPath)) {
					// A plain substring test: a URL already holding the addParams text is left
					// alone; e.g. .../x?y=1 with "z=2" becomes .../x?y=1&z=2, and .../x becomes
					// .../x?z=2.
					if (!url.contains(localParam)) {
						if (url.contains("?")) {
							windVaneProps.url = url + "&" + localParam;
						}
						else {
							windVaneProps.url = url + "?" + localParam;
						}
						// Only the first matching rule whose params are still absent is applied; a
						// matching rule already satisfied lets the loop go on.
						break;
					}
				}
			}
		}
		catch (Exception e) {
			// Errors are logged and the method still returns true.
			Logger.e(TAG, e);
		}

		return true;
	}
}
