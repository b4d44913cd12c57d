/*
 * An unchecked exception. The Parcel constructor adds the parcel's read position and data size to
 * the message: "bad tag" at position 12 of 40 gives "bad tag Parcel: pos=12 size=40".
 */
package app.result;

import android.os.Parcel;

public final class ParcelableException extends RuntimeException {
    public ParcelableException(String str, Parcel parcel) {
        super(str + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }

    public ParcelableException() {
    }

    public ParcelableException(String str) {
        super(str);
    }

    public ParcelableException(String str, Throwable th) {
        super(str, th);
    }

    public ParcelableException(Throwable th) {
        super(th);
    }
}
