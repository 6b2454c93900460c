/*
 * Describes a navigation destination that is backed by an Android Intent plus an optional data
 * type. inflate fills the Intent from XML attributes: package, component class, action, data URI
 * and MIME type. Any "${applicationId}" placeholder in the package, data and type attributes is
 * replaced with the app's package name. equals and hashCode compare the Intent only by its
 * filter-relevant fields. toString prints the component class, or the action when there is no
 * component.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;

public final class IntentDestination extends ItemPayload {
    public Intent intent;
    public String dataType;

    public IntentDestination(NavigatorBase navigator) {
        super(navigator);
    }

    /**
     * Swaps each "${applicationId}" in str for the context's package name, so
     * "${applicationId}.files" becomes "p.q.files" when the package is "p.q". A null str returns
     * null.
     */
    public static String expandApplicationId(Context context, String str) {
        if (str != null) {
            String packageName = context.getPackageName();
            packageName.getClass();
            return StringReplacer.replace(str, "${applicationId}", packageName);
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof IntentDestination) || !super.equals(obj)) {
            return false;
        }
        Intent intent2 = this.intent;
        // Intent.filterEquals compares action, data, type, identity, class, package and
        // categories, but not extras, so two destinations whose Intents differ only in extras are
        // equal.
        if (intent2 != null ? intent2.filterEquals(((IntentDestination) obj).intent) : ((IntentDestination) obj).intent == null) {
            return Assertions.areEqual(this.dataType, ((IntentDestination) obj).dataType);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // This uses filterHashCode, which matches the filterEquals comparison in equals, so
        // destinations that are equal also hash alike.
        int hashCode = super.hashCode() * 31;
        Intent intent2 = this.intent;
        return ((hashCode + (intent2 != null ? intent2.filterHashCode() : 0)) * 31) + (this.dataType != null ? this.dataType.hashCode() : 0);
    }

    @Override
    public final String toString() {
        ComponentName component;
        Intent intent2 = this.intent;
        if (intent2 != null) {
            component = intent2.getComponent();
        } else {
            component = null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        // The component class name wins when it is present. Otherwise the action is printed, and
        // nothing is added when both are null.
        if (component != null) {
            builder.append(" class=");
            builder.append(component.getClassName());
        } else {
            Intent intent3 = this.intent;
            String action = null;
            if (intent3 != null) {
                action = intent3.getAction();
            }
            if (action != null) {
                builder.append(" action=");
                builder.append(action);
            }
        }
        return builder.toString();
    }

    @Override
    public final void inflate(Context context, AttributeSet attributeSet) {
        super.inflate(context, attributeSet);
        TypedArray obtainAttributes = context.getResources().obtainAttributes(attributeSet, Styleables.intentDestination);
        obtainAttributes.getClass();
        // The package attribute is at index 4. It is always applied, so when the attribute is
        // absent the package is set to null.
        String packageName = expandApplicationId(context, obtainAttributes.getString(4));
        if (this.intent == null) {
            this.intent = new Intent();
        }
        Intent intent2 = this.intent;
        intent2.getClass();
        intent2.setPackage(packageName);
        String string = obtainAttributes.getString(0);
        if (string != null) {
            // A name starting with '.' is relative to the app package: ".Main" in package "p.q"
            // becomes "p.q.Main".
            if (string.charAt(0) == '.') {
                string = context.getPackageName() + string;
            }
            ComponentName componentName = new ComponentName(context, string);
            if (this.intent == null) {
                this.intent = new Intent();
            }
            Intent intent3 = this.intent;
            intent3.getClass();
            intent3.setComponent(componentName);
        }
        String string2 = obtainAttributes.getString(1);
        if (this.intent == null) {
            this.intent = new Intent();
        }
        Intent intent4 = this.intent;
        intent4.getClass();
        // setAction runs even when the attribute is missing, which clears any earlier action.
        intent4.setAction(string2);
        String expandedData = expandApplicationId(context, obtainAttributes.getString(2));
        if (expandedData != null) {
            Uri parse = Uri.parse(expandedData);
            if (this.intent == null) {
                this.intent = new Intent();
            }
            Intent intent5 = this.intent;
            intent5.getClass();
            intent5.setData(parse);
        }
        String expandedDataType = expandApplicationId(context, obtainAttributes.getString(3));
        this.dataType = expandedDataType;
        // The TypedArray must be recycled once all attributes have been read. No attribute may be
        // read after this call.
        obtainAttributes.recycle();
    }
}
