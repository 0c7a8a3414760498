/*
 * Dialog that cannot be cancelled and shows the jhs_dlg_loading1 layout in the JhsLoadingDialog1
 * style, with an optional hint line.
 */
package com.taobao.ju.android.ui.trade;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.jubiz.ext.R;
import com.taobao.verify.Verifier;

public class SimpleLoadingDialog extends Dialog
{
	public SimpleLoadingDialog(Context context, String loadingHint)
	{
		super(context, R.style.JhsLoadingDialog1);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}

		setContentView(R.layout.jhs_dlg_loading1);
		// The back key cannot cancel it, so the caller must dismiss it in code.
		setCancelable(false);

		setLoadingHint(loadingHint);
	}

	public void setLoadingHint(String loadingHint)
	{
		// A null or empty hint leaves the hint view untouched, so it keeps the visibility the
		// layout gives it. A later call with text makes it visible.
		if (loadingHint != null && loadingHint.length() > 0)
		{
			TextView hintView = (TextView)findViewById(R.id.jhs_tv_loadingHint);
			hintView.setText(loadingHint);
			hintView.setVisibility(View.VISIBLE);
		}
	}

}
