// Stand-in for the cart kit's count change subscriber (com.alibaba.android.cart.kit.event.subscriber.UpdateQuantitySubscriber):
// sends the changed line's count to the server; a refused change puts the line back as the last answer had it.
package com.alibaba.android.cart.kit.event.subscriber;

import android.widget.Toast;

import com.alibaba.android.cart.kit.core.AbsCartModule;
import com.alibaba.android.cart.kit.core.AbsEventSubscriber;
import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.CartEvent;
import com.alibaba.android.cart.kit.module.CartRequestModule;
import com.taobao.android.trade.event.EventResult;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartItem;
import com.taobao.wireless.trade.mcart.sdk.co.business.BusinessResult;
import com.taobao.wireless.trade.mcart.sdk.co.service.ServiceError;

import java.util.Collections;

import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class UpdateQuantitySubscriber extends AbsEventSubscriber {

    @Override
    protected EventResult handleEvent(CartEvent event) {
        if (!(event.getParam() instanceof CartItem)) {
            return EventResult.FAILURE;
        }
        final CartItem item = (CartItem) event.getParam();
        final BaseCartCore<?, ?> engine = event.getEngine();
        new CartRequestModule(engine, CartRequestModule.REQUEST_TYPE_UPDATE_QUANTITY,
                new AbsCartModule.CartTradeModuleListener(engine.getCartFrom()) {
                    @Override
                    public void onCachedBefore(MtopCacheEvent e, BaseOutDo baseOutDo, Object context) {
                    }

                    @Override
                    public void onCachedExt(MtopCacheEvent e, BaseOutDo baseOutDo, Object context, BusinessResult result) {
                    }

                    @Override
                    public void onSuccessBefore(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object context) {
                    }

                    @Override
                    public void onSuccessExt(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object context, BusinessResult result) {
                        engine.rebuild(true);
                    }

                    @Override
                    public void onErrorExt(int requestType, MtopResponse response, Object context, ServiceError error) {
                        item.resetOriginData();
                        if (error != null && error.getErrorMessage() != null) {
                            Toast.makeText(engine.getContext(), error.getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                        engine.refresh();
                    }

                    @Override
                    public void onSystemErrorExt(int requestType, MtopResponse response, Object context, ServiceError error) {
                        onErrorExt(requestType, response, context, error);
                    }
                }).request(Collections.singletonList(item));
        return EventResult.SUCCESS;
    }
}
