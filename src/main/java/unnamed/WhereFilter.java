/*
 * A where pipeline stage. It sends its condition as a single argument value, renders as where
 * followed by the condition in parentheses and, when evaluated locally, keeps only documents for
 * which the condition yields a true boolean, in their original order.
 */
package unnamed;

import com.google.firestore.v1.Value;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WhereFilter extends AbstractOperator {
    public final FilterCondition predicate;

    public WhereFilter(FilterCondition predicate, SketchCodec codec) {
        super("where", codec);
        this.predicate = predicate;
    }

    @Override
    public final ArgumentList arguments(OperatorContext context) {
        return ByteArrays.asList(new Value[]{predicate.toValue(context)});
    }

    @Override
    public final String describe() {
        return name + "(" + predicate.render() + ")";
    }

    @Override
    public final List evaluate(AdapterIdFactory factory, List list) {
        EvaluatorFunction function = this.predicate.evaluator(factory);
        ArrayList result = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object item;
            Object item1 = item = iterator.next();
            // Each item must be a QueryDocument. A null result, or a Value that holds no boolean,
            // counts as no match, since getBooleanValue then returns false.
            Value value = ((MatchOutcome)function.invoke((QueryDocument)item)).value();
            if (value != null ? value.getBooleanValue() : false) {
                result.add(item1);
            }
        }
        return result;
    }

    /**
     * Equal only to another WhereFilter with an equal condition and an equal codec. hashCode
     * combines those same two fields as predicate hash times 31 plus codec hash, so equal filters
     * hash alike.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WhereFilter) {
                WhereFilter that = (WhereFilter)other;
                FilterCondition predicate = that.predicate;
                if (this.predicate.equals(predicate) && Assertions.areEqual(codec, that.codec)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = this.predicate.hashCode() * 31;
        return codec.hashCode() + hash;
    }
}
