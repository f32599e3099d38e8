/*
 * Binds PlanBean rows: the name, one price with its cycle label, and traffic text built from
 * transfer_enable. It also implements LoadMoreModule, which enables BaseQuickAdapter's load-more
 * support.
 */
package com.pelmelio.ui.shop

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmelio.app.ENV
import com.pelmelio.app.matchTrafficUnlimited
import com.pelmelio.app.toPriceShow
import com.pelmelio.bayun.R
import com.pelmelio.mvp.response.PlanBean

class ShopAdapter : BaseQuickAdapter<PlanBean, BaseViewHolder>(R.layout.item_shop), LoadMoreModule {

    /**
     * Public and read at bind time; rows already bound keep the old symbol until they are rebound.
     */
    var currencySymbol: String = "¥"

    override fun convert(holder: BaseViewHolder, item: PlanBean) {
        // 显示最短付费周期的价格
        val (price, cycle) = when {
            // The first non-null price wins, checked from month up to three years and then
            // one-time. For example, with month null, quarter 3000 and year 10000, the row shows
            // 3000 with the quarter text.
            item.month_price != null -> item.month_price to ENV.DICT.MONTH_PRICE_TEXT
            item.quarter_price != null -> item.quarter_price to ENV.DICT.QUARTER_PRICE_TEXT
            item.half_year_price != null -> item.half_year_price to ENV.DICT.HALF_YEAR_PRICE_TEXT
            item.year_price != null -> item.year_price to ENV.DICT.YEAR_PRICE_TEXT
            item.two_year_price != null -> item.two_year_price to ENV.DICT.TWO_YEAR_PRICE_TEXT
            item.three_year_price != null -> item.three_year_price to ENV.DICT.THREE_YEAR_PRICE_TEXT
            // One-time comes last, so a plan with both a month price and a one-time price shows
            // the month price. With no price set, price is null and cycle is empty.
            item.onetime_price != null -> item.onetime_price to ENV.DICT.ONETIME_PRICE_TEXT
            else -> null to ""
        }
        // Unlike PayCycleAdapter, a space separates the symbol from the price.
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_price, "$currencySymbol ${price.toPriceShow()}")
            .setText(R.id.tv_cycle, cycle)
            .setText(R.id.tv_traffic, item.transfer_enable.matchTrafficUnlimited())
    }
}
