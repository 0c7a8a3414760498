/*
 * Fills a recycled list cell for one search result: picture, top icons, title, joined text tags,
 * either spec columns or recommendation lines, a stack of converge rows with a show-more row, and
 * an optional matching-purchase widget. findView caches the child views once and pulls listeners
 * from triger, and bindData then fills them for each position. createConvergeView builds each
 * converge row. The three small click listener classes read this adapter's package-level fields
 * (convergeStack, moreView and the listeners) back when tapped. Taps on the cell and on a row's
 * reduce label come through onClick.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.converge;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.common.util.DimensionUtil;
import com.tmall.wireless.module.search.dapei.widget.AddCartMatchWidget;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.ui.TMSearchIconFont;
import com.tmall.wireless.module.search.ui.TMSearchImageView;
import com.tmall.wireless.module.search.ui.mutitext.IconGeneration;
import com.tmall.wireless.module.search.ui.mutitext.IconListUtil;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.beans.ApiStandardCatItem;
import com.tmall.wireless.module.search.xbase.beans.icon.IconMultiBean;
import com.tmall.wireless.module.search.xbiz.standard.ActionFeatureListener;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.Converge;
import com.tmall.wireless.module.search.xbiz.supermarket.component.MyStackView;
import com.tmall.wireless.module.search.xbiz.supermarket.listener.AddShoppingCartListener;
import com.tmall.wireless.module.search.xutils.PriceFormatUtils;
import com.tmall.wireless.mui.TMIconFontTextView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MarketJuItemAdapter extends BaseItemAdapter<SearchItemDO> implements View.OnClickListener {
    /**
     * The four id tables are parallel, with index i naming the i-th of three slots. The view
     * arrays below take their lengths from them, so the loops in findView and bindData stay in
     * step.
     */
    private static final int[] convergeSubContainerIds = new int[]{R.id.tm_search_prop_sub_container_1, R.id.tm_search_prop_sub_container_2, R.id.tm_search_prop_sub_container_3};
    private static final int[] propNameIds = new int[]{R.id.tm_search_prop_name_1, R.id.tm_search_prop_name_2, R.id.tm_search_prop_name_3};
    private static final int[] propExtStrIds = new int[]{R.id.tm_search_prop_extstr_1, R.id.tm_search_prop_extstr_2, R.id.tm_search_prop_extstr_3};
    private static final int[] descViewIds = new int[]{R.id.tm_search_desc_view_1, R.id.tm_search_desc_view_2, R.id.tm_search_desc_view_3};

    LinearLayout topIconContainer;
    TextView commonIconView;
    TextView titleView;
    MyStackView convergeStack;
    TMSearchImageView picView;
    View centerContainer;
    AddCartMatchWidget dapeiWidget;
    AddShoppingCartListener addCartListener;
    ActionFeatureListener actionFeatureListener;
    View dapeiView;
    ViewStub dapeiStub;

    ITMUIEventListener uiEventListener;
    /**
     * Set lazily in createConvergeView only when it has no reusable view. bindData also uses it to
     * inflate moreView, after the first three rows have been built.
     */
    LayoutInflater inflater = null;
    /**
     * One show-more row is shared by this adapter and inflated once. bindData takes it out before
     * clearing the stack and re-adds it in collapsed mode; ConvergeShowMoreListener removes it on
     * expand.
     */
    View moreView = null;

    View resultItemView;

    private View dividerLeft;
    private View dividerRight;
    private ViewGroup propIconsContainer;
    private ViewGroup descInfoContainer;
    private SearchItemDO dataItem;
    private View[] propSubContainers = new View[convergeSubContainerIds.length];
    private TextView[] propNameViews = new TextView[propNameIds.length];
    private TextView[] propExtStrViews = new TextView[propExtStrIds.length];
    private TextView[] descViews = new TextView[descViewIds.length];

    protected MarketJuItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void findView(View view) {
        // The UI and action-feature listeners are fetched only while uiEventListener is still
        // null, but the cart listener is fetched again on every call.
        if (uiEventListener == null && triger != null) {
            uiEventListener = triger.getTriger(ITMUIEventListener.class);
            actionFeatureListener = triger.getTriger(ActionFeatureListener.class);
        }
        if (triger != null) {
            addCartListener = triger.getTriger(AddShoppingCartListener.class);
        }
        resultItemView = view.findViewById(R.id.search_result_item);
        centerContainer = view.findViewById(R.id.tm_search_center_container);
        convergeStack = (MyStackView) view.findViewById(R.id.tm_search_market_ju_all);
        topIconContainer = (LinearLayout) view.findViewById(R.id.tm_search_item_top_icon);
        titleView = (TextView) view.findViewById(R.id.tm_search_market_title);
        commonIconView = (TextView) view.findViewById(R.id.tm_search_market_item_common_icon);
        picView = (TMSearchImageView) view.findViewById(R.id.tm_search_item_pic);
        dapeiStub = (ViewStub) view.findViewById(R.id.search_market_dapei);

        this.propIconsContainer = (ViewGroup) view.findViewById(R.id.tm_search_prop_icons_container);
        for (int i = 0; i < propSubContainers.length; i++) {
            propSubContainers[i] = view.findViewById(convergeSubContainerIds[i]);
        }
        for (int i = 0; i < propNameViews.length; i++) {
            propNameViews[i] = (TextView) view.findViewById(propNameIds[i]);
        }
        for (int i = 0; i < propExtStrViews.length; i++) {
            propExtStrViews[i] = (TextView) view.findViewById(propExtStrIds[i]);
        }
        dividerLeft = view.findViewById(R.id.tm_search_prop_divider_left);
        dividerRight = view.findViewById(R.id.tm_search_prop_divider_right);
        this.descInfoContainer = (ViewGroup) view.findViewById(R.id.tm_search_desc_info_container);
        for (int i = 0; i < descViews.length; i++) {
            descViews[i] = (TextView) view.findViewById(descViewIds[i]);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_market_ju_item_layout;
    }

    @Override
    public void bindData(SearchItemDO item, int pos) {
        // Stores the list position on the item itself. dataItem keeps the last bound item.
        item.position = pos;
        picView.setImageUrl(item.picUrl);

        dataItem = item;

        // The content area gets 15dp of top padding when there are no top icons or parsing fails,
        // and 3dp when the icons parsed. On failure the container's children are cleared so a
        // reused cell shows no stale icons.
        if (item.topIconList != null && item.topIconList.size() > 0) {
            boolean parseIcon = IconListUtil.parseIcons(mContext, topIconContainer, item.topIconList, 15, 3);
            if (!parseIcon) {
                //顶部图标未解析成功时，内容区顶部留出15dp
                centerContainer.setPadding(0, DimensionUtil.dp2px(mContext, 15.0F), 0, 0);
                //防止cell复用，清除children
                topIconContainer.removeAllViews();
            } else {
                centerContainer.setPadding(0, DimensionUtil.dp2px(mContext, 3.0F), 0, 0);
            }

        } else {
            topIconContainer.setVisibility(View.GONE);
            centerContainer.setPadding(0, DimensionUtil.dp2px(mContext, 15.0F), 0, 0);
        }
        titleView.setText(item.title);

        if (item.commonIconList != null && item.commonIconList.size() > 0) {
            // Only text-type icons are kept. Going through a HashSet drops duplicates, so texts
            // "A", "B", "A" produce two entries joined by " | ", in set order rather than list
            // order.
            Set<String> iconSet = new HashSet<String>();
            for (IconMultiBean b : item.commonIconList) {
                if (b != null && b.type.equals(IconGeneration.TXT)) {
                    iconSet.add(b.iconProp.textValue);
                }
            }
            if (iconSet.size() > 0) {
                commonIconView.setText(TextUtils.join(" | ", iconSet));
                commonIconView.setVisibility(View.VISIBLE);
            } else {
                commonIconView.setVisibility(View.GONE);
            }
        } else {
            commonIconView.setVisibility(View.GONE);
        }

        // Market items show up to three spec columns and hide the recommendation lines. Every slot
        // and divider is reset first because the cell may be reused.
        if (item.isMarketFlag) {
            propIconsContainer.setVisibility(View.VISIBLE);
            descInfoContainer.setVisibility(View.GONE);
            ApiStandardCatItem[] apiItems = item.apiStandardCatItemList;
            //默认两条shadow都不显示
            dividerLeft.setVisibility(View.INVISIBLE);
            dividerRight.setVisibility(View.INVISIBLE);

            for (int i = 0; i < propSubContainers.length; i++) {
                propSubContainers[i].setVisibility(View.INVISIBLE);
            }

            if (apiItems != null && apiItems.length > 0) {
                // Dividers sit between filled columns: with 2 spec items the left divider and
                // slots 0 and 1 show, while the right divider and slot 2 stay invisible. Items
                // beyond the third are ignored by the loop bound.
                dividerLeft.setVisibility((apiItems.length > 1) ? View.VISIBLE : View.INVISIBLE);
                dividerRight.setVisibility((apiItems.length > 2) ? View.VISIBLE : View.INVISIBLE);
                for (int i = 0; i < apiItems.length && i < propSubContainers.length; i++) {
                    ApiStandardCatItem item1 = apiItems[i];
                    propSubContainers[i].setVisibility(View.VISIBLE);
                    propNameViews[i].setText(item1.name);
                    propExtStrViews[i].setText(item1.extendStr);
                }

                // With spec columns present the title is cut to one line, giving the columns room.
                titleView.setMaxLines(1);
            } else {
                //如果没有规格信息,则上方多显示一行
                titleView.setMaxLines(2);
            }
        } else {
            titleView.setMaxLines(2);
            propIconsContainer.setVisibility(View.GONE);
            descInfoContainer.setVisibility(View.VISIBLE);
            // A null recommendation list counts as empty. The literal 3 matches the descViews
            // length; lines beyond the list's size are hidden.
            int descSize = (item.recommendDesc == null) ? 0 : item.recommendDesc.size();
            for (int i = 0; i < 3; i++) {
                TextView descView = descViews[i];
                if (i < descSize) {
                    descView.setVisibility(View.VISIBLE);
                    descView.setText(item.recommendDesc.get(i));
                } else {
                    descView.setVisibility(View.GONE);
                }
            }
        }

        List<Converge> convergeItem = item.convergeItem;
        if (convergeItem != null && convergeItem.size() > 0) {
            // The first converge entry stands for the whole cell. It is tagged with the item's rn
            // and set as the cell's tag, so onClick sends it with event 101.
            Converge mainRecUrl = convergeItem.get(0);
            mainRecUrl.rn = item.rn;
            resultItemView.setTag(mainRecUrl);
            resultItemView.setOnClickListener(this);

            if (convergeStack.indexOfChild(moreView) > 0) {
                convergeStack.removeView(moreView);
            }
            convergeStack.clear();
            // The number of entries shown is capped at 8; for example, 12 entries give itemCnt 8.
            int itemCnt;
            if (convergeItem.size() <= 8) {
                itemCnt = convergeItem.size();
            } else {
                itemCnt = 8;
            }
            //显示收起的视图
            if (itemCnt > 3 && !item.isShowAll) {
                for (int i = 0; i < 3; i++) {
                    View convegeItemView = createConvergeView(convergeStack.getRecycleBin().getScrapView(), convergeItem.get(i), i, item);
                    convergeStack.addView(convegeItemView);
                }
                if (moreView == null) {
                    moreView = inflater.inflate(R.layout.tm_search_market_ju_item_shopping_more, null);
                }
                // A new listener is attached on every bind so the shared moreView expands the item
                // currently bound, up to itemCnt.
                moreView.setOnClickListener(new ConvergeShowMoreListener(this, item, itemCnt, convergeItem));
                TextView num = (TextView) moreView.findViewById(R.id.tm_search_market_item_ju_get_more_num);
                num.setText(Html.fromHtml(String.format("还有%d种规格可选", itemCnt - 3)));
                convergeStack.addView(moreView);
            } else {
                // Expanded items, and items with 3 or fewer entries, build every row up to itemCnt
                // directly.
                for (int i = 0; i < itemCnt; i++) {
                    View convegeItemView = createConvergeView(convergeStack.getRecycleBin().getScrapView(), convergeItem.get(i), i, item);
                    convergeStack.addView(convegeItemView);
                }
            }
        } else {
            // With no converge entries the stack is emptied and the cell's tag and listener are
            // dropped, so a reused cell no longer sends the previous item's entry.
            if (convergeStack.indexOfChild(moreView) > 0) {
                convergeStack.removeView(moreView);
            }
            convergeStack.clear();
            resultItemView.setTag(null);
            resultItemView.setOnClickListener(null);
        }
        //搭配购
        if (item.isShowDaPei) {
            // A ViewStub can be inflated only once, so the inflated view is cached and reused on
            // later binds.
            if (dapeiView == null) {
                dapeiView = dapeiStub.inflate();
            }
            dapeiWidget = (AddCartMatchWidget) dapeiView.findViewById(R.id.area_dapei_items);
            // The widget is hidden and given the UI listener before fillWidget receives the item.
            dapeiWidget.setVisibility(View.GONE);
            dapeiWidget.setUIListener(uiEventListener);


            dapeiWidget.fillWidget(item);
        } else {
            // Items without matching purchase hide the widget, but only if it was ever inflated.
            if (dapeiWidget != null) {
                dapeiWidget.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The cell sends its tag, the first converge entry, as event 101. The reduce label sends
        // its tag, the reduce URL, as event 2108; it gets this listener only when a URL exists.
        if (v.getId() == R.id.search_result_item) {
            if (uiEventListener != null) {
                uiEventListener.onTrigger(101, v.getTag());
            }
        } else if (v.getId() == R.id.tm_search_market_item_reduce) {
            if (uiEventListener != null) {
                uiEventListener.onTrigger(2108, v.getTag());
            }
        }
    }

    /**
     * Reuses the given view when it is non-null. Otherwise it inflates a row and attaches a fresh
     * holder as its tag, so the holder cast below depends on views coming from this method.
     */
    public View createConvergeView(View convegeItemView, Converge item, final int sub, SearchItemDO parent) {
        if (convegeItemView == null) {
            if (inflater == null) {
                inflater = LayoutInflater.from(mContext);
            }
            convegeItemView = inflater.inflate(R.layout.tm_search_market_ju_item_shopping, null);
            ConvergeViewHolder holder = new ConvergeViewHolder();
            convegeItemView.setTag(holder);
        }
        convegeItemView.setOnClickListener(new ConvergeItemClickListener(this, item));

        // The holder fields are looked up again on every call, whether the view is new or reused.
        ConvergeViewHolder holder = (ConvergeViewHolder) convegeItemView.getTag();
        holder.titleView = (TextView) convegeItemView.findViewById(R.id.tm_search_market_item_short_title);
        holder.titleView.setText(item.shortTitle);

        holder.priceView = (TextView) convegeItemView.findViewById(R.id.tm_search_market_item_price);
        holder.priceView.setText(PriceFormatUtils.formatHtmlPrice(item.price));

        String reducePrice = null;

        holder.reduceView = (TMIconFontTextView) convegeItemView.findViewById(R.id.tm_search_market_item_reduce);
        // An empty reduce text hides the label. Otherwise the text is shown as HTML, and when a
        // reduce URL exists an icon-font character is appended and the label becomes clickable,
        // carrying the URL for onClick.
        if (TextUtils.isEmpty(item.reduce)) {
            if (holder.reduceView.getVisibility() != View.GONE) {
                holder.reduceView.setVisibility(View.GONE);
            }
        } else {
            if (holder.reduceView.getVisibility() != View.VISIBLE) {
                holder.reduceView.setVisibility(View.VISIBLE);
            }
            reducePrice = item.reduce;
            if (!TextUtils.isEmpty(item.reduceUrl)) {
                reducePrice += "&#xe6c5;";
                holder.reduceView.setClickable(true);
                holder.reduceView.setText(Html.fromHtml(reducePrice));
                holder.reduceView.setTag(item.reduceUrl);
                holder.reduceView.setOnClickListener(this);
            } else {
                holder.reduceView.setText(Html.fromHtml(reducePrice));
                holder.reduceView.setClickable(false);
            }
        }

        holder.addCartView = (TMSearchIconFont) convegeItemView.findViewById(R.id.search_add_shopping_cart);
        // The icon carries the row entry as its tag. Its listener receives the parent result and
        // the entry, in that order.
        holder.addCartView.setTag(item);
        holder.addCartView.setOnClickListener(new AddShoppingCartClickListener(this, parent, item));
        return convegeItemView;
    }

    /**
     * Caches a converge row's child views and lives in the row's tag.
     */
    public final class ConvergeViewHolder {
        TextView titleView;
        TextView priceView;
        TMIconFontTextView reduceView;
        TMSearchIconFont addCartView;
    }
}
