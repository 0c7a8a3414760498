/*
 * Shows an installation address component as one inflated row. makeView inflates the layout,
 * stores the root in the public view field and caches the four child views; bindData then fills
 * them from the component's selected option, tips and state. bindData writes into those cached
 * views, so makeView has to run first, or the fields are still null. The view field carries
 * BindEvent code 1000.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallationAddressComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallationAddressOption;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.ServiceAddressState;

@ScanEvent
public class InstallationAddressHolder extends PurchaseViewHolder {

    /**
     * Public and assigned only in makeView, so it stays null until makeView has run.
     */
    @BindEvent(1000)
    public View view;
    private View detailContainer;
    private TextView detailText;
    private TextView nameText;
    private TextView descText;

    public InstallationAddressHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        // Inflated with a null parent, so no container layout params are applied at inflation.
        view = View.inflate(context, R.layout.purchase_holder_installation_address, null);
        detailContainer = view.findViewById(R.id.ll_detail_container);
        descText = (TextView) view.findViewById(R.id.tv_desc);
        detailText = (TextView) view.findViewById(R.id.tv_detail);
        nameText = (TextView) view.findViewById(R.id.tv_name);
        return view;
    }

    @Override
    protected void bindData() {
        // A null selected option means nothing is chosen yet and hides the whole detail block.
        InstallationAddressOption selectedOption = (InstallationAddressOption) ((InstallationAddressComponent) this.component).getSelectedOption();

        if (selectedOption != null) {
            detailContainer.setVisibility(View.VISIBLE);
            detailText.setText(selectedOption.getFullAddress());
            // Name and mobile are joined by one space; string concatenation turns a null part into
            // the text null, so a null mobile shows the name followed by " null".
            nameText.setText(selectedOption.getFullName() + ' ' + selectedOption.getMobile());
        } else {
            // The detail and name texts are not cleared when hidden and keep their previous
            // values.
            detailContainer.setVisibility(View.GONE);
        }
        // Description priority: non-empty tips first, then the state's description, and otherwise
        // empty text, so an old message does not remain.
        if (!TextUtils.isEmpty(((InstallationAddressComponent) this.component).getTips())) {
            descText.setText(((InstallationAddressComponent) this.component).getTips());
        } else {
            // Read only when tips are null or empty.
            ServiceAddressState state = ((InstallationAddressComponent) this.component).getState();
            if (state != null) {
                descText.setText(state.getDesc());
            } else {
                descText.setText("");
            }
        }
    }
}
