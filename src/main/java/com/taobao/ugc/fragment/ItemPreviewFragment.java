/*
 * Pages through product items, each shown with picture, title and price, under a "current / total"
 * title. Views are found in onCreateView and filled in onViewCreated from the "position" and
 * "data" arguments, so onViewCreated relies on that order. The private adapter builds each page
 * and also handles its clicks.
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
import com.taobao.android.ugc.adapter.imageloader.ImageLoadOptions;
import com.taobao.ju.android.R;
import com.taobao.ugc.kit.domain.Item;

import java.util.ArrayList;

public class ItemPreviewFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.ugc_preview_item_fragment, container, false);
        mViewPager = (ViewPager) contentView.findViewById(R.id.ugc_viewpager);
        mTextTitle = (TextView) contentView.findViewById(R.id.ugc_preview_title);

        contentView.findViewById(R.id.ugc_preview_close).setOnClickListener(new ItemPreviewCloseListener(this));

        return contentView;
    }

    TextView mTextTitle;
    private ViewPager mViewPager;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        int position = arguments.getInt("position");
        ArrayList<Item> items = arguments.getParcelableArrayList("data");
        // An offscreen limit equal to the item count keeps every page once built, so paging back
        // does not reload images; the memory used grows with the list.
        mViewPager.setOffscreenPageLimit(items.size());
        ItemPagerAdapter adapter = new ItemPagerAdapter(getActivity(), items);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(position);
        // The start page's title is set here because the page listener is attached after
        // setCurrentItem.
        mTextTitle.setText((position + 1) + " / " + items.size());
        mViewPager.setOnPageChangeListener(new ItemPageChangeListener(this, items));
    }

    private class ItemPagerAdapter extends PagerAdapter implements View.OnClickListener {

        private Context mContext;
        private ArrayList<Item> mDatas;

        /**
         * One options object is shared by all pages, so every picture shows the default
         * placeholder while it loads.
         */
        ImageLoadOptions imageOptions = new ImageLoadOptions();

        public ItemPagerAdapter(Context context, ArrayList<Item> datas) {
            mContext = context;
            mDatas = datas;
            imageOptions.setPlaceHolderResId(R.drawable.ugc_default_image);
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Item item = mDatas.get(position);
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.ugc_preview_item, container, false);
            // The page root and its picture both send clicks to onClick, which finishes the
            // activity only for a view with id ugc_item_container.
            contentView.setOnClickListener(this);
            ImageView picIv = (ImageView) contentView.findViewById(R.id.ugc_item_pic);
            AdapterProvider.getImageAdapter().displayImage(item.pic, picIv, imageOptions);
            TextView titleTv = (TextView) contentView.findViewById(R.id.ugc_item_title);
            titleTv.setText(item.title);
            TextView priceTv = (TextView) contentView.findViewById(R.id.ugc_item_price);
            // The price is formatted through the ugc_rmb string resource, so that resource's
            // format specifier must accept the type of item.price.
            priceTv.setText(String.format(mContext.getString(R.string.ugc_rmb), item.price));
            picIv.setOnClickListener(this);
            container.addView(contentView);
            return contentView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view added in instantiateItem; with the offscreen limit above,
            // pages are rarely dropped while the pager is shown.
            container.removeView((View) object);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.ugc_item_container) {
                getActivity().finish();
            }
        }
    }
}
