// Stands in for UpdateAppUtils' UpdateConfig (model, not served): how the update is offered and where the APK is saved.
package model

class UpdateConfig {
    var isDebug = false
    var force = false
    var apkSavePath = ""
    var apkSaveName = ""
    var isShowNotification = true
    var notifyImgRes = 0
    var showDownloadingToast = true
    var alwaysShowDownLoadDialog = false
}
