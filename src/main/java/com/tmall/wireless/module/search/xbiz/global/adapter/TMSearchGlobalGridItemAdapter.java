/*
 * Binds one ModuleItem product into a two-column grid cell: a picture sized from the screen width,
 * a title with an optional leading icon, price, sales count, and a hidden rating panel. findView
 * must run first; it caches the views and the ITMUIEventListener and computes the square and tall
 * picture heights once. bindData chooses the picture height by whether longPic is set, attaches a
 * click listener that marks the item visited, closes the panel and commits an exposure event.
 * onClick opens the panel with a slide-up when its activator is tapped and closes it with a
 * slide-down when the panel itself is tapped, reporting codes 1100, 1102 and 1103.
 */
package com.tmall.wireless.module.search.xbiz.global.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.common.util.TMDeviceUtil;
import com.tmall.wireless.common.util.log.TMLog;
import com.tmall.wireless.module.search.ui.TMSearchImageView;
import com.tmall.wireless.module.search.ui.mutitext.IconHtmlUtil;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.adapter.listener.TMSearchOnItemClickListener;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;
import com.tmall.wireless.module.search.xbase.resultbean.ItemData;
import com.tmall.wireless.module.search.xbase.resultbean.ModuleItem;
import com.tmall.wireless.module.search.xbiz.global.util.DsrUtil;
import com.tmall.wireless.module.search.xutils.ScreenUtil;
import com.tmall.wireless.module.search.xutils.TMSearchUtils;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

import java.util.HashMap;

public class TMSearchGlobalGridItemAdapter extends BaseItemAdapter<ModuleItem> implements View.OnClickListener {

    /**
     * Can be null; every use in this class checks it first, so a missing listener only skips the
     * reports and the item click listener.
     */
    ITMUIEventListener itemListener;
    View mainView;
    TextView title;
    TextView price;
    TextView selled;
    TMSearchImageView pic;
    TextView dsrClickActiver;
    View dsrView;
    TextView dsrShopName;
    TextView dsrInfoMatchValue;
    TextView dsrInfoMatchValueDescription;
    TextView dsrInfoQualityValue;
    TextView dsrInfoQualityValueDescription;
    TextView dsrInfoSpeedValue;
    TextView dsrInfoSpeedValueDescription;

    /**
     * Distance the panel travels when sliding in or out, converted to pixels with
     * ScreenUtil.dip2px at each use.
     */
    public static final int DSR_HEIGHT_IN_DP = 108;


