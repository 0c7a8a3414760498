/*
 * Response for the login call; getData returns the JuUser set through setData.
 */
package api.mtop.ju.model.sys.alipayLogin;

import com.taobao.jusdk.base.model.BaseNetResponse;
import com.taobao.jusdk.model.JuUser;

public class Response extends BaseNetResponse{
    private JuUser        data;

    @Override
    public Object getData() {
        return data;
    }

    public void setData(JuUser data) {
        this.data = data;
    }

}
