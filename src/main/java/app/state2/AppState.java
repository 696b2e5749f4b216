/*
 * A saved list of values that survives in a Bundle: written as its size and then each value, and
 * read back by StateCreator.
 */
package app.state2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class AppState implements Parcelable {
    public static final StateCreator CREATOR = new StateCreator();
    public final List<Object> values;

    public AppState() {
        this(S.i_2.j);
    }

    public AppState(List<Object> values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(values.size());
        for (Object value : values) {
            parcel.writeValue(value);
        }
    }
}
