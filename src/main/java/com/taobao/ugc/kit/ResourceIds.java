/*
 * Re-exports Android resource ids from this package's R class as constants grouped by resource
 * type. Callers reach layouts, drawables, view ids, dimensions, colors, strings and styleable
 * attributes through one holder. Each constant is copied from R when its nested class is first
 * initialized, so at run time it equals the R value. The preview fragments read the same ids
 * through com.taobao.ugc.R directly.
 */
package com.taobao.ugc.kit;

/**
 * ResourceIds
 *
 * 保存资源id的类
 *
 */
public final class ResourceIds {

    /**
     * Layouts for the circular progress view, the preview action bar, and the preview pagers'
     * pages and container.
     */
    public final static class LayoutIds {

        public static final int ugc_kit_circular_progress     = R.layout.ugc_kit_circular_progress;
        public static final int ugc_kit_preview_actionbar     = R.layout.ugc_kit_preview_actionbar;

        /**
         * One page of the image preview pager, holding the image view.
         */
        public static final int ugc_kit_preview_image         = R.layout.ugc_kit_preview_image;
        /**
         * One page of the item preview pager, with picture, title and price views.
         */
        public static final int ugc_kit_preview_item          = R.layout.ugc_kit_preview_item;

        /**
         * Root layout that both preview fragments inflate; it supplies the pager, title and close
         * button they look up.
         */
        public static final int ugc_kit_preview_item_fragment = R.layout.ugc_kit_preview_item_fragment;

        public static final int ugc_kit_preview_video_fragment = R.layout.ugc_kit_preview_video_fragment;

        public static final int ugc_kit_progress_dialog        = R.layout.ugc_kit_progress_dialog;
    }

    public final static class DrawableIds {

        public static final int ic_launcher                   = R.drawable.ic_launcher;

        public static final int ugc_kit_shape_waitview        = R.drawable.ugc_kit_shape_waitview;

        public static final int ugc_preview_item_bg           = R.drawable.ugc_preview_item_bg;
    }

    /**
     * Ids passed to findViewById, grouped by the screen that looks them up.
     */
    public final static class ViewIds {

        /**
         * Pager that each preview fragment fills with its own adapter.
         */
        public static final int ugc_viewpager                 = R.id.ugc_viewpager;

        public static final int ugc_circularProgress          = R.id.ugc_circularProgress;
        public static final int ugc_progressText              = R.id.ugc_progressText;

        public static final int ugc_circular_progress         = R.id.ugc_circular_progress;

        //image preview
        public static final int ugc_preview_title              = R.id.ugc_preview_title;
        /**
         * Close button; clicking it finishes the hosting activity in both preview fragments.
         */
        public static final int ugc_preview_close              = R.id.ugc_preview_close;

        public static final int ugc_preview_image              = R.id.ugc_preview_image;

        //item preview
        public static final int ugc_item_pic                  = R.id.ugc_item_pic;
        public static final int ugc_item_title                = R.id.ugc_item_title;

        public static final int ugc_item_price                = R.id.ugc_item_price;

        /**
         * Id that the item pager's click handler compares against; only a click on a view with
         * this id finishes the activity.
         */
        public static final int ugc_item_container            = R.id.ugc_item_container;

        //video preview
        public static final int ugc_video                     = R.id.ugc_video;
    }

    /**
     * Dimension ids for margins and for the progress ring's size, width, text size and bar
     * margins.
     */
    public final static class DimenIds {

        public static final int ugc_common_medium_margin       = R.dimen.ugc_common_medium_margin;

        public static final int activity_horizontal_margin     = R.dimen.activity_horizontal_margin;

        public static final int ugc_progressBarMarginBottom    = R.dimen.ugc_progressBarMarginBottom;
        public static final int ugc_progressBarMarginTop       = R.dimen.ugc_progressBarMarginTop;

        public static final int ugc_progressSize               = R.dimen.ugc_progressSize;

        public static final int ugc_progressTextSize           = R.dimen.ugc_progressTextSize;

        public static final int ugc_ringSize                   = R.dimen.ugc_ringSize;

        public static final int ugc_ringWidth                  = R.dimen.ugc_ringWidth;
    }

    public final static class ColorIds {

        public static final int ugc_kit_progressBackground     = R.color.ugc_kit_progressBackground;
        public static final int ugc_kit_progressTextColor      = R.color.ugc_kit_progressTextColor;
        public static final int ugc_kit_ringColor              = R.color.ugc_kit_ringColor;

        public static final int ugc_preview_bg                 = R.color.ugc_preview_bg;
    }

    public final static class StringIds {

        public static final int ugc_kit_progressText           = R.string.ugc_kit_progressText;

        /**
         * Format string that the item pager fills with item.price through String.format.
         */
        public static final int ugc_rmb                       = R.string.ugc_rmb;

    }

    /**
     * Styleable ids follow the Android convention: KitCircularProgress is the array of attribute
     * ids used to read a TypedArray. Each KitCircularProgress_ constant is an index into that
     * array, not a resource id.
     */
    public final static class StyleableIds {

        public static final int[] KitCircularProgress          = R.styleable.KitCircularProgress;
        public static final int KitCircularProgress_ugc_kit_progressAlpha      = R.styleable.KitCircularProgress_ugc_kit_progressAlpha;
        public static final int KitCircularProgress_ugc_kit_progressBackground = R.styleable.KitCircularProgress_ugc_kit_progressBackground;
        public static final int KitCircularProgress_ugc_kit_progressText       = R.styleable.KitCircularProgress_ugc_kit_progressText;
        public static final int KitCircularProgress_ugc_kit_progressTextColor  = R.styleable.KitCircularProgress_ugc_kit_progressTextColor;
        public static final int KitCircularProgress_ugc_kit_progressTextSize   = R.styleable.KitCircularProgress_ugc_kit_progressTextSize;
        public static final int KitCircularProgress_ugc_kit_ringColor          = R.styleable.KitCircularProgress_ugc_kit_ringColor;
        public static final int KitCircularProgress_ugc_kit_ringSize           = R.styleable.KitCircularProgress_ugc_kit_ringSize;
        public static final int KitCircularProgress_ugc_kit_ringWidth          = R.styleable.KitCircularProgress_ugc_kit_ringWidth;
    }

}
