/*
 * Serializable result of joining a group: a result code, join type, the key for the join call, a
 * URL and a server message, with a fixed serialVersionUID for its serialized form.
 */
package com.taobao.ju.android.common.model.trader;

import java.io.Serializable;

public class JoinGroupResult implements Serializable {
    private static final long serialVersionUID = 6668095838315101627L;

    /**
     * 成团结果code
     */
    public int resultCode;
    
    public int joinType; // 参团的类型，1－开团；2－参团；3－拼团
    
    public String key; // joinGroup接口参数
    
    public String url; // 参团的url
    
    public String message; // 服务器反馈的错误信息
}
