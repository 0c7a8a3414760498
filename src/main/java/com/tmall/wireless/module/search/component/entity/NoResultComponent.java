/*
 * Renders the no-result or few-result hint block of search. bindView creates an empty FrameLayout
 * once; bindData parses the JSON into a TMSearchNoOrLessResultBean, and refreshView swaps in the
 * layout picked by its textType. That layout is filled with the bean's text, spell-check word,
 * related keywords or brands. Taps on chips and on the spell-check label come back through
 * RecommendClickListener and SpellcheckClickListener into doSearch, while tip types that rewrite
 * the query call updateKeyword during binding. bindView must come before bindData, since
 * refreshView casts mContentView.
 */
package com.tmall.wireless.module.search.component.entity;

import com.alibaba.android.mm.mmflowlayout.MMFlowLayout;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.adapter.provider.BizConfigAdapter;
import com.tmall.wireless.module.search.component.model.TMSearchNoOrLessResultBean;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.TMSearchNoOrLessResultBrandAdapter;
import com.tmall.wireless.ui.widget.TMImageView;

public class NoResultComponent extends AbstractComponent {
    public static final String VIEW_KEY = "native_TMCNoOrLessResultComponent";

    /**
     * Values written into eventParam.msgId, so the receiver can tell a new search from a keyword
     * update.
     */
    public static final int MESSAGE_TO_SEARCH = 1;
    public static final int MESSAGE_TO_UPDATE_KEYWORD = 2;

    /**
     * Values of the bean's textType; refreshView groups them into four layouts.
     */
    public static final int DEFAULT_TIPS = 0;
    public static final int MORE_RESULT_SPELLCHECK_TIPS = 1;
    public static final int MORE_RESULT_SPELLCHECK_BTN = 2;
    public static final int MORE_RESULT_ACTUAL_SEARCH = 3;
    public static final int LESS_RESULT_TOP_TIPS = 4;
    public static final int LESS_RESULT_BOTTOM_TIPS = 5;
    public static final int NO_RESULT_BRAND = 6;
    public static final int NO_RESULT = 7;
    /**
     * Copied from the bean on every refresh; it stays DEFAULT_TIPS until data is bound.
     */
    public int textType = DEFAULT_TIPS;

    /**
     * Prefix for recommendation search positions; RecommendClickListener appends the chip index,
     * e.g. "nosearchresult_recommedations_2".
     */
    public static final String LESS_RESULT_SPOS = "nosearchresult_recommedations_";
    public static final String MORE_RESULT_SPOS = "nosearchresult_spellcheck";
    public static final String NO_RESULT_BRAND_SPOS = "nosearchresult_brand_";
    /**
     * Click event name used by the tracking calls of the click listeners; it is set from outside
     * through setRn.
     */
    String rn;
    TMSearchNoOrLessResultBean bean = null;
    public boolean needToHide = true;

    /**
     * One instance is reused for every message, so a receiver that keeps it will see it change on
     * the next doSearch or updateKeyword.
     */
    public EventParam eventParam = new EventParam();

    @Override
    public int bindData(JSONObject jsonData) {
        int ret = 0;
        if ( jsonData == null) {
            return ret;
        }
        try {
            // A parse failure returns 0 and leaves the content shown so far untouched.
            bean = JSON.parseObject(jsonData.toString(), TMSearchNoOrLessResultBean.class);
        } catch (Exception e) {
            return ret;
        }

        refreshView();
        ret = 1;
        return ret;
    }

    @Override
    public View bindView(Context context, ITMUIEventListener listener) {

        // super.bindView runs even when the view already exists, so a later call still hands the
        // new context and listener to the base class.
        super.bindView(context, listener);

        if (mContentView != null) {
            return mContentView;
        }

        mContentView = new FrameLayout(mContext);

        return mContentView;
    }

    private void refreshView() {
        textType = bean.textType;

        FrameLayout rootView = (FrameLayout) mContentView;
        // Clearing first means that chips, list footers and layouts from an earlier bind never
        // pile up.
        rootView.removeAllViews();
        rootView.setVisibility(View.VISIBLE);

        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // A textType outside 0 to 7 leaves the root empty but visible.
        switch (textType) {
            case DEFAULT_TIPS:
            case NO_RESULT:
                layoutInflater.inflate(R.layout.tm_search_component_no_or_less_result_no_result_no_brand, rootView, true);
                bindNoResult(textType);
                break;
            case MORE_RESULT_SPELLCHECK_TIPS:
            case MORE_RESULT_SPELLCHECK_BTN:
            case MORE_RESULT_ACTUAL_SEARCH:
                layoutInflater.inflate(R.layout.tm_search_component_no_or_less_result_more_result, rootView, true);
                bindHint(textType);
                break;
            case LESS_RESULT_TOP_TIPS:
            case LESS_RESULT_BOTTOM_TIPS:
                layoutInflater.inflate(R.layout.tm_search_component_no_or_less_result_less_result, rootView, true);
                bindLessResult(textType);
                break;
            case NO_RESULT_BRAND:
                layoutInflater.inflate(R.layout.tm_search_component_no_or_less_result_no_result_but_brand, rootView, true);
                bindBrandResult();
                break;
        }

    }

