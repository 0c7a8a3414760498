/*
 * Response whose getData returns the JuOrderDetailMO field as an Object; it is null if nothing was
 * set.
 */
package api.mtop.ju.model.order.detail;

import com.taobao.ju.android.common.model.JuOrderDetailMO;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class Response extends BaseNetResponse {

    public JuOrderDetailMO data;

    @Override
    public Object getData() {
        return data;
    }

}
