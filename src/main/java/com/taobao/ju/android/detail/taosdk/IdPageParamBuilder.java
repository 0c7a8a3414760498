/*
 * Builds paging request parameters for a list made of several ids, each id paged from 1 on its
 * own. Loaded pages form a window whose head is (firstIdIndex, fstPageNo) and whose tail is
 * (currentIdIndex, lstPageNo). Put and remove calls move these ends one page at a time, and the
 * param getters write the id, page and page size of the page they point to into the one shared
 * requestParams object. pageCountMap caches each id's page count once seen, which is how the ends
 * cross from one id into the next or previous one.
 */
package com.taobao.ju.android.detail.taosdk;

import com.taobao.android.detail.protocol.config.LogUtil2;
import com.taobao.ju.android.detail.model.comment.PageParamBuilder;
import com.taobao.ju.android.detail.model.comment.PageResult;
import com.taobao.ju.android.detail.model.comment.RequestParams;

import java.util.HashMap;

public class IdPageParamBuilder extends PageParamBuilder {
    private int currentIdIndex = 0;
    private int firstIdIndex = 0;
    // 当前分组的页数
    protected int currentIdPageCount = 0;
    /**
     * Page number of the last loaded page within the current id.
     */
    private int lstPageNo = 0;
    /**
     * Page number of the first loaded page within the first id.
     */
    private int fstPageNo = 0;
    /**
     * Number of ids whose total has been counted, so each id's total is added to totalNum only
     * once.
     */
    private int loadedIdCount = 0;

    /**
     * Page count per id, filled by putLstPage and read when an end steps back into an earlier id.
     */
    private HashMap<String, Integer> pageCountMap = new HashMap<String, Integer>();

    private String[] ids;

    public IdPageParamBuilder() {
        super();
    }

    public IdPageParamBuilder(String[] ids) {
        this();
        this.ids = ids;
    }

    public void setIds(String[] ids) {
        this.ids = ids;
    }

    /**
     * Requests page 1 of the first id; ids must hold at least one entry.
     */
    protected RequestParams getStartPageParam() {
        if (requestParams != null) {
            requestParams.putParam(idKey, ids[0]);
            requestParams.putParam(pageKey, Integer.toString(1));
            requestParams.putParam(pageSizeKey, Integer.toString(pageSize));
        }
        return requestParams;
    }

    /**
     * Ceiling division of totalnum by pageSize, never less than 1. For example, 25 items at 10 per
     * page give 3 pages, 20 give 2, and 0 items or a page size of 0 give 1.
     */
    private int calcPageCount(int totalnum) {
        int pageCount = 0;
        if (pageSize != 0) {
            if (totalnum % pageSize == 0) {
                pageCount = totalnum / pageSize;
            } else {
                pageCount = (totalnum / pageSize) + 1;
            }
        }
        if (pageCount == 0) {
            pageCount = 1;
        }
        return pageCount;
    }

    @Override
    protected boolean putLstPage(PageResult pageResult) {
        if (endFlag) {
            return false;
        }

        // The tail moves one page on; the head becomes page 1 when the first page arrives.
        lstPageNo++;
        if (fstPageNo == 0) {
            fstPageNo++;
        }

        if (pageCountMap.get(ids[currentIdIndex]) == null) {
            currentIdPageCount = calcPageCount(pageResult.totalnum);
        } else {
            currentIdPageCount = pageCountMap.get(ids[currentIdIndex]);
        }

        // The tail passed the last page of its id, so this result belongs to the next id: move to
        // its page 1 and take the page count from this result's total.
        if (currentIdPageCount < lstPageNo) {
            lstPageNo = 1;
            currentIdIndex++;
            currentIdPageCount = calcPageCount(pageResult.totalnum);
        }

        // Example with ids of length 2 and pageSize 10: id 0 with a total of 15 has 2 pages, and
        // its first put adds 15 here. The third put carries id 1's total of 5, rolls over to index
        // 1 with 1 page, adds 5 and sets endFlag. The counter advances even when data is null, so
        // that id's total is never added later.
        if (loadedIdCount <= currentIdIndex) {
            if (pageResult.data != null) {
                totalNum += pageResult.totalnum;
            } else {
                LogUtil2.Logw("IdPageParamBuilder", "bad total num");
            }
            loadedIdCount++;
        }
        if (currentIdPageCount <= lstPageNo && currentIdIndex >= ids.length - 1) {
            endFlag = true;
        } else {
            endFlag = false;
        }
        pageCountMap.put(ids[currentIdIndex], currentIdPageCount);

        return true;
    }

