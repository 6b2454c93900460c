/*
 * Empty interface with no methods, usable only as a type marker.
 */
package com.zenrovia.whiteboard.model;

public interface Component {
}
