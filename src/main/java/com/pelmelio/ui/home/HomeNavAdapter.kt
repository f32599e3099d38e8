/*
 * Shows each recommended-site entry as an item_home_nav row, with its text and its icon loaded
 * from a URL by Coil. HomeNavDialog uses it as its list adapter.
 */
package com.pelmelio.ui.home

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmelio.bayun.R
import com.pelmelio.mvp.response.ControlBean

class HomeNavAdapter(): BaseQuickAdapter<ControlBean.HomeNavBean.ListBean, BaseViewHolder>(R.layout.item_home_nav) {
    override fun convert(holder: BaseViewHolder, item: ControlBean.HomeNavBean.ListBean) {
        holder.setText(R.id.tv, item.text)
        holder.getView<ImageView>(R.id.iv).load(item.icon)
    }
}