    /**
     * The spell-check button type shows the hint with the placeholder removed, plus a tappable
     * label holding the suggested word. The other two types fill the placeholder and at once
     * report the replacement keyword through updateKeyword. For example, text "did you mean #"
     * with placeholder "#" and spellcheck "phone" reads "did you mean phone".
     */
    private void bindHint(int textType) {
        TextView hint = (TextView) mContentView.findViewById(R.id.tm_search_no_or_less_result_more_result_hint);
        TextView labelView = (TextView) mContentView.findViewById(R.id.tm_search_no_or_less_result_more_result_label);
        TMImageView tmImageView = (TMImageView)mContentView.findViewById(R.id.no_or_less_miao_icon);

        BizConfigAdapter configAdapter = AdapterProvider.getAdapter(BizConfigAdapter.class);
        // The left icon is replaced only when a BizConfigAdapter is available and gives a nonzero
        // resource; otherwise the layout's own image stays.
        if(null != tmImageView && null != configAdapter && 0 != configAdapter.noOrLessLeftIconRes()) {
            tmImageView.setImageResource(configAdapter.noOrLessLeftIconRes());
        }

        if (textType == MORE_RESULT_SPELLCHECK_BTN) {
            labelView.setVisibility(View.VISIBLE);
            hint.setText(bean.text.replace(bean.placeholder, ""));
            labelView.setText(bean.spellcheck);
            labelView.setOnClickListener(new SpellcheckClickListener(this));
        } else {
            labelView.setVisibility(View.GONE);
            if (textType == MORE_RESULT_ACTUAL_SEARCH) {
                hint.setText(bean.text.replace(bean.placeholder, bean.actualSearchKeyword));
                updateKeyword(bean.actualSearchKeyword);
            } else {
                hint.setText(bean.text.replace(bean.placeholder, bean.spellcheck));
                updateKeyword(bean.spellcheck);
            }
        }
    }

    /**
     * Adds one chip per related keyword, all sharing a single wrap-content LayoutParams. Each
     * chip's listener keeps the textType, so the click can report whether it came from the top or
     * the bottom tips.
     */
    private void bindLessResult(int textType) {
        TextView hint = (TextView) mContentView.findViewById(R.id.tm_search_no_or_less_result_less_result_hint);
        MMFlowLayout layout = (MMFlowLayout) mContentView.findViewById(R.id.tm_search_no_or_less_result_less_result_word_recommend_layout);
        hint.setText(bean.text);
        MMFlowLayout.LayoutParams params = new MMFlowLayout.LayoutParams(MMFlowLayout.LayoutParams.WRAP_CONTENT, MMFlowLayout.LayoutParams.WRAP_CONTENT);
        for (String text : bean.relkeyList) {
            TextView textView = new TextView(mContext);
            textView.setText(text);
            textView.setBackgroundResource(R.drawable.tm_search_no_or_less_result_label);
            layout.addView(textView, params);
            textView.setOnClickListener(new RecommendClickListener(this, layout, textType, text));
        }

    }

    /**
     * The hint fills the placeholder with the brand name. The list shows bean.brands through an
     * adapter that holds this component, and a fixed end view is added as the footer.
     */
    private void bindBrandResult() {
        TextView hint = (TextView) mContentView.findViewById(R.id.tm_search_no_or_less_result_brand_hint);
        hint.setText(bean.text.replace(bean.placeholder, bean.pureBrandName));

        ListView listView = (ListView) mContentView.findViewById(R.id.tm_search_no_or_less_result_brand_list);
        listView.setAdapter(new TMSearchNoOrLessResultBrandAdapter(mContext, bean.brands, this));
        View endView = LayoutInflater.from(mContext).inflate(R.layout.tm_search_component_no_or_less_result_brand_item_end, null);
        listView.addFooterView(endView);
    }

    private void bindNoResult(int textType) {
        TextView hint = (TextView) mContentView.findViewById(R.id.tm_search_no_or_less_result_no_result_hint);
        // Only NO_RESULT fills the placeholder with the spell-check word; DEFAULT_TIPS shows the
        // text as it is.
        if (textType == NO_RESULT) {
            hint.setText(bean.text.replace(bean.placeholder, bean.spellcheck));
        } else {
            hint.setText(bean.text);
        }

    }

    public void setRn(String rn) {
        this.rn = rn;
    }

    public String getRn() {
        return rn;
    }

    /**
     * Asks the listener to run a search for keyword, with spos marking where the tap came from.
     */
    public void doSearch(String spos, String keyword) {
        eventParam.msgId = MESSAGE_TO_SEARCH;
        eventParam.spos = spos;
        eventParam.keyword = keyword;

        mListener.onTrigger(TMSearchCmMessage.CM_MSG_NO_OR_LESS_RESULT_COMPONENT.ordinal(), eventParam);
    }

    public void updateKeyword(String keyword) {
        eventParam.msgId =MESSAGE_TO_UPDATE_KEYWORD;
        eventParam.keyword = keyword;
        // Clears any spos left over from an earlier doSearch, since a keyword update has no tap
        // position.
        eventParam.spos = null;

        mListener.onTrigger(TMSearchCmMessage.CM_MSG_NO_OR_LESS_RESULT_COMPONENT.ordinal(), eventParam);
    }

    /**
     * needToHide starts true, and resetNeedToHideView restores that default.
     */
    public void setNeedToHideView(boolean flag){
        needToHide = flag;
    }

    public void resetNeedToHideView(){
        needToHide = true;
    }

    public static class EventParam {
        public int msgId;
        public String spos;
        public String keyword;
    }
}
