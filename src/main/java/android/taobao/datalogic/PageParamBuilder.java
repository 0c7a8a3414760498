/*
 * Keeps paging state for page-numbered requests: the first and last loaded page numbers, the total
 * item count and the derived page count. ListDataLogic calls the put and remove methods as pages
 * enter or leave its window. Each of them recomputes the finished and beginning flags through
 * setTotalPage. The parameter getters write the page number and size for the wanted page into the
 * shared Parameter and return it, or return null when no such page exists.
 */
package android.taobao.datalogic;

import android.taobao.common.dataobject.PageDataObject;
import android.taobao.util.Parameter;
import android.taobao.util.TaoLog;

/**
 * @deprecated
 * 
 */
public class PageParamBuilder extends ParameterBuilder {

    private static final String TAG = "PageParamBuilder";

    protected int totalPage = 0;

    private int lstPageNo = 0; // last loaded page no

    private int fstPageNo = 0; // first loaded page no

    /**
     * When set, requested page numbers are one lower than the held numbers, so the first page is
     * requested as 0.
     */
    private boolean pageStartFromZero = false;

    public void setPageStartFromZero(boolean true_or_false) {
        pageStartFromZero = true_or_false;
    }

    private int requestPageNo(int pageNo) {
        return pageStartFromZero ? pageNo - 1 : pageNo;
    }

    /**
     * The page count is the item count divided by the page size, rounded up; for example, 45 items
     * with a page size of 20 give 45/20+1 = 3 pages. With a page size of 0 the previous count is
     * kept.
     */
    private void setTotalPage(int totalNum) {
        TaoLog.Logd(TAG, "totalNum:" + totalNum + " fstPageNo:" + fstPageNo
                + " lstPageNo:" + lstPageNo);

        if (pageSize != 0) {
            if (totalNum % pageSize == 0) {
                totalPage = totalNum / pageSize;
            } else {
                totalPage = totalNum / pageSize + 1;
            }

        }
        // Paging is finished once the pages counted up to the last loaded one reach the page
        // count, or when the count is zero.
        if (totalPage == 0 || totalPage <= lstPageNo) {
            isFinished = true;
        } else {
            isFinished = false;
        }

        // Any first loaded page of 1 or lower, including 0 before the first load, counts as the
        // beginning.
        if (fstPageNo <= 1) {
            isBeginning = true;
        } else {
            isBeginning = false;
        }

        this.totalNum = totalNum;

    }

    /**
     * Refused once finished, or when a later page reports zero items. The first accepted page also
     * sets the first page to 1.
     */
    @Override
    public boolean putLstPage(PageDataObject data) {
        if ((data.totalnum == 0 && lstPageNo > 1) || isFinished) {
            return false;
        }
        lstPageNo += 1;
        if (fstPageNo == 0) {
            fstPageNo += 1;
        }
        setTotalPage(data.totalnum);
        return true;
    }

    /**
     * Refused when only one page is loaded, so the window never becomes empty. The stored total is
     * reused because the evicted page's count may be outdated.
     */
    @Override
    public boolean removeLstPage(PageDataObject obj) {
        if ((obj.totalnum == 0 && lstPageNo > 1) || lstPageNo < fstPageNo + 1) {
            return false;
        }
        lstPageNo -= 1;
        TaoLog.Logd(TAG, "lstPageNo:" + lstPageNo);
        setTotalPage(totalNum);

        return true;
    }

    /**
     * Refused at page 1, since nothing precedes it.
     */
    @Override
    public boolean putFstPage(PageDataObject data) {
        if ((data.totalnum == 0 && lstPageNo > 1) || fstPageNo <= 1) {
            return false;
        }
        fstPageNo -= 1;
        TaoLog.Logd(TAG, "fstPageNo:" + fstPageNo);
        setTotalPage(totalNum);

        return true;
    }

    @Override
    public boolean removeFstPage(PageDataObject obj) {
        if ((obj.totalnum == 0 && lstPageNo > 1) || lstPageNo < fstPageNo + 1) {
            return false;
        }
        fstPageNo += 1;

        setTotalPage(totalNum);
        return true;
    }

    @Override
    public void clearState() {
        totalNum = 0;
        totalPage = 0;
        fstPageNo = 0;
        isFinished = false;
        isBeginning = true;
        // Page numbers are held one-based; starting from zero shifts them down by one in requests.
        lstPageNo = 0;
    }

    /**
     * For example, with first page 3 this requests page 2, or 1 when numbering starts from zero.
     */
    @Override
    public Parameter getPrePageParam() {
        if (fstPageNo <= 1) {
            return null;
        }
        if (null != param) {
            param.putParam(mPageKey, Integer.toString(requestPageNo(fstPageNo - 1)));
            param.putParam(mPageSizeKey, Integer.toString(pageSize));
        }
        return param;
    }

    @Override
    public Parameter getNxtPageParam() {
        if (isFinished) {
            return null;
        }
        if (null != param) {
            param.putParam(mPageKey, Integer.toString(requestPageNo(lstPageNo + 1)));
            param.putParam(mPageSizeKey, Integer.toString(pageSize));
        }

        return param;
    }

    @Override
    public Parameter getFstPageParam() {
        if (fstPageNo <= 0)
            return null;
        if (null != param) {
            param.putParam(mPageKey, Integer.toString(requestPageNo(fstPageNo)));
            param.putParam(mPageSizeKey, Integer.toString(pageSize));
        }
        return param;
    }

    @Override
    public Parameter getLstPageParam() {
        if (lstPageNo <= 0)
            return null;
        if (null != param) {
            param.putParam(mPageKey, Integer.toString(requestPageNo(lstPageNo)));
            param.putParam(mPageSizeKey, Integer.toString(pageSize));
        }
        return param;
    }

    /**
     * Always requests the first page, whatever range is loaded, without changing the held page
     * numbers.
     */
    @Override
    protected Parameter getOriginPageParam() {
        if (null != param) {
            param.putParam(mPageKey,
                    Integer.toString(pageStartFromZero ? 0 : 1));
            param.putParam(mPageSizeKey, Integer.toString(pageSize));
        }
        return param;
    }

}
