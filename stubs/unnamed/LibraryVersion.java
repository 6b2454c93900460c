// Stand-in for a renamed internal of Firebase components: the type under which each library's
// name and version is registered in the container.
package unnamed;

public final class LibraryVersion {
}
