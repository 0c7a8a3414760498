/*
 * Shows goods items in a swipeable pager, each page with a picture, title and formatted price. It
 * reads the same arguments as the image preview: data holds a JSON array of Item objects, and
 * position picks the starting page. Every page is kept alive by setting the offscreen limit to the
 * list size. The adapter doubles as the click listener for each page's root and picture. The title
 * tracks the current page, and a missing or empty list finishes the host activity at once.
 */
package com.taobao.ugc.kit.fragment;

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

import com.alibaba.fastjson.JSON;
import com.taobao.android.ugc.adapter.AdapterProvider;
import com.taobao.ugc.R;
import com.taobao.ugc.kit.domain.Item;

import java.util.List;

/**
 * Fragment used to preview goods
 *
 *
 */
public class ItemPreviewFragment extends Fragment {

    private ViewPager mViewPager;

    private TextView   mTextTitle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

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
        int    position    = arguments.getInt("position");
        List<Item> data    = JSON.parseArray(arguments.getString("data"), Item.class);
        if (data == null || data.isEmpty()){
            getActivity().finish();
        } else {
            // Keeps up to data.size() pages alive on each side of the current one. With 5 items,
            // every page is built up front and none is destroyed while swiping, so memory use
            // grows with the list.
            mViewPager.setOffscreenPageLimit(data.size());//预加载所有的页面

            ItemPagerAdapter adapter = new ItemPagerAdapter(getActivity(), data);
            mViewPager.setAdapter(adapter);
            mViewPager.setCurrentItem(position);
            // One-based, so position 0 with 3 items reads 1 / 3.
            mTextTitle.setText((position + 1) + " / " + data.size());
            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mTextTitle.setText((position + 1) + " / " + data.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * One adapter instance is the listener for every page, so onClick can tell views apart only by
     * their ids.
     */
    private class ItemPagerAdapter extends PagerAdapter implements View.OnClickListener{

        private Context mContext;

        private List<Item> mDatas;

        public ItemPagerAdapter(Context context, List<Item> datas) {
            mContext = context;
            mDatas   = datas;
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Item item = mDatas.get(position);
            View view = LayoutInflater.from(mContext).inflate(R.layout.ugc_kit_preview_item, container, false);
            // The page root and its picture share this listener; what a click does depends on
            // their ids in onClick.
            view.setOnClickListener(this);

            ImageView titleImage = (ImageView) view.findViewById(R.id.ugc_item_pic);
            AdapterProvider.getImageAdapter().displayImage(item.pic, titleImage);

            TextView titleText = (TextView) view.findViewById(R.id.ugc_item_title);
            titleText.setText(item.title);

            TextView priceText = (TextView) view.findViewById(R.id.ugc_item_price);
            // item.price fills the placeholder in ugc_rmb; if that placeholder does not match
            // price's type, String.format throws.
            priceText.setText(String.format(mContext.getString(R.string.ugc_rmb), item.price));

            titleImage.setOnClickListener(this);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public void onClick(View v) {
            // Only a view with id ugc_item_container finishes the activity. A click on the
            // picture, whose id is ugc_item_pic, falls through and does nothing.
            if (v.getId() == R.id.ugc_item_container){
                getActivity().finish();
            }
        }
    }

}
