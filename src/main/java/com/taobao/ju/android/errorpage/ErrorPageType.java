/*
 * Presets of four resource ids for the error page: image, title, content text and button text. A
 * zero id hides that part, because the page fragment treats zero as "none". LOADINGTIMEOUT has no
 * content line, and MSGCENTER has neither content nor button. Some presets share resources: CART
 * and COLLECT use the same image, ORDER and TRAFFIC_LIMIT use the same image, and TRAFFIC_LIMIT
 * reuses the timeout button text.
 */
package com.taobao.ju.android.errorpage;

import com.taobao.ju.android.R;

public enum ErrorPageType {

    /**
     * 没有数据的默认错误页面.
     */
    DEFAULT(R.drawable.jhs_tips_nocontent, R.string.jhs_default_error_title, R.string.jhs_default_error_content, R.string.jhs_default_error_button_prompt),
    /**
     * 购物车错误类型
     */
    CART(R.drawable.jhs_tips_shoppingcar, R.string.jhs_cart_error_title, R.string.jhs_cart_error_content, R.string.jhs_default_error_button_prompt),
    /**
     * 订单错误类型
     */
    ORDER(R.drawable.jhs_tips_order, R.string.jhs_order_error_title, R.string.jhs_order_error_content, R.string.jhs_default_error_button_prompt),
    /**
     * 收藏错误类型
     */
    COLLECT(R.drawable.jhs_tips_shoppingcar, R.string.jhs_collect_error_title, R.string.jhs_collect_error_content, R.string.jhs_default_error_button_prompt),
    /**
     * 浏览错误类型
     */
    HISTORY(R.drawable.jhs_tips_history, R.string.jhs_history_error_title, R.string.jhs_history_error_content, R.string.jhs_default_error_button_prompt),
    /**
     * 错没有网络错误类型
     */
    NONET(R.drawable.jhs_tips_nowifi, R.string.jhs_no_net_error_title, R.string.jhs_no_net_error_content, R.string.jhs_no_net_error_button_prompt),
    /**
     * 网络超时类型
     */
    LOADINGTIMEOUT(R.drawable.jhs_tips_outoftime, R.string.jhs_loading_timeout_error_title, 0, R.string.jhs_loading_timeout_error_button_prompt),
	/**
	 * 消息中心
	 */
	MSGCENTER(R.drawable.jhs_tips_inforcenter_nomessage, R.string.jhs_message_error_title,0 ,0),
	/**
	 *流量受限 
	 */
	TRAFFIC_LIMIT(R.drawable.jhs_tips_order, R.string.jhs_traffic_limit_error_title,R.string.jhs_traffic_limit_error_content ,R.string.jhs_loading_timeout_error_button_prompt);
    

    /**
     * These fields are public and non-final, so assigning one changes that preset for every later
     * use in the process. setErrorPageType copies them onto the page fragment.
     */
    public int drawableResId;
    public int errorTitle;
    public int errorContent;
    public int errorBtnPrompt;

    /**
     * Argument order is image, title, content, button; passing 0 in any slot hides that part.
     */
    ErrorPageType(int drawableResId, int errorTitle, int errorContent, int errorBtnPrompt) {
        this.drawableResId = drawableResId;
        this.errorTitle = errorTitle;
        this.errorContent = errorContent;
        this.errorBtnPrompt = errorBtnPrompt;
    }
}
