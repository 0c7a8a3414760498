/*
 * Handles taps on the right control of a personal setting item by setting the model's msgId to the
 * close-helper message. It then dispatches the model through the component on the personal-setting
 * channel.
 */
package com.tmall.wireless.module.search.component.entity;

import android.view.View;

import com.tmall.wireless.module.search.component.model.PromotionModel;

class PersonalSettingRightClickListener implements View.OnClickListener {
    final PersonalSettingComponent component;
    final PromotionModel model;

    PersonalSettingRightClickListener(PersonalSettingComponent component, PromotionModel model) {
        this.component = component;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        model.msgId = PersonalSettingComponent.MESSAGE_TO_CLOSE_HELPER;
        component.dispatchMessage(TMSearchCmMessage.CM_MSG_PERSONAL_SETTING_COMPONENT.ordinal(), model);
    }
}
