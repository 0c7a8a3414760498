/*
 * Binds one search result into a two-column grid cell that shows a picture, a title, a price, a
 * sales count and a shop rating (DSR) panel that can slide in and out. findView must run before
 * bindData. It looks up the views, works out the picture size from the screen width and attaches
 * the click handlers. bindData fills the views for one cell, hides the panel again and commits an
 * exposure event. In onClick, tapping the activator text slides the panel up into view, and
 * tapping the panel slides it down and hides it. Both paths pass numeric trigger codes to the
 * event listener taken from the manager.
 */
package com.tmall.wireless.module.search.xbiz.dsr.item;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.common.util.log.ChunkedLog;
import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.ui.TMSearchImageView;
import com.tmall.wireless.module.search.ui.mutitext.IconHtmlBuilder;
import com.tmall.wireless.module.search.xbase.adapter.click.TriggerClickListener;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;
import com.tmall.wireless.module.search.xbase.resultbean.ItemData;
import com.tmall.wireless.module.search.xbase.resultbean.ModuleItem;
import com.tmall.wireless.module.search.xbiz.dsr.text.DsrTextBinder;
import com.tmall.wireless.module.search.xutils.ScreenUtil;
import com.tmall.wireless.module.search.xutils.SearchHelper;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

import java.util.HashMap;

/**
 * 加入dsr评论的 item holder
 */
public class WaterfallItem extends BaseItemAdapter<ModuleItem> implements View.OnClickListener {

    /**
     * Distance the rating panel slides, converted to pixels through ScreenUtil.dip2px each time an
     * animation is built.
     */
    public static final int DSR_HEIGHT_IN_DP = 108;
    /**
     * Set in findView as (screen width minus three default margins) / 2. Example: a 1080 px screen
     * with a 24 px margin gives (1080 - 72) / 2 = 504.
     */
    private int picWidth;
    /**
     * Three halves of picWidth, for example 504 * 3 / 2 = 756, used when the item has a long
     * picture.
     */
    private int longPicHeight;

    View rootView;
    ITMUIEventListener listener;

    TMSearchImageView picView;
    TextView titleView;
    TextView pricePromptView;
    TextView soldView;
    TextView dsrActivatorView;//店铺信息可点击时显示

    View dsrView;
    TextView shopNameView;
    TextView dsrMatchValueView;
    TextView dsrMatchDescView;
    TextView dsrQualityValueView;
    TextView dsrQualityDescView;
    TextView dsrSpeedValueView;
    TextView dsrSpeedDescView;

    protected WaterfallItem(Context context) {
        super(context);
    }

    @Override
    public void findView(View rootView) {
        // May be null; every later use of the listener checks for null first.
        listener = mManager.getTriger(ITMUIEventListener.class);
        this.rootView = rootView;

        picWidth = (DeviceScreenUtil.getScreenWidth() - mContext.getResources().getDimensionPixelSize(R.dimen.tm_search_dimen_default_margin_new) * 3) / 2;
        longPicHeight = picWidth * 3 / 2;

        picView = (TMSearchImageView) rootView.findViewById(R.id.pic_mode_icon_waterfall);
        ViewGroup.LayoutParams layoutParams = picView.getLayoutParams();
        // The picture starts square; bindData switches its height between picWidth and
        // longPicHeight.
        layoutParams.width = layoutParams.height = picWidth;
        picView.setLayoutParams(layoutParams);

        titleView = (TextView) rootView.findViewById(R.id.pic_mode_cspu_sellpro_waterfall);
        rootView.findViewById(R.id.dsr_click_activer).setOnClickListener(this);

        pricePromptView = (TextView) rootView.findViewById(R.id.pic_mode_price_promp_waterfall);
        soldView = (TextView) rootView.findViewById(R.id.pic_mode_sale_waterfall);
        dsrActivatorView = (TextView) rootView.findViewById(R.id.dsr_click_activer);
        dsrActivatorView.setOnClickListener(this);
        
        dsrView = rootView.findViewById(R.id.tm_dsr_view);
        dsrView.setOnClickListener(this);

        shopNameView = (TextView) rootView.findViewById(R.id.dsr_shop_name);
        dsrMatchValueView = (TextView) rootView.findViewById(R.id.dsr_info_match_value);
        dsrMatchDescView = (TextView) rootView.findViewById(R.id.dsr_info_match_value_description);
        dsrQualityValueView = (TextView) rootView.findViewById(R.id.dsr_info_quality_value);
        dsrQualityDescView = (TextView) rootView.findViewById(R.id.dsr_info_quality_value_description);
        dsrSpeedValueView = (TextView) rootView.findViewById(R.id.dsr_info_speed_value);
        dsrSpeedDescView = (TextView) rootView.findViewById(R.id.dsr_info_speed_value_description);

    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_global_grid_item;
    }

