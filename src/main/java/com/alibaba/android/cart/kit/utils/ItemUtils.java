/*
 * Reads and reshapes the cart component lists held by the per-source CartEngine, producing display
 * lists, filtered item lists, edit and check state changes and a recommendation URL for invalid
 * items. getBodyDatas sorts raw body components into kept and invalid groups and passes them to
 * buildCartBody, which orders shops, items, separators, the invalid-items tip, the invalid items
 * and the footer into the final list. isFullOfScreen, getInvalidRecommendUrl and
 * getAllInvalidGoods build on those helpers. Most public methods fetch state through
 * CartEngine.getInstance(cartFrom), so each CartFrom value has its own cart data. GOODS_NUM is
 * shared static state written by both list-building methods.
 */
package com.alibaba.android.cart.kit.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.cart.kit.model.BundleCell;
import com.alibaba.android.cart.kit.model.BundleLineComponent;
import com.alibaba.android.cart.kit.model.FooterCell;
import com.alibaba.android.cart.kit.model.InvalidTipCell;
import com.alibaba.android.cart.kit.model.ItemCell;
import com.alibaba.android.cart.kit.model.ShopCell;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.BundleComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartItem;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartStructure;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CoudanInfo;
import com.taobao.wireless.trade.mcart.sdk.co.biz.FooterCheckComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.GenericComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.GroupComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.PromotionComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;
import com.taobao.wireless.trade.mcart.sdk.engine.CartContext;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Item DataCenter
 */
public class ItemUtils {

    /**
     * Item count from the most recent getDouble11ShopAndItemData or buildCartBody call; each
     * resets it to 0 and counts the ItemCells it emits, so the last call wins and any caller of
     * getBodyDatas or isFullOfScreen also rewrites it.
     */
    public static int GOODS_NUM = 0;

    /**
     * Returns null when the engine has no structure data or the body is null or empty; otherwise
     * returns a possibly empty list of the checked, valid item components.
     */
    public static List<CartComponent> getCheckedGoodsItems(CartFrom cartFrom) {

        List<CartComponent> checkedItemComponents = null;

        if (CartEngine.getInstance(cartFrom).getCartStructureData() != null) {
            List<CartComponent> body = (List) CartEngine.getInstance(cartFrom).getCartStructureData().getBody();
            if (body != null && body.size() > 0) {
                checkedItemComponents = filterCheckedItems(body);
            }
        }

        return checkedItemComponents;
    }

    /**
     * Keeps only ItemCells whose item component is non-null, checked and valid, and collects the
     * item components rather than the cells; other component types are skipped.
     */
    private static List<CartComponent> filterCheckedItems(List<CartComponent> body) {

        List<CartComponent> checkedItemComponents;

        if (body == null) {
            checkedItemComponents = null;
        } else {
            checkedItemComponents = new ArrayList<>(body.size());
            for (CartComponent cartComponent : body) {
                if (cartComponent instanceof ItemCell) {
                    ItemCell itemCell = (ItemCell)cartComponent;
                    if (itemCell.getItemComponent() != null
                            && itemCell.getItemComponent().isChecked()
                            && itemCell.getItemComponent().isValid()) {
                        checkedItemComponents.add(itemCell.getItemComponent());
                    }
                }
            }
        }

        return checkedItemComponents;
    }

    /**
     * 根据ItemId获取ItemComponent
     */
    public static CartItem getItemComponentByItemId(List<CartComponent> bodyComponentList, String itemId) {
        // The first matching ItemCell wins; null is returned when none matches, and a null itemId
        // never matches because equals(null) is false. The list itself must be non-null.
        CartItem itemComponent = null;

        for (CartComponent data : bodyComponentList) {
            if (data instanceof ItemCell) {
                ItemCell itemCell = (ItemCell) data;
                if (itemCell.getItemComponent() != null && itemCell.getItemComponent().getItemId() != null && itemCell.getItemComponent().getItemId().equals(itemId)) {
                    itemComponent = itemCell.getItemComponent();
                    break;
                }
            }
        }

        return itemComponent;
    }

