/*
 * A pipeline stage that wraps one QueryData and takes its equality, hash and text form from it, so
 * two wrappers of equal queries compare equal and hash alike.
 */
package unnamed;

public final class QueryWrapper extends PipelineStage {
    public final QueryData query;

    public QueryWrapper(QueryData query) {
        this.query = query;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof QueryWrapper)) return false;

        QueryWrapper other = (QueryWrapper) obj;
        return query.equals(other.query);
    }

    @Override
    public final int hashCode() {
        return query.hashCode();
    }

    @Override
    public final String toString() {
        return "QueryWrapper(query=" + query + ")";
    }
}
