/*
 * Builds and holds a gray TextView with white text that shows a page position such as "2/5", plus
 * right and bottom margins scaled to screen density for placing it. The constructor does not
 * attach the view to the parent it receives, so callers add getView() themselves. updatePageIndex
 * rebuilds the text and, when it changed, re-measures the view and lays it out anchored at its
 * current right and bottom edges.
 */
package com.taobao.ju.android.detail.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class PageIndicator2 {
	
	private TextView textView;
	public static final int PADDING_RIGHT = 25;
	public static final int PADDING_BOTTOM = 20;
	private int paddingRight;
	private int paddingBottom;
	
	
	public PageIndicator2( Context context, ViewGroup parent) {
		float mDensity = context.getResources().getDisplayMetrics().density;
		this.textView = new TextView(context);
		textView.setPadding((int)(5 * mDensity), 0, (int)(5 * mDensity), 0);
		textView.setTextSize(17);
		textView.setBackgroundColor(Color.GRAY);
		textView.setGravity(Gravity.CENTER);
		textView.setText("0/0");
		textView.setTextColor(Color.WHITE);
		textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Stored in pixels: at density 2.0 the values 25 and 20 become 50 and 40.
		paddingRight = (int)(PADDING_RIGHT * dm.density);
		paddingBottom = (int)(PADDING_BOTTOM * dm.density);
	}

	/**
	 * update the page index
	 * 
	 * @param currentIndex
	 *            current index
	 * @param eachPageSize
	 *            size of each page
	 * @param totalSize
	 *            total size; when not positive only the current page is shown
	 * @param type
	 *            type 0 always shows page 1
	 */
	public void updatePageIndex(int currentIndex, int eachPageSize, int totalSize, int type) {
		// eachPageSize must be non-zero, because both the current page and the page count divide
		// by it.
		int currentPageIndex;
		if (type == 0) {
			currentPageIndex = 1;
		} else {
			// Example: currentIndex 7 with eachPageSize 3 gives 7/3+1 = page 3, since the index is
			// zero-based.
			currentPageIndex = currentIndex / eachPageSize + 1;
		}
		// Ceiling division: totalSize 10 with eachPageSize 3 gives (10+2)/3 = 4 pages.
		int totalPageCount = (totalSize + eachPageSize - 1) / eachPageSize;
		String indexText;
		if (totalSize > 0) {
			indexText = String.format("%s/%s", currentPageIndex, totalPageCount);
		} else {
			indexText = String.format("%s", currentPageIndex);
		}
		
		String originIndexText = null;
		if (textView.getText() != null) {
			originIndexText = textView.getText().toString();
		}
		// Only changed text forces the manual re-layout below; identical text skips the measure
		// work.
		boolean isIndexChanged;
		if (indexText != null && originIndexText != null) {
			isIndexChanged = !originIndexText.equals(indexText);
		} else {
			isIndexChanged = false;
		}
		textView.setText(indexText);
		if (isIndexChanged) {
			// A measure spec of 0 is UNSPECIFIED, so the view takes its natural text size. The
			// layout call keeps the right and bottom edges fixed, so the view grows leftward and
			// upward.
			textView.measure(0, 0);
			textView.layout(textView.getRight() - textView.getMeasuredWidth(), textView.getBottom() - textView.getMeasuredHeight ()  , textView.getRight(),
					textView.getBottom());
		}
	}

	public TextView getView() {
		return textView;
	}

	public int getPaddingRight() {
		return paddingRight;
	}

	public int getPaddingBottom() {
		return paddingBottom;
	}
	
	

}
