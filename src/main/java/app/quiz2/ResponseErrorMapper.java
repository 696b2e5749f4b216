/*
 * Sorts an ApiException into one of three result states by its status and error codes, always
 * passing a non-null message.
 */
package app.quiz2;

public abstract class ResponseErrorMapper {
    public static final X3.t_2 sha256Pattern = new X3.t_2("^sha256:[0-9a-f]{64}$");

    public static AnswerResultState mapError(ApiException error) {
        // The auth check comes first, so status 500 with error code 401 gives Unauthorized; status
        // 0 or 500 and above gives Retryable; anything else, such as 404, gives Rejected.
        if (error.statusCode == 401 || error.statusCode == 403 || error.errorCode == 401 || error.errorCode == 403) {
            String message = error.getMessage();
            return new Unauthorized(message == null ? "" : message);
        } else if (error.statusCode >= 500 || error.statusCode == 0) {
            String message = error.getMessage();
            return new Retryable(message == null ? "" : message);
        } else {
            String message = error.getMessage();
            return new Rejected(message == null ? "" : message);
        }
    }
}
