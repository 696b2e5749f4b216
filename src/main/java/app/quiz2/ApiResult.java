/*
 * What ResponseParser makes of a backend reply: OkResponseResult, GlassPaths (not modified),
 * UnauthorizedResult, RetryableResult, RejectedResult or InvalidMessageResult.
 */
package app.quiz2;

public interface ApiResult {
}
