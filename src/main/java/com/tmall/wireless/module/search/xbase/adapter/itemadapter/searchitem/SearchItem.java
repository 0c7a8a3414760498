/*
 * Fills the search result row layout from one SearchItemDO. findView must run first: it caches
 * every view and lazily fetches the event listener from mManager. bindData then runs for each row,
 * which may be a recycled one, and sets text, images, margins and visibility. It also attaches
 * fresh click and long-click listeners that capture the current item. The listener classes in this
 * package read the package-private eventListener at click time and do nothing while it is null.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.ui.TMSearchIconFont;
import com.tmall.wireless.module.search.ui.TMSearchImageView;
import com.tmall.wireless.module.search.ui.mutitext.IconHtmlUtil;
import com.tmall.wireless.module.search.ui.mutitext.IconListUtil;
import com.tmall.wireless.module.search.xbase.adapter.click.TriggerClickListener;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;
import com.tmall.wireless.module.search.xutils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果item adapter
 */
public class SearchItem extends BaseItemAdapter<SearchItemDO> {

    public TextView shopName;
    public TMSearchImageView atmosphereImg;
    public TMSearchImageView pic;
    public TextView goodTitle;
    public LinearLayout iconListView;      // 动态标签
    public TextView priceWithRate;
    public TextView selled;
    public TextView activer;
    public TextView goSpuItems;

    public TextView poiDistance;
    public TextView poiAddress;
    public View locationIcon;
    public TMSearchIconFont cspuSellPro;
    /**
     * Package-private so the key-info, long-click and spu listeners can reach it through their
     * owner; it stays null when findView finds no mManager.
     */
    ITMUIEventListener eventListener;

    private View rootView;
    private LinearLayout picIconLayout;

    public SearchItem(Context context) {
        super(context);
    }

