/*
 * Keeps the app's persisted settings in one private SharedPreferences file behind a singleton, so
 * callers never touch the preferences API directly. init must run before any other member, because
 * every accessor goes through the lateinit sp field. The save and set helpers write with apply and
 * log and swallow exceptions, while the get helpers pass exceptions through. Most properties and
 * get/set pairs are thin wrappers that bind a fixed key and a default to one of these helpers.
 * Config and the two search histories are stored as Gson JSON strings, and isToday resets the
 * per-day flags once per calendar day.
 */
package com.normerix.flying.global

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.normerix.flying.bean.Config
import com.normerix.flying.utils.CacheUtil
import com.normerix.flying.utils.LogUtil
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

object SpManager {
    
    /**
     * Reading this before init has run throws UninitializedPropertyAccessException, and that
     * applies to every getter and setter below.
     */
    private lateinit var sp : SharedPreferences
    
    fun init(context: Context) {
        // Calling init again just reassigns sp; asking for the same name and mode returns the same
        // underlying file.
        sp = context.getSharedPreferences("yl_poetry_pref", Context.MODE_PRIVATE)
    }

    fun removeKey(key : String){
        try {
            // Exceptions are only logged when they carry a message, so a message-less failure is
            // dropped silently.
            sp.edit().run {
                remove(key)
                // apply updates the in-memory copy at once and writes to disk in the background,
                // so a failed disk write never reaches the caller.
                apply()
            }
        } catch (e : Exception){
            e.message?.let { LogUtil.e("SpManager", it) }
        }
    }

    fun saveBoolean(key: String, value: Boolean){
        try {
            sp.edit().run {
                putBoolean(key,value)
                apply()
            }
        } catch (e : Exception){
            e.message?.let { LogUtil.e("SpManager", it) }
        }
    }

    fun saveFloat(key: String, value: Float){
        try {
            sp.edit().run {
                putFloat(key,value)
                apply()
            }
        } catch (e : Exception){
            e.message?.let { LogUtil.e("SpManager", it) }
        }
    }

    fun saveLong(key: String, value: Long){
        try {
            sp.edit().run {
                putLong(key,value)
                apply()
            }
        } catch (e : Exception){
            e.message?.let { LogUtil.e("SpManager", it) }
        }
    }

    /**
     * Passing null to putString removes the key, so setting any String property below to null
     * makes its getter return the default again.
     */
    fun saveString(key: String, value: String?){
        try {
            with(sp.edit()) {
                putString(key,value)
                apply()
            }
        } catch (e : Exception){
            // Unlike the other writers, this logs even when the message is null and also prints
            // the stack trace.
            LogUtil.e("SpManager","setString " + e.message)
            e.printStackTrace()
        }
    }

    fun setInt(key: String, value: Int){
        try {
            sp.edit().run {
                putInt(key,value)
                apply()
            }
        } catch (e : Exception){
            e.message?.let { LogUtil.e("SpManager", it) }
        }
    }

    /**
     * The getters have no try/catch, so a key that was stored with another type makes
     * SharedPreferences throw ClassCastException to the caller.
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sp.getBoolean(key, defaultValue)
    }

    fun getFloat(key: String, defaultValue: Float): Float {
        return sp.getFloat(key, defaultValue)
    }

    fun getInt(key: String, defValue: Int): Int {
        return sp.getInt(key, defValue)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return sp.getLong(key, defaultValue)
    }

    /**
     * The result is nullable only because the platform method is; a missing key yields the
     * non-null defaultValue.
     */
    fun getString(key: String, defaultValue: String): String? {
        return sp.getString(key, defaultValue)
    }



    /**
     * Reads the same key that setJF writes, and is false until setJF has stored a value.
     */
    fun getJF(): Boolean {
        return getBoolean("jf_font", false)
    }

    /**
     * Returns an empty string, not null, when nothing has been saved yet.
     */
    var uuid : String?
        get() = getString("key_uuid", "")
        set(value) {
            saveString("key_uuid", value)
        }

    /**
     * 0 doubles as the value for no stored user, so a real id of 0 cannot be told apart from an
     * unset one.
     */
    var userId : Int
        get() = getInt("key_user_id", 0)
        set(value)  {
            setInt("key_user_id", value)
        }

    var userLoginType : Int
        get() = getInt("key_user_login_type", 0)
        set(value)  {
            setInt("key_user_login_type", value)
        }

    var pushToken : String?
        get() = getString("key_push_token", "")
        set(value) {
            saveString("key_push_token", value)
        }

