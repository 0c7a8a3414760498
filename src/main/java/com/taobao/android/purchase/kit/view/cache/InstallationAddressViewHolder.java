/*
 * Shows the selected installation address of an installation address component, plus a description
 * line. When an option is selected, bindData shows the name, mobile and full address; otherwise it
 * hides the detail block. The description prefers the component's tips and falls back to the
 * service address state's text.
 */
package com.taobao.android.purchase.kit.view.cache;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallationAddressOption;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallationAddressComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.ServiceAddressState;

@ScanEvent
public final class InstallationAddressViewHolder extends PurchaseViewHolder {

    @BindEvent(1000)
    public View view;

    private TextView addressView;

    private TextView nameView;

    private TextView descView;

    private View detailContainer;

    public InstallationAddressViewHolder(Context context) {
        super(context);
    }

    @Override
    protected final View makeView() {
        view = View.inflate(context, R.layout.purchase_holder_installation_address, null);
        detailContainer = view.findViewById(R.id.ll_detail_container);
        descView = (TextView) view.findViewById(R.id.tv_desc);
        addressView = (TextView) view.findViewById(R.id.tv_detail);
        nameView = (TextView) view.findViewById(R.id.tv_name);
        return view;
    }

    @Override
    protected final void bindData() {
        // The selected option is cast to InstallationAddressOption; null means no option is
        // selected.
        InstallationAddressOption installationAddress =
                (InstallationAddressOption) ((InstallationAddressComponent) component).getSelectedOption();

        if (installationAddress != null) {
            detailContainer.setVisibility(View.VISIBLE);
            addressView.setText(installationAddress.getFullAddress());
            // Full name and mobile are joined by one space; for example, name N and mobile M give
            // "N M".
            nameView.setText(installationAddress.getFullName() + " " + installationAddress.getMobile());
        } else {
            // GONE removes the block from layout, so no empty address area is left.
            detailContainer.setVisibility(View.GONE);
        }
        // Precedence is non-empty tips first, then the state's description, then an empty string.
        // For example, with empty tips and a non-null state, the state text shows. With both
        // missing, the line is blanked so an earlier bind's text does not remain.
        if (!TextUtils.isEmpty(((InstallationAddressComponent) component).getTips())) {
            descView.setText(((InstallationAddressComponent) component).getTips());
        } else {
            ServiceAddressState state = ((InstallationAddressComponent) component).getState();
            if (state != null) {
                descView.setText(state.getDesc());
            } else {
                descView.setText("");
            }
        }
    }

}
