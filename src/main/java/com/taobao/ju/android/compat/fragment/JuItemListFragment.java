/*
 * Shows a scrolling, paged list of items with optional header blocks chosen by a bit mask in the
 * fragment arguments. getParam reads the mask before the view is built, because onCreateView uses
 * it to pick the layout and to decide whether to create the header container. onActivityCreated
 * then adds the flagged blocks. The list's scroll callbacks drive the back-to-top button, the
 * number tip, banner state, sort bar tracking and automatic loading of the next page. Every load
 * goes through loadData, which resets paging and invalidates blocks when data is cleared.
 * Lifecycle calls are forwarded to each block, and onDestroyView decides whether the header
 * container and footer survive into the next view.
 */
package com.taobao.ju.android.compat.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.adapter.listitem.ItemListType;
import com.taobao.ju.android.compat.adapter.listitem.adapter.ItemBaseAdapter;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.fragment.base.BaseJuItemListFragment;
import com.taobao.ju.android.compat.ui.actionbar.JuActionBar;
import com.taobao.ju.android.compat.ui.block.BannerBlock;
import com.taobao.ju.android.compat.ui.block.BlockFactory;
import com.taobao.ju.android.compat.ui.block.BoxsysBlock;
import com.taobao.ju.android.compat.ui.block.ChannelEntryBlock;
import com.taobao.ju.android.compat.ui.block.PageBlock;
import com.taobao.ju.android.compat.ui.block.SortTabBlock;
import com.taobao.ju.android.compat.ui.block.TitleBlock;
import com.taobao.ju.android.ui.item.BackToTopImageView;
import com.taobao.ju.android.compat.ui.item.ItemHeaderLinearLayout;
import com.taobao.ju.android.compat.ui.listview.NumberTipListView;
import unnamed.SwitchConfig;
import com.taobao.ju.android.common.jui.pulltorefresh.PullRefreshLayout;
import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.ju.android.common.widget.JuImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Implements the scroll-position callback so that finger movement on the list can show, hide or
 * slide the sort bar.
 */
