// Stand-in for the order SDK's list helpers (not in the tree): tab lookups, the batch actions of a tab, a main order's
// cells (one or a page of them), the recommendation scene of an empty tab, and the order kit's setup.
package com.taobao.order.list.utils;

import android.app.Activity;

import com.taobao.android.order.kit.utils.ViewHolderHelper;
import com.taobao.order.cell.MainOrderCell;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.template.TemplateItem;
import com.taobao.order.template.TemplateManager;
import com.taobao.order.utils.OrderConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

public class OrderListUtils {

    /** The kit's cell holders are registered before an order screen renders. */
    public static void initOrderKitLoader(Activity activity) {
        ViewHolderHelper.viewFactoryRegister();
    }

    /** The tab with this code, else the first tab; null without tabs. */
    public static BasicInfo getBasicInfoByString(List<BasicInfo> tabs, String code) {
        if (tabs == null || tabs.isEmpty()) {
            return null;
        }
        for (BasicInfo tab : tabs) {
            if (tab != null && tab.code != null && tab.code.equals(code)) {
                return tab;
            }
        }
        return tabs.get(0);
    }

    /** The index of the tab with the same code, -1 when none. */
    public static int getPositionByBasicInfo(List<? extends TemplateItem> tabs, TemplateItem tab) {
        if (tabs == null || tab == null || tab.code == null) {
            return -1;
        }
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i) != null && tab.code.equals(tabs.get(i).code)) {
                return i;
            }
        }
        return -1;
    }

    /** The batch actions that a tab offers: paying several orders at once on the unpaid tab, none elsewhere. */
    @SuppressWarnings("unchecked")
    public static <T extends TemplateItem> List<T> getBatchInfoList(TemplateItem tab) {
        if (tab == null || !"waitPay".equals(tab.code)) {
            return null;
        }
        Map<String, BasicInfo> batch = TemplateManager.getTemplateManager()
                .getViewTemplateMap(OrderConstants.TEMPLATE_KEY_BATCH_OP);
        BasicInfo pay = batch == null ? null : batch.get("batchPay");
        if (pay == null) {
            return null;
        }
        List<T> result = new ArrayList<>();
        result.add((T) pay);
        return result;
    }

    /** The cells of a page of main orders, in the answer's order. */
    public static List<OrderCell> getOrderListCell(List<MainOrderCell> mainCells, MtopResponse response, PageComponent page) {
        List<OrderCell> result = new ArrayList<>();
        if (mainCells != null) {
            for (MainOrderCell mainCell : mainCells) {
                result.addAll(filterData(mainCell));
            }
        }
        return result;
    }

    /** The recommendation scene of an empty tab: the tab's code. */
    public static String getRecommendTabCode(Activity activity, TemplateItem tab) {
        return tab == null ? null : tab.code;
    }

    /** The main order's cells, nulls left out. */
    public static List<OrderCell> filterData(MainOrderCell mainCell) {
        List<OrderCell> result = new ArrayList<>();
        if (mainCell != null && mainCell.getOrderCells() != null) {
            for (Object cell : mainCell.getOrderCells()) {
                if (cell instanceof OrderCell) {
                    result.add((OrderCell) cell);
                }
            }
        }
        return result;
    }
}
