/*
 * Value type naming a speech voice by id, gender and locale, equal only when all three match, with
 * a hash over all three and a Voice(...) text form.
 */
package app.quiz;

import B1.f_2;
import e1.b_2;
import y1.a_2;
import X3.j_2;

public final class VoiceInfo {
    public final String id;
    public final String gender;
    public final String locale;

    public VoiceInfo(String id, String gender, String locale) {
        this.id = id;
        this.gender = gender;
        this.locale = locale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoiceInfo)) {
            return false;
        }
        VoiceInfo voiceInfo = (VoiceInfo) obj;
        if (j_2.a(this.id, voiceInfo.id) && j_2.a(this.gender, voiceInfo.gender) && j_2.a(this.locale, voiceInfo.locale)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // id and locale are dereferenced directly, so a null id or locale throws; gender is passed
        // to f_2.e together with the running hash.
        return this.locale.hashCode() + f_2.e(this.id.hashCode() * 31, 31, this.gender);
    }

    @Override
    public final String toString() {
        StringBuilder builder = a_2.e("Voice(id=", this.id, ", gender=", this.gender, ", locale=");
        return b_2.C(builder, this.locale, ")");
    }
}
