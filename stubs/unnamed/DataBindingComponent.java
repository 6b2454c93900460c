// Stand-in for the data binding runtime's DataBindingComponent: the holder of instance binding
// adapters. This app's adapters are static, so it has no members.
package unnamed;

public interface DataBindingComponent {
}
