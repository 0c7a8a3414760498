// Stand-in for the detail SDK's GoodsMatchingViewModel (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.vmodel.desc;

import java.util.List;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class GoodsMatchingViewModel extends BaseDesc {
    public static class RecommendItem2 {
        public String jumpUrl;
        public String picUrl;
    }
    public List<GoodsMatchingViewModel.RecommendItem2> childrenItem;
    public int height;
    public String picUrl;
    public String title;
    public int width;
    public GoodsMatchingViewModel(ComponentModel component) {
        super(component);
    }

    @Override
    public int getViewModelType() {
        return 0;
    }
}
