/*
 * Response for banner-all; getData returns the OperationBanners payload, or null if it was never
 * set.
 */
package api.mtop.ju.model.operatinbanners.get;

import com.taobao.jusdk.base.model.BaseNetResponse;
import com.taobao.jusdk.model.OperationBanners;

public class Response extends BaseNetResponse{
 private OperationBanners data;

    @Override
    public Object getData() {
        return data;
    }

    public void setData(OperationBanners data) {
        this.data = data;
    }
}
