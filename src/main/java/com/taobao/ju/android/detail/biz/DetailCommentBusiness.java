/*
 * Builds and runs paged comment queries for one item. The constructor wires a CommentDataSource
 * into a ListDataLogic and hands it the Parameter instance that start later fills. start drops the
 * earlier results and parameters, sets the filters for the chosen type and the item id, then
 * requests the next page. getItem reads the loaded entries. onDestroy nulls the fields, so calling
 * start or getItem afterwards throws NullPointerException.
 */
package com.taobao.ju.android.detail.biz;

import android.app.Application;

import com.taobao.ju.android.detail.model.comment.CommentDataSource;
import com.taobao.ju.android.detail.model.comment.ItemDataObject;
import com.taobao.ju.android.detail.model.comment.ListDataLogic;
import com.taobao.ju.android.detail.model.comment.PageDataObject;
import com.taobao.ju.android.detail.model.comment.Parameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailCommentBusiness {

	private ListDataLogic datalogic;
	private Parameter param;//请求的参数

	public final static String GOOD = "good";//好评
	public final static String NORMAL = "normal";//中评
	public final static String BAD = "bad";//差评
	public final static String WITHPIC = "withpic";//有图
	public final static String REASK = "reask";//用户追加评价
	public final static String ALL = "all";//所有
	public final static String TAGFILTER = "TagFilter";//过滤
	/**
	 * Holds the selectable types in display order: all, good, normal, bad, withpic, reask.
	 * TAGFILTER is not included.
	 */
	public final static List<String> TYPE_LIST = new ArrayList<String>(6);//评论类型的数组
	static {
		TYPE_LIST.add(ALL);
		TYPE_LIST.add(GOOD);
		TYPE_LIST.add(NORMAL);
		TYPE_LIST.add(BAD);
		TYPE_LIST.add(WITHPIC);
		TYPE_LIST.add(REASK);
	}
	/**
	 * Turns a client type into the server rateType value. ALL and TAGFILTER have no entry, and
	 * start never looks them up.
	 */
	private static Map<String,String> commentParamMap = new HashMap<String,String>();//服务端参数与客户端数据的映射
	
	static {
		commentParamMap.put(GOOD, "1");
		commentParamMap.put(NORMAL, "0");
		commentParamMap.put(BAD, "-1");
		commentParamMap.put(WITHPIC, "3");
		commentParamMap.put(REASK, "2");
	}
	
	private String item;
	
	public DetailCommentBusiness(Application context , String mItemid) {
		
		this.item = mItemid;
		
		CommentDataSource commentDataSource = new CommentDataSource(0, context, PageDataObject.class);
		
		datalogic = new ListDataLogic(null, commentDataSource, 2);
		
		this.param = new Parameter();		
	
		datalogic.setParam(param);
		
	}

	public ListDataLogic getDataLogic() {
        return datalogic;
    }
	

	public void onResume() {
	}

	public void onStop() {
	}

	public void onDestroy() {
		datalogic = null;
		param = null;
		item = null;
	}
	
	//重新设置ItemId用于刷新
	public void setItemId(String mItemId) {
		// The new id is only used by the next call to start.
		this.item = mItemId;
	}
	//start请求
	public void start(String type,String tagFilter){
		// Clears both the results and the parameters, so no filter from an earlier query carries
		// over.
		datalogic.clear();
		param.clearParam();
		
		param.putParam("hasRateContent", "1");//标识是否有文字评论
		param.putParam("hasPic", "1");//标识是否有图片
		// A null type throws here. start(TAGFILTER, null) sends neither an expression nor a
		// rateType.
		if(type.equals(TAGFILTER) && tagFilter != null){
			param.putParam("expression", tagFilter);
		}
		// For example, start("bad", null) sends rateType "-1". A type missing from
		// commentParamMap, such as "foo", puts a null rateType.
		if(!type.equals(ALL) && !type.equals(TAGFILTER) ){
			param.putParam("rateType", commentParamMap.get(type));
		}
		param.putParam("auctionNumId", item);
		
		datalogic.nextPage();
		
	}
	
	public ItemDataObject getItem(int position) {
		return datalogic.getItem(position);
	}

}
