/*
 * Forwards a tap to the owning PersonalSettingComponent. The click marks the captured
 * PromotionModel with message id 3 and dispatches it under the personal-setting message's ordinal.
 */
package com.tmall.wireless.module.search.component.entity;

import android.view.View;

import com.tmall.wireless.module.search.component.model.PromotionModel;

/**
 点击后把设置信息交给组件分发
 */
class PersonalSettingClickListener implements View.OnClickListener {

    final PersonalSettingComponent __this;
    final PromotionModel settingModel;

    PersonalSettingClickListener(PersonalSettingComponent __this, PromotionModel settingModel) {
        this.__this = __this;
        this.settingModel = settingModel;
    }

    @Override
    public void onClick(View v) {
        // The id is written onto the shared model instance itself, so later readers of that
        // instance also see 3.
        settingModel.msgId = 3;
        __this.dispatchMessage(
        TMSearchCmMessage.CM_MSG_PERSONAL_SETTING_COMPONENT.ordinal(),settingModel);
    }

}
