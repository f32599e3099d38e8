// Stand-in for Clash's proxy model: a node or group member with its type and last measured delay.
package com.github.kr328.clash.core.model

class Proxy(val name: String, val type: Type, val delay: Int) {
    /** [key] is the type as a Clash profile spells it. */
    enum class Type(val key: String) {
        Direct("direct"), Reject("reject"),
        Shadowsocks("ss"), ShadowsocksR("ssr"), Snell("snell"), Socks5("socks5"), Http("http"),
        Vmess("vmess"), Vless("vless"), Trojan("trojan"), Hysteria("hysteria"), Hysteria2("hysteria2"),
        Tuic("tuic"), WireGuard("wireguard"),
        Relay("relay"), Selector("select"), Fallback("fallback"), URLTest("url-test"), LoadBalance("load-balance"),
        Unknown("");
    }
}
