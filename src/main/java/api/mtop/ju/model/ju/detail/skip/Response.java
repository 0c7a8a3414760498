/*
 * Response model for the item-detail skip call, carrying a SkipResult set through setData and
 * returned untyped by getData.
 */
package api.mtop.ju.model.ju.detail.skip;

import com.taobao.ju.android.common.model.ju.detail.skip.SkipResult;

import com.taobao.jusdk.base.model.BaseNetResponse;

/**
 * 商品详情skip接口
 */
public class Response extends BaseNetResponse {

    private SkipResult data;

    public void setData(SkipResult data) {
        this.data = data;
    }

    @Override
    public Object getData() {
        return this.data;
    }
}
