/*
 * Defines the shared state and hooks for building paging query parameters; subclasses decide which
 * page to request and how. It holds the query key names, which default to the public constants and
 * can be renamed through the setters, together with the paging state (total count, page size,
 * first-page and no-next-page flags). Subclasses supply a PageParam for the initial, first, last,
 * previous and next pages. They also keep the loaded pages in order through the put/remove
 * first/last methods and reset everything through clearState.
 */
package com.taobao.ju.android.detail.model.comment;

public abstract class BasePageParamBuilder {
    
    public final static int PAGEMODE_INDEX=1;       //按页索引查询
    public final static int PAGEMODE_NUM=2;             //按页数查询
    public final static int PAGEMODE_IDNUM=3;       //按ID跳页查询

    public final static String PAGE = "page";
    public final static String PAGEEX = "timestamp";
    public final static String PAGE_SIZE = "n";      //前端页面1页请求条数
    public final static String NEXTINDEX = "nextIndex";
    public final static String ID = "id";
    
    /**
     * Each key field starts from its constant, so a request built with the defaults uses "page",
     * "timestamp", "n", "nextIndex" and "id" until a setter replaces them.
     */
    protected String pageKey=PAGE;
    protected String pageExKey=PAGEEX;

    protected String pageSizeKey=PAGE_SIZE;
    protected String nextIndexKey=NEXTINDEX;
    protected String idKey=ID;

    public PageParam param;

    public String getPageKey() {
		return pageKey;
	}

	public void setPageKey(String pageKey) {
		this.pageKey = pageKey;
	}

	public String getPageSizeKey() {
		return pageSizeKey;
	}

	public void setPageSizeKey(String pageSizeKey) {
		this.pageSizeKey = pageSizeKey;
	}
 

	public String getNextIndexKey() {
		return nextIndexKey;
	}

	public void setNextIndexKey(String nextIndexKey) {
		this.nextIndexKey = nextIndexKey;
	}

	public String getIDKey() {
		return idKey;
	}
	
	
	/**
	 * The accessors for pageExKey use the getm/setm naming rather than matching the field name.
	 */
	public String getmPageKeyEx() {
		return pageExKey;
	}

	public void setmPageKeyEx(String pageExKey) {
		this.pageExKey = pageExKey;
	}

	public void setIDKey(String idKey) {
		this.idKey = idKey;
	}

	/**
	 * Nothing in this class assigns totalNum, so it stays 0 until a subclass or caller sets it.
	 */
	public   int totalNum;//满足条件被检索到的记录数
    /**
     * isAtLastPage and isAtFirstPage only report these two flags, and this class never changes
     * them, so subclasses must update them as pages load.
     */
    protected boolean noNextPage=false;// 没有下一页了
    /**
     * The default page size is 10; it is public and can be changed directly.
     */
    public  int pageSize=10;
    protected boolean atFirstPage=true;  // 现在是否在第一页
 
    protected abstract PageParam getPrePageParam();
    protected abstract PageParam getNxtPageParam();
    protected abstract PageParam getFstPageParam();
    protected abstract PageParam getLstPageParam();
    protected abstract PageParam getInitPageParam();

    
    protected boolean isAtLastPage(){
         return noNextPage;
     }

    protected boolean isAtFirstPage(){
        return atFirstPage;
    }
    

    /**
     * The put/remove methods return a boolean whose meaning is defined by each subclass.
     */
    protected abstract boolean putLstPage(PageData pd);

    protected abstract boolean removeLstPage(PageData pd);

    protected abstract boolean putFstPage(PageData pd);
    
    
    protected abstract boolean removeFstPage(PageData pageData);
    
    
    protected abstract void clearState();
    
    
    /**
     * This method is an empty hook, so a page finishing has no effect unless a subclass overrides
     * it.
     */
    public void onPageDataFinsh(PageData data,int pageIndex){

    }
    
 
 
}
