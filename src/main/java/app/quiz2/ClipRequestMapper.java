/*
 * Maps a SpeechCacheKey to the result of CloudRunClient.fetchTtsAudio for one fixed client and
 * speaker, so it can be passed wherever a one-argument function is expected. Both modes make the
 * same call and differ only in the label given to the argument check.
 */
package app.quiz2;

import app.quiz.SpeechCacheKey;
import quiz.QuizSession;
import W3.Function1;
import X3.Intrinsics;

public final class ClipRequestMapper implements Function1 {
    public final int mode;
    public final QuizSession client;
    public final Integer speakerId;

    public ClipRequestMapper(QuizSession cloudRunClient, Integer num, int i) {
        this.mode = i;
        this.client = cloudRunClient;
        this.speakerId = num;
    }

    @Override // W3.Function1
    public final Object invoke(Object obj) {
        // Mode 0 and every other mode pass name and letters through unchanged, and speakerId,
        // which may be null, is passed as is.
        switch (this.mode) {
            case 0: {
                SpeechCacheKey speechCacheKey = (SpeechCacheKey) obj;
                Intrinsics.e("requested", speechCacheKey);
                X3.t_2 kb = CloudRunClient.kb;
                return CloudRunClient.fetchTtsAudio(this.client, this.speakerId, speechCacheKey.name, speechCacheKey.letters);
            }
            default: {
                SpeechCacheKey speechCacheKey = (SpeechCacheKey) obj;
                Intrinsics.e("part", speechCacheKey);
                X3.t_2 kb = CloudRunClient.kb;
                return CloudRunClient.fetchTtsAudio(this.client, this.speakerId, speechCacheKey.name, speechCacheKey.letters);
            }
        }
    }
}
