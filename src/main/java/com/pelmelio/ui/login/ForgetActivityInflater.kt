/*
 * Inflates ActivityForgetBinding as a function object that ForgetActivity hands to its base class.
 */
package com.pelmelio.ui.login

import android.view.LayoutInflater
import com.pelmelio.databinding.ActivityForgetBinding

object ForgetActivityInflater : (LayoutInflater) -> ActivityForgetBinding {
    override fun invoke(inflater: LayoutInflater) = ActivityForgetBinding.inflate(inflater)
}
