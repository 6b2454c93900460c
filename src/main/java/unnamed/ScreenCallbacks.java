/*
 * Listener for drawing screen state changes: selected index, tool, color, shape, size, style, item
 * removal and reset.
 */
package unnamed;

public interface ScreenCallbacks extends ScreenListener {
    void onIndexChanged(int i);

    void onToolChanged(ToolOption tool);

    void onItemRemoved(int i);

    void onColorChanged(ColorOption color);

    void onShapeChanged(ShapeOption shape);

    void onReset();

    void onSizeChanged(SizeOption size);

    void onStyleChanged(StyleOption style);
}
