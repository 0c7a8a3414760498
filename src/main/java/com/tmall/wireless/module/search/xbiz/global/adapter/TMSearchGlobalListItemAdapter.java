/*
 * Binds one search result to a list row and runs a seller-rating panel that slides across the row.
 * findView must run first. It caches the row's views, takes the event listener from the manager,
 * and makes this object the click handler for the rating trigger and for the panel. bindData then
 * fills the title, picture, sales, shop, icons, price, postage and three rating scores, hides the
 * panel, and records an exposure event. onClick slides the panel in from the trigger, or out when
 * the panel itself is tapped, and reports each step to the listener by numeric code.
 */
package com.tmall.wireless.module.search.xbiz.global.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.ui.TMSearchImageView;
import com.tmall.wireless.module.search.ui.mutitext.IconListUtil;
import com.tmall.wireless.module.search.ui.mutitext.IconHtmlUtil;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.adapter.listener.TMSearchOnItemClickListener;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;
import com.tmall.wireless.module.search.xbase.resultbean.ItemData;
import com.tmall.wireless.module.search.xbase.resultbean.ModuleItem;
import com.tmall.wireless.module.search.xbiz.global.util.DsrUtil;
import com.tmall.wireless.module.search.xutils.TMSearchUtils;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

import java.util.HashMap;

public class TMSearchGlobalListItemAdapter extends BaseItemAdapter<ModuleItem> implements View.OnClickListener {
    /**
     * Event sink taken from the manager. It may be null, so every use below checks for that first.
     */
    ITMUIEventListener itemListener;
    LinearLayout    itemContainerView;
    TMSearchImageView pic;
    TextView title;
    TextView selled;
    TextView shopName;
    TextView price;
    TextView freePost;
    LinearLayout iconListView;
    View mainView;

    /**
     * Rating panel over the row. Each bind hides it, it becomes visible when it slides in, and it
     * is hidden again after it slides out.
     */
    View    dsrView;
    TextView  dsrShopName;
    TextView  dsrClickActiver;
    TextView  dsrInfoMatchValue;
    TextView  dsrInfoQualityValue;
    TextView  dsrInfoSpeedValue;
    TextView  dsrInfoMatchValueDescription;
    TextView  dsrInfoQualityValueDescription;
    TextView  dsrInfoSpeedValueDescription;

    protected TMSearchGlobalListItemAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void findView(View view) {
        // When this is null, rows get no item click listener and no numeric event codes are sent.
        itemListener = mManager.getTriger(ITMUIEventListener.class);
        mainView = view;

        itemContainerView = (LinearLayout) view.findViewById(R.id.normal_linear);
        pic = (TMSearchImageView) view.findViewById(R.id.search_item_pic);
        title = (TextView) view.findViewById(R.id.search_item_title);
        selled = (TextView) view.findViewById(R.id.search_item_selled);
        shopName = (TextView) view.findViewById(R.id.search_item_shop_name);
        price = (TextView) view.findViewById(R.id.search_item_price_with_rate);
        freePost = (TextView) view.findViewById(R.id.search_item_shipping_label);
        iconListView = (LinearLayout) view.findViewById(R.id.search_icon_list);


        //dsr
        dsrClickActiver = (TextView)view.findViewById(R.id.dsr_click_activer);
        // The trigger and the panel both route to onClick, which tells them apart by view id.
        dsrClickActiver.setOnClickListener(this);
        dsrView = view.findViewById(R.id.tm_dsr_view);
        dsrView.setOnClickListener(this);
        dsrShopName = (TextView)view.findViewById(R.id.dsr_shop_name);
        dsrInfoMatchValue = (TextView)view.findViewById(R.id.dsr_info_match_value);
        dsrInfoMatchValueDescription = (TextView)view.findViewById(R.id.dsr_info_match_value_description);
        dsrInfoQualityValue = (TextView)view.findViewById(R.id.dsr_info_quality_value);
        dsrInfoQualityValueDescription = (TextView)view.findViewById(R.id.dsr_info_quality_value_description);
        dsrInfoSpeedValue = (TextView)view.findViewById(R.id.dsr_info_speed_value);
        dsrInfoSpeedValueDescription = (TextView)view.findViewById(R.id.dsr_info_speed_value_description);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_global_list_item;
    }

