/*
 * Turns the cart engine's flat component list into the ordered list of rows the cart body shows,
 * and offers helpers that count, append to, and toggle edit state on such lists. getBodyDatas
 * sorts components by type: valid rows go into a body list, invalid goods and recommendations into
 * side lists. A shop reference carries across iterations so later bundle promotions attach to the
 * shop before them. arrangeComponents then rebuilds the order: valid rows first, then invalid
 * goods, then the invalid summary, then the page-end marker, and last the recommendations.
 */
package com.taobao.android.trade.cart.ui;

import com.taobao.android.trade.cart.utils.TaoLog;
import com.taobao.android.trade.recommend.ui.RecommendComponent;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.BundleComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.PromotionComponent;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CartViewBuilder{
    
    /**
     * Taken from CartEngine.getInstance() at construction and used only by free().
     */
    private CartEngine engine;
    
    public CartViewBuilder(){
        // never runs; only keeps a reference to Verifier
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        engine = CartEngine.getInstance();
    }
    
    /**
     * Returns null when datas is null. Null entries and component types not named below are
     * dropped, and the result always passes through arrangeComponents.
     */
    public List<Component> getBodyDatas(List<Component> datas, boolean isShowInvalidList){
        TaoLog.Logd("CartViewBuilder", "getBodyDatas");
        List<Component> bodyList = null;
        if(datas != null){
            bodyList = new ArrayList<Component>();
            List<Component> invalidList = new ArrayList<Component>();
            List<Component> recommendList = new ArrayList<Component>();
            // Holds the most recent CartShopComponent so a following bundle promotion can be
            // attached to it. A BundleComponent clears it, so a promotion after a bundle with no
            // new shop in between is not attached to any shop.
            CartShopComponent shop = null;
            for(Component component : datas){
                if(component == null){
                    continue;
                }
                if(component instanceof RecommendComponent){
                    recommendList.add(component);
                }else if(component instanceof CartShopComponent){
                    bodyList.add(component);
                    shop = (CartShopComponent)component;
                }else if(component instanceof CartGoodsComponent){
                    CartGoodsComponent item = (CartGoodsComponent) component;
                    // Valid goods go to the body. Invalid goods go to invalidList only when they
                    // carry item info. Goods whose item component is null are dropped entirely.
                    if(item.getItemComponent() != null && item.getItemComponent().isValid()){
                        bodyList.add(component);
                    }
                    if(item.getItemComponent() != null && !item.getItemComponent().isValid()) {
                        if(item.getItemInfoComponent() != null) {
                            invalidList.add(component);
                        }
                    }
                }else if(component instanceof CartOrderHeadComponent){
                    CartOrderHeadComponent promotion  = (CartOrderHeadComponent)component;
                    // The order head is kept only when its promotion has at least one title.
                    if(promotion.getPromotionComponent() != null && promotion.getPromotionComponent().getTitles() != null && promotion.getPromotionComponent().getTitles().size() > 0){
                        bodyList.add(component);
                    }
                }else if(component instanceof CartBundleBottomComponent){
                    bodyList.add(component);
                }else if(component instanceof BundleComponent){
                    BundleComponent bc = (BundleComponent) component;
                    // An invalid bundle becomes a CartInvalidComponent with its title and count.
                    // Valid bundles add no row.
                    if(bc != null && !bc.isValid()){
                        CartInvalidComponent invalid = new CartInvalidComponent();
                        invalid.setTitle(bc.getInvalidTitle());
                        invalid.setNum(bc.getInvalidCount());
                        invalid.setHasInvalid(true);
                        bodyList.add(invalid);
                    }
                    shop = null;
                }else if(component instanceof PromotionComponent){
                    PromotionComponent pc = (PromotionComponent) component;
                    if(pc != null && pc.getTitles() != null){
                        // Only bundle-type promotions with titles are used, and they become part
                        // of the shop row rather than rows of their own.
                        if(pc.getPromotionType().equals("bundle")){
                            if(shop != null){
                                shop.setPromotionComponent(pc);
                            }
                        }
                    }
                }else if(component instanceof CartPageEndComponent){
                    bodyList.add(component);
                }
           }
            // Reorders the collected rows. For example, [shop, goods A, bundle bottom, page end]
            // becomes [shop, A, page end], and A is marked as last one.
            bodyList = arrangeComponents(bodyList,invalidList,recommendList);
        }
        return bodyList;
    }
    /**
     * Unlike getBodyDatas, this keeps invalid goods that have no item info. It returns null only
     * when datas is null.
     */
    public  List<CartGoodsComponent> getInvalidDatas(List<Component> datas){
        if(datas == null){
            return null;
        }
        List<CartGoodsComponent> invalidDatas = new ArrayList<CartGoodsComponent>();
        for(Component component : datas){
            if(component == null || !(component instanceof CartGoodsComponent)){
                continue;
            }
            CartGoodsComponent item = (CartGoodsComponent) component;
            if(item.getItemComponent() != null && !item.getItemComponent().isValid()) {
                invalidDatas.add(item);
            }
        }
        return invalidDatas;
    }
    
    /**
     * Rows held back from the first pass (page end and invalid summary) are re-added at fixed
     * places afterward. If several invalid summaries are present, only the last one survives.
     */
    private static List<Component> arrangeComponents(List<Component> bodyList,List<Component> invalidList,List<Component> recommendList){
        List<Component> retList = new ArrayList<Component>(bodyList.size());
        CartPageEndComponent pageEnd = null;
        CartInvalidComponent invalidComponent = null;
        boolean hasNoneBatchRemove = false;
        CartGoodsComponent lastGoodsComponent = null;
        int goodsNum = 0;
        for(Component entry : bodyList){
            if(entry instanceof CartPageEndComponent){
                pageEnd = (CartPageEndComponent)entry;
            }else if(entry instanceof CartInvalidComponent){
                invalidComponent = (CartInvalidComponent)entry;
            }else if(entry instanceof CartBundleBottomComponent){
                // A bundle bottom row is not kept, but it marks the goods row seen most recently
                // before it as the last one.
                if(lastGoodsComponent != null)
                    lastGoodsComponent.setIsLastOne(true);
            }else{
                if(entry instanceof CartGoodsComponent){
                    lastGoodsComponent = ((CartGoodsComponent)entry);
                    goodsNum++;
                }
                retList.add(entry);
            }
        }
        
        // hasNoneBatchRemove ends up true only when invalid goods exist and none of them can be
        // batch removed. getItemComponent is non-null here because getBodyDatas only queues goods
        // with an item component.
        if(invalidList.size() > 0){
            // the invalid header is only shown when at least one invalid item can be batch removed
            hasNoneBatchRemove = true;
            Iterator<Component> iterator = invalidList.iterator();
            while(iterator.hasNext()){
                Component entry = iterator.next();
                if(entry instanceof CartGoodsComponent){
                    CartGoodsComponent component = (CartGoodsComponent) entry;
                    if(component.getItemComponent().isCanBatchRemove()){
                        hasNoneBatchRemove = false;
                        break;
                    }
                }
            }
        }else{
            // With no invalid goods, any summary from an invalid bundle is discarded.
            invalidComponent = null;
        }
        // Invalid goods are appended only when a summary exists, so invalid goods without an
        // invalid bundle summary are not placed in the result. Each appended item also counts
        // toward goodsNum.
        if(invalidComponent != null){
            List<Component> newInvalidList = partitionByBatchRemovable(invalidList);
            for(Component entry : newInvalidList){
                retList.add(entry);
                goodsNum ++;
            }
            // The summary follows the invalid goods only if at least one of them can be batch
            // removed.
            if(!hasNoneBatchRemove){
                retList.add(invalidComponent);
            }
        }
        if(pageEnd != null){
            retList.add(pageEnd);
        }
        // Recommendations need more than five goods counted. For example, 4 valid plus 2 invalid
        // goods gives 6, so recommendations are shown; 5 valid goods alone are not enough.
        if(recommendList.size() > 0 && ( retList.size() > 0 || invalidComponent != null) && goodsNum > 5){
            for(Component entry : recommendList){
                retList.add(entry);
            }
       }
        return retList;
    }
    
    /**
     * Stable partition: goods that cannot be batch removed come first, then removable ones, each
     * group keeping its input order, and non-goods entries are dropped. For example, [A removable,
     * B not, C removable] becomes [B, A, C]. Returns null for null input.
     */
    private static List<Component> partitionByBatchRemovable(List<Component> list){
        if(list == null){
            return null;
        }
        List<Component> retList = new ArrayList<Component>(list.size());
        for(Component component : list){
            if(component instanceof CartGoodsComponent){
                CartGoodsComponent entry = (CartGoodsComponent) component;
                if(!entry.getItemComponent().isCanBatchRemove()){
                    retList.add(entry);
                }
            }
        }
        for(Component component : list){
            if(component instanceof CartGoodsComponent){
                CartGoodsComponent entry = (CartGoodsComponent) component;
                if(entry.getItemComponent().isCanBatchRemove()){
                    retList.add(entry);
                }
            }
        }
        return retList;
    }
    
    /**
     * Delegates to the engine obtained in the constructor.
     */
    public void free(){
        engine.free();
    }
    
    /**
     * Counts shop, goods, order head, bundle bottom and invalid summary rows; page-end and
     * recommendation entries are not counted. Returns 0 for null.
     */
    public int getBodyComponentNum(List<Component> datas){
        int num = 0;
        if(datas != null)
        for(Component component : datas){
            if(component instanceof CartShopComponent || component instanceof CartGoodsComponent 
                    || component instanceof CartOrderHeadComponent || component instanceof CartBundleBottomComponent
                    || component instanceof CartInvalidComponent ){
                num++;
            }
        }
        return num;
    }
    /**
     * Appends a fresh page-end marker; a null list is left alone.
     */
    public void addComponentAtEndOfBody(List<Component> datas){
        CartPageEndComponent component = new CartPageEndComponent();
        if(datas != null){
            datas.add(component);
        }
    }
    public void addRecommendComponent(List<Component> datas,RecommendComponent component){
        if(datas != null){
            datas.add(component);
        }
    }
    /**
     * Does nothing for a null target, or for a null or empty recommendation list.
     */
    public void addRecommendComponentList(List<Component> datas,ArrayList<RecommendComponent> componentList){
        if(datas != null && componentList != null && componentList.size() > 0){
            for(RecommendComponent component : componentList){
                datas.add(component);
            }
        }
    }
    /**
     * Copies the given shop's edit status to the shop row with the same shop id, and to the goods
     * rows directly after it.
     */
    public void switchItemEditStatus(List<Component> bodyDatas,CartShopComponent editItemShopComponent){
        if(editItemShopComponent == null ){
            return;
        }
        if(bodyDatas == null || bodyDatas.size() <= 0 ){
            return;
        }
        boolean flag = false;
        boolean editorStatus = editItemShopComponent.getEditStatus();
        for(Component component : bodyDatas){
            if(component instanceof CartGoodsComponent){
                // flag is true only while walking the goods that follow the matching shop. Any
                // other shop or component type ends that run.
                if(flag){
                    ((CartGoodsComponent)component).setEditStatus(editorStatus);
                }
            }else if(component instanceof CartShopComponent){
                CartShopComponent shopComponent = (CartShopComponent)component;
                // Shops are matched by shop component id, not by object identity, so a different
                // instance of the same shop still matches.
                if(shopComponent.getShopComponent().getId().equals(editItemShopComponent.getShopComponent().getId())){
                    shopComponent.setEditStatus(editorStatus);
                    flag = true;
                }else{
                    flag = false;
                }
            }else{
                flag = false;
            }
        }
    }
    
    /**
     * Turns edit status off on every shop and goods row in the list; other components are
     * untouched.
     */
    public void resetItemEditStatus(List<Component> bodyDatas){
        if(bodyDatas == null || bodyDatas.size() <= 0 ){
            return;
        }
        for(Component component : bodyDatas){
            if(component instanceof CartGoodsComponent){
                ((CartGoodsComponent)component).setEditStatus(false);
            }else if(component instanceof CartShopComponent){
                ((CartShopComponent)component).setEditStatus(false);
            }
        }
    }
}
