/*
 * A pipeline operator named "limit" that passes on at most a given number of elements and
 * serialises that count as a single integer Value argument. Positive limits are handed to
 * ListUtils.take. A zero limit yields the shared empty list. A negative limit is reported through
 * Requirements.throwIllegalArgument. Equality and hashing both depend on the limit and the codec.
 */
package unnamed;

import com.google.firestore.v1.Value;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

/**
 * Operator that limits the number of results.
 */
public final class LimitOperator extends AbstractOperator {
    public final int limit;

    public LimitOperator(int limit, SketchCodec scheduler) {
        super("limit", scheduler);
        this.limit = limit;
    }

    @Override
    public final IterableSource2 toArguments(OperatorContext context) {
        // The limit is the only argument this operator contributes, wrapped as one integer Value.
        return ByteArrays.wrap(new Value[]{ValueComparator2.fromInt(limit)});
    }

    @Override
    public final String describe() {
        return name + "(" + limit + ")";
    }

    @Override
    public final List apply(AdapterIdFactory emitter, List newElements) {
        if (this.limit > 0) {
            return ListUtils.take(this.limit, newElements);
        }
        if (this.limit < 0) {
            int limit = this.limit;
            // The enclosing branch already found this.limit negative, so this test holds and the
            // call reports the negative count with its value in the message; null is returned only
            // if that call returns.
            if (limit < 0) {
                Requirements.throwIllegalArgument(StringUtils.join(limit, "Requested element count ", " is less than zero."));
                return null;
            }
            if (limit == 0) {
                return NoElements.INSTANCE;
            }
            int resultSize = newElements.size();
            if (limit >= resultSize) {
                return ListUtils.toList(newElements);
            }
            if (limit == 1) {
                return Analytics.singletonList(ListUtils.last(newElements));
            }
            ArrayList list = new ArrayList(limit);
            if (newElements instanceof RandomAccess) {
                for (int i = resultSize - limit; i < resultSize; i++) {
                    list.add(newElements.get(i));
                }
            } else {
                final Iterator listIterator = newElements.listIterator(resultSize - limit);
                while (listIterator.hasNext()) {
                    list.add(listIterator.next());
                }
            }
            return list;
        }
        // Reached only for a limit of exactly 0.
        return NoElements.INSTANCE;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof LimitOperator)) {
            return false;
        }
        LimitOperator thatLimitOperator = (LimitOperator) that;
        int thatLimit = thatLimitOperator.limit;
        if (this.limit != thatLimit) {
            return false;
        }
        if (!Assertions.areEqual(this.codec, thatLimitOperator.codec)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = limit;
        // Combines the same two fields that equals compares, using the usual 31 multiplier.
        result = 31 * result + codec.hashCode();
        return result;
    }
}
