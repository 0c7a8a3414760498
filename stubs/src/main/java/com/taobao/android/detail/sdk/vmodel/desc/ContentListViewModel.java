// Stand-in for the detail SDK's ContentListViewModel (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.vmodel.desc;

import java.util.ArrayList;
import com.taobao.android.detail.sdk.vmodel.desc.ContentListViewModel.ContentInfo;
import java.util.List;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class ContentListViewModel extends BaseDesc {
    public ArrayList<ContentInfo> productInfoData;
    public int maxRows;
    public int maxShowRows;
    public static class ContentInfo {
        public String content;
        public List<String> image;
        public String name;
    }

    public ContentListViewModel(ComponentModel component) {
        super(component);
    }

    @Override
    public int getViewModelType() {
        return 0;
    }
}