    /**
     * Description 全选和取消全选购物车商品(商品级别的状态联动)
     */
    @Deprecated
    public static void setAllChecked(boolean isChecked, Context context, CartFrom cartFrom) {

        // Sets the same checked flag on every ShopCell's shop component and every ItemCell's item
        // component; other component types and null entries are left alone.
        if (CartEngine.getInstance(cartFrom).getCartStructureData() != null) {
            List<CartComponent> bodyComponentList = (List) CartEngine.getInstance(cartFrom).getCartStructureData().getBody();//获取body部分模型数据

            for (CartComponent cartComponent : bodyComponentList) {
                if (cartComponent != null) {
                    if (cartComponent instanceof ShopCell) {
                        ShopCell shopCell = (ShopCell) cartComponent;

                        if (shopCell.getShopComponent() != null) {
                            shopCell.getShopComponent().setChecked(isChecked);
                        }

                    } else if (cartComponent instanceof ItemCell) {
                        ItemCell itemCell = (ItemCell) cartComponent;

                        if (itemCell.getItemComponent() != null) {
                            itemCell.getItemComponent().setChecked(isChecked);
                        }
                    }
                }
            }

        }
    }

    /**
     * Description 重置所有checkbox状态
     */
    public static void resetDataCheckStatus(CartFrom cartFrom) {
        // Only footer components whose tag maps to ComponentTag.FOOTER and which are
        // FooterCheckComponents are touched; their check-all flag is cleared.
        if (CartEngine.getInstance(cartFrom).getCartStructureData() != null) {
            List<CartComponent> footerModelList = (List) CartEngine.getInstance(cartFrom).getCartStructureData().getFooter();
            for (CartComponent component : footerModelList) {
                if (ComponentTag.getComponentTagByDesc(component.getTag()) == ComponentTag.FOOTER) {
                    if (component instanceof FooterCheckComponent) {
                        FooterCheckComponent footerCheckComponent = (FooterCheckComponent) component;
                        if (footerCheckComponent.getCheckAll() != null) {
                            footerCheckComponent.getCheckAll().setChecked(false, false);
                        }
                    }
                }

            }
        }

    }

    /**
     * Description: 重置ITEM的编辑状态
     *
     * @param isEdit true or false
     */
    public static void resetItemEditStatus(boolean isEdit, CartFrom cartFrom) {
        // Applies isEdit to every ShopCell and ItemCell in the engine's current body; the list
        // overload further down always sets false instead.
        if (CartEngine.getInstance(cartFrom).getCartStructureData() != null) {
            List<CartComponent> list = (List) CartEngine.getInstance(cartFrom).getCartStructureData().getBody();
            for (CartComponent cartComponent : list) {
                if (cartComponent != null) {
                    if (cartComponent instanceof ShopCell) {
                        ShopCell shopCell = (ShopCell) cartComponent;
                        shopCell.setEditStatus(isEdit);
                    } else if (cartComponent instanceof ItemCell) {
                        ItemCell itemCell = (ItemCell) cartComponent;
                        itemCell.setEditStatus(isEdit);
                    }
                }
            }
        }
    }

    /**
     * 页数
     */
    public static int getPageNum(CartFrom cartFrom) {
        int pageNum;
        // -1 is returned when the context, the page meta or its "pageNo" key is absent; otherwise
        // the stored page number is returned.
        CartContext cartContext = CartEngine.getInstance(cartFrom).getContext();
        if (cartContext == null) {
            pageNum = -1;   // -1代表没值
        } else {
            JSONObject pageMeta = cartContext.getPageMeta();
            if (pageMeta == null || !pageMeta.containsKey("pageNo")) {
                pageNum = -1;   // -1代表没值
            } else {
                pageNum = pageMeta.getInteger("pageNo");
            }
        }
        return pageNum;
    }

    /**
     * 获取要删除的商品列表
     */
    public static List<CartItem> getItemDeleteList(CartItem cartItem) {
        // Items in a relation group are deleted together: for such a group the engine's list for
        // the group's component id replaces the single-item list. A null item yields an empty
        // list.
        List<CartItem> ids = new ArrayList<>();

        if (cartItem != null) {
            CartComponent parent = cartItem.getParent();    // 判断是否为关联商品，是则获取所有关联商品
            if (parent != null && parent instanceof GroupComponent) {
                GroupComponent rg = (GroupComponent) parent;
                if (rg.getIsRelationItem()) {
                    // The group's component id is passed as the order id, so every item of the
                    // related order ends up in the result.
                    ids = CartEngine.getInstance(cartItem.getCartFrom()).getItemComponentIdsByOrderId(rg.getComponentId());
                } else {
                    ids.add(cartItem);
                }

            } else {
                ids.add(cartItem);
            }
        }
        return ids;
    }

