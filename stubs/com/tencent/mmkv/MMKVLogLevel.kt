// Stands in for MMKV's MMKVLogLevel (com.tencent.mmkv; the served AAR's native library cannot load off a device).
package com.tencent.mmkv

enum class MMKVLogLevel {
    LevelNone
}
