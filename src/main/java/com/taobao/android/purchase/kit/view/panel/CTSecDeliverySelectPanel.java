/*
 * Shows a bottom panel that lists the delivery options of an OptionCard and reports the one the
 * user taps. fillData fills the warning line and the list, and picks the starting id: the card's
 * selected id, or its checked id when that is null. Long lists also get a search box. A tap stores
 * the id, redraws the list, passes the id to the OnSelectListener through confirm, and then closes
 * the panel 250 ms later with a posted runnable. The OK button is hidden and the cancel button is
 * relabelled as a close button.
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
import com.taobao.android.purchase.kit.view.adapter.CTSecDeliverySelectAdapter;
import com.taobao.android.purchase.kit.view.adapter.SelectAdapter;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionItem2;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionCard;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionItem;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionListComponent;

import java.util.ArrayList;
import java.util.List;

public class CTSecDeliverySelectPanel<T extends OptionListComponent<E>, E extends OptionItem> extends BottomBarPanel<T> implements CompoundButton.OnCheckedChangeListener, SearchView.OnQueryTextListener {

    private TextView tvWarning;
    private SearchView searchView;
    private ListView listView;
    private OnSelectListener onSelectListener;
    private CTSecDeliverySelectAdapter adapter;
    /**
     * Current choice, set in fillData and replaced on every tap, and the value confirm reports; it
     * stays null if both of the card's ids are null.
     */
    private String selectedId;

    public CTSecDeliverySelectPanel(Activity activity) {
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
        // Warning, ids and the OptionItem2 list are read through OptionCard, so the component
        // passed in must be an OptionCard at runtime or this cast throws ClassCastException.
        OptionCard c = (OptionCard) component;
        String warn = c.getOptionWarn();
        if (!TextUtils.isEmpty(warn)) {
            tvWarning.setVisibility(View.VISIBLE);
            tvWarning.setText(warn);
        } else {
            tvWarning.setVisibility(View.GONE);
        }
        selectedId = c.getSelectedId();
        // Only a null selected id falls back to the checked id; an empty string is kept as it is.
        if (selectedId == null) {
            selectedId = c.getCheckedId();
        }
        List<OptionItem2> options = c.getOptions();
        // The adapter takes a list of selected ids, so perform wraps the single id into a
        // one-element list.
        adapter = new CTSecDeliverySelectAdapter(activity, options, perform(selectedId));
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
        // The soft keyboard is hidden only while the search view is visible, using that view's
        // window token.
        if (searchView.getVisibility() == View.VISIBLE) {
            InputMethodManager imManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imManager.hideSoftInputFromWindow(searchView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void confirm() {
        // With no listener registered the pick is silently dropped; the id is not written back
        // into the card here.
        if (onSelectListener != null){
            onSelectListener.onOptionSelected(selectedId);
        }
    }

    @Override
    protected void initTvOK() {
        // OK is hidden because a tap on a row both reports the choice and closes the panel.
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
        // The tapped button's tag is read as an OptionItem to get its id.
        OptionItem item = (OptionItem) compoundButton.getTag();
        selectedId = item.getId();
        // The adapter gets the new one-id list and is redrawn before confirm runs, so the check
        // mark moves before the listener is called.
        adapter.setSelectedIds(perform(selectedId));
        adapter.notifyDataSetChanged();
        confirm();
        //ui一定时间之后，自动关闭
        Handler handler = new Handler();
        // The Handler is bound to the calling thread's looper; the 250 ms delay keeps the new
        // check visible before the panel closes.
        handler.postDelayed(new CTSecDeliveryDismissRunnable(this), 250);
    }

    /**
     * Builds a new list holding exactly the given id, for example "a" gives ["a"], and null gives
     * a list holding null.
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
        // Returning false leaves submit to the SearchView's default; filtering already happens on
        // each text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // An empty query passes null to the filter rather than "", for example after clearing
        // "ab". Returning true marks the change as handled.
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
