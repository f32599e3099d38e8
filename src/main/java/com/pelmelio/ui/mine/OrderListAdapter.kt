/*
 * Binds one OrderBean per row of the order list. It turns the numeric status into a label and a
 * badge colour, and it fills in the plan name, the formatted total and the creation time.
 * LoadMoreModule gives the activity a load-more footer that it can close.
 */
package com.pelmelio.ui.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lihang.ShadowLayout
import com.pelmelio.app.dateFormat
import com.pelmelio.app.getAsColor
import com.pelmelio.app.toPriceShow
import com.pelmelio.bayun.R
import com.pelmelio.mvp.response.OrderBean
import com.pelmelio.view.MyTextView

class OrderListAdapter :
    BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.item_order), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: OrderBean) {
        val money = item.total_amount.toPriceShow()
        val state = helper.getView<ShadowLayout>(R.id.sl_state)
        val tvState = helper.getView<MyTextView>(R.id.tv_state)
        // Each of the status codes 0 to 4 sets both the badge text and its background colour.
        when (item.status) {
            //0待支付 1开通中 2已取消 3已完成 4已抵扣
            0 -> {
                tvState.text = "待支付"
                state.setLayoutBackground(R.color.red.getAsColor())
            }
            1 -> {
                tvState.text = "开通中"
                state.setLayoutBackground(R.color.yellow_ffa.getAsColor())
            }
            2 -> {
                tvState.text = "已取消"
                state.setLayoutBackground(R.color.white_c.getAsColor())
            }
            3 -> {
                tvState.text = "已完成"
                state.setLayoutBackground(R.color.green.getAsColor())
            }
            4 -> {
                tvState.text = "已抵扣"
                state.setLayoutBackground(R.color.blue_007.getAsColor())
            }

        }
        // A missing plan shows the placeholder name "未知".
        helper.setText(R.id.tv_name, item.plan?.name ?: "未知")
            .setText(R.id.tv_price, money)
            .setText(R.id.tv_date, (item.created_at ?: 0).times(1000).dateFormat())
    }
}
