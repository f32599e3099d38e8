/*
 * Screen for creating a support ticket. initView wires the back button, focus listeners that
 * restyle the subject and content fields, and the submit button. Submitting checks both trimmed
 * fields, then passes a request to the presenter, which reports back through onTicketAdd or
 * onTicketAddError. Success closes the screen; a failure shows an error toast.
 */
package com.pelmelio.ui.mine

import android.graphics.Typeface
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.lihang.ShadowLayout
import com.pelmelio.app.getAsColor
import com.pelmelio.app.textFocusEnd
import com.pelmelio.app.toastError
import com.pelmelio.app.toastSuccess
import com.pelmelio.base.BaseActivity
import com.pelmelio.bayun.R
import com.pelmelio.databinding.ActivityTicketAddBinding
import com.pelmelio.mvp.contract.TicketAddContract
import com.pelmelio.mvp.presenter.TicketAddPresenter
import com.pelmelio.mvp.request.TicketAddRequest
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.utils.GsonUtils
import com.pelmelio.view.MyTextView

class TicketAddActivity : BaseActivity<ActivityTicketAddBinding, TicketAddPresenter>({ ActivityTicketAddBinding.inflate(it) }), TicketAddContract.View {

    override fun initStatusBar() {
        super.initStatusBar()
        // Points ImmersionBar's status bar spacing at the view inside the custom title bar, after
        // the base setup has run.
        ImmersionBar.setStatusBarView(this, binding.statusBarView.statusBarBinding.statusBarView)
    }

    override fun initView() {
        binding.statusBarView.apply {
            titleView.text = "新建工单"
            backButton.setOnClickListener { view -> onBackClick(this@TicketAddActivity, view) }
            rightButton.visibility = View.GONE
        }
        binding.etSub.setOnFocusChangeListener { view, hasFocus -> onSubjectFocusChange(this@TicketAddActivity, view, hasFocus) }
        binding.etContent.setOnFocusChangeListener { view, hasFocus -> onContentFocusChange(this@TicketAddActivity, view, hasFocus) }
        binding.slCommit.setOnClickListener { view -> onSubmitClick(this@TicketAddActivity, view) }
    }

    // A focused field gets a bold label and a blue stroke on its shadow layout; losing focus
    // restores the default typeface and the light stroke.
    private fun focusItem(focus: Boolean, tv: MyTextView, sl: ShadowLayout) {
        if (focus) {
            tv.typeface = Typeface.DEFAULT_BOLD
            sl.setStrokeColor(R.color.blue_677.getAsColor())
        } else {
            tv.typeface = Typeface.DEFAULT
            sl.setStrokeColor(R.color.white_dde.getAsColor())
        }
    }

    override fun createPresenter(): TicketAddPresenter {
        return TicketAddPresenter(this)
    }

    override fun onTicketAdd(success: Boolean) {
        // A false result is handled here, apart from onTicketAddError, and the user stays on the
        // screen to retry.
        if (!success){
            "工单提交失败，请重试".toastError()
            return
        }
        "提交成功".toastSuccess()
        this.onBackPressed()
    }

    override fun onTicketAddError(e: ApiException.RespException) {
        // The exception message is parsed as a JSON ApiResponse. If parsing fails, the error is
        // printed and resp is null, so the fallback chain below ends at the raw message.
        val resp = try {
             GsonUtils.getInstance().gson.fromJson(e.message,ApiResponse::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Field validation errors take precedence over the general server message
        val errorText: String? = resp?.errors?.email?.last() ?: resp?.errors?.password?.last() ?: resp?.message ?: e.message
        // With errors.email of ["taken", "invalid"], the toast shows "invalid". The server
        // message, and then the raw text, appear only when neither field has errors.
        toastError(errorText)
    }

    companion object {
        @JvmStatic
        private fun onBackClick(activity: TicketAddActivity, view: View) {
            activity.onBackPressed()
        }

        @JvmStatic
        private fun onSubjectFocusChange(activity: TicketAddActivity, view: View, hasFocus: Boolean) {
            activity.focusItem(hasFocus, activity.binding.tvSub, activity.binding.slSub)
        }

        @JvmStatic
        private fun onContentFocusChange(activity: TicketAddActivity, view: View, hasFocus: Boolean) {
            activity.focusItem(hasFocus, activity.binding.tvContent, activity.binding.slContent)
        }

        @JvmStatic
        private fun onSubmitClick(activity: TicketAddActivity, view: View) {
            // Both inputs are trimmed, so text made only of whitespace counts as empty.
            val subject = activity.binding.etSub.editableText.toString().trim()
            val message = activity.binding.etContent.editableText.toString().trim()
            // The subject is checked first, so only one field gets an error per tap. Focus moves
            // to that field, with textFocusEnd applied.
            if (subject.isEmpty()) {
                activity.binding.etSub.apply {
                    error = "请输入工单主题"
                    requestFocus()
                    textFocusEnd()
                }
            } else if (message.isEmpty()) {
                activity.binding.etContent.apply {
                    error = "请描述您遇到的问题"
                    requestFocus()
                    textFocusEnd()
                }
            } else {
                val request = TicketAddRequest().apply {
                    this.subject = subject
                    this.message = message
                }
                // If mPresenter is null, the safe call sends nothing.
                activity.mPresenter?.ticketAdd(request)
            }

        }
    }
}
