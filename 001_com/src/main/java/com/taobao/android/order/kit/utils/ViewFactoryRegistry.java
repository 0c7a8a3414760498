/*
 * Registers the factory for each order cell type with the shared OrderViewHolderIndex, keyed by
 * the cell type's description string. viewFactoryRegister adds the types in a fixed order, and on
 * an index that starts empty that order fixes their view type numbers: HEAD gets 0, SUB gets 1,
 * and so on. Each registration goes through addViewFactory, which skips keys the index already
 * holds. Calling viewFactoryRegister again therefore changes nothing, and a factory that another
 * caller registered first keeps its place.
 */
package com.taobao.android.order.kit.utils;

import com.taobao.android.order.kit.component.biz.AddressHolder;
import com.taobao.android.order.kit.component.biz.GalleryHolder;
import com.taobao.android.order.kit.component.biz.GoodsItemComponent;
import com.taobao.android.order.kit.component.biz.HeadHolder;
import com.taobao.android.order.kit.component.biz.LogisticsHolder;
import com.taobao.android.order.kit.component.biz.MemoHolder;
import com.taobao.android.order.kit.component.biz.OrderInfoComponent;
import com.taobao.android.order.kit.component.biz.OrderOpComponent;
import com.taobao.android.order.kit.component.biz.OrderStatusComponent;
import com.taobao.android.order.kit.component.biz.PayComponent;
import com.taobao.android.order.kit.component.biz.PayDetailComponent;
import com.taobao.android.order.kit.component.biz.PayInfoComponent;
import com.taobao.android.order.kit.component.biz.SellerComponent;
import com.taobao.android.order.kit.component.biz.TalkSellerComponent;
import com.taobao.android.order.kit.component.widget.BundleDividerComponent;
import com.taobao.android.order.kit.component.widget.ItemDividerBgComponent;
import com.taobao.android.order.kit.component.widget.ItemDividerComponent;
import com.taobao.android.order.kit.component.widget.LabelComponent;
import com.taobao.android.order.kit.component.widget.LineDividerComponent;
import com.taobao.android.order.kit.render.OrderViewHolderIndex;
import com.taobao.android.order.kit.render.ViewHolderFactory;
import com.taobao.android.order.kit.render.ViewHolderIndex;
import com.taobao.order.cell.CellType;
import com.taobao.verify.Verifier;

public class ViewFactoryRegistry {

    public ViewFactoryRegistry() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public static void viewFactoryRegister() {
        // All registrations go into the same enum instance that views are later created from.
        OrderViewHolderIndex index = OrderViewHolderIndex.INSTANCE;
        //orderInfo head component
        addViewFactory(index, CellType.HEAD.getDesc(), new HeadHolder.HeadHolderFactory());
        //orderInfo item component
        addViewFactory(index, CellType.SUB.getDesc(), new GoodsItemComponent.GoodsItemComponentFactory());
        //orderInfo payBar component
        addViewFactory(index, CellType.PAY.getDesc(), new PayComponent.PayComponentFactory());
        //global status component
        addViewFactory(index, CellType.STATUS.getDesc(), new OrderStatusComponent.StatusComponentFactory());
        //global order operation component
        addViewFactory(index, CellType.ORDER_OP.getDesc(), new OrderOpComponent.OrderOpComponentFactory());
        //order item bg divider
        addViewFactory(index, CellType.ITEM_DIVIDER_BG.getDesc(), new ItemDividerBgComponent.ItemDividerBgFactory());
        //address component
        addViewFactory(index, CellType.ADDRESS.getDesc(), new AddressHolder.AddressHolderFactory());
        //label component
        addViewFactory(index, CellType.LABEL.getDesc(), new LabelComponent.LabelFactory());
        //memo component
        addViewFactory(index, CellType.MEMO.getDesc(), new MemoHolder.MemoHolderFactory());
        //order info component
        addViewFactory(index, CellType.ORDER_INFO.getDesc(), new OrderInfoComponent.OrderInfoComponentFactory());
        //pay detail component
        addViewFactory(index, CellType.PAY_DETAIL.getDesc(), new PayDetailComponent.PayDetailComponentFactory());
        //seller info component
        addViewFactory(index, CellType.SELLER.getDesc(), new SellerComponent.SellerComponentFactory());
        //online service component
        addViewFactory(index, CellType.TALK_SELLER.getDesc(), new TalkSellerComponent.TalkSellerComponentFactory());
        //step component
        addViewFactory(index, CellType.STEP.getDesc(), new PayInfoComponent.PayInfoComponentFactory());
        //logistics component
        addViewFactory(index, CellType.LOGISTICS.getDesc(), new LogisticsHolder.LogisticsHolderFactory());
        //bundle divider component
        addViewFactory(index, CellType.BUNDLE_DIVIDER.getDesc(), new BundleDividerComponent.BundleDividerFactory());
        // The last three registrations, for line dividers, galleries and item dividers, follow the
        // same pattern as the commented ones above.
        addViewFactory(index, CellType.LINE_DIVIDER.getDesc(), new LineDividerComponent.LineDividerFactory());

        addViewFactory(index, CellType.GALLERY.getDesc(), new GalleryHolder.GalleryHolderFactory());

        addViewFactory(index, CellType.ITEM_DIVIDER.getDesc(), new ItemDividerComponent.ItemDividerFactory());
    }

    /**
     * A key that is already registered keeps its existing factory and index, unlike a direct add,
     * which would replace the factory. The check and the add are two separate calls on the index.
     */
    public static void addViewFactory(OrderViewHolderIndex index, String type, ViewHolderFactory viewHolderFactory) {
        if (index.type(type) == ViewHolderIndex.INVALID) {
            index.add(type, viewHolderFactory);
        }
    }
}
