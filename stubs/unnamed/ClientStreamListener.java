// Stand-in for a renamed internal of gRPC: the context type a load balancer helper hands out.
package unnamed;

public abstract class ClientStreamListener {
}
