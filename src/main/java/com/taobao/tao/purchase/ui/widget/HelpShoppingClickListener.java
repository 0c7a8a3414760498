/*
 * Handles taps on the bottom bar's help-shopping button by reading the agency-pay component from
 * the bar's bound SyntheticOrderComponent. With a single payer it submits the order at once. With
 * more payers it shows the payer picker and posts an event, and with no payers it does nothing.
 */
package com.taobao.tao.purchase.ui.widget;

import android.view.View;

import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.purchase.protocol.event.PurchaseEvent;
import com.taobao.tao.purchase.component.SyntheticOrderComponent;

class HelpShoppingClickListener implements View.OnClickListener {
  final BottomBarView owner;

  HelpShoppingClickListener(BottomBarView owner) {
    this.owner = owner;
  }



  @Override
  public void onClick(View v) {
    // The bar must already have been bound, because the cast reads its current component.
    SyntheticOrderComponent components = (SyntheticOrderComponent) owner.component;
    if (components.helpShoppingSubmitOrderComponent!=null
        && components.helpShoppingSubmitOrderComponent.getHelpShoppingPayers()!=null
        && components.helpShoppingSubmitOrderComponent.getHelpShoppingPayers().size()>0) {
      // For one payer, the payer's userId is stored on the component before executeCreateOrder
      // gets the component's tag, so the order is created for that payer.
      if (components.helpShoppingSubmitOrderComponent.getHelpShoppingPayers().size()==1) {
        //如果只有一个支付人，则直接进行结算
        components.helpShoppingSubmitOrderComponent.setAgencyPayUserId(components.helpShoppingSubmitOrderComponent.getHelpShoppingPayers().get(0).userId);
        owner.activity.viewBuilder.executeCreateOrder(components.helpShoppingSubmitOrderComponent.getTag());
      } else {
        owner.activity.viewBuilder.showHelpPayerExprose();
        // Several payers: the event carries the agency-pay component and the code 10029 for
        // whatever listens on EventCenter.
        EventCenter.getInstance(owner.context).postEvent(new PurchaseEvent(owner.context, components.helpShoppingSubmitOrderComponent, 10029));

      }
    }




  }
}
