/*
 * Renders the banner shown when a search returns no results or only a few. bindData parses the
 * JSON into a result bean, and renderContent picks one of four layouts by the bean's textType and
 * inflates it into the FrameLayout that bindView creates, so bindView must run first. Each bind
 * helper fills the hint text, usually by replacing the bean's placeholder, and reports searches or
 * keyword corrections to the listener through one reused EventParam. rn is kept only to tag
 * click-tracking events.
 */
package com.tmall.wireless.module.search.component.entity;

import com.alibaba.android.mm.mmflowlayout.MMFlowLayout;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.adapter.provider.BizConfigAdapter;
import com.tmall.wireless.module.search.component.model.TMSearchNoOrLessResultBean;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.TMSearchNoOrLessResultBrandAdapter;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.search.R;
import com.tmall.wireless.ui.widget.TMImageView;

import java.util.HashMap;

/**
 * Description: 无结果 少结果无搜索结果<br>
 */
public class NoOrLessResultComponent extends TMSearchComponentBase {

	/**
	 * Values written into EventParam.msgId: MESSAGE_TO_SEARCH asks the listener to run a search,
	 * and MESSAGE_TO_UPDATE_KEYWORD only reports the corrected keyword.
	 */
	public static final int MESSAGE_TO_SEARCH = 0x01;
	public static final int MESSAGE_TO_UPDATE_KEYWORD = 0x02;

	public static final String VIEW_KEY = "native_TMCNoOrLessResultComponent";

	// 少结果更多结果显示矫正搜索词
	public static final int MORE_RESULT_SPELLCHECK_TIPS = 1;
	// 少结果更多结果显示纠错了搜索词 且显示为可点击
	public static final int MORE_RESULT_SPELLCHECK_BTN = 2;
	// 少结果更多结果显示实际搜索的词
	public static final int MORE_RESULT_ACTUAL_SEARCH = 3;
	// 少结果顶部提示文案
	public static final int LESS_RESULT_TOP_TIPS = 4;
	// 少结果底部提示文案
	public static final int LESS_RESULT_BOTTOM_TIPS = 5;
	// 无结果但有品牌
	public static final int NO_RESULT_BRAND = 6;
	
	// 纯无结果
	public static final int NO_RESULT = 7;

	/**
	 * DEFAULT_TIPS shares the no-result layout with NO_RESULT, but its hint is shown without any
	 * placeholder substitution.
	 */
	public static final int DEFAULT_TIPS = 0;

	public static final String MORE_RESULT_SPOS = "nosearchresult_spellcheck";
	public static final String NO_RESULT_BRAND_SPOS = "nosearchresult_brand_";
	/**
	 * The index of the tapped recommendation label is appended to this prefix, for example
	 * "nosearchresult_recommedations_2" for the third label.
	 */
	public static final String LESS_RESULT_SPOS = "nosearchresult_recommedations_";

	/**
	 * Copied from the bean on every render; a value outside 0 to 7 matches no case, so the
	 * container is left empty but visible.
	 */
	public int textType = DEFAULT_TIPS;
	private TMSearchNoOrLessResultBean resultBean = null;
	private String rn;

	/**
	 * Starts true, setNeedToHideView overrides it, and resetNeedToHideView restores the default.
	 */
	public boolean needToHide = true;
	/**
	 * The single instance is mutated by every doSearch and updateKeyword call, so a listener that
	 * keeps the reference will see its fields overwritten by the next event.
	 */
	public EventParam eventParam = new EventParam();

	public static class EventParam {
		/**
		 * msgId can be {@link #MESSAGE_TO_SEARCH} or
		 * {@link #MESSAGE_TO_UPDATE_KEYWORD}
		 */
		public int msgId;
		public String spos;
		public String keyword;
	}

	@Override
	public int bindData(JSONObject data) {
		// Returns 0 and keeps the previous content on null or unparsable data, and returns 1 only
		// after rendering.
		if (data == null) {
			// data is null
			return 0;
		}
		try {
			resultBean = JSON.parseObject(data.toString(), TMSearchNoOrLessResultBean.class);
		} catch (Exception e) {
			return 0;
		}
		renderContent();
		return 1;
	}

