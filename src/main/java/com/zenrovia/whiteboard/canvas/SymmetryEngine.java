package com.zenrovia.whiteboard.canvas;

import com.zenrovia.whiteboard.canvas.model.LogicalPoint;
import com.zenrovia.whiteboard.canvas.model.SymmetryConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stateless engine that generates mirrored/rotated point transformations
 * for symmetry drawing modes (Mandala and Kaleidoscope).
 * <p>
 * Given an original LogicalPoint and a SymmetryConfig, produces a list of
 * transformed LogicalPoints representing the symmetric copies.
 */
public class SymmetryEngine {

    /**
     * Transforms a logical point into its symmetric copies based on the config.
     *
     * @param point  the original touch point
     * @param config symmetry configuration
     * @return list of transformed points (empty if config is inactive)
     */
    public List<LogicalPoint> transformPoint(LogicalPoint point, SymmetryConfig config) {
        if (!config.isActive()) {
            return Collections.emptyList();
        }

        float cx = config.getCenterX();
        float cy = config.getCenterY();

        // Vector from center to the original point
        float dx = point.x - cx;
        float dy = point.y - cy;

        int segments = config.getSegments();
        // With segments of 1 or less, the loops below add nothing. Six segments give 60° steps.
        double angleStep = 2.0 * Math.PI / segments;

        List<LogicalPoint> result = new ArrayList<>();

        switch (config.getMode()) {
            case MANDALA: {
                // Rotate the point around center by each segment angle
                // Index 0 is the original (already drawn), generate indices 1..segments-1
                for (int i = 1; i < segments; i++) {
                    double angle = angleStep * i;
                    // Rotate the offset vector
                    float rx = cx + (float) (dx * Math.cos(angle) - dy * Math.sin(angle));
                    float ry = cy + (float) (dx * Math.sin(angle) + dy * Math.cos(angle));
                    // Pressure is copied unchanged to every copy.
                    result.add(new LogicalPoint(rx, ry, point.pressure));
                }
                break;
            }

            case KALEIDOSCOPE: {
                // First: mirror across the horizontal center axis
                result.add(new LogicalPoint(cx + dx, cy - dy, point.pressure));

                // Then: rotate the original point
                // Generate for each remaining segment: rotated original + rotated mirror
                for (int i = 1; i < segments; i++) {
                    double angle = angleStep * i;
                    float cosA = (float) Math.cos(angle);
                    float sinA = (float) Math.sin(angle);

                    // Rotated original
                    float rx1 = cx + (dx * cosA - dy * sinA);
                    float ry1 = cy + (dx * sinA + dy * cosA);
                    result.add(new LogicalPoint(rx1, ry1, point.pressure));

                    // Rotated mirror
                    float mx = dx;
                    float my = -dy;
                    float rx2 = cx + (mx * cosA - my * sinA);
                    float ry2 = cy + (mx * sinA + my * cosA);
                    result.add(new LogicalPoint(rx2, ry2, point.pressure));
                }
                break;
            }
        }

        return result;
    }
}
