package com.taobao.jusdk.model.trader;

import java.io.Serializable;

/**
 * 入团的返回类
 *
 */
public class JoinGroupResult implements Serializable {
    private static final long serialVersionUID = 6668095838315101627L;

    /**
     * An int defaults to 0, so an unset resultCode reads as success.
     */
    public int resultCode;//入团结果: 0:成功 1:登录失败 2:非活动时间 4:未订购 5:加入请求参数错误 9:系统错误
    public String key; //唯一标志
    public String message; //提示信息
    public int joinType; //入团类型
    public String url; //commit的url

}