    @Override
    public void bindData(ModuleItem moduleItem, int position) {
        // A null item or an item without data leaves every view holding whatever the previous bind
        // put there.
        if (moduleItem !=null && moduleItem.moduleData!=null)
        {
            moduleItem.position = position;
            if (itemListener != null) {
                mainView.setOnClickListener(new OnItemClickListener(title,moduleItem, itemListener));
            }

            final ItemData goodObject = moduleItem.moduleData;
            pic.setImageUrl(goodObject.pic);
            // The visited flag is set by OnItemClickListener on click, so the grey title colour
            // survives later binds.
            if (moduleItem.isVisted){
                title.setTextColor(OnItemClickListener.COLOR_VISTED);
            }else {
                title.setTextColor(OnItemClickListener.COLOR_NORMAL);
            }
            title.setText(goodObject.title);

            if (goodObject.titlePreIconList != null) {
                // get title text
                String text = title.getText().toString();
                IconMultiBean iconMulti = goodObject.titlePreIconList;

                // Adjust width & height
                if (iconMulti.iconProp.height > 0) {
                    // Scales the icon to a height of 12 while keeping its ratio: width 40 and
                    // height 20 become 24 and 12. The bean itself is changed, and a second bind
                    // leaves it as it is because the height is already 12.
                    iconMulti.iconProp.width = iconMulti.iconProp.width * 12
                            / iconMulti.iconProp.height;
                    iconMulti.iconProp.height = 12;
                }
                // set title text with html
                title.setText(IconHtmlUtil.getTxtHtml(mContext, title, iconMulti, text));
            }

            //销售量 有时候传过来的时候 ＊表示不可查看
            if (goodObject.sold!=null)
            {
                // The count gets a leading space, so sold "120" is passed to the format string as
                // " 120".
                selled.setText(String.format(mContext.getString(R.string.tm_search_selled_count),
                        " "+goodObject.sold));
                // "***" marks a hidden sold count. The text is still set, but the view is hidden.
                // A null sold count hides the view.
                if (TextUtils.equals("***",goodObject.sold)){
                    selled.setVisibility(View.GONE);
                }else {
                    selled.setVisibility(View.VISIBLE);
                }
            } else {
                selled.setVisibility(View.GONE);
            }
            shopName.setVisibility(View.VISIBLE);
            shopName.setText(goodObject.shopName==null?"":goodObject.shopName);
            if(!IconListUtil.parseIcons(mContext, iconListView, goodObject.listIcon, 14, 6)) {
                // Clears icons left in the container from an earlier bind whenever parsing reports
                // false.
                iconListView.removeAllViews();
            }

            price.setText(TMSearchUtils.aboutPrice(mContext,
                    goodObject.pricePrefix,
                    goodObject.supportedCurrency,
                    goodObject.price));
            // Both null and empty postage text hide the label.
            if (TextUtils.isEmpty(goodObject.post)){
                freePost.setVisibility(View.GONE);
            }else {
                freePost.setVisibility(View.VISIBLE);
                freePost.setText(goodObject.post);
            }
            if (goodObject.userRate!=null)
            {
                dsrShopName.setText(goodObject.shopName);
                DsrUtil.setDsrText(goodObject.userRate.descriptionMatch,goodObject.userRate.descriptionMatchGap,
                        dsrInfoMatchValue, dsrInfoMatchValueDescription);
                DsrUtil.setDsrText(goodObject.userRate.serviceQuality,goodObject.userRate.serviceQualityGap,
                        dsrInfoQualityValue,dsrInfoQualityValueDescription);
                DsrUtil.setDsrText(goodObject.userRate.sendSpeed,goodObject.userRate.sendSpeedGap,
                        dsrInfoSpeedValue,dsrInfoSpeedValueDescription);
                dsrClickActiver.setVisibility(View.VISIBLE);
            }else {
                // Without rating data the trigger is hidden, so the panel cannot be opened and its
                // stale texts are never shown.
                dsrClickActiver.setVisibility(View.GONE);
            }
            // onClick reads this tag back to get the item for click tracking.
            dsrClickActiver.setTag(moduleItem);
            dsrView.setTag(this);
            // Any open panel is hidden again for the newly bound item.
            dsrView.setVisibility(View.GONE);

            // The exposure event carries the item id and the rn value of this row.
            HashMap<String, String> properties = new HashMap<String, String>();
            properties.put("item_id", String.valueOf(moduleItem.moduleData.itemId));
            properties.put("rn", moduleItem.rn);
            commitExposureEvent(properties);
        }

    }

