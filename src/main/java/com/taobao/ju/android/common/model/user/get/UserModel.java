package com.taobao.ju.android.common.model.user.get;

/**
 * 用户头像数据模型
 *
 */
public class UserModel {
    /**
     * 用户头像
     */
    public String avatar;
    /**
     * 用户昵称
     */
    public String nick;
    /**
     * 用户卖家id
     */
    public String sellerId;
}
