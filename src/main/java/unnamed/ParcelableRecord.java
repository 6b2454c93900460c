/*
 * Parcels eleven values, eight strings, two flags and one int, as fields numbered 1 to 11. They
 * are written in constructor order, between beginHeader and endHeader. Changing an id or the order
 * here changes the parcel bytes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new SafeParcelCreator(13);

    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final boolean firstFlag;
    public final String fifthText;
    public final boolean secondFlag;
    public final String sixthText;
    /**
     * The only non-final field, so it may change after construction; writeToParcel writes whatever
     * value it holds at that moment.
     */
    public int number;
    public final String seventhText;
    public final String eighthText;

    public ParcelableRecord(String firstText, String secondText, String thirdText, String fourthText, boolean firstFlag, String fifthText, boolean secondFlag, String sixthText, int number, String seventhText, String eighthText) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.firstFlag = firstFlag;
        this.fifthText = fifthText;
        this.secondFlag = secondFlag;
        this.sixthText = sixthText;
        this.number = number;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = Analytics.beginHeader(20293, parcel);
        Analytics.writeString(parcel, 1, this.firstText, false);
        Analytics.writeString(parcel, 2, this.secondText, false);
        Analytics.writeString(parcel, 3, this.thirdText, false);
        Analytics.writeString(parcel, 4, this.fourthText, false);
        // Each flag and the int is written as a field header of size 4 followed by a raw int; a
        // flag becomes 1 or 0.
        Analytics.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.firstFlag ? 1 : 0);
        Analytics.writeString(parcel, 6, this.fifthText, false);
        Analytics.writeHeader(parcel, 7, 4);
        parcel.writeInt(this.secondFlag ? 1 : 0);
        Analytics.writeString(parcel, 8, this.sixthText, false);
        int number = this.number;
        Analytics.writeHeader(parcel, 9, 4);
        parcel.writeInt(number);
        Analytics.writeString(parcel, 10, this.seventhText, false);
        Analytics.writeString(parcel, 11, this.eighthText, false);
        // Closes the bracket using the value beginHeader returned, so the two calls must stay
        // paired around all field writes.
        Analytics.endHeader(header, parcel);
    }
}
