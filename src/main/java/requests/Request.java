/*
 * One piece of audio to fetch in the background (AudioJobs.launch): fetch returns its result for
 * the caller's callback.
 */
package requests;

import android.content.Context;

public interface Request {
    Object fetch(Context context) throws Exception;
}
