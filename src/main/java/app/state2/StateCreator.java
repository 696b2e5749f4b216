/*
 * Rebuilds an AppState from a Parcel by reading an element count and then that many values, and
 * serves as the AppState Parcelable creator.
 */
package app.state2;

import android.os.Parcel;
import android.os.Parcelable;

public final class StateCreator implements Parcelable.ClassLoaderCreator {
    public static AppState fromParcel(Parcel parcel, ClassLoader classLoader) {
        // A null loader, as passed by the one-argument createFromParcel, falls back to this
        // class's loader.
        if (classLoader == null) {
            classLoader = StateCreator.class.getClassLoader();
        }
        int size = parcel.readInt();
        // A zero count yields the no-argument AppState without using the builder.
        if (size == 0) {
            return new AppState();
        }
        S.f_2 builder = S.i_2.j.f();
        for (int index = 0; index < size; index++) {
            builder.add(parcel.readValue(classLoader));
        }
        return new AppState(builder.d());
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return fromParcel(parcel, classLoader);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppState[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel, null);
    }
}
