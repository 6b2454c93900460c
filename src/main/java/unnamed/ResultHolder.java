/*
 * Holds three references fixed at construction: an ArrayList of items, an untyped payload and a
 * SettingsTarget source.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultHolder {
    public final ArrayList items;
    public final Object payload;
    public final SettingsTarget source;

    public ResultHolder(ArrayList arrayList, Object obj, SettingsTarget settingsTarget) {
        this.items = arrayList;
        this.payload = obj;
        this.source = settingsTarget;
    }
}
