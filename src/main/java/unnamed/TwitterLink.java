/*
 * A parcelable login credential built from two non-empty strings for a fixed host. It can be
 * copied and written to a Parcel as two string fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TwitterLink extends LoginCredential {
    public static final Parcelable.Creator<TwitterLink> CREATOR = new CredentialCreator(16);
    public final String firstValue;
    public final String secondValue;

    public TwitterLink(String firstValue, String secondValue) {
        // Each value is checked before it is stored, so an empty or null string fails at
        // construction time.
        Preconditions3.checkNotEmpty(firstValue);
        this.firstValue = firstValue;
        Preconditions3.checkNotEmpty(secondValue);
        this.secondValue = secondValue;
    }

    @Override
    public final String getHost() {
        // The host is a constant; it does not depend on the stored values.
        return "twitter.com";
    }

    @Override
    public final LoginCredential copy() {
        // Copying goes back through the constructor, so the non-empty checks run again.
        return new TwitterLink(this.firstValue, this.secondValue);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The two strings are written as fields 1 and 2 between the header calls.
        // finishObjectHeader needs the start position returned by beginObjectHeader.
        int headerStart = Analytics.beginObjectHeader(20293, parcel);
        Analytics.writeString(parcel, 1, this.firstValue, false);
        Analytics.writeString(parcel, 2, this.secondValue, false);
        Analytics.finishObjectHeader(headerStart, parcel);
    }
}
