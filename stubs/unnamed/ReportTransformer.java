// Stand-in for a renamed internal of the data transport library: turns a payload (a crash report)
// into the bytes that are sent.
package unnamed;

public interface ReportTransformer {
    Object apply(Object value);
}
