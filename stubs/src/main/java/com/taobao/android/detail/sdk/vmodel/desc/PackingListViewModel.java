// Stand-in for the detail SDK's PackingListViewModel (outside code that nobody holds): the description's packing list; its fields come from the component's data.
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class PackingListViewModel extends DescViewModel {
    /** One line of the packing list: a name and, when given, a count. */
    public static class PackingListItemModel {
        public String name;
        public Integer number;
    }
    public ArrayList<PackingListViewModel.PackingListItemModel> packingListData;
    public int maxRows;
    public int maxShowRows;
    public PackingListViewModel(ComponentModel component) {
        super(component);
    }

    @Override
    public void onViewModelCreate(JSONObject data) {
        maxRows = data.getIntValue("maxRows");
        maxShowRows = data.getIntValue("maxShowRows");
        JSONArray items = data.getJSONArray("packingListData");
        if (items != null) {
            packingListData = new ArrayList<PackingListItemModel>();
            for (int i = 0; i < items.size(); i++) {
                packingListData.add(items.getObject(i, PackingListItemModel.class));
            }
        }
    }

    @Override
    public int getViewModelType() {
        return 0;
    }
}
