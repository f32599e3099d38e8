/*
 * Callbacks through which a presenter reports errors, refresh and paging state, loading, and
 * login.
 */
package com.pelmelio.base

interface BaseView {
    fun showError(msg: String?)

    fun refreshFinish()

    fun onLoadMoreComplete()

    fun onLoadMoreEnd()

    fun onLoadMoreFail()

    fun showLoading(msg: String?)

    fun dismissLoading()

    fun toLogin(msg: String? = null)
}
