/*
 * Holds the int message codes that search screens pass to ITMUIEventListener.onTrigger. It also
 * works out which TMSearchType a search page opened with. setIntent reads the type from the
 * intent's data URI when there is one, and otherwise from a value the model already stores. Until
 * setIntent has run, searchType stays itemSearch.
 */
package com.tmall.wireless.module.search.model;

import android.content.Intent;
import android.text.TextUtils;

import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.module.search.xbase.beans.datatype.TMSearchType;
import com.tmall.wireless.module.search.xutils.NavUtils;

/**
 * Each constant below is matched by its int value, so a new code must use a number not already
 * listed here; 4102 and 14102, for instance, are separate codes.
 */
public class TMSearchNewModel extends TMModel {

    public static final int MESSAGE_ENTER_DETAIL = 101;
    public static final int MESSAGE_FAVORITE = 102;
    public static final int MESSAGE_ENTER_SHOP_FROM_SHOP_SEARCH = 104;
    public static final int MESSAGE_ENTER_DETAIL_FROM_SHOP_SEARCH = 105;
    public static final int MESSAGE_HOT_NAVIGATION = 106;
    public static final int MESSAGE_ACTIVITY = 107;
    public static final int MESSAGE_MORE_ACTIVITY = 108;
    public static final int MESSAGE_ENTER_SHOP_FROM_ITEM = 109;
    public static final int MESSAGE_ENTER_DETAIL_WITH_SKU = 110;
    public static final int MESSAGE_LOGIN_ACTIVITY = 112;
    public static final int MESSAGE_FIND_SIMILAR_SHOPS = 113;
    public static final int MESSAGE_KNOW_ABOUT_BRAND = 114;
    public static final int MESSAGE_SEARCH_IN_SHOP = 115;

    public static final int MESSAGE_FUNNY_SEARCH_ITEM_CLICK = 3100;//趣味搜索页
    public static final int MESSAGE_FUNNY_SEARCH_CLICK_MORE = 3101;
    public static final int MESSAGE_FUNNY_SEARCH_EXPOSURE = 3102;

    public static final int MESSAGE_DSR = 1100;
    public static final int MESSAGE_DSR_ANIMATION_OPENED = 1102;
    public static final int MESSAGE_DSR_ANIMATION_CLOSED = 1103;
    public static final int MESSAGE_DSR_FIND_GOOD_PRODUCTS = 1104;
    public static final int MESSAGE_FIND_CPSU_ITEM = 1109;

    public static final int MESSAGE_LONGCLICK = 1105;
    public static final int MESSAGE_LONGCLICK_ANIMATION_OPENED = 1106;
    public static final int MESSAGE_LONGCLICK_ANIMATION_CLOSED = 1107;


    public static final int MESSAGE_DAPEI = 2100;
    public static final int MESSAGE_DAPEI_SHOW_DAPEI = 2101;
    public static final int MESSAGE_DAPEI_SHOW_SUCCESS = 2102;
    public static final int MESSAGE_DAPEI_SHOW_FAIL = 2103;
    public static final int MESSAGE_SHOW_DETAIL_DIALOG = 2104;
    public static final int MESSAGE_TO_DAREN = 2105;
    public static final int MESSAGE_TO_H5 = 2106;
    public static final int MESSAGE_TO_ADDCOMPARE = 2107;
    public static final int MESSAGE_GO_H5 = 2108;


    public static final int SCROLL_BUBBLE_ANIMATOR = 4107;
    public static final int UPDATE_VIEWS_AFTER_SEARCH = 4108;

    public static final int ADD_SHOPPING_CART_FLY_ANIMATION = 4109;

    /**
     * 组件：促销氛围，圈选中的
     */
    public static final int MESSAGE_COMPONET_COUDAN_SELECTED = 4101;
    /**
     * 组件：促销氛围，圈选中的,去组合页面
     */
    public static final int MESSAGE_COMPONET_COUDAN_COMBINE = 14102;
    /**
     * 组件：促销氛围 点击查看全部
     */
    public static final int MESSAGE_COMPONET_COUDAN = 4100;
    /**
     * SearchDetailController sends MESSAGE_SHOW_LOADING_CAT when a detail request is still pending
     * after 500 ms, and MESSAGE_DISSMISS_INSIDE_LOADING once that request succeeds or fails.
     */
    public static final int MESSAGE_SHOW_LOADING_CAT = 4102;
    public static final int MESSAGE_DISSMISS_INSIDE_LOADING = 4103;
    /**
     * 重置组件
     */
    public static final int RESET_GOOD_SEARCH_WATERFALL = 4104;
    /**
     * 添加真实模型
     */
    public static final int GOOD_SEARCH_WATERFALL_RUN_TENSOR_MODEL = 4105;
    /**
     * 关闭二次编辑和底部的弹窗，需要隐藏二次编辑的按钮
     */
    public static final int CLOSE_ALL_OPEN_VIEW = 4106;//关闭所有的开启页面

    /**
     * Defaults to itemSearch, and keeps that value when setIntent finds no type to read.
     */
    private TMSearchType searchType = TMSearchType.itemSearch;

    public TMSearchNewModel(TMActivity activity) {
        super(activity);
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // A non-empty data string means the page was opened by URI, so the type comes from its
        // searchType query parameter; TMSearchType.getSearchType maps that string to the enum.
        if((intent!=null)&&(!TextUtils.isEmpty(intent.getDataString()))){

            searchType = TMSearchType.getSearchType(NavUtils.getQueryParameter(intent,
				    "searchType"));

        }else{
            // Without a data URI the type falls back to the string stored under
            // key_intent_search_type. A null there leaves the current searchType unchanged, so a
            // later call with no type does not reset it to itemSearch.
            String searchTypestr = (String) get("key_intent_search_type");
            if(searchTypestr!=null){
                searchType = TMSearchType.getSearchType(searchTypestr);
            }

        }
    }

}
