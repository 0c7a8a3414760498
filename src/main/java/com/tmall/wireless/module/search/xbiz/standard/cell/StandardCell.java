/*
 * Binds one search result item into a card: a main picture, title, price, sales, sub-title icons,
 * top tags, a single tip line and up to three category slots. findView must run before bindData.
 * It caches every child view, fetches the event listeners from the inherited manager and installs
 * click handlers that read whichever item was last bound. bindData then fills the views from that
 * item and can run again each time the card is reused. Clicks become numeric trigger codes sent to
 * an ITMUIEventListener or an ActionFeatureListener.
 */
package com.tmall.wireless.module.search.xbiz.standard.cell;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.adapter.provider.BizConfigAdapter;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.ui.TMSearchDarkenImageView;
import com.tmall.wireless.module.search.ui.TMSearchIconFont;
import com.tmall.wireless.module.search.ui.TMSearchImageView;
import com.tmall.wireless.module.search.ui.mutitext.IconListUtil;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.standard.ActionFeatureListener;
import com.tmall.wireless.module.search.xutils.ScreenUtil;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.search.R;

import java.util.Collections;

/**
 * 新类目结果页卡片
 */
public class StandardCell extends BaseItemAdapter<SearchItemDO> {

    /**
     * The four id arrays are parallel: index i of each names the container, name, extra text and
     * image of category slot i, so all must keep the same length.
     */
    protected static final int[] subContainerIds = new int[]{
        R.id.tm_search_standard_sub_container_1,
        R.id.tm_search_standard_sub_container_2,
        R.id.tm_search_standard_sub_container_3
    };

    protected static final int[] nameIds = new int[]{
        R.id.tm_search_standard_name_1,
        R.id.tm_search_standard_name_2,
        R.id.tm_search_standard_name_3
    };

    protected static final int[] extStrIds = new int[]{
        R.id.tm_search_standard_extstr_1,
        R.id.tm_search_standard_extstr_2,
        R.id.tm_search_standard_extstr_3
    };

    protected static final int[] imgIds = new int[]{
        R.id.tm_search_standard_img_1,
        R.id.tm_search_standard_img_2,
        R.id.tm_search_standard_img_3
    };

    protected LinearLayout[] subContainers = new LinearLayout[subContainerIds.length];

    protected TextView[] nameViews = new TextView[nameIds.length];

    protected TextView[] extStrViews = new TextView[extStrIds.length];

    /**
     * Sized from extStrIds, which has the same three entries as imgIds.
     */
    protected TMSearchImageView[] imageViews = new TMSearchImageView[extStrIds.length];

    protected TMSearchDarkenImageView picture;

    protected LinearLayout tagContainer;

    protected SearchItemDO data;

    protected View dividerLeft;
    protected View dividerRight;

    private View rootView;
    private TextView titleView;
    private TMSearchIconFont featureIcon;
    private TextView sellView;
    private TextView priceView;
    private TextView subTitleView;
    private LinearLayout iconsContainer;
    private RelativeLayout mainLayout;
    private LinearLayout tipsContainer;

    private TMSearchIconFont keyInfoIcon;

    public StandardCell(Context context) {
        super(context);
    }

    /**
     * Each bind helper fills its view array from the matching id array by index.
     */
    protected void bindSubContainers(View rootView) {
        for (int i = 0; i < subContainers.length; ++i) {
            subContainers[i] = (LinearLayout) rootView.findViewById(subContainerIds[i]);
        }
    }

    protected void bindNameViews(View rootView) {
        for (int i = 0; i < nameViews.length; ++i) {
            nameViews[i] = (TextView) rootView.findViewById(nameIds[i]);
        }
    }

    protected void bindExtStrViews(View rootView) {
        // Loop bounds use nameViews.length, which equals the other arrays' lengths, so every slot
        // is filled.
        for (int i = 0; i < nameViews.length; ++i) {
            extStrViews[i] = (TextView) rootView.findViewById(extStrIds[i]);
        }
    }

    protected void bindImageViews(View rootView) {
        for (int i = 0; i < nameViews.length; ++i) {
            imageViews[i] = (TMSearchImageView) rootView.findViewById(imgIds[i]);
        }
    }

