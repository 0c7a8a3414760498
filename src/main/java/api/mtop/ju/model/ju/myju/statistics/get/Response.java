/*
 * Response model for the personal-center statistics call, holding a MyJuStatistics set through
 * setData.
 */
package api.mtop.ju.model.ju.myju.statistics.get;

import com.taobao.jusdk.base.model.BaseNetResponse;
import com.taobao.jusdk.model.MyJuStatistics;

/**
 * 获取jhs个人中心统计信息接口
 */
public class Response extends BaseNetResponse {
    private MyJuStatistics data;

    public void setData(MyJuStatistics data) {
        this.data = data;
    }

    @Override
    public Object getData() {
        return this.data;
    }
}
