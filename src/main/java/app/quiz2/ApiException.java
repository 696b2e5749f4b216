/*
 * IOException that carries a status code, an error code and a detail string, which may be null,
 * alongside its checked message.
 */
package app.quiz2;

import java.io.IOException;

import X3.Intrinsics;

public final class ApiException extends IOException {
    public final int statusCode;
    public final int errorCode;
    public final String detail;

    public ApiException(String str, int i, int i2, String str2) {
        super(str);
        Intrinsics.e("message", str);
        this.statusCode = i;
        this.errorCode = i2;
        this.detail = str2;
    }
}
