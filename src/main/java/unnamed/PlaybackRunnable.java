/*
 * Runnable that either advances one tick of a stroke-replay animation or releases its bitmaps,
 * depending on mode. Mode 0 moves a playhead forward and draws every frame bitmap and stroke
 * segment due by then onto the animator's canvas, clearing it and calling reset() at the end. It
 * posts a copy of the overlay bitmap to the image view at most every 100 ms and reposts
 * refreshTask after 33 ms while running. Any other mode recycles the cached frame bitmaps and the
 * overlay, then nulls the canvas and drawing so later ticks return early. All state lives in the
 * shared StrokeRenderer2.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.widget.ImageView;

import java.util.ArrayList;

public final class PlaybackRunnable implements Runnable {
    /**
     * 0 selects the replay tick; any other value selects cleanup.
     */
    public final int mode;
    public final StrokeRenderer2 animator;
    public PlaybackRunnable(StrokeRenderer2 animator, int mode) {
        this.mode = mode;
        this.animator = animator;
    }
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                StrokeRenderer2 animator = this.animator;
                Drawing2 brush = animator.brush;
                
                // A tick stops without reposting when playback is not running, there is no
                // drawing, or the overlay bitmap is missing or recycled.
                if (!animator.running) {
                    return;
                }
                if (brush == null) {
                    return;
                }
                Bitmap bitmap = animator.overlayBitmap;
                if (bitmap == null || bitmap.isRecycled()) {
                    return;
                }
                // A positive lastTime switches on time-paced replay, with lastTime as the end
                // time; otherwise replay is paced by point count.
                if (animator.lastTime > 0L) {
                    long increment = animator.lastTime;
                    // advance by a 33/8000 share of the total per 33 ms tick, at least 1
                    long tickIncrement = Math.max(1L, increment * 33L / 8000L);
                    // Example: lastTime 16000 gives 16000*33/8000 = 66 per tick, so a full pass
                    // takes 243 ticks, about 8 s at 33 ms each.
                    animator.startTime += tickIncrement;
                    // Clamping to lastTime lets the final tick still draw events stamped exactly
                    // at the end.
                    long playhead = Math.min(animator.startTime, animator.lastTime);
                
                    long nextEventTime;
                    while (true) {
                        // Frames and points are merged by time; nextStrokeTime is the next frame's
                        // timestamp, or Long.MAX_VALUE once every frame is drawn.
                        long nextStrokeTime = animator.strokeCount < brush.frames.size() ? ((TimestampedItem) brush.frames.get(animator.strokeCount)).timestamp : Long.MAX_VALUE;
                        // skip finished strokes to find the time of the next point
                        long eventTime = Long.MAX_VALUE;
                        while (animator.pointCount < brush.strokes.size()) {
                            Stroke newStroke = (Stroke) brush.strokes.get(animator.pointCount);
                            if (animator.stepIndex < newStroke.points.size()) {
                                eventTime = (Long) newStroke.times.get(animator.stepIndex);
                                break;
                            }
                            animator.pointCount++;
                            animator.stepIndex = 0;
                            animator.hasPrevious = false;
                        }
                        nextEventTime = Math.min(nextStrokeTime, eventTime);
                    
                        // When nothing more is due the tick ends; once the playhead has reached
                        // the end, the canvas is filled with the background color and reset() is
                        // called.
                        if (nextEventTime > playhead) {
                            if (animator.startTime >= animator.lastTime) {
                                animator.canvas.drawColor(brush.backgroundColor);
                                animator.reset();
                            }
                            break;
                        }
                    
                        // Ties go to the frame, so a frame and a point with the same time draw the
                        // frame first and the stroke over it.
                        if (nextStrokeTime <= eventTime) {
                            // draw the next frame bitmap, decoding it on demand
                            TimestampedItem frame = (TimestampedItem) brush.frames.get(animator.strokeCount);
                        
                            Matrix matrix = animator.matrix;
                            Bitmap cached = frame.bitmap;
                            if (cached == null || cached.isRecycled()) {
                                byte[] bytes = frame.bytes;
                                // An empty byte array leaves the frame undecoded, so it is not
                                // drawn, but strokeCount still advances past it.
                                if (bytes.length > 0) {
                                    frame.bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                }
                            }
                            cached = frame.bitmap;
                            if (cached != null && !cached.isRecycled()) {
                                matrix.reset();
                                // Frames are drawn at 0.8 scale, the same factor as the 800/1000
                                // applied to point coordinates.
                                matrix.setScale(0.8f, 0.8f);
                                animator.canvas.drawBitmap(cached, matrix, null);
                            }
                        
                            animator.strokeCount++;
                        } else {
                            // draw the segment up to the next point of the current stroke
                            Stroke newStroke = (Stroke) brush.strokes.get(animator.pointCount);
                            float[] point = (float[]) newStroke.points.get(animator.stepIndex);
                            // Example: point (500, 250) maps to canvas position (400, 200).
                            float scaledX = point[0] * 800.0f / 1000.0f;
                            float scaledY = point[1] * 800.0f / 1000.0f;
                            float pressure = point[2];
                            // The first point of a stroke only sets the pen position and segments
                            // start at the second point, so a one-point stroke draws nothing.
                            if (!animator.hasPrevious) {
                                animator.lastX = scaledX;
                                animator.lastY = scaledY;
                                animator.hasPrevious = true;
                            } else {
                                animator.drawStroke(newStroke, animator.lastX, animator.lastY, scaledX, scaledY, pressure);
                                animator.lastX = scaledX;
                                animator.lastY = scaledY;
                            }
                        
                            animator.stepIndex++;
                            animator.frameCount++;
                            // Moving past finished strokes here leaves pointCount and stepIndex on
                            // a drawable point, or past the last stroke, before the next loop
                            // pass.
                            while (animator.pointCount < brush.strokes.size() && animator.stepIndex >= ((Stroke) brush.strokes.get(animator.pointCount)).points.size()) {
                            // move on to the next stroke and start it without a previous point
                                animator.pointCount++;
                                animator.stepIndex = 0;
                                animator.hasPrevious = false;
                            }
                        }
                    }
                } else {
                    // Point-paced replay: tickCount is the point total and frameCount counts
                    // points drawn so far; frame bitmaps are not drawn in this mode.
                    int tickCount = animator.tickCount;
                    if (tickCount > 0) {
                        // advance by a 33/8000 share of all points per tick, at least 1
                        float tickIncrement = Math.max(1.0f, tickCount * 33.0f / 8000.0f);
                        // Example: tickCount 400 gives max(1, 1.65) = 1.65, truncated to 1 point
                        // per tick; 16000 points would give 66 per tick.
                        animator.startTime += (long)tickIncrement;
                        int targetStepCount = (int)Math.min(animator.startTime, (long)animator.tickCount);
                    
                        while (animator.frameCount < targetStepCount) {
                            // skip finished strokes, resetting stepIndex to 0
                            while (animator.pointCount < brush.strokes.size() && animator.stepIndex >= ((Stroke) brush.strokes.get(animator.pointCount)).points.size()) {
                                animator.pointCount++;
                                animator.stepIndex = 0;
                                animator.hasPrevious = false;
                            }
                            // Running out of strokes before the target also ends the loop.
                            if (animator.pointCount >= brush.strokes.size()) {
                                break;
                            }
                        
                            Stroke stroke2 = (Stroke) brush.strokes.get(animator.pointCount);
                            float[] point2 = (float[]) stroke2.points.get(animator.stepIndex);
                            float x = point2[0] * 800.0f / 1000.0f;
                            float y = point2[1] * 800.0f / 1000.0f;
                            float p = point2[2];
                            if (!animator.hasPrevious) {
                                animator.lastX = x;
                                animator.lastY = y;
                                animator.hasPrevious = true;
                            } else {
                                animator.drawStroke(stroke2, animator.lastX, animator.lastY, x, y, p);
                                animator.lastX = x;
                                animator.lastY = y;
                            }
                            animator.stepIndex++;
                            animator.frameCount++;
                        }
                    
                        // Once every point has been drawn, the canvas is cleared to the background
                        // color and reset() is called.
                        if (animator.frameCount >= animator.tickCount) {
                            animator.canvas.drawColor(brush.backgroundColor);
                            animator.reset();
                        }
                    }
                }
            
                // Snapshots are throttled to one per 100 ms, and each is an immutable copy, so
                // later drawing into the overlay does not change the posted bitmap.
                long currentTime = System.currentTimeMillis();
                if (currentTime - animator.elapsedTime >= 100L && !animator.overlayBitmap.isRecycled()) {
                    animator.elapsedTime = currentTime;
                    Bitmap snapshot = animator.overlayBitmap.copy(Bitmap.Config.ARGB_8888, false);
                    ImageView imageView = animator.imageView;
                    animator.handler.post(new MultiTaskRunnable(animator, imageView, snapshot, 17));
                }
            
                // The next tick is scheduled only while running is still true, so clearing it
                // stops the loop after the current tick.
                if (!animator.running) {
                    return;
                }
                // Reposts refreshTask, not this instance, on the handler from
                // HandlerRegistry.executor().
                Handler mainHandler = (Handler) HandlerRegistry.executor().handler;
                mainHandler.postDelayed(animator.refreshTask, 33L);
                return;
            }
            // Each frame's cached bitmap is recycled and nulled, so a later mode-0 tick would
            // decode it again from its bytes. The overlay bitmap is then recycled, and the canvas
            // and drawing are cleared.
            default: {
                StrokeRenderer2 animator = this.animator;
                Drawing2 brush = animator.brush;
                if (brush != null) {
                    ArrayList frames = brush.frames;
                    int size = frames.size();
                    for (int i = 0; i < size; i++) {
                        TimestampedItem ref = (TimestampedItem) frames.get(i);
                        if (ref.bitmap != null && !ref.bitmap.isRecycled()) {
                            ref.bitmap.recycle();
                        }
                        ref.bitmap = null;
                    }
                }
                if (animator.overlayBitmap != null && !animator.overlayBitmap.isRecycled()) {
                    animator.overlayBitmap.recycle();
                }
                animator.overlayBitmap = null;
                animator.canvas = null;
                animator.brush = null;
            
                return;
            }
        }
    }
}
