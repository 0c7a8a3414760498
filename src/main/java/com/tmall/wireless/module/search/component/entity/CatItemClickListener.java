/*
 * Handles taps on the category items of a TMSearchCategoryComponent. It reads the CatItemBean from
 * the view's tag, closes the drop-down window if it is showing and sends a category filter message
 * to the component's listener. Tapping an item whose selected tag is true sends ALL_CATEGORY_ITEM
 * instead of the item, so tapping the current selection clears the filter. It then logs a click
 * whose pos code depends on the view type and the selection state.
 */
package com.tmall.wireless.module.search.component.entity;

import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.tmall.wireless.module.search.xbase.beans.CatItemBean;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

class CatItemClickListener implements View.OnClickListener {
  final TMSearchCategoryComponent category;

  CatItemClickListener(TMSearchCategoryComponent category) {
    this.category = category;
  }

  @Override
  public void onClick(View v) {
    // Get the clicked cat item from tag
    CatItemBean item = (CatItemBean)v.getTag();
    TextView itemView = (TextView)v;

    // When the tag is missing, the tap only logs an error, and no filter message or tracking event
    // is sent.
    if (item == null) {
      Log.e("TMSearchCategoryComp", "CatItem clicked. getTag returns null!");
    }
    else {
      StringBuilder sb = new StringBuilder();
      sb.append("CatItem clicked. ")
          .append(itemView.getText())
          .append(": ")
          .append(v.getTag(TMSearchCategoryComponent.POSITION_TAG_KEY));

    // dismiss dropdown window
      if (category.dropWindow != null && category.dropWindow.isShowing()) {
        category.dropWindow.dismiss();
      }

      // A null selected tag is treated as not selected, both here and when the pos code is chosen.
      Boolean selected = (Boolean)v.getTag(TMSearchCategoryComponent.SELECTED_TAG_KEY);
      if (selected != null && selected.booleanValue()) {
        category.mListener.onTrigger(TMSearchCmMessage.CM_MSG_CATEGORY_FILTER.ordinal(), TMSearchCategoryComponent.ALL_CATEGORY_ITEM);
      }
      else {
        category.mListener.onTrigger(TMSearchCmMessage.CM_MSG_CATEGORY_FILTER.ordinal(), item);
      }

      // pos codes: a selected CheckedTextView gives 2 and an unselected one gives 3; any other
      // view gives 0 when selected and 1 when not.
      int pos = 0;
      if (v instanceof CheckedTextView) {
        if (selected != null && selected.booleanValue()) {
          pos = 2;
        }
        else {
          pos = 3;
        }
      }
      else {
        if (selected != null && selected.booleanValue()) {
          pos = 0;
        }
        else {
          pos = 1;
        }
      }
      SearchUserTrack.commitClickEvent("CouponCatItem", category.requestRn, UtParams.create().putUt("click_id", item.catId).putUt("pos", pos));
    }
  }
}
