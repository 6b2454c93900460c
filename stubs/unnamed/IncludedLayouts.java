// Stand-in for the data binding runtime's ViewDataBinding.IncludedLayouts: the layouts included
// with their own bindings. Every generated class here passes null (its includes are bound by id).
package unnamed;

public class IncludedLayouts {
}
