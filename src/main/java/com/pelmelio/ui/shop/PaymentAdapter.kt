/*
 * Binds payment rows: name, an icon loaded by URL through Coil, and a stroke colour that marks
 * checked rows.
 */
package com.pelmelio.ui.shop

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lihang.ShadowLayout
import com.pelmelio.app.getAsColor
import com.pelmelio.bayun.R
import com.pelmelio.mvp.model.PaymentModel

class PaymentAdapter : BaseQuickAdapter<PaymentModel, BaseViewHolder>(R.layout.item_payment) {

    /**
     * The first checked row or null; keeping a single selection is up to whoever sets checked.
     */
    fun currentItem(): PaymentModel? = data.firstOrNull { it.checked }

    override fun convert(holder: BaseViewHolder, item: PaymentModel) {
        holder.setText(R.id.tv_name, item.name)
        // Coil loads the icon asynchronously, replacing any load still pending on the recycled
        // view.
        holder.getView<ImageView>(R.id.iv_icon).load(item.icon)
        holder.getView<ShadowLayout>(R.id.sl_item)
            .setStrokeColor((if (item.checked) R.color.blue_677 else R.color.white_dde).getAsColor())
    }
}
