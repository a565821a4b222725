/*
 * Holds the Room database, which has one User table, as a lazily built process-wide singleton. It
 * is opened on App.INSTANCE with the file name poetry_flying.db.
 */
package com.normerix.flying.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.db.user.UserDao
import com.normerix.flying.App
import com.normerix.flying.bean.User

@Database(entities = [User::class], version = 1, exportSchema = false)
abstract class AppDataBase : RoomDatabase() {
    abstract val userDao: UserDao

    companion object {
        @Volatile
        private var instance: AppDataBase? = null

        /**
         * 账号请求在主线程协程里写表，所以允许主线程查询
         */
        fun get(): AppDataBase = instance ?: synchronized(this) {
            // The second null check, inside the lock, stops two racing threads from building two
            // databases.
            instance ?: Room.databaseBuilder(App.INSTANCE, AppDataBase::class.java, "poetry_flying.db")
                .allowMainThreadQueries()
                .build()
                .also { instance = it }
        }
    }
}
