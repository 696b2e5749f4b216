/*
 * Device registration record holding a ticket, a learner id and a family id. Equality compares all
 * three.
 */
package app.quiz2;

import app.text.BuilderHelpers;

public final class DeviceEntry {
    public final String ticket;
    public final long familyId;
    public final long learnerId;

    /**
     * Parameter order is learnerId, ticket, familyId, which differs from the field order.
     */
    public DeviceEntry(long learnerId, String ticket, long familyId) {
        super();
        this.ticket = ticket;
        this.learnerId = learnerId;
        this.familyId = familyId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof DeviceEntry)) {
            return false;
        }

        if (!X3.j_2.a(this.ticket, ((DeviceEntry) other).ticket)) {
            return false;
        }

        if (this.learnerId != ((DeviceEntry) other).learnerId) {
            return false;
        }

        return this.familyId == ((DeviceEntry) other).familyId;
    }

    @Override
    public final int hashCode() {
        int hash = this.ticket.hashCode() * 31;
        long learner = this.learnerId;
        long family = this.familyId;
        // Ticket hash times 31, then each long is folded high xor low, with the usual 31
        // multiplier between terms.
        return (hash + (int) (learner ^ learner >>> 32)) * 31 + (int) (family ^ family >>> 32);
    }

    @Override
    public final String toString() {
        return BuilderHelpers.builderOf("DeviceEntry(ticket=", this.ticket, ", learnerId=", this.learnerId)
                .append(", familyId=").append(this.familyId).append(")").toString();
    }
}
