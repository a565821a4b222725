/*
 * Declares the account endpoints as a Retrofit service and wraps each one in a suspend method of a
 * repository. Every wrapper asks getApi for a UserService proxy through ApiClient.instance, so
 * each call picks up whichever configuration NetworkManager holds at that moment. The wrappers
 * return the raw NetResponse and do not unpack, retry or catch anything, so network and parsing
 * exceptions reach the caller.
 */
package com.normerix.flying.viewmodel

import com.normerix.flying.base.BaseRepository
import com.normerix.flying.bean.User
import com.normerix.flying.network.NetResponse
import network.ApiClient
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 账号接口
 */
interface UserService {

    @FormUrlEncoded
    @POST("/api/user/bindLoginWay")
    suspend fun bindLoginWay(@Field("uid") uid: String, @Field("name") name: String, @Field("loginWay") loginWay: String, @Field("unionId") unionId: String): NetResponse<User>

    @FormUrlEncoded
    @POST("/api/user/bindPhone")
    suspend fun bindPhone(@Field("phone") phone: String, @Field("verifyCode") verifyCode: String): NetResponse<User>

    @FormUrlEncoded
    @POST("/api/user/changePhone")
    suspend fun changePhone(@Field("oldPhone") oldPhone: String, @Field("oldCode") oldCode: String, @Field("phone") phone: String, @Field("verifyCode") verifyCode: String): NetResponse<User>

    @POST("/api/user/deviceLogin")
    suspend fun deviceLogin(): NetResponse<User>

    @FormUrlEncoded
    @POST("/api/user/login")
    suspend fun login(@Field("uid") uid: String, @Field("name") name: String, @Field("loginWay") loginWay: String, @Field("gender") gender: Int, @Field("head") head: String, @Field("unionId") unionId: String): NetResponse<User>

    /**
     * The response is typed NetResponse<Any>, so its body is not mapped to User as it is for the
     * login and binding calls.
     */
    @FormUrlEncoded
    @POST("/api/user/updateUserInfo")
    suspend fun updateUserInfo(@Field("name") name: String, @Field("gender") gender: Int, @Field("birthday") birthday: String, @Field("hometown") hometown: String, @Field("location") location: String, @Field("email") email: String): NetResponse<Any>

    @FormUrlEncoded
    @POST("/api/user/verifyCode")
    suspend fun verifyCode(@Field("phone") phone: String): NetResponse<Any>

    @FormUrlEncoded
    @POST("/api/user/verifyLogin")
    suspend fun verifyLogin(@Field("phone") phone: String, @Field("verifyCode") verifyCode: String): NetResponse<User>
}

/**
 * 账号仓库
 */
class UserApi : BaseRepository() {
    /**
     * Every lookup goes through the shared ApiClient, which re-checks the active config, so a
     * config swap takes effect on the next call without rebuilding this repository.
     */
    override fun <API> getApi(clazz: Class<API>): API = ApiClient.instance.getService(clazz)

    suspend fun bindLoginWay(uid: String, name: String, loginWay: String, unionId: String) =
        getApi(UserService::class.java).bindLoginWay(uid, name, loginWay, unionId)

    suspend fun bindPhone(phone: String, verifyCode: String) = getApi(UserService::class.java).bindPhone(phone, verifyCode)

    suspend fun changePhone(oldPhone: String, oldCode: String, phone: String, verifyCode: String) =
        getApi(UserService::class.java).changePhone(oldPhone, oldCode, phone, verifyCode)

    suspend fun deviceLogin() = getApi(UserService::class.java).deviceLogin()

    suspend fun login(uid: String, name: String, loginWay: String, gender: Int, head: String, unionId: String) =
        getApi(UserService::class.java).login(uid, name, loginWay, gender, head, unionId)

    suspend fun updateUserInfo(name: String, gender: Int, birthday: String, hometown: String, location: String, email: String) =
        getApi(UserService::class.java).updateUserInfo(name, gender, birthday, hometown, location, email)

    suspend fun verifyCode(phone: String) = getApi(UserService::class.java).verifyCode(phone)

    suspend fun verifyLogin(phone: String, verifyCode: String) = getApi(UserService::class.java).verifyLogin(phone, verifyCode)
}