    @Override
    public void bindData(ModuleItem cell, int pos) {
        // A null cell or null data returns early, so the views keep whatever they showed before.
        if (cell == null || cell.moduleData == null) {
            return;
        }

        // The position is stored on the cell; ItemClickListener is attached to the root view only
        // when a listener exists.
        cell.position = pos;

        // item
        if (listener != null)
            rootView.setOnClickListener(new ItemClickListener(titleView, cell, listener));
        ItemData data = cell.moduleData;

        //图
        if (!TextUtils.isEmpty(data.longPic)) {
            // A long picture gets a height of 3/2 of its width; layout params are reset only when
            // the height actually changes, to avoid a needless relayout.
            ViewGroup.LayoutParams layoutParams = picView.getLayoutParams();
            if (layoutParams.height != longPicHeight) {
                layoutParams.height = longPicHeight;
                picView.setLayoutParams(layoutParams);
            }
            picView.setImageUrl(data.longPic);
            ChunkedLog.debug("SearchImageLong", data.longPic);
        } else {
            // Without a long picture the view falls back to a square of picWidth and loads the
            // normal pic URL.
            ViewGroup.LayoutParams layoutParams = picView.getLayoutParams();
            if (layoutParams.height != picWidth) {
                layoutParams.height = picWidth;
                picView.setLayoutParams(layoutParams);
            }
            String iconUrl = data.pic;
            picView.setImageUrl(iconUrl);
            ChunkedLog.debug("SearchImageNormal", iconUrl);
        }


        //标题
        if (cell.isVisted) {
            // isVisted is set by ItemClickListener, so a title tapped earlier stays grey when the
            // cell is bound again.
            titleView.setTextColor(ItemClickListener.COLOR_VISTED);
        } else {
            titleView.setTextColor(ItemClickListener.COLOR_NORMAL);
        }
        titleView.setText(data.title);
        // The title is rebuilt as HTML with an icon placed before the plain title text.
        if (data.titlePreIconFlow != null) {
            String titleStr = titleView.getText().toString();
            // 图标按高度12等比缩放
            if (data.titlePreIconFlow.iconProp.height > 0) {
                // Scales the icon to a height of 12 while keeping its aspect ratio, with integer
                // division. Example: 36x24 becomes 36 * 12 / 24 = 18 by 12. The data is changed in
                // place, so a later bind computes 18 * 12 / 12 and the size stays the same. A
                // height of 0 skips the scaling.
                data.titlePreIconFlow.iconProp.width = data.titlePreIconFlow.iconProp.width * 12 / data.titlePreIconFlow.iconProp.height;
                data.titlePreIconFlow.iconProp.height = 12;
            }
            Spanned htmlStr = IconHtmlBuilder.getTxtHtml(mContext, titleView, data.titlePreIconFlow, titleStr);
            titleView.setText(htmlStr);
        }

        //售出
        if (data.sold != null) {
            // A space is put before the count before it is formatted into the sold-count string
            // resource.
            soldView.setText(String.format(mContext.getString(R.string.tm_search_selled_count), (" " + data.sold)));
            // "***" hides the count. A null sold hides the view as well.
            if (TextUtils.equals("***", data.sold)) {
                soldView.setVisibility(View.GONE);
            } else {
                soldView.setVisibility(View.VISIBLE);
            }
        } else {
            // The text is cleared as well as hidden, so no count from an earlier binding is left
            // in the view.
            soldView.setText("");
            soldView.setVisibility(View.GONE);
        }

        //价格
        pricePromptView.setText(SearchHelper.aboutPrice(mContext, data.pricePrefix, data.supportedCurrency, data.price));

        // userRate 
        if (data.userRate != null) {
            //视图的数据绑定
            shopNameView.setText(data.shopName);
            // Each of the three rating rows passes a score and its gap to DsrTextBinder, which
            // fills that row's value and description views.
            DsrTextBinder.setDsrText(data.userRate.descriptionMatch, data.userRate.descriptionMatchGap, dsrMatchValueView, dsrMatchDescView);
            DsrTextBinder.setDsrText(data.userRate.serviceQuality, data.userRate.serviceQualityGap, dsrQualityValueView, dsrQualityDescView);
            DsrTextBinder.setDsrText(data.userRate.sendSpeed, data.userRate.sendSpeedGap, dsrSpeedValueView, dsrSpeedDescView);
            // The activator is shown only when rating data exists, which is the only way to open
            // the panel.
            dsrActivatorView.setVisibility(View.VISIBLE);
        } else {
            dsrActivatorView.setVisibility(View.GONE);
        }
        // onClick reads this tag to get the cell's rn and sellerId, so it must be set on every
        // bind.
        dsrActivatorView.setTag(cell);
        dsrView.setTag(this);
        // The panel is hidden on every bind, so a panel opened for an earlier binding does not
        // stay visible.
        dsrView.setVisibility(View.GONE);

        // The exposure event carries the item id and the cell's rn.
        HashMap<String, String> map = new HashMap<>();
        map.put("item_id", String.valueOf(cell.moduleData.itemId));
        map.put("rn", cell.rn);
        commitExposureEvent(map);

    }