    var puzzleIds : String?
        get() = getString("key_puzzleIds", "")
        set(value) {
            saveString("key_puzzleIds", value)
        }

    var guidePuzzleIds : String?
        get() = getString("key_puzzleIds_guide", "")
        set(value) {
            saveString("key_puzzleIds_guide", value)
        }

    var mac : String?
        get() = getString("key_mac", "")
        set(value) {
            saveString("key_mac", value)
        }

    var androidId : String?
        get() = getString("key_androidId", "")
        set(value) {
            saveString("key_androidId", value)
        }

    var cid : String?
        get() = getString("key_cid", "")
        set(value) {
            saveString("key_cid", value)
        }

    var adid : String?
        get() = getString("key_adid", "")
        set(value) {
            saveString("key_adid", value)
        }

    var adname : String?
        get() = getString("key_adname", "")
        set(value) {
            saveString("key_adname", value)
        }

    var group : String?
        get() = getString("key_adgroup", "")
        set(value) {
            saveString("key_adgroup", value)
        }

    var oaid : String?
        get() = getString("key_oaid", "")
        set(value) {
            saveString("key_oaid", value)
        }

    var imei : String?
        get() = getString("key_imei", "")
        set(value) {
            saveString("key_imei", value)
        }

    var imsi : String?
        get() = getString("key_imsi", "")
        set(value) {
            saveString("key_imsi", value)
        }

    /**
     * Defaults to true, so a user who has never touched the switch counts as opted in.
     */
    var openPush : Boolean
        get() = getBoolean("key_push_open", true)
        set(value) {
            saveBoolean("key_push_open", value)
        }

    var openSound : Boolean
        get() = getBoolean("key_sound_effect_sure", true)
        set(value) {
            saveBoolean("key_sound_effect_sure", value)
        }

    var openMusic : Boolean
        get() = getBoolean("key_musician_open", true)
        set(value) {
            saveBoolean("key_musician_open", value)
        }

    var backgroundPlay : Boolean
        get() = getBoolean("key_background_play", false)
        set(value) {
            saveBoolean("key_background_play", value)
        }

    var logoutSure : Boolean
        get() = getBoolean("key_logout_sure", false)
        set(value) {
            saveBoolean("key_logout_sure", value)
        }

    var guardGuide : Boolean
        get() = getBoolean("key_guard_guide", true)
        set(value) {
            saveBoolean("key_guard_guide", value)
        }

    var showUpload : Boolean
        get() = getBoolean("key_showUpload", true)
        set(value) {
            saveBoolean("key_showUpload", value)
        }

    var showWwTalk : Boolean
        get() = getBoolean("key_show_ww_talk", true)
        set(value) {
            saveBoolean("key_show_ww_talk", value)
        }

    /**
     * 0 means no time has been recorded yet.
     */
    var showUploadTime : Long
        get() = getLong("key_showUpload_time", 0)
        set(value) {
            saveLong("key_showUpload_time", value)
        }

    /**
     * Unlike the other string properties, this falls back to a fixed non-empty literal rather than
     * an empty string.
     */
    var bgmName : String?
        get() = getString("key_bgm_name", "\u5c71\u6924\u53e4\u7b5d")
        set(value) {
            saveString("key_bgm_name", value)
        }

    var bgmImage : String?
        get() = getString("key_bgm_image", "")
        set(value) {
            saveString("key_bgm_image", value)
        }

    var bgmUrl : String?
        get() = getString("key_bgm_url", "")
        set(value) {
            saveString("key_bgm_url", value)
        }

    var musicPlayMode : Int
        get() = getInt("key_play_music_mode", 0)
        set(value) {
            setInt("key_play_music_mode", value)
        }

    /**
     * These count-down and tip values are exposed as function pairs rather than properties, but
     * they use the same key-and-default pattern.
     */
    fun getVipCountDown(): Long {
        return getLong("count_down", 0)
    }

    fun setVipCountDown(time: Long) {
        saveLong("count_down", time)
    }

    fun getLastCountDown(): Long {
        return getLong("count_down_last", 0)
    }

    fun setLastCountDown(time: Long) {
        saveLong("count_down_last", time)
    }

    fun getVipRetain(): Boolean {
        return getBoolean("vip_retain", false)
    }

    fun setVipRetain(retain: Boolean) {
        saveBoolean("vip_retain", retain)
    }

    fun getVipTipTime(): Long {
        return getLong("vip_tip", 0)
    }

    fun setVipTipTime(time: Long) {
        saveLong("vip_tip", time)
    }

