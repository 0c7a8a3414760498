// Stand-in for the cart kit's empty-cart row (com.alibaba.android.cart.kit.model.EmptyModel): shown when the cart has
// no lines, with the link of its "go shopping" button (the answer's control data "emptyUrl"; none hides it).
package com.alibaba.android.cart.kit.model;

import com.taobao.wireless.trade.mcart.sdk.co.Component;

public class EmptyModel extends Component {

    private final String url;

    public EmptyModel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
