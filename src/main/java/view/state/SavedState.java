/*
 * Base for Parcelable view state that wraps a parent state; the shared empty marker stands in for
 * a missing parent state after reading.
 */
package view.state;

import parcel.SavedStateCreator;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 親の状態を保持する Parcelable の基底クラス。
 */
public abstract class SavedState implements Parcelable {
    public static final EmptySavedState EMPTY_STATE = new EmptySavedState();

    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(2);

    public final Parcelable superState;

    public SavedState() {
        this.superState = null;
    }

    public SavedState(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        // Passing the empty marker stores null rather than the marker; a null argument is rejected
        // instead.
        this.superState = (superState == EMPTY_STATE ? null : superState);
    }

    public SavedState(Parcel in, ClassLoader loader) {
        Parcelable superState = in.readParcelable(loader);
        // A null read back becomes the empty marker, so this field is never null after
        // unparceling.
        this.superState = (superState != null ? superState : EMPTY_STATE);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.superState, flags);
    }
}
