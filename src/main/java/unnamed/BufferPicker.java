/*
 * Picker that answers every pick with PickResult.EMPTY whatever its kind; kind only changes
 * toString.
 */
package unnamed;

public final class BufferPicker extends ResultPicker {
public final int kind;
    public BufferPicker(int i) {
        super();
        this.kind = i;

    }

    @Override
    public final PickResult pick(PickArgs buffer) {
        switch (kind){
            case 0:return PickResult.EMPTY;
            default: return PickResult.EMPTY;
        }
    }

    @Override
    public final String toString() {
        switch (kind){
            // Kind 0 describes itself through a CustomKeyStore built on the class's simple name;
            // every other kind returns a fixed label.
            case 0: return new CustomKeyStore(BufferPicker.class.getSimpleName()).toString();
            default: return "BUFFER_PICKER";
        }
    }
}
