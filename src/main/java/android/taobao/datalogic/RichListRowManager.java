/*
 * Computes a grid layout that shows several items per list row: the column count, the real item
 * width and height from the list width, padding and spacing, and the mapping between list rows and
 * item positions. Callers set the target item size, and optionally a fixed column count, spacing
 * and padding, then call startProcessRealSize with the list width, which fills the real sizes and
 * marks the manager initialised. getListRowCount counts a partial last row only once the finish
 * flag is set.
 */
package android.taobao.datalogic;

/**
 * <p>
 * 提供一种接口，方便实现类似catgallery 的界面。<br>
 * <p>
 * 保证至少有一个item.
 */
@Deprecated
public class RichListRowManager {

	/**
	 * Starts at 1 and is reset to at least 1 in adjust mode.
	 */
	private int mItemCountOfRow = 1;
	private int mRealItemWidth;
	private int mRealItemHeight;
	private int horizontalSpacing = 10;
	private int horizontalPadding = 10;
	private int targetItemWidth;
	private int mItemHeight;
	private int mListWidth;
	private boolean mFinishFlag = false;

	/**
	 * 是否初始化
	 */
	private boolean init = false;

	public static final int COLOUMNS_FIXED_MODE = 1;
	public static final int COLOUMNS_ADJUST_MODE = 2;
	public int coloumnMode = COLOUMNS_ADJUST_MODE;

	/**
	 * 以一个item 为标准，高度 = itemHeight / itemWidth * 计算后的宽度，
	 * 且至少为itemHeight
	 * 
	 * @param itemWidth
	 * @param itemHeight
	 */
	public void setColumnWidth(int itemWidth, int itemHeight) {
		targetItemWidth = itemWidth;
		mItemHeight = itemHeight;
	}

	public int getItemHeight() {
		return mRealItemHeight;
	}

	public void setHorizontalSpacing(int value) {
		horizontalSpacing = value;
	}

	public void setHorizontalPadding(int value) {
		horizontalPadding = value;
	}

	/**
	 * Switches to fixed mode; no method switches back, only a direct write to coloumnMode does.
	 */
	public void setColoumnNum(int num) {
		mItemCountOfRow = num;
		coloumnMode = COLOUMNS_FIXED_MODE;
	}

	public void setStateFinish(boolean isFinish) {
		mFinishFlag = isFinish;
	}

	/**
	 * Example: 7 items with 3 per row give 2 rows while loading and 3 once finished, so a partial
	 * row shows only at the end.
	 */
	public int getListRowCount(int listItemCount) {
		if (!mFinishFlag)
			return listItemCount / mItemCountOfRow;
		else
			return listItemCount / mItemCountOfRow
					+ (listItemCount % mItemCountOfRow == 0 ? 0 : 1);
	}

	public int getRealItemWidth() {
		return mRealItemWidth;
	}

	public int getRealRowPadding() {
		return horizontalPadding;
	}

	public int getColumnSpacing() {
		return horizontalSpacing;
	}

	public int getListItemCountOfRow() {
		return mItemCountOfRow;
	}

	/**
	 * Turns a row index into the index of its first item, e.g. row 2 with 3 columns gives item 6.
	 */
	public int getRawPosition(int cus) {
		return mItemCountOfRow * cus;
	}

	public void startProcessRealSize(int listWidth) {
		mListWidth = listWidth;

		if (coloumnMode == COLOUMNS_ADJUST_MODE) {
			// Example: width 480, spacing 10, padding 10, target 100 gives (480+10-20)/110 = 4
			// columns, in integer division.
			mItemCountOfRow = (mListWidth + horizontalSpacing - 2 * horizontalPadding)
					/ (targetItemWidth + horizontalSpacing);
			// Keeps at least one column so the width division below never divides by zero.
			if (mItemCountOfRow < 1) {
				mItemCountOfRow = 1;
			}
			// Continuing the example: (480-20-30)/4 = 107 pixels per item.
			mRealItemWidth = (mListWidth - 2 * horizontalPadding - (mItemCountOfRow - 1)
					* horizontalSpacing)
					/ mItemCountOfRow;
			// Keeps the target aspect ratio, e.g. height 150 gives 150/100*107 = 160 after
			// truncation, then raised to at least the target height.
			mRealItemHeight = (int) ((mItemHeight / 1.0) / (double) targetItemWidth * mRealItemWidth);

			if (mItemHeight > mRealItemHeight) {
				mRealItemHeight = mItemHeight;
			}

		} else {
			// Fixed mode with 3 columns on the same list: (480+10-20)/3-10 = 146.
			mRealItemWidth = (mListWidth + horizontalSpacing - 2
					* horizontalPadding)
					/ mItemCountOfRow
					- horizontalSpacing;
			mRealItemHeight = (int) ((mItemHeight / 1.0) / (double) targetItemWidth * mRealItemWidth);

			if (mItemHeight > mRealItemHeight) {
				mRealItemHeight = mItemHeight;
			}
		}
		init = true;
	}

	public boolean isInited() {
		return init;
	}

}
