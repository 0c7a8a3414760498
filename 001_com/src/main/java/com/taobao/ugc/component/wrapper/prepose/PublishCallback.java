package com.taobao.ugc.component.wrapper.prepose;

import com.taobao.interact.publish.service.IPublish;
import com.taobao.interact.publish.service.IServiceCallBack;

/**
 * Remote callback holding the prepose and the publish client it was registered on.
 */
class PublishCallback extends IServiceCallBack.Stub {

    final ImagePrepose owner;
    final IPublish publish;

    PublishCallback(ImagePrepose owner, IPublish publish) {
        this.owner = owner;
        this.publish = publish;
    }

}
