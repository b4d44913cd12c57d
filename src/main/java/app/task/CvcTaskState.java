/*
 * Task lifecycle states; changeState switches on their ordinals, so order matters.
 */
package app.task;

public enum CvcTaskState {
    CVCTASK_UNKNOWN,
    CVCTASK_QUEUED,
    CVCTASK_RUNNING,
    CVCTASK_COMPLETED,
    CVCTASK_CANCELLED;
}
