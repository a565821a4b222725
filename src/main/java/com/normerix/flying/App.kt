/*
 * Sets up the application once per process: it stores itself in a shared INSTANCE, initializes
 * SpManager, and gives NetworkManager a config. It then registers lifecycle callbacks that count
 * started activities, so UserManager is told when the app enters the foreground or background. The
 * callbacks also keep a weak reference to whichever activity is currently resumed. They also use
 * the isShareAction flag to relaunch the activity matching the AssistActivity name when the app
 * returns to the foreground.
 */
package com.normerix.flying

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.normerix.flying.global.SpManager
import com.normerix.flying.global.UserManager
import com.normerix.flying.utils.LogUtil
import network.NetworkConfig
import network.NetworkManager
import java.lang.ref.WeakReference

class App : Application() {
    companion object{
        /**
         * lateinit, so reading INSTANCE before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var INSTANCE: App
        /**
         * Set outside this file. Here it is only cleared: when the matching AssistActivity is the
         * first to start on a return to the foreground, or when it is destroyed.
         */
        var isShareAction: Boolean = false
    }
    /**
     * Holds the currently resumed activity and is null between a pause and the next resume. Being
     * weak, it does not keep a finished activity from being collected.
     */
    var weakActivity: WeakReference<Activity>? = null
    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
        SpManager.init(this)
        // Each timeout is 10 * 1000 = 10000, in whatever unit NetworkConfig uses.
        val networkConfig = NetworkConfig(
            connectTimeout = 10 * 1000,
            readTimeout = 10 * 1000,
            writeTimeout = 10 * 1000,
            baseUrl = "https://server.example",
            enableCookie = false
        )
        NetworkManager.setConfig(networkConfig)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks{
            private var startedCount = 0//统计当前被打开的Activity数
            override fun onActivityCreated(
                activity: Activity,
                savedInstanceState: Bundle?
            ) {
            }

            @RequiresApi(api = Build.VERSION_CODES.R)
            override fun onActivityResumed(activity: Activity) {
                // Matches on the simple class name only; that screen gets 100 px of top padding
                // and a transparent status bar.
                if(activity.javaClass.simpleName == "AuthWebVeiwActivity"){
                    activity.window.decorView.setPadding(0,100,0,0)
                    activity.window.statusBarColor = Color.TRANSPARENT
                }
                // Drops the previous reference before pointing at the newly resumed activity.
                // Clearing a WeakReference does not affect the activity itself.
                if(weakActivity!=null){
                    weakActivity?.clear()
                }
                weakActivity = null
                weakActivity = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                // Leaves no reference while no activity is resumed, for example during a
                // transition between screens.
                if(weakActivity!=null){
                    weakActivity?.clear()
                }
                weakActivity = null
            }

            // The count goes from 0 to 1 only when the first activity starts after all were
            // stopped, which marks a return to the foreground.
            override fun onActivityStarted(activity: Activity) {
                /**
                 * 这里添加目标Activity,从后台切换到前台的逻辑处理
                 */
                startedCount++
                if(startedCount==1){
                    UserManager.setChangeLife(true)
                }
                LogUtil.e("ActivityLifecycleListener onActivityStarted $startedCount")
                // Acts only on that first start while the share flag is set. The flag is reset
                // before relaunching, so the relaunch's own start cannot trigger this branch
                // again.
                if(isShareAction&&startedCount==1){
                    if(activity.localClassName=="com.tencent.connect.common.AssistActivity"){
                        isShareAction = false
                        // Targets the activity's own class with CLEAR_TOP and no animation.
                        val intent = Intent(activity, activity.javaClass)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        activity.startActivity(intent)
                    }
                }
            }

            override fun onActivityStopped(activity: Activity) {
                startedCount--
                if(startedCount<=0){
                    UserManager.setChangeLife(false)
                }
                LogUtil.e("ActivityLifecycleListener onActivityStopped $startedCount")
            }

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle
            ) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                LogUtil.e("ActivityLifecycleListener onActivityDestroyed :${activity.localClassName}")
                // Clears the flag when the matching activity is destroyed, so a later return to
                // the foreground does not relaunch it.
                if(activity.localClassName=="com.tencent.connect.common.AssistActivity"){
                    isShareAction = false
                }
            }
        })

    }
}