    /**
     * Falls back to DEFAULT_CLIENT when the cell or its item component is missing, so engine
     * lookups still have a source.
     */
    private static CartFrom getItemCartFrom(ItemCell itemCell) {
        CartFrom cartFrom = CartFrom.DEFAULT_CLIENT;
        if (itemCell != null && itemCell.getItemComponent() != null) {
            cartFrom = itemCell.getItemComponent().getCartFrom();
        }
        return cartFrom;
    }

    /**
     * 获取无效宝贝推荐链接，需与商品id拼接
     */
    public static String getInvalidRecommendUrl(ItemCell itemCell, String ttid) {
        // The URL starts with the engine's base URL followed by "ttid=<ttid>&invalidItems=", then
        // the clicked item's invalid param id, then the ids of nearby invalid items joined by
        // commas.
        String recommend = CartEngine.getInstance(getItemCartFrom(itemCell)).getInvalidItemRecommendUrl() + "ttid=" + ttid + "&invalidItems=";
        String itemId = "";
        if(itemCell != null && itemCell.getItemComponent() != null)
        {
            itemId = itemCell.getItemComponent().getItemId();
            recommend += itemCell.getItemComponent().getInvalidItemParamId();
        }
        CartStructure cartData = CartEngine.getInstance(getItemCartFrom(itemCell)).getCartStructureData();
        if (cartData == null) {

        } else {
            // Neighbouring ids are only appended when the cart holds at least two invalid items;
            // with zero or one, only the clicked item's id is present.
            List<ItemCell> invalidItems= getInvalidDatas((List) cartData.getBody());
            if (invalidItems != null  &&invalidItems.size() >= 2)
            {
                // 找到点击失效宝贝下标
                int index = 0;
                // The loop does not break, so the last cell with a matching item id sets the
                // index; when nothing matches, index stays 0.
                for(int i = 0 ; i < invalidItems.size(); i++)
                {
                    ItemCell cell = invalidItems.get(i);
                    if(cell != null && cell.getItemComponent() != null)
                    {
                        if(itemId.equals(cell.getItemComponent().getItemId()))
                        {
                            index = i;
                        }
                    }
                }
                // 取后面的失效宝贝
                int currentNum = 1;
                // Example: 5 invalid items, clicked index 3: endPosition is min(5, 13) = 5, so
                // only index 4 is appended and currentNum becomes 2.
                int endPosition = Math.min(invalidItems.size(), (index + 10));
                for(int i = index + 1; i < endPosition; i++)
                {
                    ItemCell cell = invalidItems.get(i);
                    if(cell != null && cell.getItemComponent() != null)
                    {
                        currentNum += 1;
                        recommend += ("," + cell.getItemComponent().getInvalidItemParamId());
                    }
                }
                // 如果不够10个，再取前面的
                if(currentNum < 10)
                {
                    // Continuing the example: num = min(3, 10 - 3) = 3, so indices 0, 1 and 2 are
                    // appended, giving ids in the order 3, 4, 0, 1, 2.
                    int num = Math.min(index, (10 - index));
                    for(int i = 0; i < num; i++)
                    {
                        ItemCell cell = invalidItems.get(i);
                        if(cell != null && cell.getItemComponent() != null)
                        {
                            recommend += ("," + cell.getItemComponent().getInvalidItemParamId());
                        }
                    }
                }
            }
        }
        return recommend;
    }

    /**
     * True when more than five ItemCells remain after building the body without invalid items;
     * shops, bundles and tips do not count. Building the body also resets GOODS_NUM.
     */
    public static boolean isFullOfScreen(CartFrom cartFrom) {
        boolean isFlag = false;
        CartStructure cartData = CartEngine.getInstance(cartFrom).getCartStructureData();
        if (cartData == null) {

        } else {
            List<CartComponent> bodyData = ItemUtils.getBodyDatas((List) cartData.getBody(), false, cartFrom);
            if (bodyData == null) {

            } else {
                int bodyNum = ItemUtils.getBodyComponentNum(bodyData);
                if (bodyNum > 5) {
                    isFlag = true;
                }
            }
        }
        return isFlag;
    }

