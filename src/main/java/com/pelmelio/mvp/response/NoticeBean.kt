package com.pelmelio.mvp.response

/**
 * 公告：show 为 1 时显示，tags 含 "MTHIDE" 时不在首页展示，created_at 为秒
 */
class NoticeBean(
    val id: Int? = null,
    val title: String? = null,
    val content: String? = null,
    val img_url: String? = null,
    val show: Int? = null,
    val tags: List<String>? = null,
    val created_at: Long? = null,
)
