/*
 * Item kinds, ranging from single choice and fill-in to pinyin and check-in gates.
 */
package quiz;

public enum ItemType {
    SINGLE,
    FILL,
    REWARD_PROFILES,
    PINYIN,
    CHECKIN_GATE,
    FEEDBACK_AUTO_NEXT,
}