    @Override
    public void onClick(View v) {
        int id=v.getId();

        if (id == R.id.tm_dsr_view) {
            // Taps on the panel act only while it is visible.
            if (v.getVisibility() == View.VISIBLE){
                // The row width is the slide distance. On a row 1080 pixels wide, the panel moves
                // 1080 pixels right, fully off the row.
                int start = itemContainerView.getWidth();
                TranslateAnimation animation = null;
                // While an animation is still attached to the panel, that animation is restarted
                // and no new one is built.
                if (dsrView.getAnimation() == null)
                {
                    animation = new TranslateAnimation(0,start,0,0);
                    animation.setDuration(200);
                    // Fill-after keeps the panel at the off-row position until onAnimationEnd
                    // clears it.
                    animation.setFillAfter(true);
                    animation.setInterpolator(new AccelerateInterpolator());
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            dsrView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Clears the animation, hides the panel, then sends code 1103 with the
                            // panel view.
                            dsrView.clearAnimation();
                            dsrView.setVisibility(View.GONE);
                            if (itemListener!=null)
                                itemListener.onTrigger(1103,dsrView);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }else {
                    animation = (TranslateAnimation) dsrView.getAnimation();
                }
                dsrView.setVisibility(View.VISIBLE);
                dsrView.startAnimation(animation);
            }
        } else if(id == R.id.dsr_click_activer) {
            // Code 1100 is sent before the slide-in starts, with no view.
            if (itemListener!=null){
                itemListener.onTrigger(1100,null);
            }
            // This expects bindData to have run, because the tag holds the bound item.
            final ModuleItem moduleItem = (ModuleItem) v.getTag();
            int start = itemContainerView.getWidth();
            // Slides from the row's right edge back to its own position over 300 ms.
            TranslateAnimation animation = new TranslateAnimation(start,0,0,0);
            animation.setDuration(300);
            animation.setFillAfter(true);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    dsrView.setVisibility(View.VISIBLE);
                    // Code 1102 is sent once the panel becomes visible at the start of the slide.
                    if (itemListener!=null)
                        itemListener.onTrigger(1102,dsrView);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Clearing the animation leaves getAnimation null, so the close branch builds
                    // a fresh slide-out animation.
                    dsrView.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            dsrView.setVisibility(View.VISIBLE);
            dsrView.startAnimation(animation);
            //track
            TMSearchUtUtil.commitClickEvent("ShopInfoClick", moduleItem.rn,
                    UtParams.create().putUt("click_id", moduleItem.moduleData.sellerId));
        }
    }

    /**
     * Item click listener that marks the row visited before handing the click to the shared search
     * listener.
     */
    static final class OnItemClickListener extends TMSearchOnItemClickListener {
        public static final int COLOR_VISTED = 0xffb5b5b5;
        public static final int COLOR_NORMAL = 0xff555555;

        private TextView mTitle;
        private ModuleItem mModuleItem;
        public OnItemClickListener(TextView title, ModuleItem moduleItems, ITMUIEventListener itemListener) {
            super(moduleItems, itemListener);
            this.mTitle = title;
            mModuleItem=moduleItems;
        }
        @Override
        public void onClick(View v) {
            // Greys the title at once and sets the flag that bindData reads on later binds.
            mTitle.setTextColor(COLOR_VISTED);
            mModuleItem.isVisted=true;
            super.onClick(v);
        }
    }


}
