/*
 * Binds one GoodsSearchDataObject to a row of a search result list that sits in a RecyclerView.
 * findView caches the row's child views and fetches the shared ITMUIEventListener from mManager.
 * bindData then fills those views each time the row is reused, so findView must run first. Because
 * rows are recycled, many branches reset visibility, margins and click listeners that an earlier
 * item may have left set. Row clicks, long clicks and button taps are passed to the listener with
 * event codes 2104 and 1109, and a row click marks the item as visited.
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
import com.tmall.wireless.module.search.dataobject.GoodsSearchDataObject;
import com.tmall.wireless.module.search.ui.TMSearchIconFont;
import com.tmall.wireless.module.search.ui.TMSearchImageView;
import com.tmall.wireless.module.search.ui.mutitext.IconListUtil;
import com.tmall.wireless.module.search.ui.mutitext.IconHtmlUtil;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.adapter.listener.TMSearchOnItemClickListener;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;
import com.tmall.wireless.module.search.xutils.ScreenUtil;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;

import java.util.ArrayList;
import java.util.List;

public class TMSearchListNormalItemAdapterV1 extends BaseItemAdapter<GoodsSearchDataObject> {

    /**
     * Root view of the row. bindData changes its RecyclerView margins, tag and click listeners.
     */
    private View container;

    /**
     * May stay null when no manager or trigger is available. In that case the click handlers below
     * do nothing and the long click is not consumed.
     */
    public ITMUIEventListener listener;
    /**
     * 氛围图
     */
    public TMSearchImageView atmosphereImg;
    /**
     * 主图
     */
    public TMSearchImageView pic;
    /**
     * 标题
     */
    public TextView goodTitle;

    public View locationIcon;

    public TextView poiDistance;

    public TextView poiAddress;
    /**
     * 价格
     */
    public TextView priceWithRate;
    /**
     * 卖出商品数
     */
    public TextView selled;

    /**
     * 卖家昵称
     */
    public TextView shopName;
    /**
     * 关键属性
     */
    public TMSearchIconFont cspuSellPro;
    /**
     * 底部标签icon
     */
    public LinearLayout iconListView;

    public TextView activer;

    /**
     * 图内icon
     */
    private LinearLayout picBottomIcon;

    /**
     *  去看宝贝
     */
    public TextView goSpuItems;

    public TMSearchListNormalItemAdapterV1(Context context) {
        super(context);
    }

    @Override
    public void findView(View view) {
        // The trigger is looked up only while it is unset, so a listener that is already assigned
        // is kept across findView calls.
        if (listener == null && mManager != null) {
            listener = mManager.getTriger(ITMUIEventListener.class);
        }
        container = view;
        atmosphereImg = (TMSearchImageView) view.findViewById(R.id.tm_search_item_style_atmosphere);
        pic = (TMSearchImageView) view.findViewById(R.id.search_item_pic);
        picBottomIcon = (LinearLayout) view.findViewById(R.id.tm_search_pic_icon);

        goodTitle = (TextView) view.findViewById(R.id.search_item_title);

        priceWithRate = (TextView) view.findViewById(R.id.search_item_price_with_rate);
        selled = (TextView) view.findViewById(R.id.search_item_selled);

        shopName = (TextView) view.findViewById(R.id.search_item_shop_name);
        locationIcon = view.findViewById(R.id.list_item_location_icon_new);
        poiDistance = (TextView) view.findViewById(R.id.list_item_distance_new);
        poiAddress = (TextView) view.findViewById(R.id.list_item_address_new);

        cspuSellPro = (TMSearchIconFont) view.findViewById(R.id.search_item_cspu_cell_pro);
        iconListView = (LinearLayout) view.findViewById(R.id.search_icon_list);
        activer = (TextView) view.findViewById(R.id.dsr_click_activer);
        goSpuItems = (TextView) view.findViewById(R.id.tm_search_item_go_spu_item);  //加去看宝贝按钮
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_view_search_item_new;
    }

    @Override
    public void bindData(final GoodsSearchDataObject goodObject, final int position) {
        // A row with a chaopin picture gets a 10dp bottom margin, plus a 10dp top margin unless
        // the previous item was also chaopin. Two such rows in a row are therefore split by one
        // 10dp gap, not 20dp. Without a picture, the margins go back to zero only if the
        // atmosphere image was still showing from an earlier bind.
        if(!TextUtils.isEmpty(goodObject.chaopinPic)){
            // The cast assumes the row is a direct child of a RecyclerView.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) container.getLayoutParams();
            int defaultMargin = ScreenUtil.dip2px(10);
            if(goodObject.preItemIsChaopin){
                layoutParams.setMargins(0, 0, 0, defaultMargin);
            }else{
                layoutParams.setMargins(0, defaultMargin, 0, defaultMargin);
            }
            container.setLayoutParams(layoutParams);
            atmosphereImg.setImageUrl(goodObject.chaopinPic);
            atmosphereImg.setVisibility(View.VISIBLE);
        }else{
            if(atmosphereImg.getVisibility() != View.GONE){
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) container.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                container.setLayoutParams(layoutParams);
                atmosphereImg.setVisibility(View.GONE);
            }
        }

        pic.setImageUrl(goodObject.picUrl);

        // The single imgBelow bean is wrapped in a list for parseIcons. Its width of 108 and text
        // size "12" are written into the data object itself, so they persist on that object. If
        // parsing fails, the old children are removed so no stale icons remain.
        if(goodObject.imgBelow == null){
            picBottomIcon.setVisibility(View.GONE);
        }else{
            List<IconMultiBean> beanList = new ArrayList<IconMultiBean>();
            beanList.add(goodObject.imgBelow);
            goodObject.imgBelow.iconProp.width = 108;
            goodObject.imgBelow.iconProp.textSize = "12";
            if (!IconListUtil.parseIcons(mContext, picBottomIcon, beanList, 16, 6)){
                picBottomIcon.removeAllViews();
            }
        }

        // A null or empty title gives empty text; otherwise the title is parsed as HTML.
        goodTitle.setText(TextUtils.isEmpty(goodObject.title) ? "" : Html.fromHtml(goodObject.title));
        cspuSellPro.setTextColor(mContext.getResources().getColor(R.color.tm_search_color_051B28));
        // The sell_pro entries are joined with the tm_search_dian_dian string resource as
        // separator. A null or empty list hides the view.
        if (cspuSellPro != null && goodObject.sell_pro != null && goodObject.sell_pro.size() > 0) {
            String values = TextUtils.join(cspuSellPro.getResources().getString(R.string.tm_search_dian_dian), goodObject.sell_pro);
            cspuSellPro.setText(values);
            cspuSellPro.setVisibility(View.VISIBLE);
        } else {
            cspuSellPro.setVisibility(View.GONE);
        }
        // Each bracketed tag is added in front of the current title. With both fields set, the
        // recommendDescription tag runs last, so the title reads
        // [recommendDescription][recommend]title.
        if (!TextUtils.isEmpty(goodObject.recommend)) {
            StringBuilder titleB = new StringBuilder();
            titleB.append("<font color='#C2813F'>[")
                    .append(goodObject.recommend).append("]</font>")
                    .append(goodTitle.getText());
            goodTitle.setText(Html.fromHtml(titleB.toString()));
        }
        if (!TextUtils.isEmpty(goodObject.recommendDescription)) {
            StringBuilder titleB = new StringBuilder();
            titleB.append("<font color='#DD2727'>[")
                    .append(goodObject.recommendDescription).append("]</font>")
                    .append(goodTitle.getText());
            goodTitle.setText(Html.fromHtml(titleB.toString()));
        }
        //前置icon
        if(goodObject.titlePreIconList != null && goodObject.titlePreIconList.size() > 0){
            // toString keeps only the characters, so the color spans added above are not part of
            // the base text passed to getTxtHtml.
            String defaultStr =goodTitle.getText().toString();
            IconMultiBean iconMultiBean = goodObject.titlePreIconList.get(0);
            // Only the first pre-icon is scaled, to a height of 12 with its aspect ratio kept,
            // using integer division. For example, 36x18 becomes 36*12/18 = 24 wide and 12 high. A
            // height of zero or less is left as is, which avoids dividing by zero.
            if(iconMultiBean.iconProp.height > 0){
                iconMultiBean.iconProp.width = iconMultiBean.iconProp.width * 12 / iconMultiBean.iconProp.height;
                iconMultiBean.iconProp.height = 12;
            }
            goodTitle.setText(IconHtmlUtil.getTxtHtml(mContext, goodTitle, goodObject.titlePreIconList, defaultStr));
        }
        // The bottom-left icon list is hidden whenever POI data exists. This is the same test as
        // the POI block below, so the icons and the location line never show together.
        if (!TextUtils.isEmpty(goodObject.poiAddrDetail) ||!TextUtils.isEmpty(goodObject.poiDistance)) {  //左下角
            iconListView.setVisibility(View.GONE);
        }else{
            if(!IconListUtil.parseIcons(mContext, iconListView, goodObject.listIcon, 12, 6)){
                iconListView.removeAllViews();
            }
        }

        priceWithRate.setText(goodObject.showPrice);

        // The shop name falls back to the seller nick when it is empty.
        String shopAndloc;
        if (!TextUtils.isEmpty(goodObject.shopName)) {
            shopAndloc = goodObject.shopName;
        } else {
            shopAndloc = goodObject.nick;
        }

        //卖家名
        shopName.setVisibility(View.VISIBLE);
        shopName.setText(shopAndloc);

        // Distance and address are shown independently. The location icon follows the distance
        // alone.
        if (!TextUtils.isEmpty(goodObject.poiAddrDetail) ||!TextUtils.isEmpty(goodObject.poiDistance)){ //poi
            if (!TextUtils.isEmpty(goodObject.poiDistance)){
                locationIcon.setVisibility(View.VISIBLE);
                poiDistance.setVisibility(View.VISIBLE);
                poiDistance.setText(goodObject.poiDistance);
            }else{
                poiDistance.setVisibility(View.GONE);
                locationIcon.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(goodObject.poiAddrDetail)){
                poiAddress.setVisibility(View.VISIBLE);
                poiAddress.setText(goodObject.poiAddrDetail);
            }else {
                poiAddress.setVisibility(View.GONE);
            }
        }
        else {
            locationIcon.setVisibility(View.GONE);
            poiAddress.setVisibility(View.GONE);
            poiDistance.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(goodObject.selled)) {  //销量
            selled.setVisibility(View.GONE);
        } else {
            selled.setVisibility(View.VISIBLE);
            selled.setText(goodObject.selled);
        }

        // The activer view carries this adapter as its tag.
        activer.setTag(this);
        //激活
        if (goodObject.userRate != null) {
            // A showFlag of 1 replaces the shop text with the area. Any other value keeps the shop
            // name. The activer visibility set here is overridden by the spuFlag block below.
            if (goodObject.userRate.showFlag == 1) {
                shopName.setVisibility(View.VISIBLE);
                shopName.setText(goodObject.area);
            } else {
                shopName.setVisibility(View.VISIBLE);
            }
            activer.setVisibility(View.VISIBLE);  //激活模块

        } else {
            activer.setVisibility(View.GONE);
        }

        container.setTag(goodObject);
        // A new listener is built on each bind, so a click always carries the item currently bound
        // to this row.
        container.setOnClickListener(new OnItemClickListener(goodTitle, goodObject, listener));
        // The long click sends the same 2104 trigger as the activer tap, but with its own tracking
        // event. It returns true only when a listener took the event.
        container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    TMSearchUtUtil.commitClickEvent("long_click_show_key_info", goodObject.rn, null);
                    listener.onTrigger(2104, goodObject);
                    return true;
                }

                return false;
            }
        });

        //去看宝贝
        if (goodObject.spuFlag == false) {
            // Non-SPU items hide and unhook the go-to-items button and always show the activer,
            // whatever userRate held.
            goSpuItems.setVisibility(View.GONE);
            goSpuItems.setOnClickListener(null);

            activer.setVisibility(View.VISIBLE);
            activer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        TMSearchUtUtil.commitClickEvent("show_key_info", goodObject.rn, null);
                        listener.onTrigger(2104, goodObject);
                    }
                }
            });
        } else {
            // SPU items show the button, which sends trigger 1109, and hide and unhook the
            // activer.
            goSpuItems.setVisibility(View.VISIBLE);
            goSpuItems.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onTrigger(1109, goodObject);
                    }
                }
            });
            activer.setVisibility(View.GONE);
            activer.setOnClickListener(null);
        }
    }

    /**
     * Wraps the base item click so the item is flagged as visited.
     */
    final static class OnItemClickListener extends TMSearchOnItemClickListener{

        private TextView mTitle;
        private GoodsSearchDataObject mGoodsObject;

        public OnItemClickListener(TextView title, GoodsSearchDataObject goodsObject, ITMUIEventListener itemListener) {
            super(goodsObject, itemListener);
            mTitle = title;
            mGoodsObject = goodsObject;
        }

        @Override
        public void onClick(View v) {
            // The flag is set before the base handler runs, so that handler already sees the item
            // as visited.
            mGoodsObject.isVisted = true;
            super.onClick(v);
        }
    }

}
