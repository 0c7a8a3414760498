/*
 * Maps each kind of placeholder page to four Android resource ids: a picture, a title string, a
 * content string and a button prompt string. A 0 in any slot stands for no resource, so
 * LOADINGTIMEOUT has no content and MSGCENTER has neither content nor button text.
 */
package com.taobao.ju.android.common.errorpage;

import com.taobao.ju.android.common.ResourceIds;

/**
 * 占位页对应的类型
 *
 */
public enum ErrorPageType {
    /**
     * The general fallback uses the no-content picture with its own title, content and button
     * texts.
     */
    DEFAULT(ResourceIds.drawable.jhs_tips_nocontent,
            ResourceIds.string.jhs_default_error_title,
            ResourceIds.string.jhs_default_error_content,
            ResourceIds.string.jhs_default_error_button_prompt),
    NONET(ResourceIds.drawable.jhs_tips_nowifi,
            ResourceIds.string.jhs_no_net_error_title,
            ResourceIds.string.jhs_no_net_error_content,
            ResourceIds.string.jhs_no_net_error_button_prompt),
    /**
     * Shares the no-wifi picture with NONET and has no content text.
     */
    LOADINGTIMEOUT(ResourceIds.drawable.jhs_tips_nowifi,
            ResourceIds.string.jhs_loading_timeout_error_title,
            0,
            ResourceIds.string.jhs_loading_timeout_error_button_prompt),
    /**
     * CART, ORDER, COLLECT and HISTORY differ only in title and content and reuse the default
     * button prompt.
     */
    CART(ResourceIds.drawable.jhs_tips_nocontent,
            ResourceIds.string.jhs_cart_error_title,
            ResourceIds.string.jhs_cart_error_content,
            ResourceIds.string.jhs_default_error_button_prompt),
    ORDER(ResourceIds.drawable.jhs_tips_nocontent,
            ResourceIds.string.jhs_order_error_title,
            ResourceIds.string.jhs_order_error_content,
            ResourceIds.string.jhs_default_error_button_prompt),
    COLLECT(ResourceIds.drawable.jhs_tips_nocontent,
            ResourceIds.string.jhs_collect_error_title,
            ResourceIds.string.jhs_collect_error_content,
            ResourceIds.string.jhs_default_error_button_prompt),
    HISTORY(ResourceIds.drawable.jhs_tips_nocontent,
            ResourceIds.string.jhs_history_error_title,
            ResourceIds.string.jhs_history_error_content,
            ResourceIds.string.jhs_default_error_button_prompt),
    MSGCENTER(ResourceIds.drawable.jhs_tips_nocontent,
            ResourceIds.string.jhs_message_error_title,
            0,
            0),
    /**
     * Borrows the loading-timeout button prompt rather than a prompt of its own.
     */
    TRAFFIC_LIMIT(ResourceIds.drawable.jhs_tips_nocontent,
            ResourceIds.string.jhs_traffic_limit_error_title,
            ResourceIds.string.jhs_traffic_limit_error_content,
            ResourceIds.string.jhs_loading_timeout_error_button_prompt);

    /**
     * These public fields are not final, and enum constants are single shared instances, so
     * assigning one changes it for every user in the process.
     */
    public int drawableResId; //错误提示图
    public int errorTitle;   //错误标题
    public int errorContent;      //错误内容
    public int errorBtnPrompt;      //错误按钮提示
    
    /**
     * The arguments come in the same order as each constant lists them: picture, title, content,
     * button prompt.
     */
    private ErrorPageType(int draawable, int title, int content, int btnPrompt) {
        this.drawableResId = draawable;
        this.errorTitle = title;
        this.errorContent = content;
        this.errorBtnPrompt = btnPrompt;
    }
    
}
