/*
 * Draws a horizontal track and segments along it, each either straight or following a wave.
 * applyCanvasTransform moves the origin to the track's center, stores fraction-scaled thickness,
 * corner radii and wave amplitude in fields, and rebuilds the cached wave path when the width
 * changes. The draw methods read those fields, so applyCanvasTransform must run first for the
 * current bounds and fraction. drawActiveIndicator and drawSegment both go through
 * drawWaveSegments, which turns fractions into pixels, picks corner radii and strokes either a
 * line or a slice of the wave path. It falls back to drawRoundedSegment for pieces shorter than
 * their caps.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;

public final class WavyIndicatorDrawable extends IndicatorDrawable {

  /** Current track length, used to build the wave path. */
  public float lastWaveCount;
  public float trackThickness;
  /**
   * Corner radius at the track edges: the smaller of half indicatorSize and the spec's max radius,
   * times fraction.
   */
  public float endOffset;
  /**
   * Corner radius away from the track edges, using the spec's max stroke radius; drawWaveSegments
   * blends it with endOffset.
   */
  public float waveFrequency;
  /**
   * Full wave amplitude, trackGap times fraction; each segment scales it by its own amplitude
   * fraction.
   */
  public float waveOffset;
  /**
   * Pixel length of one wave cycle, chosen so that whole cycles exactly tile the width.
   */
  public float waveLength;
  public int cachedWaveLength;
  public boolean indeterminate;
  /**
   * Equals the frame fraction only while hiding with edgeY 3, otherwise 1; segment positions are
   * lerped between 1 - animationFraction and 1.
   */
  public float animationFraction;
  public Pair segmentPaths;

  public WavyIndicatorDrawable(IndicatorSpec spec) {
    super(spec);
    segmentPaths = new Pair(
        new EndPoint(new float[]{0.0F, 0.0F}, new float[]{1.0F, 0.0F}),
        new EndPoint(new float[]{0.0F, 0.0F}, new float[]{1.0F, 0.0F}));
  }

  @Override
  public final void applyCanvasTransform(
      Canvas canvas,
      Rect bounds,
      float fraction,
      boolean showing,
      boolean hiding) {

    // A width change rebuilds the wave path here; a wave length change is caught in
    // drawWaveSegments.
    if (lastWaveCount != bounds.width()) {
      lastWaveCount = bounds.width();
      updateWavePath();
    }

    float height = getPreferredHeight();
    // Centers the origin on the track. When the bounds are taller than the preferred height, the
    // max term bottom-aligns the track: bounds height 40 and preferred height 20 put the center 30
    // below the top.
    canvas.translate(
        bounds.left + bounds.width() / 2f,
        bounds.top
            + bounds.height() / 2f
            + Math.max(0f, (bounds.height() - height) / 2f));

    WavySpec k = (WavySpec) spec;
    if (k.isRtl) {
      canvas.scale(-1f, 1f);
    }

    float halfWidth = lastWaveCount / 2f;
    float halfHeight = height / 2f;
    canvas.clipRect(-halfWidth, -halfHeight, halfWidth, halfHeight);

    trackThickness = k.indicatorSize * fraction;
    endOffset = Math.min(k.indicatorSize / 2, k.getMaxRadius()) * fraction;
    waveOffset = k.trackGap * fraction;
    waveFrequency = Math.min(k.indicatorSize / 2.0F, k.getMaxStrokeRadius()) * fraction;

    // The flip is applied before the translation, so in flipped cases the slide of (1 - fraction)
    // * indicatorSize / 2 goes the other way on screen; fraction 0.5 and indicatorSize 8 slide 2
    // pixels.
    if (showing || hiding) {
      if (showing && k.edgeX == 2
          || hiding && k.edgeY == 1) {
        canvas.scale(1.0F, -1.0F);
      }

      if (showing
          || hiding && k.edgeY != 3) {
        canvas.translate(
            0.0F,
            (1.0F - fraction)
                * k.indicatorSize
                / 2.0F);
      }
    }

    float appliedFraction;
    if (hiding && k.edgeY == 3) {
      appliedFraction = fraction;
    } else {
      appliedFraction = 1.0F;
    }

    animationFraction = appliedFraction;
  }

  @Override
  public final void drawTrackBackground(
      int color, int alpha, Canvas canvas, Paint paint) {

    int blended = LikeActionHandler.blendColors(color, alpha);
    indeterminate = false;
    WavySpec k = (WavySpec) spec;

    // Draws one rounded mark of segmentWidth near the right end, and nothing when segmentWidth is
    // not positive or the blended color is 0.
    if (k.segmentWidth > 0) {
      if (blended != 0) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blended);
        float f;
        Integer inset = k.segmentInset;
        if (inset != null) {
          f = k.segmentWidth / 2.0F + inset.floatValue();
        } else {
          f = trackThickness / 2.0F;
        }

        // Mark position from the center: width 200, thickness 4 and no inset give 100 - 2 = 98.
        float trackLength = lastWaveCount / 2.0F - f;
        float[] ptsArray = new float[]{trackLength, 0.0F};
        EndPoint ptsDraw = new EndPoint(
            ptsArray,
            new float[]{1.0F, 0.0F});

        int width = k.segmentWidth;
        // The radius keeps endOffset's ratio to thickness: endOffset 2, thickness 4 and
        // segmentWidth 6 give 3.
        drawRoundedSegment(
            canvas,
            paint,
            ptsDraw,
            width,
            width,
            endOffset
                * width
                / trackThickness,
            (EndPoint) null,
            0.0F,
            0.0F,
            0.0F,
            false);
      }
    }
  }

  @Override
  public final void drawActiveIndicator(
      Canvas canvas, Paint paint, IndicatorSegment activeIndicator, int trackColor) {
    int indicatorColor;

    indicatorColor = LikeActionHandler.blendColors(activeIndicator.indicatorColor, trackColor);
    indeterminate = activeIndicator.indeterminate;

    // Draw indicator
    drawWaveSegments(
        canvas,
        paint,
        activeIndicator.startFraction,
        activeIndicator.endFraction,
            indicatorColor,
        activeIndicator.gap,
        activeIndicator.gap,
        activeIndicator.waveAmplitude,
        activeIndicator.waveOffset,
        true);
  }

  @Override
  public final void drawSegment(
          Canvas canvas,
          Paint paint,
          float startFraction,
          float endFraction,
          int color,
          int alpha,
          int gap) {

    int blended = LikeActionHandler.blendColors(color, alpha);
    indeterminate = false;
    drawWaveSegments(
        canvas,
        paint,
        startFraction,
        endFraction,
        blended,
        gap,
        gap,
        0.0F,
        0.0F,
        false);
  }

  @Override
  public final int getPreferredHeight() {
    WavySpec k = (WavySpec) spec;
    int first = k.indicatorSize;
    // Thickness plus trackGap on each side, which leaves room for a full wave amplitude;
    // indicatorSize 4 and trackGap 3 give 10.
    return k.trackGap * 2 + first;
  }

  @Override
  public final void updateWavePath() {
    Path wavePath = this.wavePath;
    wavePath.rewind();

    WavySpec k = (WavySpec) spec;
    if (k.isWaveEnabled(indeterminate)) {
      int length;
      if (indeterminate) {
        length = k.indeterminateWaveLength;
      } else {
        length = k.determinateWaveLength;
      }

      float width = lastWaveCount;
      // Only whole cycles count: width 200 and length 30 give 6 cycles of about 33.3 pixels each.
      int count = (int) (width / length);
      waveLength = width / count;

      // Builds count + 1 cycles, one more than the width needs, so drawWaveSegments can slide a
      // window along the path for the phase. Each 2-unit cycle rises from 0 to 1 and back, eased
      // by control points 0.48 from each end.
      for (int i = 0; i <= count; ++i) {
        int start = i * 2;
        float middle = start + 1;
        wavePath.cubicTo(
            start + 0.48F,
            0.0F,
            middle - 0.48F,
            1.0F, middle,
            1.0F);
        float end = start + 2;
        wavePath.cubicTo(
            middle + 0.48F,
            1.0F,
            end - 0.48F,
            0.0F,
            end,
            0.0F);
      }

    Matrix transform = matrix;
      transform.reset();
      // The x scale makes each 2-unit cycle one waveLength; the y scale of -2 followed by +1 maps
      // 0..1 to 1..-1, a unit amplitude that is multiplied later.
      transform.setScale(waveLength / 2.0F, -2.0F);
      transform.postTranslate(0.0F, 1.0F);
      wavePath.transform(transform);
    } else {
      wavePath.lineTo(lastWaveCount, 0.0F);
    }

    pathMeasure.setPath(wavePath, false);
  }

  public final void drawWaveSegments(
      Canvas canvas,
      Paint paint,
      float startFraction,
      float endFraction,
      int color,
      int startGap,
      int endGap,
      float amplitudeFraction,
      float phaseFraction,
      boolean allowWave) {
    Pair paths = segmentPaths;
    float start = Assertions.clamp(startFraction, 0.0F, 1.0F);
    float end = Assertions.clamp(endFraction, 0.0F, 1.0F);
    float startPos = CommonUtils.lerp(
        1.0F - animationFraction,
        1.0F,
        start);
    float endPos = CommonUtils.lerp(
        1.0F - animationFraction,
        1.0F,
        end);
    // Gaps fade at the ends: the full startGap applies from startPos 0.01 upward and less below
    // it, so startPos 0.005 with gap 8 gives 4 pixels. The end gap does the same between 0.99 and
    // 1.
    int startGapPx = (int) (Assertions.clamp(startPos, 0.0F, 0.01F)
        * startGap
        / 0.01F);
    int endGapPx = (int) ((1.0F
        - Assertions.clamp(endPos, 0.99F, 1.0F))
        * endGap
        / 0.01F);
    float width = lastWaveCount;
    int startPx = (int) (startPos
        * width
        + startGapPx);
    int endPx = (int) (endPos
        * width
        - endGapPx);

    // Corner radii shrink from endOffset to waveFrequency near the track ends.
    float startRadius = endOffset;
    float innerRadius = waveFrequency;
    float endRadius;
    if (startRadius != innerRadius) {
      // The blend weight is the distance from the edge divided by the larger radius, capped at 1:
      // endOffset 4, waveFrequency 2 and width 200 give startPx 2 a weight of 0.5.
      float max = Math.max(startRadius, innerRadius);
      float length = lastWaveCount;
      float maxFraction = max / length;
      startRadius = CommonUtils.lerp(
          endOffset,
          waveFrequency,
          Assertions.clamp(startPx / length, 0.0F, maxFraction) / maxFraction);
      float length2 = lastWaveCount;
      endRadius = CommonUtils.lerp(
          endOffset,
          waveFrequency,
          Assertions.clamp((length2 - endPx) / length2, 0.0F, maxFraction) / maxFraction);
    } else {
      endRadius = startRadius;
    }

    float offsetX = -lastWaveCount
        / 2.0F;
    WavySpec k = (WavySpec) spec;
    // A wave needs the spec to enable it for this mode, the caller to allow it and a positive
    // amplitude; drawSegment passes neither.
    boolean wavy = k.isWaveEnabled(indeterminate) && allowWave && amplitudeFraction > 0.0F;

    if (startPx <= endPx) {
      float startX = startPx + startRadius;
      float endX = endPx - endRadius;
      float startWidth = startRadius * 2.0F;
      float endWidth = endRadius * 2.0F;
      paint.setColor(color);
      paint.setAntiAlias(true);
      paint.setStrokeWidth(trackThickness);
      ((EndPoint) paths.first).reset();
      ((EndPoint) paths.second).reset();
      ((EndPoint) paths.first).offset(startX + offsetX);
      ((EndPoint) paths.second).offset(endX + offsetX);
      // With startPx 0 this means endPx < 2 * startRadius: the segment is shorter than the start
      // cap, so one piece is drawn, clipped to the end cap's shape.
      if (startPx == 0 && endX + endRadius < startX + startRadius) {
        drawRoundedSegment(canvas, paint, (EndPoint) paths.first, startWidth, trackThickness, startRadius, (EndPoint) paths.second, endWidth, trackThickness, endRadius, true);
        return;
      }

      // Same as endPx - startPx < 2 * endRadius: the segment is too short for the end cap, which
      // is drawn clipped to the start cap's shape.
      if (startX - startRadius > endX - endRadius) {
        drawRoundedSegment(canvas, paint, (EndPoint) paths.second, endWidth, trackThickness, endRadius, (EndPoint) paths.first, startWidth, trackThickness, startRadius, false);
        return;
      }

      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeCap(k.isRoundedCap() ? Paint.Cap.ROUND : Paint.Cap.BUTT);
      if (!wavy) {
        float[] startPoint = ((EndPoint) paths.first).position;
        float[] endPoint = ((EndPoint) paths.second).position;
        canvas.drawLine(startPoint[0], startPoint[1], endPoint[0], endPoint[1], paint);
      } else {
        float startT = startX / lastWaveCount;
        float endT = endX / lastWaveCount;
        int length;
        if (indeterminate) {
          length = k.indeterminateWaveLength;
        } else {
          length = k.determinateWaveLength;
        }

        if (length != cachedWaveLength) {
          cachedWaveLength = length;
          updateWavePath();
        }

        Path segment = segmentPath;
        segment.rewind();
        float shift = -lastWaveCount / 2.0F;
        boolean waveEnabled = k.isWaveEnabled(indeterminate);
        // startT becomes (startX / width + phaseFraction / cycles) * cycles / (cycles + 1) of the
        // path, a window phaseFraction cycles further along the path, which is one cycle longer
        // than the width. shift then draws it back by phaseFraction * waveLength: 16.7 pixels for
        // a phaseFraction of 0.5 and a waveLength of 33.3.
        if (waveEnabled) {
          float trackWidth = lastWaveCount;
          float wave = waveLength;
          float cycles = trackWidth / wave;
          float phase = phaseFraction / cycles;
          float scale = cycles / (cycles + 1.0F);
          startT = (startT + phase) * scale;
          endT = (endT + phase) * scale;
          shift -= wave * phaseFraction;
        }

        PathMeasure measure = pathMeasure;
        float startDistance = measure.getLength() * startT;
        float endDistance = measure.getLength() * endT;
        // The end points take their position and tangent from the wave, so the caps follow its
        // slope.
        measure.getSegment(startDistance, endDistance, segment, true);
        EndPoint first = (EndPoint) paths.first;
        first.reset();
        measure.getPosTan(startDistance, first.position, first.tangent);
        EndPoint second = (EndPoint) paths.second;
        second.reset();
        measure.getPosTan(endDistance, second.position, second.tangent);
        Matrix transform = matrix;
        transform.reset();
        transform.setTranslate(shift, 0.0F);
        first.offset(shift);
        second.offset(shift);
        if (waveEnabled) {
          float amplitude = waveOffset * amplitudeFraction;
          transform.postScale(1.0F, amplitude);
          first.scale(amplitude);
          second.scale(amplitude);
        }

        segment.transform(transform);
        canvas.drawPath(segment, paint);
      }

      // Butt caps end square, so a rounded piece is added at each end that has a positive radius
      // and whose center lies inside the track.
      if (!k.isRoundedCap()) {
        if (startX > 0.0F && startRadius > 0.0F) {
          drawRoundedSegment(canvas, paint, (EndPoint) paths.first, startWidth, trackThickness, startRadius, (EndPoint) null, 0.0F, 0.0F, 0.0F, false);
        }

        if (endX < lastWaveCount && endRadius > 0.0F) {
          drawRoundedSegment(canvas, paint, (EndPoint) paths.second, endWidth, trackThickness, endRadius, (EndPoint) null, 0.0F, 0.0F, 0.0F, false);
        }
      }
    }
  }

  public final void drawRoundedSegment(
      Canvas canvas,
      Paint paint,
      EndPoint start,
      float startWidth,
      float startThickness,
      float startRadius,
      EndPoint end,
      float endWidth,
      float endThickness,
      float endRadius,
      boolean towardsEnd) {
    float thickness = Math.min(startThickness, trackThickness);
    float left = -startWidth / 2.0F;
    float top = -thickness / 2.0F;
    float right = startWidth / 2.0F;
    float bottom = thickness / 2.0F;
    RectF startRect = new RectF(left, top, right, bottom);

    paint.setStyle(Paint.Style.FILL);
    canvas.save();
    // The start piece is drawn inside the end's rounded rectangle, which gives a short segment
    // rounded corners on both sides.
    if (end != null) {
      float[] endTangent = end.tangent;
      float[] endPosition = end.position;
      float clippedThickness = Math.min(endThickness, trackThickness);
      // The clip radius follows the thickness ratio and is capped at half the clip width:
      // endRadius 4, thickness 2 of 4 and endWidth 8 give 2.
      float clipRadius = Math.min(endWidth / 2.0F, endRadius * clippedThickness / trackThickness);
      RectF fillRect = new RectF();
      if (towardsEnd) {
        // A positive overlap means the clip would start to the right of the start piece's left
        // side; the end point moves back by half of it and the clip widens by all of it.
        float overlap = endPosition[0] - clipRadius - (start.position[0] - startRadius);
        if (overlap > 0.0F) {
          end.offset(-overlap / 2.0F);
          endWidth += overlap;
        }

        fillRect.set(0.0F, top, right, bottom);
      } else {
        float overlap = endPosition[0] + clipRadius - (start.position[0] + startRadius);
        if (overlap < 0.0F) {
          end.offset(-overlap / 2.0F);
          endWidth -= overlap;
        }

        fillRect.set(left, top, 0.0F, bottom);
      }

      RectF clipRect = new RectF(-endWidth / 2.0F, -clippedThickness / 2.0F, endWidth / 2.0F, clippedThickness / 2.0F);
      // The clip is set in the end point's rotated frame. Undoing the rotate and translate keeps
      // the clip but places the start piece from the plain origin.
      canvas.translate(endPosition[0], endPosition[1]);
      canvas.rotate(IndicatorDrawable.computeAngle(endTangent));
      Path clip = new Path();
      clip.addRoundRect(clipRect, clipRadius, clipRadius, Path.Direction.CCW);
      canvas.clipPath(clip);
      canvas.rotate(-IndicatorDrawable.computeAngle(endTangent));
      canvas.translate(-endPosition[0], -endPosition[1]);
      float[] startPosition = start.position;
      canvas.translate(startPosition[0], startPosition[1]);
      canvas.rotate(IndicatorDrawable.computeAngle(start.tangent));
      canvas.drawRect(fillRect, paint);
      canvas.drawRoundRect(startRect, startRadius, startRadius, paint);
    } else {
      float[] startPosition = start.position;
      canvas.translate(startPosition[0], startPosition[1]);
      canvas.rotate(IndicatorDrawable.computeAngle(start.tangent));
      canvas.drawRoundRect(startRect, startRadius, startRadius, paint);
    }
    canvas.restore();
  }

  @Override
  public final int getOpacity() {
    // Always reports translucent, since the track leaves transparent space around it.
    return PixelFormat.TRANSLUCENT;
  }
}
