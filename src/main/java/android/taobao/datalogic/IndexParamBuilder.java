/*
 * Keeps a sliding window over remote list data as two item offsets, fstIndex (start) and lstIndex
 * (end), and turns them into paging request parameters. The put and remove page methods move an
 * offset by the real item count of a page, then call setTotalNum to recompute isFinished and
 * isBeginning. The get page param methods read the offsets and write the next index and page size
 * into the inherited param object, returning null where no page exists in that direction. realPage
 * stores each appended page's size under its end offset, so a page's start can be found later, and
 * clearState resets the window to index 0.
 */
package android.taobao.datalogic;

import android.taobao.common.dataobject.PageDataObject;
import android.taobao.util.Parameter;
import android.taobao.util.TaoLog;
import android.util.SparseIntArray;

/**
 * 根据PageDataObject封装的index和size，进行参数的组装
 * 
 * 此类假设，一个业务加载数据调起始index为0，每次重新加载时，都将index归零
 * <ul>
 * index代表当前这批数据最后一项在远端调整体位置，当size不为0时，index为size的倍数
 * </ul>
 * <ul>
 * 例如，当size为10时，获得第一页数据时，index变为10，第二页数据时index变为20等等
 * </ul>
 * 
 * 
 * @deprecated
 */
@Deprecated
public class IndexParamBuilder extends ParameterBuilder {

    /**
     * 远端数据的index索引
     * <ul>
     * 指在最末项调index位置
     * </ul>
     */
    private int lstIndex = 0;

    /**
     * 远端数据的index索引
     * <ul>
     * 指在第一项调index位置，fstIndex>0表示前面还有可加载的数据
     * </ul>
     */
    private int fstIndex = 0;

    /**
     * 已加载的每页信息，一页数据存储一项信息
     * 
     * <ul>
     * key为某一页最后一项在远端数据中的index位置，value为该页的数据条数
     * </ul>
     */
    private SparseIntArray realPage = new SparseIntArray();

    /**
     * sets the new totalnum to the previous totalnum. if fstIndex <= 0,
     * isBeginning will be setted to true
     */
    private void setTotalNum(int totalnum) {

        String msg = "totalNum:" + totalnum + " fstIndex:" + fstIndex + " lstIndex:" + lstIndex;

        this.totalNum = totalnum;

        /**
         * 完成判断
         */
        if (totalnum == 0 || totalnum <= lstIndex) {
            // Finishing compares the end offset with the reported total, e.g. total 25 after pages
            // of 10, 10 and 5 gives lstIndex 25 and isFinished true; a total of 0 also finishes.
            isFinished = true;
        } else {
            isFinished = false;
        }

        /**
         * Beginning 判断
         */
        if (fstIndex <= 0) {

            // Beginning depends only on the start offset, never on totalnum.
            isBeginning = true;
        } else {
            isBeginning = false;
        }

        this.totalNum = totalnum;

    }

    /**
     * 根据{@link PageDataObject#totalnum}属性判断，若isFinished为true，返回false； <br>
     * 若成功，则在realPage中记录该页数据条数，totalNum设为pageInfo.totalnum
     * <br>
     * 
     * @see #isFinished
     * @see #realPage
     * @see ParameterBuilder#putLstPage(PageDataObject)
     */
    @Override
    public boolean putLstPage(PageDataObject pageInfo) {

        // A page reporting total 0 after data is already loaded is rejected instead of ending the
        // list.
        if (pageInfo == null || ((pageInfo.totalnum == 0) && lstIndex > 0)) {
            return false;
        }

        if (isFinished) {
            return false;

        } else {

            if (pageInfo.data == null) {

                TaoLog.Logw("IndexParamBuilder", "bad total num");
                return false;
            } else {
                // The offset grows by the items actually returned, not pageSize, so a short last
                // page of 5 after two pages of 10 leaves lstIndex at 25 and realPage holding 25 ->
                // 5.
                lstIndex += pageInfo.data.length;

                /**
                 * 纪录到当前index 的数据实际页数（实际页数保存除lstIndex前）
                 */
                realPage.put(lstIndex, pageInfo.data.length);
                // Runs after lstIndex moves so the finish check sees the new end offset.
                setTotalNum(pageInfo.totalnum);

            }

            return true;
        }
    }

