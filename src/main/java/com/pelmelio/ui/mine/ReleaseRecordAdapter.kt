/*
 * Binds one CommissionBean per row, showing the record's creation time and the amount paid out.
 */
package com.pelmelio.ui.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmelio.app.dateFormat
import com.pelmelio.app.toPriceShow
import com.pelmelio.bayun.R
import com.pelmelio.mvp.response.CommissionBean

class ReleaseRecordAdapter :
    BaseQuickAdapter<CommissionBean, BaseViewHolder>(R.layout.item_invite_detail), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CommissionBean) {
        // created_at is in seconds, so it is multiplied by 1000 before formatting, and a null
        // value becomes 0.
        val date = (item.created_at ?: 0).times(1000).dateFormat("yyyy/MM/dd HH:mm")
        val balance = item.get_amount.toPriceShow()
        holder.setText(R.id.tv_date, date)
            .setText(R.id.tv_balance, balance)
    }
}
