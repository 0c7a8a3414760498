/*
 * Reuses inflated query items for a folding flow layout, keeping them in an LRU pool keyed by the
 * query string. Call init first: it reads the margin and horizontal padding from resources, and
 * until then items are built with zero margins. obtainRelativeLayout returns a pooled item once
 * its current parent has been cleared. Otherwise it inflates a new item, fills its text and layout
 * params, and tags it with a TMInputQueryInfoTag holding the measured width. The new item is
 * stored under its query.
 */
package com.tmall.wireless.module.search.xbiz.hint;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.LruCache2;
import com.tmall.wireless.module.search.TMSearchTextUtils;
import com.tmall.wireless.module.search.xbiz.input.bean.QueryInfoBean;
import com.tmall.wireless.module.search.xbiz.input.component.TMInputQueryInfoTag;

/**
 * 折叠式布局的Item池
 * 以query为key，用LRU缓存复用放到Layout中的Item对象
 */
public class TMSearchFrameViewItemPool {
    private final int ID_ICON = 1;
    private final int ID_TEXT = 2;
    /**
     * Capacity comes from the constructor. Two beans with the same query share one pooled view.
     */
    private LruCache2<String, RelativeLayout> _itemPool = null;
    private int _margin = 0;
    private Context _context = null;
    /**
     * Counted twice, once for each side, in the width passed when the text is measured.
     */
    private int _paddingHorizontal = 0;
    private int _iconWidth = 0;

    /**
     * 构造函数
     * @param ctx Context
     * @param maxItemCount 缓存池的最大容量
     */
    public TMSearchFrameViewItemPool(Context ctx, int maxItemCount) {
        _context = ctx;
        _itemPool = new LruCache2<String, RelativeLayout>(maxItemCount);
    }

    /**
     * Returns this so construction and init can be chained.
     */
    public TMSearchFrameViewItemPool init() {
        _margin = _context.getResources().getDimensionPixelSize(R.dimen.tm_search_input_flow_item_margin);
        _paddingHorizontal = _context.getResources().getDimensionPixelSize(R.dimen.tm_search_input_flow_item_lr_padding);
        _iconWidth = _context.getResources().getDimensionPixelSize(R.dimen.standard_width4);
        return this;
    }

    /**
     * Returns true when the view has no parent, or when the parent is a ViewGroup whose children
     * (the item included) were all removed. Returns false only for a non-ViewGroup parent.
     */
    private boolean resetView(ViewParent view) {
        if (view != null) {
            if (view instanceof ViewGroup) {
                ((ViewGroup) view).removeAllViews();
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * A pooled item is reused as-is when its parent could be cleared. Otherwise the code falls
     * through to a second lookup. That lookup finds the same item if its parent was not a
     * ViewGroup, and then only resets its params.
     */
    public RelativeLayout obtainRelativeLayout(QueryInfoBean item) {
        if (_itemPool.containsKey(item.query)) {
            RelativeLayout resultValid = _itemPool.get(item.query);
            if (null != resultValid) {
                if (resetView(resultValid.getParent())) {
                    return resultValid;
                }
            }
        }

        // Reached when the query is not pooled, the pooled entry is null, or resetView returned
        // false.
        RelativeLayout result = _itemPool.get(item.query);
        if (result != null) {
            /*
             * 复用的item需要重新设置LayoutParams
             */
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = _margin;
            params.bottomMargin = _margin;
            result.setLayoutParams(params);
        } else {
            // Only a successfully inflated item is pooled. If inflation failed, null is returned
            // to the caller.
            result = makeRelativeLayoutWithName(item);
            if (null != result) {
                _itemPool.put(item.query, result);
            }
        }
        return result;
    }

    private RelativeLayout makeRelativeLayoutWithName(QueryInfoBean item) {
        RelativeLayout outerLayer = null;
        try {
            // Inflated without a root, so LinearLayout params are set explicitly below. Any
            // Throwable leaves outerLayer null.
            outerLayer = (RelativeLayout) LayoutInflater
                        .from(_context)
                        .inflate(R.layout.tm_search_input_flow_item_layout, null, false);

        } catch (Throwable t) {
        }
        
        // The do/while(false) lets the null check skip all setup with a single break.
        do {
            if (null == outerLayer) {
                break;
            }

            TextView tv = (TextView) outerLayer.findViewById(R.id.input_flow_item_text_view);
            ImageView iv = (ImageView) outerLayer.findViewById(R.id.input_flow_item_image_view);

            // 设置文本
            tv.setText(item.query);
            // 设置Margin
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = _margin;
            params.bottomMargin = _margin;
            outerLayer.setLayoutParams(params);

            // The extra width passed is margin plus twice the padding, e.g. 8 + 2 × 12 = 32. The
            // returned width is what the tag records.
            int realWidth = TMSearchTextUtils.setTextToTextView(tv, _context, item.query, _margin + _paddingHorizontal * 2, 0, 65535);

            // The tag lets callers reach the bean, width, text view and icon without calling
            // findViewById again.
            outerLayer.setTag(new TMInputQueryInfoTag(item, realWidth, tv, iv));
        } while (false);
        return outerLayer;
    }
}
