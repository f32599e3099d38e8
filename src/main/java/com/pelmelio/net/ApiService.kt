/*
 * Declares the panel API for Retrofit as suspend functions. Calls carrying INTERCEPTOR_HEADER_AUTH
 * cover guest config, login, register, email verification, password reset and subscribe, while
 * every /user and /client call carries INTERCEPTOR_HEADER_DYNAMIC_URL instead. Paths and headers
 * sit in annotations, so the ENV.API values used must be compile-time constants. Replies decode
 * into ApiResult<T>, except subscribe, which takes a whole URL through @Url and returns the raw
 * ResponseBody that its caller must close. Calls whose body is Any send an object that the caller
 * builds, so its key names must match exactly.
 */
package com.pelmelio.net

import com.pelmelio.app.ENV
import com.pelmelio.mvp.request.CheckCouponRequest
import com.pelmelio.mvp.request.LoginRequest
import com.pelmelio.mvp.request.OrderCheckoutRequest
import com.pelmelio.mvp.request.OrderSaveRequest
import com.pelmelio.mvp.request.RegisterRequest
import com.pelmelio.mvp.request.ResetPwdRequest
import com.pelmelio.mvp.request.SendEmailVerifyRequest
import com.pelmelio.mvp.request.TicketAddRequest
import com.pelmelio.mvp.request.TicketReplyRequest
import com.pelmelio.mvp.request.UserUpdateRequest
import com.pelmelio.mvp.response.CommissionBean
import com.pelmelio.mvp.response.ConfigBean
import com.pelmelio.mvp.response.CouponBean
import com.pelmelio.mvp.response.InfoBean
import com.pelmelio.mvp.response.InviteBean
import com.pelmelio.mvp.response.LoginBean
import com.pelmelio.mvp.response.NoticeBean
import com.pelmelio.mvp.response.OrderBean
import com.pelmelio.mvp.response.PaymentBean
import com.pelmelio.mvp.response.PlanBean
import com.pelmelio.mvp.response.SubBean
import com.pelmelio.mvp.response.TicketBean
import com.pelmelio.mvp.response.TicketMsgBean
import com.pelmelio.mvp.response.TrafficLogBean
import com.pelmelio.mvp.response.UserConfigBean
import com.pelmelio.mvp.response.VersionBean
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 面板接口，路径前缀 ENV.API.BASE_URL_PREFIX 由拦截器替换为 apiData.path
 */
interface ApiService {

    /**
     * This is the first of the calls marked with INTERCEPTOR_HEADER_AUTH. It decodes into
     * ConfigBean, which is distinct from the userConfig reply despite the similar path.
     */
    @Headers(ENV.API.INTERCEPTOR_HEADER_AUTH)
    @GET(ENV.API.BASE_URL_PREFIX + "/guest/comm/config")
    suspend fun guestConfig(): ApiResult<ConfigBean>

    /**
     * On rejected input the reply carries message plus errors, whose email and password lists line
     * up with this request's fields.
     */
    @Headers(ENV.API.INTERCEPTOR_HEADER_AUTH)
    @POST(ENV.API.BASE_URL_PREFIX + "/passport/auth/login")
    suspend fun login(@Body body: LoginRequest): ApiResult<LoginBean>

    /**
     * Decodes into the same LoginBean as login, so both results can be handled by one path.
     */
    @Headers(ENV.API.INTERCEPTOR_HEADER_AUTH)
    @POST(ENV.API.BASE_URL_PREFIX + "/passport/auth/register")
    suspend fun register(@Body body: RegisterRequest): ApiResult<LoginBean>

    /**
     * The reply's data is just a Boolean, and the body carries only the email.
     */
    @Headers(ENV.API.INTERCEPTOR_HEADER_AUTH)
    @POST(ENV.API.BASE_URL_PREFIX + "/passport/comm/sendEmailVerify")
    suspend fun sendEmailVerify(@Body body: SendEmailVerifyRequest): ApiResult<Boolean>

    /**
     * Takes ResetPwdRequest, which has no getters, and returns only a Boolean flag.
     */
    @Headers(ENV.API.INTERCEPTOR_HEADER_AUTH)
    @POST(ENV.API.BASE_URL_PREFIX + "/passport/auth/forget")
    suspend fun forget(@Body body: ResetPwdRequest): ApiResult<Boolean>

    // data: {is_login: Boolean, is_admin: Boolean}
    @Headers(ENV.API.INTERCEPTOR_HEADER_DYNAMIC_URL)
    @GET(ENV.API.BASE_URL_PREFIX + "/user/checkLogin")
    suspend fun checkLogin(): ApiResult<Map<String, Any?>>

    /**
     * This is the first of the calls marked with INTERCEPTOR_HEADER_DYNAMIC_URL. VersionBean
     * carries the version as a string, so any comparison happens at the caller.
     */
    @Headers(ENV.API.INTERCEPTOR_HEADER_DYNAMIC_URL)
    @GET(ENV.API.BASE_URL_PREFIX + "/client/app/getVersion")
    suspend fun getVersion(): ApiResult<VersionBean>

