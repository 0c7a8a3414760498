/*
 * Response for option-get: it unwraps ModelResponse so callers get the Option list and the
 * tracking params directly.
 */
package api.mtop.ju.model.option.get;

import com.taobao.ju.track.server.JTrackParams;
import com.taobao.jusdk.base.model.BaseNetResponse;

import java.util.ArrayList;

public class Response extends BaseNetResponse {

	public ModelResponse data;

	@Override
	public Object getData() {
		// Returns null both when data is missing and when it holds no model list; an empty list is
		// passed through unchanged.
		ArrayList<Option> result = null;
		if (null != data && data.getModel() != null) {
			result = data.getModel();
		}
		return result;

	}

    /**
     * <p>通过这个方法拿到trackerParams
     * @return JTrackParams，data为空时返回null
     */
	public JTrackParams getTrackParams() {
		JTrackParams trackParams = null;
		if(null != data){
			trackParams =  data.getTrackParams();
		}
		return trackParams;
	}

    @Override
    public String toString() {
        return "Response{" + "data=" + data + '}';
    }
}
