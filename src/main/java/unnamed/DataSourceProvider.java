/*
 * A BaseProvider that also supplies a RowCandidate through getDataSource.
 */
package unnamed;

public interface DataSourceProvider extends BaseProvider {
    RowCandidate getDataSource();
}
