/*
 * A binary function over an input string and a pattern string, with two shared instances. Kind 0
 * (FULL_MATCH) searches once from the start and returns a single value. Any other kind
 * (PARTIAL_MATCH) repeats the search and collects one value per match into a list. Both kinds
 * return NO_MATCH when the pattern fails to compile or has more than one capture group. A match's
 * value is the whole match text when there are no groups, the group-1 text when group 1 took part,
 * or NULL_VALUE when it did not.
 */
package unnamed;

import com.google.firestore.v1.Value;

public final class RegexMatchFunction implements BinaryFunction {
    public static final RegexMatchFunction FULL_MATCH = new RegexMatchFunction(0);
    public static final RegexMatchFunction PARTIAL_MATCH = new RegexMatchFunction(1);
    /**
     * 0 selects the single-result path in invoke; every other value selects the list path.
     */
    public final int kind;

    public RegexMatchFunction(int i) {
        this.kind = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        RePattern pattern = null;
        switch (this.kind) {
            case 0: {
                String str = (String) obj;
                String str2 = (String) obj2;
                // These calls throw NullPointerException on a null input or pattern before any
                // compiling is done.
                str.getClass();
                str2.getClass();
                try {
                    // Compile errors are swallowed; a pattern that stays null is reported as
                    // NO_MATCH.
                    pattern = RePattern.compile(str2);
                } catch (Exception unused) {
                }
                MatchOutcome outcome;
                if (pattern == null) {
                    outcome = MatchOutcomes.NO_MATCH;
                } else {
                    MatchState matcher = new MatchState(pattern, str);
                    RegexProgram program = pattern.program;
                    int inputLength = matcher.inputLength;
                    // The search starts at offset 0 over the whole input and writes match offsets
                    // into groups; finding nothing gives NOT_FOUND, which is a different outcome
                    // from NO_MATCH.
                    if (!program.match(matcher.input, 0, inputLength, 0, matcher.groups, 1)) {
                        outcome = MatchOutcome.NOT_FOUND;
                    } else {
                        // These flags mark the matcher as holding a match, so that group() reads
                        // the offsets just written.
                        matcher.hasMatch = true;
                        matcher.hasGroups = false;
                        matcher.anchorFlag = 0;
                        try {
                            int groupCount = matcher.groupCount;
                            if (groupCount > 1) {
                                // The exception is caught below, so a pattern with two or more
                                // groups yields NO_MATCH rather than an error.
                                throw new IllegalArgumentException("At most one capture group is supported");
                            }
                            Value value;
                            if (groupCount == 0) {
                                String group = matcher.group(0);
                                group.getClass();
                                value = ValueComparator2.fromString(group);
                            } else if (matcher.group(1) != null) {
                                String group = matcher.group(1);
                                group.getClass();
                                value = ValueComparator2.fromString(group);
                            } else {
                                // Group 1 exists but did not take part, e.g. pattern "(a)?b" on
                                // "b", so the value is NULL_VALUE rather than a string.
                                value = ValueComparator2.NULL_VALUE;
                            }
                            value.getClass();
                            outcome = new MatchResult(value);
                        } catch (IllegalArgumentException unused2) {
                            outcome = MatchOutcomes.NO_MATCH;
                        }
                    }
                }
                return outcome;
            }
            default:
                String str = (String) obj;
                String str2 = (String) obj2;
                str.getClass();
                str2.getClass();
                try {
                    pattern = RePattern.compile(str2);
                } catch (Exception unused) {
                }
                if (pattern == null) {
                    return MatchOutcomes.NO_MATCH;
                }
                // Receives one value per match, in input order.
                ValueListBuilder builder = ValueListFactory.newBuilder();
                MatchState matcher = new MatchState(pattern, str);
                try {
                    while (true) {
                        int[] groups = matcher.groups;
                        // continue after the previous match, stepping past an empty one
                        int start;
                        if (matcher.hasMatch) {
                            start = groups[1];
                            // Example: after an empty match at offset 3 (groups[0] and groups[1]
                            // both 3), the next search starts at 4; without this step the loop
                            // would match the same empty spot forever.
                            if (groups[0] == start) {
                                start++;
                            }
                        } else {
                            start = 0;
                        }
                        boolean found;
                        if (!matcher.pattern.program.match(matcher.input, start, matcher.inputLength, 0, groups, 1)) {
                            found = false;
                        } else {
                            matcher.hasMatch = true;
                            matcher.hasGroups = false;
                            matcher.anchorFlag = 0;
                            found = true;
                        }
                        // The loop ends at the first failed search; an input with no matches
                        // returns an empty list, not NO_MATCH.
                        if (!found) {
                            break;
                        }
                        int groupCount = matcher.groupCount;
                        if (groupCount > 1) {
                            // The group check runs inside the loop; when it fails, any values
                            // gathered so far are discarded and NO_MATCH is returned.
                            throw new IllegalArgumentException("At most one capture group is supported");
                        }
                        Value value;
                        if (groupCount == 0) {
                            String group = matcher.group(0);
                            group.getClass();
                            value = ValueComparator2.fromString(group);
                        } else if (matcher.group(1) != null) {
                            String group = matcher.group(1);
                            group.getClass();
                            value = ValueComparator2.fromString(group);
                        } else {
                            value = ValueComparator2.NULL_VALUE;
                        }
                        builder.add(value);
                    }
                    ValueList build = builder.build();
                    build.getClass();
                    // The collected values are wrapped as a single list value.
                    return StrokeParser.fromList(build);
                } catch (IllegalArgumentException unused2) {
                    return MatchOutcomes.NO_MATCH;
                }
        }
    }
}
