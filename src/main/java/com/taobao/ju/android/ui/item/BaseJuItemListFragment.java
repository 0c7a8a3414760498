/*
 * Fragment that shows a paged list of item summaries, optionally preceded by a block of brand
 * rows, in a NumberTipListView. getParam reads the arguments and picks a list type, and
 * getItemList uses that type to choose which business object and request to use. Results come back
 * through onUIBefore_, onSuccess_, onError_, onException_ and onUITaskEnd_, keyed by request type
 * 901, 902, 854 or any type JuItemBusiness accepts. The flags mCurrPage, mIsLoading, mIsClearData
 * and mIsLastItem link the scroll listener, which asks for the next page near the end of the list,
 * to those callbacks, which advance the page, fill the adapter and manage the load-more footer.
 * The adapter must exist before loadData runs, because loadData reads mAdapter.isEmpty();
 * onActivityCreated calls setAdapter first for that reason.
 */
package com.taobao.ju.android.ui.item;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.OptionTranslator;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.business.JuItemBusiness;
import com.taobao.ju.android.common.business.OptionBusiness;
import com.taobao.ju.android.common.business.OptionItemBusiness;
import com.taobao.ju.android.common.global.ItemListType;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.common.model.ju.item.search.ItemSearchResult;
import com.taobao.ju.android.common.model.option.get.Response;
import com.taobao.ju.android.common.model.optionItem.get.ModelResponse;
import com.taobao.ju.android.common.model.optionItem.get.Request;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.nav.util.BundleUtils;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.UserTrackUtils;
import com.taobao.ju.android.common.usertrack.callback.UTLoadPointCallback;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.JuCollectionHelper;
import com.taobao.ju.android.R;
import com.taobao.ju.android.jushoucang.business.ExtOptionItemBusiness;
import com.taobao.ju.android.jushoucang.model.MtopJuUserCollectionAllResponseData;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.util.ToastUtil;
import com.taobao.ju.android.ui.item.adapter.ItemAdapterFactory;
import com.taobao.ju.android.ui.item.adapter.ItemBaseAdapter;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.ju.track.server.JTrackParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Acts as its own business listener. It also serves as the UTLoadPointCallback passed to the
 * adapter factory, as the IListStateRestorer through restoreListState, and as the list's
 * scroll-position listener. createNewInstance builds it directly from an arguments bundle.
 */
public class BaseJuItemListFragment extends JuFragment implements UTLoadPointCallback, IListStateRestorer, NumberTipListView.OnScrollPositionChangeListener{

	public static final String TAG = "BaseJuItemListFragment";

	/**
	 * Argument keys read by getParam. BULDLE_KEY_CATEGORYID and BUNDLE_KEY_CATEGORYID hold the
	 * same key text. BUNDLE_KEY_ADAPTER_TYPE matches the literal key getParam uses for the adapter
	 * type.
	 */
	public static final String BULDLE_KEY_CATEGORYID = "categoryId";
	public static final String BULDLE_KEY_DISABLETIPS = "disableTips";
	public static final String BUNDLE_KEY_ADAPTER_TYPE = "adapter_type";
	public static final String BUNDLE_KEY_PRIORCATENAME = "priorCateName";
	public static final String BUNDLE_KEY_NEXTCATENAME = "nextCateName";
	public static final String BUNDLE_KEY_PLATFORM_ID = "platformId";
	public static final String BUNDLE_KEY_POSITION_INVIEWPAGER = "positionInViewPager";
	public static final String BUNDLE_KEY_SHOWJUTOUBTN = "showjutoubtn";
	public static final String BUNDLE_KEY_TAG = "tag";
	public static final String BUNDLE_KEY_BRANDCODE = "brandcode";
	public static final String BUNDLE_KEY_FROMTODAYACTIVITY = "isFromTodayActivity";
	public static final String BUNDLE_KEY_CATEGORYNAME = "categoryName";
	public static final String BUNDLE_KEY_CATEGORYID = "categoryId";
	public static final String BUNDLE_KEY_DISTANCE = "distance";
	public static final String BUNDLE_KEY_SORTNAME = "sortName";
	public static final String BUNDLE_KEY_REVERSES = "reverses";
	public static final String BUNDLE_KEY_LISTTYPE = "listType";
	public static final String BUNDLE_KEY_CITY = "city";
	public static final String BUNDLE_KEY_AREAID = "areaId";
	public static final String BUNDLE_KEY_OPTSTRING = "optString";
	public static final String BUNDLE_KEY_QUERYTYPE = "queryType";
	public static final String BUNDLE_KEY_NOTAUTO_LOAD = "notAutoLoad";
	public static final String BUNDLE_KEY_SHOUCANGTYPE = "shoucangtype";

	public static final String BUNDLE_KEY_PAGEURL = "pageUrl";

	/**
	 * Platform id sent with every SEARCH list request in getItemList.
	 */
	public static final String SEARCHPLATFORMID = "7002";

	/**
	 * Page size for every list request except RETUI, which passes 20 directly.
	 */
	public static final int DEF_PAGE_SIZE = 20;

	/** The constant TYPE_LOADMORE_CLICK. */
	public static final int TYPE_LOADMORE_CLICK = 1;

	/** The constant TYPE_LOADMORE_AUTO. */
	public static final int TYPE_LOADMORE_AUTO = 2;

	/**
	 * Set to null in onDestroy, so callbacks that may arrive later check it before use.
	 */
	protected NumberTipListView mListView;
	/**
	 * Guards against overlapping list requests. loadData sets it, and onUITaskEnd_ (for list
	 * request types) and onDestroy clear it. While it is true, loadData returns false and onScroll
	 * starts no further page load.
	 */
	protected boolean mIsLoading = false;

	protected boolean mShowJutouBtn = false;
	/** The m adapter. */
	public ItemBaseAdapter mAdapter;
	/** The m adapter type. */
	public ItemAdapterFactory.AdapterType mAdapterType;
	/** The m onitem click listener. */
	protected AdapterView.OnItemClickListener mOnItemClickListener;

	/**
	 * True while the running request should replace the list instead of appending to it. loadData
	 * sets it; onUIBefore_, onSuccess_, setAdapterData and loadBrandData read it; onUITaskEnd_
	 * resets it to false so later pages append.
	 */
	protected boolean mIsClearData = false;
	/** The m is last item. */
	protected boolean mIsLastItem = false;

	/**
	 * One-based page to request next. It is reset to 1 by a clearing load and advanced only when a
	 * non-empty page arrives.
	 */
	protected int mCurrPage = 1;
	protected int mPageSize = DEF_PAGE_SIZE;

    /**
     * Size of the user collection list recorded in onStop for JUTOU lists, then compared in
     * onStart.
     */
    private int mPreCollctionCount;

    private int mCurrentCollectionCount;

	/**
	 * When true, onScroll neither shows the end-of-list toast nor starts automatic next-page
	 * loads, so pages load only through the click footer or explicit calls.
	 */
	protected boolean mNotAutoLoad = false;
	protected boolean mIsFromTodayActivity = false;

	/**
	 * Makes sure the end-of-list toast appears once per list; a clearing load resets it. When it
	 * is true, the click-type footer opens JuTou instead of loading.
	 */
	protected boolean mNoMoreDataTipShowed = false;

	/**
	 * True while brand request 854 runs; during that time a click on a brand row without a banner
	 * is ignored.
	 */
	protected boolean mIsloadingBrandData = false;

	/**
	 * Last scroll state after a slow fling has been remapped to touch scroll; setAdapterData hands
	 * it to the adapter after appending rows.
	 */
	protected int mListViewScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;


	/**
	 * Values stored in mCurrentScrollDirection: a move with endY greater than startY gives
	 * SCROLL_TO_BOTTOM, a move with endY less than startY gives SCROLL_TO_TOP.
	 */
	public static final int SCROLL_TO_TOP = -1;
	public static final int SCROLL_TO_BOTTOM = 1;
	protected BackToTopImageView mBackTopImg;
	public int mCurrentScrollDirection;

	/**
	 * Minimum vertical move in pixels before the scroll direction changes; onCreateView replaces
	 * the default with the device's scaled touch slop.
	 */
	public int mTouchSlop = 5;

	protected ItemListType mItemListType;
	protected String mCategoryName;
	protected String mCategoryId;
	protected Integer mDistance;
	protected String mSortName;
	protected String mReverses;
	protected String mCity;
	protected Long mAreaId;
	protected String mAreaName;
	protected String mBrandCode;
	protected String mTag;
	protected String mWord;
	protected String mPlatformId;
	protected String mOptString;
	protected String mQueryType;
	/**
	 * Brand code from the last loadBrandData call, added as the opt string on brand load tracking.
	 */
	private String mTempOptStr;