    var studyTip : Boolean
        get() = getBoolean("key_study_tip", false)
        set(value) {
            saveBoolean("key_study_tip", value)
        }

    var studyCompleteTip : Boolean
        get() = getBoolean("key_study_complete_tip", false)
        set(value) {
            saveBoolean("key_study_complete_tip", value)
        }

    /**
     * The four study tip flags from here on are forced back to false by isToday when the day
     * changes.
     */
    var studyOverdueTip : Boolean
        get() = getBoolean("key_study_overdue_tip", false)
        set(value) {
            saveBoolean("key_study_overdue_tip", value)
        }

    var studyTestComTip : Boolean
        get() = getBoolean("key_study_test_complete_tip", false)
        set(value) {
            saveBoolean("key_study_test_complete_tip", value)
        }

    var studyAllCompleteTip : Boolean
        get() = getBoolean("key_study_all_complete_tip", false)
        set(value) {
            saveBoolean("key_study_all_complete_tip", value)
        }

    var showReviewGuide : Boolean
        get() = getBoolean("key_show_review_guide",true)
        set(value) {
            saveBoolean("key_show_review_guide",value)
        }

    var launchCount : Int
        get() = getInt("key_launch_count", 0)
        set(value) {
            setInt("key_launch_count", value)
        }

    var showGuide : Boolean
        get() = getBoolean("key_show_guide",true)
        set(value) {
            saveBoolean("key_show_guide",value)
        }

    /**
     * Each position accessor keeps its own key and starts at 0 when nothing has been saved.
     */
    fun getSsPos(): Int {
        return getInt("ss_pos", 0)
    }

    fun setSsPos(pos: Int) {
        setInt("ss_pos", pos)
    }

    fun getXqjPos(): Int {
        return getInt("xqj_pos", 0)
    }

    fun setXqjPos(pos: Int) {
        setInt("xqj_pos", pos)
    }

    var yxjPos : Int
        get() = getInt("yxj_pos", 0)
        set(value) {
            setInt("yxj_pos", value)
        }

    fun getLqzPos(): Int {
        return getInt("lqz_pos", 0)
    }

    fun setLqzPos(pos: Int) {
        setInt("lqz_pos", pos)
    }

    fun getLbPos(): Int {
        return getInt("lb_pos", 0)
    }

    fun setLbPos(pos: Int) {
        setInt("lb_pos", pos)
    }

    var lihePos : Int
        get() = getInt("lihe_pos", 0)
        set(value) {
            setInt("lihe_pos", value)
        }

    var dufuPos : Int
        get() = getInt("dufu_pos", 0)
        set(value) {
            setInt("dufu_pos", value)
        }

    var noticeReadIds : String?
        get() = getString("key_notice_read_ids", "")
        set(value) {
            saveString("key_notice_read_ids", value)
        }

    var defaultShowPy : Boolean
        get() = getBoolean("key_default_Show_py", false)
        set(value) {
            saveBoolean("key_default_Show_py", value)
        }

    /**
     * 获取用户全局的配置
     */
    fun getConfigure(): Config {
        // Any exception while parsing the stored JSON is printed and replaced by a
        // default-constructed Config.
        return try {
            Gson().fromJson(getString("key_global_conf", ""), Config::class.java)
        } catch (e : Exception){
            e.printStackTrace()
            Config()
        }
    }

    /**
     * 保存用户配置
     */
    fun setConfigure(config: Config?) {
        // A null config is ignored, so the previously stored configuration stays in place.
        if (config == null) return
        // The whole object is serialized and overwrites the stored JSON; no fields are merged.
        val json = Gson().toJson(config)
        saveString("key_global_conf",json)

        LogUtil.e("SpManager", "save global conf $json")
    }

    /**
     * A null argument leaves the stored flag unchanged instead of clearing it.
     */
    fun setJF(jf: Boolean?) {
        if (jf != null){
            saveBoolean("jf_font",jf)
        }
    }

    /**
     * A missing or empty history returns null rather than an empty list, and unreadable JSON is
     * logged and also gives null.
     */
    fun getSearchKeywords(): ArrayList<String>?{
        val search = getString("search_history","")

        if(!TextUtils.isEmpty(search)){
            try {
                // The anonymous TypeToken subclass keeps the generic ArrayList<String> type, so
                // Gson can decode the elements as strings.
                val type = object : TypeToken<ArrayList<String>?>() {}.type
                return Gson().fromJson<ArrayList<String>?>(search,type)
            } catch (e : Exception){
                e.message?.let { LogUtil.e("SpManager", it) }
            }
        }
        return null
    }

