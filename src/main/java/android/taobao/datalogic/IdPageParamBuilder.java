/*
 * Builds page request parameters for a list that is paged across several ids in turn, each id with
 * its own page count. The loaded window runs from a first cursor (id_FstIndex, id_FstPageNo) to a
 * last cursor (id_LstIndex, id_LstPageNo). The put and remove methods move these cursors as pages
 * are added or dropped, and the get methods write the id, page and page size of the next request
 * into the shared inherited param. pageSizeMap keeps each id's page count so backward moves can
 * find a previous id's last page.
 */
package android.taobao.datalogic;

import android.taobao.common.dataobject.PageDataObject;
import android.taobao.util.Parameter;
import android.taobao.util.TaoLog;

import java.util.HashMap;

/** ids 换页的参数生成 */
@Deprecated
public class IdPageParamBuilder extends ParameterBuilder {
    /** 当前最高的id在整个的ids list的index */
    private int id_LstIndex = 0;
    /**当前有数据存在的最早id在整个的ids list的index，也就是说它肯定小于等于id_LstIndex */
    private int id_FstIndex = 0;
    /** 当前id的总页数 */
    protected int id_TotalPage = 0;
    /** 当前有数据存在的最高页码 */
    private int id_LstPageNo = 0;
    /** 当前有数据存在的最低页码 */
    private int id_FstPageNo = 0;
    /** 由于totalNum是放在数据总的末尾，而有可能换页是从后面到前面换的所以需要记一下加到totalNum的id的index */
    private int tN_addedIndex = 0;

    /** id和总页数的对应Map */
    private HashMap<String, Integer> pageSizeMap = new HashMap<String, Integer>();

    /** id数组 */
    private String[] ids;

    /** 多id换页需要指定id数组 */
    public IdPageParamBuilder(String[] ids) {
        super();
        this.ids = ids;
    }

    public IdPageParamBuilder() {};

    public void setIds(String[] ids) {
        this.ids = ids;
    }

    @Override
    protected Parameter getOriginPageParam() {
        // 对输入参数进行处理，加入页号和pageSize
        if (param != null) {
            // Requires a non-empty ids array; the first request is always page 1 of the first id.
            param.putParam(mIDKey, ids[0]);
            param.putParam(mPageKey, Integer.toString(1));
            param.putParam(mPageSizeKey, Integer.toString(pageSize));
        }

        return param;
    }

    private int calculateTotalPage(int totalnum) {
        // Rounds up to whole pages and never returns less than 1: 45 items with pageSize 20 give 3
        // pages, and 0 items or a pageSize of 0 give 1.
        int pNum = 0;
        if (pageSize != 0) {
            pNum = totalnum % pageSize == 0 ? totalnum / pageSize : totalnum / pageSize + 1;
        }

        if (pNum == 0) {
            pNum = 1;
        }

        return pNum;
    }

    @Override
    protected boolean putLstPage(PageDataObject persiste) {
        // 如果已经数据取完了，就不要在加在list的尾巴了
        if (isFinished)
            return false;

        // 1，确定一下需不需要“加一页”进入列表
        id_LstPageNo++;
        if (id_FstPageNo == 0)
            id_FstPageNo++;

        // The first page of an id has no stored count, so the page count comes from this reply's
        // totalnum.
        if (pageSizeMap.get(ids[id_LstIndex]) == null) {
            id_TotalPage = calculateTotalPage(persiste.totalnum);

        } else {
            id_TotalPage = pageSizeMap.get(ids[id_LstIndex]);
        }

        // Moving past the last page of the current id starts page 1 of the next id, whose page
        // count comes from this reply. With 3 pages stored for ids[0], the fourth call moves to
        // ids[1] page 1.
        if (id_TotalPage < id_LstPageNo) {
            id_LstPageNo = 1;
            id_LstIndex++;
            id_TotalPage = calculateTotalPage(persiste.totalnum);
        }
        // 2，确定totalnum是不是已经算进去，并且totalnum和isfinished(是否到头)
        if (tN_addedIndex <= id_LstIndex) {
            // tN_addedIndex makes each id's totalnum count toward totalNum once, on the first page
            // taken from that id; a reply without data adds nothing.
            if (persiste.data != null) {
                totalNum += persiste.totalnum;
            } else {
                TaoLog.Logw("IdPageParamBuilder", "bad total num");
            }
            tN_addedIndex++;
        }

        if (id_TotalPage <= id_LstPageNo && id_LstIndex >= ids.length - 1) {
            isFinished = true;
        } else {
            isFinished = false;
        }
        // Stores the page count under the id at the last cursor so later backward moves can read
        // it.
        pageSizeMap.put(ids[id_LstIndex], id_TotalPage);

        return true;
    }

