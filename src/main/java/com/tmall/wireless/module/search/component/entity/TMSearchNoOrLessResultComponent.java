/*
 * Renders the no-result and few-result hints of a search page from JSON. bindData parses the whole
 * object into TMSearchNoOrLessResultBean. updateView then clears the FrameLayout made in bindView,
 * inflates one of four layouts chosen by bean.textType and fills it. Clicks and automatic keyword
 * changes go back through mListener as a NO_OR_LESS_RESULT message carrying the shared eventParam,
 * whose msgId tells a new search from a keyword update. bindView must run before bindData, since
 * updateView casts and fills mContentView.
 */
package com.tmall.wireless.module.search.component.entity;

import com.alibaba.android.mm.mmflowlayout.MMFlowLayout;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.ui.widget.TMImageView;

import java.util.HashMap;

public class TMSearchNoOrLessResultComponent extends TMSearchComponent {


    public static final String LESS_RESULT_SPOS = "nosearchresult_recommedations_";
    public static final String MORE_RESULT_SPOS = "nosearchresult_spellcheck";
    public static final String NO_RESULT_BRAND_SPOS = "nosearchresult_brand_";

    /**
     * Listener payload: msgId is MESSAGE_TO_SEARCH or MESSAGE_TO_UPDATE_KEYWORD, keyword is the
     * word to use, and spos is the position tag, left null for keyword updates.
     */
    public static class NoOrLessResultListenerParam{
        public int msgId;
        public String keyword;
        public String spos;
    };

    public static final String VIEW_KEY = "native_TMCNoOrLessResultComponent";

    //msg id
    public static final int MESSAGE_TO_SEARCH = 1;
    public static final int MESSAGE_TO_UPDATE_KEYWORD = 2;

    //严格区分组件
    public static final int DEFAULT_TIPS = 0;


    /**
     * These textType values pick the layout in updateView: 0 and 7 share the no-result layout, 1
     * to 3 the spellcheck layout, 4 and 5 the few-results layout, and 6 the brand list.
     */
    public static final int MORE_RESULT_SPELLCHECK_TIPS = 1;
    public static final int MORE_RESULT_SPELLCHECK_BTN = 2;
    public static final int MORE_RESULT_ACTUAL_SEARCH = 3;

    public static final int LESS_RESULT_TOP_TIPS = 4;
    public static final int LESS_RESULT_BOTTOM_TIPS = 5;

    public static final int NO_RESULT_BRAND = 6;
    public static final int NO_RESULT = 7;

    /**
     * One instance serves every doSearch and updateKeyword call, so the listener receives the same
     * object each time with its fields overwritten.
     */
    public NoOrLessResultListenerParam eventParam = new NoOrLessResultListenerParam();

    public int textType = 0;
    public String rn;
    public TMSearchNoOrLessResultBean bean = null;

    public boolean needToHide = true;

