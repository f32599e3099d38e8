// Stands in for UpdateAppUtils' UiConfig (model, not served): the look of the update dialog.
package model

class UiConfig {
    var uiType: String = "SIMPLE"
    var titleTextSize: Float? = null
}
