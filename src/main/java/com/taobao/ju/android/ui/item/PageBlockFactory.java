/*
 * Static factory for page blocks. It cannot be instantiated, and each method returns a new block
 * on every call, with no caching.
 */
package com.taobao.ju.android.ui.item;

import com.taobao.ju.android.common.box.extra.BannerPageBlock;
import com.taobao.ju.android.common.box.extra.BoxsysBlock;

public class PageBlockFactory {

    private PageBlockFactory() {
        //禁止创建。
    }

    /**
     * 返回轮播条对象
     */
    public static BannerPageBlock createBannerBlock() {
        return new BannerPageBlock();
    }

    /**
     * 返回广告条对象
     */
    public static BoxsysBlock createBoxsysBlock() {
        return new BoxsysBlock();
    }

    public static TitleBlock createTitleBlock() {
        return new TitleBlock();
    }

    public static NewsBlock createNewsBlock() {
        return new NewsBlock();
    }
}
