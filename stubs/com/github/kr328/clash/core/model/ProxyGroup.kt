// Stand-in for Clash's proxy group model: its type, members and the member in use.
package com.github.kr328.clash.core.model

class ProxyGroup(val type: Proxy.Type, val proxies: List<Proxy>, val now: String)
