/*
 * Purchase action bar that inflates its own layout and turns the back button into an icon-font
 * glyph whose clicks go through BackClickListener; bindData does nothing.
 */
package com.taobao.ju.android.jutrade.bar;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.android.jutrade.R;

public class ActionBar extends com.taobao.tao.purchase.ui.bar.PurchaseActionBar {

    public ActionBar(Context context) {
        super(context);
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected View inflateView() {
        // With container as root, View.inflate attaches the layout and returns container itself,
        // so the lookup below searches the container.
        View view = View.inflate(context, R.layout.jhs_jutrade_action_bar, container);
        TextView backButton = (TextView) view.findViewById(R.id.btn_back);
        backButton.setTypeface(IconFontManager.getInstance().getTypeface(context));
        // Given in raw pixels, to match the pixel dimension read from resources.
        backButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.jhs_f24));
        backButton.setText(IconFontManager.getInstance().get(context, String.valueOf("back")));
        backButton.setOnClickListener(new BackClickListener(this));
        return view;
    }
}
