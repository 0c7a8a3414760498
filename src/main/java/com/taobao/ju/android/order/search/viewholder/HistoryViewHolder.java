package com.taobao.ju.android.order.search.viewholder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.ju.android.order.R;
import com.taobao.ju.android.order.helper.Navigator;
import com.taobao.ju.android.order.search.pojo.component.SearchBaseComponent;
import com.taobao.ju.android.order.search.pojo.component.SearchHistoryComponent;

/** The recent keys, two rows of three; a key searches the orders again and closes the search page. */
public class HistoryViewHolder extends SearchViewHolder implements View.OnClickListener {

    private static final int[] KEY_IDS = {R.id.history_one, R.id.history_two, R.id.history_three, R.id.history_four,
            R.id.history_five, R.id.history_six};

    private final TextView[] keyViews = new TextView[KEY_IDS.length];
    private View secondRow;

    public HistoryViewHolder(Activity activity) {
        super(activity);
    }

    @Override
    public View makeView(ViewGroup parent) {
        View view = LayoutInflater.from(activity).inflate(R.layout.search_history_holder, parent, false);
        for (int i = 0; i < KEY_IDS.length; i++) {
            keyViews[i] = (TextView) view.findViewById(KEY_IDS[i]);
            keyViews[i].setOnClickListener(this);
        }
        secondRow = view.findViewById(R.id.history_ll_two);
        return view;
    }

    @Override
    public void bindData(SearchBaseComponent component) {
        SearchHistoryComponent history = (SearchHistoryComponent) component;
        int count = history.searchKeys == null ? 0 : history.searchKeys.size();
        for (int i = 0; i < keyViews.length; i++) {
            keyViews[i].setText(i < count ? history.searchKeys.get(i) : null);
            keyViews[i].setVisibility(i < count ? View.VISIBLE : View.INVISIBLE);
        }
        secondRow.setVisibility(count > 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        Navigator.navigate2SearchResult(activity, ((TextView) v).getText().toString());
        activity.finish();
    }
}
