/*
 * The study card's click on the unlock choice screen: hands the study app at index of studyApps
 * (the first one, as the screen builds it) to onStudy.
 */
package app.quiz3;

import java.util.List;

public final class FirstStudyAppAction implements W3.a_2 {
    public final List studyApps;
    public final int index;
    public final W3.c_2 onStudy;

    public FirstStudyAppAction(List studyApps, int index, W3.c_2 onStudy) {
        this.studyApps = studyApps;
        this.index = index;
        this.onStudy = onStudy;
    }

    @Override
    public final Object b() {
        onStudy.a(studyApps.get(index));
        return H3.n_2.a;
    }
}
