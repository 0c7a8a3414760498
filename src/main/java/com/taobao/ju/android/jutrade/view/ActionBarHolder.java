/*
 * Supplies the purchase page's action bar from the app's own layout. updateVisibility inflates it
 * into parentContainer and wires the back button to BackClickListener, which calls onBackClicked
 * on the holder's activity. bindData does nothing, so the bar shows no order data.
 */
package com.taobao.ju.android.jutrade.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.android.jutrade.R;

public class ActionBarHolder extends com.taobao.tao.purchase.ui.widget.ActionBarView {

    public ActionBarHolder(Context context) {
        super(context);
    }

    /**
     * Inflates the action bar into parentContainer and sets up the back button, which is drawn as a font icon
     * rather than an image.
     */
    @Override
    protected View updateVisibility() {
        // With a non-null root, View.inflate attaches the layout to parentContainer and returns
        // that container, so findViewById searches the whole container.
        View convertView = View.inflate(context, R.layout.jhs_jutrade_action_bar, parentContainer);
        final TextView backView=(TextView) convertView.findViewById(R.id.btn_back);
        backView.setTypeface(IconFontManager.getInstance().getTypeface(context));
        backView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.jhs_f24));
        backView.setText(IconFontManager.getInstance().get(context, new String[]{"back"}));
        backView.setOnClickListener(new BackClickListener(this));
        return convertView;
    }

    @Override
    protected void bindData() {

    }

}
