/*
 * One entertainment window of a day group, from startMinute to endMinute (minutes since midnight,
 * end exclusive, 1440 for midnight). endSecond gives the end in seconds of the day.
 */
package app.policy;

public final class Allowance {
    public final int startMinute;
    public final int endMinute;

    public Allowance(int startMinute, int endMinute) {
        this.startMinute = startMinute;
        this.endMinute = endMinute;
    }

    public final int endSecond() {
        return endMinute * 60;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Allowance)) return false;
        Allowance that = (Allowance) o;
        return startMinute == that.startMinute && endMinute == that.endMinute;
    }

    @Override
    public int hashCode() {
        return startMinute * 31 + endMinute;
    }

    @Override
    public String toString() {
        return "TimeWindow(startMinute=" + startMinute + ", endMinute=" + endMinute + ")";
    }
}
