/*
 * Exposes an activity as a no-argument function that returns the activity's ViewModelStore.
 */
package com.normerix.flying.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class PastActivityViewModelStore(@JvmField val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // This is fetched anew on every call.
        return activity.viewModelStore
    }
}
