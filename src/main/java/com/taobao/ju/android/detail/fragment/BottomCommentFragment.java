/*
 * Shows an item's reviews under a row of filter tags, with one list per tag in a ViewFlipper. When
 * the activity is created, only the "all" list is built and started. The statistics it reports to
 * onPageDataReceived decide which further tags appear: good, medium and bad, with picture,
 * appended, and keywords. Each tag gets a TagBundle holding its own list view, ReviewListBusiness,
 * adapter and state binder. A bundle's index ties its tag view in the wrap layout to its list in
 * the flipper. Choosing a tag restyles it, flips to its list and starts loading it the first time.
 */
package com.taobao.ju.android.detail.fragment;


import com.taobao.ju.android.detail.R;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.taobao.android.detail.kit.utils.AppUtils;
import com.taobao.android.detail.kit.utils.FormatUtils;
import com.taobao.android.detail.kit.view.widget.base.AutoWrapLineLayout;
import com.taobao.android.detail.protocol.config.LogUtil2;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.basic.GalleryEvent;
import com.taobao.android.detail.sdk.event.params.GalleryParams;
import com.taobao.android.detail.sdk.model.node.RateNode;
import com.taobao.android.detail.sdk.model.node.RateNode.RateKeyword;
import com.taobao.android.detail.sdk.model.node.RateNode.RateKeyword.RateKeywordType;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.ju.android.detail.adapter.DetailCommentAdapter;
import com.taobao.ju.android.detail.biz.ReviewListBusiness;
import com.taobao.ju.android.detail.listener.CommentListViewStateBinder;
import com.taobao.ju.android.detail.model.comment.ListDataLogic2;
import com.taobao.ju.android.detail.model.comment.PageResult;
import com.taobao.ju.android.detail.model.comment.RateStatistics;
import com.taobao.ju.android.detail.widget.ListRichView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description : Comment fragment. UI.
 */
