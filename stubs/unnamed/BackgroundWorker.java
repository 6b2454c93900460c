// Stand-in for a renamed internal type handed out by a load balancer helper; none of its members
// is called in the build.
package unnamed;

public abstract class BackgroundWorker {
}
