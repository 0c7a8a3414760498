/*
 * Replaces the purchase page's action bar with the app's own layout. Its back button is an
 * icon-font glyph sized from a dimension resource and wired to a click listener that forwards to
 * the activity.
 */
package com.taobao.ju.android.purchase.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.util.IconFontManager;

public class ActionBarView extends com.taobao.tao.purchase.ui.views.ActionBarView {

    public ActionBarView(Context context) {
        super(context);
    }

    @Override
    public View inflateContentView() {

        // Inflates the app's own action bar layout, with parent as the parent.
        View view = View.inflate(context, R.layout.ju_purchase_action_bar, parent);

        TextView backView = (TextView)view.findViewById(R.id.btn_back);

        //set btn_back
        Typeface tf = IconFontManager.getInstance().getTypeface(context);
        backView.setTypeface(tf);
        // COMPLEX_UNIT_PX is needed because getDimensionPixelSize already returns pixels; the
        // default sp unit would scale the size a second time.
        backView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.jhs_f24));
        backView.setText(IconFontManager.getInstance().get(context, String.valueOf("back")));
        backView.setOnClickListener(new BackClickListener(this));

        return view;
    }

    @Override
    public void bindData() {

    }
}
