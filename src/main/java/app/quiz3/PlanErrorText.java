/*
 * The message a child sees when the cloud quiz plan is rejected, by the planner's reject code.
 * Codes about the plan document share one message; an unknown code gets the general one.
 */
package app.quiz3;

public final class PlanErrorText {
    private PlanErrorText() {
    }

    public static String forCode(String code) {
        switch (code) {
            case "MEMBER_UNKNOWN":
                return "还没有选择答题的孩子，请先在 App 里选择";
            case "MEMBER_SWITCH_PENDING":
                return "正在切换孩子，请稍后再试";
            case "DISABLED":
                return "家长已关闭答题";
            case "QUESTION_COUNT_UNSUPPORTED":
                return "每轮题目数量超出电视支持的范围，请在 App 里调整";
            case "NO_ACTIVE_DOCUMENT":
            case "CLOUD_ENVELOPE_MISSING":
            case "NOT_CLOUD_DOCUMENT":
                return "答题计划还没有同步到电视，请稍后再试";
            case "DOCUMENT_INVALID":
            case "DOCUMENT_UNSUPPORTED":
            case "LEVEL_ORIGIN_INVALID":
            case "LEVEL_STATUS_MISSING":
                return "答题计划暂时无法使用，请在 App 里检查设置";
            default:
                return "云端答题暂时不可用，请稍后再试";
        }
    }
}
