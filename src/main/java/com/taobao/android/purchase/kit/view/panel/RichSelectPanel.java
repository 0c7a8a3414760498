/*
 * Shows a single-choice list of SelectOption rows for an OptionSelectComponent, with an optional
 * warning line. A tap writes the option id straight into the component through the adapter,
 * redraws the list, and closes the panel 250 ms later. confirm only dismisses and notifies nobody,
 * and the OK button is hidden.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.adapter.RichSelectAdapter;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionSelectComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectOption;

public class RichSelectPanel extends BottomBarPanel<OptionSelectComponent> implements CompoundButton.OnCheckedChangeListener {

    private TextView tvWarning;
    private ListView listView;
    private RichSelectAdapter adapter;

    public RichSelectPanel(Activity activity) {
        super(activity);
    }

    @Override
    public View inflate() {
        View view = View.inflate(activity, R.layout.purchase_panel_rich_select, null);
        tvWarning = (TextView) view.findViewById(R.id.tv_warning);
        listView = (ListView) view.findViewById(R.id.lv_list);
        return view;
    }

    @Override
    public void fillData(OptionSelectComponent component) {
        // The option title wins; the component title is used only when the option title is null or
        // empty.
        String optionTitle = component.getOptionTitle();
        if (TextUtils.isEmpty(optionTitle)) {
            setTitle(component.getTitle());
        } else {
            setTitle(optionTitle);
        }
        String warn = component.getOptionWarn();
        if (!TextUtils.isEmpty(warn)) {
            tvWarning.setText(warn);
            tvWarning.setVisibility(View.VISIBLE);
        } else {
            tvWarning.setVisibility(View.GONE);
        }
        // The adapter holds the whole component, and onCheckedChanged gets it back from there to
        // store the choice.
        adapter = new RichSelectAdapter(activity, component);
        listView.setAdapter(adapter);
        adapter.setOnCheckedChangeListener(this);
    }

    @Override
    public void confirm() {
        // The choice is already stored in the component when a row is tapped.
        dismiss();
    }

    @Override
    protected void initTvOK() {
        // OK is hidden because a tap on a row stores the choice and closes the panel.
        TextView tvOK = (TextView) vContent.findViewById(R.id.tv_OK);
        tvOK.setVisibility(View.GONE);
    }

    @Override
    protected void initTvCancel() {
        super.initTvCancel();
        TextView tvCancel = (TextView) vContent.findViewById(R.id.tv_cancel);
        tvCancel.setText(activity.getString(R.string.purchase_panel_close_btn_text));
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        SelectOption item = (SelectOption) compoundButton.getTag();
        // Stored in the component at once, so closing the panel afterwards keeps it.
        adapter.getComponent().setSelectedId(item.getOptionId());
        adapter.notifyDataSetChanged();
        // ui一定时间之后，自动关闭
        Handler handler = new Handler();
        // The 250 ms delay lets the redrawn check show before the panel closes.
        handler.postDelayed(new RichSelectDismissRunnable(this), 250);
    }
}
