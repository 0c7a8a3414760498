/*
 * Builds a coupon entrance row for a detail page and starts a coupon flow when it is tapped.
 * createView makes one EntranceList and registers this holder as its click listener. fillData
 * copies the coupon node, seller id and item id from the view model, adds an icon-font right view,
 * fills the list from the node's main items, then loads or styles each icon and styles each title.
 * onClick reads the node that fillData stored, so a tap before binding, or for a model without a
 * node, does nothing.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.render.DetailRenderer;
import com.taobao.android.detail.kit.utils.ImageLoaderHelper;
import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.kit.view.widget.EntranceList;
import com.taobao.android.detail.kit.view.widget.base.DetailIconFontTextView;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.node.CouponNode;
import com.taobao.android.detail.sdk.vmodel.main.CouponEntranceViewModel;
import com.tmall.stylekit.screen.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponEntranceHolder extends BaseViewHolder2<CouponEntranceViewModel> implements View.OnClickListener {
    private EntranceList entranceList;
    /**
     * Public fields overwritten on every fillData call; onClick checks couponNode before acting.
     */
    public CouponNode couponNode;
    public String sellerId;
    public String itemId;
    
    private float density;

    public CouponEntranceHolder(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected View createView(Context context) {
        EntranceList entranceList = new EntranceList(context);
        entranceList.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.entranceList = entranceList;
        this.entranceList.setOnClickListener(this);
        return entranceList;
    }

    @Override
    protected void fillData(CouponEntranceViewModel mViewModel) {
        this.couponNode = mViewModel.couponNode;
        this.sellerId = mViewModel.sellerId;
        this.itemId = mViewModel.itemId;
        // With no coupon node nothing below runs, so content set by an earlier bind stays in
        // place.
        if (couponNode != null) {
            // init right view
            DetailIconFontTextView rightView = new DetailIconFontTextView(entranceList.getContext());
            ViewGroup.LayoutParams rightLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rightView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            rightView.setText("\ud05a");
            DetailRenderer.renderView(rightView, mViewModel, "EntranceIcon");
            rightView.setLayoutParams(rightLp);
            entranceList.setRightView(rightView);

            // Without main items only the right view is replaced; list data and entrance styles
            // are left as they were.
            if (couponNode.mainItems != null) {
                List<EntranceList.EntranceItem> entranceItems = new ArrayList<EntranceList.EntranceItem>();
                for (CouponNode.MainItem mainItem : couponNode.mainItems) {
                    EntranceList.EntranceItem item = new EntranceList.EntranceItem(mainItem.iconUrl, mainItem.title);
                    entranceItems.add(item);
                }
                entranceList.setData(entranceItems, 2);

                List<View> icons = entranceList.icons;
                // Icon height comes from the EntranceLg style's height attribute; a missing
                // attribute, or one ResourceUtils fails on with any Throwable, falls back to
                // CommonUtils.SIZE_42, so a bad value never aborts the bind.
                Object itemHeight = DetailRenderer.getViewStyleAttribute(mViewModel, "EntranceLg", "height");
                int fixHeight = CommonUtils.SIZE_42;
                if (itemHeight != null) {
                    try {
                        fixHeight = ResourceUtils.getDimensionPixelOffset(itemHeight.toString());
                    } catch (Throwable t) {
                        fixHeight = CommonUtils.SIZE_42;
                    }
                }

                // Every image icon is requested with this same fixed height.
                ImageSize imageSize = new ImageSize();
                imageSize.isFixHeight = true;
                imageSize.height = fixHeight;
                for (View iconView : icons) {
                    // TextView icons get the EntranceLg text style; every other icon is cast to
                    // AliImageView and loaded from the String held in its tag.
                    if (iconView instanceof TextView) {
                        DetailRenderer.renderView(iconView, mViewModel, "EntranceLg");
                    } else {
                        ImageLoaderHelper.getLoader(mContext).loadImage((AliImageView)iconView, (String)iconView.getTag(), imageSize);
                    }
                }

                List<TextView> titles = entranceList.texts;
                if (titles != null) {
                    for (TextView titleView : titles) {
                        DetailRenderer.renderView(titleView, mViewModel, "EntranceTlt");
                    }
                }
                //单独控制entrance样式
                DetailRenderer.renderView(entranceList, mViewModel, "Entrance");
            }

            this.entranceList.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (couponNode != null) {
            // The login check runs with a CouponLoginAim built from this holder only when a coupon
            // node is bound and the context is a FragmentActivity.
            if (mContext instanceof FragmentActivity) {
                LoginChecker.execute(new CouponLoginAim(this));
            }
        }
    }
}