    @Override
    public int bindData(JSONObject data) {
        if (data != null) {
            try {
                // The data goes to a JSON string and back to map it onto the bean; a parse
                // exception returns 0 and leaves the current view unchanged.
                bean = JSON.parseObject(data.toString(), TMSearchNoOrLessResultBean.class);
            } catch (Exception e){
                return 0;
            }

            updateView();
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public View bindView(Context context, ITMUIEventListener listener) {
        // super runs before the reuse check, so a reused view still picks up the latest context
        // and listener.
        super.bindView(context, listener);
        if (mContentView != null) {
            return mContentView;
        }

        // The FrameLayout starts empty; updateView fills it on every bind.
        mContentView = new FrameLayout(mContext);

        return mContentView;

    }

    private void updateView() {
        textType = bean.textType;
        FrameLayout container = (FrameLayout) mContentView;
        // Clearing drops the layout of a previous bind, so a reused component that changes
        // textType never stacks two layouts, and the setters below always find views in a freshly
        // inflated layout.
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(mContext);

        switch (textType) {
            case DEFAULT_TIPS:
            case NO_RESULT:
                inflater.inflate(R.layout.tm_search_component_no_or_less_result_no_result_no_brand, container, true);
                setNoResult(textType);
                break;
            case MORE_RESULT_SPELLCHECK_TIPS:
            case MORE_RESULT_SPELLCHECK_BTN:
            case MORE_RESULT_ACTUAL_SEARCH:
                inflater.inflate(R.layout.tm_search_component_no_or_less_result_more_result, container, true);
                setMoreResultData(textType);
                break;
            case LESS_RESULT_BOTTOM_TIPS:
            case LESS_RESULT_TOP_TIPS:
                inflater.inflate(R.layout.tm_search_component_no_or_less_result_less_result, container, true);
                setLessResultData(textType);
                break;
            case NO_RESULT_BRAND:
                inflater.inflate(R.layout.tm_search_component_no_or_less_result_no_result_but_brand, container, true);
                setNoResultButBrand();
                break;
            // Any other textType leaves the cleared container visible but empty.
            default:
                //do nothing and just show empty view.
                break;
        }
    }

    private void setMoreResultData(int type) {
        TextView moreResultHint = (TextView) mContentView.findViewById(R.id.tm_search_no_or_less_result_more_result_hint);
        TextView moreResultLabel = (TextView) mContentView.findViewById(R.id.tm_search_no_or_less_result_more_result_label);

        TMImageView noOrLessMiaoIcon = (TMImageView) mContentView.findViewById(R.id.no_or_less_miao_icon);
        // The left icon is replaced only when a BizConfigAdapter is registered and returns a
        // nonzero resource id; otherwise the layout's own image stays.
        BizConfigAdapter bizConfigAdapter = AdapterProvider.getAdapter(BizConfigAdapter.class);
        if (noOrLessMiaoIcon != null && bizConfigAdapter != null && bizConfigAdapter.noOrLessLeftIconRes() != 0) {
            noOrLessMiaoIcon.setImageResource(bizConfigAdapter.noOrLessLeftIconRes());
        }

        // In button mode the placeholder is removed from the hint, and the spellcheck word becomes
        // a tappable label that starts a new search tagged MORE_RESULT_SPOS.
        if (type == MORE_RESULT_SPELLCHECK_BTN) {
            moreResultLabel.setVisibility(View.VISIBLE);
            moreResultHint.setText(bean.text.replace(bean.placeholder, ""));
            moreResultLabel.setText(bean.spellcheck);
            moreResultLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TMSearchUtUtil.commitClickEvent("NoSearchResultSpellcheck",rn,null);
                    doSearch(MORE_RESULT_SPOS, bean.spellcheck);
                }
            });
        } else {
            moreResultLabel.setVisibility(View.GONE);
            // The other modes put a word into the hint and report it at once through
            // updateKeyword: the actually searched keyword for MORE_RESULT_ACTUAL_SEARCH, the
            // spellcheck word otherwise. For example, text "Showing results for #" with
            // placeholder "#" and spellcheck "phone" becomes "Showing results for phone".
            if (type == MORE_RESULT_ACTUAL_SEARCH) {
                moreResultHint.setText(bean.text.replace(bean.placeholder, bean.actualSearchKeyword));
                updateKeyword(bean.actualSearchKeyword);
            } else {
                moreResultHint.setText(bean.text.replace(bean.placeholder, bean.spellcheck));
                updateKeyword(bean.spellcheck);
            }
        }
    }

    private void setLessResultData(final int type) {
        TextView lessResultHint =(TextView) mContentView.findViewById(R.id.tm_search_no_or_less_result_less_result_hint);
        final MMFlowLayout flowLayout =(MMFlowLayout) mContentView.findViewById(R.id.tm_search_no_or_less_result_less_result_word_recommend_layout);
        lessResultHint.setText(bean.text);
        MMFlowLayout.LayoutParams params = new MMFlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each related keyword gets one label, and a click reads the label's index in the flow
        // layout. The third label in top-tips mode logs pos "A_2" and searches with spos
        // "nosearchresult_recommedations_2"; in bottom-tips mode it logs "B_2".
        for (final String label : bean.relkeyList) {
            TextView tv = new TextView(mContext);
            tv.setText(label);
            tv.setBackgroundResource(R.drawable.tm_search_no_or_less_result_label);
            flowLayout.addView(tv, params);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int childPosition = flowLayout.indexOfChild(view);
                    HashMap<String,Object> params = new HashMap<String,Object>();
                    params.put("pos", (type == LESS_RESULT_TOP_TIPS?"A_":"B_") + childPosition);
                    TMSearchUtUtil.commitClickEvent("NoSearchResultRecommend", rn, params);
                    String spos;
                    spos = LESS_RESULT_SPOS + childPosition;
                    doSearch(spos, label);
                }
            });
        }
    }

    private void setNoResultButBrand(){
        TextView brandHint = (TextView)mContentView.findViewById(R.id.tm_search_no_or_less_result_brand_hint);
        // The hint puts pureBrandName in place of the placeholder. The adapter receives this
        // component along with the brands, and a footer view follows the brand rows.
        brandHint.setText(bean.text.replace(bean.placeholder, bean.pureBrandName));
        ListView brandList = (ListView)mContentView.findViewById(R.id.tm_search_no_or_less_result_brand_list);
        brandList.setAdapter(new TMSearchNoOrLessResultBrandAdapter(mContext,bean.brands,this));
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.tm_search_component_no_or_less_result_brand_item_end, null);
        brandList.addFooterView(footerView);

    }

    private void setNoResult(int type){
        TextView noResultHint = (TextView)mContentView.findViewById(R.id.tm_search_no_or_less_result_no_result_hint);
        // NO_RESULT puts the spellcheck word into the placeholder; DEFAULT_TIPS shows the text
        // unchanged.
        if (type == NO_RESULT) {
            noResultHint.setText(bean.text.replace(bean.placeholder, bean.spellcheck));
        } else {
            noResultHint.setText(bean.text);
        }

    }

    /**
     * All three fields are set before notifying, so nothing from an earlier call is left in the
     * shared payload.
     */
    public void doSearch(String spos,String keyword){
        eventParam.msgId = MESSAGE_TO_SEARCH;
        eventParam.spos = spos;
        eventParam.keyword = keyword;
        mListener.onTrigger(TMSearchCmMessage.CM_MSG_NO_OR_LESS_RESULT_COMPONENT.ordinal(), eventParam);

    }

    public void updateKeyword(String keyword){
        eventParam.msgId = MESSAGE_TO_UPDATE_KEYWORD;
        eventParam.keyword = keyword;
        // spos is cleared so that a keyword update never carries the position tag of an earlier
        // search.
        eventParam.spos = null;
        mListener.onTrigger(TMSearchCmMessage.CM_MSG_NO_OR_LESS_RESULT_COMPONENT.ordinal(), eventParam);

    }

    /**
     * needToHide starts true, is written only here and in resetNeedToHideView, and the reset
     * restores that default.
     */
    public void setNeedToHideView(boolean value){
        needToHide = value;
    }

    public void resetNeedToHideView(){
        needToHide = true;
    }
}
