/*
 * Builds the list of suggestions shown under the search input for one keyword, from a SuggestBean
 * passed in the fragment arguments. onCreate reads the keyword and bean. onCreateView resolves
 * pixel sizes and calls createSubView, which fills one vertical LinearLayout with banners,
 * industry entries, a shop hint, shop cards, an activity tag row and plain suggestion rows, in
 * that order, and then inserts local matches at the positions they ask for. Clicks do not search
 * here: each listener sends an EventId message carrying a query, bean or URL to the parent
 * returned by getObserver, and most also commit a tracking event. Views built through
 * OreoSuggestView are kept in mOreos so that onDetach can recycle them.
 */
package com.tmall.wireless.module.search.xbiz.input.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tmall.oreo.pool.ActivityOreoPool;
import com.tmall.suggest.data.ImgData;
import com.tmall.suggest.data.MatchItem;
import com.tmall.suggest.data.WeexInfo;
import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.adapter.LoginAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.xbase.beans.SuggestBean;
import com.tmall.wireless.module.search.xbiz.input.activity.OreoSuggestView;
import com.tmall.wireless.module.search.xbiz.input.activity.TMSearchHintBaseActivity;
import com.tmall.wireless.module.search.xbiz.input.bean.HKShopItemBean;
import com.tmall.wireless.module.search.xbiz.input.bean.SuggestBannerBean;
import com.tmall.wireless.module.search.xbiz.input.bean.SearchKeywordBean;
import com.tmall.wireless.module.search.xbiz.input.bean.SuggestShopInfoBean;
import com.tmall.wireless.module.search.xbiz.input.model.EventId;
import com.tmall.wireless.module.search.xconstants.SearchFromPage;
import com.tmall.wireless.module.search.xutils.ScreenUtil;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;
import com.tmall.wireless.ui.feature.customShape.TMRoundCornerViewFeature;
import com.tmall.wireless.ui.widget.TMImageView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TMSearchRelationFragment extends TMBaseInputFragment {

    /**
     * Click listener that is given a keyword and a tag word before it is attached, so that one
     * instance can build the combined query when it is clicked.
     */
    public interface OnClickListenerEx extends OnClickListener{
        void setTagword(String tagword);
        void setKeyWord(String keyWord);
    }

    public final static String TAG = "RelationFragment";
    public static final String BEAN = "bean";
    public static final String KEYWORD = "keyword";
    /**
     * ARGB colors for suggestion text: this grey covers the whole row, and the next color marks
     * the matched keyword and the shop hint text.
     */
    private static final int FONT_COLOR_EXCLUDE = 0xffb5b5b5;
    private static final int FONT_COLOR_INCLUDE = 0xff333333;
    private static final int FONT_SIZE_SP = 14;

    private LinearLayout relationLinear;
    /**
     * Each pixel size starts at -1, meaning "not yet resolved". onCreateView fills a value only
     * while it is still negative, so a view created again reuses the earlier values.
     */
    private int margin = -1;
    private int paddingHorizontal = -1;
    private int imageWidth = -1;
    private int sugMarginLR = -1;
    private int sugPaddingTB = -1;
    /**
     * Resolved once, when the class loads. On each side of a banner this margin is subtracted from
     * the screen width before the banner height is scaled.
     */
    private static final int LIST_MARGIN_LR = ScreenUtil.dip2px(9);
    /**
     * After onCreate this is never null, because a missing argument becomes "". cachedBean can be
     * null, and then createSubView builds nothing.
     */
    String cachedKeyword;
    SuggestBean cachedBean;
    /**
     * Created on first use by createLocalSuggestWeex, and read by onDetach for recycling.
     */
    List<OreoSuggestView> mOreos;
    /**
     * Shared static formatter. Only the wordsListener click handler uses it, to stamp the tracking
     * time.
     */
    final static SimpleDateFormat dateFormater = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Handles clicks on a plain suggestion row. It reads the index and query tags that
     * addSuggestViews set, and returns without doing anything if either one is missing.
     */
    private OnClickListener wordsListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            Integer object = (Integer) v.getTag(R.id.tm_search_tag_key_index);
            String object2 = (String) v.getTag(R.id.tm_search_tag_key_query);
            if (object == null || TextUtils.isEmpty(object2)) {
                return;
            }
            UtParams params = UtParams.create();
            LoginAdapter loginAdapter = AdapterFactoryLoader.getAdapter(LoginAdapter.class);
            if (loginAdapter != null) {
                String suggestUt = loginAdapter.getNick();
                params.putUt("nick", suggestUt);
            }
            params.putUt("q_org", cachedKeyword);
            params.putUt("time", dateFormater.format(new Date()));
            StringBuilder sb = new StringBuilder();
            // sug_content lists the first string of every result entry with its index, joined by
            // '#'. For example, entries starting with "a" and "b" give "a/0#b/1".
            ArrayList<ArrayList<String>> result = cachedBean.result;
            int size = cachedBean.result.size();
            for (int i = 0; i < size; i++) {
                sb.append(result.get(i).get(0)).append("/").append(i);
                if (i < (size - 1))
                    sb.append("#");
            }
            params.putUt("sug_content", sb.toString());
            params.put("q_sug", object2);
            params.putUt("index", object);
            // stats_show is 1 when the fragment was opened from the home page and 2 from the
            // result page; for any other source it holds the raw from-page value.
            if (SearchFromPage.FROM_HOME_PAGE.equals(getFromPage())) {
                params.putUt("stats_show", 1);
            } else if (SearchFromPage.FROM_SEARCH_RESULT_PAGE.equals(getFromPage())) {
                params.putUt("stats_show", 2);
            } else {
                params.putUt("stats_show", getFromPage());
            }
            params.putUt("bucket_id", getBucketId());
            params.putUt("suggest_rn", cachedBean.suggestRn);
            SearchUserTrack.commitClickEvent("SearchHintRelationQuery", getRn(), params);

            // Records the search position on the static shared with the activity twice: first as a
            // plain marker, then as "index_query", so index 3 with query "shoe" gives "3_shoe".
            TMSearchHintBaseActivity.sSpos.setSpos("suggest_defs");
            TMSearchHintBaseActivity.sSpos.setSpos("suggestdefs", object + "_"
                    + object2);
            // Tracking is committed before this point, so a click with no observer is still
            // tracked but starts no search.
            ITMSearchFragmentParent parent = getObserver();
            if (parent != null) {
                parent.onChildFragmentMessage(EventId.MSG_TO_SEARCH, object2);
            }
        }

    };

    /**
     * Listener for the icon on each suggestion row. Instead of searching, it asks the parent to
     * put the row's query into the input through MSG_TO_CHANGE_QUERY, and then tracks the click.
     */
    private OnClickListener mChangeQueryListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Integer object = (Integer) v.getTag(R.id.tm_search_tag_key_index);
            String object2 = (String) v.getTag(R.id.tm_search_tag_key_query);
            if (object == null || TextUtils.isEmpty(object2)) {
                return;
            }
            ITMSearchFragmentParent parent = getObserver();
            if (parent != null) {
                parent.onChildFragmentMessage(EventId.MSG_TO_CHANGE_QUERY, object2);
            }
            UtParams params = UtParams.create().putUt("index", object).putUt("sug_content",
                    object2);
            SearchUserTrack.commitClickEvent("ChangeInputQuery", getRn(), params);
        }
    };

    /**
     * A single instance shared by the fragment. It holds whichever keyword and tag word addTagView
     * set last.
     */
    private OnClickListenerEx wordsListenerActive = new OnClickListenerEx() {
        private String keyWord;
        private String tagWord;
        @Override
        public void onClick(View v) {
            // Reacts only to TextView clicks; addTagView attaches this listener to a TextView.
            if (v instanceof TextView) {
                SearchUserTrack.commitClickEvent("SearchHintRelationQuery", null, null);
                TMSearchHintBaseActivity.sSpos.setSpos("suggest_defs");
                ITMSearchFragmentParent parent = getObserver();
                if (parent != null) {
                    // The query is the keyword and the tag word joined by a space, so "phone" and
                    // "x" search "phone x". The tracking above passes null for both rn and params.
                    parent.onChildFragmentMessage(EventId.MSG_TO_SEARCH, keyWord + " " + tagWord);
                }

            }

        }

        @Override
        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }
        @Override
        public void setTagword(String tagword) {
            this.tagWord = tagword;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the arguments bundle was set. A value under BEAN that is not a SuggestBean, or
        // no value at all, leaves cachedBean null.
        Bundle bundle = getArguments();
        cachedKeyword = bundle.getString(KEYWORD);
        if (cachedKeyword == null) {
            cachedKeyword = "";
        }
        Serializable serializable = bundle.getSerializable(BEAN);
        if (serializable instanceof SuggestBean) {
            cachedBean = (SuggestBean) serializable;
        } else {
            cachedBean = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Each size is resolved at most once per instance, because resolving it makes it
        // non-negative.
        if (margin < 0) {
            margin = getResources().getDimensionPixelSize(R.dimen.standard_width4);
        }
        if (sugMarginLR < 0) {
            sugMarginLR = ScreenUtil.dip2px(52);
        }
        if (sugPaddingTB < 0) {
            sugPaddingTB = ScreenUtil.dip2px(14);
        }
        if (paddingHorizontal < 0) {
            paddingHorizontal = getResources().getDimensionPixelSize(
                    R.dimen.standard_width7);
        }
        if (imageWidth < 0) {
            imageWidth = getResources().getDimensionPixelSize(R.dimen.default_text_size_middle_small);
        }
        View view = inflater.inflate(R.layout.tm_search_regulation_fragment, container, false);
        relationLinear = (LinearLayout) view.findViewById(R.id.tm_search_relation_words_new);
        // Clearing the layout first ensures that the freshly inflated one holds only the views
        // built for this bean.
        relationLinear.removeAllViews();
        // Must run after the sizes above are set and relationLinear is found, because every add
        // method reads them.
        createSubView(cachedKeyword, cachedBean);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDetach() {
        // Recycles each OreoSuggestView that createLocalSuggestWeex created before the fragment
        // detaches.
        if(mOreos != null && mOreos.size() > 0) {
            for(int i = 0; i < mOreos.size(); i++) {
                mOreos.get(i).recycle();
            }
        }
        super.onDetach();
    }

    /**
     * The network sections are appended in a fixed order, and local matches are inserted
     * afterwards, so their positions count the children that already exist.
     */
    private void createSubView(String keyword, SuggestBean bean) {
        if (bean == null) {
            return;
        }
        // local suggestions replace the network ones when the first match is not flagged as suggest
        boolean added = false;
        // added becomes true only when the first local match has suggest set to false. In that
        // case every network section is skipped and only local matches are shown. An empty or null
        // list keeps added false.
        if (bean.localSuggest != null && bean.localSuggest.size() > 0) {
            MatchItem matchItem = bean.localSuggest.get(0);
            added = !matchItem.suggest;
        }
        if (!added) {
            addBannerList(keyword, relationLinear, bean);
            addSearchInIndustry(relationLinear, bean);
            addShopTip(relationLinear, bean);
            addShopInfoForHk(relationLinear, bean);

            if (bean.c2c_activity != null) {
                addTagView(keyword, bean.c2c_activity.tag, relationLinear);
            }
            addSuggestViews(keyword, bean.result, relationLinear);
        } else {
            Log.i(TAG,"LocalSuggest replace network suggest.");
        }
        // Runs in both branches, so local matches appear whether or not the network sections were
        // built.
        addLocalSuggest(keyword,bean.localSuggest,relationLinear);
    }

    /**
     * Handles at most 12 matches. Each pos is clamped to the range 0 to the current child count,
     * and that count is read again for every item, so earlier insertions shift it. For example,
     * pos 5 with 3 children becomes 3, which appends the view. An img config takes precedence over
     * a weex config. The exposure event reports the clamped count, which includes null items and
     * items with no config.
     */
    private void addLocalSuggest(String keyword,List<MatchItem> matchItems,LinearLayout rootLayout){
        if(matchItems!=null&&matchItems.size()!=0) {
            int limited = 12;
            int size = Math.min(limited,matchItems.size());
            for (int i = 0; i <size; i++) {
                MatchItem item = matchItems.get(i);
                if(item!=null){
                    int pos = item.pos;
                    if(pos<0) {
                        pos = 0;
                    } else if(pos>rootLayout.getChildCount()) {
                        pos = rootLayout.getChildCount();
                    }
                    if(item.img!=null){
                        createLocalSuggestImage(keyword, item.img,rootLayout,pos);
                    }else if(item.weex!=null) {
                        createLocalSuggestWeex(keyword, item.weex,rootLayout,pos);
                    }else {
                        Log.i(TAG,"Matched item does not contain suggest config. "+item.word);
                    }
                }
            }
            UtParams params = UtParams.create().putUt("keyword",keyword).putUt("matchedNum",size);
            SearchUserTrack.commitCustomEvent2201(getPageName(),"SuggestOfflineSearchExposure",params);
        }
    }

    //create and initial suggest UI
    private View createLocalSuggestImage(final String keyword,final ImgData imgData,LinearLayout rootLayout,int pos){
        // Builds the view only when src and href are non-empty and ratio is non-zero; otherwise it
        // adds nothing and returns null. The height is the screen width times ratio, so 1080 px at
        // 0.25 gives 270 px.
        TMImageView imageView = null;
        if(imgData!=null&&(!TextUtils.isEmpty(imgData.src))
                &&(!TextUtils.isEmpty(imgData.href))&&imgData.ratio!=0){
            int width = ScreenUtil.getScreenWidth();
            int height = (int)(width * imgData.ratio);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,height);
            imageView = new TMImageView(getActivity());
            imageView.setImageUrl(imgData.src);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(layoutParams);
            rootLayout.addView(imageView,pos);
            // On click, href is routed through doGlobalNavigation, which ignores an empty URL and
            // does nothing without an observer.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doGlobalNavigation(imgData.href);
                    SearchUserTrack.commitClickEvent("SuggestOfflineImageBar",getRn(), UtParams.create().putUt("url",imgData.href).putUt("keyword",keyword));
                }
            });
        }
        return imageView;
    }
    /**
     * Requires a non-empty weexId and a non-null pool from getOreoProxy; otherwise it adds nothing
     * and returns null. The view is added at full width and wrapped content height at pos, and its
     * OreoSuggestView is kept for recycling.
     */
    private View createLocalSuggestWeex(String keyword,WeexInfo weexInfo,LinearLayout rootLayout,int pos){
        View weexView = null;
        if(weexInfo!=null&&(!TextUtils.isEmpty(weexInfo.weexId))){
            ActivityOreoPool oreoPool = getOreoProxy();
            if(oreoPool!=null){
                com.alibaba.fastjson.JSONObject jsonObject;
                try{
                    // Empty weexData becomes an empty JSON object. If parsing fails, the catch
                    // returns null before any view is created or added.
                    jsonObject = TextUtils.isEmpty(weexInfo.weexData)?new com.alibaba.fastjson.JSONObject():JSON.parseObject(weexInfo.weexData);
                }catch (Exception e){
                    return weexView;
                }
                OreoSuggestView oreoSuggestView = new OreoSuggestView(getContext(), oreoPool);
                weexView = oreoSuggestView.createView(weexInfo.weexId,jsonObject);
                weexView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                rootLayout.addView(weexView,pos);
                if(mOreos==null) {
                    mOreos = new ArrayList<>();
                }
                mOreos.add(oreoSuggestView);
            }
        }
        return weexView;
    }

    /**
     * Builds one horizontal row holding a single-line TextView that fills the width through weight
     * 1. An empty tag word adds nothing.
     */
    private void addTagView(String keyword, String tagword, LinearLayout relationLinear) {
        if (!TextUtils.isEmpty(tagword)) {
            LinearLayout linearLayout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            TextView tvWord = new TextView(getActivity());
            LinearLayout.LayoutParams tParams = new LinearLayout.LayoutParams(0,
                    MarginLayoutParams.WRAP_CONTENT);
            tParams.weight = 1;
            layoutParams.leftMargin = margin;
            tvWord.setLayoutParams(tParams);
            tvWord.setLines(1);
            tvWord.setTextColor(0xff666666);
            tvWord.setPadding(0, margin, 0, margin);
            // The shared listener takes these values now, so its click later searches with this
            // keyword and tag word.
            wordsListenerActive.setKeyWord(keyword);
            wordsListenerActive.setTagword(tagword);
            tvWord.setOnClickListener(wordsListenerActive);
            tvWord.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.default_text_size_middle_small));
            // makeRichText returns null for an empty keyword, which leaves the row with no text.
            tvWord.setText(makeRichText(keyword, tagword));

            linearLayout.addView(tvWord);
            relationLinear.addView(linearLayout);
        }
    }

    /**
     * Inflates one row per result entry and shows the entry's first string as the query. If
     * inflation throws, the Throwable is swallowed and only that entry is skipped. The row
     * container searches through wordsListener, and the icon fills the input through
     * mChangeQueryListener. Both carry the same query and the index i, which is the entry's
     * position in suggestLists.
     */
    private void addSuggestViews(String keyword, List<ArrayList<String>> suggestLists,
            LinearLayout relationLinear) {
        if (suggestLists != null && suggestLists.size() > 0) {
            for (int i = 0; i < suggestLists.size(); i++) {
                ArrayList<String> strings = suggestLists.get(i);
                View view = null;
                try {
                    view = getActivity().getLayoutInflater().inflate(
                            R.layout.tm_search_input_suggest_row_layout, relationLinear,
                            false);
                } catch (Throwable t) {
                }
                if (view != null) {
                    View containerView = view
                            .findViewById(R.id.tm_search_suggest_row_container);
                    TextView textView = (TextView) view
                            .findViewById(R.id.tm_search_suggest_row_text);
                    View iconView = view.findViewById(R.id.tm_search_suggest_row_icon);
                    String query = strings.get(0);
                    textView.setText(query);
                    // The whole row is tinted grey, then the first occurrence of the keyword is
                    // given the darker color.
                    enhanceString(keyword, textView, FONT_COLOR_INCLUDE, FONT_COLOR_EXCLUDE);

                    containerView.setTag(R.id.tm_search_tag_key_query, query);
                    containerView.setTag(R.id.tm_search_tag_key_index, i);
                    containerView.setOnClickListener(wordsListener);

                    iconView.setTag(R.id.tm_search_tag_key_query, query);
                    iconView.setTag(R.id.tm_search_tag_key_index, i);
                    iconView.setOnClickListener(mChangeQueryListener);

                    relationLinear.addView(view);
                }
            }
        }
    }

    /**
     * Adds one banner for each non-null entry that has both imgUrl and actionUrl, with 4 dp
     * rounded corners on the image. Its exposure event is committed when the banner is built, not
     * when it is scrolled into view.
     */
    protected void addBannerList(final String keyword, LinearLayout parent,
                                 final SuggestBean suggestBean) {
        if (suggestBean != null && suggestBean.banner != null && suggestBean.banner.length != 0) {
            for (final SuggestBannerBean suggestBannerBean : suggestBean.banner) {
                if (suggestBannerBean != null) {
                    if (TextUtils.isEmpty(suggestBannerBean.imgUrl)
                            || TextUtils.isEmpty(suggestBannerBean.actionUrl)
                            ) {
                        continue;
                    }

                    View view = LayoutInflater.from(getActivity()).inflate(
                            R.layout.tm_search_relation_fragment_banner_item, parent, false);
                    TMImageView tmImageView = (TMImageView) view.findViewById(R.id.banner_image);
                    final TMRoundCornerViewFeature roundCornerViewFeature = new TMRoundCornerViewFeature();
                    roundCornerViewFeature.setStyle(true, true, true, true,
                            ScreenUtil.dip2px(4));
                    tmImageView.addFeature(roundCornerViewFeature);
                    tmImageView.setImageUrl(suggestBannerBean.imgUrl);
                    // The height scales the banner's aspect ratio to the screen width minus the
                    // side margins and is clamped to 38–54 dp. For example, if dip2px gives 27 px
                    // for 9 dp and 1080 px is the screen width, the usable width is 1026; a
                    // 750×100 banner gives 1026×100/750 = 136 px, which lies inside the 114–162 px
                    // range. Integer division truncates the result.
                    if (suggestBannerBean.width > 0 && suggestBannerBean.height > 0) {
                        int height = (ScreenUtil.getScreenWidth() - 2 * LIST_MARGIN_LR)
                                * suggestBannerBean.height / suggestBannerBean.width;
                        if (height > ScreenUtil.dip2px(54)) {
                            height = ScreenUtil.dip2px(54);
                        } else if (height < ScreenUtil.dip2px(38)) {
                            height = ScreenUtil.dip2px(38);
                        }
                        tmImageView.getLayoutParams().height = height;
                    }

                    // The child count before adding is the position this banner will take in the
                    // layout.
                    int index = parent.getChildCount();
                    final UtParams utParams = UtParams.create().putUt("q_org", keyword)
                            .putUt("index", index).putUt("suggest_rn", suggestBean.suggestRn);
                    if (!TextUtils.isEmpty(suggestBannerBean.bannerText)) {
                        try {
                            // bannerText is split on '|' or '$' into alternating keys and values,
                            // so "a|1$b|2" adds a=1 and b=2. An odd number of tokens throws on the
                            // last key, and the catch ends the loop, keeping the pairs already
                            // added.
                            String[] splits = suggestBannerBean.bannerText.split("[|$]");
                            for (int i = 0; i < splits.length; i += 2) {
                                utParams.putUt(splits[i], splits[i + 1]);
                            }
                        } catch (Exception e) {
                        }
                    }
                    SearchUserTrack.commitCustomEvent2201(getPageName(), "suggestBanner", utParams);
                    view.setTag(suggestBannerBean);
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The bean is read back from the view tag, which holds the same object
                            // that was captured when the banner was built.
                            SuggestBannerBean suggestBannerBean = (SuggestBannerBean) v.getTag();
                            doGlobalNavigation(suggestBannerBean.actionUrl);
                            SearchUserTrack.commitClickEvent("suggestBanner", getRn(), utParams);
                        }
                    });
                    parent.addView(view);
                }
            }
        }
    }

    /**
     * Adds one line for each entry whose auctionTag and context are both non-empty. Html.fromHtml
     * renders the context in an accent color inside grey surrounding text. The entry's query is
     * set to cachedKeyword on the bean itself, and that bean becomes the search payload on click.
     */
    protected void addSearchInIndustry(LinearLayout parent,
            final SuggestBean suggestBean) {
        if (suggestBean != null && suggestBean.hkShop != null && suggestBean.hkShop.length != 0) {
            HKShopItemBean[] hkShop = suggestBean.hkShop;
            for (int i = 0; i < hkShop.length; i++) {
                if (TextUtils.isEmpty(hkShop[i].auctionTag) || TextUtils.isEmpty(hkShop[i].context)) {
                    continue;
                }
                TextView tv = new TextView(getActivity());
                tv.setPadding(sugMarginLR, margin, sugMarginLR, margin);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, FONT_SIZE_SP);
                StringBuilder sb = new StringBuilder();
                sb.append("<font color='#555555'>")
                        .append("在“").append("<font color='#7a45e5'>")
                        .append(hkShop[i].context).append("</font>")
                        .append("”下搜索")
                        .append("</font>");
                tv.setText(Html.fromHtml(sb.toString()));
                hkShop[i].query = cachedKeyword;
                tv.setTag(hkShop[i]);
                tv.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // A click is acted on only when the tag holds an HKShopItemBean and an
                        // observer exists; otherwise nothing is tracked.
                        if (HKShopItemBean.class.isInstance(v.getTag())
                                && getObserver() != null) {
                            TMSearchHintBaseActivity.sSpos.setSpos(SearchUserTrack
                                    .getSpos("HKShop"));
                            getObserver().onChildFragmentMessage(EventId.MSG_TO_SEARCH,
                                    v.getTag());
                            SearchUserTrack.commitClickEvent("HKShop", getRn(), null);
                        }
                    }
                });
                parent.addView(tv);
            }
        }
    }

    /**
     * Shows a hint only when the keyword is non-empty and the first shop entry's shopshow equals
     * "YES". A click sends a SearchKeywordBean with searchMode "shop", so the parent searches for
     * shops instead of items.
     */
    protected void addShopTip(LinearLayout relationLinear,
            final SuggestBean suggestBean) {
        if (!TextUtils.isEmpty(cachedKeyword)) {
            if (suggestBean.shop != null && suggestBean.shop.length > 0
                    && "YES".equals(suggestBean.shop[0].shopshow)) {
                LinearLayout container = new LinearLayout(getActivity());
                container.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ITMSearchFragmentParent mActivity = getObserver();
                        if (mActivity != null) {
                            SearchKeywordBean bean = new SearchKeywordBean();
                            bean.keyword = cachedKeyword;
                            bean.searchMode = "shop";
                            mActivity.onChildFragmentMessage(EventId.MSG_TO_SEARCH, bean);
                            SearchUserTrack.commitClickEvent("SuggestShopGuide",getRn(), null);
                            TMSearchHintBaseActivity.sSpos.setSpos("suggest_shopGuide");
                        }
                    }
                });
                TextView infoView = new TextView(getActivity());
                infoView.setTextColor(FONT_COLOR_INCLUDE);
                infoView.setPadding(sugMarginLR, margin, sugMarginLR, margin);
                infoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, FONT_SIZE_SP);
                infoView.setText("与 " + cachedKeyword + " 相关的店铺");
                // Bolds only the first occurrence of the keyword in the hint.
                highlightKey(cachedKeyword, infoView, false);
                container.addView(infoView);
                relationLinear.addView(container);
            }
        }
    }

    /**
     * Adds one card for each non-null entry that has a logo, shop name, shop URL and userId, and
     * skips any entry missing one of them.
     */
    protected void addShopInfoForHk(LinearLayout parent, final SuggestBean bean) {
        if (bean != null && bean.shopInfo != null && bean.shopInfo.length != 0) {
            for (final SuggestShopInfoBean info : bean.shopInfo) {
                if (info == null) {
                    continue;
                }
                if (TextUtils.isEmpty(info.logo)
                        || TextUtils.isEmpty(info.shopName)
                        || TextUtils.isEmpty(info.shopUrl)
                        || TextUtils.isEmpty(info.userId)) {
                    continue;
                }
                View view = LayoutInflater.from(getActivity()).inflate(
                        R.layout.tm_search_relation_fragment_shop_info, parent, false);
                view.setPadding(sugMarginLR, 0, sugMarginLR, 0);
                TMImageView image = (TMImageView) view.findViewById(R.id.shop_info_logo);
                TextView name = (TextView) view.findViewById(R.id.shop_info_shop_name);
                parent.addView(view);

                image.setImageUrl(info.logo);
                name.setText(info.shopName);

                view.setTag(info);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SuggestShopInfoBean bean = (SuggestShopInfoBean) v.getTag();
                        // The pairs add shopId set to userId, plus a spos value, to the shop URL.
                        // For example, "u" becomes "u?shopId=7&spos=…".
                        String url = appendUrlParam(bean.shopUrl, new String[] { "shopId",
                                bean.userId,
                                "spos", SearchUserTrack.getSpos("SuggestStarShop") });
                        doGlobalNavigation(url);
                        SearchUserTrack.commitClickEvent("SuggestStarShop", getRn(), null);
                    }
                });
            }
        }
    }

    /**
     * Does nothing if the URL is empty or no observer exists; otherwise the parent handles the
     * jump.
     */
    void doGlobalNavigation(String url) {
        if (!TextUtils.isEmpty(url)) {
            ITMSearchFragmentParent activity = getObserver();
            if (activity != null) {
                activity.onChildFragmentMessage(EventId.MSG_TO_GLOBAL_JUMP, url);
            }
        }
    }

    /**
     * The fragment takes no action on messages from its parent.
     */
    @Override
    public void onChildFragmentMessage(EventId what, Object msg) {

    }

    /**
     * params are read as key/value pairs. The method appends '?' when the URL has none, or '&'
     * when it has one that is not last. It then adds "key=value&" for every pair with a non-empty
     * key, using "" for an empty value, and finally drops one trailing '?' or '&'. For example,
     * "u?a=1" with shopId/7 and spos/"" gives "u?a=1&shopId=7&spos=". An odd last key is ignored,
     * and an empty URL is returned unchanged.
     */
    String appendUrlParam(String url, String... params) {
        if (!TextUtils.isEmpty(url) && params != null && params.length != 0) {
            StringBuilder avalueOfUrl = new StringBuilder(url);
            if (url.contains("?")) {
                if (!url.endsWith("?")) {
                    avalueOfUrl.append("&");
                }
            } else {
                avalueOfUrl.append("?");
            }
            for (int i = 0; i < params.length - 1; i = i + 2) {
                if (!TextUtils.isEmpty(params[i])) {
                    avalueOfUrl
                            .append(params[i])
                            .append("=")
                            .append(TextUtils.isEmpty(params[i + 1]) ? "" : params[i + 1])
                            .append("&");
                }
            }
            // Also covers the case where every key was empty: "u" becomes "u?" and then "u" again.
            if (avalueOfUrl.lastIndexOf("?") == avalueOfUrl.length() - 1
                    || avalueOfUrl.lastIndexOf("&") == avalueOfUrl.length() - 1) {
                avalueOfUrl.setLength(avalueOfUrl.length() - 1);
            }
            url = avalueOfUrl.toString();
        }
        return url;
    }

    @SuppressWarnings("unused")
    private int getViewWidth(TextView textView) {
        textView.measure(0, 0);
        return textView.getMeasuredWidth();
    }

    /**
     * The keyword is kept plain, followed by bold fixed text, the tag word in bold and colored
     * 0xffC40000, and bold trailing text. Returns null when the keyword is empty.
     */
    private SpannableStringBuilder makeRichText(String keyWord, String tagword) {
        if (TextUtils.isEmpty(keyWord)) {
            return null;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(new SpannableString(keyWord)).append(setBolder(new SpannableString(" 在 ")))
                .append(setColor(setBolder(new SpannableString(tagword)), 0xffC40000))
                .append(setBolder(new SpannableString(" 中搜索")));
        return ssb;
    }


    /**
     * Sets a span over the whole text of the object passed in and returns that same object. Empty
     * or null input returns a new empty SpannableString instead.
     */
    private SpannableString setBolder(SpannableString ss) {
        if (!TextUtils.isEmpty(ss)) {
            ss.setSpan(new StyleSpan(Typeface.BOLD), 0, ss.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            ss = new SpannableString("");
        }
        return ss;
    }


    /**
     * Works like setBolder, but applies a foreground color over the whole text.
     */
    private SpannableString setColor(SpannableString ss, int color) {
        if (!TextUtils.isEmpty(ss)) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            ss.setSpan(colorSpan, 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            ss = new SpannableString("");
        }
        return ss;
    }


    /**
     * Rebuilds the text as plain content, dropping any existing spans. normalColor covers
     * everything, and a second span with focusedColor covers only the first occurrence of the
     * keyword. If the keyword or the text is empty, the view is left unchanged.
     */
    private void enhanceString(String keyword, TextView textView, int focusedColor, int normalColor) {
        if (!TextUtils.isEmpty(keyword)) {
            String content = textView.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                SpannableStringBuilder ssb = new SpannableStringBuilder(content);
                ForegroundColorSpan span = new ForegroundColorSpan(normalColor);
                ssb.setSpan(span, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                int index = content.indexOf(keyword);
                if (index != -1) {
                    ForegroundColorSpan sp = new ForegroundColorSpan(focusedColor);
                    ssb.setSpan(sp, index, index + keyword.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                textView.setText(ssb);
            }
        }
    }

    /**
     * Acts only on the first occurrence of the keyword. If both is false, only the keyword is
     * bolded; if true, everything around it is bolded. For example, in "ab key cd" with "key" at
     * 3, false bolds 3–6, and true bolds 0–3 and 6–9.
     */
    private void highlightKey(String keyword, TextView textView, boolean both) {
        if (!TextUtils.isEmpty(keyword)) {
            String content = textView.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                int start = content.indexOf(keyword);
                if (start != -1) {
                    if (both) {
                        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
                        StyleSpan before = new StyleSpan(Typeface.BOLD);
                        ssb.setSpan(before, 0, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        StyleSpan last = new StyleSpan(Typeface.BOLD);
                        ssb.setSpan(last, start + keyword.length(), content.length(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        textView.setText(ssb);
                    } else {
                        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
                        StyleSpan middle = new StyleSpan(Typeface.BOLD);
                        ssb.setSpan(middle, start, start + keyword.length(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        textView.setText(ssb);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Drops the reference to the destroyed layout; onCreateView finds and fills a new one.
        relationLinear = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
