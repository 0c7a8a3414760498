/*
 * Binds one ModuleItem search result into a list row and drives a sliding shop-rating panel over
 * it. findView looks up the child views and registers this object as click listener on the rating
 * trigger and on the panel. bindData fills the picture, title with optional leading icons, sold
 * count, shop name, icon strip, price, shipping label and three rating rows, hides the panel, then
 * commits an exposure event. onClick slides the panel in when the trigger is tapped and out when
 * the panel is tapped, reporting stages through the event listener. The visited flag lives on the
 * ModuleItem, so the grey title colour is re-applied on every bind.
 */
package com.tmall.wireless.module.search.xbiz.dsr.item;

import com.tmall.wireless.search.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.ui.TMSearchImageView;
import com.tmall.wireless.module.search.ui.mutitext.IconHtmlBuilder;
import com.tmall.wireless.module.search.ui.mutitext.IconListUtil;
import com.tmall.wireless.module.search.xbase.adapter.click.TriggerClickListener;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;
import com.tmall.wireless.module.search.xbase.resultbean.ItemData;
import com.tmall.wireless.module.search.xbase.resultbean.ModuleItem;
import com.tmall.wireless.module.search.xbiz.dsr.text.DsrTextBinder;
import com.tmall.wireless.module.search.xutils.SearchHelper;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

import java.util.HashMap;

/**
 * Row adapter that also serves as the click listener for the rating trigger and the rating panel,
 * telling them apart by view id.
 */
public class ModuleItemView extends BaseItemAdapter<ModuleItem> implements View.OnClickListener {

    /**
     * Looked up in findView and may be null; when null, row clicks get no listener and the 1100,
     * 1102 and 1103 triggers are skipped.
     */
    ITMUIEventListener eventListener;

    TextView titleView;
    LinearLayout normalLayout;
    TMSearchImageView picView;
    View itemView;
    TextView priceView;
    TextView shippingView;
    LinearLayout iconListView;
    TextView soldView;
    TextView shopNameView;

    /**
     * After each bind the trigger carries the bound ModuleItem as its tag and the panel carries
     * this adapter, so onClick can read the item back from the tapped view.
     */
    TextView dsrClickActivator;
    View dsrView;
    TextView dsrShopNameView;
    TextView dsrMatchValueView;
    TextView dsrMatchDescView;
    TextView dsrQualityValueView;
    TextView dsrQualityDescView;
    TextView dsrSpeedValueView;
    TextView dsrSpeedDescView;

