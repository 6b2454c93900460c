/*
 * The same fields take a different meaning in each role. As a table reader, container is a
 * ByteBuffer, lastReturned a base offset and expectedModCount an index bound. As a map iterator,
 * container is a MapStorage. As a view property, container is a Class, cursor a tag key,
 * lastReturned a minimum API level and expectedModCount the value passed to notifyContentChanged.
 * Only the no-argument constructor creates the SharedInstance on first use.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

// Shared by several roles: buffer table reader, map iterator and view tag property.
public abstract class ViewTagIterator {
    public int cursor;
    public int lastReturned;
    public int expectedModCount;
    public Object container;

    public ViewTagIterator() {
        if (SharedInstance.instance == null) {
            SharedInstance.instance = new SharedInstance(20);
        }
    }

    /**
     * An index at or past the bound returns 0 without reading. For example, base 8 and bound 4
     * read index 2 at byte 10, while index 4 yields 0.
     */
    public int readShort(int index) {
        if (index < expectedModCount) {
            return ((ByteBuffer)container).getShort(lastReturned + index);
        }
        return 0;
    }

    public void checkForComodification() {
        if (((MapStorage)container).modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Moves cursor forward over slots with a negative hash. It stops at the first non-negative
     * hash or at length, so hasNext() then compares only against length.
     */
    public void skipEmptySlots() {
        while (true) {
            int cursor = this.cursor;
            MapStorage container = (MapStorage)this.container;
            if (cursor >= container.length || container.hashes[cursor] >= 0) {
                break;
            }
            cursor++;
            this.cursor = cursor;
        }
    }

    /**
     * At or above the minimum API level, the subclass stores the value itself. Below it, the value
     * lives in a view tag, and a tag of the wrong class counts as no value. Only on a change does
     * it keep or wrap any existing accessibility delegate, store the tag and report the content
     * change.
     */
    public void applyAccessibilityTag(View view, Object value) {
        if (Build.VERSION.SDK_INT >= this.lastReturned) {
            setValueOnView(view, value);
            return;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        int lastReturned = this.lastReturned;
        DelegateWrapper wrapper = null;
        Object current;
        if (sdkInt >= lastReturned) {
            current = getValueFromView(view);
        } else {
            current = view.getTag(cursor);
            if (!((Class)container).isInstance(current)) {
                current = null;
            }
        }
        if (isValueChanged(current, value)) {
            View.AccessibilityDelegate delegate = ViewSupport.getAccessibilityDelegate(view);
            if (delegate != null) {
                if (delegate instanceof DelegateAdapter) {
                    wrapper = ((DelegateAdapter)delegate).compat;
                } else {
                    wrapper = new DelegateWrapper(delegate);
                }
            }
            ViewSupport.setAccessibilityDelegate(view, wrapper == null ? new DelegateWrapper() : wrapper);
            view.setTag(cursor, value);
            ViewSupport.notifyContentChanged(expectedModCount, view);
        }
    }

    public boolean hasNext() {
        return cursor < ((MapStorage)container).length;
    }

    /**
     * After removal, lastReturned becomes -1, so a second remove() without next() fails.
     * expectedModCount is also resynced so this iterator's own change doesn't trip the
     * comodification check.
     */
    public void remove() {
        MapStorage container = (MapStorage)this.container;
        checkForComodification();
        if (lastReturned != -1) {
            container.checkMutable();
            container.removeAt(lastReturned);
            lastReturned = -1;
            expectedModCount = container.modCount;
            return;
        }
        Errors.fail("Call next() before removing element from the iterator.");
    }

    public abstract Object getValueFromView(View view);

    public abstract void setValueOnView(View view, Object value);

    public abstract boolean isValueChanged(Object current, Object value);

    /**
     * Unlike the no-argument constructor, this one skips creating the SharedInstance.
     */
    public ViewTagIterator(int variant) {}
}
