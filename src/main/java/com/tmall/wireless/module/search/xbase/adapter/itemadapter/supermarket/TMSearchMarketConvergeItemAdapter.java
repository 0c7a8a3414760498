/*
 * Binds one search-result goods object into a list row: a picture, top icons, a title, either up
 * to three category properties or up to three recommendation lines, a stack of per-variant
 * converge rows, and an optional matching widget inflated from a stub. findView must run before
 * bindData. It resolves the listeners from mManager and caches every child view in fields and in
 * arrays that run parallel to the static id tables. bindData first resets whatever a recycled row
 * still shows, then fills the stack through createConvergeView, which reuses scrap views from the
 * stack's recycle bin together with their ConvergeViewHolder tag. Clicks on the row or on a reduce
 * label reach onClick, which forwards code 101 or 2108 with the view's tag to the UI event
 * listener; cart-button clicks go to the cart and feature listeners.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.supermarket;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.common.util.TMDeviceUtil;
import com.tmall.wireless.module.search.dapei.widget.AddCartMatchWidget;
import com.tmall.wireless.module.search.dataobject.GoodsSearchDataObject;
import com.tmall.wireless.module.search.ui.TMSearchIconFont;
import com.tmall.wireless.module.search.ui.TMSearchImageView;
import com.tmall.wireless.module.search.ui.mutitext.IconGeneration;
import com.tmall.wireless.module.search.ui.mutitext.IconListUtil;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.beans.StandardCatItemBean;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;
import com.tmall.wireless.module.search.xbiz.standard.ActionFeatureListener;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.Converge;
import com.tmall.wireless.module.search.xbiz.supermarket.component.MyStackView;
import com.tmall.wireless.module.search.xbiz.supermarket.listener.AddShoppingCartListener;
import com.tmall.wireless.module.search.xutils.TMSearchUtils;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.mui.TMIconFontTextView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 超市列表页
 */
public class TMSearchMarketConvergeItemAdapter extends BaseItemAdapter<GoodsSearchDataObject> implements OnClickListener {

    /**
     * Stored as the tag of each converge row so a recycled row keeps its holder;
     * createConvergeView refills every field with findViewById on each bind.
     */
    public final class ConvergeViewHolder {
        TextView shortTitle; //显示小标题
        TextView price;      //价格
        TMIconFontTextView reduce;     //减少的价格
        TMSearchIconFont clickBtn;      //点击加入购物车
    }

    /**
     * Product image, loaded from picUrl on each bind.
     */
    TMSearchImageView pic;

    //小图标扩展容器
    LinearLayout topIconContainer;
    
    //组件控件标题
    TextView title;
    
    //分类型
    TextView commonIconText;
    
    /**
     * Inflated on the first bind whose data has isShowDaPei set; the inflated root is then kept in
     * mViewDapei so the stub is never inflated twice.
     */
    ViewStub mStubDaPei;
    
    private ViewGroup descContainer;
    /**
     * Last data object passed to bindData.
     */
    private GoodsSearchDataObject mData;
    
    //属性扩展容器
    private ViewGroup propContainer;
    
    //属性扩展列表项
    private View propDividerLeftView;
    private View propDividerRightView;
    /**
     * The four id tables are parallel: index i in each names the i-th slot, and the view arrays
     * below are sized from them. The description loop in bindData walks exactly three slots, so
     * descInfoIds needs at least three ids.
     */
    private static final int[] subContainerIds = new int[]{
        R.id.tm_search_prop_sub_container_1,
        R.id.tm_search_prop_sub_container_2,
        R.id.tm_search_prop_sub_container_3
    };
    private static final int[] propNameIds = new int[]{
        R.id.tm_search_prop_name_1,
        R.id.tm_search_prop_name_2,
        R.id.tm_search_prop_name_3
    };
    private static final int[] propExtstrIds = new int[]{
        R.id.tm_search_prop_extstr_1,
        R.id.tm_search_prop_extstr_2,
        R.id.tm_search_prop_extstr_3
    };
    private static final int[] descInfoIds = new int[]{
        R.id.tm_search_desc_view_1,
        R.id.tm_search_desc_view_2,
        R.id.tm_search_desc_view_3
    };
    