	@Override
	public View bindView(Context context, ITMUIEventListener listener) {
		super.bindView(context, listener);
		// Repeat calls reuse the same container, but super.bindView still runs each time and
		// receives the new context and listener.
		if (mContentView != null) {
			return mContentView;
		}
		mContentView = new FrameLayout(mContext);
		return mContentView;
	}

	private void renderContent() {
		textType = resultBean.textType;

		final FrameLayout contentView = (FrameLayout) mContentView;
		// Clearing first stops a rebind from stacking layouts; inflate with attachToRoot true
		// places the children inside contentView, so the bind helpers can find them with
		// findViewById.
		contentView.removeAllViews();
		contentView.setVisibility(View.VISIBLE);

		LayoutInflater inflater = LayoutInflater.from(mContext);

		switch (textType) {
			case DEFAULT_TIPS:
			case NO_RESULT:
				inflater.inflate(
						R.layout.tm_search_component_no_or_less_result_no_result_no_brand,
						contentView, true);
				bindNoResult(textType);
				break;
			case MORE_RESULT_SPELLCHECK_TIPS:
			case MORE_RESULT_SPELLCHECK_BTN:
			case MORE_RESULT_ACTUAL_SEARCH:
				inflater.inflate(
						R.layout.tm_search_component_no_or_less_result_more_result, contentView,
						true);
				bindMoreResult(textType);
				break;
			case LESS_RESULT_TOP_TIPS:
			case LESS_RESULT_BOTTOM_TIPS:
				inflater.inflate(
						R.layout.tm_search_component_no_or_less_result_less_result, contentView,
						true);
				bindLessResult(textType);
				break;
			case NO_RESULT_BRAND:
				inflater.inflate(
						R.layout.tm_search_component_no_or_less_result_no_result_but_brand,
						contentView, true);
				bindBrandResult();
				break;
		}

		return;
	}

