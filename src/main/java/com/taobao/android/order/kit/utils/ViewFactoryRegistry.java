/*
 * Registers a cell holder factory for each order cell type in the shared CellHolderIndexImp index.
 * Each cell type's desc string is the key, so the renderer can find the factory that builds that
 * cell's view. viewFactoryRegister walks a fixed list of type and factory pairs, and all of them
 * go through addViewFactory. That method adds a pair only while the index has no entry for the
 * key. Because of that check, calling viewFactoryRegister again changes nothing, and a factory
 * that is already registered for a key is never replaced.
 */
package com.taobao.android.order.kit.utils;

import com.taobao.android.order.kit.component.biz.HeadHolder;
import com.taobao.android.order.kit.component.biz.TalkSellerHolder;
import com.taobao.android.order.kit.component.biz.OperateComponent;
import com.taobao.android.order.kit.component.biz.OrderInfoComponent;
import com.taobao.android.order.kit.component.biz.TimeoutComponent;
import com.taobao.android.order.kit.component.biz.PayDetailComponent;
import com.taobao.android.order.kit.component.biz.PayDetailV2Component;
import com.taobao.android.order.kit.component.biz.PayComponent;
import com.taobao.android.order.kit.component.biz.SellerComponent;
import com.taobao.android.order.kit.component.biz.StatusComponent;
import com.taobao.android.order.kit.component.biz.StepComponent;
import com.taobao.android.order.kit.component.biz.SubComponent;
import com.taobao.android.order.kit.component.biz.AddressHolder;
import com.taobao.android.order.kit.component.biz.BannerHolder;
import com.taobao.android.order.kit.component.biz.LogisticsHolder;
import com.taobao.android.order.kit.component.biz.MemoComponent;
import com.taobao.android.order.kit.component.common.BundleDividerHolder;
import com.taobao.android.order.kit.component.common.ItemDividerBgHolder;
import com.taobao.android.order.kit.component.common.ItemDividerHolder;
import com.taobao.android.order.kit.component.common.LabelHolder;
import com.taobao.android.order.kit.component.common.LineDividerHolder;
import com.taobao.android.order.kit.render.CellHolderIndexImp;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.order.cell.CellType;

public class ViewFactoryRegistry {
    /**
     * Registration must run before the index is asked for these cell types, otherwise type lookups
     * for them find no entry.
     */
    public static void viewFactoryRegister() {
        // Every call writes into this one shared singleton index, so the registrations are visible
        // to every user of CellHolderIndexImp.INSTANCE.
        CellHolderIndexImp index = CellHolderIndexImp.INSTANCE;
        addViewFactory(index, CellType.HEAD.desc, new HeadHolder.HeadHolderFactory());
        addViewFactory(index, CellType.SUB.desc, new SubComponent.Factory());
        addViewFactory(index, CellType.PAY.desc, new PayComponent.Factory());
        addViewFactory(index, CellType.STATUS.desc, new StatusComponent.Factory());
        addViewFactory(index, CellType.ORDER_OP.desc, new OperateComponent.Factory());
        addViewFactory(index, CellType.ITEM_DIVIDER_BG.desc, new ItemDividerBgHolder.ItemDividerBgFactory());
        addViewFactory(index, CellType.ADDRESS.desc, new AddressHolder.AddressHolderFactory());
        addViewFactory(index, CellType.LABEL.desc, new LabelHolder.LabelFactory());
        addViewFactory(index, CellType.MEMO.desc, new MemoComponent.Factory());
        addViewFactory(index, CellType.ORDER_INFO.desc, new OrderInfoComponent.Factory());
        addViewFactory(index, CellType.PAY_DETAIL.desc, new PayDetailComponent.Factory());
        addViewFactory(index, CellType.PAY_DETAIL_V2.desc, new PayDetailV2Component.Factory());
        addViewFactory(index, CellType.SELLER.desc, new SellerComponent.Factory());
        addViewFactory(index, CellType.TALK_SELLER.desc, new TalkSellerHolder.TalkSellerHolderFactory());
        addViewFactory(index, CellType.STEP.desc, new StepComponent.Factory());
        addViewFactory(index, CellType.LOGISTICS.desc, new LogisticsHolder.LogisticsHolderFactory());
        addViewFactory(index, CellType.BUNDLE_DIVIDER.desc, new BundleDividerHolder.BundleDividerFactory());
        addViewFactory(index, CellType.LINE_DIVIDER.desc, new LineDividerHolder.LineDividerFactory());
        addViewFactory(index, CellType.GALLERY.desc, new BannerHolder.BannerHolderFactory());
        addViewFactory(index, CellType.ITEM_DIVIDER.desc, new ItemDividerHolder.ItemDividerFactory());
        addViewFactory(index, CellType.ORDER_TIMEOUT.desc, new TimeoutComponent.Factory());
    }

    /**
     * Public, so further factories can be added to the same index; whichever factory claims a key
     * first keeps it.
     */
    public static void addViewFactory(CellHolderIndexImp index, String cellType, ICellHolderFactory factory) {
        // -1 from type() marks a key with no entry. Only then is the factory added, so a duplicate
        // cell type is silently ignored instead of overwriting the earlier one.
        if (index.type(cellType) == -1) {
            index.add(cellType, factory);
        }
    }
}
