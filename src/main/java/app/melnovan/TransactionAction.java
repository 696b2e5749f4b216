/*
 * Applies one fruit transaction to an account snapshot and returns either an OkAccount holding an
 * updated copy or a RejectedByError naming the first rule broken. Kind 0 credits whole fruits; any
 * other kind exchanges fruits at the account's exchange rate. Balances are held in hundredths of a
 * fruit, so an amount of 5 fruits moves 500. Both paths validate in a fixed order, write one
 * COMMITTED entry, optionally record a quick project and remember the request id. They then build
 * the new snapshot through FruitAccountSnapshot.copy instead of changing the input.
 */
package app.melnovan;

import app.policy.FruitAccountSnapshot;
import app.policy.FruitDirection;
import app.policy.FruitEntry;
import app.policy.FruitEntryKind;
import app.policy.FruitEntryStatus;
import app.policy.FruitFailureReason;
import app.policy.OkAccount;
import app.policy.RejectedByError;

import collections.ListUtils;
import app.garden.funcs.SuspendFunction1;
import ledger.FruitAccounts;
import runtime.Intrinsics;
import text.StringJvmUtils;
import text.regex.StringUtils;

import java.util.List;
import java.util.UUID;

public final class TransactionAction implements SuspendFunction1 {
    /**
     * 0 selects the credit path; every other value selects the exchange path.
     */
    public final int kind;
    public final int amount;
    public final String title;
    public final String note;
    /**
     * When true, the transaction also upserts a quick project and can be rejected with
     * PROJECT_LIMIT.
     */
    public final boolean checkProjectLimit;
    /**
     * Replaces amount only for the quick project; the entry and the balance still use amount.
     */
    public final Integer amountOverride;
    /**
     * Optional key: a nonblank id already among the account's recent ids rejects the transaction
     * as REQUEST_DUPLICATE.
     */
    public final String requestId;

