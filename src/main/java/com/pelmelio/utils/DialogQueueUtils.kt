/*
 * Shows queued dialogs one at a time: add offers a dialog, show polls the next one only when none
 * is current, and each dialog's dismiss listener clears the current slot and calls show again with
 * the same context, so the queue drains in order.
 */
package com.pelmelio.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import java.util.LinkedList
import java.util.Queue

class DialogQueueUtils {
 
    private var mCurrentDialog: Dialog? = null
 
    private val mQueue: Queue<Dialog?> = LinkedList()
 
    
    
    fun clear() {
        mCurrentDialog?.dismiss()
        mCurrentDialog = null
        mQueue.clear()
    }
 
    
    
    fun show(context: Context?) {
        
        if(context == null || (context is Activity && context.isFinishing)) {
            clear()
            return
        }
        
        // Returns while a dialog is current; the next dialog starts from that dialog's dismiss
        // listener.
        if (mCurrentDialog != null) return
 
        mCurrentDialog = mQueue.poll()

        val dialog = mCurrentDialog ?: return
        dialog.apply {
            setOnDismissListener {
                mCurrentDialog = null
                show(context)
            }
            
            setOnShowListener {
                if(context is Activity && context.isFinishing) {
                    dismiss()
                }
            }
            if (!isShowing) show()
        }
    }
 
    
    
    fun add(dialog: Dialog) {
        mQueue.offer(dialog)
    }
 
    
    
    fun hasShowingDialog(): Boolean {
        return mCurrentDialog?.isShowing ?: false
    }
}
