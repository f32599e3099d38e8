/*
 * Binds each ProxyModel to a node row. The row shows the node's name, a circular country icon
 * loaded through Coil, a radio button for the checked state, and the delay.
 * ENV.APP.NODE_DELAY_SHOW_TYPE decides whether the delay appears as text in milliseconds or as a
 * signal icon. Before display, a discount percentage from ConfigHelper control data can scale the
 * delay down.
 */
package com.pelmelio.ui.node

import android.content.Context
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmelio.app.ENV
import com.pelmelio.app.asColor
import com.pelmelio.bayun.R
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.mvp.model.ProxyModel
import com.pelmelio.utils.icon
import com.pelmelio.view.MyImageView

class NodeListAdapter(private val mContext: Context) :
    BaseQuickAdapter<ProxyModel, BaseViewHolder>(R.layout.item_node_list) {

    /**
     * A single loader is built lazily for each adapter, with an SVG decoder, and every row reuses
     * it.
     */
    private val mImageLoader: ImageLoader by lazy {
        ImageLoader.Builder(mContext)
            .components {
                add(SvgDecoder.Factory())
            }.build()
    }

    override fun convert(holder: BaseViewHolder, item: ProxyModel) {
        holder.setText(R.id.tv_name, item.name)

        val iv_country = holder.getView<MyImageView>(R.id.iv_country)
        val iv_signal = holder.getView<MyImageView>(R.id.iv_signal)
        val rb = holder.getView<AppCompatRadioButton>(R.id.rb)

        // A null name sends no icon request.
        item.name?.let { name ->
            val icon_resource = name.icon()
            mImageLoader.enqueue(
                ImageRequest.Builder(iv_country.context).data(icon_resource)
                    .crossfade(true).error(R.drawable.ic_un).placeholder(R.drawable.ic_un)
                    .transformations(CircleCropTransformation()).target(iv_country).build()
            )
        }

        var delay = item.delay

        ConfigHelper.getInstance().controlData?.nodeDelayShow?.discount?.let {
            // Only a discount from 1 to 99 applies, and toInt truncates the result. For example,
            // 200 ms at 80 gives 160, and 155 at 33 gives 51.15, which becomes 51. A discount of
            // 0, 100 or more leaves the delay unchanged.
            if (it in 1..99) {
                val currentDelay = delay * (it.toDouble() / 100.toDouble())
                delay = currentDelay.toInt()
            }
        }

        // Rows are recycled, so the text and signal icon are reset on every bind before the delay
        // sets them again.
        rb.isChecked = item.checked
        rb.text = ""
        iv_signal.isInvisible = true
        // A show type other than these two leaves both the text and the icon blank.
        when (ENV.APP.NODE_DELAY_SHOW_TYPE) {
            ENV.APP.NODE_DELAY_SHOW_VALUE -> {
                // Delays outside 0..32767, such as negative ones, show no text, but the colour
                // below is still chosen.
                rb.text = if (delay in 0..Short.MAX_VALUE) "${delay}ms" else ""
                rb.setTextColor(
                    when {
                        // The thresholds are checked in order: below BEST is green, below GOOD is
                        // yellow, and anything else is red.
                        delay < ENV.APP.SIGNAL_LEVEL_BEST -> R.color.green.asColor
                        delay < ENV.APP.SIGNAL_LEVEL_GOOD -> R.color.yellow_ffa.asColor
                        else -> R.color.red.asColor
                    }
                )
            }
            ENV.APP.NODE_DELAY_SHOW_SIGNAL -> {
                // Out-of-range delays leave the icon invisible, and the icon still keeps its
                // layout space.
                if (delay in 0..Short.MAX_VALUE) {
                    iv_signal.isVisible = true
                    iv_signal.setImageResource(
                        when {
                            delay < ENV.APP.SIGNAL_LEVEL_BEST -> R.mipmap.ic_signal_best
                            delay < ENV.APP.SIGNAL_LEVEL_GOOD -> R.mipmap.ic_signal_good
                            else -> R.mipmap.ic_signal_poor
                        }
                    )
                }
            }
        }
    }
}
