/*
 * Supplies the purchase page's action bar: inflateContentView inflates a layout under the
 * inherited parent and turns its back button into an icon-font glyph whose click goes to a
 * BackClickListener built on this bar, while bindData does nothing, so the bar shows no data.
 */
package com.taobao.ju.android.jutrade.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.android.jutrade.R;
import com.taobao.tao.purchase.ui.views.ActionBarView;
import com.taobao.tao.purchase.ui.views.BackClickListener;

public final class JuActionBar extends ActionBarView
{

    public JuActionBar(Context context)
    {
        super(context);
    }

    @Override
    public final View inflateContentView()
    {

        View contentView = View.inflate(context, R.layout.jhs_jutrade_action_bar, parent);
        TextView btnBack = (TextView) contentView.findViewById(R.id.btn_back);
        btnBack.setTypeface(IconFontManager.getInstance().getTypeface(context));
        // COMPLEX_UNIT_PX keeps the pixel size from getDimensionPixelSize from being scaled a
        // second time as sp.
        btnBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.jhs_f24));
        btnBack.setText(IconFontManager.getInstance().get(context,"back"));
        btnBack.setOnClickListener(new BackClickListener(JuActionBar.this));
        return contentView;

    }

    @Override
    public final void bindData()
    {
    }

}
