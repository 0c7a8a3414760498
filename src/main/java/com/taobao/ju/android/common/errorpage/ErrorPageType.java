/*
 * Maps each kind of error page to four Android resource ids: an image, a title, a content text and
 * a button prompt. A 0 is given where a kind has no content text or no button prompt. The ids are
 * fixed per constant but held in public non-final fields.
 */
package com.taobao.ju.android.common.errorpage;

import com.taobao.ju.android.common.R;

/**
 * 错误页面类型
 * 
 */
public enum ErrorPageType {
    DEFAULT(R.drawable.jhs_tips_nocontent, R.string.jhs_default_error_title,
            R.string.jhs_default_error_content, R.string.jhs_default_error_button_prompt), // 默认错误
    NONET(R.drawable.jhs_tips_nowifi, R.string.jhs_no_net_error_title,
            R.string.jhs_no_net_error_content, R.string.jhs_no_net_error_button_prompt), // 无网络
    /**
     * Uses the same image as NONET and has no content text.
     */
    LOADINGTIMEOUT(R.drawable.jhs_tips_nowifi, R.string.jhs_loading_timeout_error_title, 0,
            R.string.jhs_loading_timeout_error_button_prompt), // 网络超时
    CART(R.drawable.jhs_tips_nocontent, R.string.jhs_cart_error_title,
            R.string.jhs_cart_error_content, R.string.jhs_default_error_button_prompt), // 购物车无宝贝
    ORDER(R.drawable.jhs_tips_nocontent, R.string.jhs_order_error_title,
            R.string.jhs_order_error_content, R.string.jhs_default_error_button_prompt), // 订单无宝贝
    COLLECT(R.drawable.jhs_tips_nocontent, R.string.jhs_collect_error_title,
            R.string.jhs_collect_error_content, R.string.jhs_default_error_button_prompt), // 收藏无宝贝
    HISTORY(R.drawable.jhs_tips_nocontent, R.string.jhs_history_error_title,
            R.string.jhs_history_error_content, R.string.jhs_default_error_button_prompt), // 足迹无宝贝
    /**
     * Has a title and image only, with no content text and no button prompt.
     */
    MSGCENTER(R.drawable.jhs_tips_nocontent, R.string.jhs_message_error_title, 0, 0),
    /**
     * Uses the loading-timeout button prompt rather than the default one.
     */
    TRAFFIC_LIMIT(R.drawable.jhs_tips_nocontent, R.string.jhs_traffic_limit_error_title,
            R.string.jhs_traffic_limit_error_content, R.string.jhs_loading_timeout_error_button_prompt); // 流量管控

    /** 错误图片 */
    public int drawableResId;
    /** 错误标题 */
    public int errorTitle;
    /** 错误说明 */
    public int errorContent;
    /** 行为提示 */
    public int errorBtnPrompt;

    /**
     * Stores the four ids exactly as given, with no check that any of them is nonzero.
     */
    ErrorPageType(int drawableResId, int errorTitle, int errorContent, int errorBtnPrompt) {
        this.drawableResId = drawableResId;
        this.errorTitle = errorTitle;
        this.errorContent = errorContent;
        this.errorBtnPrompt = errorBtnPrompt;
    }
}