    @Override
    protected boolean putFstPage(PageResult pageResult) {

        // Steps the head back one page, or to the last page of the previous id when it sits at
        // page 1. It returns false when the head is already at id 0 page 1.
        if (firstIdIndex > 0 || fstPageNo > 1) {
            if (fstPageNo <= 1) {
                firstIdIndex--;
                fstPageNo = pageCountMap.get(ids[firstIdIndex]);
            } else {
                fstPageNo--;
            }

            if (firstIdIndex == 0 && fstPageNo <= 1) {
                beginFlag = true;
            } else {
                beginFlag = false;
            }
            return true;
        }
        return false;
    }

    protected boolean removeFstPage(PageResult pageResult) {
        // Removing is allowed only while the window spans more than one page, so the last
        // remaining page is never dropped.
        if (lstPageNo >= fstPageNo + 1 || currentIdIndex != firstIdIndex) {
            fstPageNo++;
            // When the head passes its id's cached page count, it moves to page 1 of the next id.
            if (fstPageNo > pageCountMap.get(ids[firstIdIndex])) {
                fstPageNo = 1;
                firstIdIndex++;
            }
            beginFlag = false;
            return true;
        }
        return false;
    }

    protected boolean removeLstPage(PageResult pageResult) {

        if (lstPageNo >= fstPageNo + 1 || currentIdIndex != firstIdIndex) {
            // At page 1 the tail goes back to the last page of the previous id, read from
            // pageCountMap.
            if (lstPageNo <= 1) {
                currentIdIndex--;
                lstPageNo = pageCountMap.get(ids[currentIdIndex]);
            } else {
                lstPageNo--;
            }
            if (currentIdPageCount <= lstPageNo && currentIdIndex >= ids.length - 1) {
                endFlag = true;
            } else {
                endFlag = false;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void clearState() {
        currentIdIndex = 0;
        firstIdIndex = 0;
        currentIdPageCount = 0;
        lstPageNo = 0;
        fstPageNo = 0;
        endFlag = false;
        beginFlag = true;
        loadedIdCount = 0;
        totalNum = 0;
        if (pageCountMap != null) {
            pageCountMap.clear();
        }
    }

    protected RequestParams getPrePageParam() {
        // Null when the head is at id 0 page 1, since no earlier page exists. Otherwise it targets
        // the page just before the head, mirroring putFstPage.
        if (firstIdIndex > 0 || fstPageNo > 1) {
            if (requestParams != null) {
                if (fstPageNo <= 1) {
                    requestParams.putParam(idKey, ids[firstIdIndex - 1]);
                    requestParams.putParam(pageKey, pageCountMap.get(ids[firstIdIndex - 1]).toString());
                } else {
                    requestParams.putParam(idKey, ids[firstIdIndex]);
                    requestParams.putParam(pageKey, Integer.toString(fstPageNo - 1));
                }
                requestParams.putParam(pageSizeKey, Integer.toString(pageSize));
            }
            return requestParams;
        }
        return null;
    }

    protected RequestParams getNxtPageParam() {
        if (endFlag) {
            return null;
        }
        if (requestParams != null) {
            // If the current id's page count is unknown or pages remain, the next page of the same
            // id is requested; otherwise page 1 of the following id.
            if (pageCountMap.get(ids[currentIdIndex]) == null || lstPageNo < pageCountMap.get(ids[currentIdIndex])) {
                requestParams.putParam(idKey, ids[currentIdIndex]);
                requestParams.putParam(pageKey, Integer.toString(lstPageNo + 1));
                requestParams.putParam(pageSizeKey, Integer.toString(pageSize));
            } else {
                requestParams.putParam(idKey, ids[currentIdIndex + 1]);
                requestParams.putParam(pageKey, Integer.toString(1));
                requestParams.putParam(pageSizeKey, Integer.toString(pageSize));
            }

        }
        return requestParams;
    }

    protected RequestParams getFstPageParam() {
        // Null until a first page has been put.
        if (fstPageNo <= 0) {
            return null;
        }
        if (requestParams != null) {
            requestParams.putParam(idKey, ids[firstIdIndex]);
            requestParams.putParam(pageKey, Integer.toString(fstPageNo));
            requestParams.putParam(pageSizeKey, Integer.toString(pageSize));
        }
        return requestParams;
    }

    protected RequestParams getLstPageParam() {
        // Null only while nothing has been loaded on the first id; the params target the tail page
        // itself.
        if (lstPageNo <= 0 && currentIdIndex <= 0) {
            return null;
        }
        if (requestParams != null) {
            requestParams.putParam(idKey, ids[currentIdIndex]);
            requestParams.putParam(pageKey, Integer.toString(lstPageNo));
            requestParams.putParam(pageSizeKey, Integer.toString(pageSize));
        }

        return requestParams;
    }

}
