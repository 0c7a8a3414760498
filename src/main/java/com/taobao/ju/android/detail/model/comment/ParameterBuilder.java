/*
 * Abstract base for building paged request parameters. It keeps the request key names (page,
 * timestamp, page size, next index, id), a page size, and two paging flags. Subclasses supply the
 * parameters for the original, first, last, next and previous pages, add or remove page data at
 * either end, and reset their own state through clearState.
 */
package com.taobao.ju.android.detail.model.comment;

public abstract class ParameterBuilder {

	public static final int PAGEMODE_INDEX = 1;
	public static final int PAGEMODE_NUM = 2;
	public static final int PAGEMODE_IDNUM = 3;
	public static final String NEXTINDEX = "nextIndex";
	public static final String PAGE = "page";
	public static final String PAGEEX = "timestamp";
	public static final String PAGE_SIZE = "n";
	public static final String ID = "id";

	/**
	 * Each key name starts as the matching constant above and keeps that value until its setter is
	 * called.
	 */
	protected String mPageKey = PAGE;
    protected String mPageKeyEx = PAGEEX;
	protected String mPageSizeKey = PAGE_SIZE;
	protected String mNextIndexKey = NEXTINDEX;
    protected String mIDKey = ID;

	/**
	 * Starts as not finished and at the beginning; this class only reads the flags back through
	 * isFinish and isRechBegin and never changes them.
	 */
	protected boolean isFinished = false;
	protected boolean isBeginning = true;
	public int totalNum;
	/**
	 * Stays 10 unless a caller assigns another value.
	 */
	public int pageSize = 10;
	
	public Parameter param;
	
	protected abstract Parameter getOriginPageParam();

    protected abstract boolean putLstPage(PageDataObject pageData);

    protected abstract boolean putFstPage(PageDataObject pageData);

    protected abstract boolean removeLstPage(PageDataObject pageData);

    protected abstract boolean removeFstPage(PageDataObject pageData);
	
	protected abstract Parameter getFstPageParam();
	
	protected abstract Parameter getLstPageParam();
	
	protected abstract Parameter getNxtPageParam();
	
	protected abstract Parameter getPrePageParam();
	
	protected abstract void clearState();

	/**
	 * Hook with an empty body that subclasses can override to react when a page's data arrives in
	 * a given direction.
	 */
	public void onPageDataFinsh(PageDataObject pageInfo, int pageRrientation){
	}

	public String getPageKey() {
		return mPageKey;
	}

	public void setPageKey(String pageKey) {
		this.mPageKey = pageKey;
	}

	public String getPageSizeKey() {
		return mPageSizeKey;
	}

	public void setPageSizeKey(String pageSizeKey) {
		this.mPageSizeKey = pageSizeKey;
	}

	public String getNextIndexKey() {
		return mNextIndexKey;
	}

	public void setNextIndexKey(String nextIndexKey) {
		this.mNextIndexKey = nextIndexKey;
	}

    public String getIDKey() {
        return mIDKey;
    }

	public String getmPageKeyEx() {
		return mPageKeyEx;
	}

	public void setmPageKeyEx(String mPageKeyEx) {
		this.mPageKeyEx = mPageKeyEx;
	}

	public void setIDKey(String IDKey) {
        this.mIDKey = IDKey;
    }

	protected boolean isFinish() {
		return isFinished;
	}

	protected boolean isRechBegin() {
		return isBeginning;
	}
};
