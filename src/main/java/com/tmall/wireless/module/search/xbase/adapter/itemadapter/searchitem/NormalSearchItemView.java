/*
 * Binds one search result item into the standard search row. findView caches the child views and
 * the event listener, and bindData fills them: the optional atmosphere banner and its spacing, an
 * image badge, and an HTML title that may gain recommendation prefixes and leading icons. It then
 * sets either the location details or the icon list, followed by the price, shop and sales text
 * and the tap, long-press, key-info and SPU handlers. A row is bound again for other items, so
 * most branches set visibility both ways and clear listeners they no longer use.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.ui.TMSearchIconFont;
import com.tmall.wireless.module.search.ui.TMSearchImageView;
import com.tmall.wireless.module.search.ui.mutitext.IconHtmlBuilder;
import com.tmall.wireless.module.search.ui.mutitext.IconListUtil;
import com.tmall.wireless.module.search.xbase.adapter.click.TriggerClickListener;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;
import com.tmall.wireless.module.search.xutils.ScreenUtil;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.search.R;

import java.util.ArrayList;
import java.util.List;

public class NormalSearchItemView extends BaseItemAdapter<SearchItemDO> {
    private LinearLayout picIconContainer;
    public TMSearchImageView pic;
    public TMSearchImageView atmosphereImg;
    public TextView goodTitle;
    public LinearLayout iconListView;
    public TextView priceWithRate;
    public TextView selled;
    public TextView poiDistance;
    public TextView poiAddress;
    public TextView shopName;
    public View locationIcon;
    public TextView activer;
    public TMSearchIconFont cspuSellPro;
    public TextView goSpuItems;
    private ITMUIEventListener eventListener;
    private View rootView;

    public NormalSearchItemView(Context context) {
        super(context);
    }

    @Override
    public void findView(View contentView) {
        // The listener is fetched once per row and then kept. If mManager is null it stays
        // null, and every click handler below then does nothing.
        if (eventListener == null && mManager != null) {
            eventListener = mManager.getTriger(ITMUIEventListener.class);
        }

        this.rootView = contentView;

        atmosphereImg = (TMSearchImageView) contentView.findViewById(R.id.tm_search_item_style_atmosphere);
        pic = (TMSearchImageView) contentView.findViewById(R.id.search_item_pic);
        // 主图角标放置容器
        picIconContainer = (LinearLayout) contentView.findViewById(R.id.tm_search_pic_icon);
        goodTitle = (TextView) contentView.findViewById(R.id.search_item_title);
        priceWithRate = (TextView) contentView.findViewById(R.id.search_item_price_with_rate);
        selled = (TextView) contentView.findViewById(R.id.search_item_selled);
        shopName = (TextView) contentView.findViewById(R.id.search_item_shop_name);

        locationIcon = contentView.findViewById(R.id.list_item_location_icon_new);
        poiDistance = (TextView) contentView.findViewById(R.id.list_item_distance_new);
        poiAddress = (TextView) contentView.findViewById(R.id.list_item_address_new);
        cspuSellPro = (TMSearchIconFont) contentView.findViewById(R.id.search_item_cspu_cell_pro);

        iconListView = (LinearLayout) contentView.findViewById(R.id.search_icon_list);

        activer = (TextView) contentView.findViewById(R.id.dsr_click_activer);
        goSpuItems = (TextView) contentView.findViewById(R.id.tm_search_item_go_spu_item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_view_search_item_new;
    }

    @Override
    public void bindData(final SearchItemDO item, int position) {
        // An item with chaopinPic gets a 10 dp bottom margin, plus a 10 dp top margin unless the
        // previous item had one too. Two such items in a row are therefore separated by a single
        // 10 dp gap, not 20.
        if (!TextUtils.isEmpty(item.chaopinPic)) {
            // 增加间隔
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rootView.getLayoutParams();
            int margin = ScreenUtil.dip2px(10);
            if (item.preItemIsChaopin) {
                params.setMargins(0, 0, 0, margin);
            } else {
                params.setMargins(0, margin, 0, margin);
            }
            rootView.setLayoutParams(params);
            atmosphereImg.setImageUrl(item.chaopinPic);
            atmosphereImg.setVisibility(View.VISIBLE);
        } else if (atmosphereImg.getVisibility() != View.GONE) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rootView.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            rootView.setLayoutParams(params);
            atmosphereImg.setVisibility(View.GONE);
        }
        pic.setImageUrl(item.picUrl);
        if (item.imgBelow == null) {
            picIconContainer.setVisibility(View.GONE);
        } else {
            List<IconMultiBean> imgBelow = new ArrayList<IconMultiBean>();
            imgBelow.add(item.imgBelow);
            // Width and text size are written into the item's own icon bean before parsing, so the
            // change stays on the data object.
            item.imgBelow.iconProp.width = 108;
            item.imgBelow.iconProp.textSize = "12";
            boolean hasInvalid = !IconListUtil.parseIcons(mContext, picIconContainer, imgBelow, 16, 6);
            if (hasInvalid) {
                picIconContainer.removeAllViews();
            }
        }
        // An empty title becomes an empty string; otherwise it is parsed as HTML.
        goodTitle.setText(TextUtils.isEmpty(item.title) ? "" : Html.fromHtml(item.title));
        cspuSellPro.setTextColor(mContext.getResources().getColor(R.color.tm_search_color_051B28));
        if (cspuSellPro != null && item.sell_pro != null && item.sell_pro.size() > 0) {
            cspuSellPro.setText(TextUtils.join(cspuSellPro.getResources().getString(R.string.tm_search_dian_dian), item.sell_pro));
            cspuSellPro.setVisibility(View.VISIBLE);
        } else {
            cspuSellPro.setVisibility(View.GONE);
        }

        // Each prefix is prepended to the current title text, so with both fields set the title
        // reads [recommendDescription][recommend]title.
        if (!TextUtils.isEmpty(item.recommend)) {
            StringBuilder builder = new StringBuilder();
            builder.append("<font color='#C2813F'>[").append(item.recommend).append("]</font>").append(goodTitle.getText());
            goodTitle.setText(Html.fromHtml(builder.toString()));
        }
        if (!TextUtils.isEmpty(item.recommendDescription)) {
            StringBuilder builder = new StringBuilder();
            builder.append("<font color='#DD2727'>[").append(item.recommendDescription).append("]</font>").append(goodTitle.getText());
            goodTitle.setText(Html.fromHtml(builder.toString()));
        }

        // desc is the plain text of the title built so far, which IconHtmlBuilder combines with
        // the icon list.
        if (item.titlePreIconList != null && item.titlePreIconList.size() > 0) {
            String desc = goodTitle.getText().toString();
            IconMultiBean firstIcon = item.titlePreIconList.get(0);
            // Scales the first icon to a height of 12 while keeping its aspect ratio, using
            // integer division, so 36x24 becomes 18x12. The height check avoids dividing by zero.
            // Because the bean is changed in place, a later bind finds height 12 and keeps width
            // 18.
            if (firstIcon.iconProp.height > 0) {
                firstIcon.iconProp.width = firstIcon.iconProp.width * 12 / firstIcon.iconProp.height;
                firstIcon.iconProp.height = 12;
            }
            goodTitle.setText(IconHtmlBuilder.getTxtHtml(mContext, goodTitle, item.titlePreIconList, desc));
        }

        // Location details take the place of the icon list; a failed parse empties the list.
        if (!TextUtils.isEmpty(item.poiAddrDetail) || !TextUtils.isEmpty(item.poiDistance)) {
            iconListView.setVisibility(View.GONE);
        } else {
            boolean hasInvalidIcon = !IconListUtil.parseIcons(mContext, iconListView, item.listIcon, 12, 6);
            if (hasInvalidIcon) {
                iconListView.removeAllViews();
            }
        }

        priceWithRate.setText(item.showPrice);

        // Falls back to nick when shopName is empty.
        String displayName = !TextUtils.isEmpty(item.shopName) ? item.shopName : item.nick;
        shopName.setVisibility(View.VISIBLE);
        shopName.setText(displayName);
        // The location icon follows the distance only, and the address is decided on its own, so
        // an item with an address but no distance shows the address without the icon.
        if (TextUtils.isEmpty(item.poiAddrDetail) && TextUtils.isEmpty(item.poiDistance)) {
            locationIcon.setVisibility(View.GONE);
            poiAddress.setVisibility(View.GONE);
            poiDistance.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(item.poiDistance)) {
                locationIcon.setVisibility(View.VISIBLE);
                poiDistance.setVisibility(View.VISIBLE);
                poiDistance.setText(item.poiDistance);
            } else {
                poiDistance.setVisibility(View.GONE);
                locationIcon.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.poiAddrDetail)) {
                poiAddress.setVisibility(View.VISIBLE);
                poiAddress.setText(item.poiAddrDetail);
            } else {
                poiAddress.setVisibility(View.GONE);
            }
        }

        if (TextUtils.isEmpty(item.selled)) {
            selled.setVisibility(View.GONE);
        } else {
            selled.setVisibility(View.VISIBLE);
            selled.setText(item.selled);
        }

        activer.setTag(this);

        // When showFlag is 1 the shop line shows the area instead of the name. The activer
        // visibility set here is overridden further down by the spuFlag branch, which decides the
        // final state.
        if (item.userRate != null) {
            if (item.userRate.showFlag == 1) {
                shopName.setVisibility(View.VISIBLE);
                shopName.setText(item.area);
            } else {
                shopName.setVisibility(View.VISIBLE);
            }

            activer.setVisibility(View.VISIBLE);
        } else {
            activer.setVisibility(View.GONE);
        }

        // The bound item itself is stored as the row's tag.
        rootView.setTag(item);
        // Created on each bind so a tap reports the current item.
        rootView.setOnClickListener(new TitleClickListener(goodTitle, item, eventListener));
        rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns false without a listener, so the long press is not consumed.
                if (NormalSearchItemView.this.eventListener != null) {
                    SearchUserTrack.commitClickEvent("long_click_show_key_info", item.rn, null);
                    // 2104: 展示关键信息
                    NormalSearchItemView.this.eventListener.onTrigger(2104, item);
                    return true;
                }

                return false;
            }
        });

        // Non-SPU items show the key-info button, which fires the same 2104 trigger as a long
        // press but records "show_key_info". SPU items show the go-SPU button and hide key-info
        // instead. Each branch clears the listener of the button it hides.
        if (!item.spuFlag) {
            goSpuItems.setVisibility(View.GONE);
            goSpuItems.setOnClickListener(null);

            activer.setVisibility(View.VISIBLE);
            activer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NormalSearchItemView.this.eventListener != null) {
                        SearchUserTrack.commitClickEvent("show_key_info", item.rn, null);
                        NormalSearchItemView.this.eventListener.onTrigger(2104, item);
                    }
                }
            });
        } else {
            // spu聚合item
            goSpuItems.setVisibility(View.VISIBLE);
            goSpuItems.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NormalSearchItemView.this.eventListener != null) {
                        // 1109: 进入spu聚合
                        NormalSearchItemView.this.eventListener.onTrigger(1109, item);
                    }
                }
            });

            activer.setVisibility(View.GONE);
            activer.setOnClickListener(null);
        }
    }

    /**
     * Sets isVisted before delegating to TriggerClickListener, so anything the parent class
     * triggers already sees the item as visited.
     */
    final static class TitleClickListener extends TriggerClickListener {
        private TextView titleView;

        private SearchItemDO item;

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
