/*
 * Builds and updates the small gray page-counter TextView that ListRichView measures, places in
 * its bottom-right corner and draws over the list. It also turns the fixed right and bottom
 * margins from dp into pixels once, when it is constructed.
 */
package android.taobao.listview;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class PageTip {
	private TextView pageTipView;
	public static final int PADDING_RIGHT = 25;
	public static final int PADDING_BOTTOM = 20;
	private int padingRight;
	private int padingBottom;
	public PageTip(Context context,ViewGroup parent){
		final float density = context.getResources().getDisplayMetrics().density;
		pageTipView = new TextView(context);
		pageTipView.setPadding((int) (5 * density), 0, (int) (5 * density), 0);
		pageTipView.setTextSize(17);
		pageTipView.setBackgroundColor(Color.GRAY);
		pageTipView.setGravity(Gravity.CENTER);
		pageTipView.setText("0/0");
		pageTipView.setTextColor(Color.WHITE);
		ViewGroup.LayoutParams parms = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		pageTipView.setLayoutParams(parms);

		DisplayMetrics dm = new DisplayMetrics();
		dm = context.getResources().getDisplayMetrics();
		// Example: at density 2.0 the margins become 50 and 40 pixels.
		padingRight = (int) (PADDING_RIGHT * dm.density);
		padingBottom = (int) (PADDING_BOTTOM * dm.density);
		
	}
	
	//currentItemCountIndex is index in the big list,not concern 0 0 items we add by youself
	public void updatePageIndex(int currentItemCountIndex,int pageSize,int totalCount,int realFirstVisiblePosition){
		// A first visible position of 0 always shows page 1; otherwise, with index 25 and page
		// size 10, 25 / 10 + 1 gives page 3.
		int currentPageIndex = (realFirstVisiblePosition == 0 ? 1 : currentItemCountIndex / pageSize + 1);
		// Rounds up: a total of 95 with page size 10 gives 104 / 10 = 10 pages. A page size of
		// zero throws ArithmeticException here.
		int totalPageCount = (totalCount + pageSize - 1 )  / pageSize;
		String pageTipStr = null;
		// A total of zero or less shows only the current page number, with no total.
		if(totalCount > 0)
			pageTipStr = String.format("%s/%s", currentPageIndex,totalPageCount);
		else
			pageTipStr = String.format("%s", currentPageIndex);
		String tmp = null;
		boolean needRemeasure = true;
		if(this.pageTipView.getText() != null)
			tmp = this.pageTipView.getText().toString();
		if(pageTipStr == null || tmp == null)
			needRemeasure = false;
		else if(tmp.equals(pageTipStr))
			needRemeasure = false;
		
		pageTipView.setText(pageTipStr);
		if(needRemeasure){
			pageTipView.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
			// Re-laid out against its current right and bottom edges, so a wider or taller label
			// grows left and up from the bottom-right corner.
			pageTipView.layout(pageTipView.getRight() - pageTipView.getMeasuredWidth(),pageTipView.getBottom() - pageTipView.getMeasuredHeight(),pageTipView.getRight(),pageTipView.getBottom());
		}
		
	}
	public TextView getView(){
		return pageTipView;
	}
	
	
	
	public int getPaddingRight() {
		return padingRight;
	}
	public int getPaddingBottom() {
		return padingBottom;
	}
}
