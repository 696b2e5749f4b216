/*
 * Immutable snapshot of one generation job: id, owner, worker state, progress, a batch list, an
 * optional error code and a subject user id. copy builds the next snapshot by keeping or replacing
 * state, progress, batch and errorCode, while id, owner and subjectUserId never change. equals and
 * hashCode cover all seven fields.
 */
package app.quiz;

import app.text.BuilderHelpers;
import app.util.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class GenerationJob {
    public final List batch;
    public final String errorCode;
    public final String id;
    public final String owner;
    public final Progress progress;
    public final WorkerState state;
    public final String subjectUserId;

    public GenerationJob(String str, String str2, WorkerState workerState, Progress progress, List list, String str3, String str4) {
        // id, owner and batch must be non-null; state, progress, errorCode and subjectUserId are
        // stored as given.
        Intrinsics.checkNotNullParameter("id", str);
        Intrinsics.checkNotNullParameter("owner", str2);
        Intrinsics.checkNotNullParameter("batch", list);
        this.id = str;
        this.owner = str2;
        this.state = workerState;
        this.progress = progress;
        this.batch = list;
        this.errorCode = str3;
        this.subjectUserId = str4;
    }

    /**
     * state always comes from the argument. In the mask, bit 8 keeps the old progress, bit 16
     * keeps the old batch and bit 32 keeps the old errorCode; a clear bit takes the argument. For
     * example, mask 24 keeps progress and batch but takes the new errorCode.
     */
    public static GenerationJob copy(GenerationJob generationJob, WorkerState workerState, Progress progress, ArrayList arrayList, String str, int i) {
        String str2 = generationJob.id;
        String str3 = generationJob.owner;
        if ((i & 8) != 0) {
            progress = generationJob.progress;
        }
        Progress progress2 = progress;
        List list = (i & 16) != 0 ? generationJob.batch : arrayList;
        if ((i & 32) != 0) {
            str = generationJob.errorCode;
        }
        String str4 = str;
        String str5 = generationJob.subjectUserId;
        generationJob.getClass();
        // The non-null checks run again because batch may be the arrayList argument.
        Intrinsics.checkNotNullParameter("id", str2);
        Intrinsics.checkNotNullParameter("owner", str3);
        Intrinsics.checkNotNullParameter("batch", list);
        return new GenerationJob(str2, str3, workerState, progress2, list, str4, str5);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GenerationJob)) {
            return false;
        }
        GenerationJob generationJob = (GenerationJob) other;
        return Intrinsics.areEqual(this.id, generationJob.id) && Intrinsics.areEqual(this.owner, generationJob.owner) && this.state == generationJob.state && Intrinsics.areEqual(this.progress, generationJob.progress) && Intrinsics.areEqual(this.batch, generationJob.batch) && Intrinsics.areEqual(this.errorCode, generationJob.errorCode) && Intrinsics.areEqual(this.subjectUserId, generationJob.subjectUserId);
    }

    public final int hashCode() {
        // Chains id, owner, state, progress and batch with the 31 multiplier; errorCode and
        // subjectUserId below count as 0 when null.
        int iHashCode1 = BuilderHelpers.hashStep((this.progress.hashCode() + ((this.state.hashCode() + BuilderHelpers.hashStep(this.id.hashCode() * 31, 31, this.owner)) * 31)) * 31, 31, this.batch);
        String str = this.errorCode;
        int iHashCode = (iHashCode1 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.subjectUserId;
        return iHashCode + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = BuilderHelpers.newBuilder("GenerationJob(id=", this.id, ", owner=", this.owner, ", state=");
        sb.append(this.state);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", batch=");
        sb.append(this.batch);
        sb.append(", errorCode=");
        sb.append(this.errorCode);
        sb.append(", subjectUserId=");
        return BuilderHelpers.finish(sb, this.subjectUserId, ")");
    }
}
