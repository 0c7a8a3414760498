package com.taobao.ju.android.order.search.viewholder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.ju.android.order.R;
import com.taobao.ju.android.order.search.history.SearchHistoryManager;
import com.taobao.ju.android.order.search.pojo.component.SearchBaseComponent;
import com.taobao.ju.android.order.search.pojo.component.SearchEmptyComponent;

/** The history's header: its title and the button that clears the history. */
public class HistoryTipsViewHolder extends SearchViewHolder implements View.OnClickListener {

    private TextView tipsView;
    private TextView clearView;

    public HistoryTipsViewHolder(Activity activity) {
        super(activity);
    }

    @Override
    public View makeView(ViewGroup parent) {
        View view = LayoutInflater.from(activity).inflate(R.layout.search_history_tips_holder, parent, false);
        tipsView = (TextView) view.findViewById(R.id.history_tips_tv);
        clearView = (TextView) view.findViewById(R.id.recommend_more_tv);
        clearView.setOnClickListener(this);
        return view;
    }

    @Override
    public void bindData(SearchBaseComponent component) {
        SearchEmptyComponent tips = (SearchEmptyComponent) component;
        tipsView.setText(tips.historyTips);
        clearView.setText(tips.clearHistory);
    }

    @Override
    public void onClick(View v) {
        SearchHistoryManager.getInstance(activity).clearSearchHistory();
    }
}
