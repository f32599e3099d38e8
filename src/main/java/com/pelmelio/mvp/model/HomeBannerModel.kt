/*
 * Mutable holder for one home banner notice; every field starts as null.
 */
package com.pelmelio.mvp.model

/**
 * 首页Banner公告
 */
class HomeBannerModel {
    var id: Int? = null
    var title: String? = null
    var content: String? = null
    var imgUrl: String? = null
    var time: Long? = null
}
