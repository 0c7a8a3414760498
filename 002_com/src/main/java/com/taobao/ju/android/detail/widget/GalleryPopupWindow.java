package com.taobao.ju.android.detail.widget;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.taobao.android.detail.kit.utils.ImageLoaderCenter;
import com.taobao.android.detail.sdk.event.params.GalleryDTO;
import com.taobao.android.detail.sdk.event.params.GalleryParams;

import java.util.List;

/**
 * The item's pictures full screen, one page each, opened at the tapped picture; a tap closes it.
 * The large pictures are shown when the event carries them, else the source pictures.
 */
public class GalleryPopupWindow extends PopupWindow {
    private final Activity activity;
    private final ViewPager pager;

    public GalleryPopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height, true);
        this.activity = activity;
        pager = new ViewPager(activity);
        contentView.setBackgroundColor(Color.BLACK);
        ((ViewGroup) contentView).addView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showGalleryDialog(GalleryDTO galleryDTO) {
        show(galleryDTO.index, galleryDTO.bigImages, galleryDTO.sourceImages);
    }

    public void showGalleryDialog(GalleryParams galleryParams) {
        show(galleryParams.index, galleryParams.bigImages, galleryParams.sourceImages);
    }

    private void show(int index, List<String> bigImages, List<String> sourceImages) {
        final List<String> urls = bigImages != null && !bigImages.isEmpty() ? bigImages : sourceImages;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls == null ? 0 : urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(activity);
                ImageLoaderCenter.getLoader(activity).loadImage(image, urls.get(position));
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(index);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