    protected TMSearchGlobalGridItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View view) {
        itemListener = mManager.getTriger(ITMUIEventListener.class);
        mainView = view;
        int w = TMDeviceUtil.getScreenWidth();

        // Half of the screen width left after subtracting three default margins. Example: 1080 px
        // screen and 20 px margin gives (1080 - 60) / 2 = 510 px.
        picWidth = (w-mContext.getResources().getDimensionPixelSize(R.dimen.tm_search_dimen_default_margin_new)*3)/2;

        // Tall picture height for longPic items at 3:2 height to width; 510 px wide gives 765 px
        // tall.
        naviHeight = picWidth * 3 / 2;
        pic = (TMSearchImageView) view.findViewById(R.id.pic_mode_icon_waterfall);
        ViewGroup.LayoutParams lp = pic.getLayoutParams();
        // The picture starts square; bindData switches its height per item.
        lp.width = lp.height = picWidth;
        pic.setLayoutParams(lp);

        title = (TextView) view.findViewById(R.id.pic_mode_cspu_sellpro_waterfall);
        view.findViewById(R.id.dsr_click_activer).setOnClickListener(this);
        price = (TextView) view.findViewById(R.id.pic_mode_price_promp_waterfall);
        selled = (TextView) view.findViewById(R.id.pic_mode_sale_waterfall);
        dsrClickActiver = (TextView) view.findViewById(R.id.dsr_click_activer);
        dsrClickActiver.setOnClickListener(this);
        dsrView = view.findViewById(R.id.tm_dsr_view);
        // Tapping the open panel slides it away again, handled in onClick.
        dsrView.setOnClickListener(this);
        dsrShopName = (TextView) view.findViewById(R.id.dsr_shop_name);
        dsrInfoMatchValue = (TextView) view.findViewById(R.id.dsr_info_match_value);
        dsrInfoMatchValueDescription = (TextView) view.findViewById(R.id.dsr_info_match_value_description);
        dsrInfoQualityValue = (TextView) view.findViewById(R.id.dsr_info_quality_value);
        dsrInfoQualityValueDescription = (TextView) view.findViewById(R.id.dsr_info_quality_value_description);
        dsrInfoSpeedValue = (TextView) view.findViewById(R.id.dsr_info_speed_value);
        dsrInfoSpeedValueDescription = (TextView) view.findViewById(R.id.dsr_info_speed_value_description);
    }

    /**
     * Both are computed once in findView from the screen width and reused by every bind on this
     * view.
     */
    private int naviHeight;
    private int picWidth;

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_global_grid_item;
    }

    @Override
    public void bindData(ModuleItem moduleItem, int position) {
        // A missing item or missing data leaves the view as the previous bind left it.
        if (moduleItem == null || moduleItem.moduleData == null) {
            return;
        }
        // Stores the bound position on the ModuleItem itself.
        moduleItem.position = position;


        if (itemListener != null) {
            // A new listener per bind captures this item and this title view, so a click marks the
            // right item visited after recycling.
            mainView.setOnClickListener(new OnItemClickListener(title, moduleItem, itemListener));
        }

        ItemData goodObject = moduleItem.moduleData;

        // A non-empty longPic switches to the tall naviHeight, otherwise the square picWidth;
        // layout params are only reset when the height differs, avoiding an extra layout request.
        if (!TextUtils.isEmpty(goodObject.longPic)) {
            ViewGroup.LayoutParams lp = pic.getLayoutParams();
            if (lp.height != naviHeight) {
                lp.height = naviHeight;
                pic.setLayoutParams(lp);
            }
            pic.setImageUrl(goodObject.longPic);

            {
                TMLog.d("SearchImageLong", goodObject.longPic);
            }

        } else {
            ViewGroup.LayoutParams lp = pic.getLayoutParams();
            if (lp.height != picWidth) {
                lp.height = picWidth;
                pic.setLayoutParams(lp);
            }

            final String oriUrl = goodObject.pic;

            pic.setImageUrl(oriUrl);

            {
                TMLog.d("SearchImageNormal", oriUrl);
            }
        }

        // Restores the color from the item's own visited flag, so a recycled view does not keep
        // another item's color.
        if (moduleItem.isVisted) {
            title.setTextColor(OnItemClickListener.COLOR_VISTED);
        } else {
            title.setTextColor(OnItemClickListener.COLOR_NORMAL);
        }

        title.setText(goodObject.title);

        //更新标题前的图标
        if (goodObject.titlePreIconFlow != null) {
            // The icon HTML wraps the plain title just set.
            String txt = title.getText().toString();
            IconMultiBean iconMultiBean = goodObject.titlePreIconFlow;
            // Scales the icon to height 12 keeping its aspect with integer division, so 36 by 24
            // becomes 18 by 12; a height of 0 is skipped to avoid dividing by zero. The result is
            // written back into the bean, so later binds compute 18 * 12 / 12 and keep the same
            // size.
            if (iconMultiBean.iconProp.height > 0) {
                iconMultiBean.iconProp.width = (iconMultiBean.iconProp.width * 12) / iconMultiBean.iconProp.height;
                iconMultiBean.iconProp.height = 12;
            }
            title.setText(IconHtmlUtil.getTxtHtml(mContext, title, iconMultiBean, txt));
        }


        if (goodObject.sold != null) {
            // "***" hides the sales line. A null sold hides it too.
            selled.setText(String.format(mContext.getString(R.string.tm_search_selled_count), " " + goodObject.sold));

            // The formatted text, with a space before the count, is set either way; only
            // visibility depends on the value.
            if (TextUtils.equals("***", goodObject.sold)) {
                selled.setVisibility(View.GONE);
            } else {
                selled.setVisibility(View.VISIBLE);
            }
        } else {
            selled.setVisibility(View.GONE);
        }
            // Price is set on every bind, independent of sales and rating data.
            price.setText(TMSearchUtils.aboutPrice(mContext, goodObject.pricePrefix, goodObject.supportedCurrency, goodObject.price));
        //dsr info
        if (goodObject.userRate != null) {
            // Fills the three rating rows from userRate and shows the activator; without userRate
            // the activator is hidden so the panel cannot be opened, though its older texts
            // remain.
            dsrShopName.setText(goodObject.shopName);
            DsrUtil.setDsrText(goodObject.userRate.descriptionMatch, goodObject.userRate.descriptionMatchGap, dsrInfoMatchValue, dsrInfoMatchValueDescription);
            DsrUtil.setDsrText(goodObject.userRate.serviceQuality, goodObject.userRate.serviceQualityGap, dsrInfoQualityValue, dsrInfoQualityValueDescription);
            DsrUtil.setDsrText(goodObject.userRate.sendSpeed, goodObject.userRate.sendSpeedGap, dsrInfoSpeedValue, dsrInfoSpeedValueDescription);
            dsrClickActiver.setVisibility(View.VISIBLE);
        } else {
            dsrClickActiver.setVisibility(View.GONE);
        }
        // onClick reads this tag back as the ModuleItem for the shop click event.
        dsrClickActiver.setTag(moduleItem);
        dsrView.setTag(this);
        // Every bind starts with the panel closed, so a recycled cell does not appear already
        // showing it.
        dsrView.setVisibility(View.GONE);
        HashMap<String, String> params = new HashMap<String, String>();
        //商品ID
        params.put("item_id", String.valueOf(moduleItem.moduleData.itemId));
        params.put("rn", moduleItem.rn);
        // Sends item_id and rn as exposure parameters after each bind that gets past the null
        // check.
        commitExposureEvent(params);
    }


    /**
     * Greys the title and sets the item's visited flag before the base click handling; keeping the
     * flag on the ModuleItem lets bindData restore the color later.
     */
    static final class OnItemClickListener extends TMSearchOnItemClickListener {
        /**
         * Opaque ARGB colors for visited and normal titles.
         */
        public static final int COLOR_VISTED = 0xFFB5B5B5;

        public static final int COLOR_NORMAL = 0xFF555555;

        private TextView mTitle;
        private ModuleItem mModuleItem;

        public OnItemClickListener(TextView title, ModuleItem moduleItem, ITMUIEventListener itemListener) {
            super(moduleItem, itemListener);
            mTitle = title;
            mModuleItem = moduleItem;
        }

        @Override
        public void onClick(View v) {
            mTitle.setTextColor(COLOR_VISTED);
            mModuleItem.isVisted = true;
            super.onClick(v);
        }

    }


    /**
     * Handles the two panel taps by view id; other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dsr_click_activer) {
                if(itemListener != null){
                    itemListener.onTrigger(1100, null);
                }

                // The activator's tag is the ModuleItem stored in bindData.
                final ModuleItem moduleItem = (ModuleItem) v.getTag();
                // slide the shop rating panel up into view
                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, ScreenUtil.dip2px(DSR_HEIGHT_IN_DP), 0);
                // Starts 108 dp below its place and moves up over 300 ms; fillAfter holds the end
                // position until onAnimationEnd clears the animation.
                translateAnimation.setDuration(300);
                translateAnimation.setFillAfter(true);
                translateAnimation.setInterpolator(new AccelerateInterpolator());
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Sends code 1102 with the panel view as the slide-up begins.
                        dsrView.setVisibility(View.VISIBLE);
                        if(itemListener != null){
                            itemListener.onTrigger(1102, dsrView);
                        }
                    }
                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Clearing leaves the panel at its laid-out position, which is where the
                        // slide-up ends, and detaches the animation that the close branch looks
                        // for.
                        dsrView.clearAnimation();
                    }
                });
                // Made visible before starting so the animation is drawn.
                dsrView.setVisibility(View.VISIBLE);
                dsrView.startAnimation(translateAnimation);
                // Shop click tracking uses the item's rn and its sellerId as click_id.
                TMSearchUtUtil.commitClickEvent("ShopInfoClick", moduleItem.rn,
                        UtParams.create().putUt("click_id", moduleItem.moduleData.sellerId));
        } else if (id == R.id.tm_dsr_view) {
                // Taps on a hidden panel do nothing.
                if(dsrView.getVisibility()==View.VISIBLE){
                    // slide the shop rating panel back down and hide it
                    TranslateAnimation translateAnimation1;
                    // While an animation is still attached, such as a slide-up in progress, that
                    // same animation is restarted; once the end handlers have cleared it, a fresh
                    // 200 ms slide-down is built.
                    if (dsrView.getAnimation() == null) {
                        translateAnimation1 = new TranslateAnimation(0, 0, 0, ScreenUtil.dip2px(DSR_HEIGHT_IN_DP));
                        translateAnimation1.setDuration(200);
                        translateAnimation1.setFillAfter(true);
                        translateAnimation1.setInterpolator(new AccelerateInterpolator());
                        translateAnimation1.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                dsrView.setVisibility(View.VISIBLE);
                            }
                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                            @Override
                            public void onAnimationEnd(Animation animation) {
                                dsrView.clearAnimation();
                                // The panel is hidden only when the slide-down finishes, then code
                                // 1103 reports the panel view.
                                dsrView.setVisibility(View.GONE);
                                if(itemListener != null){
                                    itemListener.onTrigger(1103, dsrView);
                                }
                            }
                        });
                    } else {
                        translateAnimation1 = (TranslateAnimation) dsrView.getAnimation();
                    }
                    dsrView.setVisibility(View.VISIBLE);
                    dsrView.startAnimation(translateAnimation1);
                }
        }
    }



}
