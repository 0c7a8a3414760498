/*
 * Gathers cart page operations that read or change the cart structure held by the CartEngine
 * singleton: collecting checked, matching or invalid goods, checking or unchecking every shop and
 * goods row, clearing the footer check-all box, and spreading the edit flag to rows. It also reads
 * the page number, classifies the network connection, builds the URL for recommendations tied to
 * invalid goods, and defines click event codes. Methods that walk the engine's structure skip
 * their work when none is loaded.
 */
package com.taobao.android.trade.cart.business;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.trade.cart.CartManager;
import com.taobao.android.trade.cart.listener.CartActionListener;
import com.taobao.android.trade.cart.ui.CartGoodsComponent;
import com.taobao.android.trade.cart.ui.CartShopComponent;
import com.taobao.android.trade.cart.ui.CartViewBuilder;
import com.taobao.android.trade.cart.utils.NetWork;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartStructure;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CheckAllComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngineContext;
import com.taobao.wireless.trade.mcart.sdk.utils.NetType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holds the integration settings as public mutable fields plus the action listener given at
 * construction; all cart data is read from the engine instead of being kept here.
 */
public class CartUIBusiness {
    //业务接入侧的交易线路
    public int mCartFrom;
    //业务接入侧设置的购物车地址
    public String mCartUrl;
    //业务接入侧设置的重试次数
    public int mRetryNum;
    //业务接入侧设置的最大重试次数
    public int mMaxRetryNum;
    //业务接入侧设置的购物车上限
    public int mLimitNumber;

    //初始化接入侧配置的限制
    public CartUIBusiness(Application application, CartActionListener actionListener){
        // Sets defaults for the limit and retry counters, while mCartFrom and mCartUrl keep Java
        // defaults of 0 and null until the caller assigns them.
        mLimitNumber = 100000;
        mRetryNum = 0;
        mMaxRetryNum = 5;
        this.actionListener = actionListener;
    }

    //获取选中的所有商品信息
    public List<ItemComponent> getCheckedGoodsComponent(List<Component> data){
        // Returns null only for null input; otherwise it returns a possibly empty list, in input
        // order, of item components that are both checked and valid, so a checked invalid item
        // never counts as selected.
        List<ItemComponent> lists=null;
        if(data==null){
            return lists;
        }

        lists=new ArrayList<ItemComponent>();
        for(Component component:data){
            if(component instanceof CartGoodsComponent){
                CartGoodsComponent component1=(CartGoodsComponent)component;
                if(component1.getItemComponent()!=null&&component1.getItemComponent().isChecked()&&component1.getItemComponent().isValid()){
                    lists.add(component1.getItemComponent());
                }
            }
        }

        return lists;
    }

    //根据itemId获取ItemComponent数据
    public ItemComponent getItemComponentByItemId(final List<Component> data, String itemId){
        ItemComponent component1 = null;
        // The list must not be null, since the loop dereferences it; the first goods row whose
        // item id equals itemId wins, and null comes back when none matches, including when itemId
        // is null.
        for(Component component:data){
            if(!(component instanceof CartGoodsComponent)){
                continue;
            }

            CartGoodsComponent component2=(CartGoodsComponent)component;
            if(component2.getItemComponent()!=null && component2.getItemComponent().getItemId() != null
                    && component2.getItemComponent().getItemId().equals(itemId)){
                component1 = component2.getItemComponent();
                break;
            }
        }
        return component1;
    }

    //全选/全不选
    public void setAllChecked(Boolean checked, Context context){
        // Only shop and goods rows in the body are touched, and each setChecked call takes the
        // TTID from the listener given at construction, so that listener must be non-null.
        if(CartEngine.getInstance().getCartStructureData() != null){
            List<Component> components = CartEngine.getInstance().getCartStructureData().getBody();
            for(Component component:components){
                if(component == null){
                    continue;
                }
                if(component instanceof CartShopComponent){
                    CartShopComponent shopComponent=(CartShopComponent)component;
                    if(shopComponent.getShopComponent()!=null){
                        shopComponent.getShopComponent().setChecked(checked, actionListener.getTTID());
                    }

                }else if(component instanceof CartGoodsComponent){
                    CartGoodsComponent goodsComponent=(CartGoodsComponent)component;
                    if(goodsComponent.getItemComponent() != null){
                        goodsComponent.getItemComponent().setChecked(checked, actionListener.getTTID());
                    }

                }
            }
        }

    }

