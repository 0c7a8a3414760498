/*
 * Renders a TableComponent as a vertical stack of TextViews, one per row. Each row's cells are
 * joined into one string and coloured one by one with spans. bindData first grows or shrinks the
 * stack to match getRowNum, reusing existing TextViews across binds. It then builds each row's
 * text and span list and sets it on the matching child. makeView must run first so that table
 * exists.
 */
package com.taobao.android.purchase.kit.view.cache;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.android.purchase.kit.R;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TableComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TableSlot;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TextStyle2;

import java.util.ArrayList;
import java.util.List;

public final class TableHolder extends PurchaseViewHolder {
	
	/**
	 * Holds one colour span and the character range it covers until the row's SpannableString is
	 * built.
	 */
	private static final class CellSpan {
		ForegroundColorSpan colorSpan;
		int start;
		int end;
		int flags;
		
		public CellSpan(ForegroundColorSpan colorSpan, int start, int end,
				int flags) {
			super();
			this.colorSpan = colorSpan;
			this.start = start;
			this.end = end;
			this.flags = flags;
		}
	}
	
	public TableHolder(Context context) {
		super(context);
	}

	protected LinearLayout table;
	
    /**
     * Shared by every row view added; new rows match the table's width and wrap their height.
     */
    private LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

	@Override
	protected View makeView() {
		View view = View.inflate(context, R.layout.purchase_holder_table, null);
		table = (LinearLayout) view.findViewById(R.id.ll_table);
		table.setOrientation(LinearLayout.VERTICAL);
		return view;
	}

	@Override
	protected void bindData() {
		TableComponent c = (TableComponent) this.component;
		
		int rowChildCount = table.getChildCount();
		int numOfRow = c.getRowNum();
		
		// generate rows
		if (rowChildCount < numOfRow) {
			while (rowChildCount < numOfRow) {
				TextView tv = new TextView(context);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
				table.addView(tv, rowParams);
				rowChildCount++;
			}
		} else if (rowChildCount > numOfRow) {
			while (rowChildCount > numOfRow) {
				table.removeViewAt(rowChildCount - 1);
				rowChildCount--;
			}
		}
		
		for (int i = 0; i < numOfRow; i++) {
			//Bind row data
			int numOfCell = c.getColumnNum(i);
			List<CellSpan> styleList = new ArrayList<CellSpan>(numOfCell);
			
			StringBuilder sb = new StringBuilder();
			// Each cell adds its value followed by four spaces, and its span covers both. For
			// example, cells "A" and "BC" give "A    BC    " with spans [0,5) and [5,11).
			for (int j = 0; j < numOfCell; j++){
				int st = sb.length();
				
				TableSlot cell = c.getSlot(i, j);
				
				String value = cell.getValue();
				// A null value becomes empty, so the cell still takes its four separator
				// characters and later spans stay aligned.
				if (value == null) {
					value = "";
				}
				sb.append(value);
				sb.append("    ");
				
				int ed = sb.length();
				
				TextStyle2 style = cell.getTextStyle();
				
				// Cells without a style or colour, or with a colour Color.parseColor rejects, stay
				// black.
				int fg = Color.BLACK;
				if (style != null) {
					String color = style.getColor();
					if (!TextUtils.isEmpty(color)) {
						try {
							fg = Color.parseColor(color);
						} catch (IllegalArgumentException e) {
							fg = Color.BLACK;
						}
					}
				}
				styleList.add(new CellSpan(new ForegroundColorSpan(fg), st, ed, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE));
			}
			
			SpannableString ss = new SpannableString(sb.toString());
			for (CellSpan cs : styleList) {
				ss.setSpan(cs.colorSpan, cs.start, cs.end, cs.flags);
			}
			
			((TextView)table.getChildAt(i)).setText(ss);
		}
	}
}
