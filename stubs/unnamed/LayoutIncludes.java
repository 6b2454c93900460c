// Stand-in for the data binding runtime's ViewDataBinding.IncludedLayouts, under the name some
// generated classes use.
package unnamed;

public class LayoutIncludes extends IncludedLayouts {
}
