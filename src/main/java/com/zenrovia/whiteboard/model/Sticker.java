/*
 * Read-only record filled by the database mapper through its no-arg constructor.
 */
package com.zenrovia.whiteboard.model;

/**
 * A sticker that can be placed on the board, as listed in the realtime database: url links its image.
 */
public class Sticker {
    private String url;

    public Sticker() {}

    public String getUrl() { return url; }
}
