/*
 * A tab strip with a fold-out category list. It inflates an UnderLineTabPageIndicator and a
 * ListView of page titles, then switches between them with fade and arrow-rotation animations.
 * setViewPager must be called before the list is used, because the list adapter reads its count
 * and titles from the pager's adapter. setHeader supplies the mask view that doAnimation shows and
 * fades. Taps on the select button, the mask and a list row all go through listener objects that
 * receive this view. A row tap moves the indicator to that page, fires mSelect's click listener
 * and logs a click event.
 */
package com.taobao.ju.android.jutou;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.page.UnderLineTabPageIndicator;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

public class ExtendedTabIndicator extends RelativeLayout{

	public ExtendedTabIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	public ExtendedTabIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ExtendedTabIndicator(Context context) {
		super(context);
		init();
	}
	
	/**
	 * mIndicator is assigned in init(), so this can be called straight after construction.
	 */
	public void setOnCustomTabClickListener(UnderLineTabPageIndicator.OnCustomTabClickListener listener){
		mIndicator.setOnCustomTabClickListener(listener);
	}
	
	private int getScreenHeight(){
		return getContext().getResources().getDisplayMetrics().heightPixels;
	}

	public void notifyDataSetChanged() {
		if(mIndicator!=null)mIndicator.notifyDataSetChanged();
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}
	
	UnderLineTabPageIndicator mIndicator;

	ImageView mFolderMask;

	View mSelect;
	
	private ImageView mSelectImg;

	ListView mListItem;
	
	View mListItemFooter;
	
	View mMask;
	
	ViewPager mViewPager;
	
	private Animation mScaleIn,mScaleOut;
	
	ScrollHideHeader mHeader;
	
	private void init() {
		mFadeIn = AnimationUtils.loadAnimation(getContext(),R.anim.jhs_jutou_fade_in);
		mFadeOut = AnimationUtils.loadAnimation(getContext(),R.anim.jhs_jutou_fade_out);
		
		View stub = LayoutInflater.from(getContext()).inflate(R.layout.jhs_jutou_tab_indicator, this, true);
		mIndicator = (UnderLineTabPageIndicator) stub.findViewById(R.id.jhs_jutou_tab_indicator);
		mSelect = stub.findViewById(R.id.jhs_jutou_nav_select);
		mSelectImg = (ImageView) stub.findViewById(R.id.jhs_jutou_nav_select_img);
		mFolderMask = (ImageView) stub.findViewById(R.id.jhs_jutou_nav_floder_mask);
		mListItem = (ListView) stub.findViewById(R.id.jhs_jutou_list_item);
		mListItemFooter = stub.findViewById(R.id.jhs_jutou_list_footer);
		mIndicator.setOnScrollChangedListener(new IndicatorScrollListener(this));
		View fillStub = stub.findViewById(R.id.jhs_jutou_fill_stub);
		// The list and the fill stub share this height of three fifths of the screen. For example,
		// a 1920 px screen gives 1920*3/5 = 1152 px, with the multiply done before the integer
		// division.
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, getScreenHeight()*3/5);
		mListItem.setLayoutParams(lp);
		fillStub.setLayoutParams(lp);
		mSelect.setOnClickListener(new SelectClickListener(this));
	}

	/**
	 * With isOpen true, the list, footer and mask are shown and fade in while the tab strip fades
	 * out. With false, the fades are reversed and the arrow turns back. After that,
	 * FadeOutListener is attached to the shared mFadeOut animation.
	 */
	final void doAnimation(boolean isOpen) {
		RotateAnimation animUp = new RotateAnimation(0.0f, 180.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animUp.setDuration(300);
		animUp.setFillAfter(true);

		RotateAnimation animDown = new RotateAnimation(180.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animDown.setDuration(300);
		animDown.setFillAfter(true);
		
		// Needs setViewPager and setHeader to have run first, since this reads mViewPager and
		// mMask.
		final int currentItem = mViewPager.getCurrentItem();
		if(isOpen){	
			mListItem.setItemChecked(currentItem, true);
			((BaseAdapter)mListItem.getAdapter()).notifyDataSetChanged();
			mListItem.setSelection(currentItem);
			mListItem.setVisibility(View.VISIBLE);
			mListItemFooter.setVisibility(View.VISIBLE);
			mMask.setVisibility(View.VISIBLE);
			mIndicator.startAnimation(mFadeOut);
			mSelectImg.startAnimation(animUp);
			mListItem.startAnimation(mFadeIn);
			mMask.startAnimation(mFadeIn);
			mListItemFooter.startAnimation(mFadeIn);
			LayoutAnimationController controller = new LayoutAnimationController(mFadeIn);
			controller.setDelay(0.5f);
		}else{
			mIndicator.startAnimation(mFadeIn);
			mListItem.startAnimation(mFadeOut);
			mMask.startAnimation(mFadeOut);
			mListItemFooter.startAnimation(mFadeOut);
			mSelectImg.startAnimation(animDown);
			// Attached while the fade-outs are already running; an animation's listener is called
			// when it ends, so these fades still reach it.
			mFadeOut.setAnimationListener(new FadeOutListener(this));
		}
	}

	Animation mFadeOut;

	private Animation mFadeIn;

	public void setViewPager(ViewPager viewPager) {
		mViewPager = viewPager;
		mIndicator.setViewPager(mViewPager);
		final ListItemAdapter adapter = new ListItemAdapter();
		mListItem.setAdapter(adapter);
		mListItem.setItemChecked(0, true);
		adapter.notifyDataSetChanged();
		mListItem.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		mListItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mListItem.setSelection(0);
				mListItem.setItemChecked(position, true);
				adapter.notifyDataSetChanged();
				mIndicator.setCurrentItem(position);
				mSelect.performClick();
				// The title comes from the pager's getPageTitle cast to String, and it is logged
				// together with the row position.
				String title = (String)mListItem.getAdapter().getItem(position);
				UserTrackHelper.click(view, TrackBuilder.make(UTCtrlParam.JT_BTN_QUICK_CATEGORY)
						.add(ParamType.PARAM_POS.getName(), position)
						.add(ParamType.PARAM_TITLE.getName(), title), true);
			}
		});
	}

	public void setOnPageChangeListener(final ViewPager.OnPageChangeListener listener) {
		mIndicator.setOnPageChangeListener(listener);
	}

	class ListItemAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Counts and titles are read live from the pager adapter. After pages change,
			// notifyDataSetChanged here lets the list pick them up.
			return mViewPager.getAdapter().getCount();
		}

		@Override
		public Object getItem(int position) {
			return mViewPager.getAdapter().getPageTitle(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Inflated without a parent. The cast below needs the row layout's root to be a
				// TextView.
				convertView = LayoutInflater.from(getContext()).inflate(
						R.layout.jhs_jutou_category_listitem, null);
			}
			((TextView) convertView).setText((String)getItem(position));
			return convertView;
		}
	}

	/**
	 * Must run before the list is opened or the mask is tapped, because doAnimation and the mask
	 * listener use mMask, which is taken from the header.
	 */
	public void setHeader(ScrollHideHeader header) {
		mHeader = header;
		mMask = header.findViewById(R.id.jhs_mask);
		mMask.setOnClickListener(new MaskClickListener(this));
	}
	
}
