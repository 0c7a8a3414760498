/*
 * Holds the options behind one menu bar entry, together with the MenuItem view that shows it and a
 * list mode. mMenus drives the methods here: its size decides whether a drop-down is needed, its
 * isSelected flags answer the selection queries, and its first option's action tells item, shop
 * and funny menus apart. Each MenuOption also carries a params string that getParsedParams turns
 * into a map.
 */
package com.tmall.wireless.module.search.ui.menu;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.tmall.wireless.module.search.searchResult.ListModeController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * popupwindow的model层
 */
public class MenuModel {

    /**
     * 排序，筛选等，model持有的menu item的view对象
     */
    public MenuItem menuItem;

    /**
     * Starts as a fresh ListMode, so getListMode does not return null unless setListMode is given
     * null.
     */
    ListModeController.ListMode listMode = new ListModeController.ListMode();

    /**
     * model持有的所有的选项
     */
    public List<MenuOption> mMenus = new ArrayList<>();
    public List<MenuOption> mMenusX = new ArrayList<>();
    public List<MenuOption> mAescAndDescOptions = new ArrayList<>();//和升序降序相关的选项

    /**
     * 是否能被选中，默认可被选中
     */
    public boolean mIsSelectAble;

    public static final int ITEM = 0;
    public static final int SHOP = 1;
    public static final int FUNNY = 2;

    public MenuModel() {
        this(true);
    }

    public MenuModel(boolean isSelectAble) {
        mIsSelectAble = isSelectAble;
    }

    /**
     * 判断是否需要下拉框
     */
    public boolean isDropDownAble() {
        // A single option needs no drop-down; two or more do.
        return mMenus.size() > 1;
    }

    /**
     * 是否存在升序降序的带key的排序
     */
    public boolean supportAescAndDesc() {
        return mAescAndDescOptions.size() > 0;
    }

    public void unselectAllOptions() {
        for (MenuOption option : mMenus) {
            option.isSelected = false;
        }
    }

    /**
     * True as soon as any option is flagged, so this agrees with getSelectedMenuOption returning
     * non-null.
     */
    public boolean isSelected(){
        for (MenuOption option : mMenus) {
            if (option.isSelected) {
                return true;
            }
        }
        return false;
    }

    /**
     * 得到筛选选项选中的Option
     * @return 返回选中的option
     */
    public MenuOption getSelectedMenuOption() {
        // Returns the first flagged option in list order, or null when none is flagged.
        MenuOption menu = null;
        for (MenuOption option : mMenus) {
            if (option.isSelected) {
                menu = option;
                break;
            }
        }
        return menu;
    }

    public void setListMode(ListModeController.ListMode listMode) {
        this.listMode = listMode;
    }

    public ListModeController.ListMode getListMode() {
        return listMode;
    }

    /**
     * 用于区分是哪个菜单控件：商品、店铺或funny
     */
    public int getSearchMode() {
        // Throws IndexOutOfBoundsException when mMenus is empty; "funnySearch" and "funny" both
        // map to FUNNY, "shop" maps to SHOP, and anything else, including null, maps to ITEM.
        String action = mMenus.get(0).action;
        if ("funnySearch".equals(action) || "funny".equals(action)){
            return FUNNY;
        }
        if ("shop".equals(action)){
            return SHOP;
        }
        return ITEM;
    }




    public static class MenuOption {
        public String name; //宝贝 文字
        public String action;
        public String imgUrl;
        public String headName;//在menu里选择完,会在menu bar上显示的名字
        public boolean isSelected = false;
        public int fontSize;
        public int fontColor;
        public String params;//可能存在的自带的条件

        public MenuOption(String name, int fontSize, int fontColor, String imgUrl, String headName,
                          String action, boolean isSelected, String autoParams) {
            // Arguments are stored as given; note that headName comes after imgUrl in the argument
            // list and that autoParams is stored in params.
            this.name = name;
            this.fontSize = fontSize;
            this.fontColor = fontColor;
            this.imgUrl = imgUrl;
            this.action = action;
            this.isSelected = isSelected;
            this.headName = headName;
            this.params = autoParams;
        }

        /**
         * 解析params，例如a=b&c=d
         */
        @NonNull
        public Map<String, String> getParsedParams() {
            // For "a=b&c=d" this gives a=b and c=d; "a=" is skipped because split drops the
            // trailing empty part and leaves one element, "=b" is skipped for its empty key,
            // "a=b=c" keeps a=b, and a repeated key keeps its last value. The result is never
            // null.
            Map<String, String> map = new HashMap<>();
            if (!TextUtils.isEmpty(params)) {
                String[] splits = params.split("&"); // key = value
                for (String s : splits) {
                    if (TextUtils.isEmpty(s)) {
                        continue;
                    }
                    String[] split = s.split("=");
                    if (split.length < 2) {
                        continue;
                    }
                    String k = split[0];
                    String v = split[1];
                    if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                        map.put(k, v);
                    }
                }
            }
            return map;
        }
    }

}
