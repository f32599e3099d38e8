// Stands in for the Crisp chat screen (im.crisp.client.ChatActivity): says that support chat is not available here.
package im.crisp.client

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

class ChatActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "在线客服在此不可用"
            gravity = Gravity.CENTER
        })
    }
}
