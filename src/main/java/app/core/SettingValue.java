/*
 * Represents one outcome of reading a settings row: the row existed, and its value column held
 * value, which may be null. Equality and hash depend only on value, with null hashing to 0, so two
 * results compare by content.
 */
package app.core;

import app.flow.BacklightReader;
import app.text.BuilderHelpers;

public final class SettingValue extends BacklightReader {
    public final String value;

    public SettingValue(String value) {
        super(0);
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingValue)) {
            return false;
        }
        SettingValue settingValue = (SettingValue) obj;
        return X3.j_2.a(this.value, settingValue.value);
    }

    @Override
    public final int hashCode() {
        String value = this.value;
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public final String toString() {
        return BuilderHelpers.concat("Value(value=", this.value, ")");
    }
}