    /**
     * An empty list is stored as "", which getSearchKeywords then reports as null, so an empty
     * history never reads back as an empty list.
     */
    fun setSearchKeywords(list: ArrayList<String>?) {
        if(list == null || list.isEmpty()) {
            saveString("search_history","")
            return
        }
        try {
            saveString("search_history",Gson().toJson(list))
        } catch (e : Exception){
            e.message?.let { LogUtil.e("SpManager", it) }
        }

    }

    /**
     * The caller supplies the key, so each widget can keep its own index; an unknown key reads as
     * 0.
     */
    fun getWidgetMingJuIndex(key : String): Int {
        return getInt(key, 0)
    }

    fun setWidgetMingJuIndex(key : String, index: Int) {
        setInt(key, index)
    }

    /**
     * The default of -1, rather than 0, lets callers tell a never-saved index apart from the first
     * item.
     */
    var widgetLetterheadIndex : Int
        get() = getInt("widget_letterhead_index", -1)
        set(value) {
            setInt("widget_letterhead_index", value)
        }

    var widgetLetterheadTime : String?
        get() = getString("widget_letterhead_time", "")
        set(value) {
            saveString("widget_letterhead_time", value)
        }

    /**
     * Both popup flags are cleared by isToday at the first check of each new day.
     */
    fun pandaAMPopup(): Boolean {
        return getBoolean("panda_am_popup", false)
    }

    fun pandaPMPopup(): Boolean {
        return getBoolean("panda_pm_popup", false)
    }

    fun setPandaAMPopup(enable: Boolean) {
        saveBoolean("panda_am_popup", enable)
    }

    fun setPandaPMPopup(enable: Boolean) {
        saveBoolean("panda_pm_popup", enable)
    }

    /**
     * Only isToday uses this tag; the other methods pass the literal string.
     */
    private val TAG = "SpManager"

    /**
     * 记录上次时间判断是否同一天，如果不是的话，需要重置数据
     */
    fun isToday(): Boolean {
        // On the first run the stored date is "", so it never equals today's string, and this call
        // resets the flags and returns false. Later calls on the same day match the saved string
        // and return true, so only one call per day sees false.
        try {
            val saveDate = getString("cof_save_date", "")
            var isToday = true
            // The date is formatted with the default locale and time zone, so a locale or time
            // zone change can make the strings differ within one day and trigger an extra reset.
            val todayDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(System.currentTimeMillis()))
            if (saveDate != todayDate) {
                isToday = false
                // isToday is false here, so each study tip flag is explicitly cleared for the new
                // day.
                studyOverdueTip = isToday
                studyCompleteTip = isToday
                studyTestComTip = isToday
                studyAllCompleteTip = isToday
                // The new date is saved before the popup flags and the cache are reset, so if a
                // later step throws, the next call still treats the day as already reset.
                saveString("cof_save_date", todayDate)
                setPandaAMPopup(false)
                setPandaPMPopup(false)
                CacheUtil.deleteCache()
            }
            return isToday
        } catch (e: java.lang.Exception) {
            LogUtil.e(TAG, "isToday," + e.message)
        }
        // Reached only when something in the try threw, such as a type mismatch on the stored
        // date, and the caller then sees a new day.
        return false
    }

    /**
     * Works like getSearchKeywords, but reads a separate key, so the music and general histories
     * never mix.
     */
    fun getMusicSearchKeywords(): ArrayList<String>?{
        val search = getString("music_search_history","")

        if(!TextUtils.isEmpty(search)){
            try {
                val type = object : TypeToken<ArrayList<String>?>() {}.type
                return Gson().fromJson<ArrayList<String>?>(search,type)
            } catch (e : Exception){
                e.message?.let { LogUtil.e("SpManager", it) }
            }
        }
        return null
    }

    /**
     * Empty or null input stores "", which the getter reads back as null.
     */
    fun setMusicSearchKeywords(list: ArrayList<String>?) {
        if(list == null || list.isEmpty()) {
            saveString("music_search_history","")
            return
        }
        try {
            saveString("music_search_history",Gson().toJson(list))
        } catch (e : Exception){
            e.message?.let { LogUtil.e("SpManager", it) }
        }

    }

    /**
     * Always returns a non-null value, turning a null from getString into "".
     */
    fun getPlaybackId(): String {
        return getString("playback_id","") ?: ""
    }

    /**
     * Unlike saveString, a null id is ignored here, so the previous playback id is kept instead of
     * being removed.
     */
    fun setPlaybackId(id: String?) {
        if(id != null) {
            saveString("playback_id",id)
        }
    }
}