    /**
     * 获得购物车失效（可批量删除的）商品的集合
     */
    public static List<CartComponent> getAllInvalidGoods(CartFrom cartFrom) {
        // Returns null without structure data and an empty list when nothing qualifies.
        List<CartComponent> allInvalidItemComponentList = null;

        CartStructure cartData = CartEngine.getInstance(cartFrom).getCartStructureData();
        if (cartData == null) {

        } else {
            List<ItemCell> invalidItemCells = getInvalidDatas((List) cartData.getBody());
            if (invalidItemCells != null) {
                allInvalidItemComponentList = new ArrayList<>();
                for (int i = 0; i < invalidItemCells.size(); ++i) {
                    ItemCell itemCell = invalidItemCells.get(i);
                    if (itemCell != null && itemCell.getItemComponent() != null) {
                        // Side effect: each batch-removable invalid item is marked checked via
                        // setChecked(true, false) before being returned, so callers receive an
                        // already selected set.
                        if (itemCell.getItemComponent().isCanBatchRemove()) {
                            itemCell.getItemComponent().setChecked(true, false);
                            allInvalidItemComponentList.add(itemCell.getItemComponent());
                        }
                    }
                }
            }
        }
        return allInvalidItemComponentList;
    }

    /**
     * Returns the engine instance for the given cart source.
     */
    public static CartEngine getCartEngineForMtop(CartFrom cartFrom) {
        return CartEngine.getInstance(cartFrom);
    }


    /**
     * 获取itemComponent ids
     */
    public static List<CartComponent> getItemComponentIdsByBundleId(ShopComponent shopComponent) {

        // The lookup key is the id of the shop's parent when that parent is tagged BUNDLE and is a
        // BundleComponent; otherwise bundleId stays null and null is still passed to the engine.
        if (shopComponent == null) {
            return null;
        }

        CartComponent cartComponent = shopComponent.getParent();

        String bundleId = null;
        if (cartComponent != null) {
            ComponentTag parentTag = ComponentTag.getComponentTagByDesc(cartComponent.getTag());
            if (parentTag == ComponentTag.BUNDLE && cartComponent instanceof BundleComponent) {
                bundleId = ((BundleComponent) cartComponent).getComponentId();
            }

        }

        List<CartItem> alicartComponentList = CartEngine.getInstance(shopComponent != null ? shopComponent.getCartFrom() : CartFrom.DEFAULT_CLIENT)
                .getItemComponentIdsByBundleId(bundleId);

        List<CartComponent> cartComponentList = null;
        if (alicartComponentList != null) {
            // Copies the engine's CartItem list into a new CartComponent list so it can be used
            // where the wider element type is expected; a null engine result stays null.
            cartComponentList = new ArrayList<>(alicartComponentList.size());
            cartComponentList.addAll(alicartComponentList);
        }


        return cartComponentList;
    }

    /**
     * Uses the same parent-bundle id as getItemComponentIdsByBundleId, but returns the engine's
     * CartItem list directly instead of copying it.
     */
    public static List<CartItem> getItemComponentIdsByShopId(ShopComponent shopComponent) {
        if (shopComponent == null) {
            return null;
        } else {
            String bundleId = null;
            CartComponent cartComponent = shopComponent.getParent();
            if (cartComponent != null) {
                ComponentTag parentTag = ComponentTag.getComponentTagByDesc(cartComponent.getTag());
                if (parentTag == ComponentTag.BUNDLE
                        && cartComponent instanceof BundleComponent
                        ) {
                    BundleComponent bundleCell = (BundleComponent) cartComponent;
                    bundleId = bundleCell.getComponentId();
                }

            }

            return CartEngine.getInstance(shopComponent != null ? shopComponent.getCartFrom() : CartFrom.DEFAULT_CLIENT)
                    .getItemComponentIdsByBundleId(bundleId);
        }
    }

