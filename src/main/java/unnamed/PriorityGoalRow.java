/*
 * Goal row for the linear solver. It keeps its variables in a growable array and weighs each
 * variable by nine strength levels, with index 8 the most significant. pickPivot scans that array
 * for the weakest eligible variable. updateFromRow folds another row's definition into the stored
 * strengths. addVariable and removeVariable keep the array, size and each variable's inGoal flag
 * in step. tempCandidate is shared scratch: pickPivot, updateFromRow and toString repoint its
 * variable field on every call, so it must be assigned before any of them runs on a non-empty row.
 */
package unnamed;

import java.util.Arrays;

/**
 * A Specialized row implementation for the Goal state. This is a row that is able to hold variables
 * as they are added and sort them as needed.
 */
public final class PriorityGoalRow extends LinearRow {

    public RowCandidate tempCandidate;

    /**
     * Both arrays start with 128 slots. Only indices below size are live, and slots past size may
     * hold stale references.
     */
    public SolverVariable[] variables = new SolverVariable[128];
    public SolverVariable[] sortedVariables = new SolverVariable[128];
    public int size;

    /**
     * Variables whose flag in usablepivotVariables is true are skipped. The first unskipped
     * variable becomes the pick only if its highest non-zero strength is negative. A later
     * variable replaces the pick when, at the first level from 8 down where the two differ, its
     * strength is smaller; ties keep the earlier variable. Example: the pick has level 8 = 0 and
     * level 7 = -2, so a candidate with 0 and -5 wins, since -5 < -2.
     */
    @Override
    public final SolverVariable pickPivot(boolean[] usablepivotVariables) {
        int goalIndex = -1;
        SolverVariable sv;

        for (int i = 0; i < this.size; ++i) {
            sv = variables[i];

            if (!usablepivotVariables[sv.id]) {
                RowCandidate tmpCandidate = tempCandidate;
                tmpCandidate.variable = sv;


                if (goalIndex == -1) {
                    // first candidate: take it if its highest non-zero strength is negative
                    for (int j = 8; j >= 0; --j) {
                        float strength = ((SolverVariable) tmpCandidate.variable).strengths[j];

                        if (strength > 0.0F) {
                            break;
                        }

                        if (strength < 0.0F) {
                            goalIndex = i;
                            break;
                        }
                    }
                } else {

                    SolverVariable goalVal = variables[goalIndex];

                    // compare strengths from the highest level down
                    for (int j = 8; j >= 0; --j) {

                        float goalStrength = goalVal.strengths[j];
                        float candidateStrength = ((SolverVariable) tmpCandidate.variable).strengths[j];

                        if (candidateStrength != goalStrength) {
                            if (candidateStrength < goalStrength) {
                                goalIndex = i;
                            }
                            break;
                        }
                    }
                }
            }
        }
        // The result is either null or a variable whose highest non-zero strength is negative.
        sv = null;
        if (goalIndex != -1) {
            sv = variables[goalIndex];
        }
        return sv;
    }

    /**
     * Returns true if the current row is empty, false otherwise.
     *
     * @return whether the current row is empty, false otherwise.
     */
    @Override
    public final boolean isEmpty() {
        return size == 0;
    }

