package com.zenrovia.whiteboard.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import unnamed.LogSink;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

public final class CanvasAction extends
        GeneratedMessageLite<CanvasAction, CanvasAction.Builder> implements
        CanvasActionOrBuilder {
  private CanvasAction() {
    actionCase_ = 0;
  }
  private int actionCase_;
  private Object action_;
  private long t_;
  public enum ActionCase {
    STROKE_START(2),
    STROKE_MOVE(3),
    STROKE_END(4),
    STROKE_ERASE(5),
    LAYER_ADD(6),
    LAYER_REMOVE(7),
    LAYER_REORDER(8),
    LAYER_LOCK(9),
    LAYER_VISIBILITY(10),
    LAYER_OPACITY(11),
    CHANGE_BACKGROUND(12),
    OBJECT_ADD(13),
    OBJECT_TRANSFORM(14),
    OBJECT_FLIP(15),
    OBJECT_REMOVE(16),
    OBJECT_DUPLICATE(17),
    OBJECT_REORDER(18),
    BUCKET_FILL(19),
    SMUDGE_DRAW(20),
    ACTION_NOT_SET(0);
    private final int value;
    private ActionCase(int value) {
      this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ActionCase valueOf(int value) {
      return forNumber(value);
    }

    public static ActionCase forNumber(int value) {
      switch (value) {
        case 2: return STROKE_START;
        case 3: return STROKE_MOVE;
        case 4: return STROKE_END;
        case 5: return STROKE_ERASE;
        case 6: return LAYER_ADD;
        case 7: return LAYER_REMOVE;
        case 8: return LAYER_REORDER;
        case 9: return LAYER_LOCK;
        case 10: return LAYER_VISIBILITY;
        case 11: return LAYER_OPACITY;
        case 12: return CHANGE_BACKGROUND;
        case 13: return OBJECT_ADD;
        case 14: return OBJECT_TRANSFORM;
        case 15: return OBJECT_FLIP;
        case 16: return OBJECT_REMOVE;
        case 17: return OBJECT_DUPLICATE;
        case 18: return OBJECT_REORDER;
        case 19: return BUCKET_FILL;
        case 20: return SMUDGE_DRAW;
        case 0: return ACTION_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  public ActionCase getActionCase() {
    return ActionCase.forNumber(
        actionCase_);
  }

  private void clearAction() {
    actionCase_ = 0;
    action_ = null;
  }

  // Field numbers
  public static final int T_FIELD_NUMBER = 1;
  public static final int STROKE_START_FIELD_NUMBER = 2;
  public static final int STROKE_MOVE_FIELD_NUMBER = 3;
  public static final int STROKE_END_FIELD_NUMBER = 4;
  public static final int STROKE_ERASE_FIELD_NUMBER = 5;
  public static final int LAYER_ADD_FIELD_NUMBER = 6;
  public static final int LAYER_REMOVE_FIELD_NUMBER = 7;
  public static final int LAYER_REORDER_FIELD_NUMBER = 8;
  public static final int LAYER_LOCK_FIELD_NUMBER = 9;
  public static final int LAYER_VISIBILITY_FIELD_NUMBER = 10;
  public static final int LAYER_OPACITY_FIELD_NUMBER = 11;
  public static final int CHANGE_BACKGROUND_FIELD_NUMBER = 12;
  public static final int OBJECT_ADD_FIELD_NUMBER = 13;
  public static final int OBJECT_TRANSFORM_FIELD_NUMBER = 14;
  public static final int OBJECT_FLIP_FIELD_NUMBER = 15;
  public static final int OBJECT_REMOVE_FIELD_NUMBER = 16;
  public static final int OBJECT_DUPLICATE_FIELD_NUMBER = 17;
  public static final int OBJECT_REORDER_FIELD_NUMBER = 18;
  public static final int BUCKET_FILL_FIELD_NUMBER = 19;
  public static final int SMUDGE_DRAW_FIELD_NUMBER = 20;
  /**
   * @return The t.
   */
  public long getT() {
    return t_;
  }
  /**
   * @param value The t to set.
   */
  private void setT(long value) {
    
    t_ = value;
  }
  private void clearT() {

    t_ = 0L;
  }

  public boolean hasStrokeStart() {
    return actionCase_ == 2;
  }
  public StrokeStartAction getStrokeStart() {
    if (actionCase_ == 2) {
       return (StrokeStartAction) action_;
    }
    return StrokeStartAction.getDefaultInstance();
  }
  private void setStrokeStart(StrokeStartAction value) {
    value.getClass();
  action_ = value;
    actionCase_ = 2;
  }
  private void mergeStrokeStart(StrokeStartAction value) {
    value.getClass();
  if (actionCase_ == 2 &&
        action_ != StrokeStartAction.getDefaultInstance()) {
      action_ = StrokeStartAction.newBuilder((StrokeStartAction) action_)
          .mergeFrom(value).buildPartial();
    } else {
      action_ = value;
    }
    actionCase_ = 2;
  }
  private void clearStrokeStart() {
    if (actionCase_ == 2) {
      actionCase_ = 0;
      action_ = null;
    }
  }

  public boolean hasStrokeMove() {
    return actionCase_ == 3;
  }
  public StrokeMoveAction getStrokeMove() {
    if (actionCase_ == 3) {
       return (StrokeMoveAction) action_;
    }
    return StrokeMoveAction.getDefaultInstance();
  }
  private void setStrokeMove(StrokeMoveAction value) {
    value.getClass();
  action_ = value;
    actionCase_ = 3;
  }
  private void mergeStrokeMove(StrokeMoveAction value) {
    value.getClass();
  if (actionCase_ == 3 &&
        action_ != StrokeMoveAction.getDefaultInstance()) {
      action_ = StrokeMoveAction.newBuilder((StrokeMoveAction) action_)
          .mergeFrom(value).buildPartial();
    } else {
      action_ = value;
    }
    actionCase_ = 3;
  }
  private void clearStrokeMove() {
    if (actionCase_ == 3) {
      actionCase_ = 0;
      action_ = null;
    }
  }

  public boolean hasStrokeEnd() {
    return actionCase_ == 4;
  }
  public StrokeEndAction getStrokeEnd() {
    if (actionCase_ == 4) {
       return (StrokeEndAction) action_;
    }
    return StrokeEndAction.getDefaultInstance();
  }
  private void setStrokeEnd(StrokeEndAction value) {
    value.getClass();
  action_ = value;
    actionCase_ = 4;
  }
  private void mergeStrokeEnd(StrokeEndAction value) {
    value.getClass();
  if (actionCase_ == 4 &&
        action_ != StrokeEndAction.getDefaultInstance()) {
      action_ = StrokeEndAction.newBuilder((StrokeEndAction) action_)
          .mergeFrom(value).buildPartial();
    } else {
      action_ = value;
    }
    actionCase_ = 4;
  }
  private void clearStrokeEnd() {
    if (actionCase_ == 4) {
      actionCase_ = 0;
      action_ = null;
    }
  }

  public boolean hasStrokeErase() {
    return actionCase_ == 5;
  }
  public StrokeEraseAction getStrokeErase() {
    if (actionCase_ == 5) {
       return (StrokeEraseAction) action_;
    }
    return StrokeEraseAction.getDefaultInstance();
  }
  private void setStrokeErase(StrokeEraseAction value) {
    value.getClass();
  action_ = value;
    actionCase_ = 5;
  }
  private void mergeStrokeErase(StrokeEraseAction value) {
    value.getClass();
  if (actionCase_ == 5 &&
        action_ != StrokeEraseAction.getDefaultInstance()) {
      action_ = StrokeEraseAction.newBuilder((StrokeEraseAction) action_)
          .mergeFrom(value).buildPartial();
    } else {
      action_ = value;
    }
    actionCase_ = 5;
  }
  private void clearStrokeErase() {
    if (actionCase_ == 5) {
      actionCase_ = 0;
      action_ = null;
    }
  }

  public boolean hasLayerAdd() {
    return actionCase_ == 6;
  }
  public LayerAddAction getLayerAdd() {
    if (actionCase_ == 6) {
       return (LayerAddAction) action_;
    }
    return LayerAddAction.getDefaultInstance();
  }
  private void setLayerAdd(LayerAddAction value) {
    value.getClass();
  action_ = value;
    actionCase_ = 6;
  }
  private void mergeLayerAdd(LayerAddAction value) {
    value.getClass();
  if (actionCase_ == 6 &&
        action_ != LayerAddAction.getDefaultInstance()) {
      action_ = LayerAddAction.newBuilder((LayerAddAction) action_)
          .mergeFrom(value).buildPartial();
    } else {
      action_ = value;
    }
    actionCase_ = 6;
  }
  private void clearLayerAdd() {
    if (actionCase_ == 6) {
      actionCase_ = 0;
      action_ = null;
    }
  }

  public boolean hasLayerRemove() {
    return actionCase_ == 7;
  }
  public LayerRemoveAction getLayerRemove() {
    if (actionCase_ == 7) {
       return (LayerRemoveAction) action_;
    }
    return LayerRemoveAction.getDefaultInstance();
  }
  private void setLayerRemove(LayerRemoveAction value) {
    value.getClass();
  action_ = value;
    actionCase_ = 7;
  }
  private void mergeLayerRemove(LayerRemoveAction value) {
    value.getClass();
  if (actionCase_ == 7 &&
        action_ != LayerRemoveAction.getDefaultInstance()) {
      action_ = LayerRemoveAction.newBuilder((LayerRemoveAction) action_)
          .mergeFrom(value).buildPartial();
    } else {
      action_ = value;
    }
    actionCase_ = 7;
  }
  private void clearLayerRemove() {
    if (actionCase_ == 7) {
      actionCase_ = 0;
      action_ = null;
    }
  }

  public boolean hasLayerReorder() {
    return actionCase_ == 8;
  }
  public LayerReorderAction getLayerReorder() {
    if (actionCase_ == 8) {
       return (LayerReorderAction) action_;
    }
    return LayerReorderAction.getDefaultInstance();
  }
  private void setLayerReorder(LayerReorderAction value) {
    value.getClass();
  action_ = value;
    actionCase_ = 8;
  }
  private void mergeLayerReorder(LayerReorderAction value) {
    value.getClass();
  if (actionCase_ == 8 &&
        action_ != LayerReorderAction.getDefaultInstance()) {
      action_ = LayerReorderAction.newBuilder((LayerReorderAction) action_)
          .mergeFrom(value).buildPartial();
    } else {
      action_ = value;
    }
    actionCase_ = 8;
  }
  private void clearLayerReorder() {
    if (actionCase_ == 8) {
      actionCase_ = 0;
      action_ = null;
    }
  }

  public boolean hasLayerLock() {
    return actionCase_ == 9;
  }
  public LayerLockAction getLayerLock() {
    if (actionCase_ == 9) {
       return (LayerLockAction) action_;
    }
    return LayerLockAction.getDefaultInstance();
  }
  private void setLayerLock(LayerLockAction value) {
    value.getClass();
  action_ = value;
    actionCase_ = 9;
  }
  private void mergeLayerLock(LayerLockAction value) {
    value.getClass();
  if (actionCase_ == 9 &&
        action_ != LayerLockAction.getDefaultInstance()) {
      action_ = LayerLockAction.newBuilder((LayerLockAction) action_)
          .mergeFrom(value).buildPartial();
    } else {
      action_ = value;
    }
    actionCase_ = 9;
  }
  private void clearLayerLock() {
    if (actionCase_ == 9) {
      actionCase_ = 0;
      action_ = null;
    }
  }

  public boolean hasLayerVisibility() {
    return actionCase_ == 10;
  }
  public LayerVisibilityAction getLayerVisibility() {
    if (actionCase_ == 10) {
       return (LayerVisibilityAction) action_;
    }
    return LayerVisibilityAction.getDefaultInstance();
  }
  private void setLayerVisibility(LayerVisibilityAction value) {
    value.getClass();
  action_ = value;
    actionCase_ = 10;
  }
  private void mergeLayerVisibility(LayerVisibilityAction value) {
    value.getClass();
  if (actionCase_ == 10 &&
        action_ != LayerVisibilityAction.getDefaultInstance()) {
      action_ = LayerVisibilityAction.newBuilder((LayerVisibilityAction) action_)
          .mergeFrom(value).buildPartial();
    } else {
      action_ = value;
    }
    actionCase_ = 10;
  }
  private void clearLayerVisibility() {
    if (actionCase_ == 10) {
      actionCase_ = 0;
      action_ = null;
    }
  }

  public boolean hasLayerOpacity() {
    return actionCase_ == 11;
  }
  public LayerOpacityAction getLayerOpacity() {
    if (actionCase_ == 11) {
       return (LayerOpacityAction) action_;
    }
    return LayerOpacityAction.getDefaultInstance();
  }
  private void setLayerOpacity(LayerOpacityAction value) {
    value.getClass();
  action_ = value;
    actionCase_ = 11;
  }
  private void mergeLayerOpacity(LayerOpacityAction value) {
    value.getClass();
  if (actionCase_ == 11 &&
        action_ != LayerOpacityAction.getDefaultInstance()) {
      action_ = LayerOpacityAction.newBuilder((LayerOpacityAction) action_)
          .mergeFrom(value).buildPartial();
    } else {
      action_ = value;
    }
    actionCase_ = 11;
  }
  private void clearLayerOpacity() {
    if (actionCase_ == 11) {
      actionCase_ = 0;
      action_ = null;
    }
  }

  public boolean hasChangeBackground() {
    return actionCase_ == 12;
  }
  public ChangeBackgroundAction getChangeBackground() {
    if (actionCase_ == 12) {
       return (ChangeBackgroundAction) action_;
    }
    return ChangeBackgroundAction.getDefaultInstance();
  }
  private void setChangeBackground(ChangeBackgroundAction value) {
    value.getClass();
  action_ = value;
    actionCase_ = 12;
  }
  private void mergeChangeBackground(ChangeBackgroundAction value) {
    value.getClass();
  if (actionCase_ == 12 &&
        action_ != ChangeBackgroundAction.getDefaultInstance()) {
      action_ = ChangeBackgroundAction.newBuilder((ChangeBackgroundAction) action_)
          .mergeFrom(value).buildPartial();
    } else {
      action_ = value;
    }
    actionCase_ = 12;
  }
  private void clearChangeBackground() {
    if (actionCase_ == 12) {
      actionCase_ = 0;
      action_ = null;
    }
  }

  public boolean hasObjectAdd() {
    return actionCase_ == 13;
  }
  public ObjectAddAction getObjectAdd() {
    if (actionCase_ == 13) {
       return (ObjectAddAction) action_;
    }
    return ObjectAddAction.getDefaultInstance();
  }
  private void setObjectAdd(ObjectAddAction value) {
    value.getClass();
  action_ = value;
    actionCase_ = 13;
  }
  private void mergeObjectAdd(ObjectAddAction value) {
    value.getClass();
  if (actionCase_ == 13 &&
        action_ != ObjectAddAction.getDefaultInstance()) {
      action_ = ObjectAddAction.newBuilder((ObjectAddAction) action_)
          .mergeFrom(value).buildPartial();
    } else {
      action_ = value;
    }
    actionCase_ = 13;
  }
  private void clearObjectAdd() {
    if (actionCase_ == 13) {
      actionCase_ = 0;
      action_ = null;
    }
  }

  public boolean hasObjectTransform() {
    return actionCase_ == 14;
  }
  public ObjectTransformAction getObjectTransform() {
    if (actionCase_ == 14) {
       return (ObjectTransformAction) action_;
    }
    return ObjectTransformAction.getDefaultInstance();
  }
  private void setObjectTransform(ObjectTransformAction value) {
    value.getClass();
  action_ = value;
    actionCase_ = 14;
  }
  private void mergeObjectTransform(ObjectTransformAction value) {
    value.getClass();
  if (actionCase_ == 14 &&
        action_ != ObjectTransformAction.getDefaultInstance()) {
      action_ = ObjectTransformAction.newBuilder((ObjectTransformAction) action_)
          .mergeFrom(value).buildPartial();
    } else {
      action_ = value;
    }
    actionCase_ = 14;
  }
  private void clearObjectTransform() {
    if (actionCase_ == 14) {
      actionCase_ = 0;
      action_ = null;
    }
  }

  public boolean hasObjectFlip() {
    return actionCase_ == 15;
  }
  public ObjectFlipAction getObjectFlip() {
    if (actionCase_ == 15) {
       return (ObjectFlipAction) action_;
    }
    return ObjectFlipAction.getDefaultInstance();
  }
  private void setObjectFlip(ObjectFlipAction value) {
    value.getClass();
  action_ = value;
    actionCase_ = 15;
  }
  private void mergeObjectFlip(ObjectFlipAction value) {
    value.getClass();
  if (actionCase_ == 15 &&
        action_ != ObjectFlipAction.getDefaultInstance()) {
      action_ = ObjectFlipAction.newBuilder((ObjectFlipAction) action_)
          .mergeFrom(value).buildPartial();
    } else {
      action_ = value;
    }
    actionCase_ = 15;
  }
  private void clearObjectFlip() {
    if (actionCase_ == 15) {
      actionCase_ = 0;
      action_ = null;
    }
  }

  public boolean hasObjectRemove() {
    return actionCase_ == 16;
  }
  public ObjectRemoveAction getObjectRemove() {
    if (actionCase_ == 16) {
       return (ObjectRemoveAction) action_;
    }
    return ObjectRemoveAction.getDefaultInstance();
  }
  private void setObjectRemove(ObjectRemoveAction value) {
    value.getClass();
  action_ = value;
    actionCase_ = 16;
  }
  private void mergeObjectRemove(ObjectRemoveAction value) {
    value.getClass();
  if (actionCase_ == 16 &&
        action_ != ObjectRemoveAction.getDefaultInstance()) {
      action_ = ObjectRemoveAction.newBuilder((ObjectRemoveAction) action_)
          .mergeFrom(value).buildPartial();
    } else {
      action_ = value;
    }
    actionCase_ = 16;
  }
  private void clearObjectRemove() {
    if (actionCase_ == 16) {
      actionCase_ = 0;
      action_ = null;
    }
  }

  public boolean hasObjectDuplicate() {
    return actionCase_ == 17;
  }
  public ObjectDuplicateAction getObjectDuplicate() {
    if (actionCase_ == 17) {
       return (ObjectDuplicateAction) action_;
    }
    return ObjectDuplicateAction.getDefaultInstance();
  }
  private void setObjectDuplicate(ObjectDuplicateAction value) {
    value.getClass();
  action_ = value;
    actionCase_ = 17;
  }
  private void mergeObjectDuplicate(ObjectDuplicateAction value) {
    value.getClass();
  if (actionCase_ == 17 &&
        action_ != ObjectDuplicateAction.getDefaultInstance()) {
      action_ = ObjectDuplicateAction.newBuilder((ObjectDuplicateAction) action_)
          .mergeFrom(value).buildPartial();
    } else {
      action_ = value;
    }
    actionCase_ = 17;
  }
  private void clearObjectDuplicate() {
    if (actionCase_ == 17) {
      actionCase_ = 0;
      action_ = null;
    }
  }

  public boolean hasObjectReorder() {
    return actionCase_ == 18;
  }
  public ObjectReorderAction getObjectReorder() {
    if (actionCase_ == 18) {
       return (ObjectReorderAction) action_;
    }
    return ObjectReorderAction.getDefaultInstance();
  }
  private void setObjectReorder(ObjectReorderAction value) {
    value.getClass();
  action_ = value;
    actionCase_ = 18;
  }
  private void mergeObjectReorder(ObjectReorderAction value) {
    value.getClass();
  if (actionCase_ == 18 &&
        action_ != ObjectReorderAction.getDefaultInstance()) {
      action_ = ObjectReorderAction.newBuilder((ObjectReorderAction) action_)
          .mergeFrom(value).buildPartial();
    } else {
      action_ = value;
    }
    actionCase_ = 18;
  }
  private void clearObjectReorder() {
    if (actionCase_ == 18) {
      actionCase_ = 0;
      action_ = null;
    }
  }

  public boolean hasBucketFill() {
    return actionCase_ == 19;
  }
  public BucketFillAction getBucketFill() {
    if (actionCase_ == 19) {
       return (BucketFillAction) action_;
    }
    return BucketFillAction.getDefaultInstance();
  }
  private void setBucketFill(BucketFillAction value) {
    value.getClass();
  action_ = value;
    actionCase_ = 19;
  }
  private void mergeBucketFill(BucketFillAction value) {
    value.getClass();
  if (actionCase_ == 19 &&
        action_ != BucketFillAction.getDefaultInstance()) {
      action_ = BucketFillAction.newBuilder((BucketFillAction) action_)
          .mergeFrom(value).buildPartial();
    } else {
      action_ = value;
    }
    actionCase_ = 19;
  }
  private void clearBucketFill() {
    if (actionCase_ == 19) {
      actionCase_ = 0;
      action_ = null;
    }
  }

  public boolean hasSmudgeDraw() {
    return actionCase_ == 20;
  }
  public SmudgeDrawAction getSmudgeDraw() {
    if (actionCase_ == 20) {
       return (SmudgeDrawAction) action_;
    }
    return SmudgeDrawAction.getDefaultInstance();
  }
  private void setSmudgeDraw(SmudgeDrawAction value) {
    value.getClass();
  action_ = value;
    actionCase_ = 20;
  }
  private void mergeSmudgeDraw(SmudgeDrawAction value) {
    value.getClass();
  if (actionCase_ == 20 &&
        action_ != SmudgeDrawAction.getDefaultInstance()) {
      action_ = SmudgeDrawAction.newBuilder((SmudgeDrawAction) action_)
          .mergeFrom(value).buildPartial();
    } else {
      action_ = value;
    }
    actionCase_ = 20;
  }
  private void clearSmudgeDraw() {
    if (actionCase_ == 20) {
      actionCase_ = 0;
      action_ = null;
    }
  }

  public static CanvasAction parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CanvasAction parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry
    );
  }
  public static CanvasAction parseFrom(
      ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CanvasAction parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry
    );
  }
  public static CanvasAction parseFrom(
      byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static CanvasAction parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry
    );
  }
  public static CanvasAction parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CanvasAction parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry
    );
  }
  public static CanvasAction parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CanvasAction parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CanvasAction parseFrom(
          CodedInputStream input)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static CanvasAction parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry
    );
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(CanvasAction prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
          GeneratedMessageLite.Builder<
              CanvasAction, Builder> implements
          CanvasActionOrBuilder {
    // Construct using com.zenrovia.whiteboard.proto.CanvasAction.newBuilder()
    private Builder() {
      super(CanvasAction.defaultInstance());
    }

    public Builder(int i) {
      this();
    }


    public ActionCase
    getActionCase() {
      return instance.getActionCase();
    }

    public Builder clearAction() { copyOnWrite();
      CanvasAction.clearActionIn(instance);
      return this;
    }


    /**
     * @return The t.
     */
    public long getT() {
      return instance.getT();
    }
    /**
     * @param value The t to set.
     */
    public Builder setT(long value) {
      copyOnWrite();
      CanvasAction.setTIn(instance, value);
      return this;
    }
    public Builder clearT() {
      copyOnWrite();
      CanvasAction.clearTIn(instance);
      return this;
    }

    public boolean hasStrokeStart() {
      return instance.hasStrokeStart();
    }
    public StrokeStartAction getStrokeStart() {
      return instance.getStrokeStart();
    }
    public Builder setStrokeStart(StrokeStartAction.Builder builderForValue
    ) {
      copyOnWrite();
      CanvasAction.setStrokeStartIn(instance, builderForValue.build());
      return this;
    }
    public Builder setStrokeStart(StrokeStartAction value) {
      copyOnWrite();
      CanvasAction.setStrokeStartIn(instance, value);
      return this;
    }
    public Builder mergeStrokeStart(StrokeStartAction value
    ) {
      copyOnWrite();
      CanvasAction.mergeStrokeStartIn(instance, value);
      return this;
    }
    public Builder clearStrokeStart() {
      copyOnWrite();
      CanvasAction.clearStrokeStartIn(instance);
      return this;
    }

    public boolean hasStrokeMove() {
      return instance.hasStrokeMove();
    }
    public StrokeMoveAction getStrokeMove() {
      return instance.getStrokeMove();
    }
    public Builder setStrokeMove(StrokeMoveAction.Builder builderForValue
    ) {
      copyOnWrite();
      CanvasAction.setStrokeMoveIn(instance, builderForValue.build());
      return this;
    }
    public Builder setStrokeMove(StrokeMoveAction value) {
      copyOnWrite();
      CanvasAction.setStrokeMoveIn(instance, value);
      return this;
    }
    public Builder mergeStrokeMove(StrokeMoveAction value
    ) {
      copyOnWrite();
      CanvasAction.mergeStrokeMoveIn(instance, value);
      return this;
    }
    public Builder clearStrokeMove() {
      copyOnWrite();
      CanvasAction.clearStrokeMoveIn(instance);
      return this;
    }

    public boolean hasStrokeEnd() {
      return instance.hasStrokeEnd();
    }
    public StrokeEndAction getStrokeEnd() {
      return instance.getStrokeEnd();
    }
    public Builder setStrokeEnd(StrokeEndAction.Builder builderForValue
    ) {
      copyOnWrite();
      CanvasAction.setStrokeEndIn(instance, builderForValue.build());
      return this;
    }
    public Builder setStrokeEnd(StrokeEndAction value) {
      copyOnWrite();
      CanvasAction.setStrokeEndIn(instance, value);
      return this;
    }
    public Builder mergeStrokeEnd(StrokeEndAction value
    ) {
      copyOnWrite();
      CanvasAction.mergeStrokeEndIn(instance, value);
      return this;
    }
    public Builder clearStrokeEnd() {
      copyOnWrite();
      CanvasAction.clearStrokeEndIn(instance);
      return this;
    }

    public boolean hasStrokeErase() {
      return instance.hasStrokeErase();
    }
    public StrokeEraseAction getStrokeErase() {
      return instance.getStrokeErase();
    }
    public Builder setStrokeErase(StrokeEraseAction.Builder builderForValue
    ) {
      copyOnWrite();
      CanvasAction.setStrokeEraseIn(instance, builderForValue.build());
      return this;
    }
    public Builder setStrokeErase(StrokeEraseAction value) {
      copyOnWrite();
      CanvasAction.setStrokeEraseIn(instance, value);
      return this;
    }
    public Builder mergeStrokeErase(StrokeEraseAction value
    ) {
      copyOnWrite();
      CanvasAction.mergeStrokeEraseIn(instance, value);
      return this;
    }
    public Builder clearStrokeErase() {
      copyOnWrite();
      CanvasAction.clearStrokeEraseIn(instance);
      return this;
    }

    public boolean hasLayerAdd() {
      return instance.hasLayerAdd();
    }
    public LayerAddAction getLayerAdd() {
      return instance.getLayerAdd();
    }
    public Builder setLayerAdd(LayerAddAction.Builder builderForValue
    ) {
      copyOnWrite();
      CanvasAction.setLayerAddIn(instance, builderForValue.build());
      return this;
    }
    public Builder setLayerAdd(LayerAddAction value) {
      copyOnWrite();
      CanvasAction.setLayerAddIn(instance, value);
      return this;
    }
    public Builder mergeLayerAdd(LayerAddAction value
    ) {
      copyOnWrite();
      CanvasAction.mergeLayerAddIn(instance, value);
      return this;
    }
    public Builder clearLayerAdd() {
      copyOnWrite();
      CanvasAction.clearLayerAddIn(instance);
      return this;
    }

    public boolean hasLayerRemove() {
      return instance.hasLayerRemove();
    }
    public LayerRemoveAction getLayerRemove() {
      return instance.getLayerRemove();
    }
    public Builder setLayerRemove(LayerRemoveAction.Builder builderForValue
    ) {
      copyOnWrite();
      CanvasAction.setLayerRemoveIn(instance, builderForValue.build());
      return this;
    }
    public Builder setLayerRemove(LayerRemoveAction value) {
      copyOnWrite();
      CanvasAction.setLayerRemoveIn(instance, value);
      return this;
    }
    public Builder mergeLayerRemove(LayerRemoveAction value
    ) {
      copyOnWrite();
      CanvasAction.mergeLayerRemoveIn(instance, value);
      return this;
    }
    public Builder clearLayerRemove() {
      copyOnWrite();
      CanvasAction.clearLayerRemoveIn(instance);
      return this;
    }

    public boolean hasLayerReorder() {
      return instance.hasLayerReorder();
    }
    public LayerReorderAction getLayerReorder() {
      return instance.getLayerReorder();
    }
    public Builder setLayerReorder(LayerReorderAction.Builder builderForValue
    ) {
      copyOnWrite();
      CanvasAction.setLayerReorderIn(instance, builderForValue.build());
      return this;
    }
    public Builder setLayerReorder(LayerReorderAction value) {
      copyOnWrite();
      CanvasAction.setLayerReorderIn(instance, value);
      return this;
    }
    public Builder mergeLayerReorder(LayerReorderAction value
    ) {
      copyOnWrite();
      CanvasAction.mergeLayerReorderIn(instance, value);
      return this;
    }
    public Builder clearLayerReorder() {
      copyOnWrite();
      CanvasAction.clearLayerReorderIn(instance);
      return this;
    }

    public boolean hasLayerLock() {
      return instance.hasLayerLock();
    }
    public LayerLockAction getLayerLock() {
      return instance.getLayerLock();
    }
    public Builder setLayerLock(LayerLockAction.Builder builderForValue
    ) {
      copyOnWrite();
      CanvasAction.setLayerLockIn(instance, builderForValue.build());
      return this;
    }
    public Builder setLayerLock(LayerLockAction value) {
      copyOnWrite();
      CanvasAction.setLayerLockIn(instance, value);
      return this;
    }
    public Builder mergeLayerLock(LayerLockAction value
    ) {
      copyOnWrite();
      CanvasAction.mergeLayerLockIn(instance, value);
      return this;
    }
    public Builder clearLayerLock() {
      copyOnWrite();
      CanvasAction.clearLayerLockIn(instance);
      return this;
    }

    public boolean hasLayerVisibility() {
      return instance.hasLayerVisibility();
    }
    public LayerVisibilityAction getLayerVisibility() {
      return instance.getLayerVisibility();
    }
    public Builder setLayerVisibility(LayerVisibilityAction.Builder builderForValue
    ) {
      copyOnWrite();
      CanvasAction.setLayerVisibilityIn(instance, builderForValue.build());
      return this;
    }
    public Builder setLayerVisibility(LayerVisibilityAction value) {
      copyOnWrite();
      CanvasAction.setLayerVisibilityIn(instance, value);
      return this;
    }
    public Builder mergeLayerVisibility(LayerVisibilityAction value
    ) {
      copyOnWrite();
      CanvasAction.mergeLayerVisibilityIn(instance, value);
      return this;
    }
    public Builder clearLayerVisibility() {
      copyOnWrite();
      CanvasAction.clearLayerVisibilityIn(instance);
      return this;
    }

    public boolean hasLayerOpacity() {
      return instance.hasLayerOpacity();
    }
    public LayerOpacityAction getLayerOpacity() {
      return instance.getLayerOpacity();
    }
    public Builder setLayerOpacity(LayerOpacityAction.Builder builderForValue
    ) {
      copyOnWrite();
      CanvasAction.setLayerOpacityIn(instance, builderForValue.build());
      return this;
    }
    public Builder setLayerOpacity(LayerOpacityAction value) {
      copyOnWrite();
      CanvasAction.setLayerOpacityIn(instance, value);
      return this;
    }
    public Builder mergeLayerOpacity(LayerOpacityAction value
    ) {
      copyOnWrite();
      CanvasAction.mergeLayerOpacityIn(instance, value);
      return this;
    }
    public Builder clearLayerOpacity() {
      copyOnWrite();
      CanvasAction.clearLayerOpacityIn(instance);
      return this;
    }

    public boolean hasChangeBackground() {
      return instance.hasChangeBackground();
    }
    public ChangeBackgroundAction getChangeBackground() {
      return instance.getChangeBackground();
    }
    public Builder setChangeBackground(ChangeBackgroundAction.Builder builderForValue
    ) {
      copyOnWrite();
      CanvasAction.setChangeBackgroundIn(instance, builderForValue.build());
      return this;
    }
    public Builder setChangeBackground(ChangeBackgroundAction value) {
      copyOnWrite();
      CanvasAction.setChangeBackgroundIn(instance, value);
      return this;
    }
    public Builder mergeChangeBackground(ChangeBackgroundAction value
    ) {
      copyOnWrite();
      CanvasAction.mergeChangeBackgroundIn(instance, value);
      return this;
    }
    public Builder clearChangeBackground() {
      copyOnWrite();
      CanvasAction.clearChangeBackgroundIn(instance);
      return this;
    }

    public boolean hasObjectAdd() {
      return instance.hasObjectAdd();
    }
    public ObjectAddAction getObjectAdd() {
      return instance.getObjectAdd();
    }
    public Builder setObjectAdd(ObjectAddAction.Builder builderForValue
    ) {
      copyOnWrite();
      CanvasAction.setObjectAddIn(instance, builderForValue.build());
      return this;
    }
    public Builder setObjectAdd(ObjectAddAction value) {
      copyOnWrite();
      CanvasAction.setObjectAddIn(instance, value);
      return this;
    }
    public Builder mergeObjectAdd(ObjectAddAction value
    ) {
      copyOnWrite();
      CanvasAction.mergeObjectAddIn(instance, value);
      return this;
    }
    public Builder clearObjectAdd() {
      copyOnWrite();
      CanvasAction.clearObjectAddIn(instance);
      return this;
    }

    public boolean hasObjectTransform() {
      return instance.hasObjectTransform();
    }
    public ObjectTransformAction getObjectTransform() {
      return instance.getObjectTransform();
    }
    public Builder setObjectTransform(ObjectTransformAction.Builder builderForValue
    ) {
      copyOnWrite();
      CanvasAction.setObjectTransformIn(instance, builderForValue.build());
      return this;
    }
    public Builder setObjectTransform(ObjectTransformAction value) {
      copyOnWrite();
      CanvasAction.setObjectTransformIn(instance, value);
      return this;
    }
    public Builder mergeObjectTransform(ObjectTransformAction value
    ) {
      copyOnWrite();
      CanvasAction.mergeObjectTransformIn(instance, value);
      return this;
    }
    public Builder clearObjectTransform() {
      copyOnWrite();
      CanvasAction.clearObjectTransformIn(instance);
      return this;
    }

    public boolean hasObjectFlip() {
      return instance.hasObjectFlip();
    }
    public ObjectFlipAction getObjectFlip() {
      return instance.getObjectFlip();
    }
    public Builder setObjectFlip(ObjectFlipAction.Builder builderForValue
    ) {
      copyOnWrite();
      CanvasAction.setObjectFlipIn(instance, builderForValue.build());
      return this;
    }
    public Builder setObjectFlip(ObjectFlipAction value) {
      copyOnWrite();
      CanvasAction.setObjectFlipIn(instance, value);
      return this;
    }
    public Builder mergeObjectFlip(ObjectFlipAction value
    ) {
      copyOnWrite();
      CanvasAction.mergeObjectFlipIn(instance, value);
      return this;
    }
    public Builder clearObjectFlip() {
      copyOnWrite();
      CanvasAction.clearObjectFlipIn(instance);
      return this;
    }

    public boolean hasObjectRemove() {
      return instance.hasObjectRemove();
    }
    public ObjectRemoveAction getObjectRemove() {
      return instance.getObjectRemove();
    }
    public Builder setObjectRemove(ObjectRemoveAction.Builder builderForValue
    ) {
      copyOnWrite();
      CanvasAction.setObjectRemoveIn(instance, builderForValue.build());
      return this;
    }
    public Builder setObjectRemove(ObjectRemoveAction value) {
      copyOnWrite();
      CanvasAction.setObjectRemoveIn(instance, value);
      return this;
    }
    public Builder mergeObjectRemove(ObjectRemoveAction value
    ) {
      copyOnWrite();
      CanvasAction.mergeObjectRemoveIn(instance, value);
      return this;
    }
    public Builder clearObjectRemove() {
      copyOnWrite();
      CanvasAction.clearObjectRemoveIn(instance);
      return this;
    }

    public boolean hasObjectDuplicate() {
      return instance.hasObjectDuplicate();
    }
    public ObjectDuplicateAction getObjectDuplicate() {
      return instance.getObjectDuplicate();
    }
    public Builder setObjectDuplicate(ObjectDuplicateAction.Builder builderForValue
    ) {
      copyOnWrite();
      CanvasAction.setObjectDuplicateIn(instance, builderForValue.build());
      return this;
    }
    public Builder setObjectDuplicate(ObjectDuplicateAction value) {
      copyOnWrite();
      CanvasAction.setObjectDuplicateIn(instance, value);
      return this;
    }
    public Builder mergeObjectDuplicate(ObjectDuplicateAction value
    ) {
      copyOnWrite();
      CanvasAction.mergeObjectDuplicateIn(instance, value);
      return this;
    }
    public Builder clearObjectDuplicate() {
      copyOnWrite();
      CanvasAction.clearObjectDuplicateIn(instance);
      return this;
    }

    public boolean hasObjectReorder() {
      return instance.hasObjectReorder();
    }
    public ObjectReorderAction getObjectReorder() {
      return instance.getObjectReorder();
    }
    public Builder setObjectReorder(ObjectReorderAction.Builder builderForValue
    ) {
      copyOnWrite();
      CanvasAction.setObjectReorderIn(instance, builderForValue.build());
      return this;
    }
    public Builder setObjectReorder(ObjectReorderAction value) {
      copyOnWrite();
      CanvasAction.setObjectReorderIn(instance, value);
      return this;
    }
    public Builder mergeObjectReorder(ObjectReorderAction value
    ) {
      copyOnWrite();
      CanvasAction.mergeObjectReorderIn(instance, value);
      return this;
    }
    public Builder clearObjectReorder() {
      copyOnWrite();
      CanvasAction.clearObjectReorderIn(instance);
      return this;
    }

    public boolean hasBucketFill() {
      return instance.hasBucketFill();
    }
    public BucketFillAction getBucketFill() {
      return instance.getBucketFill();
    }
    public Builder setBucketFill(BucketFillAction.Builder builderForValue
    ) {
      copyOnWrite();
      CanvasAction.setBucketFillIn(instance, builderForValue.build());
      return this;
    }
    public Builder setBucketFill(BucketFillAction value) {
      copyOnWrite();
      CanvasAction.setBucketFillIn(instance, value);
      return this;
    }
    public Builder mergeBucketFill(BucketFillAction value
    ) {
      copyOnWrite();
      CanvasAction.mergeBucketFillIn(instance, value);
      return this;
    }
    public Builder clearBucketFill() {
      copyOnWrite();
      CanvasAction.clearBucketFillIn(instance);
      return this;
    }

    public boolean hasSmudgeDraw() {
      return instance.hasSmudgeDraw();
    }
    public SmudgeDrawAction getSmudgeDraw() {
      return instance.getSmudgeDraw();
    }
    public Builder setSmudgeDraw(SmudgeDrawAction.Builder builderForValue
    ) {
      copyOnWrite();
      CanvasAction.setSmudgeDrawIn(instance, builderForValue.build());
      return this;
    }
    public Builder setSmudgeDraw(SmudgeDrawAction value) {
      copyOnWrite();
      CanvasAction.setSmudgeDrawIn(instance, value);
      return this;
    }
    public Builder mergeSmudgeDraw(SmudgeDrawAction value
    ) {
      copyOnWrite();
      CanvasAction.mergeSmudgeDrawIn(instance, value);
      return this;
    }
    public Builder clearSmudgeDraw() {
      copyOnWrite();
      CanvasAction.clearSmudgeDrawIn(instance);
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
        Object[] objects = new Object[]{
          "action_",
          "actionCase_",
          "t_",
          StrokeStartAction.class,
          StrokeMoveAction.class,
          StrokeEndAction.class,
          StrokeEraseAction.class,
          LayerAddAction.class,
          LayerRemoveAction.class,
          LayerReorderAction.class,
          LayerLockAction.class,
          LayerVisibilityAction.class,
          LayerOpacityAction.class,
          ChangeBackgroundAction.class,
          ObjectAddAction.class,
          ObjectTransformAction.class,
          ObjectFlipAction.class,
          ObjectRemoveAction.class,
          ObjectDuplicateAction.class,
          ObjectReorderAction.class,
          BucketFillAction.class,
          SmudgeDrawAction.class,
        };
        String info =
            "\u0000\u0014\u0001\u0000\u0001\u0014\u0014\u0000\u0000" +
            "\u0000\u0001\u0002\u0002<\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000" +
            "\u0007<\u0000\b<\u0000\t<\u0000\n<\u0000\u000b<\u0000\f<\u0000\r" +
            "<\u0000\u000e<\u0000\u000f<\u0000\u0010<\u0000\u0011<\u0000\u0012" +
            "<\u0000\u0013<\u0000\u0014<\u0000";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new CanvasAction();
      }
      case 4: {
        return new Builder(0);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (CanvasAction.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new DefaultInstanceBasedParser(
                       DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
        }
      default:
    }
    LogSink.unsupportedMethod();
    return null;
  }

  private static final CanvasAction DEFAULT_INSTANCE;
  static {
    CanvasAction defaultInstance = new CanvasAction();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      CanvasAction.class, defaultInstance);
  }

  public static CanvasAction getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser PARSER;

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static void setTIn(CanvasAction instance, long value) { instance.setT(value); }

  public static void clearTIn(CanvasAction instance) {
    instance.clearT();
  }

  public static void setStrokeStartIn(CanvasAction instance, StrokeStartAction value) {
    instance.setStrokeStart(value);
  }

  public static void mergeStrokeStartIn(CanvasAction instance, StrokeStartAction value) {
    instance.mergeStrokeStart(value);
  }

  public static void clearStrokeStartIn(CanvasAction instance) {
    instance.clearStrokeStart();
  }

  public static void setStrokeMoveIn(CanvasAction instance, StrokeMoveAction value) {
    instance.setStrokeMove(value);
  }

  public static void mergeStrokeMoveIn(CanvasAction instance, StrokeMoveAction value) {
    instance.mergeStrokeMove(value);
  }

  public static void clearStrokeMoveIn(CanvasAction instance) {
    instance.clearStrokeMove();
  }

  public static void setStrokeEndIn(CanvasAction instance, StrokeEndAction value) {
    instance.setStrokeEnd(value);
  }

  public static void mergeStrokeEndIn(CanvasAction instance, StrokeEndAction value) {
    instance.mergeStrokeEnd(value);
  }

  public static void clearStrokeEndIn(CanvasAction instance) {
    instance.clearStrokeEnd();
  }

  public static void setStrokeEraseIn(CanvasAction instance, StrokeEraseAction value) {
    instance.setStrokeErase(value);
  }

  public static void mergeStrokeEraseIn(CanvasAction instance, StrokeEraseAction value) {
    instance.mergeStrokeErase(value);
  }

  public static void clearStrokeEraseIn(CanvasAction instance) {
    instance.clearStrokeErase();
  }

  public static void setLayerAddIn(CanvasAction instance, LayerAddAction value) {
    instance.setLayerAdd(value);
  }

  public static void mergeLayerAddIn(CanvasAction instance, LayerAddAction value) {
    instance.mergeLayerAdd(value);
  }

  public static void clearLayerAddIn(CanvasAction instance) {
    instance.clearLayerAdd();
  }

  public static void setLayerRemoveIn(CanvasAction instance, LayerRemoveAction value) {
    instance.setLayerRemove(value);
  }

  public static void mergeLayerRemoveIn(CanvasAction instance, LayerRemoveAction value) {
    instance.mergeLayerRemove(value);
  }

  public static void clearLayerRemoveIn(CanvasAction instance) {
    instance.clearLayerRemove();
  }

  public static void setLayerReorderIn(CanvasAction instance, LayerReorderAction value) {
    instance.setLayerReorder(value);
  }

  public static void mergeLayerReorderIn(CanvasAction instance, LayerReorderAction value) {
    instance.mergeLayerReorder(value);
  }

  public static void clearLayerReorderIn(CanvasAction instance) {
    instance.clearLayerReorder();
  }

  public static void setLayerLockIn(CanvasAction instance, LayerLockAction value) {
    instance.setLayerLock(value);
  }

  public static void mergeLayerLockIn(CanvasAction instance, LayerLockAction value) {
    instance.mergeLayerLock(value);
  }

  public static void clearLayerLockIn(CanvasAction instance) {
    instance.clearLayerLock();
  }

  public static void setLayerVisibilityIn(CanvasAction instance, LayerVisibilityAction value) {
    instance.setLayerVisibility(value);
  }

  public static void mergeLayerVisibilityIn(CanvasAction instance, LayerVisibilityAction value) {
    instance.mergeLayerVisibility(value);
  }

  public static void clearLayerVisibilityIn(CanvasAction instance) {
    instance.clearLayerVisibility();
  }

  public static void setLayerOpacityIn(CanvasAction instance, LayerOpacityAction value) {
    instance.setLayerOpacity(value);
  }

  public static void mergeLayerOpacityIn(CanvasAction instance, LayerOpacityAction value) {
    instance.mergeLayerOpacity(value);
  }

  public static void clearLayerOpacityIn(CanvasAction instance) {
    instance.clearLayerOpacity();
  }

  public static void setChangeBackgroundIn(CanvasAction instance, ChangeBackgroundAction value) {
    instance.setChangeBackground(value);
  }

  public static void mergeChangeBackgroundIn(CanvasAction instance, ChangeBackgroundAction value) {
    instance.mergeChangeBackground(value);
  }

  public static void clearChangeBackgroundIn(CanvasAction instance) {
    instance.clearChangeBackground();
  }

  public static void setObjectAddIn(CanvasAction instance, ObjectAddAction value) {
    instance.setObjectAdd(value);
  }

  public static void mergeObjectAddIn(CanvasAction instance, ObjectAddAction value) {
    instance.mergeObjectAdd(value);
  }

  public static void clearObjectAddIn(CanvasAction instance) {
    instance.clearObjectAdd();
  }

  public static void setObjectTransformIn(CanvasAction instance, ObjectTransformAction value) {
    instance.setObjectTransform(value);
  }

  public static void mergeObjectTransformIn(CanvasAction instance, ObjectTransformAction value) {
    instance.mergeObjectTransform(value);
  }

  public static void clearObjectTransformIn(CanvasAction instance) {
    instance.clearObjectTransform();
  }

  public static void setObjectFlipIn(CanvasAction instance, ObjectFlipAction value) {
    instance.setObjectFlip(value);
  }

  public static void mergeObjectFlipIn(CanvasAction instance, ObjectFlipAction value) {
    instance.mergeObjectFlip(value);
  }

  public static void clearObjectFlipIn(CanvasAction instance) {
    instance.clearObjectFlip();
  }

  public static void setObjectRemoveIn(CanvasAction instance, ObjectRemoveAction value) {
    instance.setObjectRemove(value);
  }

  public static void mergeObjectRemoveIn(CanvasAction instance, ObjectRemoveAction value) {
    instance.mergeObjectRemove(value);
  }

  public static void clearObjectRemoveIn(CanvasAction instance) {
    instance.clearObjectRemove();
  }

  public static void setObjectDuplicateIn(CanvasAction instance, ObjectDuplicateAction value) {
    instance.setObjectDuplicate(value);
  }

  public static void mergeObjectDuplicateIn(CanvasAction instance, ObjectDuplicateAction value) {
    instance.mergeObjectDuplicate(value);
  }

  public static void clearObjectDuplicateIn(CanvasAction instance) {
    instance.clearObjectDuplicate();
  }

  public static void setObjectReorderIn(CanvasAction instance, ObjectReorderAction value) {
    instance.setObjectReorder(value);
  }

  public static void mergeObjectReorderIn(CanvasAction instance, ObjectReorderAction value) {
    instance.mergeObjectReorder(value);
  }

  public static void clearObjectReorderIn(CanvasAction instance) {
    instance.clearObjectReorder();
  }

  public static void setBucketFillIn(CanvasAction instance, BucketFillAction value) {
    instance.setBucketFill(value);
  }

  public static void mergeBucketFillIn(CanvasAction instance, BucketFillAction value) {
    instance.mergeBucketFill(value);
  }

  public static void clearBucketFillIn(CanvasAction instance) {
    instance.clearBucketFill();
  }

  public static void setSmudgeDrawIn(CanvasAction instance, SmudgeDrawAction value) {
    instance.setSmudgeDraw(value);
  }

  public static void mergeSmudgeDrawIn(CanvasAction instance, SmudgeDrawAction value) {
    instance.mergeSmudgeDraw(value);
  }

  public static void clearSmudgeDrawIn(CanvasAction instance) {
    instance.clearSmudgeDraw();
  }

  public static void clearActionIn(CanvasAction instance) {
    instance.clearAction();
  }

  public static CanvasAction defaultInstance() {
    return DEFAULT_INSTANCE;
  }

}
