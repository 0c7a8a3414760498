/*
 * Supplies the purchase page's action bar from its own layout, with a back button that shows an
 * icon-font glyph and passes clicks to the host activity's onBackClicked. bindData is empty, so
 * the bar never shows component data.
 */
package com.taobao.ju.android.jutrade.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.android.jutrade.R;
import com.taobao.tao.purchase.ui.views.ActionBarView;

public class JuPurchaseActionbar extends ActionBarView {
    public JuPurchaseActionbar(Context context) {
        super(context);
    }
    
	@Override
	public View inflateContentView() {
        // Inflating into parent attaches the layout to it, so the returned view is parent whenever
        // parent is non-null.
        View view =  View.inflate(context, R.layout.jhs_jutrade_action_bar, parent);
        
        TextView btnBack = (TextView) view.findViewById(R.id.btn_back);
        btnBack.setTypeface(IconFontManager.getInstance().getTypeface(context));
        // The dimension resource is already in pixels, so the size is applied as raw px rather
        // than sp.
        btnBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.jhs_f24));
        btnBack.setText(IconFontManager.getInstance().get(context, String.valueOf("back")));
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackClicked(v);
            }
        });
        return view;
	}

    @Override
    public void bindData() {
        // nothing to do for Ju
    }
	
}
