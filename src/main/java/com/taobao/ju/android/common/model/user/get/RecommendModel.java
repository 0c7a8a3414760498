/*
 * Plain model of one recommended topic item with topic names, image and link URLs and an item id.
 */
package com.taobao.ju.android.common.model.user.get;

/**
 * 推荐聚划算模型
 *
 */
public class RecommendModel {
    public String topicId;
    public String topicName;
    public String topicSubName;
    public String imageUrl;
    public String linkUrl;
    public String itemId;
}
