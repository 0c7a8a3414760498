/*
 * Response for optionitem; getData returns the whole ModelResponse from the common model package
 * rather than just its list.
 */
package api.mtop.ju.model.optionItem.get;

import com.taobao.ju.android.common.model.optionItem.get.ModelResponse;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class Response extends BaseNetResponse{
    public ModelResponse data;
        
    @SuppressWarnings("unchecked")
	@Override
    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        return "Response{" + "data=" + data + '}';
    }
}
