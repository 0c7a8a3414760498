/*
 * Renders a logistics cell through the dynamic-template holder it extends and fills in missing
 * tracking text on demand. If a bound cell's logistics component has neither a message nor a time,
 * it asks that component to load the info for the main order id, with this holder as the callback.
 * The callbacks write the result into the fields of the first cellData entry, refresh the cell key
 * and rerun the parent's bind, so the template shows the new text.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.order.kit.render.IDynamicHolderFactory;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.DynamicComponent;
import com.taobao.order.component.biz.LogisticsHolderComponent;

public class LogisticsDynamicHolder extends DynamicHolder implements
		LogisticsHolderComponent.CallbackListener {
	/**
	 * The most recently bound cell. The callbacks compare its main order id with the loaded one,
	 * so a late reply meant for a different order is not written into this cell.
	 */
	private OrderCell orderCell;

	@Override
	protected boolean bindDataInternal(Object data) {
		return bindCell((OrderCell) data);
	}

	public LogisticsDynamicHolder(Context context, DynamicComponent.TemplateData templateData) {
		super(context, templateData);
	}

	@Override
	protected View makeViewInternal(ViewGroup parent) {
		return super.makeViewInternal(parent);
	}

	@Override
	protected boolean bindCell(OrderCell orderCell) {
		this.orderCell = orderCell;
		if (orderCell != null) {
			BaseComponent2 component = orderCell.getComponent(
					ComponentType.BIZ, ComponentTag.LOGISTICS_HOLDER);
			if (component != null
					&& (component instanceof LogisticsHolderComponent)) {
				LogisticsHolderComponent logisticsComponent = (LogisticsHolderComponent) component;
				// Loading starts only when both texts are empty; the parent bind below still runs
				// at once with the current data.
				if (TextUtils.isEmpty(logisticsComponent.getMessage())
						&& TextUtils.isEmpty(logisticsComponent.getTime())) {
					// 去拿物流信息
					logisticsComponent.loadLogisticInfo(orderCell
							.getStorageComponent().getMainOrderId(), this);
				}
			}
		}
		return super.bindCell(orderCell);
	}

	@Override
	public void onLoadSuccess(String orderId, String message, String time) {
		if (orderCell != null) {
			if (orderCell.getStorageComponent() != null && orderCell.getStorageComponent().getMainOrderId() != null
					&& orderCell.getStorageComponent().getMainOrderId().equals(orderId)) {
				if (TextUtils.isEmpty(message)) {
					message = "暂无物流信息！";
				}
				if (TextUtils.isEmpty(time)) {
					time = "！";
				}
				JSONObject orderCellData = orderCell.getOriginData();
				if (orderCellData != null) {
					JSONArray cellData = orderCellData.getJSONArray("cellData");
					if (cellData != null && cellData.size() > 0) {
						JSONObject logisticsData = cellData.getJSONObject(0);
						if (logisticsData != null) {
							// Writes into the existing fields object when there is one, otherwise
							// creates it, so other keys already in fields are kept.
							if (logisticsData.getJSONObject("fields") != null) {
								logisticsData.getJSONObject("fields").put(
										"message", message);
								logisticsData.getJSONObject("fields").put(
										"time", time);
							} else {
								JSONObject fieldsData = new JSONObject();
								fieldsData.put("message", message);
								fieldsData.put("time", time);
								logisticsData.put("fields", fieldsData);
							}
						}
					}
				}
				orderCell.updateOrderCellKey();
			}
			// Rebinds even when the order id did not match, which redraws the current cell
			// unchanged.
			super.bindCell(orderCell);
		}
	}

	@Override
	public void onLoadFailed(String orderId, String message) {
		if (orderCell != null) {
			if (orderCell.getStorageComponent() != null && orderCell.getStorageComponent().getMainOrderId() != null
					&& orderCell.getStorageComponent().getMainOrderId().equals(orderId)) {
				// A failure sets only the message; the time field keeps its earlier value.
				if (TextUtils.isEmpty(message)) {
					message = "暂无物流信息！";
				}
				JSONObject orderCellData = orderCell.getOriginData();
				if (orderCellData != null) {
					JSONArray cellData = orderCellData.getJSONArray("cellData");
					if (cellData != null && cellData.size() > 0) {
						JSONObject logisticsData = cellData.getJSONObject(0);
						if (logisticsData != null) {
							if (logisticsData.getJSONObject("fields") != null) {
								logisticsData.getJSONObject("fields").put(
										"message", message);
							} else {
								JSONObject fieldsData = new JSONObject();
								fieldsData.put("message", message);
								logisticsData.put("fields", fieldsData);
							}
						}
					}
				}
				orderCell.updateOrderCellKey();
			}
			super.bindCell(orderCell);
		}
	}

	public static class LogisticsDynamicHolderFactory implements
			IDynamicHolderFactory<DynamicHolder> {

		@Override
		public DynamicHolder createHolder(Context activity,
				DynamicComponent.TemplateData templateData) {
			return new LogisticsDynamicHolder(activity, templateData);
		}

	}
}
