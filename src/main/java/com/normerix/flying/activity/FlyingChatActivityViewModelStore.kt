/*
 * Function object that hands back the given activity's ViewModelStore each time it is invoked.
 */
package com.normerix.flying.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class FlyingChatActivityViewModelStore(private val activity: ComponentActivity): () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
