/*
 * Closed set of restore outcomes: billing not connected, failed or succeeded.
 */
package torlezo.purchase

sealed class RestoreState {
    object BillingNotConnected : RestoreState()
    object Failed : RestoreState()
    object Success : RestoreState()
}