    @Override
    public final void updateFromRow(final Solver solver,
                                    final LinearRow linearRow, final boolean simplify) {

        // A row with no defining variable has nothing to substitute, so the goal is left
        // unchanged.
        if (linearRow.variable == null) {
            return;
        }

        // For each variable in linearRow with coefficient c, that variable's strengths here change
        // by c times the defining variable's strengths, level by level.
        final float[] solverValues = linearRow.variable.strengths;
        final VariableMap variableMap = linearRow.variableMap;
        final int count = variableMap.count();

        for (int index = 0; index < count; ++index) {
            SolverVariable candidate = variableMap.variableAt(index);
            float value = variableMap.valueAt(index);
            tempCandidate.variable = candidate;
            boolean allZero;
            // A variable already in the goal accumulates. Results within 1e-4 of zero snap to
            // exactly 0; for example, 3 plus 1.5 × -2 gives 0. If all nine levels end at 0, the
            // variable is removed through tempCandidate.row.
            if (candidate.inGoal) {
                allZero = true;
                float[] variableValue = ((SolverVariable) tempCandidate.variable).strengths;

                for (int l = 0; l < 9; ++l) {
                    variableValue[l]
                            += solverValues[l] * value;
                    if (Math.abs
                            (((SolverVariable) tempCandidate.variable).strengths[l]) < 1.0E-4F) {

                        ((SolverVariable) tempCandidate.variable).strengths[l] = 0.0F;
                    } else {
                        allZero = false;
                    }
                }

                if (allZero) {
                    ((PriorityGoalRow) tempCandidate.row).removeVariable((SolverVariable) tempCandidate.variable);
                }

            } else {
                // A variable not yet in the goal has all nine strengths overwritten with the
                // scaled values, zeros included, and is then added, which sets its inGoal flag.
                for (int l = 0; l < 9; ++l) {

                    if (solverValues[l] != 0.0F) {
                        float scaled = solverValues[l] * value;

                        if (Math.abs(scaled) < 1.0E-4F) {
                            scaled = 0.0F;
                        }

                        ((SolverVariable) tempCandidate.variable).strengths[l] = scaled;
                    } else {
                        ((SolverVariable) tempCandidate.variable).strengths[l] = 0.0F;
                    }
                }
                addVariable(candidate);
            }
            this.constant += linearRow.constant * value;
        }
        // The defining variable leaves the goal after its row's terms have been folded in.
        removeVariable(linearRow.variable);
    }

    /**
     * Method to add a variable to the row and also handling the case of
     * a goal row.
     */
    public final void addVariable(SolverVariable variable) {
        // When the array is full, variables doubles in length, for example from 128 to 256.
        if (size + 1 > variables.length) {
            variables = Arrays.copyOf(variables, variables.length * 2);
            sortedVariables = Arrays.copyOf(variables, variables.length * 2);
        }
        variables[size] = variable;
        ++size;
        if (size > 1 && variables[size - 1].id > variable.id) {
            int k = 0;

            for (int j = 0; j < size; ++j) {
                sortedVariables[j] = variables[j];
            }

            Arrays.sort(sortedVariables, 0, size, new SelectorComparator(6));

            for (k = 0; k < size; ++k) {
                variables[k] = sortedVariables[k];
            }
        }
        // inGoal makes updateFromRow accumulate rather than overwrite this variable, and addToRow
        // registers this row with it.
        variable.inGoal = true;
        variable.addToRow(this);
    }

    /**
     * Removes a variable from the row and deal with the impacts of having a
     * sorted goal row.
     */
    public final void removeVariable(SolverVariable variable) {
        int j;
        j = 0;
        // Matching is by reference. Only the first occurrence is removed, and a variable that is
        // not present leaves size and inGoal unchanged.
        for (; j < this.size; j++) {

            if (variables[j] != variable) {
                continue;
            }

            boolean needsShift = j < size - 1;
            if (needsShift) {
                // Later entries shift left by one and keep their order; the old last slot keeps a
                // stale reference beyond size.
                while (j < size - 1) {
                    variables[j] = variables[j + 1];
                    ++j;
                }
            }
            --size;
            variable.inGoal = false;
            break;
        }
    }

    @Override
    public final String toString() {
        // Each variable in turn is assigned to tempCandidate.variable, so after printing it refers
        // to the last variable.
        RowCandidate candidate = tempCandidate;
        String value = " goal -> (" + constant + ") : ";

        for (int i = 0; i < size; ++i) {
            candidate.variable = variables[i];
            value = value + tempCandidate + " ";
        }
        return value;
    }

    /**
     * tempCandidate is not set here and stays null until it is assigned.
     */
    public PriorityGoalRow(ComponentHolder candidates) {
        super(candidates);
    }
}
