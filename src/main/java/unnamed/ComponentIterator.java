/*
 * Iterates one of two sources, chosen by which constructor ran and recorded in kind. Kind 0 walks
 * the segments of a PropertyKey from its start index up to, but not including, its end index. Kind
 * 1 counts down over a ScaleRange from count minus one to zero, returning a new ScaleEntry on each
 * step.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ComponentIterator implements Iterator {

	public final int kind;
	public final Iterable source;
	/**
	 * Next position to read; it moves up in kind 0 and down in kind 1.
	 */
	public int index;

	public ComponentIterator(PropertyKey propertyKey) {
		this.kind = 0;
		this.source = propertyKey;
		this.index = propertyKey.start;
	}

	@Override
	public final boolean hasNext() {
		switch (this.kind) {
			case 0:
				// The end index is exclusive, so a key with start equal to end yields no segments.
				return this.index < ((PropertyKey) this.source).end;
			default:
				// The countdown stops once the index drops below zero, so a count of 3 yields
				// three entries, at 2, 1 and 0.
				return this.index >= 0;
		}
	}

	@Override
	public final Object next() {
		switch (this.kind) {
			case 0:
				if (!hasNext()) {
					throw new NoSuchElementException("No more elements.");
				}
				PathPart[] parts = ((PropertyKey) this.source).segments;
				int i = this.index;
				PathPart part = parts[i];
				this.index = i + 1;
				return part;
			default:
				int level = this.index;
				Object entry = new ScaleEntry(10);
				Math.pow(2.0d, level);
				this.index--;
				return entry;
		}
	}

	@Override
	public final void remove() {
		switch (this.kind) {
			case 0:
				// Path segments cannot be removed through the iterator.
				throw new UnsupportedOperationException("Can't remove component from immutable Path!");
			default:
				return;
		}
	}

	public ComponentIterator(ScaleRange scaleRange) {
		this.kind = 1;
		this.source = scaleRange;
		// Starts at the last level so the walk runs from count minus one down to zero.
		this.index = scaleRange.count - 1;
	}
}
