/*
 * A RecyclerView that attaches a RefreshTouchListener when built and adds ListView-style helpers:
 * visible-position queries, scroll helpers, and header and footer management. The position queries
 * cast the layout manager to LinearLayoutManager, so one must be installed. Header and footer
 * helpers act only when the adapter is a BaseRecyclerAdapter; otherwise they do nothing or return
 * 0 or null.
 */
package com.taobao.ju.android.ui.item.recycler.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.ui.item.recycler.adapter.TodayRecyclerAdapter;
import com.taobao.ju.android.ui.item.recycler.model.FooterItem;
import com.taobao.ju.android.ui.item.recycler.model.HeaderItem;
import com.taobao.ju.track.param.JExtParamBuilder;

/**
 * recyclerView的基类
 * 扩展了部分方法,与组件有交互的方法在此建基类扩展
 */
public class BaseRecyclerView extends RecyclerView{

  /**
   * Pull-to-refresh flag; false when built and changed here only through setRefreshing.
   */
  boolean mIsRefreshing;

  public BaseRecyclerView(Context context) {
    super(context);
    mIsRefreshing = false;
    init(context);
  }
  public BaseRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mIsRefreshing = false;
    init(context);
  }
  public BaseRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    mIsRefreshing = false;
    init(context);
  }
  private void init(Context context){
    // Every constructor goes through init, so each instance gets the touch listener.
    setOnTouchListener(new RefreshTouchListener(this));
  }

  /**
   * 判断当前列表是否要停止加载
   */
  public boolean isFastFling(){
    // SETTLING means the list is still moving with no finger down, as after a fling.
    return getScrollState() == SCROLL_STATE_SETTLING;
  }
  public int getFirstVisiblePosition(){
    // Needs a LinearLayoutManager; returns RecyclerView.NO_POSITION (-1) when nothing is visible.
    return ((LinearLayoutManager)getLayoutManager()).findFirstVisibleItemPosition();
  }
  public int getLastVisiblePosition(){
    return ((LinearLayoutManager)getLayoutManager()).findLastVisibleItemPosition();
  }
  public int getVisibleCount(){
    int firstVisiblePosition = getFirstVisiblePosition();
    // This is a difference, not an inclusive count: first 3 and last 7 give 4, and two -1 values
    // give 0.
    return Math.max(0, getLastVisiblePosition() - firstVisiblePosition);
  }

  public void backToTop(){
    try{
      int total = getAdapter() != null ? getAdapter().getItemCount() : 0;
      // With more than 4 items and the first visible row past 4, the list first jumps to row 4, so
      // the smooth scroll to 0 animates over at most 4 rows; for example, from row 40 it jumps to
      // 4 and then animates.
      if(total > 4) {
        if (getFirstVisiblePosition() > 4) {
          scrollToPosition(4);
        }
      }
      smoothScrollToPosition(0);
    }catch (Exception e){
      // Any failure is reported as a back-to-top tracking event instead of being thrown.
      TrackFacade.ext(JExtParamBuilder.make(UTCtrlParam.EXT_BACK_TO_TOP));
    }
  }
  public void scrollToMixItemTop(){
    int position = 0 ;
    if(getAdapter() instanceof TodayRecyclerAdapter){
      TodayRecyclerAdapter adapter = (TodayRecyclerAdapter) getAdapter();
      // Mixed items start after the headers and both brand sections: 1 header, 6 brand rows and 1
      // more-brand row give position 8. Other adapters scroll to 0.
      position += (adapter.getHeaderViewsCount() + adapter.getBrandDataSize() + adapter.getBrandMoreSize());
    }
    getLayoutManager().scrollToPosition(position);
  }

  public void setSelection(int position){
    // Jumps with no animation.
    getLayoutManager().scrollToPosition(position);
  }
  public void smoothScrollToPositionFromTop(int position) {
    smoothScrollToPosition(position);
  }

  public int getHeaderViewsCount(){
    return getAdapter() instanceof BaseRecyclerAdapter?((BaseRecyclerAdapter)getAdapter()).getHeaderViewsCount():0;
  }

  public int getFooterViewsCount(){
    return getAdapter() instanceof BaseRecyclerAdapter?((BaseRecyclerAdapter)getAdapter()).getFooterViewsCount():0;
  }

  public void addHeaderView(HeaderItem item){
    if(getAdapter() instanceof BaseRecyclerAdapter ){
      ((BaseRecyclerAdapter)getAdapter()).addHeaderData(item);
    }
  }
  public void removeHeaderView(){
    // Removes the whole section stored under the header key in the adapter's data.
    if(getAdapter() instanceof BaseRecyclerAdapter ){
      ((BaseRecyclerAdapter)getAdapter()).clearItemData("key_data_header");
    }
  }
  public void addFooterView(FooterItem item){
    if(getAdapter() instanceof BaseRecyclerAdapter ){
      ((BaseRecyclerAdapter)getAdapter()).addFooterData(item);
    }
  }

  public void removeFooterView(){
    if(getAdapter() instanceof BaseRecyclerAdapter ){
      ((BaseRecyclerAdapter)getAdapter()).clearItemData("key_data_footer");
    }
  }
  public ViewHolder getHeaderViewHolder(){
    return getAdapter() instanceof BaseRecyclerAdapter?((BaseRecyclerAdapter)getAdapter()).mHeaderViewHolder:null;
  }
  public ViewHolder getFooterViewHolder(){
    // findViewHolderForPosition returns null when the footer row is not currently laid out.
    return getAdapter() instanceof BaseRecyclerAdapter?findViewHolderForPosition(((BaseRecyclerAdapter)getAdapter()).getFooterPosition()):null;
  }
  public void notifyHeaderItemChanged(){
    if(getAdapter() instanceof BaseRecyclerAdapter ){
      // The base adapter reports 0 here.
      int start = ((BaseRecyclerAdapter)getAdapter()).getHeaderPosition();
      getAdapter().notifyItemChanged(start);
    }
  }
  public void notifyFooterItemChanged(){
    if(getAdapter() instanceof BaseRecyclerAdapter ){
      int start = ((BaseRecyclerAdapter)getAdapter()).getFooterPosition();
      getAdapter().notifyItemChanged(start);
    }
  }
  /**
   * 标记下拉刷新状态
   *
   * @param isRefreshing
   */
  public void setRefreshing(boolean isRefreshing) {
    mIsRefreshing = isRefreshing;
  }
}
