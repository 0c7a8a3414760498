/*
 * Supplies the top action bar: its layout is inflated into the action-bar container, and its back
 * button is wired to ActionBarClickListener.
 */
package com.taobao.tao.purchase.ui.widget;

import android.content.Context;
import android.view.View;

import com.taobao.tao.purchase.resources.R;

public class ActionBarView extends BaseView {

    public ActionBarView(Context context) {
        super(context);
    }

    @Override
    protected View updateVisibility() {
        // Because a root is given, inflate attaches the layout to parentContainer and returns that
        // container, so BaseView.makeView does not add it a second time.
        View headerView = View.inflate(context, R.layout.purchase_action_bar, parentContainer);
        headerView.findViewById(R.id.btn_back).setOnClickListener(new ActionBarClickListener(this));
        return headerView;
    }

}
