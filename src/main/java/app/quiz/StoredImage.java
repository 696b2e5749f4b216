/*
 * Pairs a rich visual with the local file that holds its image, as a value object compared and
 * hashed over both fields.
 */
package app.quiz;

import quiz.QuizRichVisual;
import runtime.Intrinsics;

import java.io.File;

/** 存放在本地文件中的图片。 */
public final class StoredImage {

    public final QuizRichVisual visual;
    public final File file;

    public StoredImage(QuizRichVisual visual, File file) {
        this.visual = visual;
        this.file = file;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StoredImage)) return false;
        StoredImage partOther = (StoredImage) other;
        if (!Intrinsics.areEqual(visual, partOther.visual)) return false;
        if (!Intrinsics.areEqual(file, partOther.file)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced here, so neither may be null. The hash is visual's hash
        // times 31 plus the file's hash.
        int result = visual.hashCode() * 31;
        return result + file.hashCode();
    }

    @Override
    public String toString() {
        return "StoredImage(visual=" + visual + ", file=" + file + ")";
    }
}
