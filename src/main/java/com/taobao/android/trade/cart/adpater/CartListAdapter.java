/*
 * Feeds a list view of cart rows from a list of Component objects, turning each component into one
 * of eight row kinds. getItemViewType maps a component's class to an index of CartListItemType,
 * and for goods rows it also uses the item's validity. getView uses that index to build the
 * matching AbsCartListViewItem, stores it as the row view's tag, and reuses it when the list hands
 * a recycled view back. Every bound row receives the current edit flag and its component, so
 * setIsEdit only shows on rows bound after the change, while setData swaps the list and asks the
 * list to redraw.
 */
package com.taobao.android.trade.cart.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taobao.android.trade.cart.ui.CartBundleBottomComponent;
import com.taobao.android.trade.cart.ui.CartGoodsComponent;
import com.taobao.android.trade.cart.ui.CartInvalidComponent;
import com.taobao.android.trade.cart.ui.CartOrderHeadComponent;
import com.taobao.android.trade.cart.ui.CartPageEndComponent;
import com.taobao.android.trade.cart.ui.CartShopComponent;
import com.taobao.android.trade.cart.ui.view.AbsCartListViewItem;
import com.taobao.android.trade.cart.ui.view.CartBundleBottomViewItem;
import com.taobao.android.trade.cart.ui.view.CartGoodsViewItem;
import com.taobao.android.trade.cart.ui.view.CartInvalidGoodsItem;
import com.taobao.android.trade.cart.ui.view.CartInvalidGoodsViewItem;
import com.taobao.android.trade.cart.ui.view.CartOrderHeadViewItem;
import com.taobao.android.trade.cart.ui.view.CartPageEndItem;
import com.taobao.android.trade.cart.ui.view.CartShopViewItem;
import com.taobao.android.trade.cart.utils.SafeHandler;
import com.taobao.android.trade.cart.utils.TaoLog;
import com.taobao.android.trade.recommend.ui.RecommendComponent;
import com.taobao.android.trade.recommend.ui.view.RecommendViewItem;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

import java.util.List;

public class CartListAdapter extends BaseAdapter {


    private boolean mIsEdit;
    private List<Component> mCompLists;
    private Context mContext;
    private SafeHandler mHandler;
    /**
     * Must equal the number of CartListItemType entries, because getItemViewType returns their
     * indices 0 to 7 and an adapter must keep every non-negative type below this count.
     */
    private static final int VIEW_TYPE_COUNT=8;

    /**
     * The list reference is stored as given, so changes made to it later show up in the rows once
     * notifyDataSetChanged runs.
     */
    public CartListAdapter(List<Component> lists,Context context, boolean isEdit,SafeHandler handler){
          this.mContext=context;
          this.mCompLists=lists;
          this.mIsEdit=isEdit;
          this.mHandler = handler;
    }

    /**
     * Only stores the flag, which rows pick up in getView, so visible rows change only after
     * notifyDataSetChanged or setData causes them to rebind.
     */
    public void setIsEdit(boolean isEdit) {
        mIsEdit=isEdit;
    }

    public void setData(List<Component> lists){
        mCompLists=lists;
        notifyDataSetChanged();
    }

    public  List<Component> getCompLists() {
        return mCompLists;
    }
    @Override
    public int getCount() {
        // A null list counts as empty, giving zero rows.
        return mCompLists == null ? 0 : mCompLists.size();
    }

