// Stand-in for the Clash core and its VPN session: runs in the app's process on the profile made from the subscription text (proxies, groups, mode), selects nodes, sets the mode, tests delays by TCP connect, and announces start, stop and loads through the self broadcasts.
package com.github.kr328.clash.core

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.github.kr328.clash.common.Global
import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.common.constants.Permissions
import com.github.kr328.clash.core.model.Proxy
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.TunnelState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket

object Clash {
    /** Delay of a node that could not be reached; outside the range shown as milliseconds. */
    const val DELAY_TIMEOUT = 0xFFFF

    private const val CONNECT_TIMEOUT = 5000

    private class Node(val type: Proxy.Type, val server: String?, val port: Int) {
        @Volatile var delay = -1
    }

    private class Group(val type: Proxy.Type, val members: List<String>, var now: String)

    private class Profile(val mode: TunnelState.Mode, val nodes: Map<String, Node>, val groups: Map<String, Group>)

    private var app: Application? = null
    private var profile: Profile? = null
    private var modeOverride: TunnelState.Mode? = null

    private var started = false

    val running: Boolean
        @Synchronized get() {
            attach()
            return started
        }

    private val profileFile get() = File(Global.application.filesDir, "clash/profile.yaml")

    private val stopReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) = stop()
    }

    /** A profile with at least one node is there to start on. */
    val available: Boolean
        @Synchronized get() {
            attach()
            return profile?.nodes?.isNotEmpty() == true
        }

    /** Parses and keeps the subscription text as the profile; a running engine reloads it. */
    @Synchronized
    fun load(text: String) {
        attach()
        try {
            profile = parse(text)
        } catch (e: Exception) {
            announce(Intents.ACTION_PROFILE_UPDATE_FAILED)
            throw IllegalArgumentException("订阅内容无法解析", e)
        }
        profileFile.apply { parentFile?.mkdirs() }.writeText(text)
        announce(Intents.ACTION_PROFILE_UPDATE_COMPLETED)
        if (started) announce(Intents.ACTION_PROFILE_LOADED)
    }

    /** Starts on the loaded profile; false when it has no node. */
    @Synchronized
    fun start(): Boolean {
        if (!available) return false
        if (started) return true
        started = true
        Global.application.registerReceiver(stopReceiver, IntentFilter(Intents.ACTION_CLASH_REQUEST_STOP), Permissions.RECEIVE_SELF_BROADCASTS, null)
        announce(Intents.ACTION_CLASH_STARTED)
        announce(Intents.ACTION_PROFILE_LOADED)
        return true
    }

    @Synchronized
    fun stop() {
        attach()
        if (!started) return
        started = false
        modeOverride = null
        Global.application.unregisterReceiver(stopReceiver)
        announce(Intents.ACTION_CLASH_STOPPED)
    }

    /** Group names in profile order; none while stopped. */
    @Synchronized
    fun queryGroupNames(): List<String> {
        attach()
        return if (started) profile?.groups?.keys?.toList().orEmpty() else emptyList()
    }

    /** The group with its members' delays; empty while stopped or when the group is unknown. */
    @Synchronized
    fun queryGroup(name: String): ProxyGroup {
        attach()
        val group = profile?.groups?.get(name)?.takeIf { started } ?: return ProxyGroup(Proxy.Type.Unknown, emptyList(), "")
        return ProxyGroup(group.type, group.members.map { Proxy(it, typeOf(it), delayOf(it)) }, group.now)
    }

    /** Selects [proxy] in a selector group that holds it. */
    @Synchronized
    fun patchSelector(group: String, proxy: String): Boolean {
        attach()
        val g = profile?.groups?.get(group)?.takeIf { started && it.type == Proxy.Type.Selector && proxy in it.members } ?: return false
        g.now = proxy
        return true
    }

    /** The mode set for this session, else the profile's. */
    @Synchronized
    fun queryMode(): TunnelState.Mode {
        attach()
        return modeOverride ?: profile?.mode ?: TunnelState.Mode.Rule
    }

    /** Sets the mode until the engine stops. */
    @Synchronized
    fun patchMode(mode: TunnelState.Mode) {
        attach()
        modeOverride = mode
    }

    /** Times a TCP connect to each node of [group]; URL-test and fallback groups then move to the fastest or first reachable. */
    suspend fun healthCheck(group: String) {
        val p = synchronized(this) {
            attach()
            profile
        } ?: return
        val g = p.groups[group] ?: return
        coroutineScope {
            g.members.mapNotNull { p.nodes[it] }.map { node -> async(Dispatchers.IO) { node.delay = connect(node) } }.awaitAll()
        }
        synchronized(this) {
            val reachable = g.members.filter { delayOf(it) in 0 until DELAY_TIMEOUT }
            when (g.type) {
                Proxy.Type.URLTest -> reachable.minByOrNull { delayOf(it) }?.let { g.now = it }
                Proxy.Type.Fallback -> reachable.firstOrNull()?.let { g.now = it }
                else -> {}
            }
        }
    }

    /**
     * The delay here is the time of a TCP handshake with the node's own server, while Clash
     * measures a URL test request sent through the proxy.
     */
    private fun connect(node: Node): Int = try {
        Socket().use {
            val start = System.nanoTime()
            it.connect(InetSocketAddress(node.server, node.port), CONNECT_TIMEOUT)
            ((System.nanoTime() - start) / 1_000_000).toInt()
        }
    } catch (e: Exception) {
        DELAY_TIMEOUT
    }

    private fun typeOf(name: String): Proxy.Type =
        profile?.nodes?.get(name)?.type ?: profile?.groups?.get(name)?.type
            ?: Proxy.Type.values().firstOrNull { it.key == name.lowercase() } ?: Proxy.Type.Unknown

    private fun delayOf(name: String): Int =
        profile?.nodes?.get(name)?.delay ?: profile?.groups?.get(name)?.let { delayOf(it.now) } ?: -1

    private fun parse(text: String): Profile {
        val root = yaml(text) as Map<*, *>
        val nodes = (root["proxies"] as? List<*>).orEmpty().map { it as Map<*, *> }.associate {
            it["name"].toString() to Node(type(it["type"]), it["server"]?.toString(), it["port"].toString().toInt())
        }
        val groups = LinkedHashMap<String, Group>()
        (root["proxy-groups"] as? List<*>).orEmpty().map { it as Map<*, *> }.forEach {
            val name = it["name"].toString()
            val members = (it["proxies"] as? List<*>).orEmpty().map { m -> m.toString() }
            // A reloaded profile keeps the selection where the node is still there.
            val now = profile?.groups?.get(name)?.now?.takeIf { n -> n in members } ?: members.firstOrNull().orEmpty()
            groups[name] = Group(type(it["type"]), members, now)
        }
        val mode = TunnelState.Mode.values().firstOrNull { it.name.equals(root["mode"]?.toString(), true) } ?: TunnelState.Mode.Rule
        return Profile(mode, nodes, groups)
    }

    /** Reads the block-style YAML that profiles are written in: maps and lists by indentation, plain or double-quoted scalars. */
    private fun yaml(text: String): Any? {
        // Only this block style is read. Flow collections in braces or brackets, anchors and
        // single-quoted scalars are not, though Clash accepts any YAML.
        val lines = text.lines().filter { it.isNotBlank() && !it.trimStart().startsWith("#") }.toMutableList()
        var i = 0
        fun indent(line: String) = line.length - line.trimStart().length
        fun scalar(s: String) = s.trim().removeSurrounding("\"")
        fun isItem(level: Int) = i < lines.size && indent(lines[i]) == level && lines[i].trimStart().startsWith("-")
        fun node(level: Int): Any? = if (isItem(level)) {
            val list = mutableListOf<Any?>()
            while (isItem(level)) {
                val rest = lines[i].trimStart().removePrefix("-").trimStart()
                // "- key: value" opens a map whose keys line up after the dash.
                if (":" in rest && !rest.startsWith("\"")) {
                    lines[i] = " ".repeat(level + 2) + rest
                    list.add(node(level + 2))
                } else {
                    list.add(scalar(rest))
                    i++
                }
            }
            list
        } else {
            val map = LinkedHashMap<String, Any?>()
            while (i < lines.size && indent(lines[i]) == level && !isItem(level)) {
                val (key, value) = lines[i++].trim().split(":", limit = 2)
                map[scalar(key)] = when {
                    value.isNotBlank() -> scalar(value)
                    i < lines.size && indent(lines[i]) > level -> node(indent(lines[i]))
                    isItem(level) -> node(level)
                    else -> null
                }
            }
            map
        }
        return node(0)
    }

    private fun type(key: Any?): Proxy.Type = Proxy.Type.values().firstOrNull { it.key == key?.toString() } ?: Proxy.Type.Unknown

    /**
     * A new application is a new process: the engine starts there stopped, on the profile saved last. Called as a
     * statement first in every entry point: the compiler skips a receiver of an object's type, so `attach().x` would
     * read `x` without calling it.
     */
    private fun attach() {
        if (app !== Global.application) {
            app = Global.application
            started = false
            modeOverride = null
            profile = null
            profile = profileFile.takeIf { it.exists() }?.let { runCatching { parse(it.readText()) }.getOrNull() }
        }
    }

    private fun announce(action: String) {
        Global.application.sendBroadcast(Intent(action).setPackage(Global.application.packageName), Permissions.RECEIVE_SELF_BROADCASTS)
    }
}
