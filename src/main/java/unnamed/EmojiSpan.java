/*
 * Draws a single emoji glyph inline in text, sized to the surrounding font. getSize takes the
 * font's ascent-to-descent height and divides it by the glyph height from the rasterizer's
 * metadata to get a scale. It then stores the scaled glyph width. draw uses that width for the
 * background rectangle and draws the glyph's two chars with the repository's emoji typeface.
 * getSize must run before draw, as Android text layout does; otherwise width is still -1.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class EmojiSpan extends ReplacementSpan {
    public final EmojiRasterizer rasterizer;
    public float scale;
    /**
     * Holds -1 until getSize runs; after that it is the scaled glyph width, truncated to a short.
     */
    public short width = (short) -1;
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    /**
     * Reused across draw calls, so stacking character styles does not allocate a new TextPaint
     * each time.
     */
    public TextPaint cachedPaint;

    public EmojiSpan(EmojiRasterizer rasterizer) {
        this.scale = 1.0f;
        ErrorLogger.requireNonNull(rasterizer, "rasterizer cannot be null");
        this.scale = 1.0f;
        this.rasterizer = rasterizer;
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Paint.FontMetricsInt metrics = this.fontMetrics;
        paint.getFontMetricsInt(metrics);
        // This is the line height from the font; for example, ascent -30 and descent 8 give 38.
        float height = Math.abs(metrics.descent - metrics.ascent) * 1.0F;
        EmojiRasterizer rasterizer = this.rasterizer;
        // metadata field 14 holds the glyph height, field 12 its width
        GlyphMetadata heightMetadata = rasterizer.getMetadata();
        int heightOffset = heightMetadata.offsetOf(14);
        // The scale is line height divided by glyph height, so 38 / 76 gives 0.5. If field 14 is
        // absent the divisor is 0, and float division then yields Infinity, or NaN when the height
        // is also 0, instead of throwing.
        this.scale = height / (heightOffset != 0
                ? ((ByteBuffer) heightMetadata.buffer).getShort(heightOffset + heightMetadata.position)
                : (short) 0);
        // the height is read a second time; the value is not used
        GlyphMetadata repeatMetadata = rasterizer.getMetadata();
        int repeatOffset = repeatMetadata.offsetOf(14);
        if (repeatOffset != 0) {
            ((ByteBuffer) repeatMetadata.buffer).getShort(repeatOffset + repeatMetadata.position);
        }
        GlyphMetadata widthMetadata = rasterizer.getMetadata();
        int widthOffset = widthMetadata.offsetOf(12);
        // The width is the glyph width times the scale, truncated toward zero to an int and then
        // to a short; for example, 100 × 0.5 gives 50.
        short scaledWidth = this.width = (short) (int) ((widthOffset != 0
                ? ((ByteBuffer) widthMetadata.buffer).getShort(widthOffset + widthMetadata.position)
                : (short) 0) * this.scale);
        // The caller's metrics receive the font's own ascent, descent, top and bottom unchanged,
        // so the emoji keeps the line's metrics.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = metrics.ascent;
            fontMetricsInt.descent = metrics.descent;
            fontMetricsInt.top = metrics.top;
            fontMetricsInt.bottom = metrics.bottom;
        }
        return scaledWidth;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint textPaint = null;
        resolvePaint: {
            if (text instanceof Spanned) {
                CharacterStyle[] spans = ((Spanned) text).getSpans(start, end, CharacterStyle.class);
                // getSpans also returns this span. Any other overlapping character style is
                // applied to a copy of the paint, so that color, background and similar styles
                // reach the emoji.
                if (spans.length != 0 && (spans.length != 1 || spans[0] != this)) {
                    textPaint = this.cachedPaint;
                    if (textPaint == null) {
                        textPaint = new TextPaint();
                        this.cachedPaint = textPaint;
                    }
                    textPaint.set(paint);
                    for (CharacterStyle characterStyle : spans) {
                        characterStyle.updateDrawState(textPaint);
                    }
                    break resolvePaint;
                }
                // When only this span covers the text, the given paint is used directly if it is a
                // TextPaint.
                if (paint instanceof TextPaint) {
                    textPaint = (TextPaint) paint;
                }
            } else if (paint instanceof TextPaint) {
                textPaint = (TextPaint) paint;
            }
        }
        Paint drawPaint = textPaint;
        // A nonzero bgColor is filled as a rectangle of the cached width from top to bottom. Color
        // and style are restored afterwards because the paint may belong to the caller.
        if (drawPaint != null && textPaint.bgColor != 0) {
            float right = x + this.width;
            int color = drawPaint.getColor();
            Paint.Style style = drawPaint.getStyle();
            drawPaint.setColor(textPaint.bgColor);
            drawPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, top, right, bottom, drawPaint);
            drawPaint.setStyle(style);
            drawPaint.setColor(color);
        }
        EmojiRegistry.get();
        float baseline = y;
        // If the paint is a plain Paint, it is used for the glyph, and no background was drawn
        // above.
        if (drawPaint == null) {
            drawPaint = paint;
        }
        EmojiRasterizer rasterizer = this.rasterizer;
        EmojiRepository repository = rasterizer.repository;
        Typeface emojiTypeface = (Typeface) repository.typeface;
        Typeface typeface = drawPaint.getTypeface();
        // The emoji typeface is set only for this drawText call and the previous one is put back,
        // because the paint can be shared with the surrounding text.
        drawPaint.setTypeface(emojiTypeface);
        // each glyph occupies two chars in the shared array
        int charIndex = rasterizer.index * 2;
        canvas.drawText((char[]) repository.glyphChars, charIndex, 2, x, baseline, drawPaint);
        drawPaint.setTypeface(typeface);
    }
}
