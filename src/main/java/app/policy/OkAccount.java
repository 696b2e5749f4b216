/*
 * Successful AccountResult wrapping a single FruitAccountSnapshot, which is passed to j_2.e when
 * the result is built. equals, hashCode and toString all defer to that one snapshot, so two
 * results compare equal exactly when j_2.a accepts their accounts.
 */
package app.policy;

import X3.j_2;

public final class OkAccount implements AccountResult {
    public final FruitAccountSnapshot account;

    public OkAccount(FruitAccountSnapshot account) {
        j_2.e("account", account);
        this.account = account;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OkAccount)) return false;
        OkAccount that = (OkAccount) obj;
        if (!j_2.a(this.account, that.account)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.account.hashCode();
    }

    @Override
    public String toString() {
        return "Ok(account=" + account + ")";
    }
}
