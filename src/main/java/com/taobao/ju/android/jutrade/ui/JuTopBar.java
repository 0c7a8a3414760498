/*
 * Replaces the purchase core's top bar with the app's action-bar layout. Its back control is an
 * icon-font glyph that forwards clicks to the base class's listener, and bindData binds nothing.
 */
package com.taobao.ju.android.jutrade.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.android.jutrade.R;
import com.taobao.tao.purchase.ui.bar.PurchaseTopBar;

public class JuTopBar extends PurchaseTopBar {

    public JuTopBar(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View topBar =
            View.inflate(context, R.layout.jhs_jutrade_action_bar, parent);

        TextView btnback = (TextView) topBar.findViewById(R.id.btn_back);
        // The icon-font typeface must be set, or the glyph text from IconFontManager will not
        // render as an icon.
        btnback.setTypeface(IconFontManager.getInstance().getTypeface(context));
        // The dimension is already in pixels, so COMPLEX_UNIT_PX stops it from being scaled a
        // second time.
        btnback.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen
            .jhs_f24));
        btnback.setText(IconFontManager.getInstance().get(context, String
            .valueOf("back")));

        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back handling is delegated to the listener the base class holds.
                listener.onBackClicked(v);
            }
        });

        return topBar;
    }

    @Override
    protected void bindData() {

    }
}
