/*
 * Coroutine body for read-aloud capture, with two modes that share one ReadAloudRecorder. Mode 0
 * opens a 16 kHz mono 16-bit AudioRecord, starts a daemon thread that fills a byte stream, and
 * stores both in the recorder's CaptureJob. Mode 1 takes that job back, releases it and turns the
 * captured PCM into a WAV clip with its length in milliseconds. The job is read and written under
 * recorder.lock, and a second start fails while a job is stored. Start reports failures as failed
 * Results; stop reports them as FailedResult.
 */
package app.quiz2;

import android.media.AudioRecord;
import android.util.Log;

import java.io.ByteArrayOutputStream;

import app.compose.lambdas.TaskRunnable;
import app.quiz.CapturedAudio;
import app.quiz.FailedResult;
import app.quiz.LittleEndian;
import app.quiz.RecordError;
import H3.Result;
import H3.Unit;
import M3.Continuation;
import O3.SuspendLambda;
import W3.Function2;
import X3.Intrinsics;
import h4.CoroutineScope;
import r0.ResultUtils;

public final class RecordingCoroutine extends SuspendLambda implements Function2 {
    public final int mode;
    public final ReadAloudRecorder recorder;

    public RecordingCoroutine(ReadAloudRecorder readAloudRecorder, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.recorder = readAloudRecorder;
    }

