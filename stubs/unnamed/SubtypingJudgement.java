// Stand-in for a renamed internal type taken by an abstract method of CommonUtils; none of its
// members is called in the build.
package unnamed;

public abstract class SubtypingJudgement {
}
