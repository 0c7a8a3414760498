package api.mtop.ju.model.user.get;

import com.taobao.ju.android.common.model.user.get.UserModel;
import com.taobao.jusdk.base.model.BaseNetResponse;

public class Response extends BaseNetResponse {

    public AvatarData data;

    @Override
    public Object getData() {
        // Unwraps to the UserModel itself; returns null when the payload or its avatar is
        // missing.
        if(data != null && data.avatar != null){
            return data.avatar;
        }
        return null;
    }

    @Override
    public String toString() {
        return "Response{" +
                "data=" + data +
                '}';
    }

    /**
     * mtop.ju.user.avatar.get
     */
    class AvatarData{
        public UserModel avatar;

    }
}
