/*
 * Handles taps on the left control of a personal setting item. Like the edit control, it sets the
 * model's msgId to the edit-in-H5 message and then dispatches the model through the component's
 * personal-setting channel.
 */
package com.tmall.wireless.module.search.component.entity;

import android.view.View;

import com.tmall.wireless.module.search.component.model.PromotionModel;

class PersonalSettingLeftClickListener implements View.OnClickListener {
    final PersonalSettingComponent component;
    final PromotionModel model;

    PersonalSettingLeftClickListener(PersonalSettingComponent component, PromotionModel model) {
        this.component = component;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        model.msgId = PersonalSettingComponent.MESSAGE_TO_EDIT_IN_H5;
        component.dispatchMessage(TMSearchCmMessage.CM_MSG_PERSONAL_SETTING_COMPONENT.ordinal(), model);
    }
}
