/*
 * Binds each invite code row to its code text and its creation time, formatted by dateFormat with
 * the pattern yyyy/MM/dd HH:mm; its empty constructor lets Hilt build it for InviteActivity.
 */
package com.pelmelio.ui.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmelio.app.dateFormat
import com.pelmelio.bayun.R
import com.pelmelio.mvp.response.InviteBean
import javax.inject.Inject

class InviteAdapter @Inject constructor() :
    BaseQuickAdapter<InviteBean.CodesBean, BaseViewHolder>(R.layout.item_invite) {
    override fun convert(holder: BaseViewHolder, item: InviteBean.CodesBean) {
        // created_at is in seconds and is turned into milliseconds, so 1 becomes 1000; a null time
        // is treated as 0.
        val date = dateFormat((item.created_at ?: 0L) * 1000, "yyyy/MM/dd HH:mm")
        holder.setText(R.id.tv_code, item.code)
            .setText(R.id.tv_date, date)
    }
}
