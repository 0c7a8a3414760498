/*
 * Developer fragment that turns each text row of a static layout into a link. A row's text becomes
 * the route suffix, and a tap navigates through UrlMappingClickListener. The action bar gets a
 * title and a back arrow that defers to the activity's back handling.
 */
package com.taobao.ju.android.ui.develop.url;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.jubiz.ext.R;
import com.taobao.verify.Verifier;

public class UrlMappingForDevelopFragment extends JuFragment {

	private final static String PREFIX = "jhs://go/ju/";

	private LinearLayout mUrls;

	public UrlMappingForDevelopFragment() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstance) {
		View view = inflater.inflate(R.layout.frag_develop_url_mapping, null);
		mUrls = (LinearLayout) view.findViewById(R.id.ll_urls);

		// Only direct children are scanned, and non-TextView children get no listener. The text is
		// read once here, so later text changes do not change the target.
		int size = mUrls.getChildCount();
		for (int i = 0; i < size; i++) {
			View child = mUrls.getChildAt(i);
			if (child != null && child instanceof TextView) {
				String url = ((TextView) child).getText().toString();
				child.setOnClickListener(new UrlMappingClickListener(this, url));

			}
		}

		return view;
	}

	@Override
	public void onRetry() {

	}

	@Override
	protected void onJuActionBarUpdate(ActionBarHelper actionBar) {
		actionBar.getCenter().showText("url跳转测试");
		actionBar.getLeft().showBack(new UrlMappingBackClickListener(this));
	}

	/**
	 * Factory that attaches the given arguments before returning the fragment.
	 */
	public static UrlMappingForDevelopFragment newInstance(Bundle args) {
		UrlMappingForDevelopFragment fragment = new UrlMappingForDevelopFragment();
		fragment.setArguments(args);
		return fragment;
	}
}