    //重置底部checkAll组件的状态
    public void resetDataCheckStatus(){
        if(CartEngine.getInstance().getCartStructureData() != null){
            List<Component> components = CartEngine.getInstance().getCartStructureData().getFooter();
            for(Component component:components){
                ComponentTag tag=ComponentTag.getComponentTagByDesc(component.getTag());

                // Only a footer component tagged as check-all is reset, and only when it is a
                // CheckAllComponent.
                if(tag != ComponentTag.CHECK_ALL) continue;

                if(component instanceof CheckAllComponent){
                    CheckAllComponent checkAllComponent=(CheckAllComponent) component;
                    checkAllComponent.setCheckedNoNoticeMessage(false);
                }
            }
        }
    }
    //设置编辑状态
    public void resetItemEditStatus(boolean isEdit){
        if(CartEngine.getInstance().getCartStructureData() != null){
            List<Component> components = CartEngine.getInstance().getCartStructureData().getBody();

            // Null entries are skipped, and only shop and goods rows take the flag.
            for(Component component:components){
                if(component == null){
                    continue;
                }
                if(component instanceof CartShopComponent){
                    CartShopComponent shopComponent=(CartShopComponent)component;
                    shopComponent.setEditStatus(isEdit);
                }else if(component instanceof CartGoodsComponent){
                    CartGoodsComponent goodsComponent=(CartGoodsComponent)component;
                    goodsComponent.setEditStatus(isEdit);
                }
            }
        }
    }

    //获取所有的失效商品
    public List<Component> getAllInvalidGoods(CartViewBuilder viewBuilder){
        List<Component> targetList = null;

        CartStructure data = CartEngine.getInstance().getCartStructureData();
        if(data == null || viewBuilder == null){
            return null;
        }

        // The builder decides which body components count as invalid goods; this method only
        // filters them further.
        List<CartGoodsComponent> invalidComps = viewBuilder.getInvalidDatas(data.getBody());

        if(invalidComps != null){
            targetList = new ArrayList<Component>();
            for(int i = 0; i < invalidComps.size(); i++){
                CartGoodsComponent goodsComp = invalidComps.get(i);
                // Rows without an item component, or whose item cannot be batch removed, are
                // skipped, so the result can be empty yet non-null.
                if(goodsComp == null || goodsComp.getItemComponent() == null || !goodsComp.getItemComponent().isCanBatchRemove()){
                    continue;
                }
                // Each returned item is also marked checked in the engine's data, using the TTID
                // from CartManager's listener rather than the one held here.
                goodsComp.getItemComponent().setChecked(true, CartManager.getCartActionListener().getTTID());
                targetList.add(goodsComp.getItemComponent());
            }
        }

        return targetList;
    }

    //计算购物车中商品是否超过屏幕
    public boolean isFullOfScreen(CartViewBuilder viewBuilder){
        boolean isFull = false;
        CartStructure data = CartEngine.getInstance().getCartStructureData();

        if(data != null){
            List<Component> allComponents = viewBuilder.getBodyDatas(data.getBody(), false);
            if(viewBuilder != null && allComponents != null){
                // The builder counts the body components, and more than five, so six or more, is
                // treated as filling the screen.
                if(viewBuilder.getBodyComponentNum(allComponents) > 5){
                    isFull = true;
                }
            }
        }
        return isFull;
    }

    //获取手机联网类型
    public NetType getNetWorkType(Activity activity){
        NetType netType = NetType.NET_TYPE_UNKNOW;
        String networkStr = NetWork.GetNetworkType(activity.getApplication());
        if(null != networkStr){
            // Lower-casing lets the "wifi" check match any letter case; any other non-null type
            // string is reported as 2G/3G, and a null string leaves the result unknown.
            networkStr = networkStr.toLowerCase(Locale.SIMPLIFIED_CHINESE);
            if(networkStr.contains("wifi")){  //网络为WIFI
                netType = NetType.NET_TYPE_WIFI;
            }else{
                netType = NetType.NET_TYPE_23G;						//有网络 但不是wifi 则认为是2/3g
            }
        }
        return netType;
    }

