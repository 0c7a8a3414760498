/*
 * Binds one search result into a list row: top icon row, main image, title with a small icon line,
 * up to three recommendation tags, price, sales, a bottom icon, and an spu button. findView must
 * run before bindData because bindData works only through the views it caches. The right-side
 * width and tag spacing are static, computed on the first bind and then shared by every instance.
 * Each bind sets both the shown and hidden state of optional parts, so a reused view keeps nothing
 * from the previous item, and it sends an exposure event.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.dataobject.GoodsSearchDataObject;
import com.tmall.wireless.module.search.ui.mutitext.IconListUtil;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.adapter.listener.TMSearchOnItemClickListener;
import com.tmall.wireless.module.search.xutils.ScreenUtil;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.ui.widget.TMImageView;

import java.util.Collections;
import java.util.HashMap;

/**
 * List row with top and bottom icon rows and recommendation tags. Sends an exposure event on every
 * bind.
 */
public class TMSearchListNormalItemAdapterV2 extends BaseItemAdapter<GoodsSearchDataObject> {

    /**
     * Bottom margin of the top icon row: 1dp when it holds icons, -2dp when it is empty, which
     * pulls the content below up.
     */
    private static final int TOP_ICON_LIST_MARGIN_HAS_PX = ScreenUtil.dip2px(1); //有顶部icon的下边距
    private static final int TOP_ICON_LIST_MARGIN_NO_PX = ScreenUtil.dip2px(-2); //无顶部icon的下边距
    /**
     * Static, so one value serves every instance. A value of 0 means not yet computed. All three
     * are filled together on the first bindData.
     */
    private static int DESC_CONTAINER_WIDTH = 0;
    private static int DESC_INTERVAL = 0;
    private static int DESC_MIN_WIDTH = 0;

    /**
     * Filled in findView only while still null, so a listener set from outside is kept.
     */
    public ITMUIEventListener mListener;

    //view
    private View mRoot;
    private TMImageView mPic; //主图
    private ViewGroup mInfoRightContaienr;
    private TextView mTitle; //标题
    private TextView mPrice; //价格
    private TextView mSales; //销量
    private View mSpuIcon; //spu icon
    private LinearLayout mTopIcons; //主图上面图标
    private LinearLayout mBottomIcons; //价格下面图标
    private LinearLayout mDesc; //推荐理由
    private TextView mInnerIcon; //标题下面图标

    public TMSearchListNormalItemAdapterV2(Context context) {
        super(context);
    }

