/*
 * Gives the media subject of the moment, the one whose media and audio selections the web pages
 * show and change: with the policy from the cloud, the cloud family's active member; else the
 * local family's active member once the family is loaded; without a family, the shared subject.
 * A cloud policy without an active member has no subject (UnavailableSubject).
 */
package app.policy5;

import app.garden.funcs.SuspendFunction0;
import app.policy.DataSource;
import app.policy.PolicyUiState;
import app.policy.TvPolicy;
import app.policy2.FamilyManager;
import app.policy2.UiState;
import app.policy4.PolicyManager;

public final class MediaSubjectSource implements SuspendFunction0 {
    @Override
    public final Object invoke() {
        if (PolicyManager.dataSource == DataSource.CLOUD) {
            Long memberId = ((PolicyUiState) TvPolicy.INSTANCE.getUiState().getValue()).cloudActiveMemberId;
            return memberId != null && memberId > 0L ? new SessionSubject(memberId) : UnavailableSubject.INSTANCE;
        }
        UiState family = (UiState) FamilyManager.state.getValue();
        if (family.ready && family.activeUserId != null && !family.activeUserId.trim().isEmpty()) {
            return new LocalMediaSubject(family.activeUserId);
        }
        return SharedSubject.INSTANCE;
    }
}