	/**
	 * Read from the arguments as an int and passed unchanged to getShouCangItems.
	 */
	public long mShouCangType;

	/**
	 * Compared with mCategoryName by setIsShowTodayTitle to decide whether a TODAY list shows its
	 * title row.
	 */
	public static final String CATEGORY_ALL = "全部";
	protected OnDataLoadEndListener mOnDataLoadEndListener;
	/** The m item count. */
	protected int mItemCount;

	protected JuItemBusiness mItemBusiness;
	protected OptionItemBusiness mOptionItemBusiness;
	protected OptionBusiness mOptionBusiness;
	protected ExtOptionItemBusiness mExtOptionItemBusiness;
	/**
	 * First visible position, updated on every onScroll call; restoreListState overwrites it and
	 * converts it between column layouts.
	 */
	protected int mListScrollPosition;

	/**
	 * Request tags let the success and error handlers commit performance stats for search and
	 * today requests only.
	 */
	private final String SEARCH_REQUEST_TAG = "SEARCH_REQUEST_TAG";
	private final String JINRI_REQUEST_TAG = "JINRI_REQUEST_TAG";

	/**
	 * Position of this fragment in its pager, reported in tracking params and to
	 * OnDataLoadEndListener.
	 */
	public int mPosInViewpager = 0;
	protected boolean mDisableTips = false;

	@Override
	protected void onJuActionBarUpdate(ActionBarHelper actionbarHelper) {

	}

