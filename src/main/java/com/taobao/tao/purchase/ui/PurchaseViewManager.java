/*
 * Builds the purchase page's fixed chrome (action bar, bottom bar, floating tips, help-shopping
 * tips and a progress overlay) and feeds them data from a TradeEngine. The constructor creates
 * each view through MiscViewFactory, points it at its container in the activity layout and builds
 * it. populateComponents then reads the submit, real-pay, help-shopping and float-tips components
 * from the engine. After that, reloadData binds them to the views. The progress overlay is toggled
 * separately through showProgressView and dismissProgressView.
 */
package com.taobao.tao.purchase.ui;

import android.content.Context;

import com.taobao.tao.purchase.component.SyntheticOrderComponent;
import com.taobao.tao.purchase.resources.R;
import com.taobao.tao.purchase.ui.widget.ActionBarView;
import com.taobao.tao.purchase.ui.widget.BottomBarView;
import com.taobao.tao.purchase.ui.widget.FloatTipsView;
import com.taobao.tao.purchase.ui.widget.HelpShoppingTipsView;
import com.taobao.tao.purchase.ui.widget.ProgressView;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TextComponent2;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AbstractComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.RealPayComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.AgencyPayComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

public class PurchaseViewManager {

    private ActionBarView  actionBarView;
    private BottomBarView  bottomBarView;
    private ProgressView   progressView;
    private FloatTipsView  floatTipsView;
    private HelpShoppingTipsView  helpShoppingTipsView;

    /**
     * Float-tips component taken from the engine by type; null until populateComponents runs.
     */
    private TextComponent2 floatTipsComponent;
    /**
     * Bundle of submit, real-pay and help-shopping components handed to the bottom bar; stays null
     * until populateComponents is called.
     */
    private SyntheticOrderComponent orderComponents;

    /**
     * The context must be a PurchaseCoreActivity, because each BaseView casts it to one and looks
     * up its container ids in that activity.
     */
    public PurchaseViewManager(Context context) {
        // Each cast must match the view kind the factory builds for the given code, or a
        // ClassCastException is thrown here.
        this.actionBarView = (ActionBarView) MiscViewFactory.make(context, 1);
        this.bottomBarView = (BottomBarView) MiscViewFactory.make(context, 2);
        this.floatTipsView = (FloatTipsView) MiscViewFactory.make(context, 0);
        this.progressView = (ProgressView) MiscViewFactory.make(context, 3);
        this.helpShoppingTipsView = (HelpShoppingTipsView)MiscViewFactory.make(context, 4);

        // Containers are set before makeView because each view inflates its layout straight into
        // its parentContainer.
        actionBarView.setParentContainer(R.id.rl_action_bar);
        bottomBarView.setParentContainer(R.id.rl_bottom_bar);
        progressView.setParentContainer(R.id.rl_progress);
        floatTipsView.setParentContainer(R.id.rl_float_tips);
        helpShoppingTipsView.setParentContainer(R.id.rl_help_shopping_tips);

        actionBarView.makeView(null);
        bottomBarView.makeView(null);
        progressView.makeView(null);
        floatTipsView.makeView(null);
        helpShoppingTipsView.makeView(null);
    }

    public void populateComponents(TradeEngine tradeEngine) {
        Component submitOrderC = tradeEngine.getComponentByTag(ComponentTag.SUBMIT_ORDER, null);
        Component realPayC = tradeEngine.getComponentByTag(ComponentTag.REAL_PAY, null);
        Component helpShoppingSubmitOrderC = tradeEngine.getComponentByTag(ComponentTag.HELP_SHOPPING_SUBMIT, null);
        orderComponents = new SyntheticOrderComponent();
        // Each engine lookup is kept only if it has the type the bottom bar expects; a missing
        // component, or one of another type, becomes null, and the bind methods treat that as
        // absent.
        orderComponents.submitOrderComponent = submitOrderC instanceof AbstractComponent ? (AbstractComponent) submitOrderC
                : null;
        orderComponents.realPayComponent = realPayC instanceof RealPayComponent ? (RealPayComponent) realPayC : null;

        orderComponents.helpShoppingSubmitOrderComponent = helpShoppingSubmitOrderC instanceof AgencyPayComponent? (AgencyPayComponent)helpShoppingSubmitOrderC:null;

        // Cast directly, so the FLOATTIPS component must be a TextComponent2 or null.
        floatTipsComponent = (TextComponent2) tradeEngine.getComponentByType(ComponentType.FLOATTIPS);
    }

    /**
     * 所有组件更新完后，开始绑定数据
     */
    public void reloadData() {
        // Relies on populateComponents having run first; the help-shopping tips only bind when the
        // bundle exists.
        bottomBarView.bindData(orderComponents);
        floatTipsView.bindData(floatTipsComponent);
        if (orderComponents!=null) {
            helpShoppingTipsView.bindData(orderComponents.helpShoppingSubmitOrderComponent);
        }
    }

    /**
     * The source string is passed through, but ProgressView.show only makes its container visible.
     */
    public void showProgressView(String source) {
        progressView.show(source);
    }

    public void dismissProgressView() {
        progressView.dismiss();
    }

    /**
     * 获取浮层提示组件
     */
    public TextComponent2 getFloatTipsComponent() {
        return floatTipsComponent;
    }

}
