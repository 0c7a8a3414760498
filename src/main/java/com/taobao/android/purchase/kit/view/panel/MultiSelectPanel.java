/*
 * Shows the options of all groups in a MultiSelectComponent as one flat checkable list, and leaves
 * the selection rules to the component. fillData flattens the groups, puts each group's memo on
 * its last option, and asks tryChoosing(null, null) for the starting ids. Each check change calls
 * tryChoosing again with the tapped id and the current ids. The ids reach the component only
 * through setSelectedIds in confirm.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.view.adapter.SelectAdapter;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.MultiSelectComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionGroup;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.OptionItem;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectPanel extends BottomBarPanel<MultiSelectComponent> implements CompoundButton.OnCheckedChangeListener {

    private ListView listView;
    private MultiSelectComponent multiSelectComponent;
    private SelectAdapter<OptionItem> adapter;
    /**
     * Working selection, replaced as a whole by each tryChoosing result.
     */
    private List<String> selectedIds;

    public MultiSelectPanel(Activity activity) {
        super(activity);
    }

    @Override
    public View inflate() {
        View view = View.inflate(activity, R.layout.purchase_panel_select, null);
        listView = (ListView) view.findViewById(R.id.lv_list);
        return view;
    }

    @Override
    public void fillData(MultiSelectComponent multiSelectComponent) {
        this.multiSelectComponent = multiSelectComponent;
        setTitle(this.multiSelectComponent.getTitle());
        List<OptionGroup> groups = multiSelectComponent.getGroups();
        List<OptionItem> items = new ArrayList<OptionItem>();
        // Each group's memo goes on the last item gathered so far, so it follows that group's
        // options; for example, groups of 2 and 3 options put memos on items 1 and 4.
        for (OptionGroup group : groups) {
            items.addAll(group.getOptions());
            if (!TextUtils.isEmpty(group.getMemo())) {
                OptionItem lastItem = items.get(items.size() - 1);
                lastItem.setMemo(group.getMemo());
            }
        }
        // A null id and null ids ask the component for its starting selection.
        selectedIds = this.multiSelectComponent.tryChoosing(null, null);
        adapter = new SelectAdapter<OptionItem>(activity, items, selectedIds);
        listView.setAdapter(adapter);
        adapter.setOnCheckedChangeListener(this);
    }

    @Override
    public void confirm() {
        multiSelectComponent.setSelectedIds(selectedIds);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        OptionItem item = (OptionItem) compoundButton.getTag();
        // The component, not the panel, works out the new selection from the tapped id and the
        // current ids.
        selectedIds = multiSelectComponent.tryChoosing(item.getId(), selectedIds);
        adapter.setSelectedIds(selectedIds);
        adapter.notifyDataSetChanged();
    }

}
