// Stand-in for the detail SDK's PackingListViewModel (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.vmodel.desc;

import java.util.ArrayList;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class PackingListViewModel extends BaseDesc {
    public static class PackingListItemModel {
    }
    public ArrayList<PackingListViewModel.PackingListItemModel> packingListData;
    public int maxRows;
    public int maxShowRows;
    public PackingListViewModel(ComponentModel component) {
        super(component);
    }

    @Override
    public int getViewModelType() {
        return 0;
    }
}
