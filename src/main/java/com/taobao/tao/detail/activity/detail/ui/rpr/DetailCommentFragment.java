/*
 * Displays an item's comments as twelve lists held in one view flipper: all, good, mid, bad, with
 * pictures, with follow-ups, and up to six keyword tags. The same index selects a list's flipper
 * child, its initList flag and its entry in the parallel manager, adapter, view and binder lists.
 * onCreateView finds the views and buttons, and onActivityCreated then builds one
 * CommentListManager, adapter and CommentListViewStateBinder per list and loads the full list. The
 * full list's page data fills the filter buttons and the title count, which reaches the host
 * through the handler given to setHandler. Tag and filter clicks go through handleIndexChange,
 * which flips to a list and starts its load only while onIndex has not yet marked that index.
 */
package com.taobao.tao.detail.activity.detail.ui.rpr;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.taobao.common.dataobject.PageDataObject;
import android.taobao.datalogic.ListDataLogic;
import android.taobao.listview.ListRichView;
import android.taobao.page.TBViewFlipper;
import android.taobao.util.SafeHandler;
import android.taobao.util.StringUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.ImageUrlHelper;
import com.taobao.ju.android.sdk.util.NumberUtil;
import com.taobao.ju.track.param.TrackParamBuilder;
import com.taobao.tao.detail.activity.detail.ui.base.IEventHandler;
import com.taobao.tao.detail.activity.detail.ui.gallery.BigGalleryParams;
import com.taobao.tao.detail.activity.detail.ui.gallery.GalleryPopupWindow;
import com.taobao.tao.detail.activity.detail.ui.rpr.comment.CommentListViewStateBinder;
import com.taobao.tao.detail.activity.detail.ui.rpr.comment.DetailCommentAdapter;
import com.taobao.tao.detail.business.CommentListManager;
import com.taobao.tao.detail.business.CommentPageResult;
import com.taobao.tao.detail.node.RateNode;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the comment lists of an item, filtered by rating, pictures, follow-ups and keyword tags.
 */
