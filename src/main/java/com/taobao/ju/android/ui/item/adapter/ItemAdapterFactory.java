/*
 * Maps a list layout mode to one of three adapter classes, each built from the same activity,
 * click listener, optional extras bundle and load-point callback. The enum also turns a stored
 * integer back into a mode by ordinal, and gives each mode's tracking list-type label.
 */
package com.taobao.ju.android.ui.item.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.AdapterView;

import com.taobao.ju.android.common.usertrack.callback.UTLoadPointCallback;

/**
 * 单品商品列表适配器创建
 */
public class ItemAdapterFactory {

    public static enum AdapterType {
        ONE_COLUMN_SMALL,   // 1列小图模式
        TWO_COLUMN_BIG,     // 2列大图模式
        ONE_COLUMN_BIG;     // 1列大图模式

        /**
         * Matches by ordinal, so reordering the constants changes what stored integers mean; an
         * out-of-range value such as -1 or 3 falls back to ONE_COLUMN_SMALL.
         */
        public static AdapterType valueOfInt(int value) {
            for (final AdapterType candidate : AdapterType.values()) {
                if (candidate.ordinal() == value) {
                    return candidate;
                }
            }

            return AdapterType.ONE_COLUMN_SMALL;
        }

        public String getUTListType() {
            switch (this) {
                case ONE_COLUMN_SMALL: return "normal";
                case TWO_COLUMN_BIG: return "double";
                case ONE_COLUMN_BIG: return "big";
            }
            // Not reached for the three current constants; a constant added without a case here
            // returns null.
            return null;
        }
    }

    public static ItemBaseAdapter createItemAdapter(Activity context, AdapterType type, AdapterView.OnItemClickListener itemClickListener) {
        // Passes null for both the extras bundle and the load-point callback.
        return createItemAdapter(context, type, itemClickListener, null, null);
    }

    /**
     * 创建列表Adapter
     */
    public static ItemBaseAdapter createItemAdapter(Activity context, AdapterType type, AdapterView.OnItemClickListener itemClickListener, Bundle nativeActivityExtra
        , UTLoadPointCallback loadPointCallback) {
        ItemBaseAdapter adapter = null;
        // A null type throws NullPointerException at this switch; the default branch builds the
        // same adapter as ONE_COLUMN_SMALL.
        switch (type) {
            case ONE_COLUMN_SMALL:
                adapter = new OneColumnSmallAdapter(context, itemClickListener, nativeActivityExtra, loadPointCallback);
                break;
            case TWO_COLUMN_BIG:
                adapter = new TwoColumnBigAdapter(context, itemClickListener, nativeActivityExtra, loadPointCallback);
                break;
            case ONE_COLUMN_BIG:
                adapter = new OneColumnBigAdapter(context, itemClickListener, nativeActivityExtra, loadPointCallback);
                break;
            default:
                adapter = new OneColumnSmallAdapter(context, itemClickListener, nativeActivityExtra, loadPointCallback);
                break;
        }

        return adapter;
    }

    private ItemAdapterFactory(){}
}
