/*
 * Supplies the single-column goods cell for the homepage by returning a GoodsViewHolder subclass
 * that picks which picture fields to show, maps list items into GoodsItem and handles taps. Item
 * taps and limit-price taps both send a click trace with the current page. Only the item tap then
 * opens the item page with the share link.
 */
package com.taobao.ju.android.homepage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.ItemViewType;
import com.taobao.ju.android.common.widget.recycler.viewholder.GoodsViewHolder;
import com.taobao.ju.android.sdk.AppContext;

import java.util.HashMap;
import java.util.Map;

final class GoodsViewType extends ItemViewType {


    GoodsViewType(int viewType, int spanSize, int layoutId) {
        super(viewType, spanSize, layoutId);
    }

    @Override
    public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
        return new GoodsViewHolder(context, view) {
            @Override
            protected String getSquarePic(JhsListItem item) {
                return item.generalPic30;
            }

            @Override
            protected String getOriPic(JhsListItem item) {
                return item.generalPic50;
            }

            @Override
            protected GoodsItem setGoodsItem(GoodsItem goodsItem, JhsListItem item) {
                if (item == null) return null;

                goodsItem.itemId = item.itemId;
                goodsItem.itemName = item.itemName;
                goodsItem.short_title = item.shortTitle;
                goodsItem.salePrice = item.actPrice;
                // oriPrice is turned into text by string concatenation.
                goodsItem.price = item.oriPrice + "";

                goodsItem.icode = item.iCode;
                goodsItem.actId = item.actId;
                goodsItem.pageType = item.pageType;

                goodsItem.topSalePic = item.floatPic30;
                goodsItem.topOriginPic = item.generalPic30;

                return goodsItem;
            }

            @Override
            public void clickListener(JhsListItem item, int position, String sceneName) {
                JhsListItem lastItem = new JhsListItem();
                // position + 1 reports a 1-based position. The item URL below takes its id from
                // the trace copy lastItem, not from item.
                PageUtils.buildClickItemTraceParam(item, lastItem, HomeTopicActivity2.PAGE_NAME, position + 1 ,sceneName);
                Map<String, String> argMap = new HashMap<String, String>();
                argMap.put("currentPage", getCurrentPage() + "");
                PageUtils.clickItemTrack(lastItem, argMap);

                Router.getInstance().toUrl(context, UrlUtil.itemUrl(lastItem.itemId) + "&shareLink=" + AppContext.getShareLink());
            }

            @Override
            public void limitPriceClickListener(JhsListItem item, int position, String sceneName) {
                JhsListItem lastItem = new JhsListItem();
                PageUtils.buildClickItemTraceParam(item, lastItem, HomeTopicActivity2.PAGE_NAME, position + 1 ,sceneName);
                Map<String, String> argMap = new HashMap<String, String>();
                argMap.put("currentPage", getCurrentPage() + "");
                PageUtils.clickItemTrack(lastItem, argMap);
            }

            @Override
            public void collectClickListener(JhsListItem lastItem, boolean favourite) {
                SubscribeItem subscribeItem = UserTestDelegate.buildSubscribeItem(lastItem, favourite);
                UserTestDelegate.toChangeSubStatus(context, subscribeItem);
            }
        };
    }
}
