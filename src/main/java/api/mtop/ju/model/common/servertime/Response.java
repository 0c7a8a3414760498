/*
 * Response for the server timestamp: getData returns a Timestamp, and printing it prints only its
 * raw t string.
 */
package api.mtop.ju.model.common.servertime;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class Response extends BaseNetResponse{
    private Timestamp data;

    @Override
    public Object getData() {
        return data;
    }
    
    public void setData(Timestamp data){
    	this.data = data;
    }
    
    /**
     * toString returns t unchanged, so an unset t prints as "null" when the Timestamp is
     * concatenated into text.
     */
    public static class Timestamp{
    	public String t;
    	public String toString(){
    		return t;
    	}
    }
}
