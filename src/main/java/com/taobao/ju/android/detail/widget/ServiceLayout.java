/*
 * Lays out service tag names in a table, four cells per row, each cell an inflated tag view whose
 * text starts with an icon-font checkmark. renderJuService clears earlier rows, opens a new
 * TableRow after every fourth non-empty name, and pads the last row with invisible placeholder
 * cells up to four. The checkmark is tinted with the model's front colour when that parses, else
 * with the app's main colour.
 */
package com.taobao.ju.android.detail.widget;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.android.detail.vmodel.VerticalBizViewModel;
import com.taobao.ju.android.sdk.util.StringUtils2;

import java.util.ArrayList;

public class ServiceLayout extends TableLayout {

	public ServiceLayout(Context context) {
		super(context);
		init();
	}

	public ServiceLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// Clears the flag so that onDraw is called for this layout.
		this.setWillNotDraw(false);
	}

	public void renderJuService(VerticalBizViewModel juBiz) {
		// A null model or an empty tag list returns early and leaves any earlier rows in place.
		if (juBiz == null || juBiz.showTagNames == null || juBiz.showTagNames.isEmpty()) {
			return;
		}
		ArrayList<String> tags = juBiz.showTagNames;
		removeAllViews();// 多次绘制， 避免多次加同一个view
		// index is the column of the current tag and starts at -1, so the first non-empty name
		// gets column 0. Empty names are skipped without using a column.
		int index = -1;
		TableRow line = new TableRow(getContext());
		addView(line);
		for (String name : tags) {
			if (StringUtils2.isEmpty(name)) {
				continue;
			} else {
				index++;
			}

			// 每行最多4个，超出则换新行
			if (index > 3) {
				index = 0;
				line = new TableRow(getContext());
				addView(line);
			}
			View childLayout = View.inflate(getContext(), R.layout.jhs_detail_tag_ju_service, null);
			TextView tvTag = (TextView) childLayout.findViewById(R.id.jhs_tv_tag);
			tvTag.setTypeface(IconFontManager.getInstance().getTypeface(getContext()));
			String iconText = IconFontManager.getInstance().get(getContext(), "checkmark");
			String text = iconText + " " + name;
			SpannableString span_text = new SpannableString(text);
			int color = getResources().getColor(R.color.jhs_c_main);
			if (!TextUtils.isEmpty(juBiz.verticalBizFrontColor)) {
				try {
					color = Color.parseColor(juBiz.verticalBizFrontColor);
				} catch (IllegalArgumentException e) {
					// Keeps the default colour.
				}
			}
			// Only the first character, the start of the icon text, is coloured; the name keeps
			// the layout's own colour.
			span_text.setSpan(new ForegroundColorSpan(color), 0, 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tvTag.setText(span_text);
			line.addView(childLayout);
		}
		//line的item数小于4，补隐藏的占位符
		View item;
		// For 6 tags the last row holds 2 cells, so 2 placeholders are added. If every name was
		// empty, the first row gets 4 placeholders.
		int itemCount = line.getChildCount();
		if(itemCount < 4){
			Context context = getContext();
			for(int i = 0; i < 4-itemCount; i++){
				// Each placeholder holds fixed four-character text at the f12 size and stays
				// invisible, so it takes up width like a real tag and keeps columns the same
				// across rows.
				item = new TextView(context);
				((TextView)item).setText("闪电发货");
				item.setVisibility(View.INVISIBLE);
				if(context != null){
					((TextView)item).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.jhs_f12));
				}
				line.addView(item);
			}
		
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
}
