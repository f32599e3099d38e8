/*
 * Binds pay-cycle rows with a label, a price prefixed by the currency symbol and a stroke colour
 * that marks checked rows; currentItem reads back the first checked row.
 */
package com.pelmelio.ui.shop

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lihang.ShadowLayout
import com.pelmelio.app.getAsColor
import com.pelmelio.app.toPriceShow
import com.pelmelio.bayun.R
import com.pelmelio.mvp.model.PayCycleModel

class PayCycleAdapter : BaseQuickAdapter<PayCycleModel, BaseViewHolder>(R.layout.item_pay_cycle) {

    /**
     * Used until setCurrencySymbol runs, and that call does not redraw rows already bound.
     */
    private var currencySymbol: String = "¥"

    fun setCurrencySymbol(symbol: String) {
        currencySymbol = symbol
    }

    /**
     * Null when nothing is checked; the adapter itself does not limit checked rows to one.
     */
    fun currentItem(): PayCycleModel? = data.firstOrNull { it.checked }

    override fun convert(holder: BaseViewHolder, item: PayCycleModel) {
        holder.setText(R.id.tv_cycle, item.cycle)
            .setText(R.id.tv_price, "$currencySymbol${item.price.toPriceShow()}")
        holder.getView<ShadowLayout>(R.id.sl_item)
            .setStrokeColor((if (item.checked) R.color.blue_677 else R.color.white_dde).getAsColor())
    }
}
