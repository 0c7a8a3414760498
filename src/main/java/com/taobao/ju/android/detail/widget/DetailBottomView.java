/*
 * Hosts the bottom section of the item detail page: a tab indicator over a ViewPager with three
 * fragment pages for description, reviews and parameters. The constructor inflates the layout and
 * sets up tracking listeners on both the pager and the indicator. setDetailViewPagerAdapter later
 * takes the node bundle, keeps its ItemDetailTO for tracking, and attaches a TabAdapter that
 * builds each tab's fragment from that bundle. Fragments are looked up in the supplied
 * FragmentManager by a position-based tag, which lets goToCommentTab reach the live review
 * fragment. A ListVideoController set through setViewVideoManager is handed to the description
 * fragment, and its video view is destroyed when another tab is chosen.
 */
package com.taobao.ju.android.detail.widget;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taobao.android.detail.sdk.model.node.ItemNode;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.detail.sdk.model.node.RateNode;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.page.UnderLineTabPageIndicator;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.FixedFragmentStatePagerAdapter;
import com.taobao.ju.android.detail.fragment.BottomCommentFragment;
import com.taobao.ju.android.detail.fragment.BottomDescFragment;
import com.taobao.ju.android.detail.fragment.BottomSpecFragment;
import com.taobao.ju.android.detail.model.desc.ItemDescParam;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.android.detail.video.ListVideoController;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.NumberUtils;
import com.taobao.ju.track.builder.TrackBuilder2;
import java.util.Map;

/**
 * 细节页底部Tab,包括 详情 评价 参数
 */
public class DetailBottomView extends LinearLayout {
    /**
     * Used both as the log tag and as the tag of the inflated root view.
     */
    public static final String TAG = "ITEM_DETAIL_DESC";
    private Context mContext;

    private LayoutInflater mInflater;
    LinearLayout mDescView;
    private NodeBundleWrapper mNodeBundleInfo;
    UnderLineTabPageIndicator mTabIndicator;
    ViewPager mViewPager;
    TabAdapter mTabAdapter;
    ItemDetailTO mItemDetailTO;
    private FragmentManager mFragmentManager;
    /**
     * Handed to the description fragment when that fragment is created, so it must be set before
     * the adapter builds page 0 to reach it.
     */
    ListVideoController mVideoManager;

    public DetailBottomView(Context context, FragmentManager fragmentManager) {
        super(context);
        mContext = context;
        mFragmentManager = fragmentManager;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 初始化layout
        mDescView = (LinearLayout) mInflater.inflate(R.layout.jhs_detail_ll_item_desc, null);
        // The root is inflated without a parent and then added with MATCH_PARENT in both
        // directions, so the layout file's own root params are not used.
        mDescView.setTag(TAG);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        addView(mDescView, params);
        // Runs after the inflated view is added, because it finds the pager and indicator among
        // this view's children.
        initLayout();
    }
    /**
     * Tabs appear in declaration order, and intValue matches each constant's position.
     * goToCommentTab uses COMMENT.intValue directly as the pager index, so reordering the
     * constants requires changing the values to match.
     */
    public enum DetailType {

        DETAIL(0, "详情"),
        COMMENT(1, "评价"),
        SPEC(2, "参数");

        public int intValue;
        public String displayName;

