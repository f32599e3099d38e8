/*
 * Binds an AppInfoModel row: icon, label, package name and a checkbox that mirrors checked.
 */
package com.pelmelio.ui.mine

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmelio.bayun.R
import com.pelmelio.mvp.model.AppInfoModel

class AppInfoAdapter : BaseQuickAdapter<AppInfoModel, BaseViewHolder>(R.layout.item_app_info) {
    override fun convert(holder: BaseViewHolder, item: AppInfoModel) {
        // The icon is loaded from PackageManager on each bind, on the calling thread.
        holder.setImageDrawable(R.id.iv_icon, item.info.loadIcon(context.packageManager))
            .setText(R.id.tv_name, item.label)
            .setText(R.id.tv_package, item.info.packageName)
        // Redrawn through notifyItemChanged after AccessControlActivity flips checked.
        holder.getView<CheckBox>(R.id.cb_checked).isChecked = item.checked
    }
}
