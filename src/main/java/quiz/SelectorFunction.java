/*
 * A one-method function object whose branch is picked by variant. The branches are a grade match
 * on a Book, an exchange-rate update on a fruit account snapshot, an HDMI input tile built from a
 * match, and a loop over a scope. The two-int constructor takes the value first and the variant
 * second; the other constructor always selects variant 3.
 */
package quiz;

import X3.j_2;
import app.policy.FruitAccountSnapshot;
import app.policy.FruitFailureReason;
import app.policy.OkAccount;
import app.policy.RejectedByError;
import app.results.ResultUtils;
import app.text.BuilderHelpers;
import app.diagnostics.InputType;
import app.diagnostics.InputSources;
import java.util.Map;

public final class SelectorFunction implements W3.c_2 {
    public final int variant;

    public final int value;

    public SelectorFunction(int i, int i2) {
        this.variant = i2;
        this.value = i;
    }

    @Override
    public final Object a(Object obj) {
        Object result;
        switch (this.variant) {
            case 0:
                Book book = (Book) obj;
                j_2.e("it", book);
                return Boolean.valueOf(book.grade == this.value);
            case 1:
                FruitAccountSnapshot fruitAccountSnapshot = (FruitAccountSnapshot) obj;
                j_2.e("account", fruitAccountSnapshot);
                long jCurrentTimeMillis = System.currentTimeMillis();
                int i = this.value;
                // Rates outside 1 to 60 inclusive are rejected, so value 0 or 61 yields
                // RATE_INVALID. A rate equal to the current one returns the snapshot unchanged.
                // Any other valid rate returns a copy from FruitAccountSnapshot.copy carrying the
                // new rate and the current time.
                if (1 > i || i >= 61) {
                    result = new RejectedByError(FruitFailureReason.RATE_INVALID);
                } else if (i == fruitAccountSnapshot.exchangeRateMinutesPerFruit) {
                    result = new OkAccount(fruitAccountSnapshot);
                } else {
                    result = new OkAccount(FruitAccountSnapshot.copy(fruitAccountSnapshot, 0L, i, jCurrentTimeMillis, null, null, null, 117));
                }
                return result;
            case 2:
                f4.e_2 match = (f4.e_2) obj;
                j_2.e("m", match);
                String str = (String) ((I3.D_2) match.a()).get(2);
                f4.e_2 typeMatch = InputSources.typePattern.b(str);
                // Only text whose typePattern capture equals "HDMI" goes on. A missing port, port
                // text that f4.o_2.o0 turns into null, or a port with no entry in
                // InputSources.resourceIds all lead to the null return.
                if (j_2.a(typeMatch != null ? (String) ((I3.D_2) typeMatch.a()).get(1) : null, "HDMI")) {
                    f4.e_2 portMatch = InputSources.portPattern.b(str);
                    if (portMatch != null) {
                        String str2 = (String) ((I3.D_2) portMatch.a()).get(1);
                        if (str2 != null) {
                            Integer numO0 = f4.o_2.o0(str2);
                            if (numO0 != null) {
                                int iIntValue = numO0.intValue();
                                Integer resourceId = (Integer) ((Map) InputSources.resourceIds).get(numO0);
                                if (resourceId != null) {
                                    return InputSources.createTile(resourceId, BuilderHelpers.concatInt(iIntValue, "HDMI "), InputType.Hdmi, this.value);
                                }
                            }
                        }
                    }
                }
                return null;
            default:
                y.D_2 scope = (y.D_2) obj;
                Y.f_2 currentSnapshot = app.core.VendorCatalog.currentSnapshot();
                W3.c_2 observer = currentSnapshot != null ? currentSnapshot.e() : null;
                app.core.VendorCatalog.reuseSnapshot(currentSnapshot, app.core.VendorCatalog.resetSnapshot(currentSnapshot), observer);
                int i2 = scope.a;
                // The loop count is scope.a, or 2 when scope.a is -1. With value 10 and scope.a of
                // -1 it calls scope.a(10) and scope.a(11); a count of 0 or any other negative
                // value makes no calls.
                for (int i3 = 0; i3 < (i2 != -1 ? i2 : 2); i3++) {
                    scope.a(this.value + i3);
                }
                return H3.n_2.a;
        }
    }

    public SelectorFunction(w.r rVar, int value) {
        this.variant = 3;
        this.value = value;
    }
}