	/**
	 * A retry always reloads from page 1 and replaces the current rows.
	 */
	@Override
	public void onRetry() {
		loadData(true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// getParam must run before initOnclickListener and before onCreateView, because
		// mDisableTips, mItemListType and mAdapterType are read there, and the click listener
		// built here is passed to setAdapter and bindListViewActions.
		super.onCreate(savedInstanceState);

		getParam();
		initOnclickListener();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.jhs_item_list_fragment_today, container, false);
		// Replaces the default slop with the device value used by onScrollPositionChanged.
		mTouchSlop = ViewConfiguration.get(getActivity()).getScaledTouchSlop();

		mBackTopImg = (BackToTopImageView) view.findViewById(R.id.jhs_back_img);
		mBackTopImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// backPolicy switches between the top of the list and the position saved at the
				// last jump to the top.
				backPolicy();
				JuUserTrack.click(mBackTopImg,TrackBuilder2.make(getActivity(), UTCtrlParam.FLOAT_VIEW_NOT_JUMP).add(ParamType.PARAM_TITLE.getName(),"toTop"), true);
			}
		});
		mListView = (NumberTipListView) view.findViewById(R.id.jhs_listview);
		mListView.disableTips(mDisableTips);;
		// The zero-height header makes ListView wrap its adapter in a HeaderViewListAdapter, which
		// removeLoadMoreFooter requires; the click position math subtracts this header count.
		addEmptyHeaderView();
		bindListViewActions();
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The first load runs only when the adapter is empty, so an adapter that kept its rows
		// across view recreation is not fetched again.
		setAdapter();
		// initialList
		if (mAdapter.isEmpty()) {
			if (mAdapter.isEmpty()) {
				loadData(true);
			}
		}
	}


	protected void setAdapter() {
		// The adapter is created once and kept until onDestroy; on later calls only the title flag
		// is updated and the adapter is reattached to the new list view.
		if (mAdapter == null) {
			mAdapter = ItemAdapterFactory.createItemAdapter(getActivity(), mAdapterType, mOnItemClickListener,getArguments(),this);
			if (mItemListType == ItemListType.JUTOU) {
				// Only JUTOU lists request feature 1 from the adapter.
				mAdapter.requestFeature(1);
			}
			mAdapter.setOnItemClickListener(mOnItemClickListener);
		}
		setIsShowTodayTitle();
		mListView.setAdapter(mAdapter);

	}

	@Override
	public void restoreListState(int listScrollPosition, ItemAdapterFactory.AdapterType adapterType, boolean isLastItem, boolean mNoMoreDataTipShowed, int currPage) {
		// Restores the flags first, drops the footer if the list was complete, converts the saved
		// position for any change of column layout, scrolls, and finally sets the page so the next
		// load continues from where the saved list stopped.
		this.mListScrollPosition = listScrollPosition;
		this.mNoMoreDataTipShowed = mNoMoreDataTipShowed;
		setIsLastItem(isLastItem);
		if(mIsLastItem){
			removeLoadMoreFooter();
		}
		// Compares the current mAdapterType with adapterType, the layout in which the position was
		// recorded.
		calLastScrollPos(adapterType);
		mListView.smoothScrollToPositionFromTop(mListScrollPosition, 0);
		mCurrPage = currPage;
	}

	private void setIsShowTodayTitle() {
		// The title shows only for a TODAY list whose category name equals CATEGORY_ALL; every
		// other combination clears it.
		if (mItemListType == ItemListType.TODAY && CATEGORY_ALL.equals(mCategoryName)) {
			mAdapter.isShowTodayTitle = true;
		} else {
			mAdapter.isShowTodayTitle = false;
		}
	}

	protected void bindListViewActions() {

		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int newState) {
				if (mListView != null) {
					// A fling that is not fast counts as touch scrolling.
					if (newState == AbsListView.OnScrollListener.SCROLL_STATE_FLING && !mListView.isFastFling()) {
						newState = AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL;
					}

					if (mAdapter != null) {
						// The adapter receives the adjusted state, so a slow fling is treated like
						// touch scrolling.
						mAdapter.onScrollStateChanged(mListView, newState);
					}
					mListViewScrollState = newState;
				}
			}

			@Override
			public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
				// Back to top.
				setBackTopImgVisibility(firstVisibleItem);

				// Kept so that restoreListState and calLastScrollPos can work from the latest
				// first visible row.
				mListScrollPosition = firstVisibleItem;

				if (!mNotAutoLoad) {
					// The toast appears once, only after the last page is known, the end is
					// visible and the list has scrolled past its first row, so a short list that
					// fits on screen never shows it.
					if (mIsLastItem && !mNoMoreDataTipShowed && firstVisibleItem + visibleItemCount >= totalItemCount && firstVisibleItem > 0) {
						ToastUtil.showShortToast(getActivity(), "已经加载完毕");
						removeLoadMoreFooter();
						mNoMoreDataTipShowed = true;
					}
				}

				if(!mDisableTips) {
					if (mAdapter != null) {
						// Refreshes the number tip from the first visible row against the
						// adapter's full count.
						mListView.updateNumTip(firstVisibleItem, mAdapter.getCount(), false);
					}
				}
				if (!mNotAutoLoad) {
					// Auto-load needs no request in flight, a non-empty list, more pages left and
					// no pending adapter rows. Example: with totalItemCount 40, firstVisibleItem
					// 30 and visibleItemCount 6, 30 + 6 + 5 = 41 >= 40, so the next page loads.
					if (!mIsLoading && totalItemCount != 0 && !mIsLastItem) {
						if (mAdapter != null && !mAdapter.hasPenddingDataNotShowing()) {
							// start loading the next page five rows before the end
							if (firstVisibleItem + visibleItemCount + 5 >= totalItemCount) {
								if (visibleItemCount != totalItemCount) //界面数据还有没有显示完全
								{
									// The footer is added before the request so its progress bar
									// shows while the page loads.
									addLoadMoreFooter();
									loadData(false);
								}
							}
						}
					}
				}

			}

		});

		mListView.setOnItemClickListener(mOnItemClickListener);
		// Direction tracking through onScrollPositionChanged feeds the back-to-top button's
		// visibility.
		mListView.setOnScrollPositionChangeListener(this);
	}

	/**
	 * Receives the first visible position from onScroll, despite the parameter name, together with
	 * the last scroll direction.
	 */
	protected void setBackTopImgVisibility(final int visibleItemCount) {
		if(mBackTopImg != null) {
			mBackTopImg.setVisibility(visibleItemCount,mCurrentScrollDirection);
		}
	}


	@Override
	public void onScrollPositionChanged(float startX, float startY, float endX, float endY) {
		// Moves shorter than the touch slop leave the previous direction in place; an exactly
		// vertical move of zero changes nothing.
		if (Math.abs(endY - startY) >= mTouchSlop) {

			if (endY > startY) {
				mCurrentScrollDirection = SCROLL_TO_BOTTOM;
			} else if (endY < startY) {
				mCurrentScrollDirection = SCROLL_TO_TOP;
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clearing the loading flag and the references means late callbacks find null fields;
		// onSuccess_ returns early when mListView is null.
		mIsLoading = false;
		if (mListView != null) {
			mListView.onDestroy();
			mListView = null;
		}
		mItemBusiness = null;
		mOptionItemBusiness = null;
		mOnDataLoadEndListener = null;
		mOnItemClickListener = null;
		mAdapter = null;
	}

	/**
	 * Returns false and changes nothing when a load is already running. Otherwise it records
	 * whether to clear, shows the loading page only for an empty adapter so pages being appended
	 * do not cover the list, and dispatches through getItemList.
	 */
	public boolean loadData(boolean clearData) {
		boolean result = false;
		if (!mIsLoading) {
			mIsClearData = clearData;
			mIsLoading = true;
			if(mAdapter.isEmpty()){
				showLoading();
			}

			// A clearing load restarts from page 1, re-enables auto-loading and allows the
			// end-of-list toast again.
			if (mIsClearData) {
				// clear top.
				mNoMoreDataTipShowed = false;
				setIsLastItem(false);
				mCurrPage = 1;
			}
			getItemList();
			result = true;
		}
		return result;
	}

	/**
	 * Keeps the adapter's own last-page flag equal to mIsLastItem whenever an adapter exists.
	 */
	protected void setIsLastItem(boolean isLastItem) {
		this.mIsLastItem = isLastItem;
		if (mAdapter != null) {
			mAdapter.setLast(mIsLastItem);
		}
	}

	public boolean isClearData() {
		return mIsClearData;
	}

	/**
	 * Fetches brands only when the adapter has none yet or a clearing load is running. It asks for
	 * page 1 with up to 1000 entries for the brand code; the result arrives as request type 854 in
	 * onSuccess_. This business object uses the activity context, unlike the application context
	 * in getItemList.
	 */
	public void loadBrandData(BrandModel brandModel) {
		if (mAdapter != null && (mAdapter.getBrandData().size() == 0 || mIsClearData)) {
			if (mOptionBusiness == null) {
				mOptionBusiness = new OptionBusiness(getActivity(), this);
			}
			mIsloadingBrandData = true;
			mAdapter.setBrandMore(brandModel);
			mOptionBusiness.getOptionBrand(brandModel.code, 1, 1000, this);
			mTempOptStr = brandModel.code;
		}
	}

	/**
	 * Picks the request for mItemListType from the current page and size; this fragment is the
	 * listener for all of them. Nothing is sent when the fragment has no activity.
	 */
	protected void getItemList() {
		if (getActivity() == null) {
			return;
		}
		Context appContext = getActivity().getApplicationContext();
		switch (mItemListType) {
			case TODAY:
				if (mOptionItemBusiness == null) {
					mOptionItemBusiness = new OptionItemBusiness(appContext, this);
				}
				// TODAY requests carry JINRI_REQUEST_TAG, so success and failure stats are
				// committed for them.
				mOptionItemBusiness.getOptionItems(Request.OptionItemType.Today.platformId, mOptString, mCurrPage, mPageSize,JINRI_REQUEST_TAG, this);
				break;
            case RETUI:
                if (mOptionItemBusiness == null) {
                    mOptionItemBusiness = new OptionItemBusiness(appContext, this);
                }
                // RETUI uses the today platform id but a fixed size of 20 and no tag.
                mOptionItemBusiness.getOptionItems(Request.OptionItemType.Today.platformId, mOptString, mCurrPage, 20,null, this);
                break;

			case LIFE_ALL:
				// Builds the option string for the region. Example: mOptString "a:1;" with mAreaId
				// 5 gives "a:1;itemType:1;regionId:5"; with mAreaId null or 0 it gives
				// "a:1;itemType:1". An empty or null mOptString becomes "".
				String areaId = "";
				if (mAreaId != null && mAreaId != 0) {
					areaId = mAreaId + "";
				}
				if (TextUtils.isEmpty(mOptString)) {
					mOptString = "";
				}

				String lifeOptString;
				if (TextUtils.isEmpty(areaId)) {
					lifeOptString = mOptString + "itemType:1";
				} else {
					lifeOptString = mOptString + "itemType:1;regionId:" + areaId;
				}
				if (mOptionItemBusiness == null) {
					mOptionItemBusiness = new OptionItemBusiness(appContext, this);
				}
				// The sort field always gets ",distance" appended, so a sort name of "price" is
				// sent as "price,distance".
				mOptionItemBusiness.getLifeOptionItems(lifeOptString, mCurrPage, mPageSize, mCity, mSortName + ",distance", mReverses, false, this);
				break;
			case JUTOU:
				if (mOptionItemBusiness == null) {
					mOptionItemBusiness = new OptionItemBusiness(appContext, this);
				}
				mOptionItemBusiness.getOptionItems(Request.OptionItemType.Jutou.platformId, mOptString, mCurrPage, mPageSize, null, this);
				break;
			case BRAND:
				if (mItemBusiness == null) {
					mItemBusiness = new JuItemBusiness(appContext, this);
				}
				mItemBusiness.getBrandItems(mBrandCode, mCurrPage, mPageSize, this);
				break;
			case FAMOUS:
				if (mItemBusiness == null) {
					mItemBusiness = new JuItemBusiness(appContext, this);
				}
				// FAMOUS, TAG, JUJIAZHUANG and COMMON share getCommonItems and differ only in
				// query type and tag: fixed "famous", "tag" with mTag, "tag" with "jujz", or the
				// query type and tag from the arguments.
				mItemBusiness.getCommonItems(mCurrPage, mPageSize, "famous", null, this);
				break;
			case TAG:
				if (mItemBusiness == null) {
					mItemBusiness = new JuItemBusiness(appContext, this);
				}
				mItemBusiness.getCommonItems(mCurrPage, mPageSize, "tag", mTag, this);
				break;
			case JUJIAZHUANG:
				if (mItemBusiness == null) {
					mItemBusiness = new JuItemBusiness(appContext, this);
				}
				mItemBusiness.getCommonItems(mCurrPage, mPageSize, "tag", "jujz", this);
				break;
			case COMMON:
				if (mItemBusiness == null) {
					mItemBusiness = new JuItemBusiness(appContext, this);
				}
				mItemBusiness.getCommonItems(mCurrPage, mPageSize, mQueryType, mTag, this);
				break;
			case UNIVERSAL:
				if (mOptionItemBusiness == null) {
					mOptionItemBusiness = new OptionItemBusiness(appContext, this);
				}
				// UNIVERSAL uses the platform id from the arguments, which getParam sets to the
				// today id when none was passed.
				mOptionItemBusiness.getOptionItems(mPlatformId, mOptString, mCurrPage, mPageSize, null, this);
				break;
			case SELLERGOODS:
				if (mOptionItemBusiness == null) {
					mOptionItemBusiness = new OptionItemBusiness(appContext, this);
				}
				mOptionItemBusiness.getOptionItems(Request.OptionItemType.SellerGoods.platformId, mOptString, mCurrPage, mPageSize,null, this);
				break;
			case SEARCH:

				if (mOptionItemBusiness == null) {
					mOptionItemBusiness = new OptionItemBusiness(appContext, this);
				}
				// SEARCH sends a fixed option string together with mWord and mCity, and is tagged
				// so that search stats are committed.
				mOptionItemBusiness.getOptionItems(SEARCHPLATFORMID, "itemType:0;includeForecast:true", mWord, mCity, mCurrPage, mPageSize, SEARCH_REQUEST_TAG, this);
				break;
			case SHOUCANG:
				// The collection list is requested by type only, without page or page size.
				getExtOptionItemBusiness(appContext, this).getShouCangItems(mShouCangType, this);

				break;
			default:
				// Any other list type, LIFE included, uses the life request without a region.
				if (mOptionItemBusiness == null) {
					mOptionItemBusiness = new OptionItemBusiness(appContext, this);
				}
				mOptionItemBusiness.getLifeOptionItems(mOptString + "itemType:1", mCurrPage, mPageSize, mCity, mSortName +
						",distance", mReverses, false, this);
				break;
		}
	}

	/**
	 * Creates the business object once and caches it; the listener passed in is used only on that
	 * first creation.
	 */
	protected OptionItemBusiness getOptionItemBusiness(Context appContext, IBusinessListener listener) {
		if (mOptionItemBusiness == null) {
			mOptionItemBusiness = new OptionItemBusiness(appContext, listener);
		}
		return mOptionItemBusiness;
	}

	protected ExtOptionItemBusiness getExtOptionItemBusiness(Context appContext, IBusinessListener listener) {
		if (mExtOptionItemBusiness == null) {
			mExtOptionItemBusiness = new ExtOptionItemBusiness(appContext, listener);
		}
		return mExtOptionItemBusiness;
	}

	// Request types: 901 option item list, 902 shoucang list, 854 brand list.
	@Override
	protected void onUIBefore_(final int requestType, final Object requestTag) throws GenericException {
		// For list request types, a clearing load resets the page and last-page flag again just
		// before the request's UI work starts.
		if (JuItemBusiness.isValideRequestType(requestType) || requestType == 901||requestType == 902) {
			if (mIsClearData) {
				// clear top.
				mCurrPage = 1;
				setIsLastItem(false);
			}
		}

	}

	// Hook for subclasses.
    protected void setBrandData(){

    }

	@Override
	protected void onSuccess_(final int requestType, final MtopResponse mtopResponse, final BaseOutDo responseData, final Object requestTag) throws GenericException {

		// Load-point tracking runs for every response except TODAY list responses; brand responses
		// (854) are tracked even on TODAY lists.
		if(mItemListType != ItemListType.TODAY || 854 == requestType){
		    addUTListLoadPoint(requestType, responseData);
		}

		// Tracking still happens for a destroyed view; everything after this point needs the list.
		if (mListView == null) {
			return;
		}

		if (JuItemBusiness.isValideRequestType(requestType) || 902 == requestType||requestType == 901) {
			if (getActivity() == null) {
				return;
			}

			// Each list response shape yields the same three things: the items, the total count
			// and the list-level track params.
			List<JuItemSummary> items = new ArrayList<JuItemSummary>();
			JTrackParams trackParams = null;

            // Only 901 responses commit the brand-list success stat here, before the tag checks
            // below.
            if(901 == requestType){
                UserTrackUtils.commitSuccess(JUTPermanceParam.JU_HOME.getValue(), JUTPermanceParam.BRANDLIST_DATA.getValue());
            }

			if (JuItemBusiness.isValideRequestType(requestType)) {
				ItemSearchResult listResult = (ItemSearchResult) responseData.getData();
				if (listResult != null) {
					items = listResult.model;
					mItemCount = listResult.itemCount;
					trackParams = listResult.trackParams;
				}
			} else if (902 == requestType) {
				MtopJuUserCollectionAllResponseData shouCangListModel =  (MtopJuUserCollectionAllResponseData) responseData.getData();
				if (shouCangListModel != null) {
					items = shouCangListModel.items;
					mItemCount = shouCangListModel.total;
					trackParams = shouCangListModel.trackParams;

				}
			}else if (901 == requestType) {
				ModelResponse modelResponse = (ModelResponse) responseData.getData();
				if (modelResponse != null) {
					items = new ArrayList<JuItemSummary>();
					if (modelResponse.getMixTypeList()!= null) {
						// A 901 response holds mixed model types; only JuItemSummary entries are
						// kept, so the page can be shorter than what the server returned.
						for (MixType mixType : modelResponse.getMixTypeList()){
							if (mixType instanceof JuItemSummary){
								items.add((JuItemSummary)mixType);
							}
						}
					}
					mItemCount = modelResponse.totalItem;
					trackParams = modelResponse.trackParams;
				}

				if (SEARCH_REQUEST_TAG.equals(requestTag)) {
                    UserTrackUtils.commitSuccess(JUTPermanceParam.JU_SEARCH.getValue(), JUTPermanceParam.ADD_SHOPING_CARD.getValue());
                } else if (JINRI_REQUEST_TAG.equals(requestTag)) {
                    UserTrackUtils.commitSuccess(JUTPermanceParam.JU_HOME.getValue(), JUTPermanceParam.ITEMLIST_DATA.getValue());
                }
            } else {

			}

			// A single copy of the list params is shared as transient params by every item on the
			// page, while each item's own params are merged with the list params through addAll.
			JTrackParams newParams = new JTrackParams();
			if (trackParams != null) {
				newParams.putAll(trackParams);
			}
			if(items != null){
				for (Object o: items) {
					if(o != null && o instanceof JuItemSummary){
						((JuItemSummary)o).transientTrackParams = newParams;
						((JuItemSummary)o).trackParams = JTrackParams.addAll(trackParams, ((JuItemSummary)o).trackParams);
					}
				}
			}


			// Empty page: a clearing load empties the adapter first. If rows remain, the list is
			// simply finished. Otherwise the subclass hook and the empty-data listener run, and
			// the no-data page shows only when there are no brand rows either.
			if (items == null || items.size() == 0 ) {
				if (mIsClearData && mAdapter != null) {
					mAdapter.clear();
				}
				if (mAdapter != null && mAdapter.getCount() > 0) {
					setIsLastItem(true);
				} else {
					setBrandData();
					if (mOnDataLoadEndListener != null) {
						mOnDataLoadEndListener.onDataLoadSuccessWithEmptyData(BaseJuItemListFragment.this , mPosInViewpager);
					}
					if(mAdapter.getBrandCount() == 0){
						showNoData();
					}else {
						setIsLastItem(true);
					}
				}
			} else {
				// The page advances only on non-empty results. Example: mItemCount 35, page 1
				// brings 20 rows, so mCurrPage becomes 2; page 2 brings 15, the adapter holds 35,
				// and the list is marked last.
				mCurrPage++;
				setAdapterData(items, requestTag);
				if (mAdapter.getItemCount() >= mItemCount) {
					setIsLastItem(true);
				}

				// Recomputes tag positions from the adapter's full data after every non-empty
				// page.
				getTagItems(mAdapter.getData());
			}
		}

		// A brand result replaces the brand rows, collapses the brand list back to its short form
		// and attaches the response's track params to each brand.
		if (requestType == 854) {

			ArrayList<BrandModel> tResultData = OptionTranslator.translateBrand((ArrayList) responseData.getData());

			if (getActivity() == null) {
				return;
			}
			if (tResultData != null && tResultData.size() > 0) {
				mAdapter.getBrandData().clear();
				mAdapter.addBrandData(tResultData);
				mAdapter.setShowAllBrand(false);
				mAdapter.notifyDataSetChanged();
				//品牌列表记录track params

				if (responseData instanceof Response) {
					BrandModel.setAllTrackParams(tResultData, ((Response) responseData).getTrackParams());
				}
			}
		}
	}

	// Hook for subclasses.
    protected void setZaoWanShiData(List<JuItemSummary> juItems){

    }

	/**
	 * A clearing load empties the adapter and reattaches it around the addAll, so the list
	 * recomputes its layout. An append keeps the adapter attached and then passes the current
	 * scroll state so it applies to the new rows.
	 */
	protected void setAdapterData(List<JuItemSummary> items, final Object requestTag) {
		if (mIsClearData) {
			mAdapter.clearData();
			// 重新设置adapter，让listview重新计算排版位置
			mListView.setAdapter(null);
			mAdapter.getData().addAll(items);
			mListView.setAdapter(mAdapter);
		} else {
			mAdapter.appendData(items);
			mAdapter.onScrollStateChanged(mListView, mListViewScrollState);
		}

	}

	@Override
	protected void onError_(final int requestType, final MtopResponse mtopResponse,
	                        final Object requestTag) throws GenericException {
		// When rows are already shown, an error only marks the list as last, so auto-loading stops
		// and the existing rows stay. With nothing shown, the error page is picked in order: API
		// locked, then network error, then timeout.
		if (JuItemBusiness.isValideRequestType(requestType) || 902 == requestType||requestType == 901) {
			if (mAdapter != null && !mAdapter.isEmpty()) {
				setIsLastItem(true);
				mAdapter.notifyDataSetChanged();
			} else {
				if (mtopResponse != null && mtopResponse.isApiLockedResult()) {
					showTrafficLimit();
				} else if(mtopResponse != null && mtopResponse.isNetworkError()){
					showNoNetwork();
				}
				else {
					showLoadingTimeout();
				}
			}
			// Failure stats are committed only for search and today requests, matched by their
			// tags.
			if (SEARCH_REQUEST_TAG.equals(requestTag)) {
                UserTrackUtils.commitFail(JUTPermanceParam.JU_SEARCH.getValue(), JUTPermanceParam.ADD_SHOPING_CARD.getValue(),JUTPermanceParam.ERROR_30025.getValue(),JUTPermanceParam.ERROR_30025_MSG.getValue());
            } else if (JINRI_REQUEST_TAG.equals(requestTag)) {
                UserTrackUtils.commitFail(JUTPermanceParam.JU_HOME.getValue(), JUTPermanceParam.ITEMLIST_DATA.getValue(),JUTPermanceParam.ERROR_30004.getValue(),JUTPermanceParam.ERROR_30004_MSG.getValue());
            }
		}
		// A failed brand request resets the adapter's load-more view and commits the brand-list
		// failure stat.
		if(requestType == 854 ){
			if (mAdapter != null) {
				mAdapter.resetLoadMoreView();
			}
            UserTrackUtils.commitFail(JUTPermanceParam.JU_HOME.getValue(),JUTPermanceParam.BRANDLIST_DATA.getValue(),JUTPermanceParam.ERROR_30031.getValue(),JUTPermanceParam.ERROR_30031_MSG.getValue());
        }
	}

	@Override
	protected void onException_(final int requestType, final Object requestTag,
	                            final GenericException tGenericException) {
		// An exception follows the same rule as an error, but an empty list always gets the
		// no-network page.
		if (JuItemBusiness.isValideRequestType(requestType) || 902 == requestType||requestType == 901) {
			if (mAdapter != null && !mAdapter.isEmpty()) {
				setIsLastItem(true);
			} else {
				showNoNetwork();
			}
		}
		if(requestType == 854 ){
            if (mAdapter != null) {
                mAdapter.resetLoadMoreView();
            }
        }
	}

	@Override
	public void onUITaskEnd_(final int requestType, final Object requestTag) throws GenericException {
		// Runs for list request types whatever the outcome: it frees the loading guard for the
		// next scroll, drops the footer once the last page is known, and resets mIsClearData so
		// later pages append.
		if (JuItemBusiness.isValideRequestType(requestType) || 902 == requestType||requestType == 901) {
			mIsLoading = false;
			if (mIsLastItem) {
				removeLoadMoreFooter();
			}
			if (mAdapter != null && mAdapter.getItemCount() > 0) {
				// The no-data tip and the load-end listener react only when the adapter actually
				// holds items.
				dismissNoDataTip();

				if (mItemListType == ItemListType.SEARCH) {
				}

				if (mOnDataLoadEndListener != null) {
					mOnDataLoadEndListener.onDataLoadEnd(BaseJuItemListFragment.this,mPosInViewpager);
				}
			}
			mIsClearData = false;

		}
		if(requestType == 854 ){
			// Re-enables brand expansion clicks and resets the adapter's load-more view after any
			// brand request.
			mIsloadingBrandData = false;
            if (mAdapter != null) {
                mAdapter.resetLoadMoreView();
            }
        }
	}

	protected void initOnclickListener() {
		// Rows run in this order: headers, the rows counted by getDayAndNightCount, brands, then
		// items. Example: 1 header, 0 such rows and 3 brands give a brand range of 1 to 3, so
		// position 2 is brand index 1. A brand with a banner opens its acturl; a brand without one
		// expands the brand list.
		mOnItemClickListener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (mListView == null) {
					return;
				}

				int headerViewCt = mListView.getHeaderViewsCount();
				int dayNightCt = mAdapter.getDayAndNightCount();
				int brandStartPos = dayNightCt + headerViewCt;
				int brandEndPos = brandStartPos + mAdapter.getBrandCount() - 1;


				JuItemSummary item;

				if ((parent != null) && (position >= brandStartPos) && (position <= brandEndPos)) {
					int modLDpos = position - brandStartPos;

					BrandModel brandModel = (BrandModel) mAdapter.getItem(position - headerViewCt);
					if (brandModel == null) {
						return;
					}
					if (!TextUtils.isEmpty(brandModel.juBanner)) {
						TrackBuilder2 trackBuilder = addUTBrandListClickPoint(view, modLDpos, brandModel, false);
						if (!TextUtils.isEmpty(brandModel.acturl)) {
							Map<String, String> paramMap = new HashMap<String, String>();
							paramMap.put(ParamType.PARAM_SPM_URL.getName(),trackBuilder.getSpm());
							JuNavigator.from(getActivity())
                                    .withExtras(BundleUtils.convert(paramMap))
									.toUri(brandModel.acturl);
						}
					} else if(!mIsloadingBrandData) {
						addUTBrandListClickPoint(view, modLDpos, brandModel, true);
						mAdapter.onLoadMoreItemClicked(view);
						mAdapter.setShowAllBrand(true);
						mAdapter.notifyDataSetChanged();
					}
				} else if (mAdapterType != ItemAdapterFactory.AdapterType.TWO_COLUMN_BIG
						|| parent == null ) {
					if (parent != null) {
						item = (JuItemSummary) parent.getItemAtPosition(position);
						// Turns a list position into a position after the brands. Example: brand
						// range ending at 3 and position 5 give 2; with no brands, 1 header and
						// position 5 give 4.
						if (brandEndPos >= brandStartPos) {//有品牌商
							position -= brandEndPos;
						} else {
							position = position - headerViewCt - dayNightCt;
						}
					} else {
						item = (JuItemSummary) view.getTag(R.string.jhs_item_tag);
					}
					if (item != null) {
						TrackBuilder2 trackBuilder = addUTListClickPoint(view, item, position);
						// An item's own juItemUrl wins; otherwise the detail page opens with ids,
						// spm and detail expose params, and any missing id is passed as null.
						if (item.extend != null && !TextUtils.isEmpty(item.extend.juItemUrl)) {
							JuNavigator.from(getActivity())
									.toUri(item.extend.juItemUrl);
						} else {
							Bundle bundle = new Bundle();
							bundle.putString("ju_id", item.baseinfo != null&&item.baseinfo.juId!=null ? item.baseinfo.juId : null);
							bundle.putString("item_id", item.baseinfo != null&&item.baseinfo.itemId!=null ? item.baseinfo.itemId: null);
							bundle.putString(ParamType.PARAM_SPM_URL.getName(), trackBuilder.getSpm());
							bundle.putString(ParamType.PARAM_SELLER_ID.getName(), item.baseinfo != null&&item.baseinfo.sellerId!=null ? item.baseinfo.sellerId : null);
							bundle.putSerializable(ParamType.PARAM_TRACK_PARAMS.getName(), JuUserTrack.updateNextAndGetSerializableDetailExposeParams(item.trackParams));
							JuNavigator.from(getActivity())
									.withExtras(bundle)
									.toUri("jhs://go/ju/item_detail");
						}
					}
				}
			}
		};
	}


	/**
	 * 计算切换模式时的起始位置.
	 *
	 * @param adapterType
	 *            the adapter type
	 */
	private void calLastScrollPos(final ItemAdapterFactory.AdapterType adapterType) {
		// Positions before the brands and headers stay unchanged. When the current layout is
		// TWO_COLUMN_BIG, the offset doubles: startPos 4 and position 10 give 4 + 6 * 2 = 16. When
		// the saved layout was TWO_COLUMN_BIG, the offset halves: position 10 gives 4 + 6 / 2 = 7.
		if (mAdapterType != adapterType) {
			if (mAdapterType == ItemAdapterFactory.AdapterType.TWO_COLUMN_BIG) {
				int startPos = mAdapter.getBrandCount() + mListView.getHeaderViewsCount();
				if (mListScrollPosition >= startPos) {
					mListScrollPosition = startPos + (mListScrollPosition - startPos) * 2;
				}
			} else if (adapterType == ItemAdapterFactory.AdapterType.TWO_COLUMN_BIG) {
				int startPos = mAdapter.getBrandCount() + mListView.getHeaderViewsCount();
				if (mListScrollPosition > startPos) {
					mListScrollPosition = startPos + (mListScrollPosition - startPos) / 2;
				}
			}
		}
	}

	/**
	 * Checks for brand data.
	 *
	 * @return true, if successful
	 */
	public boolean hasBrandData() {
		return mAdapter != null && mAdapter.getBrandCount() > 0;
	}

	/**
	 * Adds the brand data.
	 *
	 * @param brandList
	 *            the brand list
	 */
	public void addBrandData(final List<BrandModel> brandList) {
		// Appends brands and refreshes the list; an adapter must already exist.
		mAdapter.addBrandData(brandList);
		mAdapter.notifyDataSetChanged();
	}
	/**
	 * onDataLoadSuccessWithEmptyData comes from onSuccess_ when a list request returns no items
	 * and the adapter is empty; onDataLoadEnd comes from onUITaskEnd_ whenever the adapter holds
	 * items.
	 */
	public static interface OnDataLoadEndListener {

		/**
		 * 数据加载成功，但实际数据为空
		 *
		 * @param frag
		 * @param posInViewPager
		 */

		public void onDataLoadSuccessWithEmptyData(BaseJuItemListFragment frag, int posInViewPager);
		public void onDataLoadEnd(BaseJuItemListFragment frag, int posInViewPager);
	}

	/**
	 * 设置数据加载结束监听器.
	 *
	 * @param onDataLoadEndListener
	 *            the new on data load end listener
	 */
	public void setOnDataLoadEndListener(final OnDataLoadEndListener onDataLoadEndListener) {
		mOnDataLoadEndListener = onDataLoadEndListener;
	}

	/**
	 * First visible position recorded at the last jump to the top; it stays 0 until backPolicy
	 * first jumps.
	 */
	private int mSavePosition = 0;

	/**
	 * Example: at position 12, a tap jumps to 0 and saves 12; a second tap while at the top
	 * returns to 12. Saved positions below 2 are not restored.
	 */
	public void backPolicy(){
		if (mListView != null) {
			int firstVisiblePosition = mListView.getFirstVisiblePosition();
			if (firstVisiblePosition != 0) {
				backTop();
				mSavePosition = firstVisiblePosition;
			} else {
				if (mSavePosition >= 2) {
					restoreListPosition(mSavePosition);
				}
			}
		}
	}

	public void backTop() {
		if (mListView != null) {
			mListView.setSelection(0);
		}
	}

	private void restoreListPosition(int position) {
		if (mListView != null) {
			mListView.setSelection(position);
		}
	}

	/**
	 * No code in this class adds to this list; getTagItems and clearTagInfo empty it, and
	 * doubleClickPolicy acts only when it is non-empty.
	 */
	private ArrayList<Integer> mTagPositionList = new ArrayList<Integer>();
	private int mCurrentTagPostion = -1;

	protected void getTagItems(final List<JuItemSummary> items) {
		clearTagInfo();
		if (items != null && items.size() == 0) {
		}
	}

	protected void clearTagInfo() {
		mTagPositionList.clear();
		mCurrentTagPostion = -1;
	}

	public void doubleClickPolicy() {
		if (mTagPositionList.size() > 0) {
			restoreListPosition(getNextTagPosition());
		}
	}

	/**
	 * Unless the visible rows already reach the adapter count, returns the first tag row below the
	 * first visible row; otherwise it wraps to the first tag. Example: 2 columns, 1 header, tags
	 * [4, 10] and first position 3: tag 4 maps to row 3, which is not past 3, so tag 10 maps to
	 * row 6.
	 */
	private int getNextTagPosition() {
		int headCt = mListView.getHeaderViewsCount();
		int firstPos = mListView.getFirstVisiblePosition();
		int tagPosition;
		if (mListView.getChildCount() + firstPos - headCt < mAdapter.getCount()) {
			for (int i = 0; i < mTagPositionList.size(); i++) {
				tagPosition = mTagPositionList.get(i) / mAdapter.getColumnCount()
						+ headCt;
				if (tagPosition > firstPos) {
					return tagPosition;
				}
			}
		}
		// The wrap-around position adds the brand count and does not divide by the column count,
		// unlike the loop above.
		tagPosition = mTagPositionList.get(0).intValue() + headCt + mAdapter.getBrandCount();
		return tagPosition;
	}

	/** The m load more footer. */
    private View mLoadMoreFooter;

	protected void addLoadMoreFooter() {
		// Defaults to the automatic type used by onScroll's page loads.
		addLoadMoreFooter(TYPE_LOADMORE_AUTO);
	}

    /**
     * Styles the footer button as the full-width JuTou entry with white text; removeLoadMoreFooter
     * reuses this styling once the list ends.
     */
    private void updateLoadMoreFooterUIForJuTou(View btnLayout, TextView mTitleTextView, ImageView mThumbImageView) {
        ViewGroup.LayoutParams params = btnLayout.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        btnLayout.setLayoutParams(params);
        btnLayout.setBackgroundResource(R.drawable.jhs_item_list_more_bg);
        mThumbImageView.setImageResource(R.drawable.jhs_ic_itemlist_more);
        mTitleTextView.setText("明日好货抢先看");
        mTitleTextView.setTextColor(getResources().getColor(R.color.jhs_white));
    }

    protected void addLoadMoreFooter(final int loadMoreType) {
        // The footer view is inflated once and reused for both load-more types.
        if (mLoadMoreFooter == null) {
            mLoadMoreFooter = View.inflate(getActivity(), R.layout.jhs_list_loadmore_footer, null);
            mLoadMoreFooter.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (getActivity()
                    .getResources().getDimension(R.dimen.jhs_life_footer_height))));
        }
		View btnLayout = mLoadMoreFooter.findViewById(R.id.jhs_btn);
		TextView mTitleTextView = (TextView) mLoadMoreFooter.findViewById(R.id.jhs_category_name);
		ImageView mThumbImageView = (ImageView) mLoadMoreFooter.findViewById(R.id.jhs_left_icon);
		final View progressBar = mLoadMoreFooter.findViewById(R.id.jhs_progress_bar);
        // Automatic type: only the progress bar shows, and the hidden button is already set up to
        // open JuTou for when the list ends.
        if (loadMoreType == TYPE_LOADMORE_AUTO) {
            updateLoadMoreFooterUIForJuTou(btnLayout, mTitleTextView, mThumbImageView);
            progressBar.setVisibility(View.VISIBLE);
            btnLayout.setVisibility(View.GONE);
            btnLayout.setBackgroundResource(R.drawable.jhs_item_list_more_bg);
            btnLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final TrackBuilder2 trackBuilder = createLoadMoreUTParamBuilder("toJuTou");
                    JuUserTrack.click(v, trackBuilder, false);
                    gotoJuTou(trackBuilder);
                }
            });
        } else if (loadMoreType == TYPE_LOADMORE_CLICK) {
            mThumbImageView.setImageResource(R.drawable.jhs_ic_loadmore);
            final ViewGroup.LayoutParams params = btnLayout.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            btnLayout.setLayoutParams(params);
            btnLayout.setBackgroundResource(R.drawable.jhs_bg_loadmore3);
            btnLayout.setVisibility(View.VISIBLE);
            btnLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Click type: the button opens JuTou once the end-of-list tip has shown;
                    // before that it swaps to the progress bar and loads the next page.
                    if (mNoMoreDataTipShowed) {
                        final TrackBuilder2 trackBuilder = createLoadMoreUTParamBuilder("toJuTou");
                        JuUserTrack.click(v, trackBuilder, false);
                        gotoJuTou(trackBuilder);
                    } else {
                        JuUserTrack.click(v, createLoadMoreUTParamBuilder("ClickToLoad"), true);
                        progressBar.setVisibility(View.VISIBLE);
                        btnLayout.setVisibility(View.GONE);
                        loadData(false);
                    }
                }
            });
            mTitleTextView.setText("点击加载更多");
            mTitleTextView.setTextColor(getResources().getColor(R.color.jhs_c_main));
            progressBar.setVisibility(View.INVISIBLE);
        }
        // The footer is added only when the list has no footer, so repeated calls do not stack
        // copies.
        if (mListView.getFooterViewsCount() == 0) {
            mListView.addFooterView(mLoadMoreFooter);
        }
    }

    TrackBuilder2 createLoadMoreUTParamBuilder(String actionType) {
        // Uses tracking type 6 with the action, category title and pager position.
        return getListParamBuilder(6).add(ParamType.PARAM_ACTION.getName(), actionType)
                .add(ParamType.PARAM_TITLE.getName(), mCategoryName).add(ParamType.PARAM_PAGER_POS.getName(), mPosInViewpager);
    }

    void gotoJuTou(TrackBuilder2 trackBuilder2) {
        // Opens JuTou with the current category name and the spm of the click that led there.
        Bundle args = new Bundle();
        args.putString("initial_category_name", mCategoryName);
        args.putString(ParamType.PARAM_SPM_URL.getName(), trackBuilder2.getSpm());
        JuNavigator.from(getActivity()).withExtras(args)
                .toUri("jhs://go/ju/jutou");
    }

    /**
     * Removes the load more footer, or shows it as the JuTou entry when mShowJutouBtn is set.
     */
	protected void removeLoadMoreFooter() {
        // Acts only when the adapter is header-wrapped. A present footer is removed unless
        // mShowJutouBtn is set, in which case it is restyled as the JuTou entry. An absent footer
        // is added and restyled only when mShowJutouBtn is set.
        if (mListView.getAdapter() instanceof HeaderViewListAdapter) {
            boolean showJuTouFooter = true;
            if (mListView.getFooterViewsCount() > 0 && mLoadMoreFooter != null) {
                if (!mShowJutouBtn) {
                    mListView.removeFooterView(mLoadMoreFooter);
                    showJuTouFooter = false;
                }
            }else{
                if(mShowJutouBtn){
                    addLoadMoreFooter();
                }else{
                    showJuTouFooter = false;
                }
            }
            if (showJuTouFooter) {
                final View progressBar = mLoadMoreFooter.findViewById(R.id.jhs_progress_bar);
                View btnLayout = mLoadMoreFooter.findViewById(R.id.jhs_btn);
                TextView mTitleTextView = (TextView) mLoadMoreFooter.findViewById(R.id.jhs_category_name);
                ImageView mThumbImageView = (ImageView) mLoadMoreFooter.findViewById(R.id.jhs_left_icon);
                updateLoadMoreFooterUIForJuTou(btnLayout, mTitleTextView, mThumbImageView);
				// As the JuTou entry, the footer hides its progress bar and shows the button.
				progressBar.setVisibility(View.GONE);
				btnLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	private void addEmptyHeaderView() {
		View emptyHeaderView = new View(getActivity());
		// A zero height keeps the header invisible while it still counts in getHeaderViewsCount.
		emptyHeaderView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
		mListView.addHeaderView(emptyHeaderView);
	}

	public int getPosInViewpager() {
		return mPosInViewpager;
	}

	public void getParam() {
		Bundle args = getArguments();
		if (args != null) {
			// An empty or missing platform id falls back to the today platform id.
			mPlatformId = args.getString(BUNDLE_KEY_PLATFORM_ID);
			if (TextUtils.isEmpty(mPlatformId)) {
				mPlatformId = Request.OptionItemType.Today.platformId;
			}
            mPosInViewpager = args.containsKey(BUNDLE_KEY_POSITION_INVIEWPAGER) ? args.getInt(BUNDLE_KEY_POSITION_INVIEWPAGER) : 0;
            mShowJutouBtn = args.containsKey(BUNDLE_KEY_SHOWJUTOUBTN) ? args.getBoolean(BUNDLE_KEY_SHOWJUTOUBTN) : false;
            // Missing numeric keys read as 0 or false, so a missing area id becomes 0, which
            // getItemList treats as no region.
            mItemListType = ItemListType.valueOfInt(args.getInt(BUNDLE_KEY_LISTTYPE));
			mCity = args.getString(BUNDLE_KEY_CITY);
			mAreaId = args.getLong(BUNDLE_KEY_AREAID);
			mTag = args.getString(BUNDLE_KEY_TAG);
			mBrandCode = args.getString(BUNDLE_KEY_BRANDCODE);

			mDistance = args.getInt(BUNDLE_KEY_DISTANCE);
			mSortName = args.getString(BUNDLE_KEY_SORTNAME);
			mReverses = args.getString(BUNDLE_KEY_REVERSES);
			mCategoryId = args.getString(BUNDLE_KEY_CATEGORYID);
			mCategoryName = args.getString(BUNDLE_KEY_CATEGORYNAME);
			String priorCateName = args.getString(BUNDLE_KEY_PRIORCATENAME);
			String nextCateName = args.getString(BUNDLE_KEY_NEXTCATENAME);
			if (!TextUtils.isEmpty(priorCateName) && !TextUtils.isEmpty(nextCateName)) {
			}
			mOptString = args.getString(BUNDLE_KEY_OPTSTRING);
			mQueryType = args.getString(BUNDLE_KEY_QUERYTYPE);
			mIsFromTodayActivity = args.getBoolean(BUNDLE_KEY_FROMTODAYACTIVITY);
			mNotAutoLoad = args.getBoolean(BUNDLE_KEY_NOTAUTO_LOAD);	
			mDisableTips = args.getBoolean(BULDLE_KEY_DISABLETIPS);	
			mShouCangType = args.getInt(BUNDLE_KEY_SHOUCANGTYPE);
			// The adapter type defaults to 1 when the key is missing.
			mAdapterType = ItemAdapterFactory.AdapterType.valueOfInt(args.getInt("adapter_type", 1));
		}
	}

	public ItemAdapterFactory.AdapterType getCurrentAdapterType() {
		return mAdapterType;
	}

	public static BaseJuItemListFragment createNewInstance(Bundle args) {
		// The fragment reads its arguments later in onCreate, so they must be set before it is
		// attached.
		BaseJuItemListFragment listFragment = new BaseJuItemListFragment();
		listFragment.setArguments(args);
		return listFragment;
	}

	/**
	 * Builds the tracking params of the list.
	 *
	 * @param type 0 item, 2 brand, 3 load, 4 brand load, 6 more, 7 brand more, 8 refresh, 9 like
	 */
    public TrackBuilder2 getListParamBuilder(final int type) {
		// Picks a tracking control from the list type and then the event type; any pair not listed
		// falls back to LIST, so LIFE_ALL with type 6 yields LIST. FAMOUS, TAG and JUJIAZHUANG
		// ignore the event type.
		TrackBuilder2 tBuilder;
		switch (mItemListType) {
			 case TODAY:
             case RETUI:
				 switch (type) {
					 case 0:
						 tBuilder = TrackBuilder2.make(UTCtrlParam.JRT_LIST);
						 break;
					 case 2:
						 tBuilder = TrackBuilder2.make(UTCtrlParam.JRT_LIST_BRAND);
						 break;
					 case 3:
						 tBuilder = TrackBuilder2.make(UTCtrlParam.JRT_LIST_LOAD);
						 break;
					 case 4:
						 tBuilder = TrackBuilder2.make(UTCtrlParam.JRT_LIST_BRAND_LOAD);
						 break;
					 case 6:
						 tBuilder = TrackBuilder2.make(UTCtrlParam.JRT_LIST_MORE);
						 break;
					 case 7:
						 tBuilder = TrackBuilder2.make(UTCtrlParam.JRT_LIST_BRAND_MORE);
						 break;
					 case 8:
						 tBuilder = TrackBuilder2.make(UTCtrlParam.JRT_LIST_REFRESH);
						 break;
					 default:
						 tBuilder = TrackBuilder2.make(UTCtrlParam.LIST);
				 }
			 break;
			case LIFE_ALL:
				switch (type) {
					case 0:
						tBuilder = TrackBuilder2.make(UTCtrlParam.SHT_CATEGORY_LIST);
						break;
					case 3:
						tBuilder = TrackBuilder2.make(UTCtrlParam.SHT_CATEGORY_LIST_LOAD);
						break;
					case 8:
						tBuilder = TrackBuilder2.make(UTCtrlParam.SHT_CATEGORY_LIST_REFRESH);
						break;
					default:
						tBuilder = TrackBuilder2.make(UTCtrlParam.LIST);
				}

				break;
			case LIFE:
				switch (type) {
					case 0:
						tBuilder = TrackBuilder2.make(UTCtrlParam.SHT_LIST);
						break;
					case 3:
						tBuilder = TrackBuilder2.make(UTCtrlParam.SHT_LIST_LOAD);
						break;
					case 6:
						tBuilder = TrackBuilder2.make(UTCtrlParam.SHT_LIST_MORE);
						break;
					case 8:
						tBuilder = TrackBuilder2.make(UTCtrlParam.SHT_LIST_REFRESH);
						break;
					default:
						tBuilder = TrackBuilder2.make(UTCtrlParam.LIST);
				}		
				break;
			case JUTOU:
				switch (type) {
					case 0:
						tBuilder = TrackBuilder2.make(UTCtrlParam.JT_LIST);
						break;
					case 2:
						tBuilder = TrackBuilder2.make(UTCtrlParam.JT_LIST_BRAND);
						break;
					case 3:
						tBuilder = TrackBuilder2.make(UTCtrlParam.JT_LIST_LOAD);
						break;
					case 4:
						tBuilder = TrackBuilder2.make(UTCtrlParam.JT_LIST_BRAND_LOAD);
						break;
					case 7:
						tBuilder = TrackBuilder2.make(UTCtrlParam.JT_LIST_BRAND_MORE);
						break;
					case 8:
						tBuilder = TrackBuilder2.make(UTCtrlParam.JT_LIST_REFRESH);
						break;
					case 9:
						tBuilder = TrackBuilder2.make(UTCtrlParam.JT_LIST_LIKE);
						break;
					default:
						tBuilder = TrackBuilder2.make(UTCtrlParam.LIST);
				}				
				break;
			case BRAND:
				switch (type) {
					case 0:
						tBuilder = TrackBuilder2.make(UTCtrlParam.PPT_LIST);
						break;
					case 8:
						tBuilder = TrackBuilder2.make(UTCtrlParam.PPT_LIST_REFRESH);
						break;
					case 3:
						tBuilder = TrackBuilder2.make(UTCtrlParam.PPT_LIST_LOAD);
						break;	
					default:
						tBuilder = TrackBuilder2.make(UTCtrlParam.LIST);
				}				
				break;

			case FAMOUS:
				tBuilder = TrackBuilder2.make(UTCtrlParam.JMP_LIST);
				break;
			case TAG:
				tBuilder = TrackBuilder2.make(UTCtrlParam.TAG_LIST);
				break;
			case JUJIAZHUANG:
				tBuilder = TrackBuilder2.make(UTCtrlParam.JJZ_LIST);
				break;
			case SHOUCANG:
				switch (type) {
					case 0:
						tBuilder = TrackBuilder2.make(UTCtrlParam.JSC_LIST);
						break;
					case 8:
						tBuilder = TrackBuilder2.make(UTCtrlParam.JSC_LIST_REFRESH);
						break;
					case 3:
						tBuilder = TrackBuilder2.make(UTCtrlParam.JSC_LIST_LOAD);
						break;	
					default:
						tBuilder = TrackBuilder2.make(UTCtrlParam.LIST);
				}

				break;
			case SEARCH:
				switch (type) {
					case 0:
						tBuilder = TrackBuilder2.make(UTCtrlParam.SEARCH_LIST);
						break;
					case 3:
						tBuilder = TrackBuilder2.make(UTCtrlParam.SEARCH_LIST_LOAD);
						break;
					default:
						tBuilder = TrackBuilder2.make(UTCtrlParam.LIST);
				}

				break;
			case SELLERGOODS:
                switch (type) {
                    case 0:
						tBuilder = TrackBuilder2.make(UTCtrlParam.SELLERGOODS_LIST);
						break;
                    case 8:
						tBuilder = TrackBuilder2.make(UTCtrlParam.SELLERGOODS_LIST_REFRESH);
						break;
                    case 3:
						tBuilder = TrackBuilder2.make(UTCtrlParam.SELLERGOODS_LIST_LOAD);
						break;
					default:
						tBuilder = TrackBuilder2.make(UTCtrlParam.LIST);
				}
				break;
			default:
				tBuilder = TrackBuilder2.make(UTCtrlParam.LIST);
		}
		return tBuilder;
	}

	/**
	 * 上拉加载
	 * 
	 * @param view
	 * @param trackParams
	 */
	@Override
	public boolean addUTListLoadPoint(View view, JTrackParams trackParams) {
		// This is a brand load when the tag param's text parses as true (case-insensitive); a
		// missing tag becomes the text "null", which parses as false.
		boolean isBrandLoad = false;
		if (trackParams != null){
			isBrandLoad = Boolean.valueOf(String.valueOf(trackParams.get(ParamType.PARAM_TAG.getName())));
		}

		if (isBrandLoad) {
			JuUserTrack.click(view,
					getListParamBuilder(4)
							.add(ParamType.PARAM_OPT_STRING.getName(), mTempOptStr)
							.add(ParamType.PARAM_PAGER_POS.getName(), mPosInViewpager)
							.add(ParamType.PARAM_LIST_TYPE.getName(), getListType())
							.add(ParamType.PARAM_TITLE.getName(), mCategoryName)
							.add(JTrackParams.getExposeParams(trackParams)),
					true);
		} else {
			addUTListLoadPointInternal(view, trackParams);
		}

		return true;
	}

	/**
	 * 上拉加载 addUTListLoadPoint(View, BaseOutDo)
	 * 
	 * @param requestType
	 * @param data
	 */

	protected void addUTListLoadPoint(final int requestType, final BaseOutDo data) {
		// Takes the list-level params from each response shape. A 854 brand response is reported
		// directly with a pager built from page 1 and the brand count, then returns; any other
		// type falls through with null params.
		JTrackParams trackParams = null;
		if (JuItemBusiness.isValideRequestType(requestType)) {
			ItemSearchResult listResult = (ItemSearchResult) data.getData();
			if (listResult != null) {
				trackParams = listResult.trackParams;
			}
		} else if (requestType == 901) {
			ModelResponse modelResponse = (ModelResponse) data.getData();
			if (modelResponse != null) {
				trackParams = modelResponse.trackParams;
			}
        } else if (902 == requestType) {
            MtopJuUserCollectionAllResponseData shouCangListModel = (MtopJuUserCollectionAllResponseData) data.getData();
            if (shouCangListModel != null) {
                trackParams = shouCangListModel.trackParams;
            }
        }else if (requestType == 854) {
            if(data instanceof Response){
				Response brandData=(Response) data;
				String actpager = JuUserTrack.getPager(1, brandData.getData() != null
						? ((ArrayList) brandData.getData()).size() : 0);
				JuUserTrack
						.click(mListView,
								getListParamBuilder(4)
										.add(ParamType.PARAM_OPT_STRING.getName(), mTempOptStr)
										.add(ParamType.PARAM_PAGER.getName(), actpager)
										.add(ParamType.PARAM_PAGER_POS.getName(), mPosInViewpager)
										.add(ParamType.PARAM_TITLE.getName(), mCategoryName)
										.add(JTrackParams.getExposeParams(brandData.getTrackParams())),
								true);
            }
            return;
        }
        addUTListLoadPointInternal(mListView, trackParams);

    }

    private void addUTListLoadPointInternal(View view, JTrackParams trackParams) {
        final String optString = mOptString;
        // onSuccess_ calls this before mCurrPage++, so the pager describes the page that just
        // arrived.
        final String pager = JuUserTrack.getPager(mCurrPage, mPageSize);
        // Search reports the opt string and the search word as title; other lists report the
        // category title and the pager position instead.
        if (mItemListType == ItemListType.SEARCH) {
            JuUserTrack
                    .click(view,
                            getListParamBuilder(3)
                                    .add(ParamType.PARAM_OPT_STRING.getName(), optString)
                                    .add(ParamType.PARAM_PAGER.getName(), pager)
                                    .add(ParamType.PARAM_TITLE.getName(), mWord)
                                    .add(JTrackParams.getExposeParams(trackParams)),
                            true);
        } else {
            JuUserTrack
                    .click(view,
                            getListParamBuilder(3)
                                    .add(ParamType.PARAM_PAGER.getName(), pager)
                                    .add(ParamType.PARAM_TITLE.getName(), getCategoryNameForUT())
                                    .add(ParamType.PARAM_PAGER_POS.getName(), mPosInViewpager)
                                    .add(JTrackParams.getExposeParams(trackParams)),
                            true);
        }
    }

	/** item点击的点 **/
	protected TrackBuilder2 addUTListClickPoint(final View view, JuItemSummary itemInfo, final int position) {
		// The position is the one normalized by the click listener, and item ids are null when
		// baseinfo is missing.
		TrackBuilder2 tTrackBuilder = getListParamBuilder(0).add(
				ParamType.PARAM_POS.getName(), position)
				.add(ParamType.PARAM_PAGER_POS.getName(), mPosInViewpager)
				.add(ParamType.PARAM_ITEM_ID.getName(), itemInfo != null && itemInfo.baseinfo != null ? itemInfo.baseinfo.itemId : null)
				.add(ParamType.PARAM_JU_ID.getName(), itemInfo != null && itemInfo.baseinfo != null ? itemInfo.baseinfo.juId : null)
				.add(ParamType.PARAM_ITEM_TYPE.getName(), "Item")
				.add(ParamType.PARAM_TITLE.getName(), getCategoryNameForUT())
				.add(ParamType.PARAM_LIST_TYPE.getName(), getListType())
				.add(JuUserTrack.updateNextAndGetClickParams(itemInfo != null?itemInfo.trackParams:null));

		JuUserTrack.click(view, tTrackBuilder,false);
		return tTrackBuilder;
	}

	public String getCategoryNameForUT() {
        switch (mItemListType) {
            case LIFE_ALL:
            case LIFE:
                return mCategoryName;
            case SEARCH:
                return mWord;
            default:
                return mCategoryName;
        }
    }

	/** item品牌点击的点 **/
	private TrackBuilder2 addUTBrandListClickPoint(final View view, final int position, final BrandModel brandModel, boolean loadMore) {
		// Type 7 with action LoadMore is used for expanding the brand list; type 2 with action
		// click is used for opening a brand banner.
		TrackBuilder2 builder = getListParamBuilder(loadMore ? 7 : 2).add(
				ParamType.PARAM_POS.getName(), position)
				.add(ParamType.PARAM_ITEM_TYPE.getName(), "Brand")
				.add(ParamType.PARAM_BRAND_ID.getName(), brandModel == null ? null : brandModel.id)
				.add(ParamType.PARAM_BRAND_NAME.getName(), brandModel == null ? null : brandModel.name)
				.add(ParamType.PARAM_TITLE.getName(), mCategoryName)
				.add(ParamType.PARAM_PAGER_POS.getName(), mPosInViewpager)
				.add(ParamType.PARAM_LIST_TYPE.getName(), getListType())
				.add(ParamType.PARAM_ACTION.getName(), loadMore ?"LoadMore": "click").
				add(JuUserTrack.updateNextAndGetClickParams(brandModel == null?null:brandModel.trackParams));
		JuUserTrack.click(view, builder, false);
		return builder;
	}

	/**
	 * Returns the list type of the adapter for user tracking.
	 * 
	 * @return
	 */
	protected String getListType() {
	    // Null when no adapter type was set.
	    return mAdapterType!=null ? mAdapterType.getUTListType() : null;
	}

    @Override
    public void onStart() {
        super.onStart();
        // For JUTOU lists only, the rows are refreshed when the collection list size differs from
        // the size recorded at the last onStop, which starts at 0.
        if (mItemListType == ItemListType.JUTOU) {
            mCurrentCollectionCount = JuCollectionHelper.mUserCollectList.size();
            if (mCurrentCollectionCount != mPreCollctionCount) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mItemListType == ItemListType.JUTOU) {
            // Records the size so the next onStart can detect collection changes made while the
            // fragment was stopped.
            mPreCollctionCount = JuCollectionHelper.mUserCollectList.size();
        }
    }
}
