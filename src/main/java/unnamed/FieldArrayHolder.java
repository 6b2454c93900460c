package unnamed;

/** A FieldArray that additionally holds an owner. */
public final class FieldArrayHolder extends FieldArray {
  public final Owner owner;

  public FieldArrayHolder(
      Owner owner, FeatureFlag[] fields, boolean shouldDedup, int priority) {
    super(fields, shouldDedup, priority);
    // Everything except owner is passed to FieldArray unchanged.
    this.owner = owner;
  }
}
