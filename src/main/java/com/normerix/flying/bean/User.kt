package com.normerix.flying.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 用户，Room 表 Users
 */
@Entity(tableName = "Users")
data class User(
    @PrimaryKey val id: Int = 0,
    val name: String? = null,
    val head: String? = null,
    val phone: String? = null,
    val gender: Int = 0,
    val birthday: String? = null,
    val hometown: String? = null,
    val location: String? = null,
    val email: String? = null,
    val last_login: String? = null,
)
