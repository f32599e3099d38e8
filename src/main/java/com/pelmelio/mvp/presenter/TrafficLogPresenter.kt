/*
 * Fetches the traffic log for its view; onRefresh simply reruns trafficLogList.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.base.BasePresenter
import com.pelmelio.mvp.contract.TrafficLogContract

class TrafficLogPresenter(view: TrafficLogContract.View) : BasePresenter<TrafficLogContract.View>(view) {

    override fun onRefresh() {
        trafficLogList()
    }

    fun trafficLogList() {
        // The `!!` turns a null data into a NullPointerException inside the fetch block, so
        // onTrafficLogList never receives null.
        request({ api.trafficLog().data!! }, { mView.onTrafficLogListError(it) }) { mView.onTrafficLogList(it) }
    }
}
