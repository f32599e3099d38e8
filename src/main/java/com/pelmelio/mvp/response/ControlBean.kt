/*
 * Holds the remote control data as nested beans, one per feature switch or text block. Every
 * property is nullable with a null default, so a key missing from the reply leaves its field null,
 * and readers must treat null as absent.
 */
package com.pelmelio.mvp.response

/**
 * 云端控制数据
 */
class ControlBean(
    val agreements: AgreementsBean? = null,
    val crispId: String? = null,
    val versionUpdateJump: Boolean? = null,
    val versionUpdateForce: Boolean? = null,
    val trafficLogShow: Boolean? = null,
    val trafficUnlimited: TrafficUnlimitedBean? = null,
    val nodeDelayShow: NodeDelayShowBean? = null,
    val homeNav: HomeNavBean? = null,
    val noticeList: List<NoticeListBean>? = null,
    val shop: ShopBean? = null,
    val buyTip: TipBean? = null,
    val payTip: TipBean? = null
) {
    class AgreementsBean(
        val show: Boolean? = null,
        val title: String? = null,
        val content: String? = null,
        val serviceLink: String? = null,
        val privacyLink: String? = null
    )

    class TrafficUnlimitedBean(val value: Long? = null, val text: String? = null)

    class NodeDelayShowBean(
        val type: Int? = null,
        val colorBest: Int? = null,
        val colorGood: Int? = null,
        val discount: Int? = null
    )

    /**
     * show and list are separate, so list may be filled while show is false or null.
     */
    class HomeNavBean(val show: Boolean? = null, val list: MutableList<ListBean>? = null) {
        class ListBean(val text: String? = null, val icon: String? = null, val link: String? = null)
    }

    /**
     * Each notice carries its own show flag beside its texts, so one entry of noticeList can be
     * hidden on its own.
     */
    class NoticeListBean(
        val show: Boolean? = null,
        val title: String? = null,
        val content: String? = null,
        val negative: String? = null,
        val position: String? = null,
        val positionLink: String? = null
    )

    class ShopBean(val description: List<DescriptionBean>? = null) {
        class DescriptionBean(val id: Int? = null, val content: String? = null)
    }

    /**
     * Shared by buyTip and payTip, so a field added here appears in both.
     */
    class TipBean(val show: Boolean? = null, val title: String? = null, val content: String? = null)
}
