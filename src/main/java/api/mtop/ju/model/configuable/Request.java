/*
 * Configurable request: the caller sets the API name, version and both flags directly, and
 * getInnerMap returns the very map given to setInnerMap, not a copy, so later edits to that map
 * remain visible.
 */
package api.mtop.ju.model.configuable;

import com.taobao.jusdk.base.model.BaseNetRequest;

import java.util.Map;

public class Request extends BaseNetRequest{
	public String API_NAME;
	public String VERSION ;
	public boolean NEED_ECODE = false;
	public boolean NEED_SESSION = false;
    public Map<String,String> _innerMap;
    
    @Override
	public Map<String, String> getInnerMap() {
    	return _innerMap;
    }

	@Override
	public void setInnerMap(Map<String,String> map){
		this._innerMap = map;
	}
}
