// Stand-in for the data binding runtime's DataBindingComponent, under the name some generated
// classes use.
package unnamed;

public interface BindingComponent extends DataBindingComponent {
}