	private void bindMoreResult(int textType) {

		TextView hintView = mContentView
				.findViewById(R.id.tm_search_no_or_less_result_more_result_hint);
		TextView labelView = mContentView
				.findViewById(R.id.tm_search_no_or_less_result_more_result_label);
		TMImageView miaoIcon = mContentView
				.findViewById(R.id.no_or_less_miao_icon);
		BizConfigAdapter bizConfigAdapter = AdapterFactoryLoader.getAdapter(BizConfigAdapter.class);
		// The left icon is replaced only when a config adapter exists and returns a non-zero
		// resource id; otherwise the layout's own image stays.
		if (miaoIcon != null && bizConfigAdapter != null && bizConfigAdapter.noOrLessLeftIconRes() != 0) {
			miaoIcon.setImageResource(bizConfigAdapter.noOrLessLeftIconRes());
		}
		if (textType == MORE_RESULT_SPELLCHECK_BTN) {
			// 喵口矫正搜索词文案显示
			labelView.setVisibility(View.VISIBLE);
			// In button mode the placeholder is removed entirely and the corrected word appears in
			// the tappable label instead; text, placeholder and the substituted values must be
			// non-null, because String.replace throws on null.
			hintView.setText(resultBean.text.replace(resultBean.placeholder, ""));
			labelView.setText(resultBean.spellcheck);
			labelView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					SearchUserTrack.commitClickEvent("NoSearchResultSpellcheck", rn, null);
					doSearch(MORE_RESULT_SPOS, resultBean.spellcheck);
				}
			});
		} else {

			labelView.setVisibility(View.GONE);
			// Both non-button modes call updateKeyword during rendering, so the listener is
			// triggered synchronously from bindData without any user action.
			if (textType == MORE_RESULT_ACTUAL_SEARCH) {
				// 喵口使用实际搜索的keyword文案
				hintView.setText(resultBean.text.replace(resultBean.placeholder,
						resultBean.actualSearchKeyword));
				updateKeyword(resultBean.actualSearchKeyword);
			} else {
				// 喵口使用矫正搜索词文案
				hintView.setText(resultBean.text.replace(resultBean.placeholder,
						resultBean.spellcheck));
				updateKeyword(resultBean.spellcheck);
			}
		}
	}

	private void bindLessResult(final int textType) {
		TextView hintView = mContentView
				.findViewById(R.id.tm_search_no_or_less_result_less_result_hint);
		final MMFlowLayout layout = (MMFlowLayout) mContentView
				.findViewById(R.id.tm_search_no_or_less_result_less_result_word_recommend_layout);
		hintView.setText(resultBean.text);

		// One LayoutParams instance is shared by every label.
		final LayoutParams lp = new MMFlowLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		for (final String keyword : resultBean.relkeyList) {
			final TextView label = new TextView(mContext);
			label.setText(keyword);
			label.setBackgroundResource(R.drawable.tm_search_no_or_less_result_label);
			layout.addView(label, lp);

			label.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The index is read at click time from the label's position in the flow
					// layout. For the third keyword svid is 2, giving pos "A_2" under
					// LESS_RESULT_TOP_TIPS (4), "B_2" otherwise, and spos
					// "nosearchresult_recommedations_2".
					int svid = layout.indexOfChild(v);

					HashMap<String, Object> utMap = new HashMap<String, Object>();
					utMap.put("pos", ((textType == 4 ? "A_" : "B_") + svid));
					SearchUserTrack.commitClickEvent("NoSearchResultRecommend", rn, utMap);

					String spos = LESS_RESULT_SPOS + svid;
					doSearch(spos, keyword);
				}
			});
		}
	}

	private void bindBrandResult() {
		TextView hintView = mContentView
				.findViewById(R.id.tm_search_no_or_less_result_brand_hint);
		// The bean's pureBrandName replaces the placeholder in the hint.
		hintView.setText(resultBean.text.replace(resultBean.placeholder, resultBean.pureBrandName));

		ListView listView = (ListView) mContentView
				.findViewById(R.id.tm_search_no_or_less_result_brand_list);
		// The adapter gets this component along with the brand list.
		listView.setAdapter(new TMSearchNoOrLessResultBrandAdapter(mContext, resultBean.brands,
				this));
		// 增加一个footer
		listView.addFooterView(LayoutInflater.from(mContext).inflate(
				R.layout.tm_search_component_no_or_less_result_brand_item_end, null));
	}

	private void bindNoResult(int textType) {
		TextView hintView = mContentView
				.findViewById(R.id.tm_search_no_or_less_result_no_result_hint);
		// Only NO_RESULT substitutes the spellcheck word; DEFAULT_TIPS shows the raw text.
		if(textType == NO_RESULT) {
			hintView.setText(resultBean.text.replace(resultBean.placeholder, resultBean.spellcheck));
		}else{
			hintView.setText(resultBean.text);
		}
	}

	/**
	 * Fills all three fields of the shared EventParam, then triggers the listener with the ordinal
	 * of the component's message enum as the message id.
	 */
	public void doSearch(String spos, String textToSearch) {
		eventParam.msgId = MESSAGE_TO_SEARCH;
		eventParam.spos = spos;
		eventParam.keyword = textToSearch;
		mListener.onTrigger(TMSearchCmMessage.CM_MSG_NO_OR_LESS_RESULT_COMPONENT.ordinal(),
				eventParam);
	}

	public void updateKeyword(String textToSearch) {
		eventParam.msgId = MESSAGE_TO_UPDATE_KEYWORD;
		// spos is cleared so a value left over from an earlier search event is not sent along.
		eventParam.spos = null;
		eventParam.keyword = textToSearch;
		mListener.onTrigger(TMSearchCmMessage.CM_MSG_NO_OR_LESS_RESULT_COMPONENT.ordinal(),
				eventParam);
	}

	/**
	 * The value set here is passed to the tracking click events for the spellcheck label and the
	 * recommendation labels.
	 */
	public void setRn(String rn) {
		this.rn = rn;
	}

	public String getRn() {
		return this.rn;
	}

	public void setNeedToHideView(boolean needToHideView) {
		this.needToHide = needToHideView;
	}

	public void resetNeedToHideView() {
		this.needToHide = true;
	}
}