    /**
     * The remind_expire and remind_traffic returned here are the two fields that userUpdate sends
     * back through UserUpdateRequest.
     */
    @Headers(ENV.API.INTERCEPTOR_HEADER_DYNAMIC_URL)
    @GET(ENV.API.BASE_URL_PREFIX + "/user/info")
    suspend fun info(): ApiResult<InfoBean>

    @Headers(ENV.API.INTERCEPTOR_HEADER_DYNAMIC_URL)
    @GET(ENV.API.BASE_URL_PREFIX + "/user/comm/config")
    suspend fun userConfig(): ApiResult<UserConfigBean>

    /**
     * plan and plan_id are separate nullable fields, so check plan before reading its prices.
     */
    @Headers(ENV.API.INTERCEPTOR_HEADER_DYNAMIC_URL)
    @GET(ENV.API.BASE_URL_PREFIX + "/user/getSubscribe")
    suspend fun getSubscribe(): ApiResult<SubBean>

    // data: [待支付订单数, 未处理工单数, 邀请人数]
    @Headers(ENV.API.INTERCEPTOR_HEADER_DYNAMIC_URL)
    @GET(ENV.API.BASE_URL_PREFIX + "/user/getStat")
    suspend fun getStat(): ApiResult<MutableList<Int>>

    /**
     * Sends only the two reminder fields; the reply is a Boolean flag.
     */
    @Headers(ENV.API.INTERCEPTOR_HEADER_DYNAMIC_URL)
    @POST(ENV.API.BASE_URL_PREFIX + "/user/update")
    suspend fun userUpdate(@Body body: UserUpdateRequest): ApiResult<Boolean>

    // body: {old_password, new_password}
    @Headers(ENV.API.INTERCEPTOR_HEADER_DYNAMIC_URL)
    @POST(ENV.API.BASE_URL_PREFIX + "/user/changePassword")
    suspend fun changePassword(@Body body: Any): ApiResult<Boolean>

    @Headers(ENV.API.INTERCEPTOR_HEADER_DYNAMIC_URL)
    @GET(ENV.API.BASE_URL_PREFIX + "/user/notice/fetch")
    suspend fun noticeFetch(): ApiResult<MutableList<NoticeBean>>

    /**
     * Same path as planDetail; without the id query, the data decodes as a list of PlanBean.
     */
    @Headers(ENV.API.INTERCEPTOR_HEADER_DYNAMIC_URL)
    @GET(ENV.API.BASE_URL_PREFIX + "/user/plan/fetch")
    suspend fun planFetch(): ApiResult<MutableList<PlanBean>>

    /**
     * Adding the id query makes the same path decode as a single PlanBean.
     */
    @Headers(ENV.API.INTERCEPTOR_HEADER_DYNAMIC_URL)
    @GET(ENV.API.BASE_URL_PREFIX + "/user/plan/fetch")
    suspend fun planDetail(@Query("id") id: Int): ApiResult<PlanBean>

    /**
     * The body pairs the code with plan_id, so a coupon is checked against one plan.
     */
    @Headers(ENV.API.INTERCEPTOR_HEADER_DYNAMIC_URL)
    @POST(ENV.API.BASE_URL_PREFIX + "/user/coupon/check")
    suspend fun couponCheck(@Body body: CheckCouponRequest): ApiResult<CouponBean>

    // data: trade_no
    @Headers(ENV.API.INTERCEPTOR_HEADER_DYNAMIC_URL)
    @POST(ENV.API.BASE_URL_PREFIX + "/user/order/save")
    suspend fun orderSave(@Body body: OrderSaveRequest): ApiResult<String>

    /**
     * Each OrderBean embeds a nullable PlanBean; total_amount is an Int, while the other amounts
     * are Double.
     */
    @Headers(ENV.API.INTERCEPTOR_HEADER_DYNAMIC_URL)
    @GET(ENV.API.BASE_URL_PREFIX + "/user/order/fetch")
    suspend fun orderFetch(): ApiResult<MutableList<OrderBean>>

    /**
     * tradeNo is the string that orderSave returns, the same value that orderCheck, orderCheckout
     * and orderCancel take.
     */
    @Headers(ENV.API.INTERCEPTOR_HEADER_DYNAMIC_URL)
    @GET(ENV.API.BASE_URL_PREFIX + "/user/order/detail")
    suspend fun orderDetail(@Query("trade_no") tradeNo: String): ApiResult<OrderBean>

    // data: 订单状态
    @Headers(ENV.API.INTERCEPTOR_HEADER_DYNAMIC_URL)
    @GET(ENV.API.BASE_URL_PREFIX + "/user/order/check")
    suspend fun orderCheck(@Query("trade_no") tradeNo: String): ApiResult<Int>

