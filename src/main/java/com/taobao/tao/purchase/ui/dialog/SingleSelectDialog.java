/*
 * Single-choice list dialog for a SelectableComponent. fillData shows the component's title and
 * options through a SelectAdapter with the current id marked, and onCheckedChanged moves that mark
 * as the user taps. The chosen id lives only in selectedId until OK, when confirm reports it to
 * the select listener. Lists of 15 or more options also get a search box whose text filters the
 * adapter.
 */
package com.taobao.tao.purchase.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.SearchView;

import com.taobao.tao.purchase.res.R;
import com.taobao.tao.purchase.ui.adapter.SelectAdapter;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionItem;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectableComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个单选选择器，用于显示一个带有标题和表项内容的选择框，能够响应选择动作
 * <p/>
 * 适配类型只要是{@link SelectableOptions}的子类即可
 */
public class SingleSelectDialog<T extends SelectableComponent<E>, E extends OptionItem> extends BaseDialog<T> implements CompoundButton
        .OnCheckedChangeListener, SearchView.OnQueryTextListener {

    /**
     * 选择完毕之后的回调接口
     */
    public interface OnSelectListener {
        Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

        /**
         * 选择完成之后的回调接口
         *
         * @param optionId optionId
         */
        void onOptionSelected(String optionId);
    }

    /**
     * 已经选中的ID
     */
    private String selectedId;
    /**
     * 勾选回调事件
     */
    private OnSelectListener onSelectListener;
    /**
     * 显示的列表
     */
    private ListView listView;
    /**
     * 适配器
     */
    private SelectAdapter<E> adapter;
    /**
     * 搜索框
     */
    private SearchView searchView;
    /**
     * 搜索项（带有x按钮的Edittext）底部的横线
     */
    private View vLine;

    public SingleSelectDialog(Activity activity) {
        super(activity);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        listView = (ListView) contentView.findViewById(R.id.lv_list);
        searchView = (SearchView) contentView.findViewById(R.id.search_view);
        vLine = contentView.findViewById(R.id.v_line);
    }

    @Override
    public View inflate() {
        return View.inflate(activity, R.layout.purchase_select_dialog, null);
    }

    @Override
    public void fillData(T selectableComponent) {
        tvTitle.setText(selectableComponent.getTitle());
        selectedId = selectableComponent.getSelectedId();
        List<E> options = selectableComponent.getOptions();
        // Each fillData builds a new adapter. perform wraps the single selectedId in a one-element
        // list, the form the adapter takes.
        adapter = new SelectAdapter<E>(activity, options, perform(selectedId));
        listView.setAdapter(adapter);
        adapter.setOnCheckedChangeListener(this);
        //如果选项项目在15个以上
        if (options != null && options.size() >= 15) {
            //过滤器生效
            listView.setTextFilterEnabled(true);
            // The search box appears only at 15 or more options: 14 options show none, 15 show the
            // box. Nothing here hides the box or its divider again, so a later fillData with fewer
            // options on the same dialog leaves them as they were.
            searchView.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
            searchView.setOnQueryTextListener(this);
            searchView.setSubmitButtonEnabled(false);
        }
    }

    @Override
    public void confirm() {
        if (onSelectListener != null) {
            // Reports the id tapped last, or the component's original id if nothing was tapped.
            onSelectListener.onOptionSelected(selectedId);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each option view's tag must be its OptionItem. isChecked is ignored, so any check change
        // on an option makes that option the selection. The adapter is then given the new id and
        // redrawn.
        OptionItem option = (OptionItem) buttonView.getTag();
        selectedId = option.getId();
        adapter.setSelectedIds(perform(selectedId));
        adapter.notifyDataSetChanged();
    }

    /**
     * 将单个ID转换为一个ID列表
     *
     * @param option 单个ID
     * @return 一个包含ID的列表
     */
    private List<String> perform(String option) {
        // Returns a new one-element list each time. A null id yields a list holding null.
        List<String> options = new ArrayList<String>();
        options.add(option);
        return options;
    }

    /**
     * 设置选择之后的回调
     *
     * @param onSelectListener 选择之后的回调
     */
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returns false so the SearchView applies its own submit handling. Filtering happens on
        // each text change instead.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // An empty or null query is passed to the filter as null rather than as an empty string.
        // Returning true marks the change as handled.
        SelectAdapter adapter = (SelectAdapter) listView.getAdapter();
        Filter filter = adapter.getFilter();
        if (TextUtils.isEmpty(s)) {
            filter.filter(null);
        } else {
            filter.filter(s);
        }
        return true;
    }
}
