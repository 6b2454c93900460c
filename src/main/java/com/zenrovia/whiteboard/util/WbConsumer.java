/*
 * A single-method callback that takes one value of type T and returns nothing.
 */
package com.zenrovia.whiteboard.util;

public interface WbConsumer<T> {
    void test(T t);
}
