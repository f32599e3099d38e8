// Stands in for the Crisp chat SDK (im.crisp.client, a remote support service): keeps the user and session data handed to it.
package im.crisp.client

import android.content.Context

/**
 * Nothing here reaches a chat server; the Crisp SDK sends this user and session data to the
 * support conversation.
 */
object Crisp {

    private var websiteId: String? = null
    private val userData = HashMap<String, String>()
    private val sessionData = HashMap<String, String>()

    @JvmStatic
    fun configure(context: Context, websiteId: String) {
        this.websiteId = websiteId
    }

    @JvmStatic
    fun resetChatSession(context: Context) {
        userData.clear()
        sessionData.clear()
    }

    @JvmStatic
    fun setTokenID(tokenId: String) {
        userData["token_id"] = tokenId
    }

    @JvmStatic
    fun setUserEmail(email: String) {
        userData["email"] = email
    }

    @JvmStatic
    fun setUserNickname(nickname: String) {
        userData["nickname"] = nickname
    }

    @JvmStatic
    fun setUserAvatar(avatar: String) {
        userData["avatar"] = avatar
    }

    @JvmStatic
    fun setSessionString(key: String, value: String) {
        sessionData[key] = value
    }
}
