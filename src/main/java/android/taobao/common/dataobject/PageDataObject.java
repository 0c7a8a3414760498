/*
 * Holds one page of results: an item array, the total count, a cache flag and error text, where
 * isSuccess treats a missing error code as success.
 */
package android.taobao.common.dataobject;

import android.text.TextUtils;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 这是一个PageDataObject,它含有ItemDateObject的数组以及分页和缓存
 * 的一些数据
 */
@Deprecated
public class PageDataObject {
    /**
     * 总共查询到的数目
     */
	public int totalnum = -1;
	
	/**
	 * 是否是缓存的数据
	 */
	public boolean isCached = false;
	
	/**
	 * 返回的出错代码
	 */
	public String errorCode;
	
	/**
	 * 在没有网络等情况下，需要显示出来的提示文本
	 */
	public String errStr;
	
	/**
	 * 当前查询请求所花的时间
	 */
	public int dealedTime = 0;
	public ItemDataObject[] data = null;
	/**
	 * 保存原始的网络返回结果
	 */
	@Deprecated
	public MtopResponse mResponse;
	
	final public static  int INVALID_PAGE_SIZE = -2;
	
	/**
	 * 判断是否请求成功
	 */
	public boolean isSuccess(){
		// A null errorCode counts as success, and any other value must equal "SUCCESS" exactly, so
		// "success" yields false.
		return errorCode!=null ? TextUtils.equals(errorCode,"SUCCESS"):true;
	}
}
