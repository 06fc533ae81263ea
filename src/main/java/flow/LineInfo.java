/*
 * Keeps the running totals for one line of items: how many items it holds, their summed width, the
 * tallest item height and the position of the item that set that height. Copying, equality,
 * hashing and the text form all cover exactly these four fields, so two lines with the same totals
 * are interchangeable.
 */
package flow;

public final class LineInfo {


	public int itemCount = 0;
	public int totalWidth = 0;
	public int maxHeight = 0;
	/**
	 * Starts at -1 while no item has been recorded.
	 */
	public int maxHeightIndex = -1;


	/**
	 * LineInfo clone
	 */
	@Override
	public final Object clone()
		throws CloneNotSupportedException {

		// Copies the four fields into a new instance instead of calling Object.clone, so the
		// declared exception is never thrown here.
		LineInfo line = new LineInfo();
		line.itemCount = this.itemCount;
		line.totalWidth = this.totalWidth;
		line.maxHeight = this.maxHeight;
		line.maxHeightIndex = this.maxHeightIndex;
		return line;
	}

	@Override
	public final boolean equals(final Object obj) {

		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		if (LineInfo.class != obj.getClass()) {
			return false;
		}

		final LineInfo other = (LineInfo) obj;

		if (this.itemCount != other.itemCount) {
			return false;
		}

		if (this.totalWidth != other.totalWidth) {
			return false;
		}

		if (this.maxHeight != other.maxHeight) {
			return false;
		}

		if (this.maxHeightIndex != other.maxHeightIndex) {
			return false;
		}

		return true;
	}

	@Override
	public final int hashCode() {

		int hash = this.itemCount;

		// Example: itemCount 2, totalWidth 100, maxHeight 50 and maxHeightIndex 1 give 2, then
		// 162, 5072, and finally 157233.
		hash = (31 * hash) + this.totalWidth;
		hash = (31 * hash) + this.maxHeight;
		hash = (31 * hash) + this.maxHeightIndex;

		return hash;
	}

	@Override
	public final String toString() {

		return "Line{" +
			"itemCount=" + itemCount +
			", totalWidth=" + totalWidth +
			", maxHeight=" + maxHeight +
			", maxHeightIndex=" + maxHeightIndex +
			'}';
	}
}
