// Stand-in for the purchase kit's CustomPanel (com.taobao.android.purchase.kit.view.panel, in no part): the bottom panel
// of a CustomComponent, showing its title and description; closing or confirming dismisses it.
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.CustomComponent;

public class CustomPanel extends BottomBarPanel<CustomComponent> {

    private TextView tvDesc;

    public CustomPanel(Activity activity) {
        super(activity);
    }

    @Override
    public View inflate() {
        View view = View.inflate(activity, R.layout.purchase_panel_select, null);
        tvDesc = (TextView) view.findViewById(R.id.tv_warning);
        return view;
    }

    @Override
    public void fillData(CustomComponent component) {
        setTitle(component.getTitle());
        tvDesc.setText(component.getDesc());
    }

    @Override
    public void confirm() {
        dismiss();
    }
}