    /**
     * Resets all three slots and both dividers to invisible, then shows one slot per category
     * item, up to three. The left divider shows only when a second slot is filled and the right
     * one only with a third. For example, a two-item list shows slots 0 and 1 and only the left
     * divider. Invisible rather than gone keeps each slot's space.
     */
    private void fillCatItems() {
        dividerLeft.setVisibility(View.INVISIBLE);
        dividerRight.setVisibility(View.INVISIBLE);
        for (int i = 0; i < 3; ++i) {
            subContainers[i].setVisibility(View.INVISIBLE);
        }

        if (data.apiStandardCatItemList != null) {
            // A null list leaves every slot hidden; items beyond the third are ignored.
            for (int i = 0; i < 3 && i < data.apiStandardCatItemList.length; ++i) {
                subContainers[i].setVisibility(View.VISIBLE);
                // An empty image URL falls back to the bundled default icon, so a reused card
                // never keeps the previous item's image.
                if (TextUtils.isEmpty(data.apiStandardCatItemList[i].urlStr)) {
                    imageViews[i].setImageResource(R.drawable.tm_search_standard_cat_default_icon);
                } else {
                    imageViews[i].setImageUrl(data.apiStandardCatItemList[i].urlStr);
                }
                nameViews[i].setText(data.apiStandardCatItemList[i].name);
                extStrViews[i].setText(data.apiStandardCatItemList[i].extendStr);

                if (i == 1) {
                    dividerLeft.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    dividerRight.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Shared by every click handler below; while they are null, taps are ignored and a long press
     * is not consumed.
     */
    private ITMUIEventListener uiEventListener;
    private ActionFeatureListener featureListener;

    @Override
    public void findView(View rootView) {
        this.rootView = rootView;
        // Both listeners are fetched once, on the first findView call where mManager is set.
        if(uiEventListener == null && null != mManager){
            uiEventListener = mManager.getTriger(ITMUIEventListener.class);
            featureListener = mManager.getTriger(ActionFeatureListener.class);
        }
        mainLayout = (RelativeLayout) rootView.findViewById(R.id.tm_search_standard_main);
        picture = (TMSearchDarkenImageView) rootView.findViewById(R.id.tm_search_standard_main_item_pic);
        tagContainer = (LinearLayout) rootView.findViewById(R.id.tm_search_standard_tags);
        tipsContainer = (LinearLayout) rootView.findViewById(R.id.tm_search_tips);
        titleView = (TextView) rootView.findViewById(R.id.tm_search_standard_title);
        subTitleView = (TextView)rootView.findViewById(R.id.tm_search_standard_sub_title);
        featureIcon = (TMSearchIconFont) rootView.findViewById(R.id.tm_search_standard_feature_icon);
        sellView = (TextView) rootView.findViewById(R.id.tm_search_standard_sell);
        priceView = (TextView) rootView.findViewById(R.id.tm_search_standard_price);
        keyInfoIcon = (TMSearchIconFont) rootView.findViewById(R.id.tm_search_standard_key_info);


        dividerLeft = rootView.findViewById(R.id.tm_search_standard_divid_left);
        dividerRight = rootView.findViewById(R.id.tm_search_standard_divid_right);
        iconsContainer = (LinearLayout) rootView.findViewById(R.id.tm_search_standard_icons_container);
        bindSubContainers(rootView);
        bindImageViews(rootView);
        bindNameViews(rootView);
        bindExtStrViews(rootView);


        // Sends feature code 0 for the pk icon and 1 for the cart icon; any other value sends
        // nothing. The handler reads data at click time, so it follows the item last bound.
        featureIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (featureListener == null) {
                    return;
                }
                if("pk".equals(data.featureIcon)){
                    featureListener.actionFeatureClick(0,v,data);
                }else if("cart".equals(data.featureIcon)){
                    featureListener.actionFeatureClick(1,v,data);
                }
            }
        });


        // A tap on the card sends trigger code 101 with the bound item.
        this.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uiEventListener != null) {
                    uiEventListener.onTrigger(101, data);
                }
            }
        });

        // A long press logs a user-track click with the item's rn, sends trigger 2104 and consumes
        // the press. With no listener it returns false, so the press is not consumed.
        this.rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (uiEventListener != null) {
                    SearchUserTrack.commitClickEvent("long_click_show_key_info", data.rn, null);
                    uiEventListener.onTrigger(2104, data);
                    return true;
                }else{
                    return false;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_standard_layout;
    }

    @Override
    public void bindData(SearchItemDO data, int position) {
        // Stored first because fillCatItems, bindIcons and the click handlers read the field, not
        // the parameter.
        this.data = data;
        fillCatItems();
        titleView.setText(data.title);
        // Without the spu flag the key-info icon is hidden, its listener is cleared and the
        // title's right padding is 15dp. With the flag the icon shows and the padding grows to
        // 44dp.
        if (!data.spuFlag) {
            keyInfoIcon.setVisibility(View.GONE);
            keyInfoIcon.setOnClickListener(null);
            titleView.setPadding(0, 0, ScreenUtil.dip2px(15), 0);
        } else {
            keyInfoIcon.setVisibility(View.VISIBLE);
            // Sends trigger 1109 with StandardCell.this.data, so it uses the current item even
            // though a new listener is set on each bind.
            keyInfoIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (uiEventListener != null) {
                        uiEventListener.onTrigger(1109, StandardCell.this.data);
                    }
                }
            });
            titleView.setPadding(0, 0, ScreenUtil.dip2px(44), 0);
        }
        // cart and pk each get their own glyph, background and text colour. Any other value hides
        // the icon with INVISIBLE, which keeps its space.
        if ("cart".equals(data.featureIcon)) {
            featureIcon.setVisibility(View.VISIBLE);
            featureIcon.setText(R.string.tm_search_shopping_cart_new);
            featureIcon.setBackgroundResource(R.drawable.tm_search_red_oval_bg);
            featureIcon.setTextColor(Color.WHITE);
        } else if("pk".equals(data.featureIcon)) {
            featureIcon.setVisibility(View.VISIBLE);
            featureIcon.setText(R.string.tm_search_icon_pk);
            featureIcon.setBackgroundResource(R.drawable.tm_search_pk_oval_bg);
            featureIcon.setTextColor(Color.parseColor("#ff999999"));
        } else {
            featureIcon.setVisibility(View.INVISIBLE);
        }
        BizConfigAdapter bizConfigAdapter = AdapterFactoryLoader.getAdapter(BizConfigAdapter.class);
        // The config switch overrides the choice above: when it is off, the icon is hidden for
        // every item, while a missing config adapter leaves the icon as chosen.
        if (bizConfigAdapter != null && !bizConfigAdapter.searchCellPkBtnSwitch()) {
            featureIcon.setVisibility(View.INVISIBLE);
        }
        picture.setImageUrl(data.picUrl);
        bindIcons();
        sellView.setText(data.selled);
        priceView.setText(data.showPrice);

        //设置新头阵Icon
        if (!IconListUtil.parseIcons(mContext, tagContainer, data.topIconList, 15, 4)) {
            // Reached when parseIcons placed no top tag: the tag row is hidden and emptied, and
            // the main layout gets a 15dp top pad.
            mainLayout.setPadding(0, ScreenUtil.dip2px(15),0,0);
            tagContainer.setVisibility(View.GONE);
            tagContainer.removeAllViews();
        } else {
            // With tags shown the top pad drops to 5dp; the bottom value 5 is in raw pixels, not
            // converted from dip.
            mainLayout.setPadding(0, ScreenUtil.dip2px(5),0,5);
            tagContainer.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Sets the sub-title text from the common icon list and fills the tip row from the bottom icon
     * list, adjusting padding by whether a sub-title exists.
     */
    private void bindIcons() {
        //mutilText从接口中解析出icon + text
        String text = IconListUtil.parseIcons(data.commonIconList);
        subTitleView.setText(text);

        //如果没有副标题，则隐藏副标题并设置图标容器的padding
        if (TextUtils.isEmpty(text)) {
            // With no sub-title text the icon container takes a 13dp top and 8dp bottom padding;
            // otherwise its padding is cleared to zero.
            subTitleView.setVisibility(View.GONE);
            iconsContainer.setPadding(0, ScreenUtil.dip2px(13), 0, ScreenUtil.dip2px(8));
        } else {
            iconsContainer.setPadding(0, 0, 0, 0);
            subTitleView.setVisibility(View.VISIBLE);
        }
        //tips字段单独显示一行，只取第一个
        if (data.bottomIconList != null && data.bottomIconList.size() > 0) {
            // If the first tip cannot be placed, the row is emptied but left visible; a null or
            // empty list hides the row instead.
            tipsContainer.setVisibility(View.VISIBLE);
            if (!IconListUtil.parseIcons(mContext, tipsContainer, Collections.singletonList(data.bottomIconList.get(0)), 14, 1)) {
                tipsContainer.removeAllViews();
            }
        } else {
            tipsContainer.setVisibility(View.GONE);
        }
    }

}
