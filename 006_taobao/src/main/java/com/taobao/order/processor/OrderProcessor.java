/*
 * Turns the mtop response JSON into order cell objects for the business layer. Every parser walks
 * the same nesting: data, then an inner data object. parseOrderCell reads the group array, while
 * the other methods read one named entry of the inner meta object and wrap it in a PageComponent,
 * LabelComponent or OrderCell. A missing level yields null rather than an exception. The meta
 * readers also catch parse exceptions, log the raw JSON through OrderProfiler and return null.
 */
package com.taobao.order.processor;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.order.cell.CellType;
import com.taobao.order.cell.MainOrderCell;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.basic.LabelComponent;
import com.taobao.order.component.biz.ItemComponent;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.component.biz.TemplateComponent;
import com.taobao.order.utils.OrderProfiler;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 将mtop请求回来的JSON格式的数据解析为CELL对象化，方便业务层直接使用
 *
 */
public class OrderProcessor {

	/**
	 * Each object in data.data.group maps keys to cell arrays, and every key whose value is a
	 * non-null array becomes one MainOrderCell, so a group object holding two such keys
	 * contributes two entries. The method returns null when data, the inner data or group is
	 * absent, but an empty list when group exists and yields nothing. apiTag is set on every
	 * STORAGE component it meets.
	 */
	public static List<MainOrderCell> parseOrderCell(
			JSONObject orderJsonObject, String apiTag) {
		JSONObject data = orderJsonObject.getJSONObject("data");
		if (data == null) {
			return null;
		}
		data = data.getJSONObject("data");
		if (data == null) {
			return null;
		}
		ArrayList<MainOrderCell> mainOrderCells = new ArrayList<MainOrderCell>();
		JSONArray array = data.getJSONArray("group");
		if (array == null) {
			return null;
		}

		for (int i = 0; i < array.size(); i++) {// group
			JSONObject jsons = array.getJSONObject(i);
			if (jsons == null) {
				continue;
			}
			Set<String> keySet = jsons.keySet();
			for (String key : keySet) {
				MainOrderCell mainOrderCell = new MainOrderCell();
				JSONArray jsonArray = jsons.getJSONArray(key);
				// tempOrderCell marks a HEAD that has not yet received an item. It is cleared once
				// a SUB item is attached, so a second SUB in a row adds no item unless another
				// HEAD comes between them.
				OrderCell tempOrderCell = null;
				if (jsonArray != null) {
					for (int j = 0; j < jsonArray.size(); j++) {
						OrderCell orderCell = new OrderCell(
								jsonArray.getJSONObject(j));
						CellType cellType = orderCell.getCellType();
						// 如果是Head cell 把这个cell记录
						if (CellType.HEAD == cellType) {
							tempOrderCell = orderCell;
						}
						// 如果是子订单ITEM，需要把子订单的ITEM加到Head里面去
						if (CellType.SUB == cellType && tempOrderCell != null) {
							ItemComponent itemComponent =
									(ItemComponent) orderCell.getComponent(
											ComponentType.BIZ,
											ComponentTag.ITEM);
							// 取Head cell,把ITEM加进去
							for (OrderCell temp : mainOrderCell.getOrderCells()) {
								if (temp.getCellType() == CellType.HEAD) {
									temp.addComponent(itemComponent);
									tempOrderCell = null;
									break;
								}
							}
						}

						// Order matters here. A STORAGE cell is kept only as the main cell's
						// storage, while every other cell copies whatever storage the main cell
						// holds at that moment, so cells placed before the STORAGE cell in the
						// array do not receive it.
						if (CellType.STORAGE == cellType) {// 把缓存的信息存储到
															// STORAGE
															// COMPONENT中
							StorageComponent component =
									(StorageComponent) orderCell.getComponent(
											ComponentType.BIZ,
											ComponentTag.STORAGE);
							component.setApiTag(apiTag);
							mainOrderCell.setStorageComponent(component);
						} else {
							// 其他CELL 共享STORAGE
							orderCell.setStorageComponent(mainOrderCell
									.getStorageComponent());
							mainOrderCell.addOrderCell(orderCell);
						}
					}
					// A key with an empty array still adds a MainOrderCell that has no cells.
					mainOrderCells.add(mainOrderCell);
				}
			}
		}

		return mainOrderCells;
	}

