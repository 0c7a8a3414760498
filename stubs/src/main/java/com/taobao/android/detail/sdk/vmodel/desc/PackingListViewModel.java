// Stand-in for the detail SDK's PackingListViewModel (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.vmodel.desc;

import java.util.ArrayList;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class PackingListViewModel extends BaseDesc {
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
    public int getViewModelType() {
        return 0;
    }
}
