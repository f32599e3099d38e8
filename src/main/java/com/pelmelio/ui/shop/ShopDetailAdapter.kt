/*
 * Fills each row of the item_shop_detail layout from one ShopDetailItemModel, putting its name
 * into tv_name and its value into tv_value; the base adapter supplies the list and reuses the view
 * holders.
 */
package com.pelmelio.ui.shop

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmelio.bayun.R
import com.pelmelio.mvp.model.ShopDetailItemModel

class ShopDetailAdapter : BaseQuickAdapter<ShopDetailItemModel, BaseViewHolder>(R.layout.item_shop_detail) {
    override fun convert(holder: BaseViewHolder, item: ShopDetailItemModel) {
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_value, item.value)
    }
}