    /**
     * The Result's failure holds an IllegalStateException or a RecorderException. All setup runs
     * under recorder.lock, so two concurrent starts cannot both create a recorder.
     */
    private final Object startRecording(Object obj) {
        Object r;
        ResultUtils.b0(obj);
        ReadAloudRecorder readAloudRecorder = this.recorder;
        synchronized (readAloudRecorder.lock) {
            // A stored job means a capture is already running, and the new call fails without
            // touching that job.
            if (readAloudRecorder.recorder != null) {
                r = ResultUtils.r(new IllegalStateException("read-aloud recorder already running"));
                return new Result(r);
            }
            // Any non-zero answer from the permission check is treated as PERMISSION_DENIED before
            // AudioRecord is touched.
            if (D0.c_2.b(readAloudRecorder.appContext, "android.permission.RECORD_AUDIO") != 0) {
                r = ResultUtils.r(new RecorderException(RecordError.PERMISSION_DENIED));
                return new Result(r);
            }
            // 16 and 2 are the mono input channel mask and the 16-bit PCM encoding; a zero or
            // negative size means the device rejects this format.
            int minBufferSize = AudioRecord.getMinBufferSize(16000, 16, 2);
            if (minBufferSize <= 0) {
                Log.e("ReadAloudRecorder", "AudioRecord rejected 16 kHz mono PCM: " + minBufferSize);
                r = ResultUtils.r(new RecorderException(RecordError.START_FAILED));
                return new Result(r);
            }
            AudioRecord audioRecord;
            try {
                // Source 1 is the microphone. The buffer is twice the minimum or 16000 bytes,
                // whichever is larger: a minimum of 1280 gives 16000 and a minimum of 10000 gives
                // 20000.
                audioRecord = new AudioRecord(1, 16000, 16, 2, Math.max(minBufferSize * 2, 16000));
            } catch (Exception e) {
                Log.e("ReadAloudRecorder", "cannot create AudioRecord", e);
                r = ResultUtils.r(new RecorderException(RecordError.START_FAILED));
                return new Result(r);
            }
            // 1 is the initialized state. Every failure after creation releases the AudioRecord
            // before returning, so a half-made recorder is not left held.
            if (audioRecord.getState() != 1) {
                audioRecord.release();
                Log.e("ReadAloudRecorder", "AudioRecord did not initialize");
                r = ResultUtils.r(new RecorderException(RecordError.START_FAILED));
                return new Result(r);
            }
            try {
                audioRecord.startRecording();
            } catch (SecurityException unused) {
                audioRecord.release();
                r = ResultUtils.r(new RecorderException(RecordError.PERMISSION_DENIED));
                return new Result(r);
            } catch (Exception e) {
                audioRecord.release();
                Log.e("ReadAloudRecorder", "AudioRecord.startRecording failed", e);
                r = ResultUtils.r(new RecorderException(RecordError.START_FAILED));
                return new Result(r);
            }
            // 3 is the recording state, so a recorder that started without throwing but is not
            // recording still counts as a start failure.
            if (audioRecord.getRecordingState() != 3) {
                audioRecord.release();
                Log.e("ReadAloudRecorder", "AudioRecord is not recording after start");
                r = ResultUtils.r(new RecorderException(RecordError.START_FAILED));
                return new Result(r);
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // failed is cleared, recording is set and the level is reset to 0 before the
            // reader thread starts; stop later reads failed to decide whether to return
            // INTERRUPTED.
            readAloudRecorder.failed = false;
            readAloudRecorder.level.k(null, new Float(0.0f));
            readAloudRecorder.recording = true;
            Thread thread = new Thread(new TaskRunnable(readAloudRecorder, audioRecord, byteArrayOutputStream, 4), "read-aloud-record");
            thread.setDaemon(true);
            thread.start();
            // The job is stored last, so any failure above leaves recorder null and a later start
            // can try again.
            readAloudRecorder.recorder = new CaptureJob(audioRecord, byteArrayOutputStream, thread);
            Unit unit = Unit.a;
            return new Result(unit);
        }
    }

    @Override // W3.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return ((RecordingCoroutine) k((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.a);
            default:
                return ((RecordingCoroutine) k((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj) {
        switch (this.mode) {
            case 0:
                return new RecordingCoroutine(this.recorder, continuation, 0);
            default:
                return new RecordingCoroutine(this.recorder, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.mode) {
                case 0:
                    return startRecording(obj);
                default: {
                    ResultUtils.b0(obj);
                    ReadAloudRecorder readAloudRecorder = this.recorder;
                    CaptureJob captureJob = null;
                    // The job is taken and cleared in one locked step, so only one stop call
                    // receives it; a second stop finds null and gets START_FAILED.
                    synchronized (readAloudRecorder.lock) {
                        CaptureJob captureJob2 = readAloudRecorder.recorder;
                        readAloudRecorder.recorder = null;
                        if (captureJob2 != null) {
                            readAloudRecorder.recording = false;
                        }
                        captureJob = captureJob2;
                    }
                    if (captureJob == null) {
                        return new FailedResult(RecordError.START_FAILED);
                    }
                    // The job is released before failed is checked, so even a capture that
                    // ends as INTERRUPTED frees its recorder.
                    ReadAloudRecorder.releaseRecorder(captureJob);
                    readAloudRecorder.level.k(null, new Float(0.0f));
                    // A true failed here yields INTERRUPTED, and the captured bytes are
                    // dropped without being read.
                    if (readAloudRecorder.failed) {
                        return new FailedResult(RecordError.INTERRUPTED);
                    }
                    byte[] bArr = null;
                    synchronized (readAloudRecorder.lock) {
                        bArr = ((ByteArrayOutputStream) captureJob.output).toByteArray();
                    }
                    Intrinsics.b(bArr);
                    int length = bArr.length;
                    // At 16000 samples of 2 bytes each, 32 bytes make one millisecond, so 64000
                    // bytes gives 2000 ms; integer division drops any partial millisecond.
                    long j = length / 32;
                    int length2 = bArr.length / 2;
                    double d = 0.0d;
                    // An empty clip skips the loop and reports an rms of 0, which avoids dividing
                    // by zero; an odd trailing byte is ignored.
                    if (length2 != 0) {
                        // RMS over 16-bit little-endian samples
                        double d2 = 0.0d;
                        for (int i = 0; i + 1 < bArr.length; i += 2) {
                            // The high byte keeps its sign and the low byte is masked to 0..255,
                            // so the bytes 0x10 and 0xFF form the short 0xFF10, which is -240.
                            double d3 = (short) ((bArr[i + 1] << 8) | (bArr[i] & 255));
                            d2 += d3 * d3;
                        }
                        d = Math.sqrt(d2 / length2);
                    }
                    // The rms is truncated to an int only for the log line and is not part of the
                    // returned clip.
                    int i2 = (int) d;
                    Log.i("ReadAloudRecorder", "clip " + length + " bytes, " + j + " ms, rms " + i2);
                    int length3 = bArr.length;
                    // 44-byte WAV header: PCM, mono, 16 kHz, 16 bit
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(length3 + 44);
                    LittleEndian.writeString(byteArrayOutputStream, "RIFF");
                    // The RIFF size counts everything after its own field, which is 36 header
                    // bytes plus the data, so 64000 PCM bytes give 64036.
                    LittleEndian.writeInt(byteArrayOutputStream, length3 + 36);
                    LittleEndian.writeString(byteArrayOutputStream, "WAVE");
                    LittleEndian.writeString(byteArrayOutputStream, "fmt ");
                    LittleEndian.writeInt(byteArrayOutputStream, 16);
                    LittleEndian.writeShort(byteArrayOutputStream, 1);
                    LittleEndian.writeShort(byteArrayOutputStream, 1);
                    LittleEndian.writeInt(byteArrayOutputStream, 16000);
                    // 32000 is the byte rate, 16000 samples times 2 bytes, and the 2 after it is
                    // the number of bytes in each sample frame.
                    LittleEndian.writeInt(byteArrayOutputStream, 32000);
                    LittleEndian.writeShort(byteArrayOutputStream, 2);
                    LittleEndian.writeShort(byteArrayOutputStream, 16);
                    LittleEndian.writeString(byteArrayOutputStream, "data");
                    LittleEndian.writeInt(byteArrayOutputStream, length3);
                    // The PCM bytes follow the header unchanged, so a 64000-byte capture becomes a
                    // 64044-byte WAV.
                    byteArrayOutputStream.write(bArr);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    Intrinsics.d("toByteArray(...)", byteArray);
                    return new CapturedAudio(byteArray, j);
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (such as stream write failures) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
