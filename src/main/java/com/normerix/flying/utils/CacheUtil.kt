package com.normerix.flying.utils

import com.google.gson.Gson
import com.normerix.flying.App
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * CacheUtil缓存工具类
 */
object CacheUtil {

    //缓存文件夹名称
    private const val CACHE_DIR = "PoetryCacheFiles"

    //推荐
    const val RECOMMEND = "recommend.json"
    //古籍列表
    const val ANCIENT = "ancientList.json"
    //分类列表
    const val CLASSIFY = "classifyList.json"
    //作者列表
    const val AUTHORS = "authorsList.json"
    //信笺
    const val LETTERHEAD = "letterheadList.json"

    /**
     * 读取缓存
     * @param cacheFileName 缓存文件名称
     */
    fun <T> readCache(cacheFileName: String, type: Type): T? {
        //应用缓存目录路径
        App.INSTANCE.externalCacheDir?.absolutePath?.let { path ->
            try {
                //缓存文件夹
                val cacheDir = File("$path/$CACHE_DIR")
                //检查是否存在
                if (!cacheDir.exists() || !cacheDir.isDirectory) {
                    //不存在创建 包含中间父目录
                    cacheDir.mkdirs()
                }
                //缓存文件
                val file = File(cacheDir, cacheFileName)
                //检查是否存在
                if (!file.exists() || !file.isFile) {
                    //不存在创建
                    file.createNewFile()
                }
                //读取文件
                // A file created just above is empty, so the first read gets an empty string, and
                // Gson returns null for it rather than throwing.
                val json = FileReader(file).use { fileReader -> fileReader.readText() }

                //转为对象
                return Gson().fromJson(json, type)
            } catch (e: Exception) {
                //输出异常信息
                e.printStackTrace()
                // A read or parse failure returns null, the same as when nothing is cached, so
                // callers cannot tell the two apart.
                return null
            }
        }
        // Reached when external storage gives no cache directory; nothing is created and the
        // result is null.
        return null
    }

    /**
     * 写入缓存
     * @param cacheFileName 缓存文件名称
     * @param data 缓存数据
     */
    fun writeCache(cacheFileName: String, data: Any) {
        //应用缓存目录路径
        App.INSTANCE.externalCacheDir?.absolutePath?.let { path ->
            try {
                //缓存文件夹
                val cacheDir = File("$path/$CACHE_DIR")
                //检查是否存在
                if (!cacheDir.exists() || !cacheDir.isDirectory) {
                    //不存在创建 包含中间父目录
                    cacheDir.mkdirs()
                }
                //缓存文件
                val file = File(cacheDir, cacheFileName)
                //检查是否存在
                if (!file.exists() || !file.isFile) {
                    //不存在创建
                    file.createNewFile()
                }
                //缓存数据转为json
                val json = Gson().toJson(data)
                //写入文件
                // FileWriter truncates the file first, so each write replaces the whole cache
                // entry rather than appending.
                FileWriter(file).use { fileWriter ->
                    fileWriter.write(json)
                    fileWriter.flush()
                }
            } catch (e: Exception) {
                //输出异常信息
                e.printStackTrace()
            }
        }
    }

    /**
     * 清除缓存
     */
    fun deleteCache() {
        // This returns at once and the files are deleted later on the IO dispatcher, so a read
        // made right after this call may still find the old data.
        MainScope().launch {
            withContext(Dispatchers.IO) {
                //应用缓存目录路径
                App.INSTANCE.externalCacheDir?.absolutePath?.let { path ->
                    try {
                        //缓存文件夹
                        val cacheDir = File("$path/$CACHE_DIR")
                        // Only the recommend and letterhead files are removed; the ancient,
                        // classify and authors lists stay cached.
                        if (cacheDir.exists()) {
                            //缓存文件
                            val recommendFile = File(cacheDir, RECOMMEND)
                            // The isFile check skips missing entries; a failed delete is ignored.
                            if (recommendFile.isFile) recommendFile.delete()
                            val letterheadListFile = File(cacheDir, LETTERHEAD)
                            if (letterheadListFile.isFile) letterheadListFile.delete()
                        }
                    } catch (e: Exception) {
                        //输出异常信息
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