    @Override
    public void findView(View view) {
        if (mListener == null && mManager != null) {
            mListener = mManager.getTriger(ITMUIEventListener.class);
        }
        mRoot = view;
        //主图icon
        mTopIcons = (LinearLayout) view.findViewById(R.id.top_icon_list_view);
        //主图
        mPic = (TMImageView) view.findViewById(R.id.pic_view);
        //中间信息区域
        mInfoRightContaienr = (ViewGroup) view.findViewById(R.id.item_info_right_container);
        mTitle = (TextView) view.findViewById(R.id.title_view);
        mInnerIcon = (TextView) view.findViewById(R.id.inner_icon_list_view);
        mDesc = (LinearLayout) view.findViewById(R.id.desc_info_container);
        mPrice = (TextView) view.findViewById(R.id.price_view);
        //销量
        mSales = (TextView) view.findViewById(R.id.sales_view);
        //spu
        mSpuIcon = view.findViewById(R.id.spu_more_icon);
        //bottom
        mBottomIcons = (LinearLayout) view.findViewById(R.id.bottom_icon_list_view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_view_list_normal_item_v2;
    }

    @Override
    public void bindData(final GoodsSearchDataObject data, final int position) {
        //top icon
        if (!IconListUtil.parseIcons(mContext, mTopIcons, data.topIconList, 15, 3)) {
            // When parseIcons returns false, leftover icons from a previous bind are removed. The
            // margin is then written straight into the existing layout params.
            mTopIcons.removeAllViews();
            ((ViewGroup.MarginLayoutParams) mTopIcons.getLayoutParams()).bottomMargin = TOP_ICON_LIST_MARGIN_NO_PX;
        } else {
            ((ViewGroup.MarginLayoutParams) mTopIcons.getLayoutParams()).bottomMargin = TOP_ICON_LIST_MARGIN_HAS_PX;
        }

        //主图
        mPic.setImageUrl(data.picUrl);
        //标题
        mTitle.setText(data.title);
        //标题下小icon列表
        final String innerIcons = IconListUtil.parseIcons(data.commonIconList);
        // The commonIconList icons become plain text here. The line is hidden when that text is
        // empty.
        mInnerIcon.setText(innerIcons);
        mInnerIcon.setVisibility(TextUtils.isEmpty(innerIcons) ? View.GONE : View.VISIBLE);

        //右侧容器的宽度
        if (DESC_CONTAINER_WIDTH == 0) {
            ViewGroup.MarginLayoutParams lParam = (ViewGroup.MarginLayoutParams) mInfoRightContaienr.getLayoutParams();
            // Screen width less the container's left and right margins. A 1080px screen with 30px
            // margins on each side gives 1020. The margins come from whichever row is bound first.
            DESC_CONTAINER_WIDTH = ScreenUtil.getScreenWidth() - lParam.leftMargin - lParam.rightMargin;
            DESC_INTERVAL = ScreenUtil.dip2px(4);
            DESC_MIN_WIDTH = ScreenUtil.dip2px(30);
        }

        // Shows at most three tags in the first three children of mDesc, which the layout must
        // provide. A tag is shown only while more than 30dp of width remains before it. Each shown
        // tag then uses up its measured width plus a 4dp gap. The check runs before measuring, so
        // the last tag shown can be wider than the width that was left.
        int descCount = data.recommendDesc == null ? 0 : data.recommendDesc.size();
        int remainWidth = DESC_CONTAINER_WIDTH;
        for (int i = 0; i < 3; i++) {
            TextView child = (TextView) mDesc.getChildAt(i);
            if (i < descCount && remainWidth > DESC_MIN_WIDTH) {
                child.setVisibility(View.VISIBLE);
                child.setText(data.recommendDesc.get(i));
                child.measure(child.getLayoutParams().width, child.getLayoutParams().height);
                // Worked case, taking 30dp as 90px and 4dp as 12px: tags of 400 and 500 leave 1020
                // - 412 = 608, then 608 - 512 = 96. Since 96 > 90, the third tag is still shown.
                remainWidth -= child.getMeasuredWidth() + DESC_INTERVAL;
            } else {
                child.setVisibility(View.GONE);
            }
        }

        //价格
        mPrice.setText(data.showPrice);
        //销量
        mSales.setText(data.selled);

        //bottom icon
        if (data.bottomIconList != null && data.bottomIconList.size() > 0) {
            // The row is shown whenever the list has items, even when parseIcons returns false and
            // the row is cleared.
            mBottomIcons.setVisibility(View.VISIBLE);
            // Only the first bottom icon is shown.
            if (!IconListUtil.parseIcons(mContext, mBottomIcons, Collections.singletonList(data.bottomIconList.get(0)), 12, 3)) {
                mBottomIcons.removeAllViews();
            }
        } else {
            mBottomIcons.setVisibility(View.GONE);
        }

        //spu按钮
        if (!data.spuFlag) {
            // Clearing the click listener keeps a reused view from firing the spu event for an
            // item without spuFlag.
            mSpuIcon.setVisibility(View.GONE);
            mSpuIcon.setOnClickListener(null);
        } else {
            mSpuIcon.setVisibility(View.VISIBLE);
            // Sends event 1109 with this item, and only when a listener exists.
            mSpuIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onTrigger(1109, data);
                    }
                }
            });
        }

        //item click
        mRoot.setOnClickListener(new ItemClickListener(data, mListener));
        //long press to show key info
        mRoot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press is consumed only when a listener exists. Otherwise it returns
                // false, so normal handling goes on.
                if (mListener != null) {
                    TMSearchUtUtil.commitClickEvent("long_click_show_key_info", data.rn, null);
                    mListener.onTrigger(2104, data);
                    return true;
                }

                return false;
            }
        });

        //item exposure
        HashMap<String, String> hashMap = new HashMap<String, String>();
        // Built again on each bind, so every bind of a row sends its own exposure with the item id
        // and rn.
        hashMap.put("item_id", data.itemId);
        //rn
        hashMap.put("rn", data.rn);
        commitExposureEvent(hashMap);
    }

    /**
     * Passes the item and listener to the shared click handler. Its onClick only calls through to
     * the superclass.
     */
    private static class ItemClickListener extends TMSearchOnItemClickListener {

        private GoodsSearchDataObject mGoodsObject;

        public ItemClickListener(GoodsSearchDataObject goodsObject, ITMUIEventListener listener) {
            super(goodsObject, listener);
            mGoodsObject = goodsObject;
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
        }
    }
}
