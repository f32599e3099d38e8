/*
 * Android Application that sets up the app's global services in a fixed order. attachBaseContext
 * initialises the proxy core's Global first. onCreate then publishes the instance as context
 * before any setup runs, because ENV.APP paths read it. The setup configures locale, theme,
 * toasts, logging, MMKV storage, dialog styling and the update tool, then copies GEO data files
 * out of assets. Finally it either launches Remote or signals a service restart, depending on
 * which process is running.
 */
package com.pelmelio.app

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.github.gzuliyujiang.dialog.DialogColor
import com.github.gzuliyujiang.dialog.DialogConfig
import com.github.gzuliyujiang.dialog.DialogStyle
import com.github.kr328.clash.common.Global
import com.github.kr328.clash.common.compat.currentProcessName
import com.github.kr328.clash.common.log.Log
import com.github.kr328.clash.service.util.sendServiceRecreated
import com.hjq.toast.Toaster
import com.pelmelio.bayun.R
import com.pelmelio.remote.Remote
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import dagger.hilt.android.HiltAndroidApp
import java.io.File
import java.util.Locale
import update.UpdateAppUtils

/**
 * 设置上下文全局使用
 */
@HiltAndroidApp
class MyApp : Hilt_MyApp() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        // Runs before onCreate, so Global is ready before any later setup step can use it.
        Global.init(this)
    }

    override fun onCreate() {
        super.onCreate()

        // Must precede initialization(): ENV.APP.MMKV_CACHE_FOLDER is computed from MyApp.context
        // on first use.
        context = this
        initialization()
    }

    fun finalize() {
        // As a finalizer this runs only if the Application instance is garbage collected.
        Global.destroy()
    }

    /**
     * 环境初始化
     */
    private fun initialization() {
        //本地化
        Locale.setDefault(Locale.CHINA)

        //默认关闭暗黑模式
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        //初始化Toast框架
        Toaster.init(this)

        //初始化日志库
        val logFormat = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false)
            .methodCount(1)
            .tag("sample_app")
            .build()
        Logger.addLogAdapter(object : AndroidLogAdapter(logFormat) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                // IS_DEBUG is a false constant, so this adapter rejects every priority and release
                // builds print no logs.
                return ENV.APP.IS_DEBUG
            }
        })

        /**
         * 初始化MMKV存储文件夹，关闭日志
         */
        MMKV.initialize(this, ENV.APP.MMKV_CACHE_FOLDER, MMKVLogLevel.LevelNone)

        //对话框风格
        DialogConfig.setDialogStyle(DialogStyle.One)
        //对话框颜色
        val dgColor = DialogColor()
        // DialogColor is filled in first and only then applied globally through DialogConfig.
        dgColor.cancelTextColor(getAsColor(R.color.black_6))
        dgColor.okTextColor(getAsColor(R.color.blue_677))
        dgColor.titleTextColor(getAsColor(R.color.black_6))
        DialogConfig.setDialogColor(dgColor)

        //初始化版本更新工具
        UpdateAppUtils.init(this)

        initCore()
    }

    /**
     * 初始化Clash核心
     */
    private fun initCore() {
        val processName = currentProcessName
        //提取GEO文件
        extractGeoFiles()

        Log.d("Process $processName started")

        // The Application is created again in each process of the app; only the process named
        // after the package launches Remote, while any other process calls sendServiceRecreated.
        if (processName == packageName) {
            Remote.launch()
        } else {
            sendServiceRecreated()
        }
    }

    /**
     * 从assets提取GEO文件，应用升级后重新拷贝
     */
    private fun extractGeoFiles() {
        clashDir.mkdirs()

        // Time of the last install or update, used to spot GEO files copied by an older build.
        val updateTime = packageManager.getPackageInfo(packageName, 0).lastUpdateTime

        // Pairs an asset name with a target file name; the two are identical here.
        val geoFiles = listOf("geoip.metadb" to "geoip.metadb", "geosite.dat" to "geosite.dat", "ASN.mmdb" to "ASN.mmdb")

        geoFiles.forEach {
            val file = File(clashDir, it.first)

            // For example, after an update at time T, a geosite.dat modified before T is deleted
            // here and then recopied below; a newer file is kept.
            if (file.exists() && file.lastModified() < updateTime) {
                file.delete()
            }

            // Copied under a temporary name and renamed once complete, so an interrupted copy
            // never leaves a truncated file under the real name.
            if (!file.exists()) {
                val temp = File(clashDir, it.first + ".tmp")
                temp.outputStream().use { out ->
                    assets.open(it.second).use { input ->
                        input.copyTo(out)
                    }
                }
                temp.renameTo(file)
            }
        }
    }


    companion object {
        /**
         * 全局Application实例
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var context: MyApp
            /**
             * Only MyApp assigns it, in onCreate; reading it earlier throws
             * UninitializedPropertyAccessException.
             */
            private set
    }
}
