/*
 * Full-screen gallery that shows one page per GalleryModel, with a page index, title, description
 * and optional header image for the selected page. start packs the model list into the launching
 * intent. onCreate reads the list back, builds the adapter from each model's picPath in order and
 * attaches it, so adapter position i always matches models.get(i). Page changes call showPageInfo,
 * and a click routed through the gallery listener closes the screen.
 */
package com.taobao.android.detail.kit.extract.gallery;


import com.taobao.android.detail.kit.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.utils.ImageLoaders;

import java.util.ArrayList;

/**
 * 图片墙Activity
 */
public class GalleryActivity extends Activity {

    private ViewPager pager;

    public static String KEY_PIC_MODEL = "key_pic_model";

    private TextView indexText;

    TextView titleText;

    private TextView contentText;

    AliImageView headImage;

    private GalleryPageViewAdapter adapter;

    /**
     * Stays an empty list when the intent has no model extra, which leaves the adapter empty and
     * skips the initial page info.
     */
    public ArrayList<GalleryModel> models = new ArrayList<>();

    public static void start(Activity activity, ArrayList<GalleryModel> models) {
        if (activity != null) {
            Intent in = new Intent();
            in.putExtra(KEY_PIC_MODEL, models);
            in.setClass(activity, GalleryActivity.class);
            activity.startActivity(in);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);

        setContentView(
                R.layout.detail_gallery_activity);

        if (getIntent().hasExtra(KEY_PIC_MODEL)) {
            // ArrayList and GalleryModel are both Serializable, so the whole list travels as a
            // single serializable extra.
            models = (ArrayList<GalleryModel>)getIntent().getSerializableExtra(KEY_PIC_MODEL);
        }

        pager = (ViewPager) findViewById(R.id.tao_kit_big_gallery);
        indexText = (TextView) findViewById(R.id.tao_kit_gallery_index_tv);
        titleText = (TextView) findViewById(R.id.tao_kit_gallery_title_tv);
        contentText = (TextView) findViewById(R.id.tao_kit_gallery_content_tv);
        headImage = (AliImageView) findViewById(R.id.iv_desc_title);
        adapter = new GalleryPageViewAdapter(this, R.layout.detail_gallery_image);
        // Must run after models is read, since the paths are collected from it.
        adapter.setData(collectPicPaths());
        adapter.setGalleryListener(new GalleryActivityListener(this));
        pager.setAdapter(adapter);

        // 给出当前index
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showPageInfo(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 初始的item要设置
        pager.setCurrentItem(0);
        // The first page's info is shown directly rather than waiting for a page change. The guard
        // avoids calling models.get(0) on an empty list.
        if (!models.isEmpty()) {
            showPageInfo(0);
        }
    }


    /**
     * 显示页面信息
     */
    final void showPageInfo(int position) {
        // position must be a valid index into models. The count comes from the adapter, which
        // holds one entry per model.
        GalleryModel model = models.get(position);
        updateIndexText(position, adapter.getCount());
        titleText.setText(model.title);
        contentText.setText(model.desc);

        // An empty or null header path hides the image with GONE, so it takes no layout space.
        if (!TextUtils.isEmpty(model.headDescPicPath)) {

            headImage.setVisibility(View.VISIBLE);
            ImageLoaders.getLoader(GalleryActivity.this)
                    .loadImage(headImage, model.headDescPicPath, null, new HeadImageLoadListener(this));

        } else {
            headImage.setVisibility(View.GONE);
        }
    }

    private ArrayList<String> collectPicPaths() {
        ArrayList<String> picPaths = new ArrayList<>();
        for (GalleryModel model : models) {
            picPaths.add(model.picPath);
        }
        return picPaths;
    }

    private void updateIndexText(final int index, int count) {
        // Positions are zero-based, so position 0 of 3 pages shows 1/3.
        indexText.setText(String.format("%d/%d", index + 1, count));
    }

}
