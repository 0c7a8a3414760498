/*
 * Manages the goods chosen for comparison, up to five. They are stored as CompareItemsBean JSON
 * under the key search_contrast_pk in the search_contrast shared preferences. The singleton holds
 * no in-memory copy: each call reads the stored JSON again, and an add rewrites the whole list.
 * addCompareItemAndToast is the public entry point. It calls addCompareItem, which checks for
 * duplicates and the limit, puts the new item first and saves. The result code then decides which
 * toast to show.
 */
package com.tmall.wireless.module.search.xbiz.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.R;
import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.module.search.dataobject.GoodsSearchDataObject;
import com.tmall.wireless.module.search.xbase.beans.CompareItemsBean;

import java.util.ArrayList;

/**
 * 放入选品对比item的管理类
 * 
 * 
 */
public class CompareItemManager {

    public static final String TAG = "ShareInfoManager";

    private CompareItemManager() {
    }

    /**
     * The holder class creates the instance the first time getInstance runs, and class
     * initialization makes this happen only once.
     */
    private static class SingletonHolder {
        public static CompareItemManager INSTANCE = new CompareItemManager();
    }

    public static CompareItemManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /** 最多能对比的个数 */
    private static final int MAX_ITEMS_COUNT = 5;
    /** add 添加成功的响应码 */
    public static final int ADD_OK = 0;
    /** add 添加失败的响应码 */
    public static final int ADD_EXIST = -1;
    /** add 添加失败的响应码 */
    public static final int ADD_EXCEED = MAX_ITEMS_COUNT;
    public static final String PROMPT_OK = "加入成功，快到PK里查看对比结果吧！";
    public static final String PROMPT_EXIST = "这个商品已经加过了哦";
    public static final String PROMPT_EXCEED = "最多只能对比" + MAX_ITEMS_COUNT + "个商品哦";

    /**
     * 获取已经加入对比的个数
     */
    public int getCompareItemCount() {
        // Unlike getCompareItems, this parse has no try, so stored JSON that is malformed throws
        // to the caller. A missing or empty value counts as 0.
        int count = 0;

        SharedPreferences sp = ApplicationHolder.getApplication().getSharedPreferences(
                "search_contrast", 0);
        String dataJson = sp.getString("search_contrast_pk", null);
        if (!TextUtils.isEmpty(dataJson)) {
            CompareItemsBean cItem = JSON.parseObject(dataJson, CompareItemsBean.class);
            if (cItem != null && cItem.items != null) {
                count = cItem.items.size();
            }
        }

        return count;
    }

    private CompareItemsBean getCompareItems() {
        try {
            SharedPreferences sp = ApplicationHolder.getApplication().getSharedPreferences(
                    "search_contrast", 0);
            String dataJson = sp.getString("search_contrast_pk", null);

            if (!TextUtils.isEmpty(dataJson)) {
                return JSON.parseObject(dataJson, CompareItemsBean.class);
            }
        } catch (Exception e) {
            // Any failure reads as null, the same as having no stored data.
            e.getMessage();
        }
        return null;
    }

    private boolean putCompareItems(CompareItemsBean cItem) {
        boolean isSuc = false;
        try {
            if (cItem != null) {
                String dataJson = JSON.toJSONString(cItem);
                SharedPreferences sp = ApplicationHolder.getApplication().getSharedPreferences(
                        "search_contrast", 0);
                // apply writes in the background, so true means the edit was queued, not that it
                // was saved to disk.
                sp.edit().putString("search_contrast_pk", dataJson).apply();
                isSuc = true;
            }
        } catch (Exception e) {
            e.getMessage();
        }

        return isSuc;
    }

    private int addCompareItem(GoodsSearchDataObject goodsInfo) {

        if (goodsInfo != null) {

            // Only itemId and price are copied into the stored entry.
            CompareItemsBean.CItem cItem = new CompareItemsBean.CItem();
            cItem.itemId = goodsInfo.itemId;
            cItem.price = goodsInfo.price;

            CompareItemsBean cItems = getCompareItems();
            if (cItems == null) {
                cItems = new CompareItemsBean();
            }

            if (cItems.items == null) {
                cItems.items = new ArrayList<CompareItemsBean.CItem>(1);
            }

            // 判断该itemId是否已经存在了
            boolean isExist = false;
            // Ids are compared with TextUtils.equals, so two null ids count as a duplicate.
            for (int i = 0; i < cItems.items.size(); i++) {
                if (TextUtils.equals(cItems.items.get(i).itemId, cItem.itemId)) {
                    isExist = true;
                    break;
                }
            }
            if (isExist) {
                // 该纪录已经存在
                return ADD_EXIST;
            }

            // The duplicate check runs first, so a repeated item in a full list reports ADD_EXIST.
            // With five items stored, a sixth returns ADD_EXCEED, which equals 5.
            if (cItems.items.size() >= MAX_ITEMS_COUNT) {
                // 已经到达最大数量了，不能继续添加了。
                return ADD_EXCEED;
            }

            // 插到第一个
            cItems.items.add(0, cItem);

            // The save result is ignored, so ADD_OK is returned even if saving did not happen.
            putCompareItems(cItems);

            return ADD_OK;
        }

        // A null goodsInfo also reports ADD_OK without storing anything.
        return ADD_OK;
    }

    private boolean toastPrompt(Context context, String prompt, boolean hasIcon) {
        // A custom view replaces the default toast text, so the icon can be shown or hidden
        // through hasIcon.
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        View v = LayoutInflater.from(context).inflate(R.layout.tm_search_toast_compare_item, null,
                false);
        ((TextView) v.findViewById(R.id.add_to_compare_toast_tip)).setText(prompt);
        v.findViewById(R.id.add_to_compare_toast_icon).setVisibility(
                hasIcon ? View.VISIBLE : View.GONE);
        toast.setView(v);
        toast.show();
        return true;
    }

    public boolean addCompareItemAndToast(Context context, GoodsSearchDataObject goods) {
        // 添加到对比
        int addResult = addCompareItem(goods);

        boolean res = false;
        switch (addResult) {
            // Success shows no toast here and returns true. Each failure code shows its prompt
            // with the icon and returns false.
            case ADD_OK:
                res = true;
                break;
            case ADD_EXIST:
                toastPrompt(context, PROMPT_EXIST, true);
                res = false;
                break;
            case ADD_EXCEED:
                toastPrompt(context, PROMPT_EXCEED, true);
                res = false;
                break;
            default:
                res = false;
                break;
        }
        return res;
    }
}
