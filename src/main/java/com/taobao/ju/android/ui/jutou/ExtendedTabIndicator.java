/*
 * Adds a drop-down list of every page title to an UnderLineTabPageIndicator tab strip, and toggles
 * between the two from the select view. init inflates the layout, loads the fade animations and
 * sizes the list. setViewPager binds the pager both to the strip and to a list adapter that reads
 * the pager's titles. setHeader takes the mask view from the header. doAnimation reads both
 * mViewPager and mMask, so setViewPager and setHeader must run before the list is toggled. Tapping
 * a list row moves the strip to that page, triggers the select view's click handler and sends a
 * click track event.
 */
package com.taobao.ju.android.ui.jutou;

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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.jui.page.UnderLineTabPageIndicator;
import com.taobao.ju.android.jutou.ScrollHideHeader;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JParamBuilder;

public class ExtendedTabIndicator extends RelativeLayout {

	UnderLineTabPageIndicator mIndicator;
	View mSelect;
	private ImageView mSelectImg;
	ImageView mFolderMask;
	ListView mListItem;
	View mMask;
	View mListItemFooter;
	ScrollHideHeader mHeader;
	ViewPager mViewPager;

	public ExtendedTabIndicator(Context context) {
		super(context);
		init();
	}

	public ExtendedTabIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ExtendedTabIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public void setOnCustomTabClickListener(UnderLineTabPageIndicator.OnCustomTabClickListener listener) {
		mIndicator.setOnCustomTabClickListener(listener);
	}

	private int getScreenHeight() {
		return getContext().getResources().getDisplayMetrics().heightPixels;
	}

	public void notifyDataSetChanged() {
		if (mIndicator != null) {
			mIndicator.notifyDataSetChanged();
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	private Animation mFadeIn;
	Animation mFadeOut;
	private Animation mScaleIn;
	private Animation mScaleOut;

	private void init() {
		mFadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.jhs_jutou_fade_in);
		mFadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.jhs_jutou_fade_out);
		// The layout is attached to this view, so the returned view is this layout and the lookups
		// below search its inflated children.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.jhs_extended_tab_indicator, this, true);
		mIndicator = (UnderLineTabPageIndicator) view.findViewById(R.id.jhs_tab_indicator);
		mSelect = view.findViewById(R.id.jhs_nav_select);
		mSelectImg = (ImageView) view.findViewById(R.id.jhs_nav_select_img);
		mFolderMask = (ImageView) view.findViewById(R.id.jhs_nav_floder_mask);
		mListItem = (ListView) view.findViewById(R.id.jhs_list_item);
		mListItemFooter = view.findViewById(R.id.jhs_list_footer);

		mIndicator.setOnScrollChangedListener(new ScrollChangedListener(this));
		View fillView = view.findViewById(R.id.jhs_fill_stub);
		// The list and the fill stub share one params object, so both get the same height: three
		// fifths of the screen height in pixels. On a 1920 px tall screen that is 1920 * 3 / 5 =
		// 1152 px.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, getScreenHeight() * 3 / 5);
		mListItem.setLayoutParams(params);
		fillView.setLayoutParams(params);

		mSelect.setOnClickListener(new SelectClickListener(this));
	}

