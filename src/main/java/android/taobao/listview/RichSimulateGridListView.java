/*
 * Lays a list out as a grid: each list row holds several item views side by side, and a
 * RichListRowManager sizes the columns and maps row positions to raw item positions. The column
 * setters feed the manager, which must be configured before the first changed layout, because
 * onLayout then sizes columns from the view width and asks the adapter to rebuild its rows. Touch
 * events record the last touch point in screen coordinates and tint the item view under the
 * finger. The row-level click and long-click callbacks then use that point to find the hit child
 * of the row and report it to the caller's listeners with its raw item position.
 */
package android.taobao.listview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.taobao.datalogic.ExpandableListAdapter;
import android.taobao.datalogic.ListBaseAdapter;
import android.taobao.datalogic.RichListRowManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

/**
 * A ListRichView that shows several items per row, like a GridView.
 */
public class RichSimulateGridListView extends ListRichView  implements AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener{
	
	public static final String TAG = "RichSimulateGridListView";
	
	/**
	 * Holds column count, sizes and the row-to-item mapping; created in init before any setter or
	 * layout can use it, and handed to expandable adapters in setAdapter.
	 */
	private RichListRowManager manager;
	/**
	 * Caller's listener; the view registers itself with the superclass so row clicks are
	 * translated to item clicks before they reach this.
	 */
	private AdapterView.OnItemClickListener mOnItemClickListener;
	
	private AdapterView.OnItemLongClickListener mOnItemLongClickListener;
	
	// item view currently highlighted by touch
	private View currentSelected;

	/**
	 * Last ACTION_DOWN or ACTION_UP position in raw screen coordinates; the row callbacks carry no
	 * touch point, so the click handlers compare this against each child's on-screen rectangle.
	 */
	private Point mClickPoint;
	
	/**
	 * When false, onTouchEvent skips the highlighting but still records mClickPoint, so click
	 * translation keeps working.
	 */
	private boolean mSelectorEnable = true;

	public RichSimulateGridListView(Context context) {
		super(context);
		init();
	}

	public RichSimulateGridListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public RichSimulateGridListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	/**
	 * Shared setup for all constructors.
	 */
	private void init(){
		manager = new RichListRowManager();
		// Goes through super because the public overrides below only store the caller's listener;
		// this view must be the one the superclass calls.
		super.setOnItemClickListener(this);
		super.setOnItemLongClickListener(this);
		// An empty BitmapDrawable as selector hides the whole-row highlight, leaving per-item
		// highlighting to onTouchEvent.
		setSelector(new BitmapDrawable());
	}


	public void setColumnWidth(int width ,int height){
		manager.setColumnWidth(width, height);
	}
	

	public void setHorizontalSpacing(int padding){
		manager.horizontalSpacing = padding;
	}
	

	public void setHorizontalPadding(int padding){
		manager.horizontalPadding = padding;
	}
	

	public void setColoumnNum(int coloumn){
		manager.setColoumnNum(coloumn);
	}
	

	
	/**
	 * Number of items in one row, like the column count of a GridView.
	 */
	public int getRowItemsCount(){
		return manager.getListItemCountOfRow();
	}	

