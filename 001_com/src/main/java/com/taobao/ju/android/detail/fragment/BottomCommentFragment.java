/*
 * Shows an item's comments as a row of filter tags above a ViewFlipper that holds one comment list
 * per tag. After the activity is created, only the 全部 bundle is built and started. Its first page
 * of data triggers onPageDataReceived, which builds the whole tag row from the counts and from any
 * keywords set earlier, then selects a tag. Each tag owns a TagBundle (business, adapter, state
 * binder and list view). Tapping a tag switches the flipper and starts that tag's loading on first
 * use. The binder's onTag callback marks a bundle as loaded, and lifecycle calls are forwarded to
 * every bundle's business.
 */
package com.taobao.ju.android.detail.fragment;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.taobao.android.detail.kit.utils.DetailEnvUtils;
import com.taobao.android.detail.kit.utils.NumberUtils;
import com.taobao.android.detail.kit.view.widget.base.AutoWrapLineLayout;
import com.taobao.android.detail.protocol.common.DetailConstants;
import com.taobao.android.detail.protocol.common.DetailErrorReporter;
import com.taobao.android.detail.sdk.event.basic.GalleryEvent;
import com.taobao.android.detail.sdk.event.params.GalleryParams;
import com.taobao.android.detail.sdk.model.node.RateNode.RateKeyword;
import com.taobao.android.detail.sdk.model.node.RateNode.RateKeyword.RateKeywordType;
import com.taobao.android.trade.event.EventBus;
import com.taobao.ju.android.detail.adapter.DetailCommentAdapter;
import com.taobao.ju.android.detail.adapter.DetailCommentAdapter.CommentImgListener;
import com.taobao.ju.android.detail.biz.DetailCommentBusiness;
import com.taobao.ju.android.detail.DetailResources;
import com.taobao.ju.android.detail.listener.CommentListViewStateBinder;
import com.taobao.ju.android.detail.listener.CommentListViewStateBinder.IndexListener;
import com.taobao.ju.android.detail.listener.CommentListViewStateBinder.PageDataListener;
import com.taobao.ju.android.detail.model.comment.CommentFeedData;
import com.taobao.ju.android.detail.model.comment.CommentDataLogic;
import com.taobao.ju.android.detail.model.comment.CommentPageData;
import com.taobao.ju.android.detail.widget.ListRichView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 底部评论Fragment
 */
