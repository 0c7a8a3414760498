/*
 * Caches inflated suggestion chips by query text in an LRU cache of the size given to the
 * constructor, so a flowing input layout can reuse a chip instead of inflating it again. init has
 * to be called after construction to load the margin, padding and minimum width from resources;
 * until then they stay 0. obtainRelativeLayout returns a cached chip once it is detached from its
 * old parent, and otherwise builds one with inflateLayout. inflateLayout sets the chip's text and
 * margins and tags it with a QueryItemHolder.
 */
package com.tmall.wireless.module.search.xbiz.input2;

import com.tmall.wireless.search.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.module.search.LruCache2;
import com.tmall.wireless.module.search.TextLayoutUtil;
import com.tmall.wireless.module.search.xbiz.input.bean.SuggestQueryBean;
import com.tmall.wireless.module.search.xbiz.input.component.QueryItemHolder;

/**
 * 流式输入缓存VIEW。
 */
public class InputFlowViewCache {
    private final int stateOne = 1, stateTwo = 2;
    private LruCache2<String, RelativeLayout> cache = null;
    private int margin = 0;// item间距
    private Context context = null;
    private int horizontalPadding = 0,// 左右显示空间
            minWidth = 0;// 最小宽度

    public InputFlowViewCache(Context context, int cacheMaxSize) {
        this.context = context;
        cache = new LruCache2<String, RelativeLayout>(cacheMaxSize);
    }

    public InputFlowViewCache init() {
        margin = context.getResources().getDimensionPixelSize(
                R.dimen.tm_search_input_flow_item_margin);
        horizontalPadding = context.getResources().getDimensionPixelSize(
                R.dimen.tm_search_input_flow_item_lr_padding);
        minWidth = context.getResources().getDimensionPixelSize(
                R.dimen.standard_width4);
        return this;
    }

    /**
     * A null parent counts as detached. For a ViewGroup parent, removeAllViews removes every
     * child, not just this chip. Any other parent type returns false.
     */
    private boolean detachFromParent(ViewParent parent) {
        boolean succeed = false;
        if (parent == null) {
            succeed = true;
        } else if (parent instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) parent;
            vg.removeAllViews();
            succeed = true;
        }
        return succeed;
    }

    public RelativeLayout obtainRelativeLayout(SuggestQueryBean bean) {
        RelativeLayout rl = null;

        // A reusable cached chip is returned as is, keeping the layout params it already has.
        if (cache.containsKey(bean.query)) {
            rl = cache.get(bean.query);
            if (rl != null && detachFromParent(rl.getParent())) {
                return rl;
            }
        }

        // Reached when the query is not cached, when its entry is null, or when its parent is not
        // a ViewGroup. In the last case the still-attached chip only gets fresh margins before it
        // is returned.
        rl = cache.get(bean.query);
        if (rl != null) {
            // state two
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = margin;
            lp.bottomMargin = margin;
            rl.setLayoutParams(lp);
        } else {
            rl = inflateLayout(bean);
            if (rl != null) {
                // Only successful inflations are cached, so a failed one returns null and is tried
                // again on the next call.
                cache.put(bean.query, rl);
            }
        }
        return rl;
    }

    private RelativeLayout inflateLayout(SuggestQueryBean bean) {
        RelativeLayout rl = null;
        // state one
        try {
            // Any Throwable from inflation is swallowed and leaves rl null.
            rl = (RelativeLayout) LayoutInflater.from(context).inflate(
                    R.layout.tm_search_input_flow_item_layout, null, false);
        } catch (Throwable e) {
        }

        if (rl != null) {
            TextView textView = (TextView) rl.findViewById(R.id.input_flow_item_text_view);
            ImageView imageView = (ImageView) rl.findViewById(R.id.input_flow_item_image_view);

            textView.setText(bean.query);
            // Horizontal space taken besides the text, e.g. margin 8 and side padding 12 give 8 +
            // 2*12 = 32.
            final int padding = margin + horizontalPadding * 2;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = margin;
            lp.bottomMargin = margin;
            rl.setLayoutParams(lp);
            // The upper bound passed is (1 << 16) - 1 = 65535. The int this call returns is stored
            // in the holder as restWidth.
            int restWidth = TextLayoutUtil.setTextToTextView(textView, context,
                    bean.query, padding, 0, (0x1 << 16) - 1);

            rl.setTag(new QueryItemHolder(bean, restWidth, textView, imageView));
        }
        return rl;
    }
}
