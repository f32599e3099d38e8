/*
 * Builds the app list once from the stored selection and the installed packages. Row clicks,
 * search and the invert button then change checked on those shared AppInfoModel objects, and save
 * writes the checked packages back and closes the screen.
 */
package com.pelmelio.ui.mine

import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.kr328.clash.service.store.ServiceStore
import com.gyf.immersionbar.ImmersionBar
import com.pelmelio.app.toastSuccess
import com.pelmelio.base.BaseActivity
import com.pelmelio.base.BasePresenter
import com.pelmelio.databinding.ActivityAccessControlBinding
import com.pelmelio.mvp.model.AppInfoModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 访问控制：选择走（或不走）代理的应用，保存到 Clash 的 ServiceStore
 */
@AndroidEntryPoint
class AccessControlActivity : BaseActivity<ActivityAccessControlBinding, BasePresenter<*>>({ ActivityAccessControlBinding.inflate(it) }) {

    @Inject
    lateinit var rvAdapter: AppInfoAdapter

    private val mServiceStore by lazy { ServiceStore(this) }

    // Every installed app but this one, the selected ones first.
    private val mApps by lazy {
        // Read once, when mApps is first built.
        val selected = mServiceStore.accessControlPackages
        // Sorting on !checked puts false first, so checked apps lead, followed by labels in String
        // order: a checked "Zoo" comes before an unchecked "Alpha".
        packageManager.getInstalledApplications(0)
            .filter { it.packageName != packageName }
            .map { AppInfoModel(it, it.loadLabel(packageManager).toString(), selected.contains(it.packageName)) }
            .sortedWith(compareBy({ !it.checked }, { it.label }))
    }

    override fun createPresenter(): BasePresenter<*>? = null

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.setStatusBarView(this, binding.toolbar.statusBarView)
    }

    override fun initView() {
        binding.titleText.text = "选择应用"
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.appList.layoutManager = LinearLayoutManager(this)
        binding.appList.adapter = rvAdapter
        rvAdapter.setList(mApps)
        rvAdapter.setOnItemClickListener { _, _, position ->
            rvAdapter.getItem(position).apply { checked = !checked }
            rvAdapter.notifyItemChanged(position)
        }
        binding.searchInput.doAfterTextChanged { text ->
            val key = text.toString().trim()
            // Matches the key case-insensitively against the label or the package name; an empty
            // key keeps every app, restoring the full list.
            rvAdapter.setList(mApps.filter { it.label.contains(key, true) || it.info.packageName.contains(key, true) })
        }
        // 反选当前列表中的应用
        binding.addButton.setOnClickListener {
            // Only the rows that the search currently shows flip; hidden rows keep their state.
            rvAdapter.data.forEach { it.checked = !it.checked }
            rvAdapter.notifyDataSetChanged()
        }
        binding.saveButton.setOnClickListener {
            // Built from mApps rather than the adapter, so hidden checked rows are saved too,
            // while a stored package that is no longer installed drops out.
            mServiceStore.accessControlPackages = mApps.filter { it.checked }.map { it.info.packageName }.toSet()
            "保存成功".toastSuccess()
            finish()
        }
    }
}