public class JuItemListFragment extends BaseJuItemListFragment implements
		NumberTipListView.OnScrollPositionChangeListener {

	/**
	 * Argument key read in getParam; when its value is true, pull-to-refresh is turned off while
	 * the view is built.
	 */
	public static final String BUNDLE_KEY_DISABLEPULL = "disablepull";

	public final static String BULDLE_KEY_KEYWORD = "word";

	/**
	 * Blocks added to this page, in the order they were added. The list is created in onCreate, so
	 * every later callback that loops over it sees a non-null list. It is emptied when the list
	 * observer is gone in onDestroyView, and again in onDestroy.
	 */
	protected ArrayList<PageBlock> mBlocks;

	public static JuItemListFragment createNewInstance(Bundle args) {
		JuItemListFragment fragment = new JuItemListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * ---------------------以下为页面组装相关功能定义及实现---------------------
	 */

	public static final int PAGEBLOCK_BANNER = 1;
	/**
	 * Each flag is its own bit, so flags can be combined in EXTRA_BLOCK_FLAGS. For example,
	 * BANNER|SORT = 1|8 = 9 gives a banner in the list header and a sort bar in the with-header
	 * layout.
	 */
	public static final int PAGEBLOCK_BOXSYS = 1 << 1;
	public static final int PAGEBLOCK_TITLE = 1 << 2;
	public static final int PAGEBLOCK_SORT = 1 << 3;
	public static final int PAGEBLOCK_FOOTER = 1 << 4;
	public static final int PAGEBLOCK_CHANNEL = 1 << 5;
	public static final int PAGEBLOCK_CUSTOM_HEADER = 1 << 6;

	public static final String EXTRA_BLOCK_FLAGS = "extra_block_flags";
	public static final String EXTRA_BLOCK_TITLE = "extra_block_title";

	/**
	 * Stays 0 until getParam reads it, which means no blocks and the plain layout.
	 */
	int mBlockFlags = 0;
	protected String mBlockTitle;

	protected boolean mDisablePull = false;

	protected PullRefreshLayout mRefreshLayout;
	protected ItemHeaderLinearLayout mSortView; // 排序导航条
	/**
	 * Becomes true once the list reaches mSortViewPosition, and gates every sort bar reaction in
	 * onScrollPositionChanged. The position is -1 until an item of view type 4 is seen or a
	 * position is restored from the loader.
	 */
	boolean mSortViewVisiable = false;
	int mSortViewPosition = -1;
	int mSortViewHeight = -1;
	/**
	 * Vertical header that holds the banner, channel, boxsys and title blocks. It can outlive one
	 * view, so a kept container is reused.
	 */
	protected LinearLayout mBlockContainer;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = null;
		// The sort bar and a custom header both need the layout with a header area; every other
		// combination of flags uses the plain list layout.
		if ((mBlockFlags & PAGEBLOCK_SORT) != PAGEBLOCK_SORT
				&& (mBlockFlags & PAGEBLOCK_CUSTOM_HEADER) != PAGEBLOCK_CUSTOM_HEADER) {
			view = inflater.inflate(R.layout.jhs_item_list_fragment, container,
					false);
		} else {
			view = inflater.inflate(R.layout.jhs_item_list_fragment_withheader,
					container, false);
		}
		// The platform touch slop replaces the default of 5, so small finger jitter does not move
		// the sort bar.
		mTouchSlop = ViewConfiguration.get(getActivity()).getScaledTouchSlop();

		mBackTopImg = (BackToTopImageView) view
				.findViewById(R.id.jhs_back_img);
		mBackTopImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				scrollUpTop();
			}
		});
		mSortView = (ItemHeaderLinearLayout) view.findViewById(R.id.jhs_item_sort_container);
		if (mSortView != null) {
			mSortView.setVisibility(View.GONE);
		}
		mRefreshLayout = (PullRefreshLayout) view
				.findViewById(R.id.jhs_pulltorefresh_lv);

		mListView = (NumberTipListView) view.findViewById(R.id.jhs_listview);
		// Views moved to the scrap heap have their image URLs cleared, so off-screen rows let go
		// of their images until they are bound again.
		mListView.setRecyclerListener(new AbsListView.RecyclerListener() {
			@Override
			public void onMovedToScrapHeap(View view) {
				releaseJuImageBitmap(view);
			}
		});
		// A container kept from an earlier view is reused as is. A new one is only built when
		// banner, boxsys, title or channel is flagged.
		boolean createContainerView = (mBlockContainer == null);
		createContainerView &= ((mBlockFlags & PAGEBLOCK_BANNER) != 0
				|| (mBlockFlags & PAGEBLOCK_BOXSYS) != 0 || (mBlockFlags & PAGEBLOCK_TITLE) != 0
				|| (mBlockFlags & PAGEBLOCK_CHANNEL) != 0);
		if (createContainerView) {
			mBlockContainer = new LinearLayout(getActivity());
			mBlockContainer.setOrientation(LinearLayout.VERTICAL);
			mBlockContainer.setId(R.id.jhs_ll_header_container);
		}

		// A kept container was detached from the old list in onDestroyView, so it is attached
		// again here to the new list.
		if (mBlockContainer != null) {
			mListView.addHeaderView(mBlockContainer);
		}

		if (mDisablePull) {
			mRefreshLayout.disablePull(true);
		}

		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				mListViewScrollState = scrollState;
				if (mListView != null) {
					mListView.onScrollStateChangedForNumTip(view, scrollState);
					// 非快速滑动时按触摸滚动处理
					boolean flag = scrollState == OnScrollListener.SCROLL_STATE_FLING
							&& !mListView.isFastFling();

					if (mAdapter != null)
						mAdapter.onScrollStateChanged(mListView,
								flag ? OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
										: scrollState);
					// setVisibleState gets true whenever the list is moving. When the list is
					// idle, it gets true only if the first visible position minus the header count
					// is at least 0. For example, with 1 header and first visible 0, it gets
					// false.
					if ((mBlockFlags & PAGEBLOCK_BANNER) == PAGEBLOCK_BANNER) {

						for (PageBlock block : mBlocks) {
							if (block instanceof BannerBlock) {
								boolean flag1 = (scrollState != OnScrollListener.SCROLL_STATE_IDLE);
								if (!flag1) {
									flag1 = mListView
											.getFirstVisiblePosition()
											- mListView.getHeaderViewsCount() >= 0;
								}
								((BannerBlock) block).setVisibleState(flag1);
							}
						}
					}
				}

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				setBackTopImgVisibility(firstVisibleItem);
				mListScrollPosition = firstVisibleItem;
				if (mAdapter != null)
					mListView.updateNumTip(firstVisibleItem,
							mAdapter.getCount(), false);

				// With auto load off, the end-of-data toast, sort bar tracking and paging below
				// are all skipped.
				if (mNotAutoLoad) {
					return;
				}
				// 加载完成不再加载新提示
				if (mIsLastItem
						&& !mNoMoreDataTipShowed
						&& (firstVisibleItem + visibleItemCount >= totalItemCount)) {
					com.alibaba.akita.a.e.showShortToast(getActivity(),
							"已经加载完毕");
					removeLoadMoreFooter();
					mNoMoreDataTipShowed = true;
				}

				// 可排序控件的处理
				if ((mItemListType == ItemListType.TODAY)
						&& (view != null && mSortView != null)
						&& view.getAdapter() != null
						&& view.getAdapter() instanceof HeaderViewListAdapter) {
					HeaderViewListAdapter hvlAdapter = (HeaderViewListAdapter) view
							.getAdapter();
					if (hvlAdapter.getWrappedAdapter() instanceof ItemBaseAdapter) {

						// An item of view type 4 at the first visible row sets the sort bar
						// position. The last position seen stays in mSortViewPosition, and
						// onDestroy saves it to the loader.
						if (hvlAdapter.getItemViewType(firstVisibleItem) == 4) {
							mSortViewPosition = firstVisibleItem;
						}

						// Scrolling back above that position hides the bar at once and stops
						// finger moves from showing it. At or below the position, the bar is only
						// allowed to appear; onScrollPositionChanged decides when it does.
						if (firstVisibleItem < mSortViewPosition) {
							mSortView.setVisibility(View.GONE);
							mSortViewVisiable = false;
						} else if (mSortViewPosition != -1) {
							mSortViewVisiable = true;
						}
					}
				}

				// Starts loading the next page when the end of the list comes within five rows.
				// For example, with first 10, visible 8 and 1 header: 10+8+1+5 = 24, so a total of
				// 24 rows or fewer triggers a load. A running load, the last page, an empty list
				// or pending adapter data each prevent it.
				if (!mIsLoading
						&& totalItemCount != 0
						&& !mIsLastItem
						&& (mListView != null)
						&& (mAdapter != null && !mAdapter
								.hasPenddingDataNotShowing())
						&& ((firstVisibleItem + visibleItemCount
								+ mListView.getHeaderViewsCount() + 5) >= totalItemCount)) {
					// Nothing loads when every row already fits on screen or when the network is
					// down.
					if (visibleItemCount != totalItemCount
							&& com.alibaba.akita.a.a.networkStatusOK(JuApp
									.getApp().getApplicationContext())) {

						// Below the configured page limit the next page loads; at or past it,
						// addLoadMoreFooter(1) is shown and no request is made.
						if (mCurrPage < SwitchConfig.ConfigManager
								.getInstance().getMaxAutoLoadPage(Integer.MAX_VALUE)) {
							addLoadMoreFooter();
							loadData(false);
						} else {
							// 达到自动加载页数上限
							addLoadMoreFooter(1);
						}
					}
				}
			}
		});
		// A pull always reloads from page one through refreshData.
		mRefreshLayout
				.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						refreshData();
					}
				});
		mListView.setOnItemClickListener(mOnItemClickListener);
		mListView.setOnScrollPositionChangeListener(this);
		return view;
	}

	private int mTouchSlop = 5;
	/**
	 * Direction of the last sort bar slide. It starts at 0, so the first qualifying move always
	 * differs from it and starts an animation.
	 */
	int mScrollDirection;

	private static final int SCROLL_TO_TOP = -1;
	private static final int SCROLL_TO_BOTTOM = 1;

	/**
	 * Records the scroll direction for every finger move of at least the touch slop. For example,
	 * with a slop of 8, a move from y=100 to y=104 is ignored, while a move from 100 to 112 sets
	 * SCROLL_TO_BOTTOM.
	 */
	@Override
	public void onScrollPositionChanged(float prevX, float prevY, float x,
			float y) {
		float dy = y - prevY;
		float absDy = Math.abs(dy);
		if (absDy >= mTouchSlop
				&& dy > 0) {
			mCurrentScrollDirection = SCROLL_TO_BOTTOM;
		} else if (absDy >= mTouchSlop
				&& dy < 0) {
			mCurrentScrollDirection = SCROLL_TO_TOP;
		}

		if (mSortViewVisiable
				&& absDy >= mTouchSlop && prevY != y) {
			int newScrollDirection = 0;
			// When the bar is hidden and dy > 0, the bar is made visible with a 300 ms slide down
			// from one height above, and the method returns without changing mScrollDirection.
			if (dy > 0) {
				if (mSortView.getVisibility() != View.VISIBLE) {
					mSortView.setVisibility(View.VISIBLE);
					TranslateAnimation showAnimaX = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
					showAnimaX.setDuration(300L);
					mSortView.startAnimation(showAnimaX);
					return;
				}
				newScrollDirection = SCROLL_TO_BOTTOM;
			} else {
				newScrollDirection = SCROLL_TO_TOP;
			}

			// Only a change of direction starts an animation, so repeated moves in the same
			// direction do not restart it.
			if (newScrollDirection != mScrollDirection) {
				mScrollDirection = newScrollDirection;
				translateYSortView();
			}
		}
	}

	private void translateYSortView() {
		if(mSortView != null) {
			// Posted so that the measured height is read after the view has been laid out.
			mSortView.post(new Runnable() {
				@Override
				public void run() {
					mSortViewHeight = mSortView.getMeasuredHeight();
					TranslateAnimation mTranslateAnima;
					// SCROLL_TO_BOTTOM slides the bar up by its full height out of place;
					// SCROLL_TO_TOP brings it back from one height above.
					if (mScrollDirection == SCROLL_TO_BOTTOM) {
						mTranslateAnima = new TranslateAnimation(
								Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
								Animation.RELATIVE_TO_SELF, 0,
								Animation.RELATIVE_TO_SELF, -1);
					} else {
						mTranslateAnima = new TranslateAnimation(
								Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
								Animation.RELATIVE_TO_SELF, -1,
								Animation.RELATIVE_TO_SELF, 0);
					}

					mTranslateAnima.setDuration(400L);
					// Fill-after keeps the bar at its end position once the 400 ms animation
					// finishes.
					mTranslateAnima.setFillAfter(true);
					mSortView.startAnimation(mTranslateAnima);
				}
			});
		}
	}

	/**
	 * Walks the view tree depth first and clears the URL of every JuImageView it finds, children
	 * before their parent.
	 */
	final void releaseJuImageBitmap(View view) {
		if (view instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) view;
			int count = viewGroup.getChildCount();
			for (int i = 0; i < count; ++i) {
				releaseJuImageBitmap(viewGroup.getChildAt(i));
			}
		}
		if (view instanceof JuImageView) {
			((JuImageView) view).setImageUrl(null);
		}
	}

	/**
	 * Blocks are added here because addSortBlock needs getView(), which returns the view only
	 * after onCreateView has returned. The sort position is restored under this fragment's pager
	 * position.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		addBlocks();

		if (mLoader != null) {
			mSortViewPosition = mLoader.restoreSortPosition(mPosInViewpager);
		}
	}

	/**
	 * The title block waits for a successful response with an adapter. addTitleBlock checks for an
	 * existing title block, so later responses do not add a second one.
	 */
	@Override
	protected void onSuccess_(int reqType, MtopResponse response,
			BaseOutDo data, Object retData) throws GenericException {
		super.onSuccess_(reqType, response, data, retData);

		if (mAdapter != null && isAddTitleBlock()) {
			addTitleBlock();
		}
	}

	@Override
	public void onUITaskEnd_(int taskInfoType, Object response)
			throws GenericException {
		super.onUITaskEnd_(taskInfoType, response);
		// Stops the pull-to-refresh spinner after each UI task.
		mRefreshLayout.setRefreshing(false);
	}

	@Override
	protected void onJuActionBarUpdate(JuActionBar actionBar) {
	}

	/**
	 * The footer is added to every new list. Blocks are created only when mBlocks is empty,
	 * because a kept container already holds them. The call order sets the header order from top
	 * to bottom: banner, channel, boxsys.
	 */
	private void addBlocks() {
		if ((mBlockFlags & PAGEBLOCK_FOOTER) == PAGEBLOCK_FOOTER) {
			addFooter();
		}

		if (mBlocks.size() <= 0) {
			boolean addBanner = isAddBanner();
			if (addBanner) {
				addBanner();
			}
			if ((mBlockFlags & PAGEBLOCK_CHANNEL) == PAGEBLOCK_CHANNEL) {
				addChannel();
			}
			if (isAddBoxSys()) {
				addBoxsys();
			}
			if ((mBlockFlags & PAGEBLOCK_SORT) == PAGEBLOCK_SORT) {
				addSortBlock();
			}
		}
	}

	protected boolean isAddBoxSys() {
		return (mBlockFlags & PAGEBLOCK_BOXSYS) == PAGEBLOCK_BOXSYS;
	}

	protected boolean isAddBanner() {
		return (mBlockFlags & PAGEBLOCK_BANNER) == PAGEBLOCK_BANNER;
	}

	protected boolean isAddTitleBlock() {
		return (mBlockFlags & PAGEBLOCK_TITLE) == PAGEBLOCK_TITLE;
	}

	private void addBanner() {
		BannerBlock block = BlockFactory.createBannerBlock();
		block.addToPage(mBlockContainer, getArguments());
		mBlocks.add(block);
	}
	
	private void addChannel() {
		ChannelEntryBlock block = BlockFactory.createChannelBlock();
		Bundle args = getArguments(); 
		// The city name is written into the fragment's own argument bundle before the block reads
		// it.
		args.putString("city_name", mCity);
		block.addToPage(mBlockContainer, args);
		
		mBlocks.add(block);
	}

	/**
	 * showDeco ends up true only when none of banner, title or channel is flagged. For example,
	 * BOXSYS alone (2) gives true, and BOXSYS|BANNER (3) gives false.
	 */
	private void addBoxsys() {
		BoxsysBlock block = BlockFactory.createBoxsysBlock();
		boolean showDeco = false;
		showDeco |= ((mBlockFlags & PAGEBLOCK_BANNER) == PAGEBLOCK_BANNER);
		showDeco |= ((mBlockFlags & PAGEBLOCK_TITLE) == PAGEBLOCK_TITLE);
		showDeco |= ((mBlockFlags & PAGEBLOCK_CHANNEL) == PAGEBLOCK_CHANNEL);
		showDeco = !showDeco;
		block.addToPage(mBlockContainer, getArguments(), showDeco);
		mBlocks.add(block);
	}

	/**
	 * Adds at most one title block, even when responses keep arriving.
	 */
	protected void addTitleBlock() {
		boolean alreadyAdd = false;
		for (PageBlock block : mBlocks) {
			if (block instanceof TitleBlock) {
				alreadyAdd = true;
				break;
			}
		}
		if (!alreadyAdd) {
			TitleBlock block = BlockFactory.createTitleBlock();
			block.addToPage(mBlockContainer, getArguments());
			mBlocks.add(block);
		}
	}

	/**
	 * The sort tabs go into the root container instead of the list header. A category change
	 * stores the new category, records an event on the back-press callback if one exists, and
	 * reloads from page one.
	 */
	private void addSortBlock() {
		ViewGroup parent = (ViewGroup) getView().findViewById(
				R.id.jhs_root_container);
		SortTabBlock block = BlockFactory.createSortTabBlock();
		block.addToPage(parent, getArguments());
		block.setCategoryChangeListener(new OnCategoryChangeListener() {

			@Override
			public void onCategoryChange(String category, String fullCategory) {
				mCategory = category;
				mCategoryName = fullCategory;
				if (mBackPressCallback != null) {
					mBackPressCallback.addEvent(null);
				}
				loadData(true);
			}
		});
		mBlocks.add(block);
	}

	public interface OnCategoryChangeListener {
		public void onCategoryChange(String category, String fullCategory);
	}

	private View mFooterView;
	/**
	 * Set through setCategoryChangeListener; a click on the footer calls it with ALL for both
	 * arguments.
	 */
	OnCategoryChangeListener mCategoryChangeListener;

	/**
	 * The footer view is inflated only once and then reused, but it is added to the list every
	 * time this method runs.
	 */
	protected void addFooter() {
		if (mFooterView == null) {
			mFooterView = LayoutInflater.from(getActivity()).inflate(
					R.layout.jhs_frag_today_footer, null);
			mFooterView.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT,
					(int) getActivity().getResources().getDimension(
							R.dimen.jhs_life_footer_height)));
			mFooterView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mCategoryChangeListener != null) {
						mCategoryChangeListener.onCategoryChange(
								BusinessRequest.ALL, BusinessRequest.ALL);
					}
				}
			});
		}
		mListView.addFooterView(mFooterView);
	}

	/**
	 * Returns whether a load actually started.
	 */
	public boolean refreshData() {
		return loadData(true);
	}

	/**
	 * Returns true only when a request was started; a call made while a load is running does
	 * nothing. Without network, the no-network view shows only if there is no adapter yet or data
	 * is being cleared. Clearing resets paging to page 1, the last-page flag and the end-of-data
	 * toast, and invalidates the blocks before getItemList runs.
	 */
	@Override
	public boolean loadData(boolean clearData) {
		boolean beginLoad = false;
		if (!mIsLoading) {
			mIsClearData = clearData;

			if (!com.alibaba.akita.a.a.networkStatusOK(JuApp
					.getApp().getApplicationContext())) {
				if (mAdapter == null || mIsClearData) {
					showNoNetwork();
				}
				mRefreshLayout.setRefreshing(false);
			} else {
				mIsLoading = true;
				if (mAdapter == null || mAdapter.isEmpty()) {
					showLoading();
				}

				if (clearData) {
					mCurrPage = 1;
					setIsLastItem(false);
					mNoMoreDataTipShowed = false;
					invalidateBlocks();
				}
				getItemList();
				beginLoad = true;
			}
		}
		return beginLoad;
	}

	/**
	 * Each block is given this fragment so it can refresh itself for the new load.
	 */
	public void invalidateBlocks() {

		if (mBlocks != null && mBlocks.size() != 0) {
			for (PageBlock block : mBlocks) {
				block.invalidate(this);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		for (PageBlock block : mBlocks) {
			block.onResume();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		for (PageBlock block : mBlocks) {
			block.onStop();
		}
	}

	/**
	 * Reflection reads AbsListView's private mDataSetObserver. A non-null value keeps the
	 * container and footer, which are detached here so the next onCreateView can attach them
	 * again. If the field is null or cannot be read, canKeepData stays false.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();

		if (mListView != null) {
			boolean canKeepData = false;
			try {
				Field field = AbsListView.class
						.getDeclaredField("mDataSetObserver");
				field.setAccessible(true);
				canKeepData = field.get(mListView) != null;
			} catch (Exception e) {

			}

			if (!canKeepData) {
				// 观察者对象已被释放：不再保留头部、尾部及区块的引用
				mBlockContainer = null;
				mFooterView = null;
				mBlocks.clear();
				return;
			}

			if (mListView != null && mBlockContainer != null)
				mListView.removeHeaderView(mBlockContainer);
			// The footer is removed only if the list still has footers.
			if (mListView != null && mListView.getFooterViewsCount() > 0
					&& mFooterView != null)
				mListView.removeFooterView(mFooterView);
				
		}
	}

	/**
	 * Each block gets onDestroy before the list is cleared. The sort position is saved under the
	 * pager position so that onActivityCreated can restore it.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		for (PageBlock block : mBlocks) {
			block.onDestroy();
		}
		mBlocks.clear();
		mBlockContainer = null;
		if (mLoader != null) {
			mLoader.saveSortPosition(mPosInViewpager, mSortViewPosition);
		}
	}

	@Override
	public void onRetry() {
		loadData(true);
	}

	public String getCityName() {
		return mCity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created here, before any view callback that loops over the blocks.
		mBlocks = new ArrayList<PageBlock>();
	}

	/**
	 * A missing flag key gives 0 and a missing pull key keeps the current setting. Any exception,
	 * including one from the base getParam, is logged and closes the host activity.
	 */
	@Override
	public void getParam() {
		try {
			super.getParam();

			Bundle data = getArguments();
			if (data != null) {
				mBlockFlags = data.getInt(EXTRA_BLOCK_FLAGS);
				mBlockTitle = data.getString(EXTRA_BLOCK_TITLE);
				mDisablePull = data.getBoolean(BUNDLE_KEY_DISABLEPULL,
						mDisablePull);
			}
		} catch (Exception e) {
			Log.e("BaseJuItemListFragment", "" + e.getMessage());
			Activity act = getActivity();
			if (act != null) {
				act.finish();
			}
		}
	}

	public void setCategoryChangeListener(OnCategoryChangeListener listener) {
		mCategoryChangeListener = listener;
	}
}
