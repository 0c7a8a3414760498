/*
 * Panel under a header bar for picking installment numbers for an ItemListComponent. fillData sets
 * the title, shows or hides the free-tip banner and the credit-tip bar depending on whether their
 * texts are empty, prints the fee and total, and ties one InstallmentPickerAdapter to the list,
 * the save button and a change listener. Each change goes back through refreshTotalPrice; save
 * copies the selection into the component and closes.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.adapter.InstallmentPickerAdapter;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemListComponent;

import java.util.List;

public class InstallmentPanel extends ActionBarPanel<ItemListComponent> {
    /**
     * Package-visible, like poundageText and totalPayText, for InstallmentConfirmListener and
     * InstallmentDataChangeListener; set by fillData.
     */
    ItemListComponent installment;

    private ListView installmentList;

    /**
     * Package-visible so FreeTipCloseListener can hide it.
     */
    RelativeLayout freeTipContainer;
    private TextView freeTipText;
    private ImageView freeTipIcon;

    private View topBar;
    private TextView warningText;
    private TextView poundageTag;
    TextView poundageText;
    private TextView totalPayTag;
    TextView totalPayText;
    private TextView saveButton;

    public InstallmentPanel(Activity activity) {
        super(activity);
    }

    @Override
    public View inflate() {
        View result = View.inflate(activity, R.layout.purchase_panel_installment, null);

        // 实例化View组件
        installmentList = (ListView) result.findViewById(R.id.lv_installment);
        freeTipContainer = (RelativeLayout) result.findViewById(R.id.interest_free_tip_container);
        freeTipText = (TextView) result.findViewById(R.id.interest_free_tip_text);
        freeTipIcon = (ImageView) result.findViewById(R.id.interest_free_tip_icon);

        topBar = result.findViewById(R.id.ll_top);
        warningText = (TextView) result.findViewById(R.id.tv_warning);
        poundageTag = (TextView) result.findViewById(R.id.tv_poundage_tag);
        poundageText = (TextView) result.findViewById(R.id.tv_poundage);
        totalPayTag = (TextView) result.findViewById(R.id.tv_total_pay_tag);
        totalPayText = (TextView) result.findViewById(R.id.tv_total_pay);
        saveButton = (Button) result.findViewById(R.id.btn_save);

        return result;
    }

    @Override
    public void fillData(ItemListComponent installment) {
        this.installment = installment;
        String title = this.installment.getPageTitle();
        // An empty or null page title falls back to a built-in default.
        setTitle(TextUtils.isEmpty(title) ? "分期购详情" : title);
        // A new adapter per fillData; the listeners below capture this instance, so the save
        // button and the totals follow the same selection the list shows.
        InstallmentPickerAdapter adapter = new InstallmentPickerAdapter(activity, this.installment);

        // 刷新头部
        String top = this.installment.getCreditTip();

        String freeTipString = installment.getMemo();
        if (TextUtils.isEmpty(freeTipString)) {
            freeTipContainer.setVisibility(View.GONE);
        } else {
            freeTipText.setText(freeTipString);
            // The close listener is attached only when there is a tip to show.
            freeTipIcon.setOnClickListener(new FreeTipCloseListener(this));
            freeTipContainer.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(top)) {
            topBar.setVisibility(View.GONE);
        } else {
            warningText.setText(top);
            topBar.setVisibility(View.VISIBLE);
        }
        poundageTag.setText(this.installment.getPoundageTitle());
        totalPayTag.setText(this.installment.getTotalPayTitle());
        // Totals are computed once before the list appears, then again on each adapter change.
        refreshTotalPrice(poundageText, totalPayText, this.installment, adapter);

        // 保存按钮
        saveButton.setOnClickListener(new InstallmentConfirmListener(this, adapter));

        adapter.setDataChangeListener(new InstallmentDataChangeListener(this, adapter));

        installmentList.setAdapter(adapter);
    }

    /**
     * Builds both texts as currency symbol plus the component's figure for the selected numbers;
     * e.g. symbol "$" and a fee of 3.5 give "$3.5". The views are parameters, and both callers
     * pass the panel's own fields.
     */
    public void refreshTotalPrice(TextView poundageText, TextView totalPayText, ItemListComponent installment,
            InstallmentPickerAdapter adapter) {
        List<Integer> numList = adapter.getSelectedNumList();
        String poundage = installment.getCurrencySymbol() + installment.getPoundageBySelectedNumArray(numList);
        String totalPay = installment.getCurrencySymbol() + installment.getTotalPayBySelectedNumArray(numList);
        poundageText.setText(poundage);
        totalPayText.setText(totalPay);
    }
}