    /**
     * 获取双11商品和店铺数据列表
     */
    public static List<CartComponent> getDouble11ShopAndItemData(List<CartComponent> cartComponentList) {

        // Walks the list with a carried flag: each ShopCell sets it from its shop's double-11
        // flag, and each invalid ItemCell overrides it, true for code "JU_11" and false otherwise,
        // until the next shop or invalid item.
        List<CartComponent> sortComponentList = new ArrayList<>();
        GOODS_NUM = 0;
        boolean isDouble11Shop = false;
        for (CartComponent cartComponent : cartComponentList) {
            // 判断是否是双11商户
            if (cartComponent instanceof ShopCell) {
                isDouble11Shop = ((ShopCell) cartComponent).getShopComponent().isDouble11Shop();
            }

            if (cartComponent instanceof ItemCell && !((ItemCell) cartComponent).getItemComponent().isValid()) {
                String invalidCode = ((ItemCell) cartComponent).getItemComponent().getCode();
                if (!TextUtils.isEmpty(invalidCode) && "JU_11".equals(invalidCode)) {
                    isDouble11Shop = true;
                } else {
                    isDouble11Shop = false;
                }
            }

            // While the flag is true every component is kept and each ItemCell is counted and
            // marked as a double-11 item.
            if (isDouble11Shop) {
                if (cartComponent instanceof ItemCell) {
                    GOODS_NUM++;
                    ((ItemCell) cartComponent).getItemComponent().setIsDoubleItem(true);
                }
                sortComponentList.add(cartComponent);
            }

            // Footers are kept whether or not the flag is set: the branch above adds them when it
            // is true, this one when it is false.
            if (!isDouble11Shop && cartComponent instanceof FooterCell) {
                sortComponentList.add(cartComponent);
            }

        }
        return sortComponentList;
    }

    /**
     * 将一些不必要显示的部分移除，组装各组件（绑定model\设置位置标志）
     */
    public static List<CartComponent> getBodyDatas(List<CartComponent> cartComponentList, boolean isShowInvalid, CartFrom cartFrom) {

        // Returns null for a null input list; null entries are skipped, and component types not
        // listed below are dropped.
        List<CartComponent> bodyDataList = null;

        if (cartComponentList != null) {

            List<CartComponent> orginItemComponentList = new ArrayList<>();
            List<CartComponent> invalidItemComponentList = new ArrayList<>();

            for (CartComponent bodyComponent : cartComponentList) {
                if (bodyComponent == null) {
                    continue;
                }

                if (bodyComponent instanceof ShopCell) {
                    orginItemComponentList.add(bodyComponent);

                } else if (bodyComponent instanceof ItemCell) {
                    ItemCell itemCell = (ItemCell) bodyComponent;
                    // Only invalid items that can be batch removed count as invalid here, so an
                    // invalid item that cannot be batch removed stays in the main list unless it
                    // is an old preheat item.
                    if (!isInvalidItem(itemCell.getItemComponent())
                            && !isOldJhsPreheatItem(itemCell.getItemComponent())    // 旧聚划算预热商品为无效商品，在invalid组件里面会展示，所以过滤掉，走无效逻辑
                            ) {
                        orginItemComponentList.add(bodyComponent);

                    } else {
                        // Items routed here appear only when isShowInvalid is true; otherwise they
                        // vanish from the built body.
                        invalidItemComponentList.add(bodyComponent);
                    }

                } else if (bodyComponent instanceof GroupComponent) {
                    GroupComponent bundleCell = (GroupComponent) bodyComponent;
                    // A group is kept when it is a relation group, has a group promotion or has a
                    // non-empty title; other groups are dropped.
                    if (bundleCell.getIsRelationItem()) {
                        orginItemComponentList.add(bodyComponent);
                    } else if (bundleCell.getGroupPromotion() != null) {
                        orginItemComponentList.add(bodyComponent);
                    } else if (!TextUtils.isEmpty(bundleCell.getTitle())) {
                        orginItemComponentList.add(bodyComponent);
                    }

                } else if (bodyComponent instanceof BundleCell) {
                    // A bundle cell is shown only with coudan info or promotion titles, but a
                    // separator line is appended after every bundle cell either way; buildCartBody
                    // uses these separators to mark the last item before each.
                    if (hasShopCoudan((BundleCell) bodyComponent) || hasPromotionTitles((BundleCell) bodyComponent)) {
                        orginItemComponentList.add(bodyComponent);
                    }
                    BundleLineComponent bundleLineComponent = new BundleLineComponent(bodyComponent.getCartFrom());
                    orginItemComponentList.add(bundleLineComponent);

                } else if (bodyComponent instanceof com.taobao.wireless.trade.mcart.sdk.co.biz.BundleComponent) {
                    // Each invalid BundleComponent adds a new tip cell when invalid items are
                    // shown; buildCartBody keeps only the last one and may still drop it.
                    if (!((com.taobao.wireless.trade.mcart.sdk.co.biz.BundleComponent) bodyComponent).isValid() && isShowInvalid) {
                            InvalidTipCell invalidTipCell = new InvalidTipCell(cartFrom);
                            invalidTipCell.setHasInvalid(true);
                            orginItemComponentList.add(invalidTipCell);
                    }

                } else if (bodyComponent instanceof FooterCell) {
                    //最后要添加 footer
                    orginItemComponentList.add(bodyComponent);

                } else if (bodyComponent instanceof GenericComponent) {
                    orginItemComponentList.add(bodyComponent);
                }

            }

            // Passing null instead of the invalid list makes buildCartBody skip the invalid
            // section and its tip.
            bodyDataList = buildCartBody(orginItemComponentList, isShowInvalid ? invalidItemComponentList : null);
        }

        return bodyDataList;
    }

