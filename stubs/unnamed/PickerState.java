// Stand-in for a renamed internal of gRPC: the picker a load balancer hands on with a new state.
package unnamed;

public abstract class PickerState {
}
