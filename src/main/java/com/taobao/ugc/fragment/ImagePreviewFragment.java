/*
 * Full-screen pager of images with a "current / total" title and a close control. onCreateView
 * finds the pager and title. onViewCreated then reads the start position and the ImageCompat list
 * from the arguments, builds the adapter, jumps to that page and attaches the title listener, so
 * both fields are set only once onCreateView has run.
 */
package com.taobao.ugc.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.ugc.adapter.AdapterProvider;
import com.taobao.ju.android.R;
import com.taobao.ugc.component.input.data.ImageCompat;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.ugc_preview_item_fragment, container, false);
        mViewPager = (ViewPager) contentView.findViewById(R.id.ugc_viewpager);
        mTextTitle = (TextView) contentView.findViewById(R.id.ugc_preview_title);
        contentView.findViewById(R.id.ugc_preview_close).setOnClickListener(new ImagePreviewCloseListener(this));
        return contentView;
    }

    private ViewPager mViewPager;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // "data" must be present; if "position" is absent it reads as 0, which opens the first
        // image.
        int position = arguments.getInt("position");
        ArrayList<ImageCompat> images = arguments.getParcelableArrayList("data");
        ImagePagerAdapter adapter = new ImagePagerAdapter(getActivity(), images);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(position);
        // The start page's title is set here because setCurrentItem runs before the page listener
        // is attached, so that listener hears nothing for it.
        mTextTitle.setText((position + 1) + " / " + images.size());

        mViewPager.setOnPageChangeListener(new ImagePageChangeListener(this, images));
    }

    TextView mTextTitle;

    /**
     * Each page is a freshly inflated view holding one image. That view is also the page's key,
     * which is why isViewFromObject compares by identity.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        Context mContext;

        public ImagePagerAdapter(Context context, List<ImageCompat> datas) {
            mContext = context;
            mData = datas;
        }

        private List<ImageCompat> mData;

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageCompat item = mData.get(position);
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.ugc_preview_image, container, false);
            ImageView picIv = (ImageView) contentView.findViewById(R.id.ugc_preview_image);
            // Loads bigPic for the page; a tap on the image goes to a close listener bound to this
            // adapter.
            AdapterProvider.getImageAdapter().displayImage(item.bigPic, picIv);
            container.addView(contentView);
            picIv.setOnClickListener(new ImagePagerCloseListener(this));
            return contentView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages the pager lets go are removed from the container, so only the pages it keeps
            // alive hold views.
            container.removeView((View) object);
        }
    }


}