    /**
     * 获取购物车失效商品数据
     *
     * @param bodyComponentList 购物车数据源
     */
    public static List<ItemCell> getInvalidDatas(List<CartComponent> bodyComponentList) {
        // Returns null for a null list; otherwise returns every ItemCell whose item component is
        // non-null and invalid, in list order, whether or not it can be batch removed.
        List<ItemCell> cartComponentList = null;

        if (bodyComponentList == null) {
            cartComponentList = null;

        } else {

            cartComponentList = new ArrayList<>();

            for (CartComponent component : bodyComponentList) {
                if (component != null && component instanceof ItemCell) {
                    ItemCell itemCell = (ItemCell) component;
                    if (itemCell.getItemComponent() != null) {
                        if (!itemCell.getItemComponent().isValid()) {
                            cartComponentList.add(itemCell);
                        }
                    }
                }
            }
        }

        return cartComponentList;
    }

    /**
     * Stable partition: items that cannot be batch removed come first and batch-removable ones
     * after, each keeping input order. Non-ItemCell entries are not copied, and every ItemCell
     * must have a non-null item component.
     */
    private static List<CartComponent> sortBatchRemovableLast(List<CartComponent> orginItemComponentList) {

        List<CartComponent> sortCartComponentList = null;

        if (orginItemComponentList == null) {
            sortCartComponentList = null;

        } else {

            sortCartComponentList = new ArrayList<>(orginItemComponentList.size());

            for (CartComponent cartComponent : orginItemComponentList) {
                if (cartComponent instanceof ItemCell) {
                    ItemCell itemCell = (ItemCell) cartComponent;
                    if (!itemCell.getItemComponent().isCanBatchRemove()) {
                        sortCartComponentList.add(cartComponent);
                    }
                }
            }

            for (CartComponent cartComponent : orginItemComponentList) {
                if (cartComponent instanceof ItemCell) {
                    ItemCell itemCell = (ItemCell) cartComponent;
                    if (itemCell.getItemComponent().isCanBatchRemove()) {
                        sortCartComponentList.add(cartComponent);
                    }
                }
            }
        }

        return sortCartComponentList;
    }

