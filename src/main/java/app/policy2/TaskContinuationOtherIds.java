/*
 * The ids of TaskContinuation whose one call names a member found in no file of the tree nor of
 * the first commit (GuardController.holder, ControlServer.renderIcon, AppEnvironment's data paths,
 * PolicyManager.loadPackage, LocalPolicy.mintLimitCode), split off so that the rest of
 * TaskContinuation, id 6 among it, builds. Out of the build; nothing launches these ids.
 */
package app.policy2;

import app.policy.GrantAccepted;
import app.policy.RecordMarker;
import app.policy.GuardReason;
import app.policy.RejectedByPolicy;
import app.policy.SucceededResult;

import quiz.QuizRun;
import quiz.QuizSession;
import quiz.SessionStatus;

import app.quiz.ActiveSource;
import app.quiz.QuizStore;
import app.quiz.QuizStore2;

import app.quiz2.Cleared;
import app.quiz2.FailedWithCode;
import app.quiz2.QuizResultReporter;
import app.quiz2.QuizRoundController;
import app.quiz2.Started;

import app.policy4.PolicyManager;

import app.quiz3.WordRanking;

import remote.AppEnvironment;
import app.control.ControlHost;
import remote.ControlServer;

import app.graphics.AccountResult;

import app.launcher.IconCache;

import app.state.MutableIntState;

import app.garden.error.IllegalBranchException;

import app.garden.funcs.SuspendFunction2;

import app.garden.result.ResultUtils;

import app.garden.util.ListUtils;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.ArrayList;

final class TaskContinuationOtherIds {
    private TaskContinuationOtherIds() {
    }

    static Object p(int id, String packageName, Object obj) {
        switch (id) {
            case 0:
                ResultUtils.rethrowFailure(obj);
                LocalPolicy localPolicy = LocalPolicy.INSTANCE;
                String str = packageName;
                synchronized (localPolicy) {
                    // The test against the package of GuardController's current AppEntry and
                    // the refresh both run inside the LocalPolicy monitor, so another caller
                    // synchronized on LocalPolicy cannot run between them.
                    if (X3.j_2.a(str, ((app.launcher.AppEntry) GuardController.holder.state.getValue()).packageName)) {
                        LocalPolicy.refresh(true);
                    }
                }
                return H3.n_2.a;
            case 2:
                ResultUtils.rethrowFailure(obj);
                ControlServer controlServer = ControlHost.server;
                // Case 2 and the default branch do the same work.
                Bitmap bitmap = ControlServer.renderIcon(8, packageName);
                return new AccountResult(bitmap);
            case 3:
                ResultUtils.rethrowFailure(obj);
                AppEnvironment appEnvironment = AppEnvironment.INSTANCE;
                return AppEnvironment.resolveDataPath(AppEnvironment.basePath, AppEnvironment.fallbackPath, packageName);
            case 4:
                ResultUtils.rethrowFailure(obj);
                PolicyManager policyManager = PolicyManager.INSTANCE;
                // Cases 4 and 5 both return the loaded package result.
                return PolicyManager.loadPackage(packageName);
            case 5:
                ResultUtils.rethrowFailure(obj);
                PolicyManager policyManager2 = PolicyManager.INSTANCE;
                return PolicyManager.loadPackage(packageName);
            case 8:
                ResultUtils.rethrowFailure(obj);
                return LocalPolicy.INSTANCE.mintLimitCode(packageName);
            default:
                ResultUtils.rethrowFailure(obj);
                ControlServer controlServer2 = ControlHost.server;
                Bitmap bitmap2 = ControlServer.renderIcon(8, packageName);
                return new AccountResult(bitmap2);
        }
    }
}
