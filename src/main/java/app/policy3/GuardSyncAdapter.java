/*
 * The keep-alive sync adapter: the system would run it for an account of the app's type, which
 * nothing here adds (StubAuthenticator creates none), so it runs only when a sync is asked for.
 * Each sync puts the guard back into the enabled accessibility services if it dropped out of them
 * (GuardHelper.rebindIfUnlisted); there is no data to sync.
 */
package app.policy3;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

public final class GuardSyncAdapter extends AbstractThreadedSyncAdapter {
    public GuardSyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        GuardHelper.INSTANCE.rebindIfUnlisted(getContext());
    }
}
