// Stand-in for the publish service (com.taobao.interact.publish.service, not in the tree): pick pictures from the
// gallery and upload them.
package com.taobao.interact.publish.service;

public interface IPublish {
    void callGallery();

    void registerRemoteCallback(IServiceCallBack callback);
}
