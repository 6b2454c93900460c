/*
 * Mutable settings bound to one target ConstraintAnchor. Only target, type and strict are fixed at
 * construction; every other field starts at its Java default, and bias is set to 0.0F explicitly.
 */
package unnamed;

import java.util.ArrayList;

public final class AnchorSettings {

    public final int type;
    public final boolean strict;
    public final ConstraintAnchor target;
    public ConstraintAnchor left;
    public ConstraintAnchor top;
    public ConstraintAnchor right;
    public ConstraintAnchor bottom;
    public ConstraintAnchor center;
    public ConstraintAnchor baseline;
    public float bias = 0.0F;
    public ArrayList dependents;
    public int margin;
    public boolean visible;
    public boolean hasBounds;
    public int offset;
    public boolean resolved;
    public boolean inGroup;

    /**
     * The status argument is stored as strict.
     */
    public AnchorSettings(ConstraintAnchor constraintAnchor, int type, boolean status) {
        this.target = constraintAnchor;
        this.type = type;
        this.strict = status;
    }

}
