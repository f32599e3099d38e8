/*
 * Binds banner pages for the youth banner library. Each page inflates item_home_banner and loads
 * the model's image URL with Coil, using a fixed preview image while loading and when loading
 * fails. The title is shown with a notice prefix.
 */
package com.pelmelio.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.pelmelio.bayun.R
import com.pelmelio.mvp.model.HomeBannerModel
import com.pelmelio.view.MyImageView
import com.pelmelio.view.MyTextView
import com.youth.banner.adapter.BannerAdapter

/**
 * 首页Banner
 */
class HomeBannerAdapter(
    list: MutableList<HomeBannerModel>,
) : BannerAdapter<HomeBannerModel, HomeBannerAdapter.BannerViewHolder>(list) {

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The !! makes creating the holder fail at once if the layout lacks these views.
         */
        var iv: MyImageView = view.findViewById(R.id.iv)!!
        var tvText: MyTextView = view.findViewById(R.id.tv_text)!!

    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // attachToRoot is false, so the banner's list adds the view itself.
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.item_home_banner, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindView(holder: BannerViewHolder, data: HomeBannerModel, position: Int, size: Int) {
        holder.let {
            it.iv.load(data.imgUrl) {
                error(R.mipmap.pic_notice_preview)
                placeholder(R.mipmap.pic_notice_preview)
            }
            // A null title would read as "null" after the prefix. The next line hides the view
            // when the title is null or empty, so the prefix never shows alone.
            it.tvText.text = "[公告] ${data.title}"
            it.tvText.visibility = if (data.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
