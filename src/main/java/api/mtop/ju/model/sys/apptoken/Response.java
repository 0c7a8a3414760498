/*
 * Response for the app-token call: getData returns the AppToken stored by setData, typed as
 * Object.
 */
package api.mtop.ju.model.sys.apptoken;

import com.taobao.jusdk.base.model.BaseNetResponse;
import com.taobao.jusdk.model.AppToken;

public class Response extends BaseNetResponse {

    private AppToken data;
    
    @Override
    public Object getData() {
        return data;
    }

    public void setData(AppToken token) {
        data = token ;
    }

}
