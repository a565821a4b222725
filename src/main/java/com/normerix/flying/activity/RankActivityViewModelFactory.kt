/*
 * Exposes an activity as a no-argument function that returns the activity's default ViewModel
 * factory.
 */
package com.normerix.flying.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class RankActivityViewModelFactory(@JvmField val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // This is read again on each call, not cached.
        return activity.defaultViewModelProviderFactory
    }
}
