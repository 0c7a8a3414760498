/*
 * Shows a lease order's status history as a vertical list of rows inside a container that
 * makeViewInternal inflates once. Each bind clears the container, looks up the cell's detail
 * lease-state component and inflates one row per lease value. Each row gets a description, a
 * status value and an extra status. A value marked highlight gets a differently coloured divider.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.LeaseComponent;

public class DetailLeaseStatusHolder extends AbsHolder {

	/**
	 * Set in makeViewInternal. bindLeaseStatus uses it on every call, so the view must be made
	 * before data is bound.
	 */
	private LinearLayout statusContainer;

	public DetailLeaseStatusHolder(Context context) {
		super(context);
	}

	@Override
	protected View makeViewInternal(ViewGroup parent) {
		View rootView = LayoutInflater.from(this.getContext()).inflate(
				R.layout.order_detail_lease_status_container, parent, false);
		statusContainer = (LinearLayout) rootView
				.findViewById(R.id.detail_lease_status_container);
		return rootView;
	}

	@Override
	protected boolean bindDataInternal(Object data) {
		return bindLeaseStatus((OrderCell) data);
	}

	protected boolean bindLeaseStatus(OrderCell orderCell) {
		boolean bind = false;
		// Clearing first stops rows from an earlier bind piling up when the holder is reused. It
		// runs even for a null cell, so such a cell leaves an empty list.
		statusContainer.removeAllViews();
		if (orderCell != null && orderCell.getComponentList() != null) {
			Context context = getContext();
			if (context != null) {
				// The bind counts as successful even with no lease component; fillStatusRows then
				// adds no rows.
				LeaseComponent leaseStatusComponent = (LeaseComponent) orderCell
						.getComponent(ComponentType.BIZ,
								ComponentTag.DETAIL_LEASE_STATE);
				this.fillStatusRows(leaseStatusComponent);
				bind = true;
			}
		}
		return bind;
	}

	private void fillStatusRows(LeaseComponent leaseStatusComponent) {
		if (leaseStatusComponent != null
				&& leaseStatusComponent.getValues() != null
				&& leaseStatusComponent.getValues().size() > 0) {
			View statusRow = null;
			for (LeaseComponent.LeaseValue leaseStatuInfo : leaseStatusComponent.getValues()) {
				String statu_desc = "";
				String statu_value = "";
				String extra_status = "";
				// Inflated without attaching, so the row takes the container's layout params but
				// joins it only at the addView at the end of the loop.
				statusRow = LayoutInflater.from(getContext()).inflate(
						R.layout.order_detail_lease_status, statusContainer, false);
				View dividerView = statusRow
						.findViewById(R.id.v_detail_lease_status_divider);
				TextView statuDescView = (TextView) statusRow
						.findViewById(R.id.tv_detail_lease_status_desc);
				TextView statuValueView = (TextView) statusRow
						.findViewById(R.id.tv_detail_lease_status_value);
				TextView extraStatusView = (TextView) statusRow
						.findViewById(R.id.tv_detail_lease_extra_status);
				// Highlighted entries get an opaque orange divider, others an opaque grey one.
				if (leaseStatuInfo.highlight) {
					dividerView.setBackgroundColor(0xFFFF5000);
				} else {
					dividerView.setBackgroundColor(0xFF999999);
				}
				String tempString = null;
				// Only the first statuDesc entry is read: its name becomes the description and,
				// below, its value becomes the status value. A missing list or null text leaves an
				// empty string.
				if (leaseStatuInfo.statuDesc != null
						&& leaseStatuInfo.statuDesc.size() > 0
						&& (tempString = leaseStatuInfo.statuDesc.get(0).name) != null)
					statu_desc = tempString;

				if (TextUtils.isEmpty(statu_desc)) {
					statu_desc = "";
				}
				if (leaseStatuInfo.statuDesc != null
						&& leaseStatuInfo.statuDesc.size() > 0
						&& (tempString = leaseStatuInfo.statuDesc.get(0).value) != null)
					statu_value = tempString;
				if (TextUtils.isEmpty(statu_value)) {
					statu_value = "";
				}
				// Likewise, only the first extraDesc entry's value is shown.
				if (leaseStatuInfo.extraDesc != null
						&& leaseStatuInfo.extraDesc.size() > 0
						&& (tempString = leaseStatuInfo.extraDesc.get(0).value) != null)
					extra_status = tempString;
				if (TextUtils.isEmpty(extra_status)) {
					extra_status = "";
				}
				statuDescView.setText(statu_desc);
				statuValueView.setText(statu_value);
				extraStatusView.setText(extra_status);
				statusContainer.addView(statusRow);
			}
		}
	}

	public static class DetailLeaseStatusHolderFactory implements
			ICellHolderFactory<DetailLeaseStatusHolder> {

		@Override
		public DetailLeaseStatusHolder create(Context activity) {
			return new DetailLeaseStatusHolder(activity);
		}

	}
}
