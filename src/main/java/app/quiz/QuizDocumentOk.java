/*
 * Immutable success variant of PackageResult. It holds a document, its package list and two flags,
 * with value equality over all four fields.
 */
package app.quiz;

import quiz.QuizConfigDocument;

import java.util.List;

/** 读取并校验通过的文档结果。 */
public final class QuizDocumentOk implements app.quiz.PackageResult {
    public final QuizConfigDocument document;
    public final List packages;
    public final boolean migrated;
    public final boolean overLimit;

    public QuizDocumentOk(QuizConfigDocument document, List packages, boolean migrated, boolean overLimit) {
        this.document = document;
        this.packages = packages;
        this.migrated = migrated;
        this.overLimit = overLimit;
    }

    /**
     * After the identity shortcut, document and packages are compared by their own equals, so both
     * must be non-null.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof app.quiz.QuizDocumentOk) {
                app.quiz.QuizDocumentOk that = (app.quiz.QuizDocumentOk) other;
                if (document.equals(that.document) && packages.equals(that.packages)
                        && migrated == that.migrated && overLimit == that.overLimit) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = document.hashCode();
        result = (result * 31 + packages.hashCode()) * 31;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so each flag
        // hashes like a boxed Boolean.
        result += migrated ? 1231 : 1237;
        return result * 31 + (overLimit ? 1231 : 1237);
    }

    public String toString() {
        return "Ok(document=" + document + ", packages=" + packages
                + ", migrated=" + migrated + ", overLimit=" + overLimit + ")";
    }
}