    @Override
    public Object getItem(int position) {
        if(null != mCompLists){
            // Positions at or past the last index are clamped to it, so with three components
            // position 5 returns the component at index 2; negative positions pass through
            // unchanged.
            int pos = position >= (mCompLists.size()-1)?(mCompLists.size()-1):position;
            return mCompLists.get(pos);
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsCartListViewItem vh = null;
        // A null convertView means no recycled row is available, so a new view item is built for
        // this position's type.
        if (convertView==null){

            int itemViewType = getItemViewType(position);

            if(itemViewType==CartListItemType.CARTSHOPCOMPONENT.getIndex()) {
                vh=new CartShopViewItem(mContext, mHandler);
            }else if(itemViewType==CartListItemType.CARTGOODSCOMPONENT.getIndex()) {
                vh=new CartGoodsViewItem(mContext, mHandler);
            }else if(itemViewType==CartListItemType.CARTORDERHEADCOMPONENT.getIndex()) {
                vh=new CartOrderHeadViewItem(mContext, mHandler);
            }else if(itemViewType==CartListItemType.CARTBUNDLEBOTTOMCOMPONENT.getIndex()) {
                vh=new CartBundleBottomViewItem(mContext, mHandler);
            }else if(itemViewType==CartListItemType.CARTHASINVALIDCOMPONENT.getIndex()) {
                vh=new CartInvalidGoodsItem(mContext, mHandler);
            }else if(itemViewType==CartListItemType.CARTPAGEENDCOMPONENT.getIndex()) {
                vh=new CartPageEndItem(mContext, mHandler);
            }else if(itemViewType==CartListItemType.CARTINVALIDGOODSCOMPONENT.getIndex()){
                TaoLog.Logi("cart3",  "to new CartInvalidGoodsViewItem()");
                vh = new CartInvalidGoodsViewItem(mContext, mHandler);
            }else if(itemViewType==CartListItemType.RECOMMENDCOMPONENT.getIndex()){
                TaoLog.Logi("cart3",  "to new RecommendViewItem()");
                vh = new RecommendViewItem(mContext, mHandler);
            }
            // A type of -1 matches no branch, so the row gets a blank View whose tag is null and
            // nothing is bound to it.
            if(vh==null){
                convertView=new View(mContext);
            }else{
                convertView=vh.getView();
            }
            convertView.setTag(vh);
        }else{
            // Recycled rows carry the view item that was set as their tag, and the list only hands
            // back a view made for the same type, so the cast matches the row kind.
            vh=(AbsCartListViewItem) convertView.getTag();
        }
        if(vh!=null){
            vh.setIsEditStatus(mIsEdit);
            // Binding on both the new and the recycled path lets one view item show different
            // components as rows scroll.
            vh.setData(mCompLists.get(position),position, parent);
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // -1 is the value Android's AdapterView treats as a view type that is not recycled; it is
        // returned for an out-of-range position, a null component, an unmatched component class,
        // or goods whose item component is null.
        int type=-1;

        if(mCompLists==null||position>(mCompLists.size()-1)){
            return type;
        }
        Component component=mCompLists.get(position);
        if(component==null){
            return type;
        }else if(component instanceof CartShopComponent){
            type=CartListItemType.CARTSHOPCOMPONENT.getIndex();
        }else if(component instanceof CartGoodsComponent){
            // Goods rows split on the item's validity: a valid item gets type 1 and an invalid one
            // type 6, and each type is drawn by its own view item.
            CartGoodsComponent cartGoods=(CartGoodsComponent) component;
            if(cartGoods.getItemComponent()!=null&&cartGoods.getItemComponent().isValid()){
                type=CartListItemType.CARTGOODSCOMPONENT.getIndex();
            }else if(cartGoods.getItemComponent()!=null&&!cartGoods.getItemComponent().isValid()){
                type=CartListItemType.CARTINVALIDGOODSCOMPONENT.getIndex();
            }
        }else if(component instanceof CartOrderHeadComponent){
            type= CartListItemType.CARTORDERHEADCOMPONENT.getIndex();
        }else if(component instanceof CartBundleBottomComponent){
            type= CartListItemType.CARTBUNDLEBOTTOMCOMPONENT.getIndex();
        }else if(component instanceof CartInvalidComponent){
            type= CartListItemType.CARTHASINVALIDCOMPONENT.getIndex();
        }else if(component instanceof CartPageEndComponent){
            type= CartListItemType.CARTPAGEENDCOMPONENT.getIndex();
        }else if(component instanceof RecommendComponent){
            type= CartListItemType.RECOMMENDCOMPONENT.getIndex();
        }

        return type;
    }

    /**
     * Row kinds with fixed indices used as list view types; the indices run without gaps from 0
     * and stay below VIEW_TYPE_COUNT, so adding a kind means raising that count too.
     */
    public enum CartListItemType{
        CARTSHOPCOMPONENT(0),
        CARTGOODSCOMPONENT(1),
        CARTORDERHEADCOMPONENT(2),
        CARTBUNDLEBOTTOMCOMPONENT(3),
        CARTHASINVALIDCOMPONENT(4),
        CARTPAGEENDCOMPONENT(5),
        CARTINVALIDGOODSCOMPONENT(6),
        RECOMMENDCOMPONENT(7);

        private int index;
        CartListItemType(int index){
            this.index=index;
        }

        public final int getIndex() {
            return index;
        }
    }
}
