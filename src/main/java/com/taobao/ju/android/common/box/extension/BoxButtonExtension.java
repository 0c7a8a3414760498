/*
 * Parses a button box: after the base list load it reads a background image and a layout extend
 * mode, and turns each raw child map into a positioned item. createSubModel delegates to
 * buildItem, which creates a child model through BoxSystem from the map's "type" (default
 * "button"), loads it, then reads a four-entry "position" list into left, top, right and bottom.
 * toNumber accepts numbers or locale-parsed strings and falls back to zero. Items compare equal by
 * their four edges alone.
 */
package com.taobao.ju.android.common.box.extension;

import com.taobao.ju.android.common.box.engine.BoxModel;
import com.taobao.ju.android.common.box.engine.BoxSystem;
import com.taobao.ju.android.common.box.engine.EBoxExtend;
import com.taobao.ju.android.common.box.engine.ListBoxModel;
import com.taobao.ju.android.common.box.util.MapUtils;
import com.taobao.ju.android.sdk.util.LogUtil;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;
import java.util.Map;

/**
 * 按钮盒子扩展块
 */
public class BoxButtonExtension extends ListBoxModel
{

	protected EBoxExtend extendMode;
	protected String bgImage;// 背景图


	@Override
	protected ListBoxModel.SubBoxModel createSubModel(int num, Map rawData)
	{
		// A null from buildItem is returned as is, so callers must expect a missing sub model.
		ButtonItem item = buildItem(num, rawData);
		return item;
	}

	@Override
	public boolean load(String name, Map data)
	{
		// If the base load fails, bgImage and extendMode are left as they were.
		if (!super.load(name, data)) return false;
		bgImage = MapUtils.getStringFromMap(data, "bgImage");

		//布局扩展模式（默认高度扩展）
		extendMode = EBoxExtend.ExtendHeight;
		// Matching ignores case; an unknown value such as "heights" keeps the ExtendHeight default
		// set above.
		String extend = MapUtils.getStringFromMap(data, "extend");
		if (extend != null)
		{
			if (extend.equalsIgnoreCase("none"))
			{
				extendMode = EBoxExtend.ExtendNone;
			}
			else if (extend.equalsIgnoreCase("width"))
			{
				extendMode = EBoxExtend.ExtendWidth;
			}
			else if (extend.equalsIgnoreCase("height"))
			{
				extendMode = EBoxExtend.ExtendHeight;
			}
			else if (extend.equalsIgnoreCase("both"))
			{
				extendMode = EBoxExtend.ExtendBoth;
			}
		}

		return true;
	}

	/**
	 * 创建子item
	 */
	protected ButtonItem buildItem(int num, Map subRawData)
	{

		ButtonItem item = new ButtonItem();
		BoxModel subModel = BoxSystem.generateModel(MapUtils.getStringFromMap(subRawData, "type", "button"));
		if (subModel == null) return null;
		// The child loads from the same raw map under the fixed name "temp"; a failed load drops
		// the whole item by returning null.
		if (!subModel.load("temp", subRawData)) return null;
		item.model = subModel;

		List position = MapUtils.getListFromMap(subRawData, "position");
		// A missing list or any size other than four yields no item; for example [0, 0, 100]
		// returns null.
		if (position == null || position.size() != 4) return null;

		// Entries are read as left, top, right, bottom; for example ["10", 0, 100, 50] gives left
		// 10 through string parsing and bottom 50.
		item.left = toNumber(position.get(0)).doubleValue();
		item.top = toNumber(position.get(1)).doubleValue();
		item.right = toNumber(position.get(2)).doubleValue();
		item.bottom = toNumber(position.get(3)).doubleValue();
		return item;
	}

	/**
	 * 转换为数字
	 */
	private Number toNumber(Object value)
	{
		if (value == null) { return Integer.valueOf(0); }

		if (value instanceof Number) { return (Number) value; }

		if (value instanceof String)
		{
			String source = (String) value;
			// The default-locale NumberFormat parses a leading number and stops at the first
			// unusable character, so "12px" gives 12; text with no leading number throws
			// ParseException, which is logged before 0 is returned.
			NumberFormat format = NumberFormat.getInstance();
			try
			{
				return format.parse(source);
			}
			catch (ParseException e)
			{
				LogUtil.e(TAG, e);
			}
		}

		return Integer.valueOf(0);
	}

	/**
	 * 子项模型
	 */
	public class ButtonItem extends ListBoxModel.SubBoxModel
	{
		BoxModel model;
		double left;
		double top;
		double right;
		double bottom;

		@Override
		public boolean equals(Object obj)
		{
			if (obj instanceof ButtonItem)
			{
				ButtonItem item = (ButtonItem) obj;
				// Only the four edges count, so two items with different child models but the same
				// rectangle are equal.
				if (left == item.left && top == item.top && right == item.right && bottom == item.bottom) { return true; }
			}
			return false;
		}
	}

}
