/*
 * Defines the integer event ids that views on the detail screen pass upward through notify,
 * together with an optional payload object, so one handler can dispatch on the id. The ids are
 * plain int constants compared with ==, so each must stay distinct; the gallery popup, for
 * example, sends CLOSE_BIG_GALLERY and VIEW_ITEM_DESC through it.
 */
package com.taobao.tao.detail.activity.detail.ui.base;

public interface IEventHandler {

    /** 通知详情描述webview加载完成 */
    public static final int DESC_FINISH = 1;

    /** 主描述页去获取跳转至PC描述 */
    public static final int GO_PC_DESC = 2;

    /** 一些相关的Sku更改后需要通知 (eg:后端接口需要重新请求） */
    public static final int SKU_CHANGE = 3;

    /** 触发立即购买功能事件 */
    public static final int DO_BUY = 4;

    /** 触发加入购物车功能事件 */
    public static final int DO_CART = 5;

    /** 设置关闭更多服务详情的点击处理 */
    public static final int CLOSE_MORE_SERVICE = 6;

    /** 设置打开更多服务详情的点击处理 */
    public static final int POP_MORE_SERVICE = 7;

    /** 触发显示属性事件 */
    public static final int VIEW_ITEM_PROPS = 8;

    /** 触发显示评论事件 */
    public static final int VIEW_ITEM_COMMENT = 9;

    /** 主界面 图片轮播区域点击弹出大图层 */
    public static final int POP_BIG_GALLERY = 10;

    /** 主界面 图片大图查看关闭 */
    public static final int CLOSE_BIG_GALLERY = 11;
    
    /** 主界面 图片长按功能 */
    public static final int LONG_TOUCH_IMAGE = 12;
    
    /** 启动大图浏览 */
    public static final int CREATE_BIG_GALLERY = 13;
    
    /** 显示SKU浮层  , 参数为任意， 使用 this.eventHandler.notify(IEventHandler.SHOW_SKU_VIEW, null); */
    public static final int SHOW_SKU_VIEW = 14;
    
    /** 初始化收藏状态 */
    public static final int RECIVICE_INIT_FAVORITE = 15;
    
    /** 强制展示提醒小弹层 */
    public static final int DO_OPEN_READ = 16;
    
    /**
     * Numbering resumes at 21 after DO_OPEN_READ; the values 17 to 20 are not assigned in this
     * interface.
     */
    public static final int DO_BUY_CONTINUE = 21;
    
    public static final int DO_CART_CONTINUE = 22;
    
    public static final int SHARE_TIPS_SHOW = 23;
    
    public static final int SHARE_TIPS_DISMISS = 24;
    
    /**
     * Sent by the gallery popup, with a null payload, after it closes on a second swipe past its
     * last image.
     */
    public static final int VIEW_ITEM_DESC = 25;
    
    public static final int VIEW_ITEM_COMMENT_FILTER_LIST = 26;
    
    public static final int VIEW_ITEM_COMMENT_TAG = 27;
    
    public static final int VIEW_HYBRID_SKU = 28;
    
    /** 购物车样式的SKU浮层  */
    public static final int DO_CART_POP_SKU = 29;
 

    /**
     * 指向关联的父类（Container）
     */
    public void notify(int notifyId, Object bundle);

}
