package com.pelmelio.mvp.response

/**
 * 流量记录：record_at 为秒，u/d 为字节
 */
class TrafficLogBean(val record_at: Long? = null, val u: Long? = null, val d: Long? = null)
