/*
 * Envelope for the option-item query; getData hands back the ModelResponse page, or null when the
 * body had none.
 */
package com.taobao.ju.android.common.model.optionItem.get;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class Response extends BaseNetResponse {
   public ModelResponse data;

   @Override
   public Object getData() {
      return (Object) data;
   }

    @Override
    public String toString() {
        return "Response{" +
                "data=" + data +
                '}';
    }
}
