/*
 * Holds the fixed parts of the order page that sit outside the component list: an action bar, a
 * bottom bar, a progress view, a floating tips view and a help-shopping tips view. The constructor
 * builds each one into its own container. populateComponents then pulls the order-level components
 * out of a BuyEngine, and reloadData binds them to the views. If reloadData runs before
 * populateComponents, the bars are bound to null.
 */
package com.taobao.tao.purchase.ui;

import android.content.Context;

import com.taobao.tao.purchase.R;
import com.taobao.tao.purchase.model.OrderComponents;
import com.taobao.tao.purchase.ui.view.ActionBarView;
import com.taobao.tao.purchase.ui.view.BottomBarView;
import com.taobao.tao.purchase.ui.view.FloatTipsView;
import com.taobao.tao.purchase.ui.view.HelpShoppingTipsView;
import com.taobao.tao.purchase.ui.view.ProgressView;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.FloatTipsComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.HelpShoppingSubmitComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.RealPayComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.SubmitOrderComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

public class PurchaseViewFrame {

    private ActionBarView actionBarView;
    private BottomBarView bottomBarView;
    private ProgressView progressView;
    private FloatTipsView floatTipsView;
    private HelpShoppingTipsView helpShoppingTipsView;
    /**
     * Null until populateComponents runs. Each of its fields is null when the engine has no
     * component of the matching class under that tag.
     */
    private OrderComponents orderComponents;
    private FloatTipsComponent floatTipsComponent;

    public PurchaseViewFrame(Context context) {
        // Each cast needs ViewFactory.make to return that exact view class for the type code. The
        // codes follow the switch in ViewFactory, unless ViewInjector supplies a holder.
        actionBarView = (ActionBarView) ViewFactory.make(context, 1);
        bottomBarView = (BottomBarView) ViewFactory.make(context, 2);
        floatTipsView = (FloatTipsView) ViewFactory.make(context, 0);
        progressView = (ProgressView) ViewFactory.make(context, 3);
        helpShoppingTipsView = (HelpShoppingTipsView) ViewFactory.make(context, 4);

        // 最开始只需要有parent的id就可以了，因为不需要知道parent的具体内容
        actionBarView.setParentContainer(R.id.rl_action_bar);
        bottomBarView.setParentContainer(R.id.rl_bottom_bar);
        progressView.setParentContainer(R.id.rl_progress);
        floatTipsView.setParentContainer(R.id.rl_float_tips);
        helpShoppingTipsView.setParentContainer(R.id.rl_help_shopping_tips);

        // makeView runs only after every view has been given its container id above.
        actionBarView.makeView(null);
        bottomBarView.makeView(null);
        progressView.makeView(null);
        floatTipsView.makeView(null);
        helpShoppingTipsView.makeView(null);

    }

    public void populateComponents(BuyEngine buyEngine) {
        // 初始化这些组组件
        Component submitOrderComponent = buyEngine.getComponentByTag(
                ComponentTag.SUBMIT_ORDER, null);
        Component realPayComponent = buyEngine.getComponentByTag(
                        ComponentTag.REAL_PAY, null);
        Component helpShoppingSubmitComponent = buyEngine.getComponentByTag(
                ComponentTag.HELP_SHOPPING_SUBMIT
                , null);

        orderComponents = new OrderComponents();
        // instanceof turns both a missing component and one of another class into null, so readers
        // test the fields instead of catching cast errors.
        orderComponents.submitOrderComponent = submitOrderComponent instanceof SubmitOrderComponent
                ? (SubmitOrderComponent) submitOrderComponent
                : null;
        orderComponents.realPayComponent = realPayComponent instanceof RealPayComponent
                ? (RealPayComponent) realPayComponent : null;

        orderComponents.helpShoppingSubmitOrderComponent = helpShoppingSubmitComponent instanceof HelpShoppingSubmitComponent ?
                (HelpShoppingSubmitComponent) helpShoppingSubmitComponent : null;

        // Unlike the three above, this result is cast directly. It stays null when the engine has
        // no float tips component.
        floatTipsComponent = (FloatTipsComponent) buyEngine
                .getComponentByType(ComponentType.FLOATTIPS);
    }

    public void reloadData() {

        // Bound without a null check. Before populateComponents, both arguments are null.
        bottomBarView.bindData(orderComponents);
        floatTipsView.bindData(floatTipsComponent);

        // The help-shopping component is read through orderComponents, so that object must exist
        // first.
        if (null != orderComponents) {
            helpShoppingTipsView.bindData(orderComponents.helpShoppingSubmitOrderComponent);
        }
    }

    public void showProgressView(String progressKey) {
        progressView.show(progressKey);
    }

    public void dismissProgressView() {
        progressView.dismiss();
    }

    /**
     * PurchaseOrderView reads this after reloadData to choose the list's bottom padding and to
     * decide whether the address tip may show.
     */
    public FloatTipsComponent getFloatTipsComponent() {
        return floatTipsComponent;
    }
}
