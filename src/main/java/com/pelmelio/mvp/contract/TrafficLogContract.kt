/*
 * Traffic-log callbacks: a list of TrafficLogBean entries, or the request error as a
 * RespException.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BaseView
import com.pelmelio.mvp.response.TrafficLogBean
import com.pelmelio.net.ApiException

interface TrafficLogContract {
    interface View : BaseView {
        fun onTrafficLogList(list: List<TrafficLogBean>)
        fun onTrafficLogListError(e: ApiException.RespException)
    }
}
