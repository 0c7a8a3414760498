/*
 * Builds the list adapter for a chosen row layout. AdapterType turns a stored integer back into a
 * layout and names that layout for usage tracking, and createItemAdapter maps each layout to an
 * ItemBaseAdapter subclass.
 */
package com.taobao.ju.android.compat.adapter.listitem.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.AdapterView;

import com.taobao.jusdk.usertrack.callback.UTLoadPointCallback;

public class ItemAdapterFactory {

	public enum AdapterType {
		ONE_COLUMN_SMALL, TWO_COLUMN_BIG, ONE_COLUMN_BIG;

		/**
		 * Looks the value up by ordinal, so reordering the constants changes what stored integers
		 * mean; an unknown value such as 5 or -1 falls back to ONE_COLUMN_SMALL.
		 */
		public static AdapterType valueOfInt(int i) {
			AdapterType retType = ONE_COLUMN_SMALL;
			AdapterType[] enumValues = values();
			for (AdapterType adapterType : enumValues) {
				if (adapterType.ordinal() == i) {
					return adapterType;
				}
			}
			return retType;
		}

		/**
		 * The null result can only come from a constant that has no case here.
		 */
		public String getUTListType() {
			switch (this) {
			case ONE_COLUMN_SMALL:
				return "normal";
			case TWO_COLUMN_BIG:
				return "double";
			case ONE_COLUMN_BIG:
				return "big";
			default:
				break;
			}
			return null;
		}

	}

	private ItemAdapterFactory() {
		// Empty Body
	}

	/**
	 * 根据条目类型创建相应的adapter
	 */
	public static ItemBaseAdapter createItemAdapter(final Activity context, final AdapterType type,
			final AdapterView.OnItemClickListener itemClickListener) {
		// Shorter form that leaves both the tracking bundle and the load-point callback null.
		return createItemAdapter(context, type, itemClickListener, null, null);
	}

	public static ItemBaseAdapter createItemAdapter(final Activity context, final AdapterType type,
			final AdapterView.OnItemClickListener itemClickListener, Bundle trackBundle, UTLoadPointCallback loadPointCallback) {
		ItemBaseAdapter itemAdapter = null;
		// ONE_COLUMN_BIG has no case of its own and gets a OneColumnSmallAdapter through the
		// default branch.
		switch (type) {
		case ONE_COLUMN_SMALL:
			itemAdapter = new OneColumnSmallAdapter(context, itemClickListener, trackBundle, loadPointCallback);
			break;
		case TWO_COLUMN_BIG:
			itemAdapter = new TwoColumnBigAdapter(context, itemClickListener, trackBundle, loadPointCallback);
			break;
		default:
			itemAdapter = new OneColumnSmallAdapter(context, itemClickListener, trackBundle, loadPointCallback);
			break;
		}
		return itemAdapter;
	}

}
