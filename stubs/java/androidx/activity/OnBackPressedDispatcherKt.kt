// Stand-in for AndroidX Activity's Kotlin extension OnBackPressedDispatcher.addCallback { ... }.
@file:JvmName("OnBackPressedDispatcherKt")

package androidx.activity

/** Adds a callback whose back handling is [onBackPressed]; [owner] is accepted and not tracked here. */
fun OnBackPressedDispatcher.addCallback(
    owner: Any? = null,
    enabled: Boolean = true,
    onBackPressed: OnBackPressedCallback.() -> Unit
): OnBackPressedCallback {
    val callback = object : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() = onBackPressed()
    }
    addCallback(callback)
    return callback
}
