// Stand-in for the detail SDK's QualityViewModel (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.vmodel.desc;

import java.util.List;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class QualityViewModel extends BaseDesc {
    public static class QualityContentModel {
        public String desc;
        public List<String> images;
    }
    public List<QualityViewModel.QualityContentModel> content;
    public List<String> imageTags;
    public String title;
    public String titleColor;
    public QualityViewModel(ComponentModel component) {
        super(component);
    }

    @Override
    public int getViewModelType() {
        return 0;
    }
}
