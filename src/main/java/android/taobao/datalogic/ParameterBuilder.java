/*
 * Abstract base for paging-parameter builders: it holds the current request Parameter, the key
 * names used for page, timestamp, page size, next index and id, and the paging state (total count,
 * finished, at-beginning, page size). Subclasses build the parameters for the first, last, next
 * and previous page and add or remove PageDataObjects at either end, reading the shared fields set
 * here. The param field is filled only through setParam, and clearState resets subclass state
 * between uses.
 */
package android.taobao.datalogic;

import android.taobao.common.dataobject.PageDataObject;
import android.taobao.util.Parameter;

/**
 * 规范分页协议的key和value<br>
 * 
 * 封装分页模型<br>
 */
@Deprecated
public abstract class ParameterBuilder {

    /**
     * Holds the reference passed to setParam as given; it stays null until that is called.
     */
    protected Parameter param;
    /**
     * Each instance key defaults to the same string as the matching public constant below; the
     * setters change only the instance key, never the constants.
     */
    protected String mPageKey = "page";
    protected String mPageKeyEx = "timestamp";
    protected String mPageSizeKey = "n";
    protected String mNextIndexKey = "nextIndex";
    protected String mIDKey = "id";
    /**
     * Not assigned in this class, so it stays 0 unless a subclass writes it.
     */
    protected int totalNum;
    /**
     * Starts false and true below; only subclasses can change these paging flags, and they read
     * them through isFinish and isRechBegin.
     */
    protected boolean isFinished = false;
    protected int pageSize = 10;
    protected boolean isBeginning = true;

    public static final String PAGE = "page";
    public static final String PAGE_SIZE = "n";
    public static final String NEXTINDEX = "nextIndex";
    public static final String PAGEEX = "timestamp";
    public static final String ID = "id";

    /**
     * Plain integer codes; nothing in this class reads them.
     */
    public static final int PAGEMODE_INDEX = 1;
    public static final int PAGEMODE_NUM = 2;
    public static final int PAGEMODE_IDNUM = 3;

    public String getPageKey() {
	return mPageKey;
    }

    public void setPageKey(String mPageKey) {
	this.mPageKey = mPageKey;
    }

    public String getPageSizeKey() {
	return mPageSizeKey;
    }

    public void setPageSizeKey(String mPageSizeKey) {
	this.mPageSizeKey = mPageSizeKey;
    }

    public String getNextIndexKey() {
	return mNextIndexKey;
    }

    public void setNextIndexKey(String mNextIndexKey) {
	this.mNextIndexKey = mNextIndexKey;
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

    public void setIDKey(String mIDKey) {
	this.mIDKey = mIDKey;
    }

    /**
     * 
     * @return 返回序列长度
     */
    public int getTotalNum() {
	return totalNum;
    }

    /**
     * Protected, so only subclasses and this package see whether paging has ended.
     */
    protected boolean isFinish() {
	return isFinished;
    }

    protected boolean isRechBegin() {
	return isBeginning;
    }

    /**
     * 每页的大小
     */
    public void setPageSize(int i) {
	this.pageSize = i;
    }

    public int getPageSize() {
	return this.pageSize;
    }

    /**
     * 获取原始的Param
     */
    protected abstract Parameter getOriginPageParam();

    /**
     * 设置Param
     */
    protected void setParam(Parameter in) {
	// Replaces the reference outright with no copy, so later changes to the caller's Parameter
	// show through here.
	param = in;
    }

    /**
     * 获取第一页参数
     */
    protected abstract Parameter getFstPageParam();

    /**
     * 获取最后一页参数
     */
    protected abstract Parameter getLstPageParam();

    /**
     * 获取下一页参数
     */
    protected abstract Parameter getNxtPageParam();

    /**
     * 获取上一页参数
     */
    protected abstract Parameter getPrePageParam();

    /**
     * Each of these four returns a boolean whose meaning is set by the subclass implementing it.
     */
    protected abstract boolean putFstPage(PageDataObject pdo);

    protected abstract boolean putLstPage(PageDataObject pdo);

    protected abstract boolean removeFstPage(PageDataObject pdo);

    protected abstract boolean removeLstPage(PageDataObject pdo);

    /**
     * 清除内部状态，用于切换
     */
    protected abstract void clearState();

    /**
     * 获得数据完成后，调用
     * 
     * @param pdo
     * @param mode
     */
    public void onPageDataFinsh(PageDataObject pdo, int mode) {
    }

}
