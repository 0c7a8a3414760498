package com.taobao.android.detail.kit.container;

import com.taobao.android.detail.sdk.vmodel.main.SubItemModel;

/**
 * interface of ViewModel
 *
 */
public interface SubItemViewModel {

    /**
     * Supplies the holder that wraps this sub item's view.
     */
    public SubItemViewHolder getViewHolder();
    
    /**
     * onCreate 时的回调，但 onCreate callback、bindView、willAppear、onAppeared 执行顺序不固定
     * 
     */
    public void onCreate();
    
    /**
     * Type code of this sub item, used to tell item kinds apart.
     */
    public int getType();
    
    /**
     * 渲染 UI 控件
     */
    public void render();
    
    /**
     * Receives the sub item's data; drawing the controls is the separate render step.
     */
    public void bindModel(SubItemModel subItemModel);

    /**
     * 当 SubItemViewHolder 被回收重新 bindView 的时候会调用
     */
    public void reRenderViewHolder(SubItemViewHolder holder);

    /**
     * Callback 即将出现（当开始滑动到展示的时候）
     */
    public void willAppear();
    
    /**
     * Callback UI 部分出现（</br>
     * 即 SubItemViewHolder 已被绑定完成，且当前 SubItem 正位于可见区域）</br>
     * 当滑动没有完成需要回滑时，会执行 willAppear --> onDisappeared 而不会执行 onAppeared </br>
     */
    public void onAppeared();

    /**
     * Callback 即将消失（当滑动到其他的 UI 或收回弹层时）
     */
    public void willDisappear();
    
    /**
     * Callback UI 部分消失（</br>
     * 滑动到其他 SubItem 或弹层收回</br>
     * 该方法是对 onAppeared 的对称，当滑动没有完成需要回滑时，会执行 willAppear --> onDisappeared 而不会执行 onAppeared </br>
     */
    public void onDisappeared();
    
    /**
     * 设置所属 MultiMediaViewModel 的工具类
     */
    public void setParentModelUtils(MultiMediaViewModel.MultiMediaUtils utils);
    
    /**
     * Callback Activity.onPause
     */
    public void onPause(boolean isFinishing, boolean isBackground);
    
    /**
     * Callback Activity.onResume, the counterpart of onPause.
     */
    public void onResume();
    
    /**
     * Callback Activity.onDestroy，常用于清理业务逻辑占用的内存资源，如：销毁定时器、清理引用等
     */
    public void onDestroy();

}
