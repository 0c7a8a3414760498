/*
 * Description section that reads an extra text, keeps the title bar built by the base class, and
 * counts as invalid when it has no children.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class DivisionViewModel extends BaseDesc {
    public TitleBarDesc divisionTitleViewModel;
    public String extraTxt;
    public DivisionViewModel(ComponentModel component) {
        super(component);
    }

    @Override
    public void onViewModelCreate(JSONObject data) {
        this.extraTxt = data.getString("extraText");
    }

    @Override
    public int getViewModelType() {
        return 35002;
    }


    @Override
    public TitleBarDesc onBuildTitle() {
        // Casts the base result to TitleBarDesc and caches it, so divisionTitleViewModel is only
        // set once onBuildTitle has run.
        divisionTitleViewModel = (TitleBarDesc) super.onBuildTitle();
        return divisionTitleViewModel;
    }

    @Override
    public boolean isInValid() {
        // A division with a null or empty child list is invalid.
        return getChildren() == null || getChildren().isEmpty();
    }
}
