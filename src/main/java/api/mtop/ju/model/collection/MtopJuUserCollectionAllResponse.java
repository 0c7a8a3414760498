/*
 * Response whose getData override narrows the return type to MtopJuUserCollectionAllResponseData,
 * kept in a private field set through setData.
 */
package api.mtop.ju.model.collection;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class MtopJuUserCollectionAllResponse extends BaseNetResponse{
    
    private MtopJuUserCollectionAllResponseData data;

    @Override
    public MtopJuUserCollectionAllResponseData getData() {
        return data;
    }

    public void setData(MtopJuUserCollectionAllResponseData data) {
        this.data = data;
    }

}
