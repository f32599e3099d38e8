// Stand-in for Clash's tunnel state: the routing modes.
package com.github.kr328.clash.core.model

class TunnelState {
    enum class Mode { Direct, Global, Rule, Script }
}