    protected ModuleItemView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_global_list_item;
    }

    @Override
    public void findView(View v) {
        // Every field bindData and onClick use is assigned here, so findView has to run before
        // either of them.
        eventListener = mManager.getTriger(ITMUIEventListener.class);
        itemView = v;
        normalLayout = (LinearLayout) v.findViewById(R.id.normal_linear);
        picView = (TMSearchImageView) v.findViewById(R.id.search_item_pic);
        titleView = (TextView) v.findViewById(R.id.search_item_title);
        soldView = (TextView) v.findViewById(R.id.search_item_selled);
        shopNameView = (TextView) v.findViewById(R.id.search_item_shop_name);
        priceView = (TextView) v.findViewById(R.id.search_item_price_with_rate);
        shippingView = (TextView) v.findViewById(R.id.search_item_shipping_label);
        iconListView = (LinearLayout) v.findViewById(R.id.search_icon_list);// 活动图标

        dsrClickActivator = (TextView) v.findViewById(R.id.dsr_click_activer);
        dsrClickActivator.setOnClickListener(this);
        dsrView = v.findViewById(R.id.tm_dsr_view);
        dsrView.setOnClickListener(this);
        dsrShopNameView = (TextView) v.findViewById(R.id.dsr_shop_name);
        dsrMatchValueView = (TextView) v.findViewById(R.id.dsr_info_match_value);
        dsrMatchDescView = (TextView) v.findViewById(R.id.dsr_info_match_value_description);
        dsrQualityValueView = (TextView) v.findViewById(R.id.dsr_info_quality_value);
        dsrQualityDescView = (TextView) v.findViewById(R.id.dsr_info_quality_value_description);
        dsrSpeedValueView = (TextView) v.findViewById(R.id.dsr_info_speed_value);
        dsrSpeedDescView = (TextView) v.findViewById(R.id.dsr_info_speed_value_description);
    }

    @Override
    public void bindData(ModuleItem t, int position) {
        // Returning early leaves every view holding whatever the previous bind put there.
        if (t == null || t.moduleData == null) {
            return;
        }

        t.position = position;

        if (eventListener != null) {
            // A fresh listener per bind ties the row click to the item being shown now, not an
            // earlier one.
            itemView.setOnClickListener(new VisitedClickListener(titleView, t, eventListener));
        }
        ItemData data = t.moduleData;
        picView.setImageUrl(data.pic);

        // Both branches set a colour, so a grey title from an earlier visited item never carries
        // over to an unvisited one.
        if (t.isVisted) {
            titleView.setTextColor(VisitedClickListener.COLOR_VISTED);
        } else {
            titleView.setTextColor(VisitedClickListener.COLOR_NORMAL);
        }
        titleView.setText(data.title);

        if (data.titlePreIconList != null) {
            // Reads back the title just set so the icons can be placed in front of it.
            String strTitle = titleView.getText().toString();
            final IconMultiBean preIconList = data.titlePreIconList;
            // Scales the icon to height 12 and keeps its aspect ratio with integer maths, e.g.
            // 24x18 becomes 24*12/18 = 16 wide, 12 high. The bean is changed in place, so later
            // binds see height 12 and leave the width unchanged. The height > 0 check avoids a
            // division by zero.
            if (preIconList.iconProp.height > 0) {
                preIconList.iconProp.width = preIconList.iconProp.width
                        * 12 / preIconList.iconProp.height;
                preIconList.iconProp.height = 12;
            }
            titleView.setText(IconHtmlBuilder.getTxtHtml(
                    mContext, titleView, preIconList, strTitle));
        }
        if (null != data.sold) {
            soldView.setText(String.format(mContext
                    .getString(R.string.tm_search_selled_count),
                    " " + data.sold));
            // The count text is still set, but a sold value of exactly "***" hides the view.
            if (TextUtils.equals("***", data.sold)) {
                soldView.setVisibility(View.GONE);
            } else {
                soldView.setVisibility(View.VISIBLE);
            }
        } else {
            soldView.setText("");
            soldView.setVisibility(View.GONE);
        }

        shopNameView.setVisibility(View.VISIBLE);
        shopNameView.setText(data.shopName == null ? "" : data.shopName);

        // When parseIcons reports false, icons left over from an earlier bind are removed.
        if (!IconListUtil.parseIcons(mContext, iconListView, data.listIcon, 14, 6)) {
            iconListView.removeAllViews();
        }

        priceView.setText(SearchHelper.aboutPrice(mContext, data.pricePrefix, data.supportedCurrency,
                data.price));

        // Both null and empty shipping text hide the label.
        if (TextUtils.isEmpty(data.post)) {
            shippingView.setVisibility(View.GONE);
        } else {
            shippingView.setVisibility(View.VISIBLE);
            shippingView.setText(data.post);
        }

        // 购物体验
        if (data.userRate != null) {
            // The panel repeats the shop name above the three rating rows, and each rating is
            // drawn as a value view plus a level label.
            dsrShopNameView.setText(data.shopName);
            DsrTextBinder.setDsrText(data.userRate.descriptionMatch,
                    data.userRate.descriptionMatchGap,
                    dsrMatchValueView, dsrMatchDescView);
            DsrTextBinder.setDsrText(data.userRate.serviceQuality,
                    data.userRate.serviceQualityGap,
                    dsrQualityValueView, dsrQualityDescView);
            DsrTextBinder.setDsrText(data.userRate.sendSpeed,
                    data.userRate.sendSpeedGap,
                    dsrSpeedValueView, dsrSpeedDescView);
            // The trigger shows only for items with rating data, so the panel can only be opened
            // for those.
            dsrClickActivator.setVisibility(View.VISIBLE);
        } else {
            dsrClickActivator.setVisibility(View.GONE);
        }
        // Tags are set on every bind, even when the trigger is hidden, so onClick always reads the
        // current item and never a stale one.
        dsrClickActivator.setTag(t);
        dsrView.setTag(this);
        // Hidden on every bind, so a panel left open on a previous item does not show for the new
        // one.
        dsrView.setVisibility(View.GONE);

        // Exposure is reported with the item id and the item's rn value on every bind.
        HashMap<String, String> tracks = new HashMap<>();
        tracks.put("item_id", String.valueOf(t.moduleData.itemId));
        tracks.put("rn", t.rn);
        commitExposureEvent(tracks);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the visible panel slides it to the right by the width of the normal layout over
        // 200 ms, then hides it.
        if (id == R.id.tm_dsr_view) {
            if (v.getVisibility() == View.VISIBLE) {
                int normalWidth = normalLayout.getWidth();
                TranslateAnimation trans = null;
                // An animation is still attached only while one is running, because each
                // onAnimationEnd clears it. In that case the running animation is restarted rather
                // than a new slide-out being built.
                if (dsrView.getAnimation() == null) {
                    trans = new TranslateAnimation(0f, normalWidth, 0f, 0f);
                    trans.setDuration(200l);
                    trans.setFillAfter(true);
                    trans.setInterpolator(new AccelerateInterpolator());
                    trans.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                            dsrView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Clearing the animation drops the fill-after offset before hiding, so
                            // the next slide-in starts from the layout position.
                            dsrView.clearAnimation();
                            dsrView.setVisibility(View.GONE);
                            if (eventListener != null) {
                                eventListener.onTrigger(1103, dsrView);
                            }
                        }
                    });
                } else {
                    trans = (TranslateAnimation) dsrView.getAnimation();
                }
                // Made visible before starting, because the animation does not run on a view that
                // is gone.
                dsrView.setVisibility(View.VISIBLE);
                dsrView.startAnimation(trans);
            }
        } else if (id == R.id.dsr_click_activer) {
            if (eventListener != null) {
                eventListener.onTrigger(1100, null);
            }
            // The item comes from the tag set in bindData; its rn and sellerId go into the
            // ShopInfoClick event below.
            final ModuleItem item = (ModuleItem) v.getTag();
            int normalWidth = normalLayout.getWidth();
            TranslateAnimation trans = new TranslateAnimation(normalWidth, 0f, 0f, 0f);
            trans.setDuration(300l);
            trans.setFillAfter(true);
            trans.setInterpolator(new AccelerateInterpolator());
            trans.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    dsrView.setVisibility(View.VISIBLE);
                    if (eventListener != null) {
                        eventListener.onTrigger(1102, dsrView);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // With the animation cleared, the panel stays at its layout position with no
                    // fill-after offset left on it, so the slide-out branch sees no animation and
                    // builds a new one.
                    dsrView.clearAnimation();
                }
            });
            dsrView.setVisibility(View.VISIBLE);
            dsrView.startAnimation(trans);
            // 打开店铺购物体验次数监控

            SearchUserTrack.commitClickEvent("ShopInfoClick", item.rn, UtParams.create().putUt("click_id", item.moduleData.sellerId));
        }
    }

    /**
     * Row click listener that greys the title and sets the item's visited flag before handing the
     * click to TriggerClickListener.
     */
    static final class VisitedClickListener extends TriggerClickListener {
        /**
         * Visited titles use the lighter grey; bindData picks between these two colours from
         * item.isVisted.
         */
        public static final int COLOR_VISTED = 0xFFB5B5B5;
        public static final int COLOR_NORMAL = 0xFF555555;
        private TextView titleView;
        private ModuleItem item;

        public VisitedClickListener(TextView titleView, ModuleItem item,
                ITMUIEventListener triger) {
            super(item, triger);
            this.titleView = titleView;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            titleView.setTextColor(COLOR_VISTED);
            item.isVisted = true;
            super.onClick(v);
        }
    }
}
