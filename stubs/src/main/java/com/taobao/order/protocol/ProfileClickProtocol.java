// Stand-in for the order SDK's click and exposure tracking protocol (not in the tree): the app joins its implementation.
package com.taobao.order.protocol;

import com.taobao.tao.purchase.inject.Definition;

public interface ProfileClickProtocol extends Definition {
    void onClick(String[] args);

    void enterPage(Object page, String pageName);

    void onExposure(String[] args);
}
