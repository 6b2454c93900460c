/*
 * Base of a per-widget, per-axis layout run: each run owns start and end resolution nodes plus a
 * dimension node and links them to nodes of neighbouring runs. Static helpers map an anchor to the
 * node it targets, connectNodes and addTarget record two-way edges, and resolveAlignment turns
 * resolved anchor positions into this run's size and edges. Subclasses build, apply and compute
 * the run and report when its dependencies are met.
 */
package unnamed;

public abstract class WidgetRun implements Dependency {
   public int dimensionType;
   public WidgetRunGroup runGroup;
   public int dimensionState;
   public final DependencyNode dependencyNode = new DependencyNode(this);
   public int groupIndex = 0;
   public boolean ready = false;
   public final ResolutionNode startNode = new ResolutionNode(this);
   public final ResolutionNode endNode = new ResolutionNode(this);
   public int stage = 1;
   public ConstraintAnchor widget;

   public WidgetRun(ConstraintAnchor widget) {
      this.widget = widget;
   }

   /**
    * Records a fixed-offset edge both ways: to joins from's targets and from joins to's
    * dependents, and the margin on from replaces any earlier one.
    */
   public static void connectNodes(ResolutionNode from, ResolutionNode to, int margin) {
      from.targets.add(to);
      from.margin = margin;
      to.dependents.add(from);
   }

   public static ResolutionNode getTargetNode(ConnectionAnchor anchor) {
      ConnectionAnchor target = anchor.target;
      if (target == null) {
         return null;
      } else {
         ConstraintAnchor targetWidget = target.owner;
         // Anchor types 1 and 3 map to the target's horizontal start and end, 2 and 4 to its
         // vertical start and end, 5 to its vertical baseline, and anything else to null.
         int targetType = StringUtils.getAnchorType(target.type);
         if (targetType != 1) {
            if (targetType != 2) {
               if (targetType != 3) {
                  if (targetType == 4) {
                     return targetWidget.verticalRun.endNode;
                  }
                  return targetType != 5 ? null : targetWidget.verticalRun.baseline;
               } else {
                  return targetWidget.horizontalRun.endNode;
               }
            } else {
               return targetWidget.verticalRun.startNode;
            }
         } else {
            return targetWidget.horizontalRun.startNode;
         }
      }
   }

   public static ResolutionNode getTargetNodeFor(ConnectionAnchor anchor, int orientation) {
      ConnectionAnchor target = anchor.target;
      if (target == null) {
         return null;
      } else {
         ConstraintAnchor targetWidget = target.owner;
         WidgetRun targetRun = orientation == 0 ? targetWidget.horizontalRun : targetWidget.verticalRun;
         int targetType = StringUtils.getAnchorType(target.type);
         // Here orientation picks the axis (0 horizontal, otherwise vertical); types 1 or 2 give
         // its start node, 3 or 4 its end node, and others null.
         if (targetType != 1 && targetType != 2) {
            return targetType != 3 && targetType != 4 ? null : targetRun.endNode;
         } else {
            return targetRun.startNode;
         }
      }
   }

   /** Links {@code node} to {@code target}, with its margin scaled by {@code dimension}. */
   public final void addTarget(ResolutionNode node, ResolutionNode target, int marginFactor, DependencyNode dimension) {
      // The node gets two targets, the anchor target and this run's dimension node, while the
      // dependents entry goes on the dimension argument.
      node.targets.add(target);
      node.targets.add(this.dependencyNode);
      node.marginFactor = marginFactor;
      node.marginDependency = dimension;
      target.dependents.add(node);
      dimension.dependents.add(node);
   }

   public final int clampToLimits(int value, int orientation) {
      ConstraintAnchor widget = this.widget;
      // When the max is positive the result is min(max, value); otherwise it is max(min, value),
      // so value 50 with min 80 and max 0 gives 80, and with max 40 gives 40.
      if (orientation == 0) {
         int maxSize = widget.matchMaxWidth;
         int limitedSize = Math.max(widget.minWidth, value);
         if (maxSize > 0) {
            limitedSize = Math.min(maxSize, value);
         }
         if (limitedSize != value) {
            return limitedSize;
         }
      } else {
         int maxSize = widget.matchMaxHeight;
         int limitedSize = Math.max(widget.minHeight, value);
         if (maxSize > 0) {
            limitedSize = Math.min(maxSize, value);
         }
         if (limitedSize != value) {
            return limitedSize;
         }
      }
      return value;
   }