    @Override
    public void findView(View convertView) {
        // Fetched only once per adapter, so a listener obtained on an earlier findView is kept
        // across views.
        if (eventListener == null && mManager != null) {
            eventListener = mManager.getTriger(ITMUIEventListener.class);
        }

        rootView = convertView;
        atmosphereImg = (TMSearchImageView) convertView.findViewById(R.id.tm_search_item_style_atmosphere);
        pic = (TMSearchImageView) convertView.findViewById(R.id.search_item_pic);
        picIconLayout = (LinearLayout) convertView.findViewById(R.id.tm_search_pic_icon);
        goodTitle = (TextView) convertView.findViewById(R.id.search_item_title);
        priceWithRate = (TextView) convertView.findViewById(R.id.search_item_price_with_rate);
        selled = (TextView) convertView.findViewById(R.id.search_item_selled);
        shopName = (TextView) convertView.findViewById(R.id.search_item_shop_name);
        locationIcon = convertView.findViewById(R.id.list_item_location_icon_new);
        poiDistance = (TextView) convertView.findViewById(R.id.list_item_distance_new);
        poiAddress = (TextView) convertView.findViewById(R.id.list_item_address_new);
        cspuSellPro = (TMSearchIconFont) convertView.findViewById(R.id.search_item_cspu_cell_pro);
        iconListView = (LinearLayout) convertView.findViewById(R.id.search_icon_list);
        activer = (TextView) convertView.findViewById(R.id.dsr_click_activer);
        goSpuItems = (TextView) convertView.findViewById(R.id.tm_search_item_go_spu_item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_view_search_item_new;
    }

    @Override
    public void bindData(SearchItemDO data, int position) {
        // With a chaopinPic the row gets a 10dp vertical gap. If the previous item was also
        // chaopin, its bottom margin already supplies the gap, so the top margin is 0. For
        // example, two such rows in a row are separated by a single 10dp space, not 20dp.
        if (!TextUtils.isEmpty(data.chaopinPic)) {
            RecyclerView.LayoutParams rootLayoutParams = (RecyclerView.LayoutParams)rootView.getLayoutParams();
            int space = ScreenUtil.dip2px(10.0f);
            if (data.preItemIsChaopin) {
                rootLayoutParams.setMargins(0, 0, 0, space);
            } else {
                rootLayoutParams.setMargins(0, space, 0, space);
            }
            rootView.setLayoutParams(rootLayoutParams);

            atmosphereImg.setImageUrl(data.chaopinPic);
            atmosphereImg.setVisibility(View.VISIBLE);
        } else if (atmosphereImg.getVisibility() != View.GONE) {
            RecyclerView.LayoutParams rootLayoutParams = (RecyclerView.LayoutParams)rootView.getLayoutParams();
            rootLayoutParams.setMargins(0, 0, 0, 0);
            rootView.setLayoutParams(rootLayoutParams);

            atmosphereImg.setVisibility(View.GONE);
        }
        pic.setImageUrl(data.picUrl);
        if (data.imgBelow == null) {
            picIconLayout.setVisibility(View.GONE);
        } else {
            List<IconMultiBean> ls = new ArrayList<IconMultiBean>();
            ls.add(data.imgBelow);
            // These writes change the item's own imgBelow bean, so the width and text size persist
            // on the data object after binding.
            data.imgBelow.iconProp.width = 108;
            data.imgBelow.iconProp.textSize = "12";
            // When parseIcons reports failure, the layout is emptied so icons from a previously
            // bound item don't remain.
            if (!IconListUtil.parseIcons(mContext, picIconLayout, ls , 16, 6)) {
                picIconLayout.removeAllViews();
            }
        }
        goodTitle.setText(TextUtils.isEmpty(data.title) ? "" : Html.fromHtml(data.title));
        cspuSellPro.setTextColor(mContext.getResources().getColor(R.color.tm_search_color_051B28));
        // The selling points are joined with the tm_search_dian_dian string as separator, so
        // ["a","b"] becomes a, then the separator, then b.
        if (cspuSellPro!=null && null!=data.sell_pro && data.sell_pro.size()>0){
            String spSellPro = TextUtils.join(
                cspuSellPro.getResources().getString(R.string.tm_search_dian_dian), data.sell_pro
            );
            cspuSellPro.setText(spSellPro);
            cspuSellPro.setVisibility(View.VISIBLE);
        } else {
            cspuSellPro.setVisibility(View.GONE);
        }
        // Each prefix is prepended to the current title, so the one added later ends up first.
        // With recommend "A", recommendDescription "B" and title "T", the text reads [B][A]T.
        if (!TextUtils.isEmpty(data.recommend)) {
            StringBuilder sb = new StringBuilder();
            sb.append("<font color='#C2813F'>[")
                    .append(data.recommend).append("]</font>")
                    .append(goodTitle.getText());
            goodTitle.setText(Html.fromHtml(sb.toString()));
        }
        if (!TextUtils.isEmpty(data.recommendDescription)) {
            StringBuilder sb = new StringBuilder();
            sb.append("<font color='#DD2727'>[")
                    .append(data.recommendDescription).append("]</font>")
                    .append(goodTitle.getText());
            goodTitle.setText(Html.fromHtml(sb.toString()));
        }
        if(null!=data.titlePreIconList && data.titlePreIconList.size()>0){
            String title = goodTitle.getText().toString();
            IconMultiBean bean = data.titlePreIconList.get(0);

            // Only the first icon is rescaled, to height 12 with its width kept in proportion; for
            // example, 36x18 becomes 24x12. The height check avoids dividing by zero.
            if (bean.iconProp.height > 0) {
                bean.iconProp.width = bean.iconProp.width * 12 / bean.iconProp.height;
                bean.iconProp.height = 12;
            }
            goodTitle.setText(IconHtmlUtil.getTxtHtml(mContext, goodTitle, data.titlePreIconList, title));
        }

        //图标列表
        if (TextUtils.isEmpty(data.poiAddrDetail) && TextUtils.isEmpty(data.poiDistance)) {
            if (!IconListUtil.parseIcons(mContext, iconListView, data.listIcon, 12, 6)) {
                iconListView.removeAllViews();
            }
        } else {
            iconListView.setVisibility(View.GONE);
        }
        priceWithRate.setText(data.showPrice);

        // The shop name falls back to the seller nick when shopName is empty.
        String shopTitle = TextUtils.isEmpty(data.shopName)?data.nick:data.shopName;
        shopName.setVisibility(View.VISIBLE);
        shopName.setText(shopTitle);

        if (TextUtils.isEmpty(data.poiAddrDetail) && TextUtils.isEmpty(data.poiDistance)) {
            locationIcon.setVisibility(View.GONE);
            poiAddress.setVisibility(View.GONE);
            poiDistance.setVisibility(View.GONE);
        } else {
            // The location icon follows the distance only; an address alone shows without the
            // icon.
            if (!TextUtils.isEmpty(data.poiDistance)) {
                locationIcon.setVisibility(View.VISIBLE);
                poiDistance.setVisibility(View.VISIBLE);
                poiDistance.setText(data.poiDistance);
            } else {
                poiDistance.setVisibility(View.GONE);
                locationIcon.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.poiAddrDetail)) {
                poiAddress.setVisibility(View.VISIBLE);
                poiAddress.setText(data.poiAddrDetail);
            } else {
                poiAddress.setVisibility(View.GONE);
            }
        }

        if (TextUtils.isEmpty(data.selled)) {
            selled.setVisibility(View.GONE);
        } else {
            selled.setVisibility(View.VISIBLE);
            selled.setText(data.selled);
        }
        // activer carries this adapter as its tag so code holding the view can get back to the
        // row.
        activer.setTag(this);
        if (data.userRate != null) {
            // A showFlag of 1 replaces the shop title with the item's area; any other value keeps
            // the shop title set above.
            if (data.userRate.showFlag == 1) {
                shopName.setVisibility(View.VISIBLE);
                shopName.setText(data.area);
            } else {
                shopName.setVisibility(View.VISIBLE);
            }
            activer.setVisibility(View.VISIBLE);
        } else {
            activer.setVisibility(View.GONE);
        }
        // The root view's tag holds the bound SearchItemDO.
        rootView.setTag(data);
        // New listeners are created on every bind so that, on a recycled row, taps act on the item
        // now shown.
        rootView.setOnClickListener(new TitleClickListener(goodTitle, data, eventListener));
        rootView.setOnLongClickListener(new SearchItemLongClickListener(this, data));
        // The activer visibility set here overrides the userRate branch above. Non-spu items
        // always show activer with the key-info handler, and spu items hide it in favour of
        // goSpuItems. The unused button's listener is cleared so a recycled row can't fire a stale
        // one.
        if (!data.spuFlag) {
            goSpuItems.setVisibility(View.GONE);
            goSpuItems.setOnClickListener(null);
            activer.setVisibility(View.VISIBLE);
            activer.setOnClickListener(new SearchItemKeyInfoClickListener(this, data));
        } else {
            goSpuItems.setVisibility(View.VISIBLE);
            goSpuItems.setOnClickListener(new SearchItemSpuClickListener(this, data));
            activer.setVisibility(View.GONE);
            activer.setOnClickListener(null);
        }
    }

    /**
     * Marks the item visited before delegating, so whatever TriggerClickListener triggers already
     * sees isVisted set.
     */
    static final class TitleClickListener extends TriggerClickListener {
        private SearchItemDO item;
        private TextView titleView;

        public TitleClickListener(TextView titleView, SearchItemDO item, ITMUIEventListener eventListener) {
            super(item, eventListener);

            this.titleView = titleView;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            item.isVisted = true;
            super.onClick(v);

        }
    }
}
