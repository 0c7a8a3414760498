/*
 * One tag with an id, a name and whether the user owns it.
 */
package com.taobao.ju.android.common.model.user.get;

/**
 * 聚玩推荐标签获取模型
 *
 */
public class TagModel {
    public String id;
    public String name;
    public boolean owned;
}
