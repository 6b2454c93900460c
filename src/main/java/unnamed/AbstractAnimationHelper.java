/*
 * Abstract subtype of AnimationHelperBase that declares no members of its own.
 */
package unnamed;

public abstract class AbstractAnimationHelper extends AnimationHelperBase {
}