	/**
	 * Computes the real item size once the width is known and refreshes the adapter.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Real item sizes depend on the laid-out width, so they are computed on the first changed
		// layout only; later layouts skip this once the manager reports it is inited.
		if(changed && manager.isInited() == false){
			manager.startProcessRealSize(getWidth());
			ListAdapter adapter = getAdapter();
			if(adapter != null){
				// A list with headers or footers wraps the adapter, so the inner adapter is
				// unwrapped before notifying; any other adapter is cast directly and must be a
				// ListBaseAdapter.
				if(adapter instanceof HeaderViewListAdapter){
					ListBaseAdapter base = (ListBaseAdapter)((HeaderViewListAdapter) adapter).getWrappedAdapter();
					base.notifyDataSetChanged();
				}else{
					ListBaseAdapter base = (ListBaseAdapter)adapter;
					base.notifyDataSetChanged();
				}
				// A further layout pass picks up the rows rebuilt with the new sizes.
				this.requestLayout();
				this.invalidate();
			}

		}
	}
	
	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// Only expandable adapters receive the manager, so they can group items into rows of the
		// configured column count.
		if(adapter instanceof ExpandableListAdapter){
			((ExpandableListAdapter) adapter).registerRowManager(manager);
		}
	}

	
	@Override
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}


	@Override
	public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
		mOnItemLongClickListener = listener;
	}
	

	
	public void setSelectorEnable(boolean val){
		mSelectorEnable = val;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(mSelectorEnable){
			int pos_x = (int) ev.getX();
			int pos_y = (int) ev.getY();
			switch(ev.getAction()){
				// Cancel and up restore the fixed background color on the highlighted item.
				case MotionEvent.ACTION_CANCEL:{
					if(currentSelected != null){
						currentSelected.setBackgroundColor(Color.rgb(Color.red(0xfff5f5f5), Color.green(0xfff5f5f5), Color.blue(0xfff5f5f5)));
					}
					break;
				}
				case MotionEvent.ACTION_UP:{
					mClickPoint = new Point((int)ev.getRawX(), (int)ev.getRawY());
					if(currentSelected != null){
						currentSelected.setBackgroundColor(Color.rgb(Color.red(0xfff5f5f5), Color.green(0xfff5f5f5), Color.blue(0xfff5f5f5)));
					}
			
					break;
				}
				case MotionEvent.ACTION_DOWN:{
					// Down highlights the item under the finger in white and keeps it for the
					// later move, up or cancel events.
					currentSelected = getCurrentSelectedView(pos_x,pos_y);
					if(currentSelected != null){
						currentSelected.setBackgroundColor(0xffffffff);
					}
					break;
				}
				
				case MotionEvent.ACTION_MOVE:{
					// moved off the pressed item: drop its highlight
					View temp = getCurrentSelectedView(pos_x, pos_y);
					// Clears the highlight once the finger is over no item or a different one; it
					// is not restored if the finger comes back.
					if(!(temp != null && temp == currentSelected) && currentSelected != null){
						currentSelected.setBackgroundColor(Color.rgb(Color.red(0xfff5f5f5), Color.green(0xfff5f5f5), Color.blue(0xfff5f5f5)));
					}
					break;
				}
			}
		}

		// Recorded even when the selector is disabled.
		if(ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_DOWN){
			mClickPoint = new Point((int)ev.getRawX(), (int)ev.getRawY());
		}
		return super.onTouchEvent(ev);
	}
	
	/**
	 * Maps a point in view coordinates to an item view: pointToPosition gives the row, subtracting
	 * the first visible position gives the row's child index, and getPositionInRow picks the
	 * column child. Returns null off any row, on the inherited tip view, or on a row that is not a
	 * ViewGroup.
	 */
	public View getCurrentSelectedView(int posx,int posy ){
		int position = pointToPosition(posx, posy);

		View temp = getChildAt(position - getFirstVisiblePosition());

		
		if(temp != tip && temp instanceof ViewGroup){
			int id = getPositionInRow(posx);
			if(id >= 0 && temp != null){
				return ((ViewGroup) temp).getChildAt(id);
			}else{

				return null;
			}
		}else{
			return null;
		}

	}
	