@SuppressWarnings("deprecation")
public class BottomCommentFragment extends Fragment implements OnClickListener, CommentImgListener, IndexListener, PageDataListener {
	public static final String ITEM_ID = "ITEM_ID";
	public static final String SELLER_TYPE = "SELLER_TYPE";
	/**
	 * Base for tag view ids: each tag gets this base plus its tag index, which onClick uses to
	 * tell tag taps from header taps.
	 */
	private final static int DETAIL_COMMENT_FRAGMENT_TAG_ID = 26666;
	public static final String TAG = BottomCommentFragment.class.getSimpleName();
	private Application mApp;
	private Context mContext;
	private Resources mResources;
	private String mItemId;
	private int mSellerType;
	private RelativeLayout mContainer;
	private RelativeLayout mHeader;
	private AutoWrapLineLayout mTagContainer;
	private ImageView mTagMore;
	private ViewFlipper mFlipper;
	private List<RateKeyword> mKeywords;//关键词
	private String mSelectedTag = null;
	private int mTagCount;
	/**
	 * Bundles keyed by tag key; a later bundle with the same key replaces the earlier one in this
	 * map.
	 */
	private HashMap<String, TagBundle> mTagBundles = new HashMap<String, TagBundle>();
	/**
	 * Maps each tag TextView back to its bundle so onClick can find the tag key from the tapped
	 * view.
	 */
	private HashMap<View, TagBundle> mViewBundleMap = new HashMap<View, TagBundle>();
	/**
	 * Set after the good/medium/bad tags so the next appended tag starts a new line in the tag
	 * container, then cleared by appendTag.
	 */
	private boolean mTagNewLine = false;
	/**
	 * Guards loadComments so the 全部 list is started only once per fragment instance.
	 */
	private boolean mCommentsLoaded = false;
	public static final int TAG_PADDING = DetailConstants.SIZE_12;
	public static final int TAG_DRAWABLE_PADDING = DetailConstants.SIZE_2;
	public static final int TAG_NORMAL_FG = DetailConstants.getApplication().getResources().getColor(DetailResources.ColorResource.detail_tabwidget);
	public static final int TAG_NORMAL_BG = DetailResources.DrawableResource.jhs_detail_comment_tag_normal_bg;
	public static final int TAG_SELECTED_FG = DetailConstants.getApplication().getResources().getColor(DetailResources.ColorResource.detail_white);
	public static final int TAG_SELECTED_BG = DetailResources.DrawableResource.jhs_detail_comment_tag_selected_bg;
	private static final String TAG_ALL = "全部";
	private static final String TAG_GOOD = "好评";
	private static final String TAG_MEDIUM = "中评";
	private static final String TAG_BAD = "差评";
	private static final String TAG_WITHPIC = "有图";
	private static final String TAG_APPENDED = "追加";
	/**
	 * Tag height is 30dp converted to pixels with the screen density.
	 */
	private static final ViewGroup.LayoutParams tagParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (30 * DetailConstants.screen_density));
	/**
	 * Shared span that draws the count part of a tag label at SIZE_10.
	 */
	private static final AbsoluteSizeSpan tagCountSpan = new AbsoluteSizeSpan(DetailConstants.SIZE_10);
	private static final FrameLayout.LayoutParams listParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	private static final TranslateAnimation mHeaderShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
	Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
	private static final TranslateAnimation mHeaderHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
	Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
	private OnScrollListener mListScrollListener;

	/**
	 * Sets up the header animations and a scroll listener that is shared by every tag's list view.
	 */
	public BottomCommentFragment() {
		mHeaderShowAction.setDuration(500);
		mHeaderHiddenAction.setDuration(500);
		mListScrollListener = new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// At item 0 the header is shown and from item 2 on it is hidden; at item 1 nothing
				// changes, so small scrolls near the top do not toggle the header back and forth.
				if (mTagContainer.getChildCount() == 0) {//没有标签的情况不展示 expand/collapse
					return;
				}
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
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mApp = DetailConstants.getApplication();
		mContext = mApp.getApplicationContext();
		mResources = mContext.getResources();
		Bundle bundle = getArguments();
		if (bundle != null) {
			mItemId = bundle.getString(ITEM_ID);
			mSellerType = bundle.getInt(SELLER_TYPE);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With no container no view is built, so initAllView never runs and the header, tag and
		// flipper fields stay null.
		if (container == null) {
			return null;
		}
		mContainer = (RelativeLayout) inflater.inflate(DetailResources.LayoutResource.jhs_detail_comment_fragment, container, false);
		initAllView(mContainer);
		return mContainer;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadComments(TAG_ALL);
	}

	private void initAllView(View parent) {
		mHeader = (RelativeLayout) parent.findViewById(DetailResources.IdResource.jhs_detail_comment_fragment_header);
		mHeader.setOnClickListener(this);
		mTagContainer = (AutoWrapLineLayout) mHeader.findViewById(DetailResources.IdResource.jhs_detail_comment_fragment_tag);
		mTagMore = (ImageView) mHeader.findViewById(DetailResources.IdResource.jhs_detail_comment_fragment_tag_more);
		mFlipper = (ViewFlipper) parent.findViewById(DetailResources.IdResource.comment_flipper);
		// Starts collapsed; no layout request is needed since the view is not laid out yet.
		setSimplifiedMode(true, false);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (mTagBundles != null) {
			for (TagBundle tagBundle : mTagBundles.values()) {
				tagBundle.commentBiz.onResume();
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
			for (TagBundle tagBundle : mTagBundles.values()) {
				tagBundle.commentBiz.onStop();
			}
		}
		flushImage();
	}
	
	@Override
	public void onDestroy() {
		mListScrollListener = null;
		if (mTagBundles != null) {
			for (TagBundle tagBundle : mTagBundles.values()) {
				tagBundle.tagKey = null;
				tagBundle.tagType = null;
				tagBundle.commentBiz.onDestroy();
				tagBundle.commentBiz = null;
				tagBundle.commentAdapter.setImgListener(null);
				tagBundle.commentAdapter.destroy();
				tagBundle.commentAdapter = null;
				for (int i = 0; i < tagBundle.listView.getChildCount(); i++) {
					tagBundle.listView.getChildAt(i).setTag(null);//暂时粗暴的置空
				}
				tagBundle.listView.setAdapter(null);
				tagBundle.listView.setOnScrollListener(null);
				tagBundle.listView = null;
				tagBundle.stateBinder.destroy();
				tagBundle.stateBinder = null;
			}
			mTagBundles.clear();
		}
		if (mViewBundleMap != null) {
			mViewBundleMap.clear();
			mViewBundleMap = null;
		}
		if (mTagContainer != null) {
			for (int i = 0; i < mTagContainer.getChildCount(); i++) {
				TextView tag = (TextView) mTagContainer.getChildAt(i);
				tag.setOnClickListener(null);
				tag.setText(null);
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
	
	private void loadComments(String tag) {
		// The tag argument is not used: the first load always builds and starts the 全部 bundle,
		// whose first page then builds the other tags.
		if (mCommentsLoaded) {
			return;
		}
		TagBundle tagBundle = createTagBundle(TAG_ALL, "all", null, null);
		if (tagBundle != null && !tagBundle.loaded) {
			// Only the 全部 bundle gets this fragment as its page data listener, so only its first
			// page drives onPageDataReceived.
			tagBundle.stateBinder.setPageDataListener(this);
			tagBundle.commentBiz.start(tagBundle.tagType, tagBundle.tagExtra);
			tagBundle.listView.enableAutoLoad(true);
		}
		mCommentsLoaded = true;
	}
	
	/**
	 * Selects a tag from outside. If the tag's view exists, the header is shown, the tag row is
	 * expanded when the tag is hidden by the collapsed mode, and the tag is switched to. Otherwise
	 * the tag is stored as pending if nothing is selected yet, and onPageDataReceived applies it
	 * once the tags are built.
	 */
	public void selectTag(String tag) {
		if (mTagBundles.containsKey(tag) && mTagContainer.getChildAt(mTagBundles.get(tag).tagIndex) != null) {
			if (mHeader.getVisibility() != View.VISIBLE) {
				mHeader.setVisibility(View.VISIBLE);
			}
			if (mTagContainer.getSimplifiedMode()) {
				View target = mTagContainer.getChildAt(mTagBundles.get(tag).tagIndex);
				if (!mTagContainer.isChildVisible(target)) {
					setSimplifiedMode(false, true);
				}
			}
			onTagChanged(tag);
		} else if (mSelectedTag == null) {
			mSelectedTag = tag;
		}
	}

	/**
	 * 创建标签Tag
	 */
	private TagBundle createTagBundle(String tagKey, String tagType, String tagExtra, RateKeywordType keywordType) {
		// Builds one tag's full chain. The business supplies the data logic, the data logic gets
		// the adapter, and the state binder ties the list view, data logic, tag key and item id
		// together. Its index listener is this fragment, so onTag can mark the bundle as loaded.
		// The list view is appended to the flipper, so flipper children follow the order of
		// creation.
		TagBundle tagBundle = new TagBundle();
		tagBundle.tagKey = tagKey;
		tagBundle.tagType = tagType;
		tagBundle.tagExtra = tagExtra;
		tagBundle.keywordType = keywordType;
		tagBundle.loaded = false;
		tagBundle.listView = new DetailCommentListView(mContext);
		tagBundle.listView.setOnScrollListener(mListScrollListener);
		tagBundle.commentBiz = new DetailCommentBusiness(mApp, mItemId);
		tagBundle.commentAdapter = new DetailCommentAdapter(mApp, DetailResources.LayoutResource.jhs_detail_comment_item_new);
		tagBundle.commentAdapter.setImgListener(this);
		CommentDataLogic dataLogic = tagBundle.commentBiz.getDataLogic();
		dataLogic.setAdapter(tagBundle.commentAdapter);
		tagBundle.stateBinder = new CommentListViewStateBinder(mApp, tagBundle.listView, dataLogic, 0, tagBundle.tagKey, mItemId);
		tagBundle.stateBinder.setIndexListener(this);
		if (mTagBundles == null) {
			mTagBundles = new HashMap<String, TagBundle>();
		}
		mTagBundles.put(tagKey, tagBundle);
		tagBundle.listView.enablePageIndexTip(false);
		tagBundle.listView.setDivider(mResources.getDrawable(DetailResources.ColorResource.detail_c));
		tagBundle.listView.setDividerHeight(1);
		tagBundle.listView.setCacheColorHint(mResources.getColor(DetailResources.ColorResource.detail_transparent));
		if (mFlipper != null) {
			mFlipper.addView(tagBundle.listView, listParam);
		}
		return tagBundle;
	}

	/**
	 * Creates a tag TextView whose id is the base id plus index, and records that index in the
	 * bundle. onTagChanged uses the index both to find the tag view in the container and to pick
	 * the flipper child.
	 */
	private TextView appendTag(int index, String text, TagBundle tagBundle) {
		TextView tagView = null;
		if (mTagContainer != null) {
			tagView = new TextView(mContext);
			tagView.setId(DETAIL_COMMENT_FRAGMENT_TAG_ID + index);
			tagBundle.tagIndex = index;
			tagView.setPadding(TAG_PADDING, 0, TAG_PADDING, 0);
			tagView.setCompoundDrawablePadding(TAG_DRAWABLE_PADDING);
			// Caps the tag width at the container's inner width; longer labels are shortened in
			// the middle so the count at the end stays visible.
			tagView.setMaxWidth(mTagContainer.getWidth() - mTagContainer.getPaddingLeft() - mTagContainer.getPaddingRight());
			tagView.setSingleLine(true);
			tagView.setEllipsize(TruncateAt.MIDDLE);
			tagView.setIncludeFontPadding(false);
			tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			tagView.setTextColor(TAG_NORMAL_FG);
			tagView.setText(text);
			tagView.setGravity(Gravity.CENTER_VERTICAL);
			// Keyword tags of NEGATIVE type get the negative background. The built-in tags pass a
			// null type and so get the positive one.
			tagView.setBackgroundResource(tagBundle.keywordType == RateKeywordType.NEGATIVE ? 
				DetailResources.DrawableResource.detail_rate_tag_negative_bg : DetailResources.DrawableResource.detail_rate_tag_positive_bg);
			tagView.setOnClickListener(this);
			mViewBundleMap.put(tagView, tagBundle);
			if (mTagNewLine) {
				mTagContainer.addNewLineView(tagView, tagParam);
				mTagNewLine = false;
			} else {
				mTagContainer.addView(tagView, tagParam);
			}
		}
		return tagView;
	}
	
	private void adjustTag(TextView tagView, String tag, String prefix) {
		if (tagView != null && !TextUtils.isEmpty(tag)) {
			// Shrinks the text after the prefix. For the label 有图(35) with the prefix 有图, start is
			// 2 and end is 6, so (35) is drawn at SIZE_10. A null prefix shrinks the whole label,
			// and a label equal to its prefix gets an empty span.
			int start = prefix == null ? 0 : prefix.length();
			int end = tag.length();
			SpannableString span = new SpannableString(tag);
			span.setSpan(tagCountSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tagView.setText(span);
		}
	}
	
	private void onTagChanged(String tag) {
		// Restores the normal look of the previous tag, highlights the new one and shows its list
		// in the flipper. A loaded list is scrolled back to the first item; an unloaded one starts
		// its business with the tag type and extra and turns on auto-loading.
		TagBundle tagBundle = mTagBundles.get(tag);
		if (tagBundle != null && mTagContainer != null) {
			if (!TextUtils.isEmpty(mSelectedTag)) {
				TagBundle tagBundleOld = mTagBundles.get(mSelectedTag);
				if (tagBundleOld != null) {
					TextView tagView = (TextView) mTagContainer.getChildAt(tagBundleOld.tagIndex);
					tagView.setTextColor(TAG_NORMAL_FG);
					tagView.setBackgroundResource(tagBundleOld.keywordType == RateKeywordType.NEGATIVE ?
						DetailResources.DrawableResource.detail_rate_tag_negative_bg : DetailResources.DrawableResource.detail_rate_tag_positive_bg);
				}
			}
			mSelectedTag = tag;
			TextView tagView = (TextView) mTagContainer.getChildAt(tagBundle.tagIndex);
			tagView.setTextColor(TAG_SELECTED_FG);
			tagView.setBackgroundResource(TAG_SELECTED_BG);
			mFlipper.setDisplayedChild(tagBundle.tagIndex);
			if (tagBundle.loaded) {
				// Turning stackFromBottom on and then off makes the list jump to its first item.
				if (!tagBundle.listView.isStackFromBottom()) {
					tagBundle.listView.setStackFromBottom(true);
				}
				tagBundle.listView.setStackFromBottom(false);//回到第一项
			} else {
				tagBundle.commentBiz.start(tagBundle.tagType, tagBundle.tagExtra);
				tagBundle.listView.enableAutoLoad(true);
			}
		}
	}

	@Override
	public void onPageDataReceived(CommentPageData pageData) {
		CommentFeedData feedData = (CommentFeedData) pageData;
		// Uses a 5dp bottom padding while the more icon may be shown; if every line fits, the
		// padding is reset further down.
		mTagContainer.setPadding(DetailEnvUtils.DETAIL_HMARGIN, (int)DetailConstants.SIZE_12, DetailEnvUtils.DETAIL_HMARGIN, (int)(5.0f * DetailConstants.screen_density));
		mTagCount = 0;
		if (NumberUtils.parseInt(feedData.feedAllCount) > 0 || 1 == mSellerType) {
			appendTag(mTagCount++, TAG_ALL, mTagBundles.get(TAG_ALL));
		}
		// Good, medium and bad tags are shown only for seller type 1, and they are shown even when
		// their count is 0, and so is 全部. Otherwise tags for 全部, pictures and appended comments
		// need a count above 0.
		if (1 == mSellerType) {
			boolean hasAny = false;
			String goodCount = feedData.feedGoodCount;
			// The check is >= 0, so a zero count still shows the tag, as the comment above says.
			if (NumberUtils.parseInt(goodCount) >= 0) {
				String tag = TAG_GOOD + "(" + NumberUtils.formatQuantity3(goodCount) + ")";
				TagBundle tagBundle = createTagBundle(TAG_GOOD, "good", null, null);
				TextView tagView = appendTag(mTagCount++, tag, tagBundle);
				adjustTag(tagView, tag, TAG_GOOD);
				hasAny = true;
			}
			String normalCount = feedData.feedNormalCount;
			if (NumberUtils.parseInt(normalCount) >= 0) {
				String tag = TAG_MEDIUM + "(" + NumberUtils.formatQuantity3(normalCount) + ")";
				TagBundle tagBundle = createTagBundle(TAG_MEDIUM, "normal", null, null);
				TextView tagView = appendTag(mTagCount++, tag, tagBundle);
				adjustTag(tagView, tag, TAG_MEDIUM);
				hasAny = true;
			}
			String badCount = feedData.feedBadCount;
			if (NumberUtils.parseInt(badCount) >= 0) {
				String tag = TAG_BAD + "(" + NumberUtils.formatQuantity3(badCount) + ")";
				TagBundle tagBundle = createTagBundle(TAG_BAD, "bad", null, null);
				TextView tagView = appendTag(mTagCount++, tag, tagBundle);
				adjustTag(tagView, tag, TAG_BAD);
				hasAny = true;
			}
			// Puts the next tag (pictures, appended or the first keyword) on a new line after the
			// rating tags.
			mTagNewLine = hasAny;
		}
		String withPicCount = feedData.feedPicCount;
		if (NumberUtils.parseInt(withPicCount) > 0) {
			String tag = TAG_WITHPIC + "(" + NumberUtils.formatQuantity2(withPicCount) + ")";
			TagBundle tagBundle = createTagBundle(TAG_WITHPIC, "withpic", null, null);
			TextView tagView = appendTag(mTagCount++, tag, tagBundle);
			adjustTag(tagView, tag, TAG_WITHPIC);
		}
		String appendedCount = feedData.feedAppendCount;
		if (NumberUtils.parseInt(appendedCount) > 0) {
			String tag = TAG_APPENDED + "(" + NumberUtils.formatQuantity2(appendedCount) + ")";
			TagBundle tagBundle = createTagBundle(TAG_APPENDED, "reask", null, null);
			TextView tagView = appendTag(mTagCount++, tag, tagBundle);
			adjustTag(tagView, tag, TAG_APPENDED);
		}
		//关键词
		if (mKeywords != null && !mKeywords.isEmpty()) {
			for (int i = 0; i < mKeywords.size(); i++) {
				// Keywords with an empty word are skipped. A non-empty count is appended in
				// brackets and shrunk by adjustTag, using the word as the prefix. The word is the
				// bundle key, and the keyword's attribute is passed as the extra.
				String keyWord = mKeywords.get(i).word;
				if (TextUtils.isEmpty(keyWord)) {
					continue;
				}
				if (!TextUtils.isEmpty(mKeywords.get(i).count)) {
					keyWord += "(" + NumberUtils.formatQuantity2(mKeywords.get(i).count)  + ")";
				}
				TagBundle tagBundle = createTagBundle(mKeywords.get(i).word, "TagFilter", 
					mKeywords.get(i).attribute, mKeywords.get(i).type);
				TextView tagView = appendTag(mTagCount++, keyWord, tagBundle);
				adjustTag(tagView, keyWord, mKeywords.get(i).word);
			}
		}
		TagBundle tagBundleAll = mTagBundles.get(TAG_ALL);
		// Detaches the 全部 bundle's page data callback so the tag row is built from this first
		// delivery only.
		tagBundleAll.stateBinder.removePageDataListener();
		// Measures at the exact screen width with a zero height spec, so getLines reflects how the
		// tags wrap before the first layout.
		mTagContainer.measure(MeasureSpec.makeMeasureSpec(DetailConstants.screen_width, MeasureSpec.EXACTLY), 0);
		if (mTagContainer.getLines() > mTagContainer.getSimplifiedModeLines()) {
			mTagMore.setImageResource(DetailResources.DrawableResource.detail_icon_expand);
			mTagMore.setVisibility(View.VISIBLE);
		} else {
			mTagContainer.setPadding(DetailEnvUtils.DETAIL_HMARGIN, (int)DetailConstants.SIZE_12, DetailEnvUtils.DETAIL_HMARGIN, (int)DetailConstants.SIZE_12);
			mTagMore.setVisibility(View.GONE);
		}
		// With no pending tag, 全部 is selected. A pending tag that now has a bundle is selected
		// after expanding the row if it is hidden in collapsed mode. A pending tag with no bundle
		// leaves nothing selected.
		if (TextUtils.isEmpty(mSelectedTag)) {
			onTagChanged(TAG_ALL);
		} else if (mTagBundles.containsKey(mSelectedTag)) {
			TagBundle tagBundle = mTagBundles.get(mSelectedTag);
			if (mTagContainer.getSimplifiedMode()) {
				View target = mTagContainer.getChildAt(tagBundle.tagIndex);
				if (!mTagContainer.isChildVisible(target)) {
					setSimplifiedMode(false, true);
				}
			}
			onTagChanged(mSelectedTag);
		}
	}

	@Override
	public void onPageDataError(String error, String errorMessage) {
		// On an error for 全部, the callback is detached and the header hidden, so no tags are
		// built.
		TagBundle tagBundleAll = mTagBundles.get(TAG_ALL);
		tagBundleAll.stateBinder.removePageDataListener();
		mHeader.setVisibility(View.GONE);
	}
	
	@Override
	public void onIndex(int pageIndex) {
	}

	@Override
	public void onTag(String tag) {
		TagBundle tagBundle = mTagBundles.get(tag);
		if (tagBundle != null) {
			tagBundle.loaded = true;
			DetailErrorReporter.Logd(TAG, "set tag: " + tag + " to true");
		}
	}

	@Override
	public void onImgClick(int imgIndex, ArrayList<String> imgUrls, View view) {
		GalleryParams params = new GalleryParams();
		params.index = imgIndex;
		params.view = view;
		ArrayList<String> galleryUrls = new ArrayList<String>();
		for (String imgUrl : imgUrls) {
			String bigImageUrl = imgUrl;
			galleryUrls.add(bigImageUrl);
			params.sourceImages.add(imgUrl);
		}
		params.setBigImages(galleryUrls);
		params.supportLongPress = true;
		EventBus.post(getActivity(), new GalleryEvent(params));
	}
	
	//关键词
	public void setKeywords(List<RateKeyword> keywords) {
		mKeywords = keywords;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// Tag ids run from the base id up to the base plus the bundle count. That count includes
		// 全部, so every appended tag falls in range. Other ids are checked against the header,
		// which toggles between collapsed and expanded.
		if (id >= DETAIL_COMMENT_FRAGMENT_TAG_ID && id < DETAIL_COMMENT_FRAGMENT_TAG_ID + mTagBundles.size()) {
			TagBundle tagBundle = mViewBundleMap.get(view);
			if (tagBundle != null) {
				onTagChanged(tagBundle.tagKey);
			}
		} else if (DetailResources.IdResource.jhs_detail_comment_fragment_header == id) {
			setSimplifiedMode(!mTagContainer.getSimplifiedMode(), true);//收缩/展开
		}
	}
	
	/**
	 * Switches the tag container between collapsed and full line counts and sets the icon to
	 * match: expand when collapsed, collapse when expanded.
	 */
	private void setSimplifiedMode(boolean simplifiedMode, boolean requestLayout) {
		if (mTagContainer != null) {
			mTagContainer.setSimplifiedMode(simplifiedMode);
			if (requestLayout) {
				mTagContainer.requestLayout();
			}
		}
		if (mTagMore != null) {
			mTagMore.setImageResource(simplifiedMode ? DetailResources.DrawableResource.detail_icon_expand : DetailResources.DrawableResource.detail_icon_collapse);
		}
	}
	
	/**
	 * Per-tag state: tagIndex is both the tag view's position and its flipper child, tagType and
	 * tagExtra are the filter passed to the business, and loaded is set by onTag.
	 */
	private class TagBundle {
		int tagIndex;
		String tagKey, tagType, tagExtra;
		RateKeywordType keywordType;
		boolean loaded;
		DetailCommentListView listView;
		DetailCommentBusiness commentBiz;
		DetailCommentAdapter commentAdapter;
		CommentListViewStateBinder stateBinder;
	}

	/**
	 * Comment list view with overscroll turned off and a white background on its tip view.
	 */
	private static class DetailCommentListView extends ListRichView {

		public DetailCommentListView(Context context) {
			super(context);
			setOverScrollMode(View.OVER_SCROLL_NEVER);
		}

		@Override
		protected View onCreateTipView() {
			View view = super.onCreateTipView();
			if (view != null) {
				view.setBackgroundColor(getResources().getColor(DetailResources.ColorResource.detail_white));
			}
			return view;
		}
		
	}
	
	/**
	 * Sets the icon again from the current mode after onStop cleared it; any error is only logged.
	 */
	private void reloadImage() {
		try {
			if (mTagMore != null && mTagContainer != null) {
				if (!mTagContainer.getSimplifiedMode()) {
					mTagMore.setImageResource(DetailResources.DrawableResource.detail_icon_collapse);
				} else {
					mTagMore.setImageResource(DetailResources.DrawableResource.detail_icon_expand);
				}
				DetailErrorReporter.Logd(TAG, "reload tagMore's image.");
			}
		} catch (Throwable e) {
			DetailErrorReporter.printStackTrace(e);
		}
	}
	
	private void flushImage() {
		if (mTagMore != null) {
			mTagMore.setImageBitmap(null);
			DetailErrorReporter.Logd(TAG, "remove tagMore's image.");
		}
	}
}