    /**
     * 构建购物车结构
     *
     * @param orginItemComponentList      原始的数据列表
     * @param invalidItemComponentList 失效商品的数据
     */
    private static List<CartComponent> buildCartBody(List<CartComponent> orginItemComponentList, List<CartComponent> invalidItemComponentList) {

        // The input list must be non-null. Footer and tip cells are held aside during the loop and
        // placed later, so the footer always ends the list.
        List<CartComponent> cartComponentList = new ArrayList<>(orginItemComponentList.size());   // 新构建的集合
        GOODS_NUM = 0;

        FooterCell footer = null;   // 底部显示

        boolean canBatchRemoveInInvalid = false;    // 失效商品中是否存在可批量删除的

        InvalidTipCell promptTitleModel = null;

        // Tracks the most recent ItemCell so that a following separator line can mark it as the
        // last one of its bundle.
        ItemCell lastOneItemInGroup = null;

        for (CartComponent bodyComponent : orginItemComponentList) {
            if (bodyComponent instanceof FooterCell) {
                // 底部全选
                footer = (FooterCell) bodyComponent;

            } else if (bodyComponent instanceof InvalidTipCell) {
                promptTitleModel = (InvalidTipCell) bodyComponent;

            } else if (bodyComponent instanceof BundleLineComponent) {
                cartComponentList.add(bodyComponent);

                if (lastOneItemInGroup != null) {
                    int actualNum = cartComponentList.size();
                    // The separator was just added, so actualNum - 2 is the element before it; the
                    // item is marked only when it sits directly before the separator.
                    if (actualNum > 1) {
                        CartComponent cartComponent = cartComponentList.get(actualNum - 2);
                        if (cartComponent == lastOneItemInGroup) {
                            lastOneItemInGroup.setIsLastOne(true);
                        }
                    }
                }

            } else {
                if (bodyComponent instanceof ItemCell) {
                    lastOneItemInGroup = (ItemCell) bodyComponent;
                    GOODS_NUM++;
                }

                if (bodyComponent instanceof GroupComponent) {
                    // indexOf finds the first equal occurrence; the ItemCell just before the group
                    // in the input list is marked as the last one of the preceding group.
                    int nPos = orginItemComponentList.indexOf(bodyComponent);
                    if (nPos - 1 >= 0) {
                        CartComponent component = orginItemComponentList.get(nPos - 1);
                        //关联列表特殊添加
                        if (component instanceof ItemCell) {
                            ItemCell itemCell = (ItemCell) component;
                            itemCell.setIsLastOneInGroup(true);
                        }
                    }
                }
                cartComponentList.add(bodyComponent);
            }
        }
        // The tip needs at least one batch-removable invalid item to be shown; an empty or null
        // invalid list discards the tip entirely.
        if (invalidItemComponentList != null && invalidItemComponentList.size() > 0) {
            for (CartComponent component : invalidItemComponentList) {
                // 如果有可批量删除的商品
                if (component instanceof ItemCell && ((ItemCell) component).getItemComponent().isCanBatchRemove()) {
                    canBatchRemoveInInvalid = true;
                    break;
                }
            }
        } else {
            promptTitleModel = null;
        }

        /* 特殊处理，如果有可批量删除项，失效商品单独显示 */
        if (promptTitleModel != null && invalidItemComponentList != null) {

            // 失效商品小标题栏
            if (canBatchRemoveInInvalid) {
                // The tip shows the total number of invalid items, including those that cannot be
                // batch removed.
                promptTitleModel.setNum(invalidItemComponentList.size());
                cartComponentList.add(promptTitleModel);
            }

            // Invalid items are still appended when the tip exists but is not shown because none
            // can be batch removed.
            invalidItemComponentList = sortBatchRemovableLast(invalidItemComponentList); // 把失效商品排序，不可批量删的排在前面

            for (CartComponent bodyComponent : invalidItemComponentList) {
                GOODS_NUM++;
                cartComponentList.add(bodyComponent);
            }

            // 标记最后一个itemcell
            CartComponent lastComponent = cartComponentList.get(cartComponentList.size() - 1);
            // Reaching here requires a non-empty invalid list, so the list is not empty; the last
            // appended invalid item is flagged as last.
            if (lastComponent instanceof ItemCell) {
                ((ItemCell) lastComponent).setIsLastOne(true);
            }
        }

        //footer部分分组添加
        if (footer != null) {
            // Only the last FooterCell from the input survives, since each one overwrote the held
            // reference.
            cartComponentList.add(footer);
        }

        return cartComponentList;
    }

    /**
     * 获取内容区域组件数量
     */
    public static int getBodyComponentNum(List<CartComponent> bodyDatas) {

        // Counts only ItemCells; shops, bundle cells, tip cells and any other types add nothing. A
        // null list gives 0.
        int bodyNum = 0;

        if (bodyDatas == null) {
            bodyNum = 0;

        } else {
            for (CartComponent component : bodyDatas) {
                if (component instanceof ShopCell) {
                    continue;
                } else if (component instanceof ItemCell) {
                    bodyNum++;
                } else if (component instanceof BundleCell) {
                    continue;
                } else if (component instanceof InvalidTipCell) {
                }
            }
        }

        return bodyNum;
    }

