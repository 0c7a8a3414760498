/*
 * Shows a sort bar with default, sales and price options above an item list, and hides or slides
 * it as the list scrolls. Clicks record the chosen sort type, recolour the options through the
 * matching select method and report the type to the Callback. The hosting list feeds scroll deltas
 * to onListViewScrolled, which keeps the bar hidden over header or brand rows and otherwise reacts
 * when the direction flips by at least the touch slop.
 */
package com.taobao.ju.android.ui.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.item.recycler.adapter.TodayRecyclerAdapter;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerView;
import com.taobao.verify.Verifier;

public class ItemSortHeaderLinearLayout extends LinearLayout implements View.OnClickListener{
	private TextView defaultSortTxt, sellSortTxt, priceSortTxt;
	private LinearLayout sellSortLinear, priceSortLinear;
	private ImageView sellSortImg;
	private ImageView priceSortImg;
	private int mSortType;

	public static final  int SORT_TYPE_DEFAULT = 0;
	public static final int SORT_TYPE_SELL	 = 1;
	public static final int SORT_TYPE_PRICE	 = 2;
	int mSortViewHeight = -1;
	private int mScrollDirection = 1; //1为向下滑，-1向上滑, 默认向下滑
    /**
     * Minimum scroll distance in pixels before a direction change counts, read from the platform
     * configuration in the two-argument constructor.
     */
    private int mTouchSlop;
	private Callback mCallback;
	
	public interface Callback {
		Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

		void onSortTypeChanged(int sortType, View sortHeaderView);
	}

	public void setCallback(Callback mCallback) {
		this.mCallback = mCallback;
	}

