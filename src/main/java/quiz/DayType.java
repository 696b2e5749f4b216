/*
 * Whether a day counts as a weekday or a weekend day under a plan document's calendar; the cloud
 * planner picks the weekday or weekend reward profile by ordinal (0 weekday, 1 weekend).
 */
package quiz;

public enum DayType {
    WEEKDAY, WEEKEND
}
