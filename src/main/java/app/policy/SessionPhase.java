package app.policy;

/** 生命周期：运行中 / 暂停中；原因由 `pauseReason` 另表达。 */
public enum SessionPhase { ACTIVE, PAUSED }
