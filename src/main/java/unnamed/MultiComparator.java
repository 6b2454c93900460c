/*
 * Compares two objects by a rule chosen by kind. Kinds 0 and 1 apply a two-argument function held
 * in target and use its numeric result. Kind 2 compares byte arrays through Cbor under a key-order
 * setting, and every other kind orders buttons within a toggle group.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.credentials.webauthn.Cbor;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

public final class MultiComparator implements Comparator {
    public final int kind;
    public final Object target;

    public MultiComparator(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare(Object first, Object second) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // The function's result must be a Number or the cast throws; intValue() narrows a
                // Long or Double to int.
                return ((Number)((PairFunction)target).invoke(first, second)).intValue();
            }
            case 1: {
                return ((Number)((PairFunction)target).invoke(first, second)).intValue();
            }
            case 2: {
                return Cbor.a((CborKeyOrder)target, (byte[])first, (byte[])second);
            }
            default: {
                // Orders by checked state, then pressed state, then position in the group.
                ViewGroup group = (MaterialButtonToggleGroup)target;
                MaterialButton button = (MaterialButton)first;
                MaterialButton otherButton = (MaterialButton)second;
                // Boolean comparison puts false before true, so an unchecked or unpressed button
                // comes first. When both flags tie, a button at index 0 precedes one at index 2.
                int compareTo = Boolean.valueOf(button.s).compareTo(Boolean.valueOf(otherButton.s));
                if (compareTo == 0) {
                    compareTo = Boolean.valueOf(button.isPressed()).compareTo(Boolean.valueOf(otherButton.isPressed()));
                    if (compareTo == 0) {
                        compareTo = Integer.compare(group.indexOfChild(button), group.indexOfChild(otherButton));
                    }
                }
                return compareTo;
            }
        }
    }
}
