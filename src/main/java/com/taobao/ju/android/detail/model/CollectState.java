package com.taobao.ju.android.detail.model;

/**
 *收藏状态模型
 */
public class CollectState extends RemindParam {
}
