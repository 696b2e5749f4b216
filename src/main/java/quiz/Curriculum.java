/*
 * Holds curriculum data (stages, grades, subjects, textbooks, unit aliases) and answers lookups on
 * grade numbers, stages and subject or textbook availability. findGrade is the base lookup:
 * parseGrade uses it to accept only numbers present in grades, parseStage builds on parseGrade,
 * and findStageOf and stageNumberOf go through the grade's stage id. Subject lookups upper-case
 * names under Locale.ROOT and test grade ranges on each subject's options. The lists are stored as
 * passed in, so later changes by the caller show through.
 */
package quiz;

import app.core.Formats;
import app.text.BuilderHelpers;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class Curriculum {
    public final int schemaVersion;
    public final String curriculumVersion;
    public final ArrayList<QuizStage> stages;
    public final List<Grade> grades;
    public final ArrayList<QuizSubject> subjects;
    public final ArrayList<QuizTextbook> textbooks;
    public final List unitAliases;

    public Curriculum(int i, String str, ArrayList arrayList, List list, ArrayList arrayList2, ArrayList arrayList3, List list2) {
        X3.j_2.e("curriculumVersion", str);
        this.schemaVersion = i;
        this.curriculumVersion = str;
        this.stages = arrayList;
        this.grades = list;
        this.subjects = arrayList2;
        this.textbooks = arrayList3;
        this.unitAliases = list2;
    }

    /**
     * Linear scan returning the first grade whose no equals i, or null when none does; if numbers
     * repeat, the earlier entry wins.
     */
    public final Grade findGrade(int i) {
        Object obj;
        Iterator it = this.grades.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (((Grade) obj).no == i) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        return (Grade) obj;
    }

    /**
     * The input passes through f4.h_2.W0 and is lower-cased under Locale.ROOT before
     * CurriculumCatalog.gradePattern's d() is applied, and a null result rejects it. Otherwise
     * element 1 of the result's a() list is parsed as the grade number, which is returned only
     * when findGrade knows it, so a well-formed but unknown grade also gives null.
     */
    public final Integer parseGrade(String str) {
        X3.t_2 regexPattern = CurriculumCatalog.gradePattern;
        Locale locale = Locale.ROOT;
        f4.e_2 find = regexPattern.d(Formats.lowerCaseChecked(locale, "ROOT", f4.h_2.W0(str).toString(), locale, "toLowerCase(...)"));
        if (find == null) {
            return null;
        }
        Integer valueOf = Integer.valueOf(Integer.parseInt((String) ((I3.D_2) find.a()).get(1)));
        if (findGrade(valueOf.intValue()) != null) {
            return valueOf;
        }
        return null;
    }

    /**
     * True when any subject whose id equals the upper-cased name has an option covering the grade,
     * with both bounds inclusive: an option with minGrade 3 and maxGrade 6 accepts 3 to 6 and
     * rejects 7. Subjects without options are skipped, and the scan goes on to later subjects with
     * the same id.
     */
    public final boolean isSubjectAvailable(int i, String str) {
        X3.j_2.e("subject", str);
        Locale locale = Locale.ROOT;
        String upperLocalized = Formats.upperCaseChecked(locale, "ROOT", f4.h_2.W0(str).toString(), locale, "toUpperCase(...)");
        ArrayList arrayList = this.subjects;
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                QuizSubject quizSubject = (QuizSubject) it.next();
                if (quizSubject.id.equals(upperLocalized)) {
                    List list = quizSubject.options;
                    if (list.isEmpty()) {
                        continue;
                    }
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        QuizSubjectOption quizSubjectOption = (QuizSubjectOption) it2.next();
                        int i2 = quizSubjectOption.minGrade;
                        if (i <= quizSubjectOption.maxGrade && i2 <= i) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Unlike isSubjectAvailable, only the first subject with the matching id and, within it, the
     * first option covering the grade are consulted. With options 1–3 listing textbook A and 2–6
     * listing B, grade 2 with textbook B returns false because the 1–3 option is picked first.
     * When no subject or option fits, the textbook is looked up in I3.w_2.i.
     */
    public final boolean hasTextbookFor(int i, String str, String str2) {
        Object obj;
        List list;
        QuizSubjectOption quizSubjectOption;
        X3.j_2.e("subject", str);
        X3.j_2.e("textbook", str2);
        Locale locale = Locale.ROOT;
        String upperLocalized = Formats.upperCaseChecked(locale, "ROOT", f4.h_2.W0(str2).toString(), locale, "toUpperCase(...)");
        String upperCase = f4.h_2.W0(str).toString().toUpperCase(locale);
        X3.j_2.d("toUpperCase(...)", upperCase);
        ArrayList arrayList = this.subjects;
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((QuizSubject) obj).id.equals(upperCase)) {
                break;
            }
        }
        QuizSubject quizSubject = (QuizSubject) obj;
        if (quizSubject != null) {
            Iterator it2 = quizSubject.options.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    quizSubjectOption = null;
                    break;
                }
                QuizSubjectOption quizSubjectOption2 = (QuizSubjectOption) it2.next();
                int i2 = quizSubjectOption2.minGrade;
                if (i <= quizSubjectOption2.maxGrade && i2 <= i) {
                    quizSubjectOption = quizSubjectOption2;
                    break;
                }
            }
        } else {
            quizSubjectOption = null;
        }
        if (quizSubjectOption != null) {
            list = quizSubjectOption.textbooks;
        } else {
            list = null;
        }
        if (list == null) {
            list = I3.w_2.i;
        }
        return list.contains(upperLocalized);
    }

    /**
     * Accepts only input that parseGrade accepts; the stage is then 2 when the lower-cased text
     * ends with b, and 1 otherwise.
     */
    public final Integer parseStage(String str) {
        Integer valueOf;
        Locale locale = Locale.ROOT;
        String lowerLocalized = Formats.lowerCaseChecked(locale, "ROOT", f4.h_2.W0(str).toString(), locale, "toLowerCase(...)");
        if (parseGrade(lowerLocalized) == null) {
            return null;
        }
        if (lowerLocalized.endsWith("b")) {
            valueOf = 2;
        } else {
            valueOf = 1;
        }
        return valueOf;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Curriculum)) {
            return false;
        }
        Curriculum curriculum = (Curriculum) obj;
        // Lists are compared with List.equals, so element order matters; curriculumVersion is
        // compared through X3.j_2.a.
        if (this.schemaVersion != curriculum.schemaVersion || !X3.j_2.a(this.curriculumVersion, curriculum.curriculumVersion) || !this.stages.equals(curriculum.stages) || !this.grades.equals(curriculum.grades) || !this.subjects.equals(curriculum.subjects) || !this.textbooks.equals(curriculum.textbooks) || !this.unitAliases.equals(curriculum.unitAliases)) {
            return false;
        }
        return true;
    }

    /**
     * Two linear lookups: the grade by number, then the first stage whose id equals that grade's
     * stage; null if either is missing.
     */
    public final QuizStage findStageOf(int i) {
        Grade grade = findGrade(i);
        if (grade == null) {
            return null;
        }
        String id = grade.stage;
        X3.j_2.e("id", id);
        Iterator it = this.stages.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (X3.j_2.a(((QuizStage) next).stageId, id)) {
                return (QuizStage) next;
            }
        }
        return null;
    }

    /**
     * Returns the resolved stage's unitMax, or null when findStageOf finds no stage.
     */
    public final Integer stageNumberOf(int i) {
        QuizStage stage = findStageOf(i);
        if (stage != null) {
            return stage.unitMax;
        }
        return null;
    }

    @Override
    public final int hashCode() {
        // Dereferences every list field, so hashing needs all of them to be non-null.
        return this.unitAliases.hashCode() + ((this.textbooks.hashCode() + ((this.subjects.hashCode() + e1.b_2.y((this.stages.hashCode() + BuilderHelpers.hashString(this.schemaVersion * 31, 31, this.curriculumVersion)) * 31, 31, this.grades)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return BuilderHelpers.builderOf("Curriculum(schemaVersion=", this.schemaVersion, ", curriculumVersion=", this.curriculumVersion, ", stages=").append(this.stages)
                .append(", grades=").append(this.grades).append(", subjects=").append(this.subjects).append(", textbooks=").append(this.textbooks)
                .append(", unitAliases=").append(this.unitAliases).append(")").toString();
    }
}
