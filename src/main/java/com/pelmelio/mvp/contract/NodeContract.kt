/*
 * Callbacks from NodePresenter: the group names or an error message, and a finished speed test.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BaseView

interface NodeContract {
    interface View : BaseView {
        fun onGroupNames(groupNames: List<String>)
        fun onGroupNamesError(msg: String)
        fun onSpeedTestDone(groupName: String)
    }
}