    /**
     * 根据fstindex来判断是否是第一页
     * 
     * @see ParameterBuilder#putFstPage(PageDataObject)
     * @see #lstIndex
     * @see #fstIndex
     * @see #setTotalNum(int)
     */
    @Override
    public boolean putFstPage(PageDataObject pageInfo) {

        if ((pageInfo.totalnum == 0) && lstIndex > 0) {
            return false;
        }

        if (fstIndex <= 0) {
            return false;

        }

        else {
            // Moving the start back by the prepended page's length and re-running setTotalNum with
            // the old total lets isBeginning turn true once fstIndex reaches 0.
            fstIndex -= pageInfo.data.length;
            String msg = "fstPageNo:" + fstIndex;
            setTotalNum(this.totalNum);
            return true;
        }
    }

    @Override
    public boolean removeFstPage(PageDataObject pageInfo) {

        if ((pageInfo.totalnum == 0) && lstIndex > 0) {
            return false;
        }

        /**
         * 至少保留一页
         */
        if (lstIndex < fstIndex + 1) {
            // Refuses when the window is empty, i.e. lstIndex is not above fstIndex.
            return false;

        } else {

            fstIndex += pageInfo.data.length;

            setTotalNum(this.totalNum);

            return true;
        }
    }

    @Override
    public boolean removeLstPage(PageDataObject pageInfo) {

        if ((pageInfo.totalnum == 0) && lstIndex > 0) {
            return false;
        }

        if (lstIndex < fstIndex + 1) {
            return false;

        } else {

            // Because setTotalNum recomputes, dropping the last page can turn isFinished back to
            // false.
            lstIndex -= pageInfo.data.length;

            String msg = "lstPageIndex:" + lstIndex;

            setTotalNum(this.totalNum);

            return true;
        }
    }

    @Override
    public void clearState() {

        this.realPage.clear();
        this.totalNum = 0;
        this.lstIndex = 0;
        this.fstIndex = 0;
        this.isFinished = false;
        // After a reset the builder counts as being at the beginning.
        this.isBeginning = true;
    }

    /**
     * 若fstIndex <= 0，即为isBeginning，返回null
     */
    @Override
    public Parameter getPrePageParam() {

        /**
         * 已是第一页
         */
        if (fstIndex <= 0) {
            return null;
        }

        // The default -1 tells whether fstIndex is a recorded page end; if so, that page's size
        // gives its start, e.g. fstIndex 20 with entry 20 -> 10 requests index 10, otherwise
        // pageSize is subtracted.
        if (-1 != realPage.get(fstIndex, -1)) {
            param.putParam(mNextIndexKey, Integer.toString(fstIndex - realPage.get(fstIndex)));

        } else {
            param.putParam(mNextIndexKey, Integer.toString(fstIndex - pageSize));

        }

        param.putParam(mPageSizeKey, Integer.toString(pageSize));

        return param;
    }

    /**
     * 若isFinished为真，返回null
     */
    @Override
    public Parameter getNxtPageParam() {

        if (isFinished) {
            return null;
        }

        // The next page starts right after the loaded items, so its index is lstIndex itself.
        param.putParam(mNextIndexKey, Integer.toString(this.lstIndex));
        param.putParam(mPageSizeKey, Integer.toString(pageSize));

        return param;
    }

    @Override
    public Parameter getFstPageParam() {

        if (fstIndex <= 0) {
            return null;

        } else {
            // Unlike getPrePageParam, this requests from fstIndex itself.
            param.putParam(mNextIndexKey, Integer.toString(this.fstIndex));
            param.putParam(mPageSizeKey, Integer.toString(pageSize));

            return param;
        }
    }

    @Override
    public Parameter getLstPageParam() {

        // Returns null until at least one item has been appended.
        if (lstIndex <= 0) {
            return null;

        } else {

            /**
             * lstIndex - realPage.get(lstIndex) 即最后一页的起始位置
             */
            param.putParam(mNextIndexKey, Integer.toString(lstIndex - realPage.get(lstIndex)));
            param.putParam(mPageSizeKey, Integer.toString(pageSize));
            return param;

        }
    }

    /**
     * 给NextIndexKey设置0，表示从0点开始加载
     */
    @Override
    protected Parameter getOriginPageParam() {

        // The origin request always starts at index 0, whatever the current offsets are.
        param.putParam(mNextIndexKey, Integer.toString(0));
        param.putParam(mPageSizeKey, Integer.toString(pageSize));

        return param;
    }
}
