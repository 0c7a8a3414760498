/*
 * Response whose getData returns the public LogisticsData field unchanged, which may be null.
 */
package api.mtop.ju.model.logistics.get;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class Response extends BaseNetResponse {
    public LogisticsData data;

    @Override
    public Object getData(){
        return data;
    }
}
