/*
 * Binds one search result into a market-style row: picture, top icons, title, deduplicated text
 * tags, then either up to three category property cells or up to three description lines, a stack
 * of converge sub-rows that can be collapsed behind a "more" view, and an optional inflated dapei
 * widget. findView must run before bindData, because bindData writes only through the view fields
 * it caches and uses the listeners it fetches from mManager. Sub-rows come from
 * createConvergeView, which reuses scrap views from the stack's recycle bin and keeps their
 * children in a ViewHolder tag. Row and sub-row clicks reach uiListener with codes 101 or 2108,
 * and cart clicks reach the cart and action-feature listeners.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.market;

import com.tmall.wireless.search.R;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.module.search.dapei.widget.AddCartMatchWidget;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.ui.TMSearchIconFont;
import com.tmall.wireless.module.search.ui.TMSearchImageView;
import com.tmall.wireless.module.search.ui.mutitext.IconGenerator;
import com.tmall.wireless.module.search.ui.mutitext.IconListUtil;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.beans.StandardCatItemBean;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;
import com.tmall.wireless.module.search.xbiz.standard.ActionFeatureListener;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.Converge;
import com.tmall.wireless.module.search.xbiz.supermarket.component.MyStackView;
import com.tmall.wireless.module.search.xbiz.supermarket.listener.AddShoppingCartListener;
import com.tmall.wireless.module.search.xutils.SearchHelper;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.mui.TMIconFontTextView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/*
 *功能描述: 市场品牌聚划算item的adapter
 */
public class MarketJuItemAdapter extends BaseItemAdapter<SearchItemDO> implements View.OnClickListener {

    /** 通路商品列表*/
    MyStackView stackView;
    TextView commonIconView, titleView;
    /**
     * Created on first need inside createConvergeView and then also used by bindData to inflate
     * moreView.
     */
    LayoutInflater inflater = null;
    LinearLayout topIconContainer;
    View itemView, centerContainer;//itemView用于设置item点击事件
    TMSearchImageView picView;

    /**
     * One "more" view per adapter, inflated once and reused across binds; bindData detaches it
     * before rebuilding the stack.
     */
    View moreView = null;
    ViewStub dapeiStub;
    View dapeiView;
    AddCartMatchWidget dapeiWidget;
    ITMUIEventListener uiListener;
    private SearchItemDO itemData;
    private AddShoppingCartListener shoppingCartListener;
    private ActionFeatureListener actionFeatureListener;
    /**
     * Each array is sized from its matching id table, so slot i holds the view for the i-th id;
     * the static tables are set at class load, before these instance fields are built.
     */
    private View[] subContainers = new View[PROP_SUB_CONTAINER_IDS.length];
    private TextView[] nameViews = new TextView[PROP_NAME_IDS.length];
    private TextView[] extStrViews = new TextView[PROP_EXTSTR_IDS.length];
    private View dividerLeft, dividerRight;
    private ViewGroup propIconsContainer;//属性容器
    private ViewGroup descContainer;//商品描述容器
    private TextView[] descViews = new TextView[DESC_VIEW_IDS.length];

    /**
     * The three property cells, left to right; index i of the cell, name and extStr tables
     * describe the same cell.
     */
    private static final int[] PROP_SUB_CONTAINER_IDS = {
            R.id.tm_search_prop_sub_container_1,
            R.id.tm_search_prop_sub_container_2,
            R.id.tm_search_prop_sub_container_3 };

    private static final int[] PROP_NAME_IDS = {
            R.id.tm_search_prop_name_1,
            R.id.tm_search_prop_name_2,
            R.id.tm_search_prop_name_3 };

    private static final int[] PROP_EXTSTR_IDS = {
            R.id.tm_search_prop_extstr_1,
            R.id.tm_search_prop_extstr_2,
            R.id.tm_search_prop_extstr_3 };

    private static final int[] DESC_VIEW_IDS = {
            R.id.tm_search_desc_view_1,
            R.id.tm_search_desc_view_2,
            R.id.tm_search_desc_view_3 };

