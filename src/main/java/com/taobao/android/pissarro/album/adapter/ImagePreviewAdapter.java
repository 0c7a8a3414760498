/*
 * Pages through a list of images, building a fresh zoomable PhotoView for each page when the pager
 * asks for it and removing it when the page is destroyed. The view itself serves as the page key,
 * which is why isViewFromObject compares by identity. An optional tap listener is attached to each
 * page created after the listener is set.
 */
package com.taobao.android.pissarro.album.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taobao.android.pissarro.PissarroConfigManager;
import com.taobao.android.pissarro.adaptive.image.ImageOptions;
import com.taobao.android.pissarro.album.entities.MediaImage;
import com.taobao.android.pissarro.photoview.PhotoView;
import com.taobao.android.pissarro.photoview.PhotoViewAttacher;

import java.util.List;

public class ImagePreviewAdapter extends PagerAdapter {
    private ImageOptions mOptions;
    private List<MediaImage> mImages;
    private Context mContext;
    private PhotoViewAttacher.OnViewTapListener mOnViewTapListener;

    public ImagePreviewAdapter(Context context, List<MediaImage> images) {
        mOptions = new ImageOptions.ImageOptionsBuilder()
                .placeholder(0)
                .build();
        mContext = context;
        mImages = images;
    }


    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener onViewTapListener) {
        mOnViewTapListener = onViewTapListener;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public int getItemPosition(Object object) {
        //this is where the magic happens, return NONE so that the view gets destroyed every time
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String path = mImages.get(position).getPath();
        PhotoView photoView = new PhotoView(mContext);
        photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The view joins the container before loading starts and is also the object returned, so
        // destroyItem removes that same instance.
        container.addView(photoView);
        PissarroConfigManager.getImageLoader().display(path, mOptions, photoView);
        if (mOnViewTapListener != null) {
            photoView.setOnViewTapListener(mOnViewTapListener);
        }
        return photoView;
    }
}
