/*
 * Parcelable credential holding a host string, and its getDomain always returns the same constant.
 * copy rebuilds it from the host, and writeToParcel stores the host as field 1 inside an object
 * header that finishObjectHeader closes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlayGamesUrl extends ProviderCredential {
    public static final Parcelable.Creator<PlayGamesUrl> CREATOR = new ParcelCreator(12);
    public final String host;

    public PlayGamesUrl(String host) {
        Preconditions3.checkNotNull(host);
        this.host = host;
    }

    @Override
    public final String getDomain() {
        return "playgames.google.com";
    }

    @Override
    public final ProviderCredential copy() {
        return new PlayGamesUrl(this.host);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int dataPos = Analytics.beginObjectHeader( 20293 , parcel);
        Analytics.writeString( parcel, 1, this.host, false);
        Analytics.finishObjectHeader( dataPos, parcel);
    }
}
