// Stand-in for the order SDK's cancel reason (com.taobao.order, outside and not in the tree): one reason that the buyer
// may give for cancelling an order, as the order screens read it from the template's reason list (key, shown value).
package com.taobao.order.template.event.json;

public class CancelReason {
    public String key;
    public String value;
}
