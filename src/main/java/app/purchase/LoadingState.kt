/*
 * Button helpers toggle a loading label and disabled state, and purchase errors are forwarded to
 * ErrorReporter.
 */
package app.purchase

import android.widget.Button
import com.revenuecat.purchases.PurchasesError
import util.report.ErrorReporter

fun Button.setLoading(loading: Boolean) {
    // The normal label is read back from tag, which must hold a String or the cast throws.
    text = if (loading) "Loading..." else tag as String
    isEnabled = !loading
}

fun showError(error: PurchasesError) {
    ErrorReporter.report(error.message)
}
