/*
 * Response whose getData returns the ResponseResult in the public data field, which setData also
 * assigns.
 */
package api.mtop.ju.list.area.all;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class Response extends BaseNetResponse {
    public ResponseResult data;

    @Override
    public ResponseResult getData() {
        return data;
    }

    public void setData(ResponseResult data) {
        this.data = data;
    }
}
