/*
 * Response for resource-page. getData returns the raw model map from DataResponse, so data must be
 * set before it is called.
 */
package api.mtop.ju.model.resource;

import com.taobao.jusdk.base.model.BaseNetResponse;

import java.util.Map;

public class ResourcePageGetResponse extends BaseNetResponse {
    public DataResponse data;

    @SuppressWarnings({"unchecked","rawtypes"})
    @Override
    public Object getData() {
        return data.model;
    }
    
    public class DataResponse{
        public Map model;
    }
}
