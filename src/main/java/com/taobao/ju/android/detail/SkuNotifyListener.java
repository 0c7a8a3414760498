/*
 * Turns SKU fragment notifications into messages for the DetailHandler entry named by the
 * controller's handlerKey. Actions 1 and 2 hide the sheet, send what=3 with arg1 set to the action
 * and the model's trade object, then reset the model; action 3 only hides; action 6 forwards a
 * Bundle's areaId as a what=4 message; other actions are ignored.
 */
package com.taobao.ju.android.detail;

import android.os.Bundle;
import android.os.Message;

import com.taobao.tao.sku.control.SkuOutsideNotifyListener;

class SkuNotifyListener implements SkuOutsideNotifyListener {

    final SkuController controller;

    SkuNotifyListener( SkuController controller ){
        this.controller = controller;
    }

    @Override
    public void notify(int action, Object data) {
        Message msg = null;
        switch( action ){
            case 1:{
                controller.hide();
                msg = new Message();
                msg.what = 3;
                msg.arg1 = 1;
                // The trade object is read before controller.reset runs, so the message carries
                // the choice just made.
                msg.obj = controller.skuModel.getTradeVO();
                DetailHandler.sendMessage( controller.handlerKey, msg );
                // SKU重置
                controller.reset();
            }
            break;
            case 2:{
                controller.hide();
                msg = new Message();
                msg.what = 3;
                msg.arg1 = 2;
                msg.obj = controller.skuModel.getTradeVO();
                DetailHandler.sendMessage( controller.handlerKey, msg );
                // SKU重置
                controller.reset();
            }
            break;
            case 3:{
                controller.hide();
            }break;
            case 6: {
                if (data!=null && data instanceof Bundle) {
                    Bundle bundle = (Bundle) data;
                    // A non-Bundle, or a Bundle without areaId, sends nothing.
                    if (bundle.containsKey("areaId")) {
                        msg = new Message();
                        msg.what = 4;
                        String areaId = bundle.getString("areaId");
                        msg.obj = areaId;
                        DetailHandler.sendMessage(controller.handlerKey, msg);
                    }
                }
            }
            default:break;
        }
    }
}
