// Stand-in for Clash's permission names: the one that guards the app's broadcasts to itself.
package com.github.kr328.clash.common.constants

import com.github.kr328.clash.common.Global

object Permissions {
    val RECEIVE_SELF_BROADCASTS = "${Global.application.packageName}.permission.RECEIVE_SELF_BROADCASTS"
}
