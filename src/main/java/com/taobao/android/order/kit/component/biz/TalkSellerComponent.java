/*
 * View holder for the contact-the-seller row, which has a phone entry and a chat entry. Each entry
 * is shown when an op code from a TalkSellerProvider component has valid basic info. Binding
 * stores a map with the basic info, the storage component and the code as the tag of each shown
 * container. onClick reads that tag back to post an order event and commit a tracking event. The
 * views are created in makeViewInternal, so it must run before bindTalkSeller.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.event.OrderEvent;
import com.taobao.android.order.kit.component.holder.CellViewHolder;
import com.taobao.android.order.kit.dynamic.track.EventCommitter;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.order.OrderManager;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.OrderComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.component.biz.TalkSellerProvider;
import com.taobao.order.template.BasicInfo;

import java.util.HashMap;
import java.util.List;

/**
 * 主动联系卖家组件
 */
public class TalkSellerComponent extends CellViewHolder implements View.OnClickListener {

	/**
	 * Builds a new holder from the given context on each create call.
	 */
	public static class TalkSellerFactory implements ICellHolderFactory<TalkSellerComponent> {

		@Override
		public TalkSellerComponent create(Context context) {
			return new TalkSellerComponent(context);
		}
	}

	/**
	 * Assigned in makeViewInternal and null until it runs; bindTalkSeller writes to them directly.
	 */
	View wwContainer;
	View phoneContainer;
	TextView wwTextView;
	TextView phoneTextView;


	@Override
	protected boolean bindDataInternal(Object data) {
		return bindTalkSeller((OrderCell) data);
	}

	public TalkSellerComponent(Context context) {
		super(context);
	}

	@Override
	protected View makeViewInternal(ViewGroup parent) {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.order_detail_talkseller, parent, false);
		wwContainer = view.findViewById(R.id.ll_order_contact_ww);
		phoneContainer = view.findViewById(R.id.ll_order_contact_phone);
		wwTextView = (TextView) view.findViewById(R.id.tv_contact_ww);
		phoneTextView = (TextView) view.findViewById(R.id.tv_contact_phone);
		return view;
	}

	protected boolean bindTalkSeller(OrderCell orderCell) {
		boolean isChanged = false;
		// A cell with a null component list returns false without touching the views.
		if (orderCell.getComponentList() != null) {
			for (OrderComponent component : orderCell.getComponentList()) {
				if (component != null && component instanceof TalkSellerProvider) {
					TalkSellerProvider talkSellerProvider = (TalkSellerProvider) component;
					List<String> opCodes = talkSellerProvider.getTalkSellerValues();
					// A provider with no codes returns false at once. This ends the scan and drops
					// any change already made by an earlier provider.
					if (opCodes == null || opCodes.isEmpty()) {
						return false;
					}
					for (String code : opCodes) {
						BasicInfo basicInfo = OrderManager.getInstance().findValidBasicInfo("orderop", code);
						// Codes with no valid "orderop" basic info are skipped.
						if (basicInfo == null) {
							continue;
						}
						// When several codes hit the same container, the last one sets its tag and
						// text. This method only makes containers visible and never hides them.
						if ("talkphone".equals(code)) {
							phoneContainer.setOnClickListener(TalkSellerComponent.this);
							HashMap<String, Object> userData = new HashMap<>();
							userData.put("basic_info", basicInfo);
							userData.put("storage_component", orderCell.getStorageComponent());
							userData.put("code", code);
							phoneContainer.setTag(userData);

							setTextView(phoneTextView, basicInfo.text);
							phoneContainer.setVisibility(View.VISIBLE);
							isChanged = true;
						} else if ("talkww".equals(code) || "alicare".equals(code)) {
							wwContainer.setOnClickListener(TalkSellerComponent.this);
							HashMap<String, Object> userData = new HashMap<>();
							userData.put("basic_info", basicInfo);
							userData.put("storage_component", orderCell.getStorageComponent());
							userData.put("code", code);
							wwContainer.setTag(userData);
							// A non-empty seller nick from the storage component replaces the
							// basic-info text as the label.
							if (orderCell.getStorageComponent() != null && !TextUtils.isEmpty(orderCell.getStorageComponent().getFbtSellerNick())) {
								setTextView(wwTextView, orderCell.getStorageComponent().getFbtSellerNick());
							} else {
								setTextView(wwTextView, basicInfo.text);
							}
							wwContainer.setVisibility(View.VISIBLE);
							isChanged = true;
						}
					}
				}
			}
		}

		return isChanged;
	}

	@Override
	public void onClick(View v) {
		// Only a map tag set during binding proceeds; any other tag is ignored.
		if (v.getTag() instanceof HashMap) {
			HashMap<String, Object> data = (HashMap<String, Object>) v.getTag();
			final BasicInfo basicInfo = (BasicInfo) data.get("basic_info");
			final StorageComponent storageComponent = (StorageComponent) data.get("storage_component");
			final String code = (String) data.get("code");
			postEvent(8, new OrderEvent(basicInfo, storageComponent));

			HashMap<String, String> arguments = new HashMap<String, String>() {{
				put("code", code);
			}};
			EventCommitter.appendNativeCellTypeKV(arguments);
			// A code matching neither branch leaves the action empty, and the commit still runs
			// with it.
			String action = "";
			if ("talkphone".equals(code)) {
				action = "makePhoneCallWithStorage";
			} else if ("talkww".equals(code) || "alicare".equals(code)) {
				action = "makeWangXinWithStorage";
			}

			// These action names match the handler keys that DynamicEventRegistrar registers for
			// phone calls and chat.
			EventCommitter.commitEventSuccessRun(action, null, this, arguments);
		}
	}
}