    @Override
    protected boolean putFstPage(PageDataObject persiste) {
        // 如果已经到头了，就不要再在前面加了
        if (id_FstIndex <= 0 && id_FstPageNo <= 1)
            return false;

        // At page 1 of an id, the first cursor steps back to the previous id's last page, read
        // from pageSizeMap.
        if (id_FstPageNo <= 1) {
            id_FstIndex--;
            id_FstPageNo = pageSizeMap.get(ids[id_FstIndex]);
        } else {
            id_FstPageNo--;
        }

        if (id_FstIndex == 0 && id_FstPageNo <= 1) {
            isBeginning = true;
        } else {
            isBeginning = false;
        }

        return true;
    }

    @Override
    protected boolean removeFstPage(PageDataObject persiste) {
        // Refuses when the window holds a single page, that is when both cursors are on the same
        // id and the last page is not above the first.
        if (id_LstPageNo < id_FstPageNo + 1 && id_LstIndex == id_FstIndex)
            return false;

        id_FstPageNo++;
        // Past the id's stored page count, the first cursor moves to page 1 of the next id.
        if (id_FstPageNo > pageSizeMap.get(ids[id_FstIndex])) {
            id_FstPageNo = 1;
            id_FstIndex++;
        }

        isBeginning = false;

        return true;
    }

    @Override
    protected boolean removeLstPage(PageDataObject persiste) {
        if (id_LstPageNo < id_FstPageNo + 1 && id_LstIndex == id_FstIndex)
            return false;

        if (id_LstPageNo <= 1) {
            id_LstIndex--;
            id_LstPageNo = pageSizeMap.get(ids[id_LstIndex]);
        } else {
            id_LstPageNo--;
        }
        if (id_TotalPage <= id_LstPageNo && id_LstIndex >= ids.length - 1) {
            isFinished = true;
        } else {
            isFinished = false;
        }

        return true;
    }

    @Override
    protected void clearState() {
        id_LstIndex = 0;
        id_FstIndex = 0;
        id_TotalPage = 0;
        id_LstPageNo = 0;
        id_FstPageNo = 0;
        isFinished = false;
        isBeginning = true;
        tN_addedIndex = 0;
        totalNum = 0;
        if (pageSizeMap != null) {
            pageSizeMap.clear();
        }
    }

    @Override
    protected Parameter getPrePageParam() {
        // Null when the first cursor is already page 1 of the first id; otherwise requests the
        // page just before it, which may be the previous id's last page.
        if (id_FstIndex > 0 || id_FstPageNo > 1) {
            if (param != null) {
                if (id_FstPageNo <= 1) {
                    param.putParam(mIDKey, ids[id_FstIndex - 1]);
                    param.putParam(mPageKey, pageSizeMap.get(ids[id_FstIndex - 1]).toString());
                } else {
                    param.putParam(mIDKey, ids[id_FstIndex]);
                    param.putParam(mPageKey, Integer.toString(id_FstPageNo - 1));
                }
                param.putParam(mPageSizeKey, Integer.toString(pageSize));
            }
            return param;
        }
        return null;
    }

    @Override
    protected Parameter getNxtPageParam() {
        // 数据终了
        if (isFinished) {
            return null;
        }
        if (param != null) {
            // Reaching an id's stored page count moves the request to page 1 of the next id; at
            // the last id isFinished is set and the early return above applies.
            if (pageSizeMap.get(ids[id_LstIndex]) != null && id_LstPageNo >= pageSizeMap.get(ids[id_LstIndex])) {
                param.putParam(mIDKey, ids[id_LstIndex + 1]);
                param.putParam(mPageKey, Integer.toString(1));
                param.putParam(mPageSizeKey, Integer.toString(pageSize));
            } else {
                param.putParam(mIDKey, ids[id_LstIndex]);
                param.putParam(mPageKey, Integer.toString(id_LstPageNo + 1));
                param.putParam(mPageSizeKey, Integer.toString(pageSize));
            }
        }

        return param;
    }

    @Override
    protected Parameter getFstPageParam() {
        // 数据始端
        if (id_FstPageNo <= 0) {
            return null;
        }

        if (param != null) {
            param.putParam(mIDKey, ids[id_FstIndex]);
            param.putParam(mPageKey, Integer.toString(id_FstPageNo));
            param.putParam(mPageSizeKey, Integer.toString(pageSize));
        }
        return param;
    }

    @Override
    protected Parameter getLstPageParam() {
        // 尚无数据
        if (id_LstPageNo <= 0 && id_LstIndex <= 0) {
            // No page has been taken yet, so there is no last page to request.
            return null;
        }

        if (param != null) {
            param.putParam(mIDKey, ids[id_LstIndex]);
            param.putParam(mPageKey, Integer.toString(id_LstPageNo));
            param.putParam(mPageSizeKey, Integer.toString(pageSize));
        }
        return param;
    }
}
