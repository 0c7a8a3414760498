/*
 * Drives paged loading of an item's review list. It owns a ListDataLogic fed by a
 * PagedDataRequest, plus a PageParam that start refills before each fresh query. start clears the
 * list and the parameters, then sets the fixed content and picture filters. It adds a tag
 * expression or a numeric rate type code depending on the type, adds the item id, and requests the
 * next page. onDestroy nulls all state, so start and getItem must not run after it.
 */
package com.taobao.ju.android.detail.biz;

import android.app.Application;

import com.taobao.ju.android.detail.model.comment.ListDataLogic;
import com.taobao.ju.android.detail.model.comment.ListItem;
import com.taobao.ju.android.detail.model.comment.PageData;
import com.taobao.ju.android.detail.model.comment.PageParam;
import com.taobao.ju.android.detail.model.comment.PagedDataRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情评论列表请求
 */
public class RateListBusiness {
	private ListDataLogic dataLogic;
	private PageParam pageParams;

	public static final String ALL = "all",
							   TAGFILTER="TagFilter", 
							   GOOD = "good", 
							   NORMAL = "normal", 
							   BAD = "bad",
							   WITHPIC = "withpic",
							   REASK="reask";
	
    /**
     * TYPE_LIST holds six types in this order; TAGFILTER appears neither here nor in
     * rateTypeCodes.
     */
    public static final List<String> TYPE_LIST = new ArrayList<String>( 6 ){
        {
            add( ALL );
            add( GOOD );
            add( NORMAL );
            add( BAD );
            add( WITHPIC );
            add( REASK );
        }
    };
    
    /**
     * Maps a filter type to the rateType code sent with the request, e.g. bad to "-1" and withpic
     * to "3".
     */
    private static Map<String,String> rateTypeCodes = new HashMap<String,String>();
    static{
    	rateTypeCodes.put(GOOD, "1");
    	rateTypeCodes.put(NORMAL, "0");
    	rateTypeCodes.put(BAD, "-1");
    	rateTypeCodes.put(WITHPIC, "3");
    	rateTypeCodes.put(REASK, "2"); 
    }
	
	private String itemId;
	
	public RateListBusiness(Application context,String itemId){
		this.itemId = itemId;

		PagedDataRequest pagedRequest = new PagedDataRequest( 0, context, PageData.class );
		dataLogic = new ListDataLogic( null, pagedRequest, 2 );
		pageParams = new PageParam();
		// pageParams is kept as a field so that start can refill the same parameter object the
		// logic reads.
		dataLogic.setParam(pageParams);
	}
	
	public ListDataLogic getDataLogic() {
		return this.dataLogic;
	}
	
	public void onResume(){
		
	}
	
	public void onStop(){
		
	}
	
	public void onDestroy(){
		this.dataLogic = null;
		pageParams = null;
		itemId = null;
	}
	
    public void setItemId( String itemId ) {
        this.itemId = itemId;
    }
    
    /**
     * 请求详细评论
     * @param type
     * @param expression
     */
    public void start(String type,String expression){
        dataLogic.clear();
        pageParams.clearParam();
        pageParams.putParam( "hasRateContent", "1" );
        pageParams.putParam( "hasPic", "1" );

        //为带标签更新评论Dir
        if( type.equals( TAGFILTER ) && expression != null ){
           pageParams.putParam( "expression", expression );
        }
        
        // ALL and TAGFILTER send no rateType; a tag filter relies on the expression instead.
        if( !type.equals( ALL ) && !type.equals( TAGFILTER ) ){
            pageParams.putParam( "rateType", rateTypeCodes.get( type ) );
        }
        pageParams.putParam( "auctionNumId", itemId );
        dataLogic.nextPage();
    }
    
	public ListItem getItem(int index){
		return dataLogic.getItem(index);
	}
	
	
}
