/*
 * Response holding one DetailItemTO: setData stores it, getData returns it, and toString embeds
 * that object's own text, or "null" before setData.
 */
package api.mtop.ju.model.ju.item.get;

import com.taobao.jusdk.base.model.BaseNetResponse;
import com.taobao.jusdk.model.detail.DetailItemTO;

public class Response extends BaseNetResponse{
    private DetailItemTO data;

	@Override
	public Object getData() {
		return data;
	}

	public void setData(DetailItemTO data){
		this.data = data;
	}

    public String toString(){
        return "Response{data="+data+"}";
    }
}
