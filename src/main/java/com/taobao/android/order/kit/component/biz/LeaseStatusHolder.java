/*
 * Shows a lease order's state in the order list as three texts: a title plus a left and a right
 * value, taken from the cell's lease-state component. makeViewInternal inflates the layout and
 * keeps the three text views, which bindLeaseState then fills. The view must therefore exist
 * before binding.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.LeaseStateComponent;

public class LeaseStatusHolder extends AbsHolder {

	private TextView titleView;
	private TextView leftValueView;
	private TextView rightValueView;

	public LeaseStatusHolder(Context context) {
		super(context);
	}

	@Override
	protected View makeViewInternal(ViewGroup parent) {
		View rootView = LayoutInflater.from(this.getContext()).inflate(
				R.layout.order_list_lease_status, parent, false);
		titleView = (TextView) rootView.findViewById(R.id.tv_lease_status_title);
		leftValueView = (TextView) rootView.findViewById(R.id.tv_lease_status_desc);
		rightValueView = (TextView) rootView.findViewById(R.id.tv_lease_status);
		return rootView;
	}

	@Override
	protected boolean bindDataInternal(Object data) {
		return bindLeaseState((OrderCell) data);
	}

	protected boolean bindLeaseState(OrderCell orderCell) {
		boolean bind = false;
		// Any cell with a component list counts as bound, even without a lease-state component.
		// The cast assumes that component, when present, is a LeaseStateComponent.
		if (orderCell != null && orderCell.getComponentList() != null) {
			LeaseStateComponent leaseStateComponent = (LeaseStateComponent) orderCell
					.getComponent(ComponentType.BIZ, ComponentTag.LEASE_STATE);
			this.fillLeaseTexts(leaseStateComponent);
			bind = true;
		}
		return bind;
	}

	private void fillLeaseTexts(LeaseStateComponent leaseStateComponent) {
		// With no component, the texts keep whatever an earlier bind set.
		if (leaseStateComponent != null) {
			String titleText = leaseStateComponent.getTitle();
			// Null or empty texts are shown as empty strings, so each view is reset on every bind
			// that has a component.
			if (TextUtils.isEmpty(titleText)) {
				titleText = "";
			}
			String leftValueText = leaseStateComponent.getLeftValue();
			if (TextUtils.isEmpty(leftValueText)) {
				leftValueText = "";
			}
			String rightValueText = leaseStateComponent.getRightValue();
			if (TextUtils.isEmpty(rightValueText)) {
				rightValueText = "";
			}
			titleView.setText(titleText);
			leftValueView.setText(leftValueText);
			rightValueView.setText(rightValueText);
		}
	}

	public static class LeaseStatusHolderFactory implements
			ICellHolderFactory<LeaseStatusHolder> {

		@Override
		public LeaseStatusHolder create(Context activity) {
			return new LeaseStatusHolder(activity);
		}

	}
}
