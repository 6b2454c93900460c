// Stand-in for a renamed internal type that several grab-bag classes implement; none of its
// members is called in the build.
package unnamed;

public interface Decodable {
}
