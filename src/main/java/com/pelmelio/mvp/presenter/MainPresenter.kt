/*
 * Fetches version data; missing data throws inside the request, and there is no error callback.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.base.BasePresenter
import com.pelmelio.mvp.contract.MainContract

class MainPresenter(view: MainContract.View) : BasePresenter<MainContract.View>(view) {

    fun version() {
        request({ api.getVersion().data!! }) { mView.onVersion(it) }
    }
}
