package com.zenrovia.whiteboard.model.draw;

/**
 * The text tool's shape. Text on the board is placed as a sticker view, so the shape itself draws
 * nothing beyond the base shape.
 */
public class Text extends DefaultShape {
}