    //获取失效猜你喜欢的url
    public String getInvalidRecommendUrl(CartViewBuilder viewBuilder,CartGoodsComponent goodsComponent){
        // The engine's base URL is concatenated directly with the ttid and invalidItems parameters
        // and then the current item's param id, with no separator added before ttid.
        String invalidItemRecommendUrl = CartEngine.getInstance().getInvalidItemRecommendUrl();
        invalidItemRecommendUrl = invalidItemRecommendUrl + "ttid=" + CartManager.getCartActionListener().getTTID() + "&invalidItems=";
        String currentItemId = "";
        if(goodsComponent != null && goodsComponent.getItemComponent() != null){
            currentItemId = goodsComponent.getItemComponent().getItemId();
            invalidItemRecommendUrl = invalidItemRecommendUrl + goodsComponent.getItemComponent().getInvalidItemParamId();
        }


        CartStructure data = CartEngine.getInstance().getCartStructureData();

        if(data == null || viewBuilder == null){
            return invalidItemRecommendUrl;
        }

        List<CartGoodsComponent> invalidComps = viewBuilder.getInvalidDatas(data.getBody());

        // With fewer than two invalid goods there is nothing to add beyond the current item.
        if(invalidComps == null || invalidComps.size() < 2){
            return invalidItemRecommendUrl;
        }

        int currentInvalidItemIndex = 0;

        int size = invalidComps.size();

        // The loop does not stop at a match, so if several invalid rows share the item id the last
        // one sets the index; with no match the index stays 0.
        for(int i = 0; i < size; i ++){
            CartGoodsComponent goodsComp = invalidComps.get(i);
            if(goodsComp == null || goodsComp.getItemComponent() == null){
                continue;
            }
            if(currentItemId.equals(goodsComp.getItemComponent().getItemId())){
                currentInvalidItemIndex = i;
            }
        }

        // num counts the ids in the URL, starting at 1 for the current item, and the forward pass
        // adds up to nine following items, not counting skipped null rows. Example: four invalid
        // rows with the current one at index 2 give endIndex min(4, 12) = 4, so item 3 is added
        // and num becomes 2.
        int num = 1;
        int endIndex = Math.min(size, currentInvalidItemIndex + 10);
        for(int i = currentInvalidItemIndex + 1; i < endIndex; i ++){
            CartGoodsComponent goodsComp = invalidComps.get(i);
            if(goodsComp == null || goodsComp.getItemComponent() == null){
                continue;
            }
            invalidItemRecommendUrl = invalidItemRecommendUrl + "," + goodsComp.getItemComponent().getInvalidItemParamId();
            num ++;
        }

        if(num < 10){
            // Continuing the example, num 2 is below 10 and startIndex is min(2, 8) = 2, so items
            // 0 and 1 are appended, giving ids in the order 2, 3, 0, 1.
            int startIndex = Math.min(currentInvalidItemIndex, 10 - currentInvalidItemIndex);
            for(int i = 0; i < startIndex; i++){
                CartGoodsComponent goodsComp = invalidComps.get(i);
                if(goodsComp == null || goodsComp.getItemComponent() == null){
                    continue;
                }
                invalidItemRecommendUrl = invalidItemRecommendUrl + "," + goodsComp.getItemComponent().getInvalidItemParamId();
            }
        }

        return invalidItemRecommendUrl;
    }

    /**
     * Reads pageNo from the engine context's page metadata and returns -1 when the context, the
     * metadata or the key is absent.
     */
    public int getPageNum(){
        CartEngineContext engineContext = CartEngine.getInstance().getContext();
        if(engineContext != null){
            JSONObject pageMeta = engineContext.getPageMeta();
            if(pageMeta != null && pageMeta.containsKey("pageNo")){
                return pageMeta.getInteger("pageNo");
            }
        }
        return -1;
    }

    //点击事件相关
    public static final int UI_BASE = 800;

    /**
     * Event codes are offsets from UI_BASE, running 802 to 808, so changing UI_BASE moves them all
     * together.
     */
    public static final int EDIT_CHECK             = UI_BASE + 2; //选中某个商品或者取消
    public static final int EDIT_QUANTITY          = UI_BASE + 3; //编辑页面中的数量
    public static final int DELETE                 = UI_BASE + 4; //多个商品删除
    public static final int DELETE_SINGLE          = UI_BASE + 5; //单个商品删除
    public static final int ADD_FAVORITY           = UI_BASE + 6; //多个商品关注
    public static final int ADD_FAVORITY_SINGLE    = UI_BASE + 7; //单个商品关注
    public static final int EDIT_SKU               = UI_BASE + 8; //sku编辑

    /**
     * Set only by the constructor; setAllChecked reads its TTID, while getAllInvalidGoods and
     * getInvalidRecommendUrl use the listener from CartManager instead.
     */
    private CartActionListener actionListener;
}
