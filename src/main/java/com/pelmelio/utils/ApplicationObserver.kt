/*
 * Keeps two activity sets fed by lifecycle callbacks that attach registers: one holds each
 * activity from creation to destruction, the other from start to stop. The app counts as visible
 * while the started set is non-empty, and the one listener given to onVisibleChanged hears only
 * changes between empty and non-empty. Nothing is tracked until attach runs, so activities created
 * before it never enter either set.
 */
package com.pelmelio.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 应用可见性与已创建的Activity
 */
object ApplicationObserver {
    private val _createdActivities = mutableSetOf<Activity>()
    private val startedActivities = mutableSetOf<Activity>()
    /**
     * Only one listener is kept: each onVisibleChanged call replaces the previous one, and until
     * the first call changes go nowhere.
     */
    private var visibleChanged: (Boolean) -> Unit = {}

    /**
     * Returns a copy, so callers may iterate it while the callbacks keep changing the backing set.
     */
    val createdActivities: Set<Activity>
        get() = _createdActivities.toSet()

    fun attach(application: Application) {
        // 可见性从此应用启动的Activity算起
        startedActivities.clear()
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                _createdActivities.add(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                // Read before adding: with activity A already started, starting B finds the set
                // non-empty and fires nothing; only a start into an empty set fires true.
                val wasVisible = startedActivities.isNotEmpty()
                startedActivities.add(activity)
                if (!wasVisible) visibleChanged(true)
            }

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {
                startedActivities.remove(activity)
                if (startedActivities.isEmpty()) visibleChanged(false)
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                _createdActivities.remove(activity)
                // Also removed here so a destroyed activity never stays counted as started; this
                // path fires no visibility change, even when the set becomes empty.
                startedActivities.remove(activity)
            }
        })
    }

    fun onVisibleChanged(block: (Boolean) -> Unit) {
        visibleChanged = block
    }
}
