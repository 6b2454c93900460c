// Stand-in for a renamed internal of kotlinx.serialization: the serializer type (KSerializer).
package unnamed;

public interface Factory {
}
