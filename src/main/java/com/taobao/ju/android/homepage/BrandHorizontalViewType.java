/*
 * Supplies the brand row for the homepage recycler by building a BrandViewHolderHorizontalView
 * whose callbacks handle taps. A brand tap records a click trace and then routes to the activity
 * page with the share link appended. A collect tap flips the brand's subscription.
 */
package com.taobao.ju.android.homepage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.common.widget.recycler.ItemViewType;
import com.taobao.ju.android.sdk.AppContext;

import java.util.HashMap;
import java.util.Map;

final class BrandHorizontalViewType extends ItemViewType {

    BrandHorizontalViewType(int viewType, int spanSize, int layoutId) {
        super(viewType, spanSize, layoutId);

    }

    public BaseViewHolder getViewHolder(Context context, ViewGroup parent, View view) {
        return new BrandViewHolderHorizontalView(context, view) {
            @Override
            public void clickListener(BrandListItem item, int index, String sceneName) {
                JhsBrandItem jhsBrandItem = new JhsBrandItem();
                // The trace is copied into a fresh JhsBrandItem. index + 1 makes the reported
                // position 1-based, so the first brand is sent as 1. The URL below is built from
                // this copy, not from item.
                PageUtils.buildClickBrandTraceParam(item, jhsBrandItem, HomeTopicActivity2.PAGE_NAME, index + 1 ,sceneName );
                Map<String, String> argMap = new HashMap<String, String>();
                argMap.put("currentPage", getCurrentPage() + "");
                PageUtils.clickBrandTrack(jhsBrandItem , argMap);

                StringBuilder sb = new StringBuilder();
                // The URL is the activity address followed directly by UrlUtil.KEY_SHARE_LINK and
                // the current share link, with no separator added here.
                sb.append(UrlUtil.actUrl(jhsBrandItem.pageType, jhsBrandItem.actId));
                sb.append(UrlUtil.KEY_SHARE_LINK).append(AppContext.getShareLink());

                String url = sb.toString();
                Router.getInstance().toUrl(context, url);
            }

            @Override
            public void collectClickListener(BrandListItem item) {
                // Passes the opposite of item.isFav, so a brand that is already collected is asked
                // to be removed and one that is not collected is asked to be added.
                SubscribeItem subscribeItem = UserTestDelegate.buildSubscribeItem(item, !item.isFav);
                UserTestDelegate.toChangeSubStatus(context, subscribeItem);
            }
        };
    }
}
