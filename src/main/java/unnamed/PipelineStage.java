package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import java.util.Objects;

/**
 * Either a realtime pipeline ({@link RealtimeStage}) or a query
 * ({@link QueryWrapper}); every operation dispatches on the concrete variant.
 */
public abstract class PipelineStage {

    /**
     * Returns the ordering of this stage.
     *
     * For a realtime pipeline the last Sort stage supplies the orderings.
     * For a query the query's sort order is used.
     */
    public final Comparator getComparator() {
        if (this instanceof RealtimeStage) {
            RealtimeStage real = (RealtimeStage) this;
            List stages = real.definition.getStages();

            // Walk the stages from last to first.
            Iterator it = new ReversedList(stages).iterator();
            // Steps the reversed list's delegate backwards, so the first Sort met is the last one
            // in the pipeline.
            while (true) {
                ListIterator delegate = ((ReversedIterator) it).delegate;
                if (!delegate.hasPrevious()) {
                    break;
                }
                AbstractOperator stage = (AbstractOperator) delegate.previous();
                if (stage instanceof SortStage) {
                    SortStage sort = (SortStage) stage;
                    // Only the last Sort stage's keys set the ordering; earlier Sort stages are
                    // ignored.
                    AdapterIdFactory factory = new AdapterIdFactory(real.definition, 22);
                    FieldOrder[] orders = sort.keys;
                    return new CollaboratorComparator(orders, factory, 1);
                }
            }

            // Reached only when no stage is a Sort. If fail returns, throw null raises a
            // NullPointerException, so the method never completes normally.
            Preconditions.fail("RealtimePipeline must contain at least one Sort stage (ensured by RewriteStages).");
            throw null;

        } else if (this instanceof QueryWrapper) {
            QueryWrapper wrapper = (QueryWrapper) this;
            return new QueryComparator(wrapper.query.getSortOrder());
        } else {
            // Any subclass other than RealtimeStage or QueryWrapper fails here, and likewise in
            // the methods below.
            throw new TypedException(5);
        }
    }

    /**
     * Returns whether the given document matches this pipeline stage.
     *
     * For a realtime pipeline: runs the pipeline on the single document.
     * For a query: asks the query whether the document matches.
     */
    public final boolean matchesFilter(QueryDocument doc) {
        if (this instanceof RealtimeStage) {
            RealtimeStage real = (RealtimeStage) this;
            // Runs the whole pipeline on a one-element list; the document matches only if
            // something comes out.
            List<QueryDocument> singleton = Analytics.toList(doc);
            return !real.definition.apply(singleton).isEmpty();
        } else if (this instanceof QueryWrapper) {
            QueryWrapper wrapper = (QueryWrapper) this;
            return wrapper.query.matches(doc);
        } else {
            throw new TypedException(5);
        }
    }

    /**
     * Creates the key source for this stage.
     */
    public final ClassKeys createSource() {
        if (this instanceof RealtimeStage) {
            RealtimeStage real = (RealtimeStage) this;
            return new RealtimeKeys(real.definition);
        } else if (this instanceof QueryWrapper) {
            QueryWrapper wrapper = (QueryWrapper) this;
            // A query without a source throws NullPointerException here.
            return new QueryKeys(Objects.requireNonNull(wrapper.query.getSource()));
        } else {
            throw new TypedException(5);
        }
    }

    @Override
    abstract public String toString();
}
