/*
 * Abstract base that adds nothing to SheetBehaviorBase; subclasses inherit it unchanged.
 */
package unnamed;

public abstract class AbstractSheetBehavior extends SheetBehaviorBase {
}