    @Headers(ENV.API.INTERCEPTOR_HEADER_DYNAMIC_URL)
    @GET(ENV.API.BASE_URL_PREFIX + "/user/order/getPaymentMethod")
    suspend fun getPaymentMethod(): ApiResult<MutableList<PaymentBean>>

    // 返回 {type, data}
    @Headers(ENV.API.INTERCEPTOR_HEADER_DYNAMIC_URL)
    @POST(ENV.API.BASE_URL_PREFIX + "/user/order/checkout")
    suspend fun orderCheckout(@Body body: OrderCheckoutRequest): ApiResult<Any>

    // body: {trade_no}
    @Headers(ENV.API.INTERCEPTOR_HEADER_DYNAMIC_URL)
    @POST(ENV.API.BASE_URL_PREFIX + "/user/order/cancel")
    suspend fun orderCancel(@Body body: Any): ApiResult<Boolean>

    /**
     * The reply decodes into InviteBean, whose stat list is read by position.
     */
    @Headers(ENV.API.INTERCEPTOR_HEADER_DYNAMIC_URL)
    @GET(ENV.API.BASE_URL_PREFIX + "/user/invite/fetch")
    suspend fun inviteFetch(): ApiResult<InviteBean>

    /**
     * A GET with no body or parameters; its data is only a Boolean flag.
     */
    @Headers(ENV.API.INTERCEPTOR_HEADER_DYNAMIC_URL)
    @GET(ENV.API.BASE_URL_PREFIX + "/user/invite/save")
    suspend fun inviteSave(): ApiResult<Boolean>

    /**
     * Returns every CommissionBean in one list; no paging parameter is declared.
     */
    @Headers(ENV.API.INTERCEPTOR_HEADER_DYNAMIC_URL)
    @GET(ENV.API.BASE_URL_PREFIX + "/user/invite/details")
    suspend fun inviteDetails(): ApiResult<MutableList<CommissionBean>>

    // body: {transfer_amount}（分）
    @Headers(ENV.API.INTERCEPTOR_HEADER_DYNAMIC_URL)
    @POST(ENV.API.BASE_URL_PREFIX + "/user/transfer")
    suspend fun transfer(@Body body: Any): ApiResult<Boolean>

    // body: {withdraw_method, withdraw_account}
    @Headers(ENV.API.INTERCEPTOR_HEADER_DYNAMIC_URL)
    @POST(ENV.API.BASE_URL_PREFIX + "/user/ticket/withdraw")
    suspend fun withdraw(@Body body: Any): ApiResult<Boolean>

    /**
     * Same path as ticketDetail; without the id query, the data decodes as a TicketBean list.
     */
    @Headers(ENV.API.INTERCEPTOR_HEADER_DYNAMIC_URL)
    @GET(ENV.API.BASE_URL_PREFIX + "/user/ticket/fetch")
    suspend fun ticketFetch(): ApiResult<MutableList<TicketBean>>

    /**
     * With the id query, the path yields one TicketMsgBean, which holds the message thread.
     */
    @Headers(ENV.API.INTERCEPTOR_HEADER_DYNAMIC_URL)
    @GET(ENV.API.BASE_URL_PREFIX + "/user/ticket/fetch")
    suspend fun ticketDetail(@Query("id") id: Int): ApiResult<TicketMsgBean>

    /**
     * Takes a subject and a message; the reply is only a Boolean flag, with no new id.
     */
    @Headers(ENV.API.INTERCEPTOR_HEADER_DYNAMIC_URL)
    @POST(ENV.API.BASE_URL_PREFIX + "/user/ticket/save")
    suspend fun ticketSave(@Body body: TicketAddRequest): ApiResult<Boolean>

    /**
     * id is the TicketBean id from ticketFetch.
     */
    @Headers(ENV.API.INTERCEPTOR_HEADER_DYNAMIC_URL)
    @POST(ENV.API.BASE_URL_PREFIX + "/user/ticket/reply")
    suspend fun ticketReply(@Body body: TicketReplyRequest): ApiResult<Boolean>

    // body: {id}
    @Headers(ENV.API.INTERCEPTOR_HEADER_DYNAMIC_URL)
    @POST(ENV.API.BASE_URL_PREFIX + "/user/ticket/close")
    suspend fun ticketClose(@Body body: Any): ApiResult<Boolean>

    /**
     * TrafficLogPresenter calls this and asserts with !! that data is non-null.
     */
    @Headers(ENV.API.INTERCEPTOR_HEADER_DYNAMIC_URL)
    @GET(ENV.API.BASE_URL_PREFIX + "/user/stat/getTrafficLog")
    suspend fun trafficLog(): ApiResult<MutableList<TrafficLogBean>>

    // 订阅内容（Clash 配置），url 见 handleSubUrlFlag
    @Headers(ENV.API.INTERCEPTOR_HEADER_AUTH)
    @GET
    suspend fun subscribe(@Url url: String): ResponseBody
}
