/*
 * Gives subclasses two ways to run suspend work in viewModelScope through start, result, error and
 * complete callbacks. request expects a NetResponse: it passes a success response's data to result
 * and turns any other response into a NetErrorException with the response code. io runs a plain
 * block on Dispatchers.IO and hands its value to result. Both return at once, so the callbacks run
 * later and stop when the scope is cancelled.
 */
package com.normerix.flying.base

import androidx.annotation.UiThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.normerix.flying.network.NetErrorException
import com.normerix.flying.network.NetResponse
import com.normerix.flying.network.NetSuccessResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel 基类基础封装
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * SERVER_TIME is in the companion, so all subclasses share one value; it starts empty and
     * nothing here assigns it.
     */
    companion object {
        /*
         * 服务器端时间
         */
        var SERVER_TIME = ""
    }

    /**
     * 网络请求：start -> run -> result / error -> complete
     */
    fun <R, T : NetResponse<R>> request(
        @UiThread start: suspend () -> Unit = { },
        @WorkerThread run: suspend () -> T,
        @UiThread result: suspend (R) -> Unit = { },
        @UiThread error: suspend (Exception, Int?) -> Unit = { _, _ -> },
        @UiThread complete: suspend () -> Unit = { }
    ) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, e ->
                e.printStackTrace()
            }
        ) {
            // An exception from start, run or result reaches error with a null code, and complete
            // runs either way; the handler above only prints what error or complete throws.
            async {
                try {
                    start.invoke()
                    // run is called on viewModelScope's own dispatcher, with no switch to
                    // Dispatchers.IO as in io.
                    val response: T = run()
                    when (response is NetSuccessResponse) {
                        // A success whose data is null calls neither result nor error.
                        true -> response.getResponseData()?.let { result.invoke(it) }
                        false -> error.invoke(NetErrorException(response.getResponseMsg(), false), response.getResponseCode())
                    }
                } catch (e: Exception) {
                    error.invoke(e, null)
                }
                complete.invoke()
            }.await()
        }
    }

    /**
     * 耗时io操作用于线程切换
     */
    fun <R> io(
        @UiThread start: suspend () -> Unit = { },
        @WorkerThread run: suspend () -> R,
        @UiThread result: suspend (R) -> Unit = {},
        @UiThread error: suspend (Exception, Int?) -> Unit = { _, _ -> },
        @UiThread complete: suspend () -> Unit = {}
    ) {
        viewModelScope.launch {
            try {
                start()
                val data = withContext(Dispatchers.IO) { run() }
                result(data)
            } catch (e: Exception) {
                error(e, null)
            } finally {
                // Because this is in finally, complete runs even when error itself throws.
                complete()
            }
        }
    }
}