    @Override
    public void onClick(View v) {
        // A tap on the open panel slides it down and hides it; taps while it is hidden are
        // ignored.
        if (v.getId() == R.id.tm_dsr_view) {
            if (v.getVisibility() == View.VISIBLE) {
                //手动隐藏
                TranslateAnimation translateAnimation;
                // A new slide-down animation is built only when none is attached; otherwise the
                // animation still attached to the panel is restarted.
                if (dsrView.getAnimation() == null) {
                    // Moves from its layout position down by the panel height; fillAfter keeps it
                    // there until the animation is cleared.
                    translateAnimation = new TranslateAnimation(0, 0, 0, ScreenUtil.dip2px(DSR_HEIGHT_IN_DP));
                    translateAnimation.setDuration(200);
                    translateAnimation.setFillAfter(true);
                    translateAnimation.setInterpolator(new AccelerateInterpolator());
                    translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            dsrView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The animation is cleared before hiding so that the panel's next
                            // opening starts from a clean state; then trigger 1103 is sent with
                            // the panel.
                            dsrView.clearAnimation();
                            dsrView.setVisibility(View.GONE);
                            if (listener != null)
                                listener.onTrigger(1103, dsrView);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                } else {
                    translateAnimation = (TranslateAnimation) dsrView.getAnimation();
                }
                dsrView.setVisibility(View.VISIBLE);
                dsrView.startAnimation(translateAnimation);
            }
        } else if (v.getId() == R.id.dsr_click_activer) {
            // Trigger 1100 is sent with no view before the panel starts to open.
            if (listener != null)
                listener.onTrigger(1100, null);
            // The tag is the ModuleItem set in bindData.
            ModuleItem item = (ModuleItem) v.getTag();
            TranslateAnimation translateAnimation;
            // Starts one panel height below its layout position and slides up to it, the reverse
            // of the closing animation.
            translateAnimation = new TranslateAnimation(0, 0, ScreenUtil.dip2px(DSR_HEIGHT_IN_DP), 0);
            translateAnimation.setDuration(300);
            translateAnimation.setFillAfter(true);
            translateAnimation.setInterpolator(new AccelerateInterpolator());
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    dsrView.setVisibility(View.VISIBLE);
                    // Trigger 1102 is sent with the panel as soon as it becomes visible.
                    if (listener != null)
                        listener.onTrigger(1102, dsrView);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Clearing the animation when it ends leaves the panel at its normal layout
                    // position, with no animation attached.
                    dsrView.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            dsrView.setVisibility(View.VISIBLE);
            dsrView.startAnimation(translateAnimation);
            // Records the shop-info click with the cell's rn and the seller id as click_id.
            SearchUserTrack.commitClickEvent("ShopInfoClick", item.rn, UtParams.create().putUt("click_id", item.moduleData.sellerId));
        }
    }

    /**
     * Marks the item as visited before handing the click to TriggerClickListener, which was built
     * with the same item and listener.
     */
    static final class ItemClickListener extends TriggerClickListener {

        /**
         * Grey used for visited titles; the normal title color is the darker grey below.
         */
        public static final int COLOR_VISTED = 0xffb5b5b5;
        public static final int COLOR_NORMAL = 0xff555555;

        private ModuleItem item;
        private TextView titleView;

        public ItemClickListener(TextView titleTv, ModuleItem item, ITMUIEventListener triger) {
            super(item, triger);
            titleView = titleTv;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // The title turns grey at once, without a rebind, and isVisted keeps it grey on later
            // binds.
            titleView.setTextColor(COLOR_VISTED);
            item.isVisted = true;
            super.onClick(v);
        }
    }
}
