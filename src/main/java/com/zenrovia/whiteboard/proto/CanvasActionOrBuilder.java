/*
 * Read-only accessors for a canvas action message: a getT value, an ActionCase selector, and a
 * getter paired with a has method for each kind of action, from bucket fills and layer changes to
 * object edits and strokes.
 */
package com.zenrovia.whiteboard.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CanvasActionOrBuilder extends MessageLiteOrBuilder {
    /**
     * Returns the action's case as the ActionCase enum nested in CanvasAction.
     */
    CanvasAction.ActionCase getActionCase();

    BucketFillAction getBucketFill();

    ChangeBackgroundAction getChangeBackground();

    @Override
    MessageLite getDefaultInstanceForType();

    LayerAddAction getLayerAdd();

    LayerLockAction getLayerLock();

    LayerOpacityAction getLayerOpacity();

    LayerRemoveAction getLayerRemove();

    LayerReorderAction getLayerReorder();

    LayerVisibilityAction getLayerVisibility();

    ObjectAddAction getObjectAdd();

    ObjectDuplicateAction getObjectDuplicate();

    ObjectFlipAction getObjectFlip();

    ObjectRemoveAction getObjectRemove();

    ObjectReorderAction getObjectReorder();

    ObjectTransformAction getObjectTransform();

    SmudgeDrawAction getSmudgeDraw();

    StrokeEndAction getStrokeEnd();

    StrokeEraseAction getStrokeErase();

    StrokeMoveAction getStrokeMove();

    StrokeStartAction getStrokeStart();

    /**
     * getT is the one plain long value, read apart from the action kinds.
     */
    long getT();

    /**
     * Each has method reports whether its same-named action is present, alongside the getters
     * above.
     */
    boolean hasBucketFill();

    boolean hasChangeBackground();

    boolean hasLayerAdd();

    boolean hasLayerLock();

    boolean hasLayerOpacity();

    boolean hasLayerRemove();

    boolean hasLayerReorder();

    boolean hasLayerVisibility();

    boolean hasObjectAdd();

    boolean hasObjectDuplicate();

    boolean hasObjectFlip();

    boolean hasObjectRemove();

    boolean hasObjectReorder();

    boolean hasObjectTransform();

    boolean hasSmudgeDraw();

    boolean hasStrokeEnd();

    boolean hasStrokeErase();

    boolean hasStrokeMove();

    boolean hasStrokeStart();

    @Override
    boolean isInitialized();
}
