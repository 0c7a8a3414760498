package com.taobao.ju.android.detail.model;

import com.taobao.ju.android.detail.callback.CollectCallback;

/**
 *收藏状态模型
 */
public class CollectState {
   
    /**
     * Starts false until set.
     */
    public boolean status;//收藏状态
    
    public CollectCallback collectCallback;//收藏状态回调

}
