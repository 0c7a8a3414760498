package unnamed;

public class PageRange {
	/**
	 * Start page of the range (inclusive)
	 */
	public int start;

	/**
	 * Size of page range
	 */
	public int count;

	public PageRange() {
		this(0, 0);
	}

	public PageRange(int start, int count) {
		this.start = start;
		this.count = count;
	}

	/**
	 * The end is inclusive. With count 0 the end is start − 1, so contains is always false.
	 */
	public int getEnd() {
		return start + count - 1;
	}

	public boolean contains(int position) {
		return position >= start && position <= getEnd();
	}
}
