package app.quiz2;

import app.text.BuilderHelpers;
import X3.Intrinsics;

public final class ClientFailure implements AnswerOutcome {
    public final String code;
    public final String message;

    public ClientFailure(String str) {
        this.code = str;
        this.message = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientFailure)) {
            return false;
        }
        ClientFailure clientFailure = (ClientFailure) obj;
        if (!Intrinsics.a(this.code, clientFailure.code)) {
            return false;
        }
        return Intrinsics.a(this.message, clientFailure.message);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.code.hashCode() * 31;
        String str = this.message;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return BuilderHelpers.l("Failed(code=", this.code, ", message=", this.message, ")");
    }

    public ClientFailure(String str, String str2) {
        this.code = str;
        this.message = str2;
    }
}
