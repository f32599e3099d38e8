/*
 * Shows one page of a multi-page intro: a picture, a title, a text and a row of dots with the
 * current page highlighted. Only the last page swaps the dots for a done button. instance stores
 * the page index, picture, page count, title and text in the arguments Bundle. initData copies
 * them into fields, and initView reads those fields, so until initData runs they hold their
 * defaults.
 */
package com.pelmelio.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.pelmelio.app.dp
import com.pelmelio.base.BaseFragment
import com.pelmelio.base.BasePresenter
import com.pelmelio.bayun.R
import com.pelmelio.databinding.FragmentWelcomeBinding
import com.pelmelio.view.MyImageView

/**
 * 引导页
 */
class WelcomeFragment : BaseFragment<FragmentWelcomeBinding, BasePresenter<*>>(FragmentWelcomeBinding::inflate) {

    /**
     * Zero-based position of this page, compared with mSize - 1 to find the last page.
     */
    private var mIndex: Int = 0

    private var mPic: Int = R.drawable.pic_welcome_1

    /**
     * Total page count. With the default 0 the loop adds no dots.
     */
    private var mSize: Int = 0

    private var mTitle: String = ""

    private var mText: String = ""

    /**
     * Run when the done button is tapped on the last page. When null, the click handler uses the
     * hosting WelcomeActivity's done instead.
     */
    var done: (() -> Unit)? = null

    companion object {
        /**
         * done is kept as a field, not in the Bundle, so only the five Bundle values are restored
         * if the system recreates the fragment; a restored page then calls its WelcomeActivity's.
         */
        fun instance(index: Int, pic: Int, size: Int, title: String, text: String, done: (() -> Unit)? = null): WelcomeFragment {
            val fragment = WelcomeFragment()
            fragment.done = done
            val bundle = Bundle()
            bundle.putInt("index", index)
            bundle.putInt("pic", pic)
            bundle.putInt("size", size)
            bundle.putString("title", title)
            bundle.putString("text", text)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * A key missing from the Bundle gets its default, and a null Bundle leaves every field
     * unchanged.
     */
    override fun initData(argument: Bundle?) {
        super.initData(argument)
        argument?.apply {
            mIndex = getInt("index", 0)
            mPic = getInt("pic", R.drawable.pic_welcome_1)
            mSize = getInt("size", 0)
            mTitle = getString("title", "")
            mText = getString("text", "")
        }
    }

    override fun initView() {
        binding.iv.setImageResource(mPic)
        binding.tvTitle.text = mTitle
        binding.tvText.text = mText
        // With size 3, index 2 shows done and removes the dots (GONE). Indexes 0 and 1 show the
        // dots, and done is INVISIBLE, so it keeps its space.
        binding.slDone.visibility = if ((mSize - 1) == mIndex) View.VISIBLE else View.INVISIBLE
        binding.llPoint.visibility = if ((mSize - 1) == mIndex) View.GONE else View.VISIBLE

        // The same params object goes to every dot: a 10dp square with 6dp margins on each side.
        val llParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
        llParams.width = 10.dp
        llParams.height = 10.dp
        llParams.marginStart = 6.dp
        llParams.marginEnd = 6.dp

        // Adds one dot per page. Only the dot at mIndex gets the selected drawable, e.g. size 3
        // and index 1 gives false, true, false.
        for (i in 0 until mSize) {
            binding.llPoint.addView(MyImageView(mActivity!!).apply {
                layoutParams = llParams
                setBackgroundResource(
                    if (i == mIndex) R.drawable.ic_welcome_radio_true else R.drawable.ic_welcome_radio_false
                )
            })
        }

        binding.slDone.setOnClickListener {
            // Repeats the last-page check, so done only runs on that page.
            if (mSize - 1 == mIndex) (done ?: (mActivity as? WelcomeActivity)?.done)?.invoke()
        }
    }

    override fun createPresenter(): BasePresenter<*>? = null
}
