package api.mtop.ju.config.miscdata.gets;

import com.taobao.jusdk.base.model.BaseNetResponse;

/**
 * The misc data answer as the old SDK's loader reads it: its data is a MiscDataList.
 */
public class MiscDataListResponse extends BaseNetResponse {

    private MiscDataList data;

    @Override
    public MiscDataList getData() {
        return data;
    }

    public void setData(MiscDataList data) {
        this.data = data;
    }
}
