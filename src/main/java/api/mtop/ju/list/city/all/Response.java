/*
 * Response whose getData returns the CityReponseResult in the public data field, which setData
 * also assigns.
 */
package api.mtop.ju.list.city.all;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class Response extends BaseNetResponse {

    public CityReponseResult data;

    @Override
    public CityReponseResult getData() {
        return data;
    }

    public void setData(CityReponseResult data) {
        this.data = data;
    }
}