public class DetailCommentFragment extends Fragment implements View.OnClickListener,
		CommentListViewStateBinder.IndexListener, CommentListViewStateBinder.PageDataListener,
		DetailCommentAdapter.CommentImgListener {

	public static final String TAG = "DetailCommentFragment";

	/**
	 * Bundle keys; onCreate reads the item id, seller type, total comment count, shop id and list
	 * attribute from the fragment arguments.
	 */
	public static final String ITEM_ID = "item";
	public static final String JU_ID = "ju_id";

	public static final String SELLERTYPE = "sellertype";
	public static final String SHOPID = "shopid";
	public static final String TOTAL_COMMENT_NUM = "totalcomment";
	public static final String COMMENT_ATTRIBUTE = "commentAttribute";
	public static final String TRACK_PAGENAME = "Page_DetailComments";

	private String mItemId = "";
	/**
	 * Stays "C" when the argument is missing; onPageDataReceived adds the good, mid and bad filter
	 * buttons only when this equals "C".
	 */
	private String mSellerType = "C";
	/**
	 * Raw total-count string for the title and the "all" filter label; it starts from the argument
	 * and is replaced by feedAllCount only when that parses above zero.
	 */
	private String mCommentCount;
	private String mShopid = "";
	/**
	 * Keyword position parsed from the list attribute; keyword position i is shown in flipper
	 * child i + 6.
	 */
	private int mListAttributeIndex = -1;
	/**
	 * Attribute string from the arguments or resetData, read as a keyword position and applied
	 * after the lists are built.
	 */
	private String mListAttribute = null;
	/**
	 * Keyword position currently highlighted, or -1 for none; resetTopCommentTag compares against
	 * it so tapping the checked tag again returns to the full list.
	 */
	private int indexhaschecked = -1;
	private int filterchecked = -1;

	private TBViewFlipper mFlipper;

	private RelativeLayout mMainRela;
	private ListRichView mAllListView;
	private ListRichView mGoodListView;
	private ListRichView mMidListView;
	private ListRichView mBadListView;
	private ListRichView mWithpicListView;
	private ListRichView mWithReaskListView;
	private ListRichView mTag1ListView;
	private ListRichView mTag2ListView;
	private ListRichView mTag3ListView;
	private ListRichView mTag4ListView;
	private ListRichView mTag5ListView;
	private ListRichView mTag6ListView;
	
	private CommentListViewStateBinder mAllStater;

	private CommentListManager mAllBusiness;
	private ListDataLogic mAllDataLogic;
	/**
	 * Entry i of mBusinesses, mAdapters, mListRichViews and mStateBinders belong to one list, and
	 * i equals that list's INDEX_ constant only while every list view was found, because
	 * handleIndexChange indexes these lists directly.
	 */
	private List<DetailCommentAdapter> mAdapters;
	private List<CommentListManager> mBusinesses;
	private List<ListRichView> mListRichViews;
	private List<CommentListViewStateBinder> mStateBinders;

	private ArrayAdapter<String> adapter;
	/**
	 * Filter button labels in display order, rebuilt in onPageDataReceived; there are at most six,
	 * one per filter button.
	 */
	private List<String> mfilterListName = null;
	/**
	 * Maps each filter label to its list index; onClick looks up the clicked button's text here.
	 */
	private Map<String, Integer> filterMap = null;
	private ListView mfilterListView;

	/**
	 * Source of the keyword tags; while it is null, resetTopCommentTag draws no tags and switches
	 * no list.
	 */
	private RateNode rateNode = null;

	/**
	 * Receives title messages from refreshTitle; while null, those messages are not sent.
	 */
	private SafeHandler mSafeHandler;

	/**
	 * Each constant is a position in initList, in the parallel lists and in the flipper; keyword
	 * tag k uses 5 + k, so keyword position 0 maps to INDEX_TAG1 = 6.
	 */
	private static final int INDEX_ALL = 0;
	private static final int INDEX_GOOD = 1;
	private static final int INDEX_MID = 2;
	private static final int INDEX_BAD = 3;
	private static final int INDEX_WITHPIC = 4;
	private static final int INDEX_REASK = 5;
	private static final int INDEX_TAG1 = 6;
	private static final int INDEX_TAG2 = 7;
	private static final int INDEX_TAG3 = 8;
	private static final int INDEX_TAG4 = 9;
	private static final int INDEX_TAG5 = 10;
	private static final int INDEX_TAG6 = 11;

	/**
	 * Twelve loaded flags indexed by the INDEX_ constants; a false entry makes handleIndexChange
	 * start a load for that list.
	 */
	private List<Boolean> initList;

	/**
	 * These only seed initList in initView; later changes are made to initList, not to these
	 * fields.
	 */
	private boolean hasInit = false;
	private boolean hasGoodInit = false;
	private boolean hasMidInit = false;
	private boolean hasBadInit = false;
	private boolean hasWithPicInit = false;
	private boolean hasReaskInit = false;
	private boolean hasTag1Init = false;
	private boolean hasTag2Init = false;
	private boolean hasTag3Init = false;
	private boolean hasTag4Init = false;
	private boolean hasTag5Init = false;
	private boolean hasTag6Init = false;

	private boolean popListshow = false;

	View tagView1 = null;
	View tagView2 = null;
	View tagLayout = null;
	TextView top_comment_tx1 = null;
	TextView top_comment_tx2 = null;
	TextView top_comment_tx3 = null;
	TextView top_comment_tx4 = null;
	TextView top_comment_tx5 = null;
	TextView top_comment_tx6 = null;

	View filterView1 = null;
	View filterView2 = null;
	TextView top_filter_tx1 = null;
	TextView top_filter_tx2 = null;
	TextView top_filter_tx3 = null;
	TextView top_filter_tx4 = null;
	TextView top_filter_tx5 = null;
	TextView top_filter_tx6 = null;

	/**
	 * Six buttons each, in layout order: tag button i shows keyword i, and filter button i shows
	 * mfilterListName entry i.
	 */
	List<TextView> commentTagList = null;
	List<TextView> commentFilterList = null;

	int lucy = 0;

	public static final String DETAIL_RATEVO = "detail_commentvo";

	public DetailCommentFragment() {
		// class verification hook, never executed
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	/**
	 * Binds the keyword tag and filter buttons at the top.
	 */
	private void initTopCommentFilter(View view) {
		top_comment_tx1 = (TextView) view.findViewById(R.id.jhs_detail_top_comment_tx1);
		top_comment_tx2 = (TextView) view.findViewById(R.id.jhs_detail_top_comment_tx2);
		top_comment_tx3 = (TextView) view.findViewById(R.id.jhs_detail_top_comment_tx3);
		top_comment_tx4 = (TextView) view.findViewById(R.id.jhs_detail_top_comment_tx4);
		top_comment_tx5 = (TextView) view.findViewById(R.id.jhs_detail_top_comment_tx5);
		top_comment_tx6 = (TextView) view.findViewById(R.id.jhs_detail_top_comment_tx6);
		
		top_filter_tx1 = (TextView) view.findViewById(R.id.jhs_detail_top_filter_tx1);
		top_filter_tx2 = (TextView) view.findViewById(R.id.jhs_detail_top_filter_tx2);
		top_filter_tx3 = (TextView) view.findViewById(R.id.jhs_detail_top_filter_tx3);
		top_filter_tx4 = (TextView) view.findViewById(R.id.jhs_detail_top_filter_tx4);
		top_filter_tx5 = (TextView) view.findViewById(R.id.jhs_detail_top_filter_tx5);
		top_filter_tx6 = (TextView) view.findViewById(R.id.jhs_detail_top_filter_tx6);
		top_comment_tx1.setOnLongClickListener(new FragmentLongClickListener(DetailCommentFragment.this));
		// The tag rows and the outer tag layout are made visible once a keyword or filter label is
		// drawn into them.
		tagLayout = view.findViewById(R.id.jhs_detail_tag_layout);
		tagView1 = view.findViewById(R.id.jhs_detail_top_comment_layout1);
		tagView2 = view.findViewById(R.id.jhs_detail_top_comment_layout2);
		commentTagList = new ArrayList<TextView>();

		filterView1 = view.findViewById(R.id.jhs_detail_top_filter_layout1);
		filterView2 = view.findViewById(R.id.jhs_detail_top_filter_layout2);
		commentFilterList = new ArrayList<TextView>();

		commentTagList.add(top_comment_tx1);
		commentTagList.add(top_comment_tx2);
		commentTagList.add(top_comment_tx3);
		commentTagList.add(top_comment_tx4);
		commentTagList.add(top_comment_tx5);
		commentTagList.add(top_comment_tx6);

		top_comment_tx1.setOnClickListener(this);
		top_comment_tx2.setOnClickListener(this);
		top_comment_tx3.setOnClickListener(this);
		top_comment_tx4.setOnClickListener(this);
		top_comment_tx5.setOnClickListener(this);
		top_comment_tx6.setOnClickListener(this);

		commentFilterList.add(top_filter_tx1);
		commentFilterList.add(top_filter_tx2);
		commentFilterList.add(top_filter_tx3);
		commentFilterList.add(top_filter_tx4);
		commentFilterList.add(top_filter_tx5);
		commentFilterList.add(top_filter_tx6);

		top_filter_tx1.setOnClickListener(this);
		top_filter_tx2.setOnClickListener(this);
		top_filter_tx3.setOnClickListener(this);
		top_filter_tx4.setOnClickListener(this);
		top_filter_tx5.setOnClickListener(this);
		top_filter_tx6.setOnClickListener(this);

		// Draws the tag row with nothing pressed; it does nothing while rateNode is still null.
		resetTopCommentTag(-1, -1);
	}

	/**
	 * Highlights the keyword tag at index; choosing the checked tag again goes back to the full list.
	 */
	private void resetTopCommentTag(int index, int flipperIndex) {
		// Without keywords there is nothing to draw or switch to, so the tag row is left as it is.
		if (rateNode == null || rateNode.keywords == null){
			return;
		}

		// Tapping the checked tag again shows the full list and clears the choice; for example,
		// with tag 2 checked, calling with index 2 flips to child 0 and sets index to -1 so the
		// loop below presses no button.
		if (indexhaschecked != -1 && indexhaschecked == index) {
			handleIndexChange(0, null);
			// refresh title
			refreshTitle(mCommentCount);
			index = -1;
		}
		indexhaschecked = index;
		// Only the first six keywords get buttons. Each button is redrawn unpressed first, so only
		// the chosen one ends up pressed, and only that one calls handleIndexChange with its
		// keyword attribute, which starts a "TagFilter" load if the list has not loaded yet.
		for (int i = 0; i < rateNode.keywords.size() && i < 6; i++) {
			RateNode.RateKeyword keyword = rateNode.keywords.get(i);
			// The label is the word followed by its count, so the word "fast" with count 12 shows
			// "fast(12)".
			String content = keyword.word + "(" + keyword.count + ")";
			if (commentTagList != null && commentTagList.get(i) != null) {
				// Positive keywords get the darker grey text, rgb(95, 100, 110); other keywords
				// get the lighter rgb(153, 153, 153). A pressed tag gets white text in both cases.
				if (keyword.type == RateNode.RateKeyword.RateKeywordType.POSITIVE) {
					commentTagList.get(i).setBackgroundResource(R.drawable.jhs_tag_nonpress);
					commentTagList.get(i).setTextColor(Color.rgb(95, 100, 110));
					if (index == i) {
						commentTagList.get(i).setTextColor(Color.WHITE);
						commentTagList.get(i).setBackgroundResource(R.drawable.jhs_tag_press);
						handleIndexChange(flipperIndex, keyword.attribute);
						// refresh title
						refreshTitle(mCommentCount);
					}
				} else {
					commentTagList.get(i).setBackgroundResource(R.drawable.jhs_tag_nonpress);
					commentTagList.get(i).setTextColor(Color.rgb(153, 153, 153));
					if (index == i) {
						commentTagList.get(i).setTextColor(Color.WHITE);
						commentTagList.get(i).setBackgroundResource(R.drawable.jhs_tag_press);
						handleIndexChange(flipperIndex, keyword.attribute);
						// refresh title
						refreshTitle(mCommentCount);
					}
				}
				commentTagList.get(i).setText(content);
				commentTagList.get(i).setVisibility(View.VISIBLE);
				tagView1.setVisibility(View.VISIBLE);
				tagView2.setVisibility(View.VISIBLE);
				tagLayout.setVisibility(View.VISIBLE);
			}
		}
	}
	/**
	 * Switches to the given list and highlights the filter button with the given text.
	 */
	private void setTopFilterTag(int flipperIndex, CharSequence flipperText) {
		// -1 only redraws the filter row, as tag clicks and page data do; any other index also
		// flips to that list.
		if (flipperIndex != -1) {
			handleIndexChange(flipperIndex, null);
		}

		if (mfilterListName != null && mfilterListName.size() > 0) {
			// Every button is reset to unpressed, and the one whose current text equals
			// flipperText is pressed. The comparison uses the text from the previous draw, before
			// setText on this pass, which is the text the user clicked.
			for (int i = 0; i < mfilterListName.size() && i < 6; i++) {
				if (commentFilterList != null && commentFilterList.get(i) != null && mfilterListName.get(i) != null) {
					TextView view = commentFilterList.get(i);
					view.setBackgroundResource(R.drawable.jhs_tag_nonpress);
					view.setTextColor(Color.rgb(95, 100, 110));
					if (flipperText != null) {
						if (flipperText.equals(view.getText())) {
							view.setTextColor(Color.WHITE);
							view.setBackgroundResource(R.drawable.jhs_tag_press);
						}
					}
					view.setText(mfilterListName.get(i));
					view.setVisibility(View.VISIBLE);
				}
				filterView1.setVisibility(View.VISIBLE);
				filterView2.setVisibility(View.VISIBLE);
				tagLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Bundle args = getArguments();
		// Without arguments, the field defaults stay: empty item id and shop id, seller type "C",
		// and null count and attribute.
		if (args != null) {
		mItemId = (String) args.getString(ITEM_ID);
			String output = "mItemId is " + mItemId;
		// The seller type is only replaced when the argument is present, so the "C" default
		// survives a missing key.
		mSellerType = args.getString(SELLERTYPE) != null ? args.getString(SELLERTYPE) : mSellerType;
			output = "mSellerType is " + mSellerType;
		mCommentCount = args.getString(TOTAL_COMMENT_NUM);
		mShopid = (String) args.getString("shopid");
		mListAttribute = args.getString(COMMENT_ATTRIBUTE);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated without attaching; initAllView finds every list view here, before
		// onActivityCreated builds the managers, and each init method skips a list whose view was
		// not found.
		View oview = inflater.inflate(R.layout.jhs_detail_comment_fragment, container, false);
		initAllView(oview);
		return oview;
	}

	private void initAllView(View oview) {
		mMainRela = (RelativeLayout) oview.findViewById(R.id.jhs_detail_comment_main_relativelayout);
		mFlipper = (TBViewFlipper) oview.findViewById(R.id.jhs_comment_flipper);
		mAllListView = (ListRichView) oview.findViewById(R.id.jhs_comment_all_List);
		mAllListView.enablePageIndexTip(false);
		mGoodListView = (ListRichView) oview.findViewById(R.id.jhs_comment_good_List);
		mGoodListView.enablePageIndexTip(false);
		mMidListView = (ListRichView) oview.findViewById(R.id.jhs_comment_mid_List);
		mMidListView.enablePageIndexTip(false);
		mBadListView = (ListRichView) oview.findViewById(R.id.jhs_comment_bad_List);
		mBadListView.enablePageIndexTip(false);
		mWithpicListView = (ListRichView) oview.findViewById(R.id.jhs_comment_withpic_List);
		mWithpicListView.enablePageIndexTip(false);
		mWithReaskListView = (ListRichView) oview.findViewById(R.id.jhs_comment_withreask_List);
		mWithReaskListView.enablePageIndexTip(false);

		mTag1ListView = (ListRichView) oview.findViewById(R.id.jhs_comment_tag1_List);
		mTag1ListView.enablePageIndexTip(false);
		mTag2ListView = (ListRichView) oview.findViewById(R.id.jhs_comment_tag2_List);
		mTag2ListView.enablePageIndexTip(false);
		mTag3ListView = (ListRichView) oview.findViewById(R.id.jhs_comment_tag3_List);
		mTag3ListView.enablePageIndexTip(false);
		mTag4ListView = (ListRichView) oview.findViewById(R.id.jhs_comment_tag4_List);
		mTag4ListView.enablePageIndexTip(false);
		mTag5ListView = (ListRichView) oview.findViewById(R.id.jhs_comment_tag5_List);
		mTag5ListView.enablePageIndexTip(false);
		mTag6ListView = (ListRichView) oview.findViewById(R.id.jhs_comment_tag6_List);
		mTag6ListView.enablePageIndexTip(false);

		initTopCommentFilter(oview);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// initView must run first: it creates initList and the full-list binder and manager that
		// initData reads.
		super.onActivityCreated(savedInstanceState);
		initView();
		initData();
	}

	public void initData() {
		// initList was just rebuilt with every entry false, so this request runs on each
		// onActivityCreated.
		if (!initList.get(INDEX_ALL)) {
			requestDefaultData();
		}
		// The attribute is applied after the full-list request, so the flipper ends on the tag
		// list at position mListAttributeIndex + 6.
		if (this.mListAttribute != null) {
			this.setAttributeTagIndex(mListAttribute);
		}
	}
	/**
	 * Applies a new list attribute and refreshes the top tags.
	 */
	public void resetData(String attributes) {
		// Parsing the same position that is already checked toggles back to the full list in
		// resetTopCommentTag. The filter row is then redrawn unpressed so only the tag row shows a
		// choice.
		this.mListAttribute = attributes;
		this.setAttributeTagIndex(mListAttribute);
		this.setTopFilterTag(-1, null);
	}
	/**
	 * Loads the full comment list.
	 */
	private void requestDefaultData() {
		// The listener is registered before start so the first page reaches onPageDataReceived,
		// which builds the filter buttons and detaches the listener again.
		mAllStater.setPageDataListener(this);
		// TYPE_LIST entry 0 is the request type for the full list, the same index scheme
		// handleIndexChange uses for the other non-tag lists.
		mAllBusiness.start(CommentListManager.TYPE_LIST.get(0), null);
		mAllListView.enableAutoLoad(true);
	}

	private void initView() {
		// add(index, value) in INDEX order keeps initList.get(i) aligned with each constant;
		// onIndex later flips entries with set.
		initList = new ArrayList<Boolean>(12);
		initList.add(INDEX_ALL, hasInit);
		initList.add(INDEX_GOOD, hasGoodInit);
		initList.add(INDEX_MID, hasMidInit);
		initList.add(INDEX_BAD, hasBadInit);
		initList.add(INDEX_WITHPIC, hasWithPicInit);
		initList.add(INDEX_REASK, hasReaskInit);
		initList.add(INDEX_TAG1, hasTag1Init);
		initList.add(INDEX_TAG2, hasTag2Init);
		initList.add(INDEX_TAG3, hasTag3Init);
		initList.add(INDEX_TAG4, hasTag4Init);
		initList.add(INDEX_TAG5, hasTag5Init);
		initList.add(INDEX_TAG6, hasTag6Init);
		initListView(this.getActivity(), mItemId);
	}

	private void initListView(Activity context, String itemId) {
		mBusinesses = new ArrayList<CommentListManager>();
		mAdapters = new ArrayList<DetailCommentAdapter>();
		mListRichViews = new ArrayList<ListRichView>();
		mStateBinders = new ArrayList<CommentListViewStateBinder>();
		// This call order fixes each list's position in the parallel lists and must follow the
		// INDEX_ constants: all, good, mid, bad, pictures, follow-ups, then tags 1 to 6.
		initAllListData(context, itemId);
		initGoodListData(context, itemId);
		initMidListData(context, itemId);
		initBadListData(context, itemId);
		initwithpicListData(context, itemId);
		initReaskListData(context, itemId);

		initTag1ListData(context, itemId);
		initTag2ListData(context, itemId);
		initTag3ListData(context, itemId);
		initTag4ListData(context, itemId);
		initTag5ListData(context, itemId);
		initTag6ListData(context, itemId);
	}

	private void initTag1ListData(Activity context, String itemId) {
		if (mTag1ListView != null) {
			// Each list gets its own manager, adapter and binder. The adapter routes picture taps
			// to onImgClick, and the binder is given INDEX_TAG1 with this fragment as
			// IndexListener so that onIndex can flag the list.
			CommentListManager business = new CommentListManager(JuApp.getApp(), itemId);
			DetailCommentAdapter adapter = new DetailCommentAdapter(JuApp.getApp(),
					R.layout.jhs_detail_comment_item_new);
			adapter.setImgListener(this);
			ListDataLogic dataLogic = business.getDataLogic();
			dataLogic.setAdapter(adapter);
			CommentListViewStateBinder stater = new CommentListViewStateBinder(JuApp.getApp(), mTag1ListView,
					dataLogic, INDEX_TAG1, mItemId);
			stater.setIndexListener(this);
			// add to manager list
			this.mBusinesses.add(business);
			this.mAdapters.add(adapter);
			this.mListRichViews.add(mTag1ListView);
			this.mStateBinders.add(stater);
		}
	}

	private void initTag2ListData(Activity context, String itemId) {
		if (mTag2ListView != null) {
			CommentListManager business = new CommentListManager(JuApp.getApp(), itemId);
			DetailCommentAdapter adapter = new DetailCommentAdapter(JuApp.getApp(),
					R.layout.jhs_detail_comment_item_new);
			adapter.setImgListener(this);
			ListDataLogic dataLogic = business.getDataLogic();
			dataLogic.setAdapter(adapter);
			CommentListViewStateBinder stater = new CommentListViewStateBinder(JuApp.getApp(), mTag2ListView,
					dataLogic, INDEX_TAG2, mItemId);
			stater.setIndexListener(this);
			// add to manager list
			this.mBusinesses.add(business);
			this.mAdapters.add(adapter);
			this.mListRichViews.add(mTag2ListView);
			this.mStateBinders.add(stater);
		}
	}

	private void initTag3ListData(Activity context, String itemId) {
		if (mTag3ListView != null) {
			CommentListManager business = new CommentListManager(JuApp.getApp(), itemId);
			DetailCommentAdapter adapter = new DetailCommentAdapter(JuApp.getApp(),
					R.layout.jhs_detail_comment_item_new);
			adapter.setImgListener(this);
			ListDataLogic dataLogic = business.getDataLogic();
			dataLogic.setAdapter(adapter);
			CommentListViewStateBinder stater = new CommentListViewStateBinder(JuApp.getApp(), mTag3ListView,
					dataLogic, INDEX_TAG3, mItemId);
			stater.setIndexListener(this);
			// add to manager list
			this.mBusinesses.add(business);
			this.mAdapters.add(adapter);
			this.mListRichViews.add(mTag3ListView);
			this.mStateBinders.add(stater);
		}
	}

	private void initTag4ListData(Activity context, String itemId) {
		if (mTag4ListView != null) {
			CommentListManager business = new CommentListManager(JuApp.getApp(), itemId);
			DetailCommentAdapter adapter = new DetailCommentAdapter(JuApp.getApp(),
					R.layout.jhs_detail_comment_item_new);
			adapter.setImgListener(this);
			ListDataLogic dataLogic = business.getDataLogic();
			dataLogic.setAdapter(adapter);
			CommentListViewStateBinder stater = new CommentListViewStateBinder(JuApp.getApp(), mTag4ListView,
					dataLogic, INDEX_TAG4, mItemId);
			stater.setIndexListener(this);
			// add to manager list
			this.mBusinesses.add(business);
			this.mAdapters.add(adapter);
			this.mListRichViews.add(mTag4ListView);
			this.mStateBinders.add(stater);
		}
	}

	private void initTag5ListData(Activity context, String itemId) {
		if (mTag5ListView != null) {
			CommentListManager business = new CommentListManager(JuApp.getApp(), itemId);
			DetailCommentAdapter adapter = new DetailCommentAdapter(JuApp.getApp(),
					R.layout.jhs_detail_comment_item_new);
			adapter.setImgListener(this);
			ListDataLogic dataLogic = business.getDataLogic();
			dataLogic.setAdapter(adapter);
			CommentListViewStateBinder stater = new CommentListViewStateBinder(JuApp.getApp(), mTag5ListView,
					dataLogic, INDEX_TAG5, mItemId);
			stater.setIndexListener(this);
			// add to manager list
			this.mBusinesses.add(business);
			this.mAdapters.add(adapter);
			this.mListRichViews.add(mTag5ListView);
			this.mStateBinders.add(stater);
		}
	}

	private void initTag6ListData(Activity context, String itemId) {
		if (mTag6ListView != null) {
			CommentListManager business = new CommentListManager(JuApp.getApp(), itemId);
			DetailCommentAdapter adapter = new DetailCommentAdapter(JuApp.getApp(),
					R.layout.jhs_detail_comment_item_new);
			adapter.setImgListener(this);
			ListDataLogic dataLogic = business.getDataLogic();
			dataLogic.setAdapter(adapter);
			CommentListViewStateBinder stater = new CommentListViewStateBinder(JuApp.getApp(), mTag6ListView,
					dataLogic, INDEX_TAG6, mItemId);
			stater.setIndexListener(this);
			// add to manager list
			this.mBusinesses.add(business);
			this.mAdapters.add(adapter);
			this.mListRichViews.add(mTag6ListView);
			this.mStateBinders.add(stater);
		}
	}

	public void setAttributeTagIndex(String attributes) {
		// A negative parse result is ignored; an attribute that parses to 2 calls
		// resetTopCommentTag(2, 8), pressing the third keyword and showing INDEX_TAG3.
		mListAttributeIndex = StringUtils.parserInt(attributes);
		if (mListAttributeIndex >= 0) {
			this.resetTopCommentTag(mListAttributeIndex, mListAttributeIndex + 6);
		}

	}

	private void initAllListData(Activity context, String itemId) {
		if (mAllListView != null) {
			// Unlike the other lists, the full list's manager, data logic and binder are also kept
			// in fields, because requestDefaultData and onPageDataReceived use them directly.
			mAllBusiness = new CommentListManager(JuApp.getApp(), itemId);
			DetailCommentAdapter adapter = new DetailCommentAdapter(JuApp.getApp(),
					R.layout.jhs_detail_comment_item_new);
			adapter.setImgListener(this);
			mAllDataLogic = mAllBusiness.getDataLogic();
			mAllDataLogic.setAdapter(adapter);
			mAllStater = new CommentListViewStateBinder(JuApp.getApp(), mAllListView, mAllDataLogic, INDEX_ALL, mItemId);
			mAllStater.setIndexListener(this);
			// add to manager list
			this.mBusinesses.add(mAllBusiness);
			this.mAdapters.add(adapter);
			this.mListRichViews.add(mAllListView);
			this.mStateBinders.add(mAllStater);
		}
	}

	private void initGoodListData(Activity context, String itemId) {
		if (mGoodListView != null) {
			CommentListManager business = new CommentListManager(JuApp.getApp(), itemId);
			DetailCommentAdapter adapter = new DetailCommentAdapter(JuApp.getApp(),
					R.layout.jhs_detail_comment_item_new);
			adapter.setImgListener(this);
			ListDataLogic dataLogic = business.getDataLogic();
			dataLogic.setAdapter(adapter);
			CommentListViewStateBinder stater = new CommentListViewStateBinder(JuApp.getApp(), mGoodListView,
					dataLogic, INDEX_GOOD, mItemId);
			stater.setIndexListener(this);
			// add to manager list
			this.mBusinesses.add(business);
			this.mAdapters.add(adapter);
			this.mListRichViews.add(mGoodListView);
			this.mStateBinders.add(stater);
		}
	}

	private void initMidListData(Activity context, String itemId) {
		if (mMidListView != null) {
			CommentListManager business = new CommentListManager(JuApp.getApp(), itemId);
			DetailCommentAdapter adapter = new DetailCommentAdapter(JuApp.getApp(),
					R.layout.jhs_detail_comment_item_new);
			adapter.setImgListener(this);
			ListDataLogic dataLogic = business.getDataLogic();
			dataLogic.setAdapter(adapter);
			CommentListViewStateBinder stater = new CommentListViewStateBinder(JuApp.getApp(), mMidListView, dataLogic,
					INDEX_MID, mItemId);
			stater.setIndexListener(this);
			// add to manager list
			this.mBusinesses.add(business);
			this.mAdapters.add(adapter);
			this.mListRichViews.add(mMidListView);
			this.mStateBinders.add(stater);
		}
	}

	private void initBadListData(Activity context, String itemId) {
		if (mBadListView != null) {
			CommentListManager business = new CommentListManager(JuApp.getApp(), itemId);
			DetailCommentAdapter adapter = new DetailCommentAdapter(JuApp.getApp(),
					R.layout.jhs_detail_comment_item_new);
			adapter.setImgListener(this);
			ListDataLogic dataLogic = business.getDataLogic();
			dataLogic.setAdapter(adapter);
			CommentListViewStateBinder stater = new CommentListViewStateBinder(JuApp.getApp(), mBadListView, dataLogic,
					INDEX_BAD, mItemId);
			stater.setIndexListener(this);
			// add to manager list
			this.mBusinesses.add(business);
			this.mAdapters.add(adapter);
			this.mListRichViews.add(mBadListView);
			this.mStateBinders.add(stater);
		}
	}

	private void initwithpicListData(Activity context, String itemId) {
		if (mWithpicListView != null) {
			CommentListManager business = new CommentListManager(JuApp.getApp(), itemId);
			DetailCommentAdapter adapter = new DetailCommentAdapter(JuApp.getApp(),
					R.layout.jhs_detail_comment_item_new);
			adapter.setImgListener(this);
			ListDataLogic dataLogic = business.getDataLogic();
			dataLogic.setAdapter(adapter);
			CommentListViewStateBinder stater = new CommentListViewStateBinder(JuApp.getApp(), mWithpicListView,
					dataLogic, INDEX_WITHPIC, mItemId);
			stater.setIndexListener(this);
			// add to manager list
			this.mBusinesses.add(business);
			this.mAdapters.add(adapter);
			this.mListRichViews.add(mWithpicListView);
			this.mStateBinders.add(stater);
		}
	}

	private void initReaskListData(Activity context, String itemId) {
		if (mWithReaskListView != null) {
			CommentListManager business = new CommentListManager(JuApp.getApp(), itemId);
			DetailCommentAdapter adapter = new DetailCommentAdapter(JuApp.getApp(),
					R.layout.jhs_detail_comment_item_new);
			adapter.setImgListener(this);
			ListDataLogic dataLogic = business.getDataLogic();
			dataLogic.setAdapter(adapter);
			CommentListViewStateBinder stater = new CommentListViewStateBinder(JuApp.getApp(), mWithReaskListView,
					dataLogic, INDEX_REASK, mItemId);
			stater.setIndexListener(this);
			// add to manager list
			this.mBusinesses.add(business);
			this.mAdapters.add(adapter);
			this.mListRichViews.add(mWithReaskListView);
			this.mStateBinders.add(stater);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every manager is resumed, including lists that have never been shown.
		if (mBusinesses != null) {
			for (int i = 0; i < mBusinesses.size(); i++) {
				if (mBusinesses.get(i) != null) {
					mBusinesses.get(i).onResume();
				}
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Every manager is stopped on onStop; onPause adds nothing beyond the superclass.
		if (mBusinesses != null) {
			for (int i = 0; i < mBusinesses.size(); i++) {
				if (mBusinesses.get(i) != null) {
					mBusinesses.get(i).onStop();
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// onDestroy drops the references held between the fragment, adapters, list views and
		// binders, and destroys each manager and binder before clearing its list.
		if (mfilterListView != null) {
			mfilterListView.setAdapter(null);
			mfilterListView.setOnItemClickListener(null);
			mfilterListView = null;
		}
		if (mBusinesses != null) {
			for (int i = 0; i < mBusinesses.size(); i++) {
				if (mBusinesses.get(i) != null) {
					mBusinesses.get(i).onDestroy();
				}
			}
			mBusinesses.clear();
			mBusinesses = null;
		}
		if (mAllBusiness != null) {
			mAllBusiness = null;
		}
		if (mAdapters != null) {
			for (int i = 0; i < mAdapters.size(); i++) {
				// Each adapter holds this fragment as its image listener, so the reference is
				// cleared before the list is dropped.
				mAdapters.get(i).setImgListener(null);
			}
			mAdapters.clear();
			mAdapters = null;
		}
		if (mListRichViews != null) {
			for (int i = 0; i < mListRichViews.size(); i++) {
				ListRichView richView = mListRichViews.get(i);
				// Child tags are cleared and the adapter detached for each list view that is still
				// inflated.
				final int count = richView.getChildCount();
				for (int j = 0; j < count; j++) {
					final View view = richView.getChildAt(j);
					view.setTag(null);
				}
				richView.setAdapter(null);
			}
			mListRichViews.clear();
			mListRichViews = null;
		}
		if (mAllListView != null) {
			mAllListView = null;
		}
		if (mGoodListView != null) {
			mGoodListView = null;
		}
		if (mMidListView != null) {
			mMidListView = null;
		}
		if (mBadListView != null) {
			mBadListView = null;
		}
		if (mWithpicListView != null) {
			mWithpicListView = null;
		}
		if (mWithReaskListView != null) {
			mWithReaskListView = null;
		}
		if (mTag1ListView != null) {
			mTag1ListView = null;
		}
		if (mTag2ListView != null) {
			mTag2ListView = null;
		}
		if (mTag3ListView != null) {
			mTag3ListView = null;
		}
		if (mTag4ListView != null) {
			mTag4ListView = null;
		}
		if (mTag5ListView != null) {
			mTag5ListView = null;
		}
		if (mTag6ListView != null) {
			mTag6ListView = null;
		}
		if (mStateBinders != null) {
			for (int i = 0; i < mStateBinders.size(); i++) {
				if (mStateBinders.get(i) != null) {
					mStateBinders.get(i).destroy();
				}
			}
			mStateBinders.clear();
			mStateBinders = null;
		}
		if (mAllStater != null) {
			mAllStater = null;
		}
		if (mAllDataLogic != null) {
			mAllDataLogic = null;
		}

		if (mFlipper != null) {
			// Removing the flipper's and main layout's children detaches the list views from the
			// hierarchy.
			mFlipper.removeAllViews();
			mFlipper = null;
		}
		if (mMainRela != null) {
			mMainRela.removeAllViews();
			mMainRela = null;
		}
		if (mSafeHandler != null) {
			mSafeHandler = null;
		}

		// A non-null first tag button means initTopCommentFilter ran and found all twelve buttons,
		// so each of their listeners is cleared.
		if (top_comment_tx1 != null) {
			top_comment_tx1.setOnLongClickListener(null);
			top_comment_tx1.setOnClickListener(null);
			top_comment_tx2.setOnClickListener(null);
			top_comment_tx3.setOnClickListener(null);
			top_comment_tx4.setOnClickListener(null);
			top_comment_tx5.setOnClickListener(null);
			top_comment_tx6.setOnClickListener(null);

			top_filter_tx1.setOnClickListener(null);
			top_filter_tx2.setOnClickListener(null);
			top_filter_tx3.setOnClickListener(null);
			top_filter_tx4.setOnClickListener(null);
			top_filter_tx5.setOnClickListener(null);
			top_filter_tx6.setOnClickListener(null);
		}
	}

	private void showListByIndex(int index) {
		// After onDestroy, mFlipper is null and switching lists does nothing.
		if (mFlipper != null) {
			mFlipper.setDisplayedChild(index);
		}
	}

	private void handleIndexChange(int index, String attribute) {
		this.showListByIndex(index);
		// A list is only loaded on its first visit: tag lists pass their attribute and load as
		// "TagFilter", and the other lists use TYPE_LIST at their own index. Auto-load is enabled
		// after start so further pages load while scrolling, and later visits only flip.
		if (initList != null && initList.get(index) != null && !initList.get(index) && index >= 0) {
			if (attribute != null) {
				this.mBusinesses.get(index).start("TagFilter", attribute);
			} else {
				this.mBusinesses.get(index).start(CommentListManager.TYPE_LIST.get(index), attribute);
			}
			mListRichViews.get(index).enableAutoLoad(true);
		}
	}

	public void setHandler(SafeHandler safehandler) {
		mSafeHandler = safehandler;
	}

	/**
	 * The handler message code used by refreshTitle; arg1 is 2 and obj carries the title text.
	 */
	public static final int MSG_REFRESH_TITLE = 0X101;

	private String checkCommentTitle(String title) {

		String allmsg = null;
		int wan = 0;
		int yi = 0;
		int left = 0;
		int right = 0;
		try {
			// Counts below 10000 are returned as given. Larger counts are cut to one decimal with
			// a unit suffix: 12345 gives wan 1 and left 2345 / 1000 = 2, so "1.2"; 23456789 gives
			// 2345 with no decimal; and 234567890 gives yi 2 and right 34567890 / 10000000 = 3, so
			// "2.3" with the larger suffix.
			int passage = NumberUtil.parseInt(title);
			if (passage > 0) {
				if (passage >= 10 * 1000) {
					if (passage < 10 * 1000 * 1000) {
						wan = passage / (10 * 1000);
						left = passage % (10 * 1000);
						left = (left / 1000);
						allmsg = wan + "." + left + "\u4e07";
					} else if (passage < 10 * 1000 * 10 * 1000) {
						wan = passage / (10 * 1000);
						allmsg = wan + "\u4e07";
					} else {
						yi = passage / (10 * 1000 * 10 * 1000);
						left = passage % (10 * 1000 * 10 * 1000);
						right = (left / (10 * 1000 * 1000));
						allmsg = yi + "." + right + "\u4ebf";
					}
				} else {
					allmsg = title;
				}
			} else {
				// Zero and negative counts both show "0".
				allmsg = "0";
			}
		} catch (NumberFormatException e) {
			// A count that fails to parse is shown as a fixed fallback string instead of a number.
			e.printStackTrace();
			allmsg = "21\u4ebf+";
		}
		return allmsg;
	}

	private void refreshTitle(String nums) {
		// A pooled Message is used; it is only sent when a handler was set through setHandler.
		Message msg = Message.obtain();
		msg.arg1 = 2;
		msg.what = MSG_REFRESH_TITLE;
		msg.obj = "\u5168\u90e8";
		if (nums != null) {
			// Without a count, the title is the bare label; otherwise it is the label plus the
			// formatted count, so "12345" adds "(1.2" and the unit suffix ")".
			msg.obj = "\u5168\u90e8" + "(" + getNum(String.valueOf(checkCommentTitle(nums))) + ")";
		}

		if (mSafeHandler != null) {
			mSafeHandler.sendMessage(msg);
		}
	}

	@Override
	public void onPageDataReceived(PageDataObject pageData) {
		// The full-list binder is the only one given this listener, so the page data comes from
		// the full list's manager as a CommentPageResult.
		CommentPageResult result = (CommentPageResult) pageData;
		// Labels and the label-to-index map are rebuilt from scratch on every call, so stale
		// buttons from an earlier page do not remain.
		mfilterListName = new ArrayList<String>();
		filterMap = new HashMap<String, Integer>();
		int all_count = StringUtils.parserInt(getNum(result.feedAllCount));
		// A missing or zero total keeps the argument count, so the title never drops to zero while
		// the argument gave a number.
		if (all_count > 0) {
			mCommentCount = result.feedAllCount;
		}
		// all comments
		String allmsg = "\u5168\u90e8" + "(" + checkCommentTitle(getNum(mCommentCount)) + ")";
		mfilterListName.add(allmsg);
		filterMap.put(allmsg, INDEX_ALL);
		refreshTitle(mCommentCount);

		// withpics
		int with_pics = StringUtils.parserInt(getNum(result.feedPicCount));
		// The picture and follow-up filters are only offered when their count is positive.
		if (with_pics > 0) {
			String withpicmsg = "\u6709\u56fe" + "(" + checkCommentTitle(getNum(result.feedPicCount)) + ")";
			mfilterListName.add(withpicmsg);
			filterMap.put(withpicmsg, INDEX_WITHPIC);
		}

		// withreask
		int with_reask = StringUtils.parserInt(getNum(result.feedAppendCount));
		if (with_reask > 0) {
			String withreaskmsg = "\u8ffd\u52a0" + "(" + checkCommentTitle(getNum(result.feedAppendCount)) + ")";
			mfilterListName.add(withreaskmsg);
			filterMap.put(withreaskmsg, INDEX_REASK);
		}

		// good
		int good_count = StringUtils.parserInt(getNum(result.feedGoodCount));
		// The good, mid and bad filters are offered even at a zero count, but only for seller type
		// "C".
		if (good_count >= 0 && mSellerType.equals("C")) {
			String goodmsg = "\u597d\u8bc4" + "(" + checkCommentTitle(getNum(result.feedGoodCount)) + ")";
			mfilterListName.add(goodmsg);
			filterMap.put(goodmsg, INDEX_GOOD);
		}

		// mid
		int mid_count = StringUtils.parserInt(getNum(result.feedNormalCount));
		if (mid_count >= 0 && mSellerType.equals("C")) {
			String midmsg = "\u4e2d\u8bc4" + "(" + checkCommentTitle(getNum(result.feedNormalCount)) + ")";
			mfilterListName.add(midmsg);
			filterMap.put(midmsg, INDEX_MID);
		}

		// bad
		int bad_count = StringUtils.parserInt(getNum(result.feedBadCount));
		if (bad_count >= 0 && mSellerType.equals("C")) {
			String badmsg = "\u5dee\u8bc4" + "(" + checkCommentTitle(getNum(result.feedBadCount)) + ")";
			mfilterListName.add(badmsg);
			filterMap.put(badmsg, INDEX_BAD);
		}

		// Redraws the filter row with the new labels and nothing pressed.
		this.setTopFilterTag(-1, null);
		// The listener is detached after the first delivery, so the filter row is built once for
		// each requestDefaultData call.
		mAllStater.removePageDataListener();
	}

	@Override
	public void onIndex(int index) {
		// Marks the list at this index as loaded so handleIndexChange only flips to it from now
		// on; the index must be within 0 to 11.
		initList.set(index, true);
		String output = "set index: " + index + " to true";
	}

	private String getNum(String num) {
		// Null or empty counts become "0", so parsing and labels always see a number.
		return TextUtils.isEmpty(num) ? "0" : num;
	}

	GalleryPopupWindow mBigPopupWindow;
	IEventHandler mEventHandler;
	boolean mPopWinInited = false;

	@Override
	public void onImgClick(int position, ArrayList<String> imgUrl, View view) {
		// The event handler is created on the first picture tap and reused after that.
		if (mEventHandler == null) {
			mEventHandler = new PopWindowEventHandler(this);
		}
		// A null or empty URL list opens nothing.
		if (mEventHandler != null && imgUrl != null && imgUrl.size() != 0) {
			BigGalleryParams params = new BigGalleryParams();
			params.index = position;
			params.view = view;
			ArrayList<String> tempImgUrl = new ArrayList<String>();
			for (String single : imgUrl) {
				// Each picture is stored twice in the same order: a 430x430 variant for the big
				// gallery and the original URL in sourceImages, so params.index selects the same
				// picture in both lists.
				String t = ImageUrlHelper.picUrlProcess(single, "430x430", null);
				tempImgUrl.add(t);
				params.sourceImages.add(single);
			}
			params.setBigImages(tempImgUrl);
			mEventHandler.notify(10, params);
		}
	}

	final GalleryPopupWindow createGalleryDialog() {
		// Needs the fragment to be attached to an activity; the popup layout is inflated with the
		// application context and sized to fill the screen.
		LayoutInflater mLayoutInflater = LayoutInflater.from(this.getActivity().getApplicationContext());
		RelativeLayout popLayout = (RelativeLayout) mLayoutInflater.inflate(R.layout.jhs_detail_main_gallarybig, null);
		return new GalleryPopupWindow(popLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
				this.getActivity());
	}

	public void setRatetvo(RateNode rateNode) {
		// The tags are only drawn on the next resetTopCommentTag call, such as from onCreateView,
		// setAttributeTagIndex or resetData, so this has to be called before one of those.
		this.rateNode = rateNode;
	}

	@Override
	public void onClick(View v) {
		try {
			// Tag button i shows flipper child 6 + i. The filter row is then redrawn unpressed so
			// only one row shows a choice, and the click is tracked with the flipper index and the
			// item id.
			int flipperIndex = 0;
			int index = 0;
			int id = v.getId();
			if (id == R.id.jhs_detail_top_comment_tx1) {
				lucy++;
				index = 0;
				flipperIndex = INDEX_TAG1;
				resetTopCommentTag(index, flipperIndex);
				this.setTopFilterTag(-1, null);
				TrackFacade.click(v, TrackParamBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_CommentTag).add(
						ParamType.PARAM_TYPE.getName(), flipperIndex)
						.add(ParamType.PARAM_ITEM_ID.getName(), mItemId));
			} else if (id == R.id.jhs_detail_top_comment_tx2) {
				index = 1;
				flipperIndex = INDEX_TAG2;
				resetTopCommentTag(index, flipperIndex);
				this.setTopFilterTag(-1, null);
				TrackFacade.click(v, TrackParamBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_CommentTag).add(
						ParamType.PARAM_TYPE.getName(), flipperIndex)
						.add(ParamType.PARAM_ITEM_ID.getName(), mItemId));
			} else if (id == R.id.jhs_detail_top_comment_tx3) {
				index = 2;
				flipperIndex = INDEX_TAG3;
				resetTopCommentTag(index, flipperIndex);
				this.setTopFilterTag(-1, null);
				TrackFacade.click(v, TrackParamBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_CommentTag).add(
						ParamType.PARAM_TYPE.getName(), flipperIndex)
						.add(ParamType.PARAM_ITEM_ID.getName(), mItemId));
			} else if (id == R.id.jhs_detail_top_comment_tx4) {
				index = 3;
				flipperIndex = INDEX_TAG4;
				resetTopCommentTag(index, flipperIndex);
				this.setTopFilterTag(-1, null);
				TrackFacade.click(v, TrackParamBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_CommentTag).add(
						ParamType.PARAM_TYPE.getName(), flipperIndex)
						.add(ParamType.PARAM_ITEM_ID.getName(), mItemId));
			} else if (id == R.id.jhs_detail_top_comment_tx5) {
				index = 4;
				flipperIndex = INDEX_TAG5;
				resetTopCommentTag(index, flipperIndex);
				this.setTopFilterTag(-1, null);
				TrackFacade.click(v, TrackParamBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_CommentTag).add(
						ParamType.PARAM_TYPE.getName(), flipperIndex)
						.add(ParamType.PARAM_ITEM_ID.getName(), mItemId));
			} else if (id == R.id.jhs_detail_top_comment_tx6) {
				index = 5;
				flipperIndex = INDEX_TAG6;
				resetTopCommentTag(index, flipperIndex);
				this.setTopFilterTag(-1, null);
				TrackFacade.click(v, TrackParamBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_CommentTag).add(
						ParamType.PARAM_TYPE.getName(), flipperIndex)
						.add(ParamType.PARAM_ITEM_ID.getName(), mItemId));
			} else if (id == R.id.jhs_detail_top_filter_tx1 || id == R.id.jhs_detail_top_filter_tx2
					|| id == R.id.jhs_detail_top_filter_tx3 || id == R.id.jhs_detail_top_filter_tx4
					|| id == R.id.jhs_detail_top_filter_tx5 || id == R.id.jhs_detail_top_filter_tx6) {
				// A filter click clears the tag choice, sets indexhaschecked to -1, then finds the
				// list index by the clicked label and presses the matching filter button.
				resetTopCommentTag(-1, -1);
				Integer fingerchecked = filterMap.get(((TextView) v).getText());
				this.setTopFilterTag(fingerchecked, ((TextView) v).getText());
				TrackFacade.click(
						v,
						TrackParamBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_CommentTag).add(
								ParamType.PARAM_TYPE.getName(), fingerchecked)
								.add(ParamType.PARAM_ITEM_ID.getName(), mItemId));
			}
		} catch (Exception e) {
			// Any exception while handling a click is printed and swallowed, so the current list
			// stays on screen.
			e.printStackTrace();
		}
	}
}