    /**
     * 批量切换编辑状态，并把shop的编辑状态更新
     */
    public static void switchItemEditStatus(List<CartComponent> cartComponentList, ShopCell shopCell) {
        // Returns without changes for a null shop or a null or empty list.
        if (shopCell == null
                || cartComponentList == null
                || cartComponentList.size() < 1
                ) {
            return;
        }
        // The target shop's current edit status is copied to the matching shop and its items.
        boolean isEdit = shopCell.getEditStatus();

        boolean needChange = false;
        // Items inherit the decision of the closest ShopCell before them: a matching shop id turns
        // needChange on and any other shop turns it off, so only the matching shop's run of items
        // changes and items before the first shop are untouched.
        for (CartComponent itemCell : cartComponentList) {
            if (itemCell instanceof ShopCell) {
                ShopCell model = (ShopCell) itemCell;
                if (model.getShopComponent().getComponentId().equals(shopCell.getShopComponent().getComponentId())) {
                    needChange = true;
                    model.setEditStatus(isEdit);
                }else
                {
                    needChange = false;
                }
                //同一个shopid，遇到下一个shop全部忽略
            } else if (itemCell instanceof ItemCell) {
                if (needChange) {
                    ((ItemCell) itemCell).setEditStatus(isEdit);
                }
            }
        }
    }

    /**
     * 重置所有的item和shop的编辑状态
     */
    public static void resetItemEditStatus(List<CartComponent> cartComponentList) {
        // Clears the edit status of every ItemCell and ShopCell in the given list; an empty or
        // null list is ignored.
        if (cartComponentList != null && cartComponentList.size() >= 1) {
            for (CartComponent cartComponent : cartComponentList) {
                if (cartComponent instanceof ItemCell) {
                    ((ItemCell) cartComponent).setEditStatus(false);
                } else if (cartComponent instanceof ShopCell) {
                    ((ShopCell) cartComponent).setEditStatus(false);
                }
            }
        }
    }

    /**
     * 是否无效商品
     */
    public static boolean isInvalidItem(CartItem itemComponent) {

        // An item is invalid here only when it is both not valid and batch-removable; null is
        // never invalid.
        return itemComponent != null
                && !itemComponent.isValid()
                && itemComponent.isCanBatchRemove()
                ;
    }

    /**
     * 旧聚划算预热商品（失效商品）
     */
    public static boolean isOldJhsPreheatItem(CartItem itemComponent) {

        // An item counts as an old preheat item when its parent's component id contains the
        // substring "invalid"; a null item, parent or empty id yields false.
        boolean isOldJhsPreheatItem = false;
        if (itemComponent != null) {
            CartComponent parent = itemComponent.getParent();
            if (parent != null) {
                String componentId = parent.getComponentId();
                isOldJhsPreheatItem = !TextUtils.isEmpty(componentId) && componentId.contains("invalid");
            }
        }
        return isOldJhsPreheatItem;
    }

    /**
     * 判断店铺有无凑单信息
     */
    private static boolean hasShopCoudan(BundleCell bundleCell) {
        // Coudan info counts when its title has a non-blank character or its picture or URL is
        // non-empty.
        boolean hasShopCoudan = false;

        if (bundleCell != null) {
            ShopComponent shopComponent = bundleCell.getShopComponent();
            if (shopComponent != null) {
                CoudanInfo coudanInfo = shopComponent.getCoudan();
                if (coudanInfo != null) {
                    boolean isBlankInfo = isAllBlank(coudanInfo.getTitle());
                    hasShopCoudan = !isBlankInfo
                            || !TextUtils.isEmpty(coudanInfo.getPic())
                            || !TextUtils.isEmpty(coudanInfo.getUrl());
                }
            }
        }

        return hasShopCoudan;
    }

    private static boolean hasPromotionTitles(BundleCell bundleCell) {
        // True only when the bundle's promotion component has a non-empty titles list.
        boolean hasPromotionTitles = false;
        if (bundleCell != null) {
            PromotionComponent promotionComponent = bundleCell.getPromotionComponent();
            if (promotionComponent != null && promotionComponent.getTitles() != null && promotionComponent.getTitles().size() > 0) {
                hasPromotionTitles = true;
            }
        }
        return hasPromotionTitles;
    }

    /**
     * Null and empty strings are blank; otherwise every character must be an ASCII space, the
     * full-width space or a tab.
     */
    public static boolean isAllBlank(String str) {
        if (str != null) {
            for (int i = 0; i < str.length(); ++i) {
                char ch = str.charAt(i);
                if (!(ch == ' ' || ch == '　' || ch == '\t'))
                    return false;
            }
        } else
            return true;
        return true;
    }
}
