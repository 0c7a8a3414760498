/*
 * Shows images in a swipeable pager built from the fragment arguments: data is a JSON array parsed
 * into Image objects, and position picks the first page. A title shows the one-based page number
 * over the total and updates on every page change. The close button or a tap on any image finishes
 * the host activity. A missing or empty list finishes it immediately.
 */
package com.taobao.ugc.kit.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.taobao.android.ugc.adapter.AdapterProvider;
import com.taobao.ugc.R;
import com.taobao.ugc.kit.domain.Image;

import java.util.List;

/**
 * Fragment used to preview images
 *
 *
 */
public class ImagePreviewFragment extends Fragment {

    private ViewPager mViewPager;

    private TextView  mTextTitle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Reuses the item preview container layout, which holds the pager, title and close button.
        View view = inflater.inflate(R.layout.ugc_kit_preview_item_fragment, container, false);

        mViewPager = (ViewPager)view.findViewById(R.id.ugc_viewpager);
        mTextTitle = (TextView) view.findViewById(R.id.ugc_preview_title);

        view.findViewById(R.id.ugc_preview_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments   = getArguments();
        // getInt returns 0 when position is absent, so the first image shows by default.
        int    position    = arguments.getInt("position");
        // Image.class gives fastjson the element type; a null result is handled like an empty list
        // below.
        List<Image> data   = JSON.parseArray(arguments.getString("data"), Image.class);

        if (data == null || data.isEmpty()){
            getActivity().finish();
        } else {
            ImagePagerAdapter adapter = new ImagePagerAdapter(getActivity(), data);
            mViewPager.setAdapter(adapter);
            // Must come after setAdapter, because the pager has no pages before that. ViewPager
            // clamps an index beyond the last page.
            mViewPager.setCurrentItem(position);
            // Adds 1 to the zero-based index, so position 2 of 5 images reads 3 / 5.
            mTextTitle.setText((position + 1) + " / " + data.size());
            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The listener can use data because that local is effectively final.
                    mTextTitle.setText((position + 1) + " / " + data.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Creates each page when the pager asks for it and removes it when the pager drops it. The
     * page View itself is the key object, which is why isViewFromObject compares by identity.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        Context     mContext;

        private List<Image> mData;

        public ImagePagerAdapter(Context context, List<Image> data) {
            mContext = context;
            mData    = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            Image image = mData.get(position);
            View view = LayoutInflater.from(mContext).inflate(R.layout.ugc_kit_preview_image, container, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.ugc_preview_image);

            // A non-empty localPath takes precedence over url. TextUtils.isEmpty treats null and
            // empty alike, so either falls back to url. Loading is delegated to the image adapter
            // from AdapterProvider.
            AdapterProvider.getImageAdapter().displayImage(TextUtils.isEmpty(image.localPath) ? image.url : image.localPath, imageView);
            container.addView(view);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mContext is the activity passed in onViewCreated; the instanceof check
                    // avoids casting any other kind of context.
                    if (mContext instanceof Activity){
                        ((Activity)mContext).finish();
                    }
                }
            });

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }
    }
}
