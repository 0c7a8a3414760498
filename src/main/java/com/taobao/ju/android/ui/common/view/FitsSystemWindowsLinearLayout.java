/*
 * Sizes a status-bar placeholder child to the height of the top system-window inset, so content
 * below it starts under the status bar. On API 20 and later the constructors install a
 * PlaceholderInsetsListener that does the sizing. On API 19 the fitSystemWindows override does it
 * and records the insets. Both paths look up the placeholder by id each time.
 */
package com.taobao.ju.android.ui.common.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taobao.ju.android.jubiz.ext.R;
import com.taobao.verify.Verifier;

public class FitsSystemWindowsLinearLayout extends LinearLayout {

	private Rect mWindowInsets;

	public FitsSystemWindowsLinearLayout(Context context) {
		super(context);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		mWindowInsets = new Rect();
		applyWindowSetListener();
	}

	public FitsSystemWindowsLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mWindowInsets = new Rect();
		applyWindowSetListener();
	}

	public FitsSystemWindowsLinearLayout(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mWindowInsets = new Rect();
		applyWindowSetListener();
	}

	@TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
	private void applyWindowSetListener() {
		// The insets listener callback exists only from API 20, so API 19 relies on
		// fitSystemWindows instead.
		if (Build.VERSION.SDK_INT >= 20) {
			setOnApplyWindowInsetsListener(new PlaceholderInsetsListener(this));
		}
	}

	@Override
	protected boolean fitSystemWindows(Rect insets) {
		boolean reconciled = false;
		// Only API 19 takes the manual path. Other versions keep the default behaviour.
		if (Build.VERSION.SDK_INT == 19) {
			mWindowInsets.set(insets);

			StringBuilder sb = new StringBuilder("fitSystemWindows, insets --> ");
			sb.append(insets);

			View placeholder = findViewById(R.id.jhs_statusbar_placeholder_view);
			LayoutParams layoutPar = (LayoutParams) placeholder
					.getLayoutParams();
			if(layoutPar == null){
				layoutPar = new LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
						insets.top);
			}else{
				layoutPar.height = insets.top;
			}

			placeholder.setLayoutParams(layoutPar);

			// Returning true reports the insets as consumed by this view.
			reconciled = true;
		} else {
			reconciled = super.fitSystemWindows(insets);
		}
		return reconciled;
	}

}
