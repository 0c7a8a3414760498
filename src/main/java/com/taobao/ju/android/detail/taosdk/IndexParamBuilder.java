/*
 * Builds paging request parameters by item offset instead of page number. The loaded window runs
 * from offset fstIndex up to lstIndex, and each put or remove call moves one end by the item count
 * of that result. indexMap records, for each end offset reached by putLstPage, how many items the
 * page ending there held, so the start of that page can be found again. refreshState recomputes
 * endFlag and beginFlag after every change.
 */
package com.taobao.ju.android.detail.taosdk;

import android.util.SparseIntArray;

import com.taobao.android.detail.protocol.config.LogUtil2;
import com.taobao.ju.android.detail.model.comment.PageParamBuilder;
import com.taobao.ju.android.detail.model.comment.PageResult;
import com.taobao.ju.android.detail.model.comment.RequestParams;

/**
 * 请求设置信息<br>
 * 
 */
public class IndexParamBuilder extends PageParamBuilder {
	/**
	 * Offset just past the last loaded item, which is also the offset of the next page.
	 */
	private int lstIndex = 0;
	private int fstIndex = 0;
	/**
	 * Maps a page's end offset to its item count.
	 */
	private SparseIntArray indexMap = new SparseIntArray();

	private void refreshState(int totalNum) {
		LogUtil2.Logd("IndexParamBuilder", "totalNum:" + totalNum + " fstIndex:" + fstIndex + " lstIndex:" + lstIndex);
		this.totalNum = totalNum;
		// End is reached when the total is 0 or the tail has reached the total; begin is reached
		// when the head is at offset 0 or below.
		if (totalNum == 0 || totalNum <= lstIndex) {
			endFlag = true;
		} else {
			endFlag = false;
		}
		if (fstIndex <= 0) {
			beginFlag = true;
		} else {
			beginFlag = false;
		}
		this.totalNum = totalNum;
	}

	@Override
	public boolean putLstPage(PageResult pageResult) {

		// A zero total is rejected only after something has been loaded, so an empty first page
		// still goes through and sets endFlag.
		if (pageResult == null || (pageResult.totalnum == 0 && lstIndex > 0) || endFlag) {
			return false;
		}

		if (pageResult.data == null) {
			LogUtil2.Logw("IndexParamBuilder", "bad total num");
			return false;
		} else {
			// Example: pages of 10, 10 and 5 items with a total of 25 give lstIndex values of 10,
			// 20 and 25, with indexMap holding 10 to 10, 20 to 10 and 25 to 5; only the last put
			// sets endFlag.
			lstIndex += pageResult.data.length;
			indexMap.put(lstIndex, pageResult.data.length);
		}

		refreshState(pageResult.totalnum);

		return true;
	}

	@Override
	public boolean putFstPage(PageResult pageResult) {

		// Moving the head back is refused once it is at offset 0; the stored totalNum is reused,
		// because it was taken from putLstPage.
		if ((pageResult.totalnum == 0 && lstIndex > 0) || fstIndex <= 0) {
			return false;
		}
		fstIndex -= pageResult.data.length;
		LogUtil2.Logd("PageParamBuilder", "fstPageNo:" + fstIndex);
		refreshState(totalNum);

		return true;
	}

	@Override
	public boolean removeFstPage(PageResult pageResult) {
		// Both removals need a window of at least one item, that is, lstIndex of at least fstIndex
		// plus 1.
		if ((pageResult.totalnum == 0 && lstIndex > 0) || lstIndex < fstIndex + 1) {
			return false;
		}
		fstIndex += pageResult.data.length;
		refreshState(totalNum);
		return true;
	}

	@Override
	public boolean removeLstPage(PageResult pageResult) {
		if ((pageResult.totalnum == 0 && lstIndex > 0) || lstIndex < fstIndex + 1) {
			return false;
		}
		lstIndex -= pageResult.data.length;
		LogUtil2.Logd("PageParamBuilder", "lstPageIndex:" + lstIndex);
		refreshState(totalNum);
		return true;
	}

	@Override
	public void clearState() {
		indexMap.clear();

		totalNum = 0;
		lstIndex = 0;
		fstIndex = 0;
		endFlag = false;
		beginFlag = true;
	}

	@Override
	public RequestParams getPrePageParam() {
		if (fstIndex <= 0) {
			return null;
		}
		// If a page ended at fstIndex, the previous page starts that many items earlier, for
		// example 20 minus 10 gives 10; otherwise one pageSize back is assumed.
		if (indexMap.get(fstIndex, -1) != -1) {
			requestParams.putParam(nextIndexKey, Integer.toString(fstIndex - indexMap.get(fstIndex)));
		} else {
			requestParams.putParam(nextIndexKey, Integer.toString(fstIndex - pageSize));
		}
		requestParams.putParam(pageSizeKey, Integer.toString(pageSize));
		return requestParams;
	}

	@Override
	public RequestParams getNxtPageParam() {
		if (endFlag) {
			return null;
		}
		requestParams.putParam(nextIndexKey, Integer.toString(lstIndex));
		requestParams.putParam(pageSizeKey, Integer.toString(pageSize));
		return requestParams;
	}

	@Override
	public RequestParams getFstPageParam() {
		if (fstIndex <= 0) {
			return null;
		}
		requestParams.putParam(nextIndexKey, Integer.toString(fstIndex));
		requestParams.putParam(pageSizeKey, Integer.toString(pageSize));
		return requestParams;
	}

	@Override
	public RequestParams getLstPageParam() {
		if (lstIndex <= 0) {
			return null;
		}

		// Start offset of the last loaded page, for example 25 minus 5 gives 20.
		// SparseIntArray.get returns 0 for a missing key, which would give lstIndex itself.
		requestParams.putParam(nextIndexKey, Integer.toString(lstIndex - indexMap.get(lstIndex)));
		requestParams.putParam(pageSizeKey, Integer.toString(pageSize));
		return requestParams;
	}

	@Override
	protected RequestParams getStartPageParam() {
		requestParams.putParam(nextIndexKey, Integer.toString(0));
		requestParams.putParam(pageSizeKey, Integer.toString(pageSize));
		return requestParams;
	}

}
