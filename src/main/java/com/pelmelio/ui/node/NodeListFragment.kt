/*
 * Shows the proxies of one named proxy group in a list and lets the user pick one. initData reads
 * the group name and position that instance() stores in the arguments. initView wires the adapter,
 * row taps and a broadcast receiver. The presenter is asked for the list on resume and on core
 * start, stop and profile broadcasts, and it answers through onProxyList or onProxyListError. A
 * tap asks the presenter to select that proxy, and onSelected then either runs a completion
 * callback or reloads. The receiver registered in initView is unregistered in onDestroyView.
 */
package com.pelmelio.ui.node

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.common.constants.Permissions
import com.github.kr328.clash.core.model.Proxy
import com.github.kr328.clash.core.model.ProxyGroup
import com.pelmelio.app.dp
import com.pelmelio.app.getAsString
import com.pelmelio.app.proxyTypeToString
import com.pelmelio.app.setEmptyView
import com.pelmelio.app.setErrorView
import com.pelmelio.app.spaceView
import com.pelmelio.app.toastInfo
import com.pelmelio.app.toastWarning
import com.pelmelio.base.BaseFragment
import com.pelmelio.bayun.R
import com.pelmelio.databinding.FragmentNodeListBinding
import com.pelmelio.mvp.contract.NodeListContract
import com.pelmelio.mvp.model.ProxyModel
import com.pelmelio.mvp.presenter.NodeListPresenter
import com.pelmelio.utils.MainLooper
import com.pelmelio.view.LinearTopSmoothScroller

class NodeListFragment :
    BaseFragment<FragmentNodeListBinding, NodeListPresenter>(inflate = FragmentNodeListBinding::inflate),
    NodeListContract.View {

    /**
     * Tab position from the arguments. At 0 a finished selection runs the completion callback; any
     * other value reloads the list instead.
     */
    private var mPosition = 0

    /**
     * Run by onSelected at position 0. When null, the host's onSelectedDone is used, but only if
     * the host is a NodeActivity.
     */
    var onSelectedDone: (() -> Unit)? = null

    /**
     * Group from the latest onProxyList. While it is still null, its type never equals Selector,
     * so taps before the first load only show the warning.
     */
    private var mGroup: ProxyGroup? = null

    val rvAdapter: NodeListAdapter by lazy { NodeListAdapter(requireActivity()) }

    /**
     * Cleared only inside the delayed scroll. If no proxy is checked it stays true, and every
     * later load tries the scroll again.
     */
    private var mFirstLoad = true

    /**
     * Group name passed to every presenter query. It holds the app name until initData replaces
     * it.
     */
    private var mGroupName = getAsString(R.string.app_name)

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                Intents.ACTION_CLASH_STARTED,
                Intents.ACTION_CLASH_STOPPED,
                Intents.ACTION_PROFILE_CHANGED -> {
                    // Each of these broadcasts reloads the same group.
                    mPresenter?.proxyList(mGroupName)
                }
                Intents.ACTION_PROFILE_UPDATE_COMPLETED -> {
                    mPresenter?.proxyList(mGroupName)
                }
            }
        }
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        mPosition = bundle?.getInt("position", 0) ?: 0
        mGroupName = bundle?.getString("name") ?: getAsString(R.string.app_name)
    }

    override fun initView() {
        binding.nodeRecyclerView.layoutManager = LinearLayoutManager(mActivity)
        binding.nodeRecyclerView.adapter = rvAdapter
        rvAdapter.setEmptyView("加载中...")
        // Footer adds 10dp of space below the last row.
        rvAdapter.addFooterView(spaceView(0, 10.dp))

        rvAdapter.addChildClickViewIds(R.id.sl_item)
        rvAdapter.addChildLongClickViewIds(R.id.sl_item)
        rvAdapter.setOnItemChildClickListener { _, view, i ->
            val model = rvAdapter.getItem(i)
            when (view.id) {
                R.id.sl_item -> {
                    val proxyName = model.sourceName
                    if (proxyName != null) {
                        // Only Selector groups accept a manual choice; taps on any other group
                        // type get a warning.
                        if (mGroup?.type == Proxy.Type.Selector) {
                            mPresenter?.select(mGroupName, proxyName)
                        } else {
                            "当前列表不允许手动选择".toastWarning()
                        }
                    }
                }
            }
        }
        rvAdapter.setOnItemChildLongClickListener { _, view, i ->
            val model = rvAdapter.getItem(i)
            when (view.id) {
                R.id.sl_item -> {
                    val type = model.type?.proxyTypeToString()
                    if (!type.isNullOrEmpty()) {
                        "协议：$type".toastInfo()
                    }
                }
            }
            // Returning true consumes the long click.
            true
        }

        // Only senders holding RECEIVE_SELF_BROADCASTS are accepted. This registration must be
        // matched by the unregister call in onDestroyView.
        mActivity?.registerReceiver(receiver, IntentFilter().apply {
            addAction(Intents.ACTION_CLASH_STARTED)
            addAction(Intents.ACTION_CLASH_STOPPED)
            addAction(Intents.ACTION_PROFILE_CHANGED)
            addAction(Intents.ACTION_PROFILE_UPDATE_COMPLETED)
        }, Permissions.RECEIVE_SELF_BROADCASTS, null)
    }

    override fun onDestroyView() {
        mActivity?.unregisterReceiver(receiver)
        super.onDestroyView()
    }

    override fun onProxyList(list: List<ProxyModel>, group: ProxyGroup) {
        mGroup = group
        rvAdapter.setList(list)

        if (list.isEmpty()) {
            // An empty result shows the "not connected" error view instead of rows.
            rvAdapter.setErrorView("当前未连接")
        } else {
            if (mFirstLoad) {
                // Picks the last checked row. With rows 2 and 5 checked, it scrolls to row 5; with
                // none checked, nothing is scheduled.
                val lastSelectedIndex = list.withIndex().lastOrNull { it.value.checked }?.index
                lastSelectedIndex?.let {
                    val targetScroller = LinearTopSmoothScroller(mActivity!!, false).apply {
                        targetPosition = lastSelectedIndex
                    }
                    // The scroll runs on the UI thread after 250 ms, and only then is the
                    // first-load flag cleared.
                    MainLooper.instance.runOnUiThread({
                        val layoutManager = binding.nodeRecyclerView.layoutManager
                        layoutManager?.startSmoothScroll(targetScroller)
                        mFirstLoad = false
                    }, 250)
                }
            }
        }
    }

    override fun onProxyListError(msg: String) {
        // Clears stale rows so only the error view remains.
        rvAdapter.setList(null)
        rvAdapter.setErrorView(msg)
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads the current group.
        mPresenter?.proxyList(mGroupName)
    }

    override fun onSelected() {
        if (mPosition == 0) {
            (onSelectedDone ?: (mActivity as? NodeActivity)?.onSelectedDone)?.invoke()
        } else {
            // Reloads through onResume, which also reruns the base class's resume handling.
            onResume()
        }
    }

    override fun createPresenter(): NodeListPresenter {
        return NodeListPresenter(this)
    }

    companion object {

        /**
         * Stores the "position" and "name" keys that initData reads back.
         */
        fun instance(position: Int, name: String): NodeListFragment {
            val fragment = NodeListFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putString("name", name)
            fragment.arguments = bundle
            return fragment
        }

    }
}
