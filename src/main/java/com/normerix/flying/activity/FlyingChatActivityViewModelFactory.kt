/*
 * Function object that hands back the given activity's default ViewModel factory each time it is
 * invoked.
 */
package com.normerix.flying.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class FlyingChatActivityViewModelFactory(private val activity: ComponentActivity): () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
