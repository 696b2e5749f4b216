/*
 * Builds at class load one table sized to AnswerKind's constants: ordinal 2 maps to 1, ordinal 3
 * maps to 2, and all others stay 0.
 */
package quiz;

public abstract class AnswerKindSwitchMap {

    /** AnswerKind 序号到分支号的映射。 */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AnswerKind.values().length];
        mapping[2] = 1;
        mapping[3] = 2;
        $EnumSwitchMapping$0 = mapping;
    }
}
