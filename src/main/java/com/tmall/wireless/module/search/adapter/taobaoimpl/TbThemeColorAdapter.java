/*
 * Search-view theme hooks that are mostly disabled. isValid is false, and every change method
 * returns false or null without touching the view, except the two-argument changeImageIconColor.
 * That method tints an icon with a filter from getColorFilter. getColorFilter keeps a static cache
 * keyed by color and shared by all instances, so each distinct color builds only one filter.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tmall.wireless.module.search.adapter.SearchViewColorUtils;

public class TbThemeColorAdapter extends SearchViewColorUtils {

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public boolean changeBarBackgroundDrawable(ViewGroup topSearchWrapperLayout) {
        return false;
    }

    @Override
    public boolean changeIconColor(TextView textView) {
        return false;
    }

    @Override
    public boolean changePhotoIconColor(TextView tv, String colorStr) {
        return false;
    }

    /**  设置输入面板图标颜色  **/
    @Override
    public boolean changeImageIconColor(ImageView iconImageView) {
        return false;
    }

    /**  设置输入面板图标颜色  **/
    private static SparseArray<PorterDuffColorFilter> colorFilterCache;
    /**
     * Tints the foreground drawable, or the background only when there is no foreground; if both
     * are missing, nothing changes. It returns false in every case, including after tinting. With
     * color 0 the filter is null, which removes any existing tint.
     */
    @Override
        public boolean changeImageIconColor(ImageView iconImageView, int color) {
            Drawable drawable = iconImageView.getDrawable();
            PorterDuffColorFilter cf = getColorFilter(color);
            if(drawable != null) {
                // 复制 BitmapDrawable，避免滤镜影响共享的 drawable
                if(drawable instanceof BitmapDrawable) {
                    drawable = new BitmapDrawable(iconImageView.getResources(), ((BitmapDrawable)drawable).getBitmap());
                }

                // Drawables other than BitmapDrawable are filtered in place, without a copy.
                drawable.setColorFilter(cf);
                iconImageView.setImageDrawable(drawable);
            } else {
                Drawable backgroundDrawabel = iconImageView.getBackground();
                if(backgroundDrawabel != null) {
                    backgroundDrawabel.setColorFilter(cf);
                    iconImageView.setBackgroundDrawable(backgroundDrawabel);
                }
            }

            return false;
        }

    /**
     * Returns null for color 0; for any other color it returns one PorterDuffColorFilter from the
     * static colorFilterCache, which is created on first use and never cleared. SRC_ATOP paints
     * the color over the drawable's pixels while keeping the drawable's alpha, so the icon's shape
     * survives. Example: the first call with 0xFFFF0000 builds and caches a red filter, a second
     * call with that value returns the same object, and 0xFF00FF00 adds a second entry.
     */
    public static PorterDuffColorFilter getColorFilter(int color) {
            // Zero is fully transparent and is never cached, and the null returned here makes
            // setColorFilter clear any filter.
            if(color == 0) {
                return null;
            } else {
                if(colorFilterCache == null) {
                    colorFilterCache = new SparseArray();
                }

                PorterDuffColorFilter cf = colorFilterCache.get(color);
                if(cf == null) {
                    cf = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    colorFilterCache.put(color, cf);
                }

                return cf;
            }
        }


    /**  设置输入面板游标颜色  **/
    @Override
    public boolean changeInputCursorColor(EditText inputEditText) {
        return false;
    }

    /**
     * 设置输入面板提示颜色
     */
    @Override
    public boolean changeInputHintColor(TextView inputEditText) {
        return false;
    }

    /**  设置输入面板下半区域边框颜色  **/
    @Override
    public boolean changeInputBorderColor(View inputBgLayout, int color) {
        return false;
    }

    /**  设置输入面板下半区域背景颜色  **/
    @Override
    public boolean changeInputBgColor(View bottomWrapperLayout) {
        return false;
    }

    /**  输入面板下方字体前色  **/
    @Override
    public boolean changeInputFontColor(TextView userTransportTipView) {
        return false;
    }

    /**  搜索标签 背景色  **/
    @Override
    public boolean changeTagBgColor(View hintKeywordItemView) {
        return false;
    }

    /**  搜索标签 前色  **/
    @Override
    public boolean changeTagFontColor(TextView hintKeywordItemView) {
        return false;
    }

    /**  最近搜索 标题色  **/
    @Override
    public boolean changeRecentTitleColor(TextView tv) {
        return false;
    }


    /**  最近搜索 砖块背景 背景色  **/
    @Override
    public boolean changeRecentBrickBg(View baseView) {
        return false;
    }

    /**  最近搜索 文字色  **/
    @Override
    public boolean changeRecentTextColor(TextView bt) {
        return false;
    }

    /**  猜你喜欢 标题色  **/
    @Override
    public boolean changeGuessTitleColor(TextView less_paragraph_one, TextView less_paragraph_two, TextView ratingBarZeroNumber) {
        return false;
    }

    @Override
    public String changeGuessIcon(ImageView imageView) {
        return null;
    }

    /**  猜你喜欢 砖块背景 背景色  **/
    @Override
    public boolean changeGuessBrickBg(View categroryChildLayout) {
        return false;
    }

    /**  猜你喜欢 文字色  **/
    @Override
    public boolean changeGuessTextColor(TextView titleTextView) {
        return false;
    }

    /**  分类 文字色  **/
    @Override
    public boolean changeCategoryTextColor(TextView categroryChildLayout) {
        return false;
    }

    /**  分类 图标色  **/
    @Override
    public boolean changeCategoryIconColor(TextView catRankImageView) {
        return false;
    }

}
