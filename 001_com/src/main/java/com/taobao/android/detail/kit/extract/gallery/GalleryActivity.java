/*
 * Full-screen image viewer that pages through a list of GalleryModel entries passed in the
 * launching Intent. start puts the list into the Intent, and onCreate reads it back. onCreate then
 * feeds each entry's picture path to a GalleryPageViewAdapter in list order and binds it to a
 * ViewPager, so page i matches models.get(i). Each page selection calls showPage, which fills the
 * one-based index label, the title, the description and an optional header image for that entry.
 * Tapping a page closes the activity.
 */
package com.taobao.android.detail.kit.extract.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.ResourceIds;
import com.taobao.android.detail.kit.utils.DisplayUtils;
import com.taobao.android.detail.kit.utils.ImageLoaderHelper;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageResult;

import java.util.ArrayList;

public class GalleryActivity extends Activity {

    /**
     * Extra key shared by start and onCreate for the model list.
     */
    public static String KEY_PIC_MODEL = "key_pic_model";

    public ArrayList<GalleryModel> models = new ArrayList<GalleryModel>();

    private ViewPager viewPager;
    private TextView indexTextView;
    private TextView titleTextView;
    private TextView contentTextView;
    private AliImageView headDescImageView;

    private GalleryPageViewAdapter adapter;

    public static void start(Activity activity, ArrayList<GalleryModel> models) {
        if (activity != null) {
            Intent intent = new Intent();
            // Uses the Serializable overload of putExtra, so GalleryModel instances must be
            // serializable for the Intent to carry them.
            intent.putExtra(KEY_PIC_MODEL, models);
            intent.setClass(activity, GalleryActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        setContentView(ResourceIds.layout.detail_gallery_activity);

        // Without the extra, models stays the empty list created at field initialization.
        if (getIntent().hasExtra(KEY_PIC_MODEL)) {
            models = (ArrayList<GalleryModel>) getIntent().getSerializableExtra(KEY_PIC_MODEL);
        }

        viewPager = (ViewPager) findViewById(ResourceIds.id.tao_kit_big_gallery);
        indexTextView = (TextView) findViewById(ResourceIds.id.tao_kit_gallery_index_tv);
        titleTextView = (TextView) findViewById(ResourceIds.id.tao_kit_gallery_title_tv);
        contentTextView = (TextView) findViewById(ResourceIds.id.tao_kit_gallery_content_tv);
        headDescImageView = (AliImageView) findViewById(ResourceIds.id.iv_desc_title);


        adapter = new GalleryPageViewAdapter(this, ResourceIds.layout.detail_gallery_image);
        adapter.setData(getPicPaths());
        adapter.setGalleryListener(new TMGalleryListener() {
            @Override
            public void onClick(View view) {
                // A tap on any page closes the viewer.
                finish();
            }

            @Override
            public void onLongClick(View view) {

            }
        });
        viewPager.setAdapter(adapter);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                showPage(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Page 0 is shown directly here rather than waiting for a page-change callback. The
        // emptiness check keeps showPage from calling models.get(0) on an empty list.
        viewPager.setCurrentItem(0);
        if (models != null && !models.isEmpty()) {
            showPage(0);
        }
    }

    /**
     * Expects index to be a valid position in models; the label's total comes from
     * adapter.getCount().
     */
    private void showPage(int index) {
        GalleryModel model = models.get(index);
        setIndexText(index, adapter.getCount());

        titleTextView.setText(model.title);
        contentTextView.setText(model.desc);

        // Entries without a header picture hide the image view, so the image from a previously
        // shown entry does not stay visible.
        if (TextUtils.isEmpty(model.headDescPicPath)) {
            headDescImageView.setVisibility(View.GONE);
        } else {
            headDescImageView.setVisibility(View.VISIBLE);
            ImageLoaderHelper.getLoader(GalleryActivity.this).loadImage(
                    headDescImageView,
                    model.headDescPicPath,
                    null,
                    new ImageLoadListener() {
                        @Override
                        public void onSuccess(ImageResult imageLoadResult) {
                            // The cast requires the image's parent to be a LinearLayout. The size
                            // follows the title's current height: with a 60px title and 7dp coming
                            // to 14px, the height is 46px and the width is 5 × 46 = 230px.
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headDescImageView.getLayoutParams();

                            int height = titleTextView.getHeight() - DisplayUtils.dip2px(GalleryActivity.this, 7.0f);
                            layoutParams.height = height;
                            layoutParams.width = height * 5;

                            headDescImageView.setLayoutParams(layoutParams);
                        }

                        @Override
                        public void onFailure(ImageResult imageLoadResult) {

                        }
                    }
            );
        }
    }

    private ArrayList<String> getPicPaths() {
        // Keeps the order of models, so adapter position i shows models.get(i).picPath.
        ArrayList<String> path=new ArrayList<String>();
        for (GalleryModel model : models) {
            path.add(model.picPath);
        }
        return path;
    }

    private void setIndexText(int current, int total) {
        // The index is shown one-based: index 2 of 10 pages reads 3/10.
        indexTextView.setText(String.format("%d/%d", current + 1, total));
    }

}
