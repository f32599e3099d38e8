/*
 * Binds each ticket message into a chat-style row. The is_me flag decides the side: the user's own
 * messages sit at the end with a white bubble, others at the start with a green one. Both the
 * timestamp and the bubble get new layout params on every bind, so a recycled row never keeps the
 * previous item's alignment.
 */
package com.pelmelio.ui.mine

import android.view.Gravity
import androidx.appcompat.widget.LinearLayoutCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lihang.ShadowLayout
import com.pelmelio.app.getAsColor
import com.pelmelio.app.getDp
import com.pelmelio.bayun.R
import com.pelmelio.mvp.response.TicketMsgBean
import com.pelmelio.utils.DateUtils
import com.pelmelio.view.MyTextView

class TicketMsgAdapter :BaseQuickAdapter<TicketMsgBean.MessageBean,BaseViewHolder>(R.layout.item_ticket_msg){
    override fun convert(holder: BaseViewHolder, item: TicketMsgBean.MessageBean) {
        holder.getView<MyTextView>(R.id.tv_time)
            .run {
                val params = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
                params.gravity = if (item.is_me) Gravity.END else Gravity.START
                params.setMargins( getDp(16), getDp(10), getDp(16), getDp(10))
                layoutParams = params
                // created_at is in seconds and is multiplied by 1000 to get milliseconds; a null
                // value is formatted as 0.
                text = DateUtils.formatQQTime((item.created_at ?: 0L) * 1000)
            }
        holder.getView<ShadowLayout>(R.id.sl_msg)
            .run {
                val params = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
                params.gravity = if (!item.is_me) Gravity.START else Gravity.END
                // The 50 dp margin goes on the side away from the sender; for example, an own
                // message gets 50 dp on the left and 16 dp on the right.
                params.setMargins(if (item.is_me) getDp(50) else getDp(16), 0, if (item.is_me) getDp(16) else getDp(50), getDp(10))
                layoutParams = params
                setLayoutBackground(getAsColor(if (item.is_me) R.color.white else R.color.green_e4e))
            }
        holder.setText(R.id.tv_msg,item.message)
    }
}
