package flow;

import android.graphics.Point;
import android.util.SparseArray;

/**
 * Groups views into lines and stores info about these lines
 */
public final class ItemLineCache {


	/**
	 * The max items per line.
	 */
	public final int maxItemsPerLine;


	/**
	 * The max width of all items in one line.
	 */
	public int maxWidth;


	/**
	 * Item sizes array.
	 */
	public SparseArray<Point> itemSizes;


	/**
	 * Collection with Line extras.
	 */
	public SparseArray<LineInfo> lines;


	/**
	 * When true, lines are neither removed nor rebuilt.
	 */
	public boolean frozen = false;


	/**
	 * Inits the cache.
	 */
	public ItemLineCache(final int maxPerLine, final int width) {

		this.maxItemsPerLine = maxPerLine;
		this.maxWidth = width;

		itemSizes = new SparseArray<>();
		lines = new SparseArray<>();
	}


	/**
	 * @return true when enabled
	 */
	public final boolean isEnabled() {

		// A width of 0 or less disables the cache. Every mutator then returns early, and
		// findLineIndex returns -1.
		return maxWidth > 0;
	}


	/**
	 * Adds to the line.
	 */
	public final void addToLine(LineInfo line, Point size, int position) {

		line.itemCount++;
		line.totalWidth += size.x;

		// Ties also move maxHeightIndex, so the last tallest item wins. Heights 40, 60, 60 at
		// positions 0 to 2 give maxHeight 60 and index 2.
		line.maxHeight = size.y > line.maxHeight ? size.y : line.maxHeight;
		if (size.y == line.maxHeight) {
			line.maxHeightIndex = position;
		}
	}


	/**
	 * Sets item size.
	 */
	public final void setItemSize(int position, Point size) {

		if (!isEnabled()) {
			return;
		}

		// An unchanged size leaves lines untouched. A new or changed size drops lines from that
		// position onward and rebuilds them.
		if (itemSizes.get(position, null) != null) {
			Point oldSize = itemSizes.get(position);
			if (!oldSize.equals(size)) {
				removeLinesFrom(position);
				itemSizes.put(position, size);
				rebuildLines();
			}
		} else {
			removeLinesFrom(position);
			itemSizes.put(position, size);
			rebuildLines();
		}
	}


	/**
	 * Removes items.
	 */
	public final void removeItems(int position, int itemCount) {

		if (!isEnabled()) {
			return;
		}

		removeLinesFrom(position);

		// The count is clamped to itemSizes.size(). Size 10, position 8 and count 5 remove only 2.
		// SparseArray.remove does not renumber the later keys.
		if (position + itemCount > itemSizes.size()) {
			itemCount = itemSizes.size() - position;
		}
		for (int i = 0; i < itemCount; i++) {
			itemSizes.remove(position + i);
		}

		rebuildLines();
	}


	/**
	 * Removes the line holding the position and all lines after it.
	 */
	public final void removeLinesFrom(int position) {

		if (frozen) {
			return;
		}

		int firstLineRemoved = findLineIndex(position);
		LineInfo line = lines.get(firstLineRemoved, null);

		// A position past every line removes only the last line, so that line can be rebuilt and
		// refilled.
		if (line == null && lines.size() > 0) {
			lines.remove(lines.size() - 1);
		}

		while (line != null) {
			lines.remove(firstLineRemoved);
			firstLineRemoved++;
			line = lines.get(firstLineRemoved, null);
		}
	}


	/**
	 * Builds lines for the items after those already placed in lines.
	 */
	public final void rebuildLines() {

		if (!isEnabled() || frozen) {
			return;
		}

		// Building resumes after the items already placed in lines.
		int index = 0;
		for (int i = 0; i < lines.size(); i++) {
			index += lines.get(i).itemCount;
		}

		if (index >= itemSizes.size()) {
			index = -1;
		}

		int maxWidth = this.maxWidth;

		Point size = itemSizes.get(index, null);

		int lineIndex = lines.size();
		int itemWidth = 0;
		int lineItemCount = 0;
		LineInfo line = null;

		int possibleLineIndex = findLineIndex(index);
		LineInfo possibleCurrentLine = isEnabled() ? lines.get(possibleLineIndex, null) : null;

		if (possibleCurrentLine != null) {

			line = possibleCurrentLine;
			lineIndex = findLineIndex(index);
			itemWidth = line.totalWidth;

		} else {

			line = new LineInfo();
		}

		while (size != null) {

			itemWidth += size.x;
			lineItemCount++;

			if (itemWidth > maxWidth) { 

				lines.put(lineIndex, line);

				line = new LineInfo();
				lineIndex++;

				addToLine(line, size, index);
				itemWidth = size.x;
				lineItemCount = 1;

			} else {

				// A maxItemsPerLine of 0 or less means no limit on item count.
				if (maxItemsPerLine > 0) {

					if (lineItemCount > maxItemsPerLine) {

						lines.put(lineIndex, line);

						line = new LineInfo();
						lineIndex++;

						addToLine(line, size, index);
						itemWidth = size.x;
						lineItemCount = 1;

					} else {
						
						addToLine(line, size, index);
					}

				} else {

					addToLine(line, size, index);
				}
			}

			index++;
			size = itemSizes.get(index, null);
		}

		// A partly filled last line is stored. An empty one is not.
		if (line.itemCount > 0) {

			lines.append(lineIndex, line);
		}
	}


	/**
	 * @return line index for adapter position
	 */
	public final int findLineIndex(int i) {

		if (!isEnabled()) {
			return -1;
		}
		int count = 0;
		for (int c = 0; c < lines.size(); c++) {
			count += lines.get(c).itemCount;
			if (count >= i + 1) {
				return c;
			}
		}
		return -1;
	}
}