public class BottomCommentFragment extends Fragment implements
		View.OnClickListener,
		DetailCommentAdapter.CommentImgListener,
		CommentListViewStateBinder.IndexListener,
		CommentListViewStateBinder.PageDataListener {

	public static final String TAG = BottomCommentFragment.class
			.getSimpleName();

	/**
	 * Base view id for tag views: a tag at index i gets this plus i, and onClick recognises tags
	 * by that id range.
	 */
	private static final int DETAIL_COMMENT_FRAGMENT_TAG_ID = 26666;

	private static final String TAG_ALL = "全部";
	private static final String TAG_GOOD = "好评";
	private static final String TAG_MEDIUM = "中评";
	private static final String TAG_BAD = "差评";

	private static final String TAG_WITHPIC = "有图";
	private static final String TAG_APPENDED = "追加";

	public static final String ITEM_ID = "ITEM_ID";
	public static final String SELLER_TYPE = "SELLER_TYPE";

	public static final int TAG_PADDING = CommonUtils.SIZE_12;
	public static final int TAG_DRAWABLE_PADDING = CommonUtils.SIZE_2;
	/**
	 * Read when the class is initialised, so CommonUtils.getApplication() must already return the
	 * application before this class is first used.
	 */
	public static final int TAG_NORMAL_FG = CommonUtils.getApplication()
			.getResources().getColor(R.color.detail_tabwidget);
	public static final int TAG_NORMAL_BG = R.drawable.jhs_detail_comment_tag_normal_bg;
	public static final int TAG_SELECTED_FG = CommonUtils.getApplication()
			.getResources().getColor(R.color.detail_white);
	public static final int TAG_SELECTED_BG = R.drawable.jhs_detail_comment_tag_selected_bg;

	/**
	 * Shared by every tag view: wrap width, and a height of 30 times the screen density (90 px at
	 * density 3.0).
	 */
	private static final ViewGroup.LayoutParams tagParam = new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			(int) (30 * CommonUtils.screen_density));
	/**
	 * A single span instance, set on each tag's text by adjustTag to shrink the count part to
	 * SIZE_10.
	 */
	private static final AbsoluteSizeSpan tagCountSpan = new AbsoluteSizeSpan(
			CommonUtils.SIZE_10);
	private static final FrameLayout.LayoutParams listParam = new FrameLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT);
	/**
	 * Slides the header from one full height above its place (-1.0 of its own height) down to its
	 * place; the hidden action runs the reverse.
	 */
	private static final TranslateAnimation mHeaderShowAction = new TranslateAnimation(
			Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
			0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
			Animation.RELATIVE_TO_SELF, 0.0f);
	private static final TranslateAnimation mHeaderHiddenAction = new TranslateAnimation(
			Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
			0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
			Animation.RELATIVE_TO_SELF, -1.0f);

	RelativeLayout mHeader;
	AutoWrapLineLayout mTagContainer;
	private ImageView mTagMore;
	private ViewFlipper mFlipper;
	private RelativeLayout mContainer;

	private String mItemId;
	private int mSellerType;
	private List<RateKeyword> mKeywords;

	/**
	 * Name of the selected tag, or of a tag asked for through selectTag before its bundle exists;
	 * onPageDataReceived applies the pending name.
	 */
	private String mSelectedTag = null;
	/**
	 * Keyed by tag name (TAG_ALL or a keyword word); put replaces any bundle already stored under
	 * the same name.
	 */
	private HashMap<String, TagBundle> mTagBundles = new HashMap<String, TagBundle>();
	/**
	 * Maps each tag TextView to its bundle so onClick can find the tag from the clicked view.
	 */
	private HashMap<View, TagBundle> mViewBundleMap = new HashMap<View, BottomCommentFragment.TagBundle>();
	private int mTagCount;
	/**
	 * Set after the good, medium and bad tags are added, so the next appended tag starts a new
	 * line; appendTag clears it once used.
	 */
	private boolean mTagNewLine = false;
	private boolean mCommentsLoaded = false;

	private Context mContext;
	private Application mApp;
	private Resources mResources;

	public BottomCommentFragment() {
		// The animations are static, so every new instance sets the same 500 ms duration on the
		// shared objects.
		mHeaderShowAction.setDuration(500);
		mHeaderHiddenAction.setDuration(500);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mApp = CommonUtils.getApplication();
		mContext = mApp.getApplicationContext();
		mResources = mContext.getResources();
		Bundle args = getArguments();
		// Without arguments mItemId stays null and mSellerType stays 0, so the good, medium and
		// bad tags are not offered.
		if (args != null) {
			mItemId = args.getString(ITEM_ID);
			mSellerType = args.getInt(SELLER_TYPE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// With no parent there is no view to build, and initAllView is skipped, leaving the view
		// fields null.
		if (container == null) {
			return null;
		}
		mContainer = (RelativeLayout) inflater.inflate(
				R.layout.jhs_detail_comment_fragment, container, false);
		initAllView(mContainer);
		return mContainer;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadComments(TAG_ALL);
	}

	private void initAllView(View view) {
		mHeader = (RelativeLayout) view
				.findViewById(R.id.jhs_detail_comment_fragment_header);
		mHeader.setOnClickListener(this);
		mTagContainer = (AutoWrapLineLayout) mHeader
				.findViewById(R.id.jhs_detail_comment_fragment_tag);
		mTagMore = (ImageView) mHeader
				.findViewById(R.id.jhs_detail_comment_fragment_tag_more);
		mFlipper = (ViewFlipper) view
				.findViewById(R.id.comment_flipper);

		// Start with the tags collapsed; no layout request is needed because the view is not
		// attached yet.
		setSimplifiedMode(true, false);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mTagBundles != null) {
			for (TagBundle bundle : mTagBundles.values()) {
				bundle.dataService.onResume();
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		reloadImage();
	}

	@Override
	public void onStop() {
		super.onStop();
		if (mTagBundles != null) {
			for (TagBundle bundle : mTagBundles.values()) {
				bundle.dataService.onStop();
			}
		}
		flushImage();
	}

	private AbsListView.OnScrollListener mListScrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
							 int visibleItemCount, int totalItemCount) {
			// No tags means statistics have not arrived or failed, and the header stays as it is.
			if (mTagContainer.getChildCount() == 0) {
				return;
			}
			// Shown at the top and hidden from item 2 on; item 1 changes nothing, so small scrolls
			// near the top don't make the header flicker.
			if (firstVisibleItem == 0) {
				if (View.GONE == mHeader.getVisibility()) {
					mHeader.setVisibility(View.VISIBLE);
				}

			} else if (firstVisibleItem >= 2) {
				if (mHeader.getVisibility() == View.VISIBLE) {
					mHeader.setVisibility(View.GONE);
				}
			}
		}
	};

	@Override
	public void onDestroyView() {
		// The bundles' list views belong to the old flipper, so they are released here and
		// rebuilt by loadComments for the new view.
		if (mTagBundles != null) {
			for (TagBundle bundle : mTagBundles.values()) {
				bundle.dataService.onDestroy();
				bundle.adapter.setImgListener(null);
				bundle.adapter.destroy();
				bundle.listView.setAdapter(null);
				bundle.listView.setOnScrollListener(null);
				bundle.stateBinder.destroy();
			}
			mTagBundles.clear();
		}
		if (mViewBundleMap != null) {
			mViewBundleMap.clear();
		}
		mTagNewLine = false;
		mCommentsLoaded = false;
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		// Clears fields in place, so any later lifecycle call that reaches a nulled field would
		// fail.
		mListScrollListener = null;
		if (mTagBundles != null) {
			for (TagBundle bundle : mTagBundles.values()) {
				bundle.tagName = null;
				bundle.filterType = null;
				bundle.dataService.onDestroy();
				bundle.dataService = null;

				bundle.adapter.setImgListener(null);
				bundle.adapter.destroy();
				bundle.adapter = null;

				// Clears each row's tag so rows hold no view holders after the list is dropped.
				for (int i = 0; i < bundle.listView.getChildCount(); i++) {
					View child = bundle.listView.getChildAt(i);
					child.setTag(null);
				}
				bundle.listView.setAdapter(null);
				bundle.listView.setOnScrollListener(null);
				bundle.listView = null;

				bundle.stateBinder.destroy();
				bundle.stateBinder = null;
			}
			mTagBundles.clear();
		}
		if (mViewBundleMap != null) {
			mViewBundleMap.clear();
			mViewBundleMap = null;
		}

		if (mTagContainer != null) {
			for (int i = 0; i < mTagContainer.getChildCount(); i++) {
				TextView view = (TextView) mTagContainer.getChildAt(i);
				view.setOnClickListener(null);
				view.setText(null);
			}
			mTagContainer.removeAllViews();
			mTagContainer.destroy();
			mTagContainer = null;
		}

		if (mHeader != null) {
			mHeader.removeAllViews();
			mHeader.setOnClickListener(null);
			mHeader = null;
		}
		if (mTagMore != null) {
			mTagMore.setImageDrawable(null);
			mTagMore = null;
		}
		if (mFlipper != null) {
			mFlipper.removeAllViews();
			mFlipper = null;
		}

		if (mContainer != null) {
			mContainer.removeAllViews();
			mContainer = null;
		}

		if (mKeywords != null) {
			mKeywords.clear();
			mKeywords = null;
		}

		super.onDestroy();
	}

	private void loadComments(String selectTag) {
		if (mCommentsLoaded) {
			return;
		}
		// Only the TAG_ALL bundle is created here, whatever selectTag is; the other bundles are
		// built from the statistics in onPageDataReceived. The flag keeps a repeated
		// onActivityCreated from adding a second list to the flipper; onDestroyView clears it.
		TagBundle bundle = createTagBundle(TAG_ALL, "all", null, null);
		if (bundle != null && !bundle.loaded) {
			bundle.stateBinder.setPageDataListener(this);
			bundle.dataService.start(bundle.filterType, bundle.filterAttribute);
			bundle.listView.enableAutoLoad(true);
		}
		mCommentsLoaded = true;
	}

	/**
	 * Public entry to choose a tag by name. If its bundle exists, the header is shown and the tags
	 * are expanded when that tag sits beyond the collapsed lines. Otherwise the name is kept as
	 * pending, but only when nothing is selected or pending yet.
	 */
	public void selectTag(String selectTag) {
		if (mTagBundles.containsKey(selectTag)) {
			if (mHeader.getVisibility() != View.VISIBLE) {
				mHeader.setVisibility(View.VISIBLE);
			}
			if (mTagContainer.getSimplifiedMode()
					&& !mTagContainer.isChildVisible(mTagContainer
					.getChildAt(mTagBundles.get(selectTag).index))) {
				setSimplifiedMode(false, true);
			}
			onTagChanged(selectTag);
		} else if (mSelectedTag == null) {
			mSelectedTag = selectTag;
		}
	}

	/**
	 * Builds a bundle for one filter and wires its parts: the adapter goes into the service's data
	 * logic, and the binder links list and data logic and reports back through onIndex and onTag.
	 * It registers the bundle under name and appends its list to the flipper. Because lists go to
	 * the flipper in creation order, the flipper position depends on the order of calls.
	 */
	private TagBundle createTagBundle(String name, String type,
			String attribute, RateNode.RateKeyword.RateKeywordType keywordType) {
		TagBundle bundle = new TagBundle();
		bundle.tagName = name;
		bundle.filterType = type;
		bundle.filterAttribute = attribute;
		bundle.keywordType = keywordType;
		bundle.loaded = false;
		bundle.listView = new DetailCommentListView(mContext);
		bundle.listView.setOnScrollListener(mListScrollListener);
		bundle.dataService = new ReviewListBusiness(mApp, mItemId);
		bundle.adapter = new DetailCommentAdapter(mApp,
				R.layout.jhs_detail_comment_item_new);
		bundle.adapter.setImgListener(BottomCommentFragment.this);
		ListDataLogic2 dataLogic = bundle.dataService.getDataLogic();
		dataLogic.setAdapter(bundle.adapter);
		bundle.stateBinder = new CommentListViewStateBinder(mApp,
				bundle.listView, dataLogic, 0, bundle.tagName, mItemId);
		bundle.stateBinder.setIndexListener(this);
		// 创建TagBundle，其中集成了DataService\Adapter\ListView\StateBinder
		if (mTagBundles == null) {
			mTagBundles = new HashMap<String, BottomCommentFragment.TagBundle>();
		}
		mTagBundles.put(name, bundle);

		bundle.listView.enablePageIndexTip(false);
		// listview的绘制配置
		bundle.listView
				.setDivider(mResources
						.getDrawable(R.color.detail_c));
		bundle.listView.setDividerHeight(1);
		bundle.listView.setCacheColorHint(mResources
				.getColor(R.color.detail_transparent));
		// Without a flipper, for example when onCreateView returned null, the list is created but
		// never shown.
		if (mFlipper != null) {
			mFlipper.addView(bundle.listView, listParam);
		}
		return bundle;
	}

	/**
	 * Creates the tag view for a bundle and records tagIndex as bundle.index, which onTagChanged
	 * also uses as the flipper child. Returns null, and adds nothing, when the tag container is
	 * gone.
	 */
	private TextView appendTag(int tagIndex, String tag, TagBundle bundle) {
		TextView checker = null;
		if (mTagContainer != null) {
			checker = new TextView(mContext);
			checker.setId(tagIndex + DETAIL_COMMENT_FRAGMENT_TAG_ID);
			bundle.index = tagIndex;
			checker.setPadding(TAG_PADDING, 0, TAG_PADDING, 0);
			checker.setCompoundDrawablePadding(TAG_DRAWABLE_PADDING);
			// Caps a tag at the container's inner width so one long keyword still fits on a line,
			// cut in the middle.
			checker.setMaxWidth(mTagContainer.getWidth()
					- mTagContainer.getPaddingLeft()
					- mTagContainer.getPaddingRight());
			checker.setSingleLine(true);
			checker.setEllipsize(TextUtils.TruncateAt.MIDDLE);
			checker.setIncludeFontPadding(false);
			checker.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
					12.0f);
			checker.setTextColor(TAG_NORMAL_FG);
			checker.setText(tag);
			checker.setGravity(Gravity.CENTER_VERTICAL);
			// Keyword tags of type NEGATIVE get the negative background; all others, fixed tags
			// included, get the positive one.
			checker.setBackgroundResource(bundle.keywordType == RateKeywordType.NEGATIVE ?
					R.drawable.detail_rate_tag_negative_bg : R.drawable.detail_rate_tag_positive_bg);
			checker.setOnClickListener(this);

			mViewBundleMap.put(checker, bundle);
			if (mTagNewLine) {
				mTagContainer.addNewLineView(checker, tagParam);
				mTagNewLine = false;
			} else {
				mTagContainer.addView(checker, tagParam);
			}
		}
		return checker;
	}

	/**
	 * Applies the shared size span from the end of simpleName to the end of completeName. For "好评"
	 * (2 chars) in a 6-char "好评(12)", characters 2 to 6, the "(12)", are shrunk. A null simpleName
	 * shrinks the whole text.
	 */
	private void adjustTag(TextView tag, String completeName, String simpleName) {
		if (tag != null && !TextUtils.isEmpty(completeName)) {
			SpannableString spannable = new SpannableString(completeName);
			spannable.setSpan(tagCountSpan, (simpleName == null) ? 0
					: simpleName.length(), completeName.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tag.setText(spannable);
		}
	}

	/**
	 * Switches the selection: the previous tag gets back its normal colour and background, the new
	 * one gets the selected look, and the flipper shows that bundle's list. An unknown name, or a
	 * destroyed tag container, does nothing.
	 */
	private void onTagChanged(String selectTag) {
		TagBundle bundle = mTagBundles.get(selectTag);
		if (bundle != null && mTagContainer != null) {
			if (!TextUtils.isEmpty(mSelectedTag)) {
				TagBundle lastTag = mTagBundles.get(mSelectedTag);
				if (lastTag != null) {
					TextView child = (TextView) mTagContainer
							.getChildAt(lastTag.index);
					child.setTextColor(TAG_NORMAL_FG);
					child.setBackgroundResource(lastTag.keywordType == RateKeywordType.NEGATIVE ?
							 R.drawable.detail_rate_tag_negative_bg : R.drawable.detail_rate_tag_positive_bg);
				}
			}
			// 设置选中Tag状态 颜色
			mSelectedTag = selectTag;
			TextView child = (TextView) mTagContainer.getChildAt(bundle.index);
			child.setTextColor(TAG_SELECTED_FG);
			child.setBackgroundResource(TAG_SELECTED_BG);
			// 切换ListView
			mFlipper.setDisplayedChild(bundle.index);
			// 将ListView滑动到顶部
			if (bundle.loaded) {
				// Turning stack-from-bottom on and then off makes the list lay out again from its
				// first row.
				if (!bundle.listView.isStackFromBottom()) {
					bundle.listView.setStackFromBottom(true);
				}
				bundle.listView.setStackFromBottom(false);
			} else {
				// First visit: loading starts here, and the binder later marks the bundle loaded
				// through onTag.
				bundle.dataService.start(bundle.filterType,
						bundle.filterAttribute);
				bundle.listView.enableAutoLoad(true);
			}
		}
	}

	@Override
	public void onPageDataReceived(PageResult dataResult) {
		// Called by the "all" binder with the statistics page. It builds every tag, sets up the
		// expand icon and applies the current or pending selection.
		RateStatistics statistics = (RateStatistics) dataResult;
		mTagContainer.setPadding(AppUtils.DETAIL_HMARGIN, CommonUtils.SIZE_12,
				AppUtils.DETAIL_HMARGIN, (int) (5 * CommonUtils.screen_density));
		// Tag indexes count from 0 in the order tags are appended here.
		mTagCount = 0;

		String count = statistics.feedAllCount;
		// "With picture" and "appended" tags appear only for counts above zero. The good, medium,
		// bad and "all" tags appear even for a zero count when mSellerType is 1; else "all" needs
		// a count above zero too.
		if (FormatUtils.parseInt(count) > 0 || 1 == mSellerType) {
			appendTag(mTagCount++, TAG_ALL, mTagBundles.get(TAG_ALL));
		}

		count = statistics.feedGoodCount;
		if (1 == mSellerType) {
			String tag;
			// 好评/中评/差评之后的标签另起一行
			boolean newLine = false;
			// The counts are only checked against zero, so an unparsable count is left to
			// FormatUtils.parseInt.
			if (FormatUtils.parseInt(count) >= 0) {
				tag = TAG_GOOD + "(" + FormatUtils.formatQuantity3(count) + ")";
				adjustTag(appendTag(mTagCount++, tag, 
						createTagBundle(TAG_GOOD, "good", null, null)), tag, TAG_GOOD);
				newLine = true;
			}
			count = statistics.feedNormalCount;
			if (FormatUtils.parseInt(count) >= 0) {
				tag = TAG_MEDIUM + "(" + FormatUtils.formatQuantity3(count)
						+ ")";
				adjustTag(appendTag(mTagCount++, tag,
						createTagBundle(TAG_MEDIUM, "normal", null, null)),
						tag, TAG_MEDIUM);
				newLine = true;
			}
			count = statistics.feedBadCount;
			if (FormatUtils.parseInt(count) >= 0) {
				tag = TAG_BAD + "(" + FormatUtils.formatQuantity3(count) + ")";
				adjustTag(appendTag(mTagCount++, tag, 
						createTagBundle(TAG_BAD, "bad", null, null)), tag, TAG_BAD);
				newLine = true;
			}
			mTagNewLine = newLine;
		}

		count = statistics.feedPicCount;
		if (FormatUtils.parseInt(count) > 0) {
			String tag = TAG_WITHPIC + "("
					+ FormatUtils.formatQuantity2(count) + ")";
			adjustTag(appendTag(mTagCount++, tag,
					createTagBundle(TAG_WITHPIC, "withpic", null, null)), tag,
					TAG_WITHPIC);
		}

		count = statistics.feedAppendCount;
		if (FormatUtils.parseInt(count) > 0) {
			String tag = TAG_APPENDED + "("
					+ FormatUtils.formatQuantity2(count) + ")";
			adjustTag(appendTag(mTagCount++, tag,
					createTagBundle(TAG_APPENDED, "reask", null, null)), tag,
					TAG_APPENDED);
		}
		// 关键词
		if (mKeywords != null && !mKeywords.isEmpty()) {
			// Keyword tags need setKeywords to have been called before the statistics arrive; an
			// empty word is skipped, and a missing count leaves the tag without "(n)".
			for (int i = 0; i < mKeywords.size(); ++i) {
				String tag = mKeywords.get(i).word;
				if (!TextUtils.isEmpty(tag)) {
					count = mKeywords.get(i).count;
					if (!TextUtils.isEmpty(count)) {
						tag = tag + "(" + FormatUtils.formatQuantity2(count)
								+ ")";
					}
					adjustTag(
							appendTag(mTagCount++, tag, createTagBundle(
									mKeywords.get(i).word, "TagFilter",
									mKeywords.get(i).attribute,
									mKeywords.get(i).type)), tag,
							mKeywords.get(i).word);
				}
			}
		}
		// 收缩状态显示图标
		TagBundle tb = mTagBundles.get(TAG_ALL);
		// Stops the "all" binder from calling back here, so the tags are built once and not again
		// by later pages.
		tb.stateBinder.removePageDataListener();
		// Height spec 0 is UNSPECIFIED, so the container measures every line at the full screen
		// width, and getLines can be compared with the collapsed line limit.
		mTagContainer.measure(
				MeasureSpec.makeMeasureSpec(CommonUtils.screen_width,
						MeasureSpec.EXACTLY), 0);
		boolean more = mTagContainer.getLines() > mTagContainer
				.getSimplifiedModeLines();
		if (more) {
			mTagMore.setImageResource(R.drawable.detail_icon_expand);
			mTagMore.setVisibility(View.VISIBLE);
		} else {
			// No expand icon is shown, so the bottom padding grows from 5 density units to SIZE_12
			// to balance the top.
			mTagContainer.setPadding(AppUtils.DETAIL_HMARGIN,
					CommonUtils.SIZE_12, AppUtils.DETAIL_HMARGIN,
					CommonUtils.SIZE_12);
			mTagMore.setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(mSelectedTag)) {
			onTagChanged(TAG_ALL);
		} else if (mTagBundles.containsKey(mSelectedTag)) {
			TagBundle temp = mTagBundles.get(mSelectedTag);
			if (mTagContainer.getSimplifiedMode()
					&& !mTagContainer.isChildVisible(mTagContainer
					.getChildAt(temp.index))) {
				setSimplifiedMode(false, true);
			}
			onTagChanged(mSelectedTag);
		}
	}

	@Override
	public void onPageDataError(String errorCode, String errorMessage) {
		// The tag row stays empty, so the header is hidden and the binder is detached as on
		// success.
		TagBundle tb = mTagBundles.get(TAG_ALL);
		tb.stateBinder.removePageDataListener();
		mHeader.setVisibility(View.GONE);
	}

	@Override
	public void onTag(String tag) {
		// Called by a bundle's binder once its list has loaded; afterwards, selecting the tag
		// scrolls it to the top instead of starting a new load.
		TagBundle bundle = mTagBundles.get(tag);
		if (bundle != null) {
			bundle.loaded = true;
			LogUtil2.Logd(TAG, "set tag: " + tag + " to true");
		}
	}

	@Override
	public void onImgClick(int index, ArrayList<String> urls, View view) {
		// Copies urls into both the big-image list and sourceImages, then posts a gallery event
		// against the hosting activity, opening at index.
		GalleryParams p = new GalleryParams();
		p.index = index;
		p.view = view;
		ArrayList<String> images = new ArrayList<String>();
		for (String url : urls) {
			images.add(url);
			p.sourceImages.add(url);
		}
		p.setBigImages(images);
		p.supportLongPress = true;
		EventCenter.post(getActivity(), new GalleryEvent(p));
	}

	/**
	 * Must be set before the statistics arrive; the list is kept, not copied, and onDestroy clears
	 * it.
	 */
	public void setKeywords(List<RateKeyword> keywords) {
		mKeywords = keywords;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Tag ids run from the base id to base plus the bundle count minus one; with 5 bundles,
		// 26666 to 26670.
		if ((id >= DETAIL_COMMENT_FRAGMENT_TAG_ID && id < DETAIL_COMMENT_FRAGMENT_TAG_ID
				+ mTagBundles.size())) {
			TagBundle bundle = mViewBundleMap.get(v);
			if (bundle != null) {
				onTagChanged(bundle.tagName);
			}
		} else if (R.id.jhs_detail_comment_fragment_header == id) {
			// Clicking the header toggles between the collapsed and expanded tag layout.
			setSimplifiedMode(!mTagContainer.getSimplifiedMode(), true);
		}
	}

	/**
	 * Sets collapsed (sim true) or expanded mode and matches the icon, expand when collapsed and
	 * collapse when expanded; layout requests a new layout pass.
	 */
	private void setSimplifiedMode(boolean sim, boolean layout) {
		if (mTagContainer != null) {
			mTagContainer.setSimplifiedMode(sim);
			if (layout) {
				mTagContainer.requestLayout();
			}
		}
		if (mTagMore != null) {
			mTagMore
					.setImageResource(sim ? R.drawable.detail_icon_expand
							: R.drawable.detail_icon_collapse);
		}
	}

	@Override
	public void onIndex(int index) {

	}

	/**
	 * Everything one filter tag owns. index is both its position among the tag views and in the
	 * flipper. loaded is set by onTag and then reset only when the bundle is rebuilt.
	 */
	private class TagBundle {
		DetailCommentListView listView;
		ReviewListBusiness dataService;
		DetailCommentAdapter adapter;
		CommentListViewStateBinder stateBinder;
		String tagName;
		int index;
		String filterType;
		String filterAttribute;
		RateKeywordType keywordType;
		boolean loaded;
	}

	private static class DetailCommentListView extends ListRichView {

		public DetailCommentListView(Context context) {
			super(context);
			// don't draw the top/bottom edge shaders during overscroll.
			setOverScrollMode(View.OVER_SCROLL_NEVER);
		}

		@Override
		protected View onCreateTipView() {
			// The tip view may be null, so the white background is set only when one exists.
			View tip = super.onCreateTipView();
			if (tip != null) {
				tip.setBackgroundColor(getResources().getColor(
						R.color.detail_white));
			}
			return tip;
		}
	}

	/**
	 * Restores the expand or collapse icon to match the current mode after flushImage cleared it
	 * in onStop; any error is only logged.
	 */
	private void reloadImage() {
		try {
			if (mTagMore != null && mTagContainer != null) {
				if (!mTagContainer.getSimplifiedMode()) {
					mTagMore.setImageResource(R.drawable.detail_icon_collapse);
				} else {
					mTagMore.setImageResource(R.drawable.detail_icon_expand);
				}
				LogUtil2.Logd(TAG, "reload tagMore's image.");
			}
		} catch (Throwable e) {
			LogUtil2.printStackTrace(e);
		}
	}

	private void flushImage() {
		if (mTagMore != null) {
			// Drops the icon's image while stopped; reloadImage sets it again in onStart.
			mTagMore.setImageBitmap(null);
			LogUtil2.Logd(TAG, "remove tagMore's image.");
		}
	}

}
