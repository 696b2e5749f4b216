/*
 * Describes a refused request. It holds a display message and an optional API code, plus optional
 * details from the reply's result object: reason, device number and name, field, and requested and
 * max counts. It also holds a list of action strings. ResponseParser fills it through
 * parseRejection, or for an unparsable error body with only the message and default actions.
 */
package app.quiz2;

import app.text.BuilderHelpers;

import java.util.List;

public final class RejectedResult implements ApiResult {
    public final List actions;
    public final Integer apiCode;
    public final String deviceName;
    public final String deviceNo;
    public final String field;
    public final String message;
    public final Integer max;
    public final Integer requested;
    public final String reason;

    /**
     * message and actions are passed by name to X3.j_2.e before being stored; the seven other
     * fields may be null.
     */
    public RejectedResult(String message, Integer apiCode, String reason, String deviceNo, String deviceName, String field, Integer requested, Integer max, List actions) {
        X3.j_2.e("message", message);
        X3.j_2.e("actions", actions);
        this.message = message;
        this.apiCode = apiCode;
        this.reason = reason;
        this.deviceNo = deviceNo;
        this.deviceName = deviceName;
        this.field = field;
        this.requested = requested;
        this.max = max;
        this.actions = actions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RejectedResult)) {
            return false;
        }
        RejectedResult rejectedResult = (RejectedResult) obj;
        // Two results are equal only when all nine fields match pairwise.
        return X3.j_2.a(this.message, rejectedResult.message) && X3.j_2.a(this.apiCode, rejectedResult.apiCode) && X3.j_2.a(this.reason, rejectedResult.reason) && X3.j_2.a(this.deviceNo, rejectedResult.deviceNo) && X3.j_2.a(this.deviceName, rejectedResult.deviceName) && X3.j_2.a(this.field, rejectedResult.field) && X3.j_2.a(this.requested, rejectedResult.requested) && X3.j_2.a(this.max, rejectedResult.max) && X3.j_2.a(this.actions, rejectedResult.actions);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order, multiplying by 31 after each and counting null as
        // 0. actions is added last without a multiplier, so with only message and actions set the
        // hash is the message hash times 31 to the eighth power plus the actions hash, wrapping on
        // int overflow.
        int hash = this.message.hashCode() * 31;
        Integer apiCode = this.apiCode;
        int hash2 = (hash + (apiCode == null ? 0 : apiCode.hashCode())) * 31;
        String reason = this.reason;
        int hash3 = (hash2 + (reason == null ? 0 : reason.hashCode())) * 31;
        String deviceNo = this.deviceNo;
        int hash4 = (hash3 + (deviceNo == null ? 0 : deviceNo.hashCode())) * 31;
        String deviceName = this.deviceName;
        int hash5 = (hash4 + (deviceName == null ? 0 : deviceName.hashCode())) * 31;
        String field = this.field;
        int hash6 = (hash5 + (field == null ? 0 : field.hashCode())) * 31;
        Integer requested = this.requested;
        int hash7 = (hash6 + (requested == null ? 0 : requested.hashCode())) * 31;
        Integer max = this.max;
        return this.actions.hashCode() + ((hash7 + (max != null ? max.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Rejected(message=");
        sb.append(this.message);
        sb.append(", apiCode=");
        sb.append(this.apiCode);
        sb.append(", reason=");
        // Each call receives two field values and the label texts around them, keeping the field
        // order of the output.
        BuilderHelpers.appendPair(sb, this.reason, ", deviceNo=", this.deviceNo, ", deviceName=");
        BuilderHelpers.appendPair(sb, this.deviceName, ", field=", this.field, ", requested=");
        sb.append(this.requested);
        sb.append(", max=");
        sb.append(this.max);
        sb.append(", actions=");
        sb.append(this.actions);
        sb.append(")");
        return sb.toString();
    }
}
