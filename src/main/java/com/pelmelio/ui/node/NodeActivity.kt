/*
 * Lists proxy nodes on tabbed pages, with one NodeListFragment for each group name the presenter
 * returns. initView asks for the names. onGroupNames builds the fragments, adapter and tabs, and
 * onGroupNamesError swaps them for an empty-state message. The toolbar button starts a speed test
 * for the visible group. onSpeedTestDone then reloads that page, but only if it is still showing.
 * mGroupNames and mAdapter carry state between these presenter callbacks.
 */
package com.pelmelio.ui.node

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.pelmelio.app.asString
import com.pelmelio.base.BaseActivity
import com.pelmelio.base.BaseFragmentStateAdapter
import com.pelmelio.bayun.R
import com.pelmelio.databinding.ActivityNodeBinding
import com.pelmelio.mvp.contract.NodeContract
import com.pelmelio.mvp.presenter.NodePresenter
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.max

@AndroidEntryPoint
class NodeActivity : BaseActivity<ActivityNodeBinding, NodePresenter>(ActivityNodeBinding::inflate), NodeContract.View {

    private var mAdapter: BaseFragmentStateAdapter? = null

    private var mGroupNames: List<String>? = null

    /**
     * Closes this screen once a node is selected on the first page. A page that the system
     * restores comes back without its callback and calls this one.
     */
    val onSelectedDone: () -> Unit = { onBackPressed() }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.setStatusBarView(this, binding.statusBarView.statusBarBinding.statusBarView)
    }

    override fun initView() {
        binding.statusBarView.titleView.text = "节点列表"
        binding.statusBarView.backButton.setOnClickListener { onBackPressed() }
        binding.statusBarView.rightButton.apply {
            isVisible = true
            setImageResource(R.drawable.ic_lighting)
            setOnClickListener { speedTest() }
        }
        binding.rlEmpty.contentLayout.isVisible = false

        mPresenter?.groupNames()
    }

    private fun speedTest() {
        // This returns when names have not loaded yet, or when loading failed, because the error
        // path resets the list to null.
        if (mGroupNames == null || mGroupNames!!.isEmpty()) {
            return
        }
        // The app name is the fallback when no group matches the current page title, for example
        // while mAdapter is still null.
        var defName = R.string.app_name.asString
        run {
            // The loop checks every group name against the visible page's title, and the last
            // match is the one used.
            mGroupNames!!.forEach { name ->
                if (name == mAdapter?.getPageTitle(binding.viewpager.currentItem)) {
                    defName = name
                }
            }
        }
        mPresenter?.speedTest(defName)
    }

    override fun onGroupNames(groupNames: List<String>) {
        mGroupNames = groupNames
        // One group needs no tab strip. Nothing here makes it visible again.
        if (groupNames.size <= 1) {
            binding.tabLayout.isVisible = false
        }
        val list: MutableList<Fragment> = ArrayList()
        groupNames.forEachIndexed { index, name ->
            list.add(NodeListFragment.instance(index, name))
        }

        run {
            // Only the first page is given the close-on-select callback.
            if (list.isEmpty()) return@run
            (list[0] as NodeListFragment).onSelectedDone = onSelectedDone
        }

        mAdapter = BaseFragmentStateAdapter(
            this, list, groupNames
        )
        val mViewPager = binding.viewpager
        mViewPager.adapter = mAdapter
        // This keeps every page alive off screen, so 3 groups give a limit of 2. The max call
        // keeps the value at least 1 for one group or none, since max(0, 1) = 1 and max(-1, 1) =
        // 1.
        mViewPager.offscreenPageLimit = max(list.size - 1, 1)
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position -> tab.text = mAdapter?.getPageTitle(position) }.attach()
        mViewPager.setCurrentItem(0, false)
    }

    override fun onGroupNamesError(msg: String) {
        // Clearing the names also turns speedTest into a no-op.
        mGroupNames = null
        binding.tabLayout.isVisible = false
        binding.viewpager.isVisible = false
        binding.rlEmpty.contentLayout.isVisible = true
        binding.rlEmpty.messageView.text = msg
    }

    override fun onSpeedTestDone(groupName: String) {
        // A result for a group other than the visible one is ignored, for example after the user
        // has switched tabs.
        if (groupName == mAdapter?.getPageTitle(binding.viewpager.currentItem)) {
            val fragment = mAdapter?.getPageFragment(binding.viewpager.currentItem)
            // Calling onResume directly makes the visible page reload its list. The checks skip a
            // fragment that is detached or hidden.
            if (fragment != null && fragment.isAdded && fragment.isVisible) {
                (fragment as NodeListFragment).onResume()
            }
        }
    }

    override fun createPresenter(): NodePresenter = NodePresenter(this)
}
