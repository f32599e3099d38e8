/*
 * Main-screen callback through which MainPresenter delivers the version data.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BaseView
import com.pelmelio.mvp.response.VersionBean

interface MainContract {
    interface View : BaseView {
        fun onVersion(bean: VersionBean)
    }
}
