/*
 * Builds the tag-cloud review view model. It copies the rate node's keywords and review list and
 * the item's comment count from the node bundle, and it counts as valid only when both comments
 * and keywords exist.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.RateNode;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

import java.util.ArrayList;

/**
 * 标签云评价
 *
 */
public class RateTagsViewModel extends MainViewModel {

    /** 关键词 */
    public ArrayList<RateNode.RateKeyword> keywords;
    /** 评论列表 */
    public ArrayList<RateNode.SimpleRateItem> rateList;
    /** 评论数量 */
    public long commentCount;

    public RateTagsViewModel(ComponentModel componentVO, NodeBundle nodeBundle) {
        super(componentVO, nodeBundle);
        keywords = nodeBundle.rateNode.keywords;
        rateList = nodeBundle.rateNode.rateList;
        commentCount = nodeBundle.itemNode.commentCount;
    }

    @Override
    public boolean isValid() {
        // Both conditions are required: zero comments with keywords hides the component, and so
        // does a positive count with a null or empty keyword list.
        return  commentCount > 0 && keywords != null && keywords.size() > 0;
    }

    @Override
    public int getViewModelType() {
        return 30014;
    }
}