    /**
     * kind is the last parameter even though it is the first field.
     */
    public TransactionAction(int amount, String title, String note, boolean checkProjectLimit, Integer amountOverride, String requestId, int kind) {
        this.kind = kind;
        this.amount = amount;
        this.title = title;
        this.note = note;
        this.checkProjectLimit = checkProjectLimit;
        this.amountOverride = amountOverride;
        this.requestId = requestId;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        // The argument is cast to FruitAccountSnapshot on every path; another type fails with
        // ClassCastException.
        FruitAccountSnapshot account = (FruitAccountSnapshot) p1;
        switch (kind) {
            case 0: {
                // Credit fruits to the account.
                Intrinsics.checkNotNullParameter("account", account);
                String name = this.title;
                Intrinsics.checkNotNull(name);
                long nowMs = System.currentTimeMillis();
                // Both ids are built even if validation later rejects. Each strips the dashes from
                // a random UUID, giving fe_ or fp_ followed by 32 hex characters.
                String entryUuid = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue("toString(...)", entryUuid);
                String entryId = "fe_".concat(StringJvmUtils.replace(entryUuid, "-", ""));
                String projectUuid = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue("toString(...)", projectUuid);
                String quickProjectId = "fp_".concat(StringJvmUtils.replace(projectUuid, "-", ""));
                List existRequestIds = account.recentRequestIds;
                String cleanTitle = StringUtils.trim(name).toString();
                FruitFailureReason fruitsInvalid = FruitFailureReason.FRUITS_INVALID;
                int amount = this.amount;
                Object result;
                // Amount must be 1 to 999 whole fruits and is checked before the title, so amount
                // 0 with a blank title reports FRUITS_INVALID.
                if (1 <= amount && amount < 1000) {
                    titleCheck:
                    {
                        // The title is trimmed first and measured in code points, so 40 emoji fit
                        // even though each takes two chars.
                        if (!StringUtils.isBlank(cleanTitle) && cleanTitle.codePointCount(0, cleanTitle.length()) <= 40) {
                            // Titles must be single-line and free of control characters.
                            for (int index = 0; index < cleanTitle.length(); index++) {
                                char ch = cleanTitle.charAt(index);
                                if (ch == '\n' || ch == '\r' || Character.isISOControl(ch)) {
                                    break titleCheck;
                                }
                            }
                            String rawNote = this.note;
                            String trimmedNote = null;
                            // A note that trims to empty becomes null, so blank notes are stored
                            // as no note.
                            if (rawNote != null) {
                                String trimmed = StringUtils.trim(rawNote).toString();
                                if (trimmed != null && trimmed.length() > 0) {
                                    trimmedNote = trimmed;
                                }
                            }
                            // The 200 code point limit applies to the trimmed note.
                            if (trimmedNote != null && trimmedNote.codePointCount(0, trimmedNote.length()) > 200) {
                                return new RejectedByError(FruitFailureReason.NOTE_INVALID);
                            }
                            String requestId = this.requestId;
                            // Blank request ids skip the duplicate check and are also not recorded
                            // further down.
                            if (requestId != null && !StringUtils.isBlank(requestId) && existRequestIds.contains(requestId)) {
                                return new RejectedByError(FruitFailureReason.REQUEST_DUPLICATE);
                            }
                            // Converted to hundredths in long arithmetic, so amount 5 adds 500.
                            long addAmount = amount * 100L;
                            long target = account.availableFruitHundredths + addAmount;
                            // The cap of 99999900 hundredths is 999,999 fruits. A balance of
                            // 99,999,400 plus 500 reaches exactly the cap and passes; plus 600
                            // gives 100,000,000 and is rejected.
                            if (target > 99999900L) {
                                return new RejectedByError(FruitFailureReason.BALANCE_LIMIT);
                            }
                            // The credit entry records the positive hundredths, the trimmed title
                            // and note, and nowMs.
                            FruitEntry entry = new FruitEntry(entryId, FruitEntryKind.CREDIT, addAmount, cleanTitle, trimmedNote,
                                    null, null, null, nowMs, FruitEntryStatus.COMMITTED, null, 2528);
                            List quickProjs = account.quickProjects;
                            if (checkProjectLimit) {
                                // The override is checked against the same 1 to 999 range, and an
                                // out-of-range override rejects the whole transaction even though
                                // amount itself was valid.
                                Integer override = this.amountOverride;
                                if (override != null) {
                                    amount = override;
                                }
                                if (1 > amount || amount >= 1000) {
                                    return new RejectedByError(fruitsInvalid);
                                }
                                quickProjs = FruitAccounts.upsertQuickProject(quickProjs, cleanTitle, amount, FruitDirection.INCOME, quickProjectId);
                                // A null list from upsertQuickProject is reported as
                                // PROJECT_LIMIT, and no updated snapshot is built.
                                if (quickProjs == null) {
                                    return new RejectedByError(FruitFailureReason.PROJECT_LIMIT);
                                }
                            }
                            // The new request id is appended after the existing ones, and the list
                            // is passed through ListUtils.limit with 50.
                            List newRequestIds = requestId != null && !StringUtils.isBlank(requestId)
                                    ? ListUtils.limit(50, ListUtils.plus(existRequestIds, requestId))
                                    : existRequestIds;
                            // The new balance is target; the new entry is appended to the existing
                            // entries and the list passed through FruitAccounts.limitEntries.
                            FruitAccountSnapshot updated = FruitAccountSnapshot.copy(account, target, 0, nowMs,
                                    FruitAccounts.limitEntries(ListUtils.plus(account.entries, entry)), quickProjs, newRequestIds, 6);
                            return new OkAccount(updated);
                        }
                    }
                    // Reached by leaving titleCheck, that is, for a blank, overlong or
                    // control-character title.
                    result = new RejectedByError(FruitFailureReason.TITLE_INVALID);
                } else {
                    result = new RejectedByError(fruitsInvalid);
                }
                return result;
            }
            default: {
                // Exchange fruits at the account's exchange rate.
                Intrinsics.checkNotNullParameter("account", account);
                String name = this.title;
                Intrinsics.checkNotNull(name);
                long nowMs = System.currentTimeMillis();
                String entryUuid = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue("toString(...)", entryUuid);
                String entryId = "fe_".concat(StringJvmUtils.replace(entryUuid, "-", ""));
                String projectUuid = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue("toString(...)", projectUuid);
                String quickProjectId = "fp_".concat(StringJvmUtils.replace(projectUuid, "-", ""));
                int exchangeRate = account.exchangeRateMinutesPerFruit;
                long available = account.availableFruitHundredths;
                List existRequestIds = account.recentRequestIds;
                Object result;
                // The rate must be 1 to 60 and is checked before anything else, so a bad rate
                // hides every other error.
                if (1 <= exchangeRate && exchangeRate < 61) {
                    FruitFailureReason fruitsInvalid = FruitFailureReason.FRUITS_INVALID;
                    int amount = this.amount;
                    if (1 <= amount && amount < 1000) {
                        String cleanTitle = StringUtils.trim(name).toString();
                        titleCheck:
                        {
                            if (!StringUtils.isBlank(cleanTitle) && cleanTitle.codePointCount(0, cleanTitle.length()) <= 40) {
                                // Titles must be single-line and free of control characters.
                                for (int index = 0; index < cleanTitle.length(); index++) {
                                    char ch = cleanTitle.charAt(index);
                                    if (ch == '\n' || ch == '\r' || Character.isISOControl(ch)) {
                                        break titleCheck;
                                    }
                                }
                                String rawNote = this.note;
                                String trimmedNote = null;
                                if (rawNote != null) {
                                    String trimmed = StringUtils.trim(rawNote).toString();
                                    if (trimmed != null && trimmed.length() > 0) {
                                        trimmedNote = trimmed;
                                    }
                                }
                                if (trimmedNote != null && trimmedNote.codePointCount(0, trimmedNote.length()) > 200) {
                                    return new RejectedByError(FruitFailureReason.NOTE_INVALID);
                                }
                                String requestId = this.requestId;
                                if (requestId != null && !StringUtils.isBlank(requestId) && existRequestIds.contains(requestId)) {
                                    return new RejectedByError(FruitFailureReason.REQUEST_DUPLICATE);
                                }
                                long amountLong = amount;
                                long cost = amountLong * 100L;
                                long wholeFruits = available / 100L;
                                // Both must hold: at least amount whole fruits and at least cost
                                // hundredths, with a negative balance counting as zero whole
                                // fruits. Available 1,250 with amount 12 passes and leaves 50;
                                // amount 13 gives BALANCE_INSUFFICIENT.
                                if ((wholeFruits < 0L ? 0L : wholeFruits) >= amountLong && available >= cost) {
                                    // Rate 10 and amount 12 give 120. The range check keeps the
                                    // int cast from overflowing; with rate at most 60 and amount
                                    // at most 999, the product is at most 59,940.
                                    long converted = exchangeRate * amountLong;
                                    if (1L <= converted && converted < 2147483648L) {
                                        Integer convertedValue = (int) converted;
                                        Integer rateValue = exchangeRate;
                                        // The entry amount is -cost, so exchanges appear as
                                        // debits, and the entry also records the converted value
                                        // and the rate used.
                                        FruitEntry entry = new FruitEntry(entryId, FruitEntryKind.EXCHANGE, -cost, cleanTitle, trimmedNote,
                                                convertedValue, rateValue, null, nowMs, FruitEntryStatus.COMMITTED, null, 2304);
                                        List quickProjs = account.quickProjects;
                                        // The quick project is recorded as EXPENSE here and as
                                        // INCOME on the credit path, under the same override and
                                        // range rules.
                                        if (checkProjectLimit) {
                                            Integer override = this.amountOverride;
                                            if (override != null) {
                                                amount = override;
                                            }
                                            if (1 > amount || amount >= 1000) {
                                                return new RejectedByError(fruitsInvalid);
                                            }
                                            quickProjs = FruitAccounts.upsertQuickProject(quickProjs, cleanTitle, amount, FruitDirection.EXPENSE, quickProjectId);
                                            if (quickProjs == null) {
                                                return new RejectedByError(FruitFailureReason.PROJECT_LIMIT);
                                            }
                                        }
                                        List newRequestIds = requestId != null && !StringUtils.isBlank(requestId)
                                                ? ListUtils.limit(50, ListUtils.plus(existRequestIds, requestId))
                                                : existRequestIds;
                                        // Cannot go negative, because available >= cost was
                                        // checked above.
                                        long remaining = available - cost;
                                        FruitAccountSnapshot updated = FruitAccountSnapshot.copy(account, remaining, 0, nowMs,
                                                FruitAccounts.limitEntries(ListUtils.plus(account.entries, entry)), quickProjs, newRequestIds, 6);
                                        return new OkAccount(updated);
                                    }
                                    // Reached when converted falls outside 1 to 2^31 - 1, and
                                    // reported as FRUITS_INVALID.
                                    return new RejectedByError(fruitsInvalid);
                                }
                                // Duplicate request ids are detected before this balance check, so
                                // a replay reports REQUEST_DUPLICATE even when funds are short.
                                return new RejectedByError(FruitFailureReason.BALANCE_INSUFFICIENT);
                            }
                        }
                        result = new RejectedByError(FruitFailureReason.TITLE_INVALID);
                    } else {
                        result = new RejectedByError(fruitsInvalid);
                    }
                } else {
                    result = new RejectedByError(FruitFailureReason.RATE_INVALID);
                }
                return result;
            }
        }
    }
}
