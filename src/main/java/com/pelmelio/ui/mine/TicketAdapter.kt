/*
 * Binds each TicketBean to an item_ticket row with a "#id - subject" title, a formatted creation
 * time and a status label. It hides the close button for closed tickets. It implements
 * LoadMoreModule so that TicketActivity can use its loadMoreModule.
 */
package com.pelmelio.ui.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmelio.app.dateFormat
import com.pelmelio.bayun.R
import com.pelmelio.mvp.response.TicketBean
import com.pelmelio.view.MyTextView
import javax.inject.Inject

class TicketAdapter @Inject constructor() :
    BaseQuickAdapter<TicketBean, BaseViewHolder>(R.layout.item_ticket),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TicketBean) {
        val title = "#${item.id} - ${item.subject}"
        // created_at is multiplied by 1000 before formatting, so 60 becomes 60000, and a null
        // created_at is passed on as null.
        val date = "创建时间：${dateFormat(if (item.created_at != null) item.created_at * 1000 else null,"yyyy-MM-dd HH:mm")}"
        val state = holder.getView<MyTextView>(R.id.tv_state)
        // Status 1 gets the closed label. Status 0 is labelled by reply_status, where 0 means
        // replied and 1 means awaiting reply. Any other value gets the unknown label.
        val stateText = when (item.status) {
            0 -> {
                when (item.reply_status) {
                    0 -> "已回复"
                    1 -> "待回复"
                    else -> "未知"
                }
            }
            1 -> "已关闭"
            else -> "未知"
        }
        state.text = "当前状态：$stateText"
        holder.setText(R.id.tv_title, title)
            .setText(R.id.tv_date, date)
            .setGone(R.id.tv_close, item.status == 1)
    }

}
