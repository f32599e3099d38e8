/*
 * Binds one traffic record per row, showing its date and its up, down and combined amounts, each
 * formatted by flowAutoShow.
 */
package com.pelmelio.ui.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmelio.app.dateFormat
import com.pelmelio.app.flowAutoShow
import com.pelmelio.bayun.R
import com.pelmelio.mvp.response.TrafficLogBean
import javax.inject.Inject

class TrafficLogAdapter @Inject constructor() : BaseQuickAdapter<TrafficLogBean, BaseViewHolder>(R.layout.item_traffic_log),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TrafficLogBean) {
        // record_at is scaled from seconds to milliseconds, so 1,600,000,000 becomes
        // 1,600,000,000,000. A null field counts as 0, as do missing u and d below.
        val date = (item.record_at ?: 0L) * 1000L
        val dateStr = dateFormat(date, "yyyy/MM/dd")
        val up = item.u ?: 0L
        val upFloat: Double = up.toDouble()
        val down = item.d ?: 0L
        val downFloat: Double = down.toDouble()
        // The total is computed here rather than read from the record. For example, u=1024 and
        // d=2048 show 3072.0 as the total.
        val total = upFloat + downFloat
        holder.setText(R.id.tv_date, dateStr)
            .setText(R.id.tv_u, flowAutoShow(upFloat))
            .setText(R.id.tv_d, flowAutoShow(downFloat))
            .setText(R.id.tv_total, flowAutoShow(total))
    }
}
