/*
 * Wraps an array as a fixed-size, read-only list. get and size read the array directly, and
 * AbstractList rejects every change. The constructor is private, so EMPTY is the only instance.
 */
package app.model;

import java.util.AbstractList;

// A fixed list over an array.
public final class ArrayMessageList extends AbstractList<Object> implements MessageList {
    public static final ArrayMessageList EMPTY = new ArrayMessageList(new Object[0]);
    private final Object[] items;

    private ArrayMessageList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
