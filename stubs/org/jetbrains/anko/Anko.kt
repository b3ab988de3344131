// Stand-in for Anko (org.jetbrains.anko Logging.kt info() and Intents.kt startActivity<T>()): the extension functions the app calls.
@file:JvmName("AnkoKt")

package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.util.Log
import org.jetbrains.anko.internals.AnkoInternals

/** Logs message (and thr) at INFO level under the logger's tag, when that level is loggable. */
fun AnkoLogger.info(message: Any?, thr: Throwable? = null) {
    val tag = loggerTag
    if (Log.isLoggable(tag, Log.INFO)) {
        if (thr != null) {
            Log.i(tag, message?.toString() ?: "null", thr)
        } else {
            Log.i(tag, message?.toString() ?: "null")
        }
    }
}

/** Starts activity T with the given extras. */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)
