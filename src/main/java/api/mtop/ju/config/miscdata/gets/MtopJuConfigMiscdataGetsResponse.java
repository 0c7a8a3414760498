/*
 * Response whose getData override narrows the return type to MtopJuConfigMiscdataGetsResponseData,
 * kept in a private field set through setData.
 */
package api.mtop.ju.config.miscdata.gets;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class MtopJuConfigMiscdataGetsResponse extends BaseNetResponse {

    private MtopJuConfigMiscdataGetsResponseData data;

    @Override
    public MtopJuConfigMiscdataGetsResponseData getData() {
        return data;
    }

    public void setData(MtopJuConfigMiscdataGetsResponseData data) {
        this.data = data;
    }
}