   public long getRunValue() {
      ResolutionNode dimension = this.dependencyNode;
      if (dimension.resolved) {
         return dimension.value;
      }
      return 0L;
   }

   public final void resolveAlignment(ConnectionAnchor startAnchor, ConnectionAnchor endAnchor, int orientation) {
      ResolutionNode startAnchorNode = getTargetNode(startAnchor);
      ResolutionNode endAnchorNode = getTargetNode(endAnchor);
      // Nothing is computed until both anchor target nodes are resolved; an earlier call leaves
      // this run unchanged.
      if (startAnchorNode.resolved && endAnchorNode.resolved) {
         int startTarget = startAnchorNode.value;
         int startPos = startAnchor.getMargin() + startTarget;
         int endPos = endAnchorNode.value - endAnchor.getMargin();
         int distance = endPos - startPos;
         // Only an unresolved dimension with state 3 is sized here: type 0 fills the span, type 1
         // takes the smaller of the clamped matched value and the span, type 2 a percentage of the
         // parent, and type 3 a ratio of the other axis.
         if (!this.dependencyNode.resolved && this.dimensionState == 3) {
            switch(this.dimensionType) {
               case 0:
                  this.dependencyNode.setValue(this.clampToLimits(distance, orientation));
                  break;
               case 1:
                  this.dependencyNode.setValue(Math.min(this.clampToLimits(this.dependencyNode.matchedValue, orientation), distance));
                  break;
               case 2: {
                  ConstraintAnchor parent = this.widget.parent;
                  if (parent != null) {
                     DependencyNode parentDim = orientation == 0 ? parent.horizontalRun.dependencyNode : parent.verticalRun.dependencyNode;
                     if (parentDim.resolved) {
                        float percent = orientation == 0 ? this.widget.horizontalRatioBias : this.widget.verticalRatioBias;
                        // Rounds to nearest: a parent of 300 with percent 0.5 gives (int)(150.5) =
                        // 150.
                        this.dependencyNode.setValue(this.clampToLimits((int)(parentDim.value * percent + 0.5F), orientation));
                     }
                  }
                  break;
               }
               case 3: {
                  HorizontalWidgetRun hr = this.widget.horizontalRun;
                  VerticalWidgetRun vr = this.widget.verticalRun;
                  if (hr.dimensionState != 3 || hr.dimensionType != 3 || vr.dimensionState != 3 || vr.dimensionType != 3) {
                     WidgetRun ratioRun = orientation == 0 ? vr : hr;
                     DependencyNode ratioDimension = ratioRun.dependencyNode;
                     if (ratioDimension.resolved) {
                        float dimensionRatio = this.widget.dimensionRatio;
                        int otherSize = ratioDimension.value;
                        // Vertical sizes divide and horizontal sizes multiply: ratio 2 with other
                        // size 200 gives 100 vertically or 400 horizontally.
                        this.dependencyNode.setValue(orientation == 1 ? (int)(otherSize / dimensionRatio + 0.5F) : (int)(dimensionRatio * otherSize + 0.5F));
                     }
                  }
                  break;
               }
            }
         }

         if (this.dependencyNode.resolved) {
            int size = this.dependencyNode.value;
            ResolutionNode end = this.endNode;
            ResolutionNode start = this.startNode;
            // If the size exactly fills the span, the edges sit at the margin-adjusted positions
            // and bias is not used.
            if (size == distance) {
               start.setValue(startPos);
               end.setValue(endPos);
               return;
            }
            float bias = orientation == 0 ? this.widget.horizontalCenterBias : this.widget.verticalCenterBias;
            // When both anchors target the same node, margins are dropped and bias becomes 0.5,
            // centring the run on that node.
            if (startAnchorNode == endAnchorNode) {
               startPos = startAnchorNode.value;
               endPos = endAnchorNode.value;
               bias = 0.5F;
            }
            // Places the leftover space by bias: startPos 10, endPos 190, size 100 and bias 0.5
            // give (int)(80 * 0.5 + 10.5) = 50, and end 150.
            start.setValue((int)((endPos - startPos - size) * bias + (startPos + 0.5F)));
            end.setValue(start.value + this.dependencyNode.value);
         }
      }
   }

   public abstract void applyRun();

   public abstract void buildRun();

   public abstract void computeRun();

   public abstract boolean isDependencyMet();
}
