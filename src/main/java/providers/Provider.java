/*
 * Something that speaks a text aloud (AudioJobs.submit).
 */
package providers;

import android.content.Context;

public interface Provider {
    void speak(Context context, String text) throws Exception;
}
