/*
 * Keeps one process-wide stack of activities that callers push with addActivity. finishActivity
 * removes a single entry and finishes it. exit finishes every stacked activity, walking a copy so
 * that removals during finish cannot disturb the loop, and then empties the stack.
 */
package com.pelmelio.app

import android.app.Activity
import java.util.Stack

/**
 * Activity栈管理
 */
object AppManager {
    private val activityStack = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    /**
     * 移出栈并结束
     */
    fun finishActivity(activity: Activity) {
        activityStack.remove(activity)
        if (!activity.isFinishing) activity.finish()
    }

    /**
     * Returns the most recently added activity, or null when the stack is empty.
     */
    fun getStackTopActivity(): Activity? = if (activityStack.isEmpty()) null else activityStack.peek()

    /**
     * 结束全部Activity，退出应用
     */
    fun exit(activity: Activity) {
        activityStack.toList().forEach { if (!it.isFinishing) it.finish() }
        activityStack.clear()
        activity.finish()
    }
}
