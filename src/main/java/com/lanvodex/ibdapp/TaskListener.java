/*
 * Callback pair that reports a task's untyped result on success or an error message on failure.
 */
package com.lanvodex.ibdapp;

public interface TaskListener {
    void onTaskDone(Object results);

    void onTaskFailed(String errorString);
}
