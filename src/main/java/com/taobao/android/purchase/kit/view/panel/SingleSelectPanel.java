/*
 * Shows a bottom panel listing the options of a SelectableComponent and reports the option the
 * user taps. fillData sets the title and the warning line, starts from the component's selected
 * id, and adds a search box when there are 15 or more options. A tap stores the id, redraws the
 * list, reports the id through confirm to onSelectListener, and posts a SingleSelectDismissTask
 * that closes the panel 250 ms later. The OK button is hidden and the cancel button reads as a
 * close button.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.adapter.SelectAdapter;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionItem;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectableComponent;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectPanel<T extends SelectableComponent<E>, E extends OptionItem> extends BottomBarPanel<T>
        implements CompoundButton.OnCheckedChangeListener, SearchView.OnQueryTextListener {

    private TextView tvWarning;
    private SearchView searchView;
    private ListView listView;
    /**
     * Can be set directly or through setOnSelectListener; confirm skips reporting while it is
     * null.
     */
    public OnSelectListener onSelectListener;
    private SelectAdapter<E> adapter;
    /**
     * Starts as the component's selected id and is replaced on each tap; this is the value confirm
     * reports.
     */
    private String selectedId;

    public SingleSelectPanel(Activity activity) {
        super(activity);
    }

    @Override
    public View inflate() {
        View view = View.inflate(activity, R.layout.purchase_panel_select, null);
        tvWarning = (TextView) view.findViewById(R.id.tv_warning);
        listView = (ListView) view.findViewById(R.id.lv_list);
        searchView = (SearchView) view.findViewById(R.id.search_view);
        return view;
    }

    @Override
    public void fillData(T component) {
        setTitle(component.getTitle());
        String warn = component.getOptionWarn();
        if (!TextUtils.isEmpty(warn)) {
            tvWarning.setVisibility(View.VISIBLE);
            tvWarning.setText(warn);
        } else {
            tvWarning.setVisibility(View.GONE);
        }
        // Only the component's selected id is used; a null id becomes a one-element list holding
        // null.
        selectedId = component.getSelectedId();
        List<E> options = component.getOptions();
        adapter = new SelectAdapter<E>(activity, options, perform(selectedId));
        listView.setAdapter(adapter);
        adapter.setOnCheckedChangeListener(this);
        // long option lists get a search box
        if (options != null && options.size() >= 15) {
            listView.setTextFilterEnabled(true);
            searchView.setVisibility(View.VISIBLE);
            searchView.setOnQueryTextListener(this);
            searchView.setSubmitButtonEnabled(false);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The keyboard is hidden only while the search view is visible, using the search view's
        // window token.
        if (searchView.getVisibility() == View.VISIBLE) {
            InputMethodManager imManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imManager.hideSoftInputFromWindow(searchView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void confirm() {
        // Reports only the id; nothing is written back to the component here.
        if (onSelectListener != null) {
            onSelectListener.onOptionSelected(selectedId);
        }
    }

    @Override
    protected void initTvOK() {
        // OK is hidden because a tap on a row already reports the choice and closes the panel.
        TextView tvOK = (TextView) vContent.findViewById(R.id.tv_OK);
        tvOK.setVisibility(View.GONE);
    }

    @Override
    protected void initTvCancel() {
        super.initTvCancel();
        TextView tvCancel = (TextView) vContent.findViewById(R.id.tv_cancel);
        tvCancel.setText(activity.getString(R.string.purchase_panel_close_btn_text));
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Unchecked cast: the tag must be an E, which supplies the option id.
        E item = (E) compoundButton.getTag();
        selectedId = item.getId();
        // The list is redrawn with the new id before confirm runs, so the check mark moves before
        // the listener is called.
        adapter.setSelectedIds(perform(selectedId));
        adapter.notifyDataSetChanged();
        confirm();
        // ui一定时间之后，自动关闭
        Handler handler = new Handler();
        // Posted on the calling thread's looper; the 250 ms delay keeps the new check visible
        // before the dismiss.
        handler.postDelayed(new SingleSelectDismissTask(this), 250);
    }

    /**
     * Builds a new list holding exactly the given id, for example "x" gives ["x"].
     */
    private List<String> perform(String selectedId) {
        List<String> list = new ArrayList<String>();
        list.add(selectedId);
        return list;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit to the SearchView's default; the text is filtered as it
        // changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // The adapter is read back from the list, and an empty query is passed to the filter as
        // null. Returning true marks the change as handled.
        SelectAdapter adapter = (SelectAdapter) listView.getAdapter();
        if (TextUtils.isEmpty(s)) {
            adapter.getFilter().filter(null);
        } else {
            adapter.getFilter().filter(s);
        }
        return true;
    }

    public static interface OnSelectListener {

        void onOptionSelected(String optionId);
    }
}