	/**
	 * Reads data.data.meta.page into a PageComponent; a missing level at any point gives null.
	 */
	public static PageComponent parsePageComponent(JSONObject orderJsonObject) {
		try {
			JSONObject data = orderJsonObject.getJSONObject("data");
			if (data == null) {
				return null;
			}
			data = data.getJSONObject("data");
			if (data == null) {
				return null;
			}
			JSONObject meta = data.getJSONObject("meta");
			if (meta == null) {
				return null;
			}
			JSONObject cellObject = meta.getJSONObject("page");
			if (cellObject == null) {
				return null;
			}
			return new PageComponent(cellObject);
		} catch (Exception e) {
			OrderProfiler.e("OrderProcessor", "parse json pageComponent is fail data:"
					+ orderJsonObject.toString());
		}
		return null;
	}
	/**
	 * Follows the same path as parsePageComponent but reads meta.floatTips and builds a
	 * LabelComponent from it.
	 */
	public static LabelComponent parseLabelComponent(JSONObject orderJsonObject) {
		try {
			JSONObject data = orderJsonObject.getJSONObject("data");
			if (data == null) {
				return null;
			}
			data = data.getJSONObject("data");
			if (data == null) {
				return null;
			}
			JSONObject meta = data.getJSONObject("meta");
			if (meta == null) {
				return null;
			}
			JSONObject cellObject = meta.getJSONObject("floatTips");
			if (cellObject == null) {
				return null;
			}
			return new LabelComponent(cellObject);
		} catch (Exception e) {
			OrderProfiler.e("OrderProcessor", "parse json pageComponent is fail data:"
					+ orderJsonObject.toString());
		}
		return null;
	}

	/**
	 * Takes the cell at meta.template and returns its BIZ TEMPLATE component, or null when that
	 * cell is missing. The cast requires the component stored under that tag to be a
	 * TemplateComponent.
	 */
	public static TemplateComponent parseTemplate(JSONObject orderJsonObject) {
		OrderCell cell = getOrderCell("template", orderJsonObject);
		if (cell == null) {
			return null;
		}
		return (TemplateComponent) cell.getComponent(ComponentType.BIZ,
				ComponentTag.TEMPLATE);
	}

	public static OrderCell getBannerCell(JSONObject orderJsonObject) {
		return getOrderCell("banner", orderJsonObject);
	}

	public static OrderCell getGalleryCell(JSONObject orderJsonObject) {
		return getOrderCell("gallery", orderJsonObject);
	}

	/**
	 * Shared reader behind the template, banner and gallery lookups. An empty tag or null JSON
	 * returns null at once; otherwise meta.<tag> is wrapped in a new OrderCell. If anything throws
	 * first, the error is logged and null is returned, because orderCell was never assigned.
	 */
	private static OrderCell getOrderCell(String tag, JSONObject orderJsonObject) {
		OrderCell orderCell = null;
		if (TextUtils.isEmpty(tag) || orderJsonObject == null) {
			return null;
		}
		try {
			JSONObject data = orderJsonObject.getJSONObject("data");
			if (data == null) {
				return null;
			}
			data = data.getJSONObject("data");
			if (data == null) {
				return null;
			}
			JSONObject meta = data.getJSONObject("meta");
			if (meta == null) {
				return null;
			}
			JSONObject cellObject = meta.getJSONObject(tag);
			if (cellObject == null) {
				return null;
			}
			orderCell = new OrderCell(cellObject);
		} catch (Exception e) {
			OrderProfiler.e("OrderProcessor", "parse " + tag + "json fail data:"
					+ orderJsonObject.toString());
		}
		return orderCell;

	}
}