	/**
	 * When isSlideUp is true, the list, mask and footer become visible and fade in, the tab strip
	 * fades out and the arrow turns from 0 to 180 degrees. When it is false, these animations run
	 * the other way.
	 */
	final void doAnimation(boolean isSlideUp) {
		// animation to rotate arrow
		RotateAnimation rotateAnimTo180 = new RotateAnimation(0.0f, 180.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		// Both arrow rotations take 300 ms. fillAfter keeps the arrow at its end angle once the
		// rotation stops.
		rotateAnimTo180.setDuration(300);
		rotateAnimTo180.setFillAfter(true);

		RotateAnimation rotateAnimTo0 = new RotateAnimation(180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimTo0.setDuration(300);
		rotateAnimTo0.setFillAfter(true);

		// The pager's page index is also the list row index, so the row for the shown page is
		// checked and scrolled into view before the list is revealed.
		int currentItem = mViewPager.getCurrentItem();
		if (isSlideUp) {
			// listview
			mListItem.setItemChecked(currentItem, true);
			((BaseAdapter) mListItem.getAdapter()).notifyDataSetChanged();
			mListItem.setSelection(currentItem);
			mListItem.setVisibility(View.VISIBLE);
			mListItemFooter.setVisibility(View.VISIBLE);
			mMask.setVisibility(View.VISIBLE);
			mIndicator.startAnimation(mFadeOut);
			mSelectImg.startAnimation(rotateAnimTo180);

			mListItem.startAnimation(mFadeIn);
			mMask.startAnimation(mFadeIn);
			mListItemFooter.startAnimation(mFadeIn);

			LayoutAnimationController controller = new LayoutAnimationController(mFadeIn);
			controller.setDelay(0.5f);
		} else {
			mIndicator.startAnimation(mFadeIn);
			mListItem.startAnimation(mFadeOut);
			mMask.startAnimation(mFadeOut);
			mListItemFooter.startAnimation(mFadeOut);
			mSelectImg.startAnimation(rotateAnimTo0);
			// The listener is attached to the shared mFadeOut object. Whatever happens after the
			// hide fade ends is left to FadeOutListener.
			mFadeOut.setAnimationListener(new FadeOutListener(this));
		}
	}

	public void setViewPager(ViewPager viewPager) {
		mViewPager = viewPager;
		mIndicator.setViewPager(mViewPager);
		final ListItemAdapter adapter = new ListItemAdapter();
		mListItem.setAdapter(adapter);
		// The first row starts out checked, to match page 0 of a freshly bound pager.
		mListItem.setItemChecked(0, true);

		adapter.notifyDataSetChanged();
		mListItem.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		mListItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The list scrolls back to the top and checks the tapped row. It refreshes the
				// adapter so the rows redraw their checked state, then moves the tab strip to the
				// same position.
				mListItem.setSelection(0);
				mListItem.setItemChecked(position, true);
				adapter.notifyDataSetChanged();
				mIndicator.setCurrentItem(position);
				// Closing the list reuses the select view's own click handler instead of calling
				// doAnimation directly.
				mSelect.performClick();

				// The row item is the pager's page title, cast to String. Its position and title
				// go into the quick-category click event.
				String name = (String) mListItem.getAdapter().getItem(position);
				TrackFacade.click(view,
						JParamBuilder.make(UTCtrlParam.JT_BTN_QUICK_CATEGORY).add(ParamType.PARAM_POS.getName(), position)
								.add(ParamType.PARAM_TITLE.getName(), name));
			}
		});

	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		mIndicator.setOnPageChangeListener(listener);
	}

	public void setHeader(ScrollHideHeader header) {
		mHeader = header;
        // The mask is looked up inside the header, not inside this layout, so mMask stays null
        // until setHeader runs.
        mMask = mHeader.findViewById(R.id.jhs_mask);
        mMask.setOnClickListener(new MaskClickListener(this));

	}

	/**
	 * Rows mirror the pager's adapter: the count and the titles come from mViewPager, so the pager
	 * must already have an adapter when the list asks for rows.
	 */
	class ListItemAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mViewPager.getAdapter().getCount();
		}

		@Override
		public Object getItem(int i) {
			return mViewPager.getAdapter().getPageTitle(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			if (view == null) {
				// The row layout's root must be a TextView, because the view is cast to one below.
				// Recycled rows are reused and only their text is replaced.
				view = LayoutInflater.from(getContext()).inflate(R.layout.jhs_jutou_category_listitem, null);
			}

			TextView text = (TextView) view;
			text.setText((String) getItem(i));
			return view;

		}

	}

}
