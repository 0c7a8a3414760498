/*
 * Renders one search result item as a card. findView looks up every child view once and attaches
 * the click listeners; bindData then fills those views from a SearchItemDO each time the card is
 * reused, so findView must run first. Each bind first undoes state left by the previous item, such
 * as hidden sub-category slots, stale tag views and padding, before applying the new data. The
 * listener classes keep a reference to this card and read itemData when fired, reporting events
 * through uiEventListener.
 */
package com.tmall.wireless.module.search.xbiz.standard.cell;

import com.taobao.ju.android.R;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.adapter.provider.BizConfigAdapter;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.ui.TMSearchDarkenImageView;
import com.tmall.wireless.module.search.ui.TMSearchIconFont;
import com.tmall.wireless.module.search.ui.TMSearchImageView;
import com.tmall.wireless.module.search.ui.mutitext.IconListUtil;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.standard.ActionFeatureListener;
import com.tmall.wireless.module.search.xutils.ScreenUtil;

import java.util.Collections;

/**
 * 标准品Item的默认视图.
 * 
 */
public class StandardCardView extends BaseItemAdapter<SearchItemDO> {

    protected LinearLayout tagContainer;
    private TextView price;
    private TextView sell;
    protected TMSearchDarkenImageView mainImage;
    protected View dividerLeft;
    protected View dividerRight;
    /**
     * These arrays share indexes with the id arrays below. The static id arrays are initialized at
     * class load, so their lengths are ready for these instance initializers even though they are
     * declared later.
     */
    protected LinearLayout[] subContainers = new LinearLayout[subContainerIds.length];
    protected TextView[] names = new TextView[nameIds.length];
    protected TextView[] extStrs = new TextView[extStrIds.length];
    protected TMSearchImageView[] images = new TMSearchImageView[extStrIds.length];
    protected static final int[] subContainerIds = new int[]{R.id.tm_search_standard_sub_container_1,
            R.id.tm_search_standard_sub_container_2, R.id.tm_search_standard_sub_container_3};
    protected static final int[] nameIds = new int[]{R.id.tm_search_standard_name_1, R.id.tm_search_standard_name_2,
            R.id.tm_search_standard_name_3};
    protected static final int[] extStrIds = new int[]{R.id.tm_search_standard_extstr_1,
            R.id.tm_search_standard_extstr_2, R.id.tm_search_standard_extstr_3};
    protected static final int[] imgIds = new int[]{R.id.tm_search_standard_img_1, R.id.tm_search_standard_img_2,
            R.id.tm_search_standard_img_3};

    public StandardCardView(Context context) {
        super(context);
    }

    /**
     * Each finder fills slot i from the id at index i; an id absent from the layout leaves that
     * slot null.
     */
    protected void findSubContainers(View root) {
        for (int i = 0; i < subContainers.length; i++) {
            subContainers[i] = (LinearLayout) root.findViewById(subContainerIds[i]);
        }
    }

    protected void findNames(View root) {
        for (int i = 0; i < names.length; i++) {
            names[i] = (TextView) root.findViewById(nameIds[i]);
        }
    }

    protected void findExtStrs(View root) {
        for (int i = 0; i < names.length; i++) {
            extStrs[i] = (TextView) root.findViewById(extStrIds[i]);
        }
    }

    protected void findImages(View root) {
        for (int i = 0; i < names.length; i++) {
            images[i] = (TMSearchImageView) root.findViewById(imgIds[i]);
        }
    }