        DetailType(int value, String name) {
            this.intValue = value;
            this.displayName = name;
        }
    }
    private void initLayout() {
        mViewPager = (ViewPager) findViewById(R.id.jhs_vp_desc_container);
        mTabIndicator = (UnderLineTabPageIndicator) findViewById(R.id.jhs_tabIndicator);
        mTabIndicator.setIndicateTextColor(R.color.jhs_detail_indicator_text_color);
        // With three tabs the limit is 2, so each tab's fragment stays attached once created
        // instead of being rebuilt on swipes.
        mViewPager.setOffscreenPageLimit(DetailType.values().length - 1);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabIndicator.setCurrentItem(position);

                // Page changes are reported with action "scroll" through
                // hasNoClickStatusThenClick, while the indicator listener below reports through
                // initClickStatusAndClick with action "click". The item and ju ids fall back to
                // null while no detail has been set.
                UserTrack.hasNoClickStatusThenClick(mDescView, TrackBuilder2
                                .make(UTCtrlParam.ITEMDETAIL_TAB)
                                .add(ParamType.PARAM_ACTION.getName(), "scroll")
                                .add(ParamType.PARAM_ITEM_ID.getName(),
                                        mItemDetailTO == null ? null : mItemDetailTO.itemId)
                                .add(ParamType.PARAM_JU_ID.getName(), mItemDetailTO == null ? null : mItemDetailTO.juId)
                                .add(ParamType.PARAM_TITLE.getName(), mTabAdapter.getPageTitle(mViewPager.getCurrentItem()))
                                .add(ParamType.PARAM_POS.getName(), position)
                );
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mTabIndicator.setOnCustomTabClickListener(new BottomTabClickListener(this));
        mTabIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exceptions, for example from mTabAdapter before an adapter is attached, are
                // logged by message and go no further than this listener.
                try {
                    UserTrack.initClickStatusAndClick(mTabIndicator, TrackBuilder2
                            .make(UTCtrlParam.ITEMDETAIL_TAB)
                            .add(ParamType.PARAM_ACTION.getName(), "click")
                            .add(ParamType.PARAM_ITEM_ID.getName(), mItemDetailTO == null ? null : mItemDetailTO.itemId)
                            .add(ParamType.PARAM_JU_ID.getName(), mItemDetailTO == null ? null : mItemDetailTO.juId)
                            .add(ParamType.PARAM_TITLE.getName(), mTabAdapter.getPageTitle(mViewPager.getCurrentItem()))
                            .add(ParamType.PARAM_POS.getName(), mViewPager.getCurrentItem()));
                } catch (Exception e) {
                    Logger.e(TAG,e.getMessage());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Only stores the bundle. Fragments read it when the adapter creates them, so a bundle set
     * after a tab's fragment exists does not reach that fragment.
     */
    public void initDescView(NodeBundleWrapper bundleInfo) {
        mNodeBundleInfo = bundleInfo;
    }

    public void setDetailViewPagerAdapter(NodeBundleWrapper bundleInfo) {
        mNodeBundleInfo = bundleInfo;
        // With no bundle, node bundle or extObjNode, only the stored bundle changes; the adapter
        // and mItemDetailTO stay as they were.
        if (mNodeBundleInfo == null || mNodeBundleInfo.nodeBundle == null || mNodeBundleInfo.nodeBundle.extObjNode == null) {
            return;
        }
        mItemDetailTO = (ItemDetailTO) mNodeBundleInfo.nodeBundle.extObjNode;
        //更新信息
        if (mTabAdapter == null) {
            // The adapter is created once and reattached on later calls until invalidateAdapter
            // clears it.
            mTabAdapter = new TabAdapter(getContext());
        }
        mViewPager.setAdapter(mTabAdapter);
        mTabIndicator.setViewPager(mViewPager);
        // This listener destroys the video view whenever a tab other than position 0 (DETAIL) is
        // selected, since only the description fragment is given the video manager.
        mTabIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position,
                                       float positionOffset,
                                       int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                if (position != 0) {
                    //处理video的逻辑
                    if (mVideoManager != null) {
                        mVideoManager.destroyVideoView();
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Detaching the adapter and dropping the reference makes the next setDetailViewPagerAdapter
     * build a new TabAdapter.
     */
    public void invalidateAdapter() {
        mViewPager.setAdapter(null);
        mTabAdapter = null;
    }

    class TabAdapter extends FixedFragmentStatePagerAdapter {

        private DetailType[] detailTabs;
        public TabAdapter(Context context) {
            super(mFragmentManager);
            detailTabs = DetailType.values();
        }

        @Override
        public Fragment getItem(int position) {
            return createItem(position);
        }
        @Override
        public int getCount() {
            return detailTabs.length;
        }

        /**
         * Reuses a fragment already registered in the FragmentManager under
         * "FragmentStatePagerAdapter" plus the position. It asks the superclass for one only when
         * none is found or no manager was given.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = null;
            if (mFragmentManager != null) {
                fragment = mFragmentManager.findFragmentByTag("FragmentStatePagerAdapter" + position);
            }
            if (fragment == null) {
                fragment = (Fragment) super.instantiateItem(container, position);
            }
            return fragment;
        }

        /**
         * Each DetailType maps to one factory. All three constants are covered, so the null
         * default is not reached with the current enum.
         */
        private Fragment createItem(int position) {
            Fragment fragment = null;
            DetailType type = detailTabs[position];
            if (type == DetailType.DETAIL) {
                fragment = createDetailFragment();
            } else if (type == DetailType.COMMENT) {
                fragment = createCommentFragment();
            } else if (type == DetailType.SPEC) {
                fragment = createSpecFragment();
            }
            return fragment;
        }
        /**
         * Returns null when there is no manager or when that page's fragment has not been created
         * yet, so callers must check.
         */
        public Fragment getItemAtPos(int position) {
            return mFragmentManager != null ? mFragmentManager.findFragmentByTag("FragmentStatePagerAdapter" + position) : null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return detailTabs[position].displayName;
        }
    }


    private Fragment createCommentFragment() {
        BottomCommentFragment fragment = new BottomCommentFragment();
        // Any missing node, including sellerNode, which is not read here, yields a fragment with
        // no arguments or keywords.
        if (mNodeBundleInfo == null || mNodeBundleInfo.nodeBundle == null
                || mNodeBundleInfo.nodeBundle.itemNode == null
                || mNodeBundleInfo.nodeBundle.sellerNode == null
                || mNodeBundleInfo.nodeBundle.rateNode == null) {
            return fragment;
        }
        ItemNode extInfo = mNodeBundleInfo.nodeBundle.itemNode;
        RateNode rateNode = mNodeBundleInfo.nodeBundle.rateNode;

        Bundle bundle = new Bundle();
        bundle.putString("ITEM_ID", extInfo.itemId);
        // The seller type comes from the wrapper's shop type and is stored beside the item id.
        bundle.putInt("SELLER_TYPE", mNodeBundleInfo.getShopType());
        fragment.setArguments(bundle);

        fragment.setKeywords(rateNode.keywords);
        return fragment;
    }

    private Fragment createSpecFragment() {
        BottomSpecFragment fragment = new BottomSpecFragment();
        // propsNode is passed on even when it is null.
        if (mNodeBundleInfo == null || mNodeBundleInfo.nodeBundle == null) {
            return fragment;
        }
        fragment.setProps(mNodeBundleInfo.nodeBundle.propsNode);
        return fragment;
    }

    private Fragment createDetailFragment() {

        BottomDescFragment descFragment = new BottomDescFragment();
        // Without the ext object or the item node, the fragment gets no arguments and no video
        // manager.
        if (mNodeBundleInfo == null || mNodeBundleInfo.nodeBundle == null
                || mNodeBundleInfo.nodeBundle.extObjNode == null
                || mNodeBundleInfo.nodeBundle.itemNode == null) {
            return descFragment;
        }

        Bundle bundle = new Bundle();

        ItemDetailTO extInfo = (ItemDetailTO) mNodeBundleInfo.nodeBundle.extObjNode;
        //获取H5  H5Module   pc Url ,先取h5module 如果没有则去pc
        String h5DescUrl = mNodeBundleInfo.nodeBundle.itemNode.h5moduleDescUrl;
        String pcDescUrl = mNodeBundleInfo.nodeBundle.itemNode.taobaoPcDescUrl;
        ItemDescParam param = new ItemDescParam();
        param.sellerId = mNodeBundleInfo.getSellerId();
        param.itemId = mNodeBundleInfo.getItemId();
        // The degrade URL falls back from the detail's descframeURL to the item's h5module URL and
        // then to the PC URL. For example, when both descframeURL and the h5 URL are empty, the PC
        // URL is used.
        param.degradeDescUrl = TextUtils.isEmpty(extInfo.descframeURL) ? (!TextUtils.isEmpty(h5DescUrl) ? h5DescUrl : pcDescUrl)
                : extInfo.descframeURL;
        param.moduleDescUrl = mNodeBundleInfo.getModuleDescUrl();
        Map<String, String> moduleDescParams = mNodeBundleInfo.nodeBundle.itemNode.moduleDescParams;
        param.moduleDescParams = moduleDescParams;
        param.taobaoPcDescUrl = mNodeBundleInfo.nodeBundle.itemNode.taobaoPcDescUrl;
        // The whole parameter object is passed as one serializable argument under
        // "item_desc_param".
        bundle.putSerializable("item_desc_param", param);

        // The video controller passed on is the one held at creation time, so setting one later
        // does not reach this fragment.
        descFragment.setArguments(bundle);
        //处理video事件
        descFragment.setViewVideoManager(mVideoManager);

        return descFragment;
    }

    public void setViewVideoManager(ListVideoController videoManager) {
        mVideoManager = videoManager;
    }

    public void goToCommentTab(Object object) {
        if (null != mTabAdapter) {
            // Looks up the existing fragment at COMMENT's position. The cast assumes that position
            // always holds the review fragment.
            BottomCommentFragment fragment = (BottomCommentFragment) mTabAdapter.getItemAtPos(DetailType.COMMENT.intValue);
            // Switches tabs only when the review fragment already exists, so a call made before it
            // is created does nothing.
            if (null != fragment) {
                mViewPager.setCurrentItem(DetailType.COMMENT.intValue);
                if (object != null) {
                    // A non-null argument must be a RateNode.RateKeyword, and its word is passed
                    // to the fragment's selectTag.
                    fragment.selectTag(((RateNode.RateKeyword) object).word);
                }
            }
        }
    }

    /**
     * Shortens a numeric count string. Counts from 1 to 9999 are returned as given. From 10000 to
     * 9999999 they get one decimal and the ten-thousand unit: 123456 gives 12 and 3456 / 1000 = 3,
     * so "12.3万". Up to 99999999 the decimal is dropped, so 25000000 gives "2500万". Larger values
     * use the hundred-million unit, so 250000000 gives "2.5亿". Zero or negative input gives an
     * empty string.
     */
    private String checkCommentTitle(String mother) {
        String result = mother;
        try {
            int goal = NumberUtils.parseInt(mother);
            if (goal > 0) {
                if (goal >= 10000) {
                    if (goal < 10000000) {
                        result = (goal / 10000) + "." + ((goal % 10000) / 1000) + "万";
                    } else if (goal < 100000000) {
                        result = goal / 10000 + "万";
                    } else {
                        result = goal / 100000000 + "." + ((goal % 100000000) / 10000000) + "亿";
                    }
                }
            } else {
                result = "";
            }
        } catch (NumberFormatException e) {
            // When parsing throws NumberFormatException, the fixed text "21亿+" is returned
            // instead.
            Logger.e(TAG,e.getMessage());
            result = "21亿+";
        }
        return result;
    }

}
