/*
 * Takes the app from its launcher activity to wherever the boot flow settles, then records that
 * screen. The loop runs the main looper and builds every newly started activity from its intent;
 * each new activity resets the quiet timer, so the flow ends only after two seconds without a
 * start. NATIVE graphics mode makes draw produce real pixels, and the qualifiers give a 360 by 720
 * dp screen at xhdpi, which is 720 by 1440 px.
 */
package com.pelmelio

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README), not a test: it runs only when named, `-Dtest=StartApp`. With the stand-in servers
 * up, it starts the app as Android would (MyApp, then the launcher intent's activity), follows every activity the
 * boot flow starts until nothing changes for two seconds, prints the screen reached and writes its PNG
 * (system property `screen`, default app/target/screen.png).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp : AppTestBase() {
    @Test
    fun start() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // asSubclass throws at once if the launcher names a class that is not an Activity.
        var top: Activity = Robolectric.buildActivity(Class.forName(launcher.component!!.className).asSubclass(Activity::class.java), launcher).setup().get()
        var settled = System.currentTimeMillis()
        while (System.currentTimeMillis() - settled < 2000) {
            shadowOf(Looper.getMainLooper()).idle()
            // Starts without a component, such as an implicit view intent, are taken off the queue
            // and ignored.
            val next = shadowOf(app).nextStartedActivity
            if (next?.component != null) {
                top = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
                // Each new activity restarts the 2000 ms quiet period.
                settled = System.currentTimeMillis()
            }
            Thread.sleep(20)
        }
        val dialog = dialog()
        println("Screen: ${top.javaClass.name}" + (dialog?.let { " with a dialog" } ?: ""))
        (texts(top.window.decorView) + (dialog?.let { texts(it.window!!.decorView) } ?: emptyList()))
            .filter { it.isNotBlank() }.forEach { println("  | $it") }
        // A relative path resolves against the working directory.
        val file = File(System.getProperty("screen") ?: "target/screen.png").absoluteFile
        // Creates missing parent folders so the write below does not fail on a first run.
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { snapshot(top.window.decorView, dialog?.window?.decorView).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG: $file")
    }

    /** The activity's window with the dialog's window, dimmed behind it, drawn centred on top. */
    private fun snapshot(screen: View, dialog: View?): Bitmap {
        // Sized to the activity's decor view, which is 720 by 1440 px under this class's
        // qualifiers.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        if (dialog != null) {
            // An alpha of 120 out of 255 lays black at about 47 % opacity over the screen.
            canvas.drawColor(Color.argb(120, 0, 0, 0))
            // Centres the dialog: a dialog 600 px wide on the 720 px screen is shifted 60 px to
            // the right.
            canvas.translate((screen.width - dialog.width) / 2f, (screen.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        return bitmap
    }
}
