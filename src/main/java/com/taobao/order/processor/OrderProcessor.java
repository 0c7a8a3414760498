/*
 * Turns a response JSON, whose payload sits under data.data, into order list models.
 * parseOrderCell builds one MainOrderCell for each key in each entry of the "group" array.
 * parsePageComponent, getBannerCell and getGalleryCell read the "meta" object found at the same
 * level as that array. parsePageComponent also stores the "loadTemplate" flag in shared
 * preferences.
 */
package com.taobao.order.processor;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.order.OrderSdk;
import com.taobao.order.cell.CellType;
import com.taobao.order.cell.MainOrderCell;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.ItemComponent;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class OrderProcessor {
	
	public OrderProcessor(){
		if(Boolean.FALSE){
			String.valueOf(Verifier.class);
		}
	}
	
	/**
	 * 解析oderGrupList
	 */
	public static List<MainOrderCell> parseOrderCell(JSONObject jsonObj){
		JSONObject jsonSuccess = jsonObj.getJSONObject("data");
		if(jsonSuccess == null){
			return null;
		}
		
		JSONObject josonDataObj = jsonSuccess.getJSONObject("data");
		if(josonDataObj == null){
			return null;
		}
		
		List<MainOrderCell> mainOrderCells = new ArrayList<MainOrderCell>();
		JSONArray jsonArray = josonDataObj.getJSONArray("group");
		// A missing data, inner data or group level yields null rather than an empty list.
		if(jsonArray == null){
			return null;
		}
		
		for(int i = 0; i < jsonArray.size(); ++i){
			JSONObject json = jsonArray.getJSONObject(i);
			
			// Each key of a group entry maps to an array of cells that forms one main order, so an
			// entry with two keys yields two MainOrderCells.
			Set<String> keys = json.keySet();
			for(String key : keys){
				MainOrderCell mainOrderCell = new MainOrderCell();
				JSONArray cellArray = json.getJSONArray(key);
				// Non-null while a HEAD has been seen and no item has been attached to it yet. It
				// resets for every key.
				OrderCell headCell = null;
				for(int index = 0; index < cellArray.size(); ++index){
					OrderCell cell = new OrderCell(cellArray.getJSONObject(index));
					CellType cellType  = cell.getCellType();
					if(CellType.HEAD == cellType){
						headCell = cell;
					}

					// Only the first SUB after a HEAD hands its ITEM component to the first HEAD
					// cell in the main order's list. Clearing headCell stops later SUBs from
					// adding more, so HEAD, SUB, SUB attaches only the first SUB's item. The SUB
					// cell itself is still added below.
					if(CellType.SUB == cellType && headCell != null){
						ItemComponent itemComponent = (ItemComponent)cell.getComponent(ComponentType.BIZ, ComponentTag.ITEM);
						List<OrderCell> cellList = mainOrderCell.getOrderCells();
						for(OrderCell tempCell : cellList){
							if(tempCell.getCellType() == CellType.HEAD){
								tempCell.addComponent(itemComponent);
								headCell = null;
								break;
							}
						}
					}
					
					// A STORAGE cell is never added as a cell; its component becomes the main
					// order's shared storage. Cells are given whatever storage the main order
					// holds when they are reached. So in HEAD, STORAGE, SUB only the SUB receives
					// it, and the HEAD keeps the earlier value.
					if(CellType.STORAGE == cellType){
						StorageComponent storageComponent = (StorageComponent)cell.getComponent(ComponentType.BIZ, ComponentTag.STORAGE);
						mainOrderCell.setStorageComponent(storageComponent);
						continue;
					}else{
						cell.setStorageComponent(mainOrderCell.getStorageComponent());
						mainOrderCell.addOrderCell(cell);
					}
				}
				mainOrderCells.add(mainOrderCell);
			}
		}
		return mainOrderCells;
	}
	
	public static PageComponent parsePageComponent(JSONObject jsonObj){
		JSONObject json = jsonObj.getJSONObject("data");
		if(json == null){
			return null;
		}
		
		JSONObject jsonData = json.getJSONObject("data");
		
		if(jsonData == null){
			return null;
		}
		
		JSONObject jsonMeta = jsonData.getJSONObject("meta");
		if(jsonMeta == null){
			return null;
		}
		
		String loadTemplate = jsonMeta.getString("loadTemplate");
		
		if(OrderSdk.getAppContext() != null){
			SharedPreferences sp = OrderSdk.getAppContext().getSharedPreferences("isLoadOrderTemplate", Activity.MODE_PRIVATE);
			
			// Only the exact string "false" turns template loading off; a missing value or any
			// other value stores true. Nothing is stored when no app context is set.
			if("false".equals(loadTemplate)){
				sp.edit().putBoolean("isLoadTemplate", false).commit();
			}else{
				sp.edit().putBoolean(
						"isLoadTemplate", true).commit();
			}
		}
		
		// A missing "page" still produces a PageComponent, built from null.
		JSONObject jsonPage = jsonMeta.getJSONObject("page");
		return new PageComponent(jsonPage);
	}
	
	public static OrderCell getBannerCell(JSONObject jsonObj){
		return parseMetaCell("banner", jsonObj);
	}
	
	public static OrderCell getGalleryCell(JSONObject jsonObj){
		return parseMetaCell("gallery", jsonObj);
	}
	
	private static OrderCell parseMetaCell(String subKey, JSONObject jsonObj){
		// Returns null for an empty key, for null input, for a missing data, inner data or meta
		// level, and for a missing subKey object.
		if(TextUtils.isEmpty(subKey) || jsonObj == null){
			return null;
		}
		OrderCell cell = null;
		try {
			
			JSONObject json = jsonObj.getJSONObject("data");
			if(json == null){
				return null;
			}
			
			JSONObject jsonData = json.getJSONObject("data");
			if(jsonData == null){
				return null;
			}
			JSONObject jsonMeta = jsonData.getJSONObject("meta");
			if(jsonMeta == null){
				return null;
			}
			json = jsonMeta.getJSONObject(subKey);
			if(json != null){
				cell = new OrderCell(json);
			}
		} catch (Exception e) {
			
			OrderSdk.getLog().e("OrderProcessor", "parse " + subKey + "json fail");
		}
		return cell;
	}
}
