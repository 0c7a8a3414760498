/*
 * Keeps the list of items picked for comparison as one JSON string in the private
 * "search_contrast" preferences under the key "search_contrast_pk". The manager is a singleton
 * created lazily by its holder class. It holds no copy in memory: each call reads and parses the
 * stored string, and adding writes the whole list back with fastjson. Adding checks first for a
 * duplicate item id, then for the five-item cap, and only then prepends and saves. The public add
 * method turns the result code into a centered toast for the duplicate and cap cases.
 */
package com.tmall.wireless.module.search.xbiz.compare;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.xbase.beans.CompareItemsBean;

import java.util.ArrayList;

/**
 * 加入对比商品的管理器
 */
public class CompareManager {

    public static final String PROMPT_OK = "加入成功，快到PK里查看对比结果吧！";
    public static final String PROMPT_EXIST = "这个商品已经加过了哦";
    public static final String PROMPT_EXCEED = "最多只能对比5个商品哦";

    public static final int ADD_OK = 0;
    public static final int ADD_EXIST = -1;
    /**
     * Serves both as the result code for a full list and as the cap itself, so adding is refused
     * once five items are stored.
     */
    public static final int ADD_EXCEED = 5;
    public static final String TAG = "ShareInfoManager";

    private static class InstanceHolder {
        /**
         * Built on first access to the holder class, which the JVM initializes only once, so
         * getInstance needs no locking.
         */
        public static CompareManager INSTANCE = new CompareManager();
    }

    private CompareManager() {

    }

    //获得单例
    public static CompareManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 获得对比的商品数量
     */
    public int getCompareItemCount() {
        // A missing or empty preference, a null parse result or a null item list all leave the
        // count at 0.
        int count = 0;
        CompareItemsBean compareItemsBean;
        String jsonString = ApplicationHolder.getApplication()
                .getSharedPreferences("search_contrast", Context.MODE_PRIVATE)
                .getString("search_contrast_pk", null);
        if (!TextUtils.isEmpty(jsonString)) {
            compareItemsBean = JSON.parseObject(jsonString, CompareItemsBean.class);
            if (compareItemsBean != null) {
                if (compareItemsBean.items != null) {
                    count = compareItemsBean.items.size();
                }
            }
        }
        return count;
    }

    /**
     * 加载保存的 商品
     */
    private CompareItemsBean loadCompareBean() {
        CompareItemsBean compareItemsBean = null;
        try {
            String jsonString = ApplicationHolder.getApplication()
                    .getSharedPreferences("search_contrast", Context.MODE_PRIVATE)
                    .getString("search_contrast_pk", null);
            // Returns null when nothing is stored or when reading or parsing throws; the exception
            // is only logged.
            if (!TextUtils.isEmpty(jsonString)) compareItemsBean = JSON.parseObject(jsonString, CompareItemsBean.class);
        } catch (Exception e) {
            Log.i(TAG, e.getMessage());
        }
        return compareItemsBean;
    }

    /**
     * 保存 商品
     */
    private boolean saveCompareBean(CompareItemsBean bean) {
        boolean res = false;
        try {
            if (bean != null) {
                String jsonBean = JSON.toJSONString(bean);
                // apply() writes to disk asynchronously, so true means the edit was queued; a null
                // bean writes nothing and returns false.
                ApplicationHolder.getApplication()
                        .getSharedPreferences("search_contrast", Context.MODE_PRIVATE)
                        .edit().putString("search_contrast_pk", jsonBean).apply();
                res = true;
            }
        } catch (Exception e) {
            Log.i(TAG, e.getMessage());
        }
        return res;
    }


    /**
     * 加入商品
     */
    private int addCompareItem(SearchItemDO itemDO) {
        // A null item returns 0, the same code as ADD_OK, without reading or writing storage.
        int res = 0;
        if (itemDO != null) {
            CompareItemsBean.CItem cItem = new CompareItemsBean.CItem();
            cItem.itemId = itemDO.itemId;
            cItem.price = itemDO.price;
            CompareItemsBean bean = loadCompareBean();
            if (bean == null) bean = new CompareItemsBean();
            if (bean.items == null) bean.items = new ArrayList<CompareItemsBean.CItem>(1);
            // Items match by itemId through TextUtils.equals, which treats two null ids as equal.
            for (int idx = 0; idx < bean.items.size(); idx++) {
                CompareItemsBean.CItem item = bean.items.get(idx);
                if (TextUtils.equals(item.itemId, cItem.itemId)) {
                    res = ADD_EXIST;
                    break;
                }
            }
            // Example: with five ids stored and a new id, the loop leaves res at 0, this line sets
            // it to 5, and nothing is saved.
            if (res == 0 && bean.items.size() >= ADD_EXCEED)
                res = ADD_EXCEED;
            if (res == 0) {
                // Inserting at index 0 keeps the newest item first in the stored list.
                bean.items.add(0, cItem);
                saveCompareBean(bean);
            }
        }
        return res;
    }

    /**
     * 提示
     */
    private boolean showToast(Context context, String toastMsg, boolean isRed) {

        // Shows the message in a custom layout centered on screen, with the icon visible only when
        // isRed is true; always returns true.
        final Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);

        View v = LayoutInflater.from(context).inflate(R.layout.tm_search_toast_compare_item, null, false);
        TextView txtShare = (TextView) v.findViewById(R.id.add_to_compare_toast_tip);
        txtShare.setText(toastMsg);

        v.findViewById(R.id.add_to_compare_toast_icon).setVisibility(isRed ? View.VISIBLE : View.GONE);

        toast.setView(v);
        toast.show();
        return true;
    }


    public boolean addCompareItemAndToast(Context context, SearchItemDO itemDO) {
        boolean res = false;
        // addCompareItem returns only 0, -1 or 5, so every outcome is handled; success returns
        // true here without showing a toast.
        switch (addCompareItem(itemDO)) {
            case ADD_OK:
                res = true;
                break;
            case ADD_EXIST:
                res = false;
                showToast(context, PROMPT_EXIST, true);
                break;
            case ADD_EXCEED:
                res = false;
                showToast(context, PROMPT_EXCEED, true);
                break;
        }
        return res;
    }

}
