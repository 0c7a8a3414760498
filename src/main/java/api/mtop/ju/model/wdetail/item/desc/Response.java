/*
 * Response wrapper for the item description call. getData narrows its return type to the nested
 * DescData, whose images and pages lists stay null unless filled in.
 */
package api.mtop.ju.model.wdetail.item.desc;

import com.taobao.jusdk.base.model.BaseNetResponse;

import java.util.ArrayList;

public class Response extends BaseNetResponse {

    private DescData data;
    
    @Override
	public DescData getData() {
		return data;
	}
    
    public void setData(DescData data) {
		this.data = data;
	}
    
    public static class DescData{
    	public ArrayList<String> images;
    	public ArrayList<String> pages;
    }
}
