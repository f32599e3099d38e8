/*
 * Shows the subscription plans in a pull-to-refresh list and, when a plan is tapped, either opens
 * PlanConfigActivity for it or shows its detail items in a bottom sheet. initView sets up the
 * sheet, the refresh layout and the list, turns the spinner on and calls mPresenter?.config(). The
 * presenter answers through onPlanList or onPlanListError. A tap looks for the plan's detail text
 * and parses it as JSON, and showDetail fills the one reused sheet view. The fields mPlanBean and
 * currencySymbol carry the last plan shown and the symbol from onPlanList into that sheet.
 */
package com.pelmelio.ui.shop

import android.content.Intent
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ktx.statusBarHeight
import com.pelmelio.app.ENV
import com.pelmelio.app.dp
import com.pelmelio.app.matchTrafficUnlimited
import com.pelmelio.app.setErrorView
import com.pelmelio.app.setParams
import com.pelmelio.app.spaceView
import com.pelmelio.app.toPriceShow
import com.pelmelio.base.BaseFragment
import com.pelmelio.bayun.R
import com.pelmelio.databinding.FragmentShopBinding
import com.pelmelio.databinding.ViewPlanDetailBinding
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.mvp.contract.ShopContract
import com.pelmelio.mvp.model.ShopDetailItemModel
import com.pelmelio.mvp.presenter.ShopPresenter
import com.pelmelio.mvp.response.PlanBean
import com.pelmelio.mvp.response.UserConfigBean
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.utils.GsonUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ShopFragment:BaseFragment<FragmentShopBinding, ShopPresenter>(FragmentShopBinding::inflate), ShopContract.View  {


    override fun createPresenter(): ShopPresenter {
        return ShopPresenter(this)
    }
    /**
     * Both adapters are supplied by Hilt and are ready by the time initView uses them.
     */
    @Inject
    lateinit var mShopDetailAdapter: ShopDetailAdapter
    @Inject
    lateinit var rvAdapter: ShopAdapter

    override fun fetchData() {
        mPresenter?.info()
    }

    private fun initDetailLayout() {
        with(mPlanDetailLayoutBinding) {
            closeButton.setOnClickListener { binding.secondBottomSheet.dismissSheet() }
            // Opens the config screen for the plan that showDetail last stored, and does nothing
            // if no plan has been shown yet.
            detailLayout.setOnClickListener {
                if (mPlanBean != null) {
                    mActivity?.also { context->
                        context.startActivity(Intent(context,PlanConfigActivity::class.java).putExtras(bundleOf("id" to mPlanBean?.id)))
                    }
                }
            }
            recyclerView.layoutManager = LinearLayoutManager(mActivity)

            recyclerView.adapter = mShopDetailAdapter

            // The 12dp header and 28dp footer spacers pad the detail items at the top and bottom
            // of the sheet.
            mShopDetailAdapter
                .addHeaderView(spaceView(0, 12.dp))

            mShopDetailAdapter
                .addFooterView(spaceView(0, 28.dp))
        }

    }
    /**
     * The binding is created lazily with requireContext(), so its first use must happen while the
     * fragment is attached. initDetailLayout in initView is that first use. After that, the same
     * view is reused by every showDetail call.
     */
    private val mPlanDetailLayoutBinding: ViewPlanDetailBinding by lazy {
        ViewPlanDetailBinding.inflate(LayoutInflater.from(requireContext()))
    }

    private var mPlanBean:PlanBean? = null
    /**
     * This default stays until onPlanList replaces it with the server's symbol.
     */
    private var currencySymbol = "¥"
    override fun initView() {
        binding.statusBarView.statusBarView.setParams(h = statusBarHeight)

        initDetailLayout()
        initRefreshLayout(binding.refreshLayout)

        initRecyclerView()
        // The spinner is shown before config() is called, so the first load looks like a refresh.
        binding.refreshLayout.isRefreshing = true
        mPresenter?.config()
    }

    override fun onPause() {
        super.onPause()
        // Closes the sheet when the fragment pauses, so it is not still open when the user comes
        // back.
        binding.secondBottomSheet.dismissSheet()
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        binding.recyclerView.adapter = rvAdapter
        rvAdapter.addHeaderView(spaceView(0, 12.dp))
        rvAdapter.loadMoreModule.setOnLoadMoreListener {
        }
        // Both ids have to be registered for the child-click listener below to receive them, and
        // both lead to the same action.
        rvAdapter.addChildClickViewIds(R.id.sl_root,R.id.sl_detail)
        rvAdapter.setOnItemChildClickListener { _, view, position ->
            val beam = rvAdapter.getItem(position)
            when(view.id){
                R.id.sl_detail,R.id.sl_root ->{
                    // The configured shop description takes precedence over the plan's own content
                    var des = ConfigHelper.getInstance().controlData?.shop?.description?.find {
                        it.id == beam.id
                    }?.content
                    // If the configured text is null or empty, the plan's own content is used
                    // instead.
                    if (des.isNullOrEmpty()) {
                        des = beam.content
                    }
                    // If neither source has any text, the plan opens straight in the config
                    // screen.
                    if (des.isNullOrEmpty()){
                        mActivity?.also { context->
                            context.startActivity(Intent(context,PlanConfigActivity::class.java).putExtras(bundleOf("id" to beam.id)))
                        }
                    }else {
                        // Malformed JSON turns into an empty list here, so it ends up on the same
                        // config-screen path as an empty array.
                        val list = try {
                            Gson().fromJson<List<ShopDetailItemModel>>(
                                des,
                                object : TypeToken<List<ShopDetailItemModel>>() {}.type
                            ) as List<ShopDetailItemModel>
                        }catch (e:Exception){
                            arrayListOf<ShopDetailItemModel>()
                        }
                        if (list.isEmpty()){
                            mActivity?.also { context->
                                context.startActivity(Intent(context,PlanConfigActivity::class.java).putExtras(bundleOf("id" to beam.id)))
                            }
                        }else {
                            showDetail(beam, list)
                        }
                    }
                }
            }
        }
    }
    private fun showDetail(beam: PlanBean,list :List<ShopDetailItemModel>) {
        mPlanBean = beam
        val payPeriod: String
        // The first price that is not null wins, checked from monthly through to one-time. For
        // example, a plan with only quarter_price and year_price shows the quarter price with
        // QUARTER_PRICE_TEXT. If every price is null, both strings are empty.
        val price: String = when {
            beam.month_price != null -> {
                payPeriod = ENV.DICT.MONTH_PRICE_TEXT
                beam.month_price.toPriceShow()
            }
            beam.quarter_price != null -> {
                payPeriod = ENV.DICT.QUARTER_PRICE_TEXT
                beam.quarter_price.toPriceShow()
            }
            beam.half_year_price != null -> {
                payPeriod = ENV.DICT.HALF_YEAR_PRICE_TEXT
                beam.half_year_price.toPriceShow()
            }
            beam.year_price != null -> {
                payPeriod = ENV.DICT.YEAR_PRICE_TEXT
                beam.year_price.toPriceShow()
            }
            beam.two_year_price != null -> {
                payPeriod = ENV.DICT.TWO_YEAR_PRICE_TEXT
                beam.two_year_price.toPriceShow()
            }
            beam.three_year_price != null -> {
                payPeriod = ENV.DICT.THREE_YEAR_PRICE_TEXT
                beam.three_year_price.toPriceShow()
            }
            beam.onetime_price != null -> {
                payPeriod = ENV.DICT.ONETIME_PRICE_TEXT
                beam.onetime_price.toPriceShow()
            }
            else -> {
                payPeriod = ""
                ""
            }
        }
        with(mPlanDetailLayoutBinding) {
            nameView.text = beam.name
            // The result is the symbol, a space, then the price, for example "¥ " followed by the
            // formatted amount. With no price, it shows only "¥ ".
            balanceView.text = "$currencySymbol $price"
            typeView.text = payPeriod
            trafficView.text = beam.transfer_enable.matchTrafficUnlimited()
            mShopDetailAdapter.setList(list)
            // The root of the shared detail binding is passed to the sheet each time, so the sheet
            // always shows the latest plan's data.
            binding.secondBottomSheet.showWithSheetView(root)
        }
    }

    override fun onPlanList(list: MutableList<PlanBean>, bean: UserConfigBean) {
        // A null symbol falls back to "¥". The fragment and the adapter are given the same value,
        // so the list and the sheet always agree.
        currencySymbol = bean.currency_symbol ?: "¥"
        rvAdapter.currencySymbol = bean.currency_symbol ?: "¥"
        rvAdapter.setList(list)
        // Marks the list as fully loaded, so no more pages are requested after this single result.
        rvAdapter.loadMoreModule.loadMoreEnd()
        if (list.isEmpty()) {
            // An empty result shows the placeholder message in place of the list.
            rvAdapter.setErrorView("暂无订阅计划")
        }
    }

    override fun onPlanListError(e: ApiException.RespException) {
        // The exception message is expected to hold the JSON body of an ApiResponse. If parsing
        // fails, error is null and the raw message is shown.
        val error = try {
            GsonUtils.getInstance().gson.fromJson(e.message, ApiResponse::class.java)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
        // Field-level validation messages are preferred over the general message
        val errorMsg = if (error != null) {
            // Only the last message in each field's list is shown. For example, email errors
            // ["a","b"] display "b".
            error.errors?.email?.last() ?: error.errors?.password?.last() ?: error.message ?: e.message
        } else {
            e.message
        }
        // The list is cleared before the error view is set, so plans from an earlier load do not
        // stay visible next to the error.
        rvAdapter.setList(null)
        rvAdapter.setErrorView(errorMsg)
    }
    fun shouldOnBackPressed():Boolean{
        // The press is handled here and false is returned only when isSheetShowing() is true. Otherwise true
        // lets the caller go on.
        return if (binding.secondBottomSheet.isSheetShowing()){
            binding.secondBottomSheet.dismissSheet();
            false
        }else{
            true
        }
    }
}
