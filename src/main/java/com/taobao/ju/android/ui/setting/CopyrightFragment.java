package com.taobao.ju.android.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.util.Logger;

public class CopyrightFragment extends JuFragment{

	public CopyrightFragment() {
		Logger.v("fragment", "fragment");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so nothing is attached here; the returned view is added to the
		// container when the fragment is placed.
		return inflater.inflate(R.layout.jhs_frag_setting_copyright, null);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	protected void onJuActionBarUpdate(ActionBarHelper actionBar) {
		actionBar.getCenter().showText("版权说明");
		// Back is routed through the activity so it handles this press like the hardware back key.
		actionBar.getLeft().showBack(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getJuActivity().onBackPressed();
			}
		});
	}

	/**
	 * Left empty, so a retry request has no effect on this page.
	 */
	@Override
	public void onRetry() {

	}
}
