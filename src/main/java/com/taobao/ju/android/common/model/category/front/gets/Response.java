/*
 * Holds the reply to the category call. getData returns the ResponseWrap last stored by setData,
 * whose list carries the CategoryMO entries, and returns null until setData is called.
 */
package com.taobao.ju.android.common.model.category.front.gets;

import com.taobao.ju.android.common.model.BaseNetResponse;
import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.verify.Verifier;

import java.util.ArrayList;

public class Response extends BaseNetResponse {
    private ResponseWrap result;

    public Response() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public ResponseWrap getData() {
        return result;
    }

    public void setData(ResponseWrap result) {
        this.result = result;
    }

    /**
     * Wrapper around the category list; its public result list stays null unless something fills
     * it in.
     */
    public static class ResponseWrap{
        public ArrayList<CategoryMO> result;

        public ResponseWrap() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }
}