	/**
	 * Inflates the sort bar layout into this view, looks up the option views and wires the three
	 * clickable areas to onClick; the select methods rely on these lookups.
	 */
	public ItemSortHeaderLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.jhs_item_sort_head, this);
		defaultSortTxt = (TextView) findViewById(R.id.jhs_default_sort);
		sellSortTxt = (TextView) findViewById(R.id.jhs_sell_sort);
		priceSortTxt = (TextView) findViewById(R.id.jhs_price_sort);

		sellSortImg = (ImageView) findViewById(R.id.jhs_sell_sort_img);
		priceSortImg = (ImageView) findViewById(R.id.jhs_price_sort_img);
		priceSortLinear = (LinearLayout) findViewById(R.id.jhs_price_sort_linear);
		sellSortLinear = (LinearLayout) findViewById(R.id.jhs_sell_sort_linear);
		defaultSortTxt.setOnClickListener(this);
		sellSortLinear.setOnClickListener(this);
		priceSortLinear.setOnClickListener(this);
		final ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
	}

	/**
	 * Inflates no layout and sets no listeners, so the option views stay null and mTouchSlop stays
	 * 0 when built this way.
	 */
	public ItemSortHeaderLinearLayout(Context context) {
		super(context);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public void onListViewScrolled(BaseRecyclerView listView, int deltaY) {
		int firstVisibleItemPosition = listView.getFirstVisiblePosition();
		int headerViewsCount = listView.getHeaderViewsCount();
		// Brand rows count only for a TodayRecyclerAdapter; other adapters add 0, so only header
		// views keep the bar hidden.
		int brandCount = 0;
		if (listView.getAdapter() instanceof TodayRecyclerAdapter) {
			brandCount = ((TodayRecyclerAdapter)listView.getAdapter()).getBrandDataSize()
					+((TodayRecyclerAdapter)listView.getAdapter()).getBrandMoreSize();
		}
		// While a header or brand row is the first visible one, the bar hides and the direction
		// resets to 1, so the next upward flip slides it back in.
		if (firstVisibleItemPosition < headerViewsCount+brandCount) {
			mScrollDirection = 1;
			setVisibility(View.GONE);
		} else if (Math.abs(deltaY) >= mTouchSlop) {
			int direction = deltaY > 0 ? 1 : -1;
			// Acts only on a flip: with slop 8, a deltaY of -20 after a reset to 1 with the bar
			// hidden shows it with a 300 ms slide from one bar height above, leaving
			// mScrollDirection at 1; the next such delta, now visible, stores -1 and posts
			// translateYSortView(1).
			if(mScrollDirection != direction){
				if(mScrollDirection == 1){
					if(getVisibility() != View.VISIBLE){
						setVisibility(View.VISIBLE);
						TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,                
																		TranslateAnimation.RELATIVE_TO_SELF, -1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);    
						animation.setDuration(300);                                                   
						startAnimation(animation);        
					}else{
						setVisibility(View.VISIBLE);
						mScrollDirection = direction;
						translateYSortView(-direction);
					}
					
				}else{
					// Coming from -1, a downward flip stores 1 and posts the animation with -1.
					setVisibility(View.VISIBLE);
					mScrollDirection = direction;
					translateYSortView(-direction);
				}
				
			}
		}
	}

	/**
	 * Posts a SortHeaderAnimRunnable with the given direction to this view's queue, so it runs
	 * later on the UI thread rather than inside the scroll callback.
	 */
	private void translateYSortView(int direction) {
		post(new SortHeaderAnimRunnable(this, direction));
	}

	private static final int ANIMATION_TIME = 300;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.jhs_default_sort:
			mSortType = SORT_TYPE_DEFAULT;
			selectDefaultSort();
			break;
		case R.id.jhs_sell_sort_linear:
			mSortType = SORT_TYPE_SELL;
			selectSellSort();
			break;
		case R.id.jhs_price_sort_linear:
			mSortType = SORT_TYPE_PRICE;
			selectPriceSort();
			break;
		}
		// An id outside the three options leaves mSortType unchanged but still reports it.
		if(mCallback != null){
			mCallback.onSortTypeChanged(mSortType, view);
		}
	}

	/**
	 * Like the other two select methods, it changes only colours and arrow icons and never touches
	 * mSortType.
	 */
	public void selectDefaultSort() {
		defaultSortTxt.setTextColor(this.getResources().getColor(R.color.jhs_c_main));
		sellSortTxt.setTextColor(this.getResources().getColor(R.color.jhs_box_zdq_txt_title));
		priceSortTxt.setTextColor(this.getResources().getColor(R.color.jhs_box_zdq_txt_title));
		priceSortImg.setImageResource(R.drawable.jhs_ic_up_sortlist_unselect);
		sellSortImg.setImageResource(R.drawable.jhs_ic_down_sortlist_unselect);

	}

	public void selectSellSort() {
		sellSortTxt.setTextColor(this.getResources().getColor(R.color.jhs_c_main));
		defaultSortTxt.setTextColor(this.getResources().getColor(R.color.jhs_box_zdq_txt_title));
		priceSortTxt.setTextColor(this.getResources().getColor(R.color.jhs_box_zdq_txt_title));
		sellSortImg.setImageResource(R.drawable.jhs_ic_down_sortlist_select);
		priceSortImg.setImageResource(R.drawable.jhs_ic_up_sortlist_unselect);
	}

	public void selectPriceSort() {
		priceSortTxt.setTextColor(this.getResources().getColor(R.color.jhs_c_main));
		sellSortTxt.setTextColor(this.getResources().getColor(R.color.jhs_box_zdq_txt_title));
		defaultSortTxt.setTextColor(this.getResources().getColor(R.color.jhs_box_zdq_txt_title));
		priceSortImg.setImageResource(R.drawable.jhs_ic_up_sortlist_select);
		sellSortImg.setImageResource(R.drawable.jhs_ic_down_sortlist_unselect);
	}

	/**
	 * Stores the type without recolouring the options; call the matching select method to keep the
	 * bar in step.
	 */
	public void setSortType(int sortType) {
		this.mSortType = sortType;
	}
	public int getSortType() {
		return this.mSortType;
	}
	
}
