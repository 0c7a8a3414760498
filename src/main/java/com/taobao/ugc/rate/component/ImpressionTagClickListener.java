/*
 * Handles tag clicks in the impression layout by showing a toast about the selection limit.
 */
package com.taobao.ugc.rate.component;

import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.R;
import com.taobao.ugc.rate.util.ToastUtil;
import com.taobao.ugc.rate.widget.FlowLayout;
import com.taobao.ugc.rate.widget.TagFlowLayout;

class ImpressionTagClickListener implements TagFlowLayout.OnTagClickListener {

	final ImpressionComponent this$0;

	ImpressionTagClickListener(ImpressionComponent impressioncomponent) {
		this$0 = impressioncomponent;
	}

	@Override
	public boolean onTagClick(View view, int i, FlowLayout flowlayout, int j) {
		// A positive j is reported as the limit: with j = 3 the localized template gets "3" as its
		// format argument; zero or less shows nothing.
		if (j > 0) {
			String msg = this$0.getContext().getResources().getString(R.string.rate_ugc_max_select_impression);
			if (!TextUtils.isEmpty(msg))
				ToastUtil.showToast(this$0.getContext(), String.format(msg, new Object[] {
					String.valueOf(j)
				}));
		}
		// Returns true for every click.
		return true;
	}
}
