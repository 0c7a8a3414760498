/*
 * Fills the shared CellHolderIndexImp with one holder factory per order cell or component type,
 * keyed by the type's desc string, so the renderer can find the holder for a given type.
 * addViewFactory adds a type only when the index reports it as absent. Because of this, calling
 * viewFactoryRegister again keeps the factory already stored for each type. A factory registered
 * elsewhere before this call also keeps its place.
 */
package com.taobao.android.order.kit.utils;

import com.taobao.android.order.kit.component.basic.BundleDividerView;
import com.taobao.android.order.kit.component.basic.ItemDividerViewBgHolder;
import com.taobao.android.order.kit.component.basic.ItemDividerViewHolder;
import com.taobao.android.order.kit.component.basic.LabelHolder;
import com.taobao.android.order.kit.component.basic.LineDividerViewHolder;
import com.taobao.android.order.kit.component.biz.AddressHolder;
import com.taobao.android.order.kit.component.biz.DetailLeaseStatusHolder;
import com.taobao.android.order.kit.component.biz.GalleryHolder;
import com.taobao.android.order.kit.component.biz.HeadHolder;
import com.taobao.android.order.kit.component.biz.LeaseStatusHolder;
import com.taobao.android.order.kit.component.biz.LogisticsHolder;
import com.taobao.android.order.kit.component.biz.MemoHolder;
import com.taobao.android.order.kit.component.biz.OperateHolder;
import com.taobao.android.order.kit.component.biz.OrderInfoHolder;
import com.taobao.android.order.kit.component.biz.TimeoutHolder;
import com.taobao.android.order.kit.component.biz.PayDetailHolder;
import com.taobao.android.order.kit.component.biz.PayDetailV2Holder;
import com.taobao.android.order.kit.component.biz.PayHolder;
import com.taobao.android.order.kit.component.biz.SellerHolder;
import com.taobao.android.order.kit.component.biz.OrderStatusHolder;
import com.taobao.android.order.kit.component.biz.StepPayInfoHolder;
import com.taobao.android.order.kit.component.biz.GoodsCellHolder;
import com.taobao.android.order.kit.component.biz.SubServiceHolder;
import com.taobao.android.order.kit.component.biz.TalkSellerHolder;
import com.taobao.android.order.kit.render.CellHolderIndexImp;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.order.cell.CellType;
import com.taobao.order.component.ComponentTag;

public class ViewHolderHelper {

    public static void viewFactoryRegister() {
        // All registrations go into this single shared index instance.
        CellHolderIndexImp holderIndex = CellHolderIndexImp.INSTANCE;

        // Each call builds a new factory object; keys are the desc strings, not the enum
        // constants.
        addViewFactory(holderIndex, CellType.HEAD.desc, new HeadHolder.HeadHolderFactory());
        addViewFactory(holderIndex, CellType.SUB.desc, new GoodsCellHolder.GoodsHolderFactory());
        addViewFactory(holderIndex, CellType.PAY.desc, new PayHolder.PayHolderFactory());
        addViewFactory(holderIndex, CellType.STATUS.desc, new OrderStatusHolder.OrderStatusHolderFactory());
        addViewFactory(holderIndex, CellType.ORDER_OP.desc, new OperateHolder.OperateHolderFactory());
        // The sub-order operation key comes from ComponentTag, not CellType, but it gets its own
        // OperateHolder factory, so order-level and sub-order-level operations use the same holder
        // class.
        addViewFactory(holderIndex, ComponentTag.SUB_ORDER_OP.desc, new OperateHolder.OperateHolderFactory());
        // ITEM_DIVIDER_BG and ITEM_DIVIDER are separate keys with separate holder classes.
        addViewFactory(holderIndex, CellType.ITEM_DIVIDER_BG.desc, new ItemDividerViewBgHolder.Factory());
        addViewFactory(holderIndex, CellType.ADDRESS.desc, new AddressHolder.AddressHolderFactory());
        addViewFactory(holderIndex, CellType.LABEL.desc, new LabelHolder.Factory());
        addViewFactory(holderIndex, CellType.MEMO.desc, new MemoHolder.MemoHolderFactory());
        addViewFactory(holderIndex, CellType.ORDER_INFO.desc, new OrderInfoHolder.OrderInfoHolderFactory());
        // PAY_DETAIL and PAY_DETAIL_V2 are separate keys, each bound to its own holder class, so
        // the two detail layouts can coexist.
        addViewFactory(holderIndex, CellType.PAY_DETAIL.desc, new PayDetailHolder.PayDetailHolderFactory());
        addViewFactory(holderIndex, CellType.PAY_DETAIL_V2.desc, new PayDetailV2Holder.PayDetailV2HolderFactory());
        addViewFactory(holderIndex, CellType.SELLER.desc, new SellerHolder.SellerHolderFactory());
        addViewFactory(holderIndex, CellType.TALK_SELLER.desc, new TalkSellerHolder.TalkSellerHolderFactory());
        addViewFactory(holderIndex, CellType.STEP.desc, new StepPayInfoHolder.StepPayInfoHolderFactory());
        addViewFactory(holderIndex, CellType.LOGISTICS.desc, new LogisticsHolder.LogisticsHolderFactory());
        addViewFactory(holderIndex, CellType.BUNDLE_DIVIDER.desc, new BundleDividerView.Factory());
        addViewFactory(holderIndex, CellType.LINE_DIVIDER.desc, new LineDividerViewHolder.Factory());
        addViewFactory(holderIndex, CellType.GALLERY.desc, new GalleryHolder.Factory());
        addViewFactory(holderIndex, CellType.ITEM_DIVIDER.desc, new ItemDividerViewHolder.Factory());
        addViewFactory(holderIndex, CellType.ORDER_TIMEOUT.desc, new TimeoutHolder.TimeoutHolderFactory());
        addViewFactory(holderIndex, CellType.SUB_SERVICE.desc, new SubServiceHolder.SubServiceHolderFactory());
        // SUB_STATE maps to LeaseStatusHolder, while DETAIL_LEASE_STATE on the next line maps to
        // DetailLeaseStatusHolder.
        addViewFactory(holderIndex, CellType.SUB_STATE.desc, new LeaseStatusHolder.LeaseStatusHolderFactory());
        addViewFactory(holderIndex, CellType.DETAIL_LEASE_STATE.desc, new DetailLeaseStatusHolder.DetailLeaseStatusHolderFactory());
    }

    /**
     * Public, so other code can add a type under the same rule: an existing entry is never
     * replaced.
     */
    public static void addViewFactory(CellHolderIndexImp holderIndex, String type, ICellHolderFactory factory) {
        // This check treats -1 from type() as "not registered"; any other value means the type is
        // already present and the new factory is dropped.
        if (holderIndex.type(type) == -1) {
            holderIndex.add(type, factory);
        }
    }
}