	/**
	 * Column index within a row for the given x coordinate.
	 */
	public int getPositionInRow(int downPosition){
		if(manager != null){
			
			int realwidth = manager.getRealItemWidth();
			int k = 0;
			// Counts up from 0 to the k with k*width <= x < (k+1)*width; for item width 100 and x
			// 250 it stops at k 2.
			while(downPosition  < realwidth * k || downPosition >= realwidth * (k+1)){
				k ++;
			}
			return k;

		}
		return -1;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// A ViewGroup row with a non-negative id is searched for the child whose visible on-screen
		// rectangle holds the last touch point; any other click passes through unchanged.
		if(arg3 >= 0 && arg1 instanceof ViewGroup){
			ViewGroup root = (ViewGroup)arg1;
			
			final int count = root.getChildCount();
			// find the child under the last touch point
			for(int k = 0; k < count;k ++){
				View temp = ((ViewGroup) arg1).getChildAt(k);
				Rect rect = new Rect();
				 int[] location = new int[2] ;
				temp.getLocalVisibleRect(rect);
				temp.getLocationOnScreen(location);
				// getLocalVisibleRect is in the child's own coordinates, so the child's screen
				// location is added to compare with the raw-screen mClickPoint.
				rect.left += location[0];
				rect.right += location[0];
				rect.top += location[1];
				rect.bottom += location[1];
				int head = this.getHeaderViewsCount();
				if(mClickPoint != null && rect.contains(mClickPoint.x, mClickPoint.y) && temp.isShown()){
					if(mOnItemClickListener != null){
						// Headers are subtracted before the manager converts the row, then the
						// column index is added; with one header, row 3 and column 2 give
						// getRawPosition(2) + 2.
						mOnItemClickListener.onItemClick(arg0, temp, manager.getRawPosition(arg2-head) + k, arg3);
					}
					return;
				}
			}
			// A click that hits no visible child is dropped without calling the listener.
			return;
		}
		if(mOnItemClickListener != null){
			mOnItemClickListener.onItemClick(arg0, arg1, arg2, arg3);
		}
	}
	

	@Override
	protected void onDataReceived(){
		if(manager != null){
			// New data means loading is not finished, so the manager's state is cleared before the
			// superclass handles it.
			manager.setStateFinish(false); 
		}
		super.onDataReceived();
	
	}
	

	@Override
	protected void onLoadFinish(){
		if(manager != null){
			manager.setStateFinish(true);
		}
		super.onLoadFinish();
	}
	

	public void setStateFinish(boolean val){
		if(manager != null){
			manager.setStateFinish(val);
		}
	}

	public void initSize(){
		// Lets callers size columns from the measured width before the first layout; has no effect
		// once the manager is inited.
		if(manager.isInited() == false){
			manager.startProcessRealSize(this.getMeasuredWidth());
		}
	}
	

	/**
	 * Scrolls to the row that holds the given item position.
	 */
	@Override
	public void setSelection(int position) {
		// The list holds rows, not items, so the item position is converted to a row index by the
		// manager.
		super.setSelection(manager.getListRowCount(position));
	}
	
	@Override
	protected int getFirstVisiblePosition(int raw){
		// Row index times column count gives the row's first item; row 2 with 3 columns gives 6.
		return raw * manager.getListItemCountOfRow();
	}

	@Override
	protected int getLastVisiblePosition(int raw){
		return raw * manager.getListItemCountOfRow();
	}
	
	
	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		// Same hit test as onItemClick; without a hit or without a listener it returns false, so
		// the long press is not consumed.
		if(arg3 >= 0 && arg1 instanceof ViewGroup){
			ViewGroup root = (ViewGroup)arg1;
			final int count = root.getChildCount();
			for(int k = 0; k < count;k ++){
				View temp = ((ViewGroup) arg1).getChildAt(k);
				Rect rect = new Rect();
				 int[] location = new int[2] ;
				temp.getLocalVisibleRect(rect);
				temp.getLocationOnScreen(location);
				rect.left += location[0];
				rect.right += location[0];
				rect.top += location[1];
				rect.bottom += location[1];
				int head = this.getHeaderViewsCount();
				if(mClickPoint != null && rect.contains(mClickPoint.x, mClickPoint.y) && temp.isShown()){
					if(mOnItemLongClickListener != null){
						return mOnItemLongClickListener.onItemLongClick(arg0, temp, manager.getRawPosition(arg2-head) + k, arg3);
					}
					break;
				}
			}
		}else if(mOnItemLongClickListener != null){
			return mOnItemLongClickListener.onItemLongClick(arg0, arg1, arg2, arg3);
		}
		return false;
	}


}