    /**
     * Shows up to three sub-category entries. Dividers and slots are reset with INVISIBLE rather
     * than GONE, so they keep their layout space while hidden.
     */
    private void bindSubContainers() {
        dividerLeft.setVisibility(View.INVISIBLE);
        dividerRight.setVisibility(View.INVISIBLE);
        //清理上次显示的
        for (int i = 0; i < 3; i++) {
            subContainers[i].setVisibility(View.INVISIBLE);
        }

        // A null list leaves all three slots hidden; otherwise the loop stops at the smaller of
        // three and the list length.
        if (itemData.apiStandardCatItemList != null) {
            for (int i = 0; i < 3 && i < itemData.apiStandardCatItemList.length; i++) {
                subContainers[i].setVisibility(View.VISIBLE);
                // A null or empty urlStr falls back to the bundled default icon instead of a
                // network image.
                if (TextUtils.isEmpty(itemData.apiStandardCatItemList[i].urlStr)) {
                    images[i].setImageResource(R.drawable.tm_search_standard_cat_default_icon);
                } else {
                    images[i].setImageUrl(itemData.apiStandardCatItemList[i].urlStr);
                }
                names[i].setText(itemData.apiStandardCatItemList[i].name);
                extStrs[i].setText(itemData.apiStandardCatItemList[i].extendStr);
                // Each divider appears only once the entry to its right exists: one entry shows
                // neither divider, two show the left one, and three show both.
                if (i == 1) {
                    dividerLeft.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    dividerRight.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private TextView title;
    private TextView subTitle;
    private TMSearchIconFont featureIcon;
    /**
     * The item from the last bindData call; null until then.
     */
    protected SearchItemDO itemData;
    protected static final String FEATURE_ICON_CART = "cart";
    protected static final String FEATURE_ICON_PK = "pk";
    private TMSearchIconFont keyInfo;
    private RelativeLayout mainLayout;
    private LinearLayout tipsContainer;
    private LinearLayout iconsContainer;
    /**
     * Package-visible so the listener classes can read it; stays null when the card has no
     * mManager.
     */
    ITMUIEventListener uiEventListener;
    ActionFeatureListener featureListener;
    private View rootView;

    @Override
    public void findView(View rootView) {
        this.rootView = rootView;
        // Both listeners are fetched once from mManager and reused across rebinds. If
        // mManager is null, both stay null.
        if (uiEventListener == null && mManager != null) {
            uiEventListener = mManager.getTriger(ITMUIEventListener.class);
            featureListener = mManager.getTriger(ActionFeatureListener.class);
        }

        mainLayout = (RelativeLayout) rootView.findViewById(R.id.tm_search_standard_main);
        mainImage = (TMSearchDarkenImageView) rootView.findViewById(R.id.tm_search_standard_main_item_pic);
        tagContainer = (LinearLayout) rootView.findViewById(R.id.tm_search_standard_tags);
        tipsContainer = (LinearLayout) rootView.findViewById(R.id.tm_search_tips);

        title = (TextView) rootView.findViewById(R.id.tm_search_standard_title);
        subTitle = (TextView) rootView.findViewById(R.id.tm_search_standard_sub_title);
        featureIcon = (TMSearchIconFont) rootView.findViewById(R.id.tm_search_standard_feature_icon);
        sell = (TextView) rootView.findViewById(R.id.tm_search_standard_sell);
        price = (TextView) rootView.findViewById(R.id.tm_search_standard_price);
        keyInfo = (TMSearchIconFont) rootView.findViewById(R.id.tm_search_standard_key_info);

        dividerLeft = rootView.findViewById(R.id.tm_search_standard_divid_left);
        dividerRight = rootView.findViewById(R.id.tm_search_standard_divid_right);

        iconsContainer = (LinearLayout) rootView.findViewById(R.id.tm_search_standard_icons_container);

        findSubContainers(rootView);
        findImages(rootView);
        findNames(rootView);
        findExtStrs(rootView);

        // Fresh listener objects are attached on each findView call; they read this card's fields
        // when fired, not values captured here.
        featureIcon.setOnClickListener(new FeatureClickListener(this));

        this.rootView.setOnClickListener(new TriggerClickListener(this));
        this.rootView.setOnLongClickListener(new LongClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_standard_layout;
    }

    @Override
    public void bindData(SearchItemDO itemData, int pos) {
        this.itemData = itemData;
        bindSubContainers();

        title.setText(itemData.title);

        // Non-SPU items hide the key-info icon and drop its click handler, and the title's right
        // padding is 15 dp. When the icon is shown, that padding widens to 44 dp.
        if (!itemData.spuFlag) {
            keyInfo.setVisibility(View.GONE);
            keyInfo.setOnClickListener(null);
            title.setPadding(0, 0, ScreenUtil.dip2px(15.0F), 0);
        } else {
            keyInfo.setVisibility(View.VISIBLE);
            keyInfo.setOnClickListener(new KeyInfoClickListener(this));
            title.setPadding(0, 0, ScreenUtil.dip2px(44.0F), 0);
        }

        // Calling equals on the constant means a null featureIcon falls through to the INVISIBLE
        // branch.
        if (FEATURE_ICON_CART.equals(itemData.featureIcon)) {
            featureIcon.setVisibility(View.VISIBLE);
            featureIcon.setText(R.string.tm_search_shopping_cart_new);
            featureIcon.setBackgroundResource(R.drawable.tm_search_red_oval_bg);
            featureIcon.setTextColor(Color.WHITE);
        } else if (FEATURE_ICON_PK.equals(itemData.featureIcon)) {
            featureIcon.setVisibility(View.VISIBLE);
            featureIcon.setText(R.string.tm_search_icon_pk);
            featureIcon.setBackgroundResource(R.drawable.tm_search_pk_oval_bg);
            featureIcon.setTextColor(Color.parseColor("#ff999999"));
        } else {
            featureIcon.setVisibility(View.INVISIBLE);
        }

        // PK按钮配置
        BizConfigAdapter bizSwitchAdapter = AdapterProvider.getAdapter(BizConfigAdapter.class);
        // If a config adapter is present and its switch returns false, the icon is hidden whatever
        // its type, overriding both the cart and pk cases. With no adapter, the earlier choice
        // stands.
        if (bizSwitchAdapter != null && !bizSwitchAdapter.searchCellPkBtnSwitch()) {
            featureIcon.setVisibility(View.INVISIBLE);
        }

        mainImage.setImageUrl(itemData.picUrl);

        bindIconRows();

        sell.setText(itemData.selled);
        price.setText(itemData.showPrice);

        // The boolean from parseIcons picks the layout. False removes tag views left from a
        // previous item, hides the row and uses 15 dp top padding; true shows the row with 5 dp
        // top padding.
        boolean hasTopIcons = IconListUtil.parseIcons(mContext, tagContainer, itemData.topIconList, 15, 4);
        if (!hasTopIcons) {
            mainLayout.setPadding(0, ScreenUtil.dip2px(15.0F), 0, 0);
            tagContainer.setVisibility(View.GONE);
            tagContainer.removeAllViews();
        } else {
            mainLayout.setPadding(0, ScreenUtil.dip2px(5.0F), 0, 5);
            tagContainer.setVisibility(View.VISIBLE);
        }
    }

    private void bindIconRows() {
        String subTitleStr = IconListUtil.parseIcons(itemData.commonIconList);
        subTitle.setText(subTitleStr);
        // With no subtitle text, the icons container gets 13 dp top and 8 dp bottom padding in
        // place of the subtitle. Otherwise its padding is reset to zero, undoing a previous bind.
        if (TextUtils.isEmpty(subTitleStr)) {
            subTitle.setVisibility(View.GONE);
            iconsContainer.setPadding(0, ScreenUtil.dip2px(13.0F), 0, ScreenUtil.dip2px(8.0F));
        } else {
            iconsContainer.setPadding(0, 0, 0, 0);
            subTitle.setVisibility(View.VISIBLE);
        }

        // Only the first bottom icon is rendered, wrapped in a one-element list. If rendering
        // reports nothing, old views are removed while the row stays VISIBLE; a null or empty list
        // hides the row.
        if (itemData.bottomIconList != null && itemData.bottomIconList.size() > 0) {
            tipsContainer.setVisibility(View.VISIBLE);
            boolean hasTips = IconListUtil.parseIcons(mContext, tipsContainer,
                    Collections.singletonList(itemData.bottomIconList.get(0)), 14, 1);
            if (!hasTips) {
                tipsContainer.removeAllViews();
            }
        } else {
            tipsContainer.setVisibility(View.GONE);
        }
    }
}
