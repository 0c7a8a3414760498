/*
 * Binds one album card: a cover image sized to the screen width, a title, a source line and a
 * horizontal strip of products. findView looks up the views once. bindData needs those views and
 * the listener that findView fetched, so it must run after findView; it fills the views for each
 * item and keeps the item so AlbumClickListener can read it at click time. The cover and the strip
 * share one AlbumClickListener, and each bind ends by reporting the item with code 3102.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchPageItem;
import com.tmall.wireless.module.search.xbiz.funnysearch.TMSearchGenericItemDecoration;
import com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.subadapter.TMSearchAlbumSubAdapter;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.ImageLoader;
import com.tmall.wireless.module.search.xutils.ScreenUtil;

public class AlbumItemAdapter extends BaseItemAdapter<FunnySearchPageItem> {
    /**
     * These are the image sizes and the basis of the cover height until findView replaces them
     * with the device screen size.
     */
    int screenWidth = 600;
    int screenHeight = 600;
    RecyclerView recyclerView;
    protected ITMUIEventListener eventListener;

    /**
     * Created in findView, set on the cover image and passed to each TMSearchAlbumSubAdapter.
     */
    View.OnClickListener subClickListener;
    /**
     * This is the item bound last, and the click listener reads card fields from it, so it must
     * match the row on screen.
     */
    FunnySearchPageItem item;
    View rootView;
    CSImageView coverImage;
    TextView titleView;
    TextView sourceView;

    protected AlbumItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View rootView) {
        eventListener = mManager.getTriger(ITMUIEventListener.class);
        screenWidth = DeviceScreenUtil.getScreenWidth();
        screenHeight = DeviceScreenUtil.getScreenHeight();
        this.rootView = rootView;
        coverImage = (CSImageView) rootView.findViewById(R.id.tm_search_funny_cover_image);
        titleView = (TextView) rootView.findViewById(R.id.tm_search_funny_albums_title);
        sourceView = (TextView) rootView.findViewById(R.id.tm_search_funny_albums_source);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.tm_search_funny_item_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        int padding = DeviceScreenUtil.dip2px(1.5f);
        recyclerView.addItemDecoration(new TMSearchGenericItemDecoration(padding, 0, padding, 0));
        subClickListener = new AlbumClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_funny_search_item_albums;
    }

    @Override
    public void bindData(FunnySearchPageItem item, int position) {
        this.item = item;
        ImageLoader.loadImage(mContext, coverImage, item.funnyBean.actCover.url, screenWidth, screenHeight);
        if (item.funnyBean.productInfoDOs != null && item.funnyBean.productInfoDOs.length > 0 ) {
            // Only the first product's title decides the strip height: 148dp when it has a title
            // and 111dp otherwise. The same flag goes to the sub adapter.
            boolean hasTitle = false;
            if (!TextUtils.isEmpty(item.funnyBean.productInfoDOs[0].title)) {
                hasTitle = true;
                recyclerView.getLayoutParams().height = DeviceScreenUtil.dip2px(148);
            }
            else {
                recyclerView.getLayoutParams().height = DeviceScreenUtil.dip2px(111);
            }
            // A new sub adapter is set on every bind, so a recycled row does not keep the previous
            // item's products.
            recyclerView.setAdapter(
                    new TMSearchAlbumSubAdapter(mContext, item, eventListener, subClickListener, hasTitle));
            recyclerView.setVisibility(View.VISIBLE);
        }
        else {
            recyclerView.setVisibility(View.GONE);
        }

        // Scales the cover to full width and keeps the server's aspect ratio; for example, width
        // 800, height 400 and a 1080px screen give 400 * 1080 / 800 = 540px. A size that is
        // missing, non-numeric or not positive leaves the cover's current layout params as they
        // are.
        try {
            int actCoverWidth = Integer.parseInt(item.funnyBean.actCover.width);
            int actCoverHeight = Integer.parseInt(item.funnyBean.actCover.height);
            if (actCoverWidth > 0 && actCoverHeight > 0) {
                coverImage.setLayoutParams(
                        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,actCoverHeight * screenWidth / actCoverWidth));
            }
        } catch (Throwable err) {
        }
        coverImage.setOnClickListener(subClickListener);

        titleView.setText(item.funnyBean.actTitle);
        sourceView.setText(item.funnyBean.source);
        eventListener.onTrigger(3102, this.item);
    }
}
