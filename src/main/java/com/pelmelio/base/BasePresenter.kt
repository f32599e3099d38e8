/*
 * Base for presenters that run network calls in a MainScope and report through a BaseView. request
 * runs the block on the main dispatcher and turns any failure into an ApiException.RespException.
 * It calls refreshFinish on both paths. An AUTH_FAILED code goes to toLogin and any other failure
 * goes to onError, while a result goes to onSuccess. unregister cancels the scope, and after that
 * request starts nothing.
 */
package com.pelmelio.base

import android.content.Context
import com.pelmelio.app.ENV
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.net.ApiService
import com.pelmelio.net.NetModule
import com.pelmelio.utils.GsonUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.HttpException

abstract class BasePresenter<V : BaseView>(view: V) {
    protected val mView: V = view

    @JvmField
    var mContext: Context? = null

    fun setMContext(context: Context) {
        mContext = context
    }

    /**
     * 请求协程，unregister时取消
     */
    protected val scope = MainScope()

    /**
     * 接口服务，首次使用时创建（需已获取baseUrl）
     */
    val api: ApiService by lazy { NetModule.providesApiService(client) }

    open fun onRefresh() {
    }

    open fun unregister() {
        scope.cancel()
    }

    /**
     * 在主线程发起请求：HTTP错误转为RespException(code, 错误内容)，403跳转登录
     */
    protected fun <T> request(
        block: suspend () -> T,
        onError: (ApiException.RespException) -> Unit = { mView.showError(errorMessage(it)) },
        onSuccess: (T) -> Unit
    ): Job = scope.launch {
        // CancellationException is rethrown so that cancellation by unregister ends the coroutine
        // quietly instead of reaching onError.
        val result = try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val ex = when (e) {
                is ApiException.RespException -> e
                is HttpException -> ApiException.RespException(e.code(), e.response()?.errorBody()?.string() ?: e.message())
                else -> ApiException.RespException(-1, e.message ?: e.toString())
            }
            mView.refreshFinish()
            // Either way, the message shown comes from errorMessage. A JSON body with a message
            // field shows only that field, and any other body is shown in full.
            if (ex.code == ENV.ERROR.AUTH_FAILED) mView.toLogin(errorMessage(ex)) else onError(ex)
            return@launch
        }
        mView.refreshFinish()
        onSuccess(result)
    }

    /**
     * 错误内容中的 message，不是接口JSON时为原文
     */
    protected fun errorMessage(e: ApiException.RespException): String? =
        runCatching { GsonUtils.getInstance().gson.fromJson(e.message, ApiResponse::class.java)?.message }.getOrNull() ?: e.message

    companion object {
        /**
         * One OkHttpClient, created on first use, is shared by all presenters. Each presenter's
         * lazy api builds its own ApiService on top of it.
         */
        val client: OkHttpClient by lazy { NetModule.providesOkHttpClient() }
    }
}
