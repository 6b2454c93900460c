/*
 * Holds shared constant instances, seven ValueType objects and eleven OperatorValue objects built
 * from fixed integer codes, plus a linear membership test over a list of Firestore Value objects.
 */
package unnamed;

import com.google.firestore.v1.Value;
import unnamed.CommonUtils.ValueType;

import java.util.List;

public abstract class ValueConstants {

    /**
     * Each constant wraps a fixed code, and the codes are not in declaration order, so code must
     * read the constant rather than rely on its position.
     */
    public static final ValueType TYPE_ORDER_NULL = new ValueType(17);
    public static final ValueType TYPE_ORDER_BOOLEAN = new ValueType(14);
    public static final ValueType TYPE_ORDER_NUMBER = new ValueType(15);
    public static final ValueType TYPE_ORDER_TIMESTAMP = new ValueType(13);
    public static final ValueType TYPE_ORDER_STRING = new ValueType(11);
    public static final ValueType TYPE_ORDER_BLOB = new ValueType(12);
    public static final ValueType TYPE_ORDER_REFERENCE = new ValueType(16);

    public static final OperatorValue LESS_THAN = new OperatorValue(1);
    public static final OperatorValue EQUAL = new OperatorValue(5);
    public static final OperatorValue NOT_EQUAL = new OperatorValue(6);
    public static final OperatorValue ARRAY_CONTAINS = new OperatorValue(7);
    public static final OperatorValue IN = new OperatorValue(8);
    public static final OperatorValue ARRAY_CONTAINS_ANY = new OperatorValue(9);
    public static final OperatorValue NOT_IN = new OperatorValue(10);
    public static final OperatorValue NOT_IN_ANY = new OperatorValue(11);
    public static final OperatorValue LESS_THAN_OR_EQUAL = new OperatorValue(2);
    public static final OperatorValue GREATER_THAN = new OperatorValue(3);
    public static final OperatorValue GREATER_THAN_OR_EQUAL = new OperatorValue(4);

    /** Linear search: {@link MatchOutcome#MATCH} if any element equals {@code target}. */
    public static final MatchResult findMatch(Value target, List elements) {
        // Returns MATCH at the first element that valuesEqual reports equal to target; an empty
        // list, or one with no equal element, gives NO_MATCH. Elements are cast to Value as they
        // are read, so a list holding other types throws ClassCastException.
        for (Value element : (List<Value>) elements) {
            boolean gotEqual = ValueComparator2.valuesEqual(target, element);
            if (gotEqual) {
                return MatchOutcome.MATCH;
            }
            if (gotEqual) {
                throw new TypedException(5);
            }
        }
        return MatchOutcome.NO_MATCH;
    }
}
