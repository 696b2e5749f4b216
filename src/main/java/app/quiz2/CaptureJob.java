/*
 * One running read-aloud capture: the AudioRecord, the stream its reader thread fills with PCM, and
 * that thread. RecordingCoroutine stores it in ReadAloudRecorder.recorder on start and takes it back
 * on stop; ReadAloudRecorder.releaseRecorder stops, joins and releases it.
 */
package app.quiz2;

import android.media.AudioRecord;

import java.io.ByteArrayOutputStream;

public final class CaptureJob {
    public final AudioRecord audioRecord;
    public final ByteArrayOutputStream output;
    public final Thread thread;

    public CaptureJob(AudioRecord audioRecord, ByteArrayOutputStream output, Thread thread) {
        this.audioRecord = audioRecord;
        this.output = output;
        this.thread = thread;
    }
}
