/*
 * Handles taps on the edit control of a personal setting item. It marks the PromotionModel with
 * the edit-in-H5 message and dispatches it through the component. The msgId is written on the
 * model itself, so it stays there until the next tap.
 */
package com.tmall.wireless.module.search.component.entity;

import android.view.View;

import com.tmall.wireless.module.search.component.model.PromotionModel;

class PersonalSettingEditClickListener implements View.OnClickListener {
    final PersonalSettingComponent component;
    final PromotionModel model;

    PersonalSettingEditClickListener(PersonalSettingComponent component, PromotionModel model) {
        this.component = component;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        model.msgId = PersonalSettingComponent.MESSAGE_TO_EDIT_IN_H5;
        component.dispatchMessage(TMSearchCmMessage.CM_MSG_PERSONAL_SETTING_COMPONENT.ordinal(), model);
    }
}
