// Stand-in for the detail kit's GalleryPageViewAdapter (com.taobao.android.detail.kit.extract.gallery), outside code that
// no part holds: the picture wall's pages. Each page is the given layout with its picture (the PhotoView `gallery_image`)
// loaded through the kit's image loaders; a tap on the picture reaches the gallery listener as a click, a long press as a
// long click.
package com.taobao.android.detail.kit.extract.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.utils.ImageLoaders;
import com.taobao.android.detail.kit.view.widget.base.photo.PhotoView;

public class GalleryPageViewAdapter extends BaseGalleryViewAdapter {

    private final int layoutId;

    public GalleryPageViewAdapter(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @Override
    public View getView(int position) {
        View page = getCacheView(position);
        if (page == null) {
            page = LayoutInflater.from(context).inflate(layoutId, null);
            PhotoView picture = (PhotoView) page.findViewById(R.id.gallery_image);
            ImageLoaders.getLoader(context).loadImage(picture, mImageUrls.get(position));
            picture.setOnViewTapListener(new PageTapListener(this));
            picture.setOnLongClickListener(new PageLongClickListener(this));
            putCacheView(position, page);
        }
        return page;
    }
}