    /**
     * Filled by findView in the same order as the id tables; bindData indexes them with the same
     * i.
     */
    private View[] subContainerViews = new View[subContainerIds.length];
    private TextView[] propNameViews = new TextView[propNameIds.length];
    private TextView[] propExtstrViews = new TextView[propExtstrIds.length];
    private TextView[] descViews = new TextView[descInfoIds.length];
    
    //商品部分容器 
    MyStackView  stackView;
    
    /**
     * Row root; its tag holds the first Converge, so a click on the row reports that variant.
     */
    View container;
    View centerContainer;
    /**
     * Created on the first createConvergeView call that has no scrap view; it also inflates the
     * show-more row.
     */
    LayoutInflater inflater = null;
    ITMUIEventListener  listener;
    public ActionFeatureListener actionFeatureListener;
    /**
     * Show-more row, inflated once and reused across binds; bindData detaches it from the stack
     * before refilling.
     */
    View showMoreConverge = null;
    public AddShoppingCartListener addShoppingCartListener;
    
    /**
     * Non-null once the stub has been inflated; later binds reuse it instead of the stub.
     */
    View mViewDapei;
    AddCartMatchWidget mDapeiContainer;
    
    protected TMSearchMarketConvergeItemAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void findView(View parent) {
        // The UI and feature listeners are looked up only while listener is still null, but the
        // cart listener is fetched again on every findView.
        if (listener == null && mManager != null) {
            listener = (ITMUIEventListener)mManager.getTriger(ITMUIEventListener.class);
            actionFeatureListener = (ActionFeatureListener)mManager.getTriger(ActionFeatureListener.class);
        }
        addShoppingCartListener = (AddShoppingCartListener) mManager.getTriger(AddShoppingCartListener.class);
        container = parent.findViewById(R.id.search_result_item);
        centerContainer = parent.findViewById(R.id.tm_search_center_container);
        stackView = (MyStackView) parent.findViewById(R.id.tm_search_market_ju_all);
        
        topIconContainer = (LinearLayout) parent.findViewById(R.id.tm_search_item_top_icon);
        
        title = (TextView) parent.findViewById(R.id.tm_search_market_title);
        commonIconText = (TextView) parent.findViewById(R.id.tm_search_market_item_common_icon);
        pic = (TMSearchImageView) parent.findViewById(R.id.tm_search_item_pic);
        mStubDaPei = (ViewStub) parent.findViewById(R.id.search_market_dapei);
        
        propContainer = (ViewGroup) parent.findViewById(R.id.tm_search_prop_icons_container);
        // Each loop caches the views of one id table at matching indexes so bindData can address
        // slot i directly.
        for (int i=0;i<subContainerViews.length;i++) {
            subContainerViews[i] = parent.findViewById(subContainerIds[i]);
        }
        
        for (int i=0;i<propNameViews.length;i++) {
            propNameViews[i] = (TextView) parent.findViewById(propNameIds[i]);
        }
        
        for (int i=0;i<propExtstrViews.length;i++) {
            propExtstrViews[i] = (TextView) parent.findViewById(propExtstrIds[i]);
        }
        propDividerLeftView = parent.findViewById(R.id.tm_search_prop_divider_left);
        propDividerRightView = parent.findViewById(R.id.tm_search_prop_divider_right);
        
        descContainer = (ViewGroup) parent.findViewById(R.id.tm_search_desc_info_container);
        
        for (int i=0;i<descViews.length;i++) {
            descViews[i] = (TextView) parent.findViewById(descInfoIds[i]);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_market_ju_item_layout;
    }

    @Override
    public void bindData(final GoodsSearchDataObject goodsSearchDataObject, int position) {
        goodsSearchDataObject.position = position;
        pic.setImageUrl(goodsSearchDataObject.picUrl);
        mData = goodsSearchDataObject;
        // If parseIcons returns true the center block gets a 3dp top padding; if it returns false
        // the icon container is emptied and the padding is 15dp, the same as when there are no
        // icons.
        if (goodsSearchDataObject.topIconList != null && goodsSearchDataObject.topIconList.size() > 0) {
            if (IconListUtil.parseIcons(mContext, topIconContainer, goodsSearchDataObject.topIconList,
                    15, 3)) {
                centerContainer.setPadding(0, TMDeviceUtil.dp2px(mContext, 3), 0, 0);
            } else {
                centerContainer.setPadding(0, TMDeviceUtil.dp2px(mContext, 15), 0, 0);
                topIconContainer.removeAllViews();
            }
        } else {
            topIconContainer.setVisibility(View.GONE);
            centerContainer.setPadding(0, TMDeviceUtil.dp2px(mContext, 15), 0, 0);
        }
        
        title.setText(goodsSearchDataObject.title);
        if (goodsSearchDataObject.commonIconList != null && goodsSearchDataObject.commonIconList.size() > 0) {
            // A HashSet drops repeated labels and joins them in hash order, not list order: texts
            // "A", "A", "B" give either "A | B" or "B | A". Only icons of TXT type contribute.
            Set<String> strSet = new HashSet<String>();
            for (IconMultiBean bean : goodsSearchDataObject.commonIconList) {
                if (bean != null && bean.type.equals(IconGeneration.TXT)) {
                    strSet.add(bean.iconProp.textValue);
                }
            }
            if (strSet.size() > 0) {
                String tempCommonIconStr = TextUtils.join(" | ", strSet);
                commonIconText.setText(tempCommonIconStr);
                commonIconText.setVisibility(View.VISIBLE);
            } else {
                commonIconText.setVisibility(View.GONE);
            }
        } else {
            commonIconText.setVisibility(View.GONE);
        }
        
        // Market items show category properties in place of recommendation lines.
        if (goodsSearchDataObject.isMarketFlag) {
            propContainer.setVisibility(View.VISIBLE);
            descContainer.setVisibility(View.GONE);
            StandardCatItemBean[] catItemList = goodsSearchDataObject.apiStandardCatItemList;
            
            // Every divider and slot is hidden first so that a recycled row shows nothing left
            // over from its previous bind.
            propDividerLeftView.setVisibility(View.INVISIBLE);
            propDividerRightView.setVisibility(View.INVISIBLE);
            
            for (int i=0;i<subContainerViews.length;i++) {
                subContainerViews[i].setVisibility(View.INVISIBLE);
            }
            
            if (catItemList != null && catItemList.length > 0) {
                // The left divider needs at least two items and the right one at least three: a
                // length of 2 shows the left divider and hides the right.
                propDividerLeftView.setVisibility(catItemList.length > 1 ? View.VISIBLE : View.INVISIBLE);
                propDividerRightView.setVisibility(catItemList.length > 2 ? View.VISIBLE : View.INVISIBLE);
                
                // Items past the third are ignored because the loop also stops at the slot count.
                for (int i=0;i<catItemList.length && i<subContainerViews.length;i++) {
                    StandardCatItemBean bean = catItemList[i];
                    subContainerViews[i].setVisibility(View.VISIBLE);
                    propNameViews[i].setText(bean.name);
                    propExtstrViews[i].setText(bean.extendStr);
                }
                
                //有属性扩展时，标题只显示1行
                title.setMaxLines(1);
            } else {
                title.setMaxLines(2);
            }
        } else {
            title.setMaxLines(2);
            propContainer.setVisibility(View.GONE);
            descContainer.setVisibility(View.VISIBLE);
            // A null list counts as empty, and slots past its size are hidden: a size of 1 shows
            // the first line and hides the other two.
            final int descSize = goodsSearchDataObject.recommendDesc == null ? 0 : goodsSearchDataObject.recommendDesc.size();
            for (int i=0;i<3;i++) {
                TextView item = descViews[i];
                if (i < descSize) {
                    item.setVisibility(View.VISIBLE);
                    final String desc = goodsSearchDataObject.recommendDesc.get(i);
                    item.setText(desc);
                } else {
                    item.setVisibility(View.GONE);
                }
            }
        }
        
        final List<Converge> converges = goodsSearchDataObject.convergeItem;
        // Tag and listener are cleared so that a recycled row without converges does not report a
        // previous variant when clicked.
        container.setTag(null);
        container.setOnClickListener(null);
        // The show-more row is detached before clear() so it is not treated as a converge row.
        if (stackView.indexOfChild(showMoreConverge) > 0) {
            stackView.removeView(showMoreConverge);
        }
        stackView.clear();
        if (converges != null && converges.size() > 0) {
            Converge firstConverge = converges.get(0);
            // Copies the parent's rn onto the first variant, so the row-click trigger carries it
            // through the tag.
            firstConverge.rn = goodsSearchDataObject.rn;
            container.setTag(firstConverge);
            container.setOnClickListener(this);
            if (stackView.indexOfChild(showMoreConverge) > 0) {
                stackView.removeView(showMoreConverge);
            }
            stackView.clear();
            // At most eight variants are shown: 10 converges give sum 8.
            final int sum = converges.size() > 8 ? 8 : converges.size();
            // 需要显示更多
            if (sum > 3 && !goodsSearchDataObject.isShowAll) {
                for (int i = 0; i < 3; i++) {
                    View tempView = createConvergeView(stackView.recycleBin.getScrapView(), converges.get(i), i,
                            goodsSearchDataObject);
                    stackView.addView(tempView);
                }
                
                if (showMoreConverge == null) {
                    showMoreConverge = inflater.inflate(R.layout.tm_search_market_ju_item_shopping_more, null);
                }
                // Rebuilt on every bind so that it captures this bind's converges, sum and data
                // object. A click removes the more row, sets isShowAll so later binds of the same
                // object list every row at once, appends rows 3 to sum-1 and commits a click event
                // with rn.
                showMoreConverge.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View currentView) {
                        stackView.removeView(showMoreConverge);
                        goodsSearchDataObject.isShowAll = true;
                        for (int i = 3; i < sum; i++) {
                            View tempView = createConvergeView(stackView.recycleBin.getScrapView(), converges.get(i), i,
                                    goodsSearchDataObject);
                            stackView.addView(tempView);
                        }
                        TMSearchUtUtil.commitClickEvent("ConvergeItemShowMore",goodsSearchDataObject.rn, null);
                    }
                });
             // 添加View显示“规格”的数量
                TextView moreView = (TextView) showMoreConverge.findViewById(R.id.tm_search_market_item_ju_get_more_num);
                // sum - 3, the count of hidden rows, fills the %d of the format string, and the
                // result is parsed as HTML.
                moreView.setText(Html.fromHtml(String.format("\u8fd8\u6709%d\u79cd\u89c4\u683c\u53ef\u9009", sum - 3)));
                stackView.addView(showMoreConverge);
                
            } else {
                for (int i = 0; i < sum; i++) {
                    View tempView = createConvergeView(stackView.recycleBin.getScrapView(), converges.get(i), i,
                            goodsSearchDataObject);
                    stackView.addView(tempView);
                }
            }
            
        }
        
        //显示推荐商品
        if(goodsSearchDataObject.isShowDaPei) {
            // Only the first inflate is allowed, because a ViewStub removes itself from its parent
            // when inflated.
            if(mViewDapei == null) {
                mViewDapei = mStubDaPei.inflate();
            }
            
            // The widget is hidden before fillWidget is called; whether it becomes visible again
            // is left to fillWidget.
            mDapeiContainer = (AddCartMatchWidget) mViewDapei.findViewById(R.id.area_dapei_items);
            mDapeiContainer.setVisibility(View.GONE);
            mDapeiContainer.setUIListener(listener);
            mDapeiContainer.fillWidget(goodsSearchDataObject);
        } else {
            // Only hidden when it was inflated on some earlier bind.
            if(mDapeiContainer != null) {
                mDapeiContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The row's tag is its first Converge, and a reduce label's tag is its reduceUrl string;
        // each is forwarded unchanged with its trigger code.
        if (view.getId() == R.id.search_result_item) {
            if (listener != null) {
                listener.onTrigger(101, view.getTag());
            }
        } else if (view.getId() == R.id.tm_search_market_item_reduce) {// 若果点击优惠“等级”
            if (listener != null) {
                listener.onTrigger(2108, view.getTag());
            }
        } 
    }
    
    /**
     * 创建Converge的view
     *
     * @param rootView
     * @param converge
     * @param position
     * @param goodsSearchDataObject 
     * @return
     */
    public View createConvergeView(View rootView, final Converge converge, int position, final GoodsSearchDataObject goodsSearchDataObject) {
        // A non-null rootView must already carry a ConvergeViewHolder tag, because that tag is
        // cast below; a new row gets an empty holder.
        if (rootView == null) {
            if (inflater == null) {
                inflater = LayoutInflater.from(mContext);
            }
            rootView = inflater.inflate(R.layout.tm_search_market_ju_item_shopping, null);
            ConvergeViewHolder convergeHolder = new ConvergeViewHolder();
            rootView.setTag(convergeHolder);
        }
        // A fresh listener on every bind makes the row report the converge it currently shows,
        // with code 101.
        rootView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTrigger(101, converge);
                }
            }

        });
        ConvergeViewHolder convergeHolder = (ConvergeViewHolder) rootView.getTag();
        convergeHolder.shortTitle = (TextView) rootView.findViewById(R.id.tm_search_market_item_short_title);
        convergeHolder.shortTitle.setText(converge.shortTitle);
        convergeHolder.price = (TextView) rootView.findViewById(R.id.tm_search_market_item_price);
        convergeHolder.price.setText(TMSearchUtils.formatHtmlPrice(converge.price));
        convergeHolder.reduce = (TMIconFontTextView) rootView.findViewById(R.id.tm_search_market_item_reduce);
        // An empty reduce hides the label. Visibility is changed only when it differs from the
        // current state.
        if (TextUtils.isEmpty(converge.reduce)) {
            if (convergeHolder.reduce.getVisibility() != View.GONE) {
                convergeHolder.reduce.setVisibility(View.GONE);
            }
        } else {
            if (convergeHolder.reduce.getVisibility() != View.VISIBLE) {
                convergeHolder.reduce.setVisibility(View.VISIBLE);
            }
            String reduce = converge.reduce;
            // With a reduceUrl, an HTML entity is appended to the text and the label is tagged
            // with the URL, so a click reaches onClick as code 2108 with that URL. Without one,
            // the label stops taking clicks.
            if (!TextUtils.isEmpty(converge.reduceUrl)) {
                reduce += "&#xe6c5;";
                convergeHolder.reduce.setClickable(true);
                convergeHolder.reduce.setText(Html.fromHtml(reduce));
                convergeHolder.reduce.setTag(converge.reduceUrl);
                convergeHolder.reduce.setOnClickListener(this);
            } else {
                convergeHolder.reduce.setText(Html.fromHtml(reduce));
                convergeHolder.reduce.setClickable(false);
            }
        }

        convergeHolder.clickBtn = (TMSearchIconFont)rootView.findViewById(R.id.search_add_shopping_cart);
        // The cart listener gets the adapter, the button, 0, the data object and this converge;
        // the feature listener then gets code 1. Either one is skipped when it is null.
        convergeHolder.clickBtn.setTag(converge);
        convergeHolder.clickBtn.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if (addShoppingCartListener != null) {
                    addShoppingCartListener.addShoppingCartClick(TMSearchMarketConvergeItemAdapter.this, v, 0, goodsSearchDataObject, converge);
                }

                if (actionFeatureListener != null) {
                    actionFeatureListener.actionFeatureClick(
                            1, v, converge);
                }
            }
        });

        // The caller adds the returned row to the stack view.
        return rootView;
    }
}
