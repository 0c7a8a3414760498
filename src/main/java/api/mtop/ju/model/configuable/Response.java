/*
 * Response wrapping one ItemListResponse, returned by getData and embedded in toString.
 */
package api.mtop.ju.model.configuable;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class Response extends BaseNetResponse{
    public ItemListResponse data;

    @Override
    public Object getData() {
        return data;
    }

    public String toString(){
        // When data is null this yields "Response{data=null}".
        return "Response{data="+data+"}";
    }
}
