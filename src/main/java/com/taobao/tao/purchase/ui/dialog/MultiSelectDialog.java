/*
 * Lets the user pick several options of a MultiSelectComponent in a dialog and writes the chosen
 * ids back to it on confirm. fillData flattens all option groups into one list, takes the starting
 * selection from the component and binds both to a SelectAdapter. Each checkbox toggle is passed
 * to the component's tryChoosing, which returns the new id list that replaces selectedIds.
 * fillData must run before any toggle or confirm, since both use the component and adapter it
 * stores.
 */
package com.taobao.tao.purchase.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.taobao.tao.purchase.res.R;
import com.taobao.tao.purchase.ui.adapter.SelectAdapter;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.MultiSelectComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionGroup;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于组件{@link MultiSelectComponent}的Dialog框
 * <p/>
 * 需要被采用的类型为{@link MultiSelectComponent}
 */
public class MultiSelectDialog extends BaseDialog<MultiSelectComponent> implements CompoundButton.OnCheckedChangeListener {

    /**
     * 需要被用于显示多选的组件
     */
    private MultiSelectComponent multiSelectComponent;
    /**
     * 被选择的ID列表
     */
    private List<String> selectedIds;
    /**
     * 适配器
     */
    private SelectAdapter<OptionItem> adapter;
    /**
     * 显示的列表
     */
    private ListView listView;

    public MultiSelectDialog(Activity activity) {
        super(activity);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        // The list view comes from purchase_select_dialog, the layout returned by inflate.
        listView = (ListView) contentView.findViewById(R.id.lv_list);
    }

    @Override
    public View inflate() {
        return View.inflate(activity, R.layout.purchase_select_dialog, null);
    }

    @Override
    public void fillData(MultiSelectComponent component) {
        multiSelectComponent = component;
        tvTitle.setText(multiSelectComponent.getTitle());
        List<OptionGroup> optionGroups = multiSelectComponent.getGroups();
        List<OptionItem> options = new ArrayList<OptionItem>();
        // Options keep group order, one group after another, and the group boundaries are dropped.
        for (OptionGroup groups : optionGroups) {
            options.addAll(groups.getOptions());
        }
        // The starting selection comes from tryChoosing(null, null), not from a stored id list.
        selectedIds = multiSelectComponent.tryChoosing(null, null);
        adapter = new SelectAdapter<OptionItem>(activity, options, selectedIds);
        listView.setAdapter(adapter);
        adapter.setOnCheckedChangeListener(this);
    }

    @Override
    public void confirm() {
        // Only confirm writes the ids back. Cancel leaves the component untouched.
        multiSelectComponent.setSelectedIds(selectedIds);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        OptionItem option = (OptionItem) buttonView.getTag();
        // isChecked is ignored: the component gets the tapped id with the current list and decides
        // the whole new selection, which may add or drop other ids.
        selectedIds = multiSelectComponent.tryChoosing(option.getId(), selectedIds);
        // The adapter is handed the new list because selectedIds now points to a different list.
        adapter.setSelectedIds(selectedIds);
        adapter.notifyDataSetChanged();
    }
}