    protected MarketJuItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View convertView) {
        // The ui and action-feature listeners are fetched only while uiListener is still null, but
        // the cart listener is fetched again on every call.
        if (uiListener == null && mManager != null) {
            uiListener = mManager.getTriger(ITMUIEventListener.class);
            actionFeatureListener = mManager.getTriger(ActionFeatureListener.class);
        }
        shoppingCartListener = mManager.getTriger(AddShoppingCartListener.class);

        itemView = convertView.findViewById(R.id.search_result_item);//itemView用于设置item点击事件
        centerContainer = convertView.findViewById(R.id.tm_search_center_container);
        stackView = (MyStackView) convertView.findViewById(R.id.tm_search_market_ju_all);
        topIconContainer = (LinearLayout) convertView.findViewById(R.id.tm_search_item_top_icon);
        titleView = (TextView) convertView.findViewById(R.id.tm_search_market_title);
        commonIconView = (TextView) convertView.findViewById(R.id.tm_search_market_item_common_icon);
        picView = (TMSearchImageView) convertView.findViewById(R.id.tm_search_item_pic);

        dapeiStub = (ViewStub) convertView.findViewById(R.id.search_market_dapei);

        propIconsContainer = (ViewGroup) convertView.findViewById(R.id.tm_search_prop_icons_container);
        // These loops fill each view array by position, so bindData can address cell i across all
        // three arrays.
        for (int i = 0; i < subContainers.length; i++) {
            subContainers[i] = convertView.findViewById(PROP_SUB_CONTAINER_IDS[i]);
        }
        for (int i = 0; i < nameViews.length; i++) {
            nameViews[i] = (TextView) convertView.findViewById(PROP_NAME_IDS[i]);
        }
        for (int i = 0; i < extStrViews.length; i++) {
            extStrViews[i] = (TextView) convertView.findViewById(PROP_EXTSTR_IDS[i]);
        }
        dividerLeft = convertView.findViewById(R.id.tm_search_prop_divider_left);
        dividerRight = convertView.findViewById(R.id.tm_search_prop_divider_right);

        //desc 商品描述
        descContainer = (ViewGroup) convertView.findViewById(R.id.tm_search_desc_info_container);
        for (int i = 0; i < descViews.length; i++) {
            descViews[i] = (TextView) convertView.findViewById(DESC_VIEW_IDS[i]);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_market_ju_item_layout;
    }

    @Override
    public void bindData(final SearchItemDO item, final int position) {
        item.position = position;
        picView.setImageUrl(item.picUrl);
        itemData = item;
        if (item.topIconList != null && item.topIconList.size() > 0) {
            // When parseIcons returns false the partly filled container is emptied and the row
            // gets the same 15dp top padding as a row with no icons; on success the padding drops
            // to 3dp.
            if (!IconListUtil.parseIcons(mContext, topIconContainer,
                    item.topIconList, 15,
                    3)) {
                centerContainer.setPadding(0, DeviceScreenUtil.dp2px(mContext, 15), 0, 0);
                topIconContainer.removeAllViews();
            } else {
                centerContainer.setPadding(0, DeviceScreenUtil.dp2px(mContext, 3), 0, 0);
            }
        } else {
            topIconContainer.setVisibility(View.GONE);
            centerContainer.setPadding(0, DeviceScreenUtil.dp2px(mContext, 15), 0, 0);
        }
        titleView.setText(item.title);
        //如果commonIconList有类型为IconGenerator.TXT图标，则取这些值展示在title下方
        if (item.commonIconList != null && item.commonIconList.size() > 0) {
            // A HashSet drops repeated text values, so two TXT icons both reading "A" show "A"
            // once; the joined order follows set iteration, not list order.
            Set<String> commonIconSet = new HashSet<String>();
            for (IconMultiBean iconMultiBean : item.commonIconList) {
                // Only icons of type TXT contribute; null entries and other types are skipped.
                if (iconMultiBean != null && iconMultiBean.type.equals(IconGenerator.TXT)) {
                    commonIconSet.add(iconMultiBean.iconProp.textValue);
                }
            }
            if (commonIconSet.size() > 0) {
                String txt = TextUtils.join(" | ", commonIconSet);
                commonIconView.setText(txt);
                commonIconView.setVisibility(View.VISIBLE);
            } else {
                commonIconView.setVisibility(View.GONE);
            }
        } else {
            commonIconView.setVisibility(View.GONE);
        }

        // Market rows show category property cells and hide the description block; other rows do
        // the reverse.
        if (item.isMarketFlag) {
            propIconsContainer.setVisibility(View.VISIBLE);
            descContainer.setVisibility(View.GONE);
            StandardCatItemBean[] standardCatItems = item.apiStandardCatItemList;
            // Dividers and all cells are hidden first so a reused view keeps none of the previous
            // item's cells; INVISIBLE keeps their layout space.
            dividerLeft.setVisibility(View.INVISIBLE);
            dividerRight.setVisibility(View.INVISIBLE);
            for (int i = 0; i < subContainers.length; i++) {
                subContainers[i].setVisibility(View.INVISIBLE);
            }
            if (standardCatItems != null && standardCatItems.length > 0) {
                // With 2 category items the left divider shows and the right stays hidden, and
                // cells 0 and 1 become visible while cell 2 stays invisible.
                dividerLeft.setVisibility(standardCatItems.length > 1 ? View.VISIBLE : View.INVISIBLE);
                dividerRight.setVisibility(standardCatItems.length > 2 ? View.VISIBLE : View.INVISIBLE);
                // Items beyond the third are ignored because the loop also stops at
                // subContainers.length.
                for (int i = 0; i < standardCatItems.length && i < subContainers.length; i++) {
                    StandardCatItemBean standardCatItem = standardCatItems[i];
                    subContainers[i].setVisibility(View.VISIBLE);
                    nameViews[i].setText(standardCatItem.name);
                    extStrViews[i].setText(standardCatItem.extendStr);
                }
                // The title gets one line when property cells are shown, two lines otherwise.
                titleView.setMaxLines(1);
            } else {
                titleView.setMaxLines(2);
            }
        } else {
            titleView.setMaxLines(2);
            propIconsContainer.setVisibility(View.GONE);
            descContainer.setVisibility(View.VISIBLE);
            // A null list counts as empty, so all three description views are hidden; with size 1
            // only view 0 shows.
            int size = item.recommendDesc == null ? 0 : item.recommendDesc.size();
            for (int i = 0; i < 3; i++) {
                TextView textView = descViews[i];
                if (i < size) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(item.recommendDesc.get(i));
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
        }

        final List<Converge> converges = item.convergeItem;
        if (converges != null && converges.size() > 0) {
            // The first converge becomes the tag of the whole row, so a row click sends it with
            // code 101; it also receives the item's rn.
            Converge buyItem = converges.get(0);
            buyItem.rn = item.rn;
            itemView.setTag(buyItem);
            itemView.setOnClickListener(this);
            // moreView is only ever added after three sub-rows, so a positive index means it is
            // still attached from an earlier bind and is taken out before the stack is cleared.
            if (stackView.indexOfChild(moreView) > 0) {
                stackView.removeView(moreView);
            }
            stackView.clear();
            // At most 8 converges are shown; with 10 converges size is 8.
            final int size = converges.size() > 8 ? 8 : converges.size();
            // More than three rows collapse unless the item was expanded before: with 6 converges
            // three rows show and the more view reads 3 remaining.
            if (size > 3 && !item.isShowAll) {
                for (int i = 0; i < 3; i++) {
                    View subItemView = createConvergeView(stackView.getRecycleBin().getScrapView(),
                            converges.get(i), i, item);
                    stackView.addView(subItemView);
                }

                if (moreView == null) {
                    moreView = inflater.inflate(
                            R.layout.tm_search_market_ju_item_shopping_more, null);
                }
                // The listener is set again on each bind so it captures this bind's item,
                // converges and size rather than those of an earlier item.
                moreView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        stackView.removeView(moreView);
                        // The flag is stored on the item, so a later rebind of the same item takes
                        // the else branch and shows every row at once.
                        item.isShowAll = true;
                        // Appends rows 3 to size-1; with size 8 that adds rows 3 through 7 after
                        // the more view is removed.
                        for (int i = 3; i < size; i++) {
                            View l = createConvergeView(
                                    stackView.getRecycleBin().getScrapView(),
                                    converges.get(i), i, item);
                            stackView.addView(l);
                        }
                        SearchUserTrack.commitClickEvent("ConvergeItemShowMore", item.rn, null);

                    }
                });
                TextView numTextView = (TextView) moreView
                        .findViewById(R.id.tm_search_market_item_ju_get_more_num);
                // The number in the text is size - 3, the rows still hidden.
                numTextView
                        .setText(Html.fromHtml(String.format("还有%d种规格可选", size - 3)));
                stackView.addView(moreView);
            } else {
                for (int i = 0; i < size; i++) {
                    View subConyainer = createConvergeView(
                            stackView.getRecycleBin().getScrapView(), converges.get(i), i, item);
                    stackView.addView(subConyainer);
                }
            }
        } else {
            // Without converges the row tag and click listener are cleared so a reused view does
            // not open the previous item's converge.
            itemView.setTag(null);
            itemView.setOnClickListener(null);
            if (stackView.indexOfChild(moreView) > 0) {
                stackView.removeView(moreView);
            }
            stackView.clear();
        }
        if (item.isShowDaPei) {
            // A ViewStub can inflate only once, so the inflated view is cached and reused on later
            // binds.
            if (dapeiView == null) {
                dapeiView = dapeiStub.inflate();
            }
            dapeiWidget = (AddCartMatchWidget) dapeiView.findViewById(R.id.area_dapei_items);
            // The widget is set GONE before fillWidget is given the item and the ui listener.
            dapeiWidget.setVisibility(View.GONE);
            dapeiWidget.setUIListener(uiListener);
            dapeiWidget.fillWidget(item);
        } else if (dapeiWidget != null) {
            dapeiWidget.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_result_item) {
            if (uiListener != null) {
                uiListener.onTrigger(101, v.getTag());
            }
        } else if (v.getId() == R.id.tm_search_market_item_reduce) {
            if (uiListener != null) {
                uiListener.onTrigger(2108, v.getTag());
            }
        }
    }

    /**
     * Returns a sub-row for converge, inflating a new one with a fresh ViewHolder when no scrap
     * view is given; all listeners and texts are set again because a scrap view may still carry
     * another converge's data.
     */
    public View createConvergeView(View convertView, final Converge converge, final int index,
            final SearchItemDO item) {
        if (convertView == null) {
            if (inflater == null) {
                inflater = LayoutInflater.from(mContext);
            }
            convertView = inflater.inflate(
                    R.layout.tm_search_market_ju_item_shopping, null);
            convertView.setTag(new ViewHolder());
        }
        // A sub-row click sends its own converge as event 101, the same code the whole row uses.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (uiListener != null) {
                    uiListener.onTrigger(101, converge);
                }
            }
        });
        // The holder's fields are looked up again on every call, including for reused views.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.shortTitleView = (TextView) convertView.findViewById(
                R.id.tm_search_market_item_short_title);
        holder.shortTitleView.setText(converge.shortTitle);

        holder.priceView = (TextView) convertView.findViewById(
                R.id.tm_search_market_item_price);
        holder.priceView.setText(SearchHelper.formatHtmlPrice(converge.price));

        holder.reduceView = (TMIconFontTextView) convertView
                .findViewById(R.id.tm_search_market_item_reduce);
        // Visibility is only written when it differs from the current state; an empty or null
        // reduce hides the label.
        if (TextUtils.isEmpty(converge.reduce)) {
            if (holder.reduceView.getVisibility() != View.GONE)
                holder.reduceView.setVisibility(View.GONE);
        } else {
            //设置视图可见
            if (holder.reduceView.getVisibility() != View.VISIBLE)
                holder.reduceView.setVisibility(View.VISIBLE);
            String content = converge.reduce;
            // With a reduce url, a character reference is appended to the text and the label
            // becomes clickable, carrying the url as its tag so onClick sends event 2108.
            if (!TextUtils.isEmpty(converge.reduceUrl)) {
                content += "&#xe6c5;";
                holder.reduceView.setClickable(true);
                holder.reduceView.setText(Html.fromHtml(content));
                holder.reduceView.setTag(converge.reduceUrl);
                holder.reduceView.setOnClickListener(this);
            } else {
                holder.reduceView.setText(Html.fromHtml(content));
                holder.reduceView.setClickable(false);
            }
        }
        holder.addCartView = (TMSearchIconFont) convertView
                .findViewById(R.id.search_add_shopping_cart);
        // The cart view's tag is the converge, the same object the click listener below passes on.
        holder.addCartView.setTag(converge);
        holder.addCartView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (shoppingCartListener != null) {
                    // Both listeners may fire on one click; the cart listener receives this
                    // adapter, the clicked view, 0, the parent item and this converge.
                    shoppingCartListener.addShoppingCartClick(MarketJuItemAdapter.this, v, 0,
                            item, converge);
                }
                if (actionFeatureListener != null) {
                    actionFeatureListener.actionFeatureClick(1,
                            v, converge);
                }
            }
        });
        return convertView;
    }

    /**
     * One holder per inflated sub-row, kept as that row's tag so createConvergeView can find it
     * again when the row is reused.
     */
    public final class ViewHolder {
        TextView shortTitleView;
        TextView priceView;
        TMIconFontTextView reduceView;
        TMSearchIconFont addCartView;
    }
}
