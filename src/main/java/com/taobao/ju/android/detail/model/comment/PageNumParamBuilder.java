/*
 * Page-number paging. It tracks the held pages as a one-based range from firstPageNo to
 * lastPageNo, where zero means nothing is held. Each put or remove call shifts one end of that
 * range, then recomputes the page count and the begin/end flags from the total item count. The
 * get*Param methods write the page number and page size into the shared requestParams and return
 * that same object, or null when no such page exists.
 */
package com.taobao.ju.android.detail.model.comment;

import com.taobao.android.detail.protocol.config.LogUtil2;

public class PageNumParamBuilder extends PageParamBuilder {
    protected int pageCount = 0;
    private int lastPageNo = 0;
    private int firstPageNo = 0;
    private boolean startFromZero = false;

    public void setPageStartFromZero(boolean start) {
        startFromZero = start;
    }

    /**
     * Converts a one-based page number for the request; with startFromZero, page 3 is sent as 2.
     */
    private int requestPageNo(int pageNo) {
        return startFromZero ? pageNo - 1 : pageNo;
    }

    /**
     * The page count is the ceiling of totalNum / pageSize, so 25 items at size 10 gives 3. The
     * end is reached when that count is 0 or lastPageNo has reached it, and the beginning when
     * firstPageNo is 1 or less. A pageSize of 0 leaves pageCount unchanged.
     */
    private void updatePageState(int totalNum) {

        LogUtil2.Logd("PageParamBuilder", "totalNum:" + totalNum + " fstPageNo:"
                + firstPageNo + " lstPageNo:" + lastPageNo);

        if (0 != pageSize) {
            if ((totalNum % pageSize) == 0) {
                pageCount = totalNum / pageSize;
            } else {
                pageCount = totalNum / pageSize + 1;
            }
        }

        if ((0 != pageCount) && (pageCount > lastPageNo)) {
            endFlag = false;

        } else {
            endFlag = true;
        }

        if (firstPageNo <= 1) {
            beginFlag = true;

        } else {
            beginFlag = false;
        }

        this.totalNum = totalNum;

    }


    /**
     * Rejects a page past the end, or a page reporting zero items once more than one page is held.
     * The first accepted page also sets firstPageNo to 1. Example with totalnum 25 and size 10:
     * pages 1 and 2 leave endFlag false, and page 3 sets it.
     */
    @Override
    public boolean putLstPage(PageResult pageData) {
        boolean ret = true;

        if (((pageData.totalnum == 0) && (lastPageNo > 1)) || endFlag) {
            ret = false;

        } else {
            lastPageNo += 1;

            if (0 == firstPageNo) {
                firstPageNo += 1;
            }

            updatePageState(pageData.totalnum);
        }

        return ret;

    }


    @Override
    public boolean removeLstPage(PageResult pageData) {
        boolean ret = true;

        if ((pageData.totalnum == 0 && lastPageNo > 1) || (lastPageNo < firstPageNo + 1)) {
            ret = false;

        } else {
            lastPageNo -= 1;
            LogUtil2.Logd("PageParamBuilder", "lstPageNo:" + lastPageNo);
            updatePageState(totalNum);
        }

        return ret;

    }


    @Override
    public boolean putFstPage(PageResult pageData) {

        boolean ret = true;

        if ((pageData.totalnum == 0 && (lastPageNo > 1))
                || ((firstPageNo <= 1))) {
            ret = false;

        } else {
            firstPageNo -= 1;
            LogUtil2.Logd("PageParamBuilder", "fstPageNo:" + firstPageNo);
            updatePageState(totalNum);
        }


        return ret;

    }


    @Override
    public boolean removeFstPage(PageResult pageData) {
        boolean ret = true;

        if ((pageData.totalnum == 0 && (lastPageNo > 1))
                || ((lastPageNo < firstPageNo + 1))) {
            ret = false;

        } else {
            firstPageNo += 1;
            updatePageState(totalNum);
        }

        return ret;
    }


    @Override
    public void clearState() {
        totalNum = 0;//全部数量
        pageCount = 0;
        // Page numbers are held one-based; with startFromZero they are shifted down by one when
        // requests are built, so the first accepted page matches the start request.
        lastPageNo = 0;
        firstPageNo = 0;
        endFlag = false;
        beginFlag = true;
    }


    @Override
    public RequestParams getPrePageParam() {
        RequestParams ret = null;

        if ((firstPageNo <= 1)) {
            ret = null;
        } else {
            if (null != requestParams) {
                requestParams.putParam(pageKey, Integer.toString(requestPageNo(firstPageNo - 1)));
                requestParams.putParam(pageSizeKey, Integer.toString(pageSize));
            }

            ret = requestParams;
        }

        return ret;
    }


    @Override
    public RequestParams getNxtPageParam() {
        RequestParams ret = null;

        if (endFlag) {
            ret = null;
        } else {
            if (null != requestParams) {
                requestParams.putParam(pageKey, Integer.toString(requestPageNo(lastPageNo + 1)));
                requestParams.putParam(pageSizeKey, Integer.toString(pageSize));
            }

            ret = requestParams;
        }

        return ret;
    }


    @Override
    public RequestParams getFstPageParam() {
        RequestParams ret = null;

        if (firstPageNo <= 0) {
            ret = null;
        } else {
            if (null != requestParams) {
                requestParams.putParam(pageKey, Integer.toString(requestPageNo(firstPageNo)));
                requestParams.putParam(pageSizeKey, Integer.toString(pageSize));
            }

            ret = requestParams;
        }

        return ret;

    }


    @Override
    public RequestParams getLstPageParam() {
        RequestParams ret = null;

        if (lastPageNo <= 0) {
            ret = null;
        } else {
            if (null != requestParams) {
                requestParams.putParam(pageKey, Integer.toString(requestPageNo(lastPageNo)));
                requestParams.putParam(pageSizeKey, Integer.toString(pageSize));
            }

            ret = requestParams;
        }

        return ret;
    }

    @Override
    protected RequestParams getStartPageParam() {
        if (null != requestParams) {
            requestParams.putParam(pageKey, Integer.toString(startFromZero ? 0 : 1));
            requestParams.putParam(pageSizeKey, Integer.toString(pageSize));
        }
        return requestParams;

    }
}
