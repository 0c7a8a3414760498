/*
 * RecyclerView item decoration that stores a divider size given at construction; its
 * getItemOffsets leaves outRect as received, so it adds no spacing around items.
 */
package com.tmall.wireless.module.search.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class TMSearchListModeItemDecoration extends RecyclerView.ItemDecoration {

  private int itemDivider;

 public  TMSearchListModeItemDecoration(int itemDivider){
   this.itemDivider = itemDivider;
 }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
  }

}
