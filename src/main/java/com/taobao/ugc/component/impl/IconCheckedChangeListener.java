/*
 * Copies each checked-state change of a CompoundButton onto val$imageIcon's selected state, so the
 * icon is selected exactly when the button is checked.
 */
package com.taobao.ugc.component.impl;

import android.widget.CompoundButton;
import android.widget.TextView;

class IconCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   final SwitchComponent this$0;
   final TextView val$imageIcon;

   IconCheckedChangeListener(SwitchComponent component, TextView imageIcon) {
      this.this$0 = component;
      this.val$imageIcon = imageIcon;
   }

   @Override
   public void onCheckedChanged(CompoundButton button, boolean isChecked) {
      this.val$imageIcon.setSelected(isChecked);
   }
}
