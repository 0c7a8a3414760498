/*
 * Builds a full-width entrance-list row for coupon info and, when tapped, posts an
 * OpenCouponInfoEvent behind a login check. getView creates the EntranceList and keeps it in
 * mEntranceList. fillData uses that field, so it must run after getView. fillData copies the
 * coupon node, seller id and item id from the view model into fields, adds a right-hand view that
 * differs between the Tmall app and other apps, and fills themed icons and titles from the
 * coupon's main items. onClick reads the fields that fillData stored.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.theme.ThemeEngine;
import com.taobao.android.detail.kit.utils.DetailUtils;
import com.taobao.android.detail.kit.utils.ImageLoaderCenter;
import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.EntranceList;
import com.taobao.android.detail.kit.view.widget.base.DetailIconFontTextView;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.basic.OpenCouponInfoEvent;
import com.taobao.android.detail.sdk.model.node.CouponNode;
import com.taobao.android.detail.sdk.vmodel.main.CouponInfoViewModel;
import com.taobao.android.trade.event.EventCenter;
import com.tmall.stylekit.util.HackResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponInfoViewHolder extends DetailViewHolder<CouponInfoViewModel> implements View.OnClickListener {

    public CouponNode couponNode;
    public String     sellerId;
    public String     itemId;
    private EntranceList mEntranceList;
    /**
     * Cached so dp paddings can be turned into pixels, e.g. 8 dp at density 2.0 gives 16 px.
     */
    private float mDensity;

    public CouponInfoViewHolder(Context context) {
        super(context);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected View getView(Context context) {
        EntranceList entranceList = new EntranceList(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        entranceList.setLayoutParams(lp);
        mEntranceList = entranceList;
        // The listener is set again at the end of fillData whenever a coupon node is present.
        mEntranceList.setOnClickListener(this);
        return entranceList;
    }

    @Override
    protected void fillData(CouponInfoViewModel widgetViewModel) {
        couponNode = widgetViewModel.couponNode;
        sellerId = widgetViewModel.sellerId;
        itemId = widgetViewModel.itemId;
        // With a null coupon node the row is left unfilled, and onClick then does nothing.
        if (couponNode != null) {


            if (DetailUtils.isTmallApp()) {
                // In Tmall a null or empty button text means no right view is added at all.
                if (!TextUtils.isEmpty(couponNode.rightButton)) {
                    TextView textView = new TextView(mContext);
                    textView.setBackgroundResource(R.drawable.detail_main_coupon_get);
                    textView.setPadding((int)(8 * mDensity), (int)(2 * mDensity), (int)(8 * mDensity), (int)(2 * mDensity));
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textView.setSingleLine();
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setLayoutParams(lp);
                    textView.setText(couponNode.rightButton);
                    ThemeEngine.renderView(textView, mViewModel, "EntranceIcon");
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

                    mEntranceList.setRightView(textView);
                }
            } else {
                // Outside Tmall an icon-font view is always added as the right view, whatever the
                // button text.
                DetailIconFontTextView textView = new DetailIconFontTextView(mEntranceList.getContext());
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView.setText("\uD05A");
                ThemeEngine.renderView(textView, mViewModel, "EntranceIcon");
                textView.setLayoutParams(lp);
                mEntranceList.setRightView(textView);
            }

            if (couponNode.mainItems != null) {
                List<EntranceList.EntranceItem> items = new ArrayList<>();
                for (CouponNode.MainItem mainItem: couponNode.mainItems) {
                    items.add(new EntranceList.EntranceItem(mainItem.iconUrl, mainItem.title));
                }
                mEntranceList.setData(items, 2);

                List<View> imgViews = mEntranceList.getIcons();
                // A themed height for the icons replaces the default SIZE_42 when the theme
                // provides one.
                Object tmpObj = ThemeEngine.getViewStyleAttribute(mViewModel, "EntranceLg", "height");
                int imageHeight = CommonUtils.SIZE_42;
                if (tmpObj != null) {
                    try {
                        // If the themed value can't be converted, the error is swallowed and the
                        // default height stays.
                        imageHeight = HackResourceUtils.getDimensionPixelOffset(tmpObj.toString());
                    }catch (Throwable e){}
                }

                // One ImageSize is shared by every icon, so all of them load at the same fixed
                // height.
                ImageSize imageSize = new ImageSize();
                imageSize.isFixHeight = true;
                imageSize.height = imageHeight;
                imageSize.isOriginalPic = true;
                for (View imageView: imgViews) {
                    if (DetailUtils.isTmallApp()) {
                        ThemeEngine.renderView(imageView, mViewModel, "EntranceLg");
                    } else {
                        ((ImageView)imageView).setScaleType(ImageView.ScaleType.FIT_XY);
                        // Non-Tmall icons get a fixed SIZE_12 layout height, while the loader is
                        // still asked for imageHeight.
                        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, CommonUtils.SIZE_12));
                    }
                    // The URL to load is read from each icon view's tag.
                    ImageLoaderCenter.getLoader(mContext).loadImage((AliImageView)imageView, (String)imageView.getTag(), imageSize);
                }


                List<TextView> titles = mEntranceList.getTexts();
                // getTexts may return null, so title styling is skipped in that case.
                if (titles != null) {
                    for(TextView title: titles) {
                        ThemeEngine.renderView(title, mViewModel, "EntranceTlt");
                    }
                }
                ThemeEngine.renderView(mEntranceList, mViewModel, "Entrance");
            }
            mEntranceList.setOnClickListener(this);
        }

    }



    @Override
    public void onClick(View v) {
        // Needs a coupon node and a FragmentActivity context; otherwise the click is ignored.
        if (couponNode != null && this.mContext instanceof FragmentActivity) {
            // The event is posted from the IAim callback, so whether and when it is sent depends
            // on LoginChecker.
            LoginChecker.execute(new LoginChecker.IAim() {
                @Override
                public void doEvent() {
                    // The fields are read when the callback runs, so it uses whatever the latest
                    // fillData stored.
                    EventCenter.post(mContext, new OpenCouponInfoEvent(couponNode.mtopUrl, couponNode.linkUrl, sellerId, itemId));
                }
            });
        }
    }
}
