/*
 * Forwards each suspend call to the FlyingApi service obtained through getApi and returns that
 * service's NetResponse unchanged. The repository keeps no state of its own. Every method asks
 * getApi for the service again, and all arguments, nullable ones included, are passed on exactly
 * as given.
 */
package com.normerix.flying.viewmodel

import app.flying.api.FlyingApi
import com.normerix.flying.base.BaseRepository
import com.normerix.flying.bean.FlowerListBean
import com.normerix.flying.bean.FlyFlowerRankBean
import com.normerix.flying.bean.FlyShare
import com.normerix.flying.bean.FlyingAnswer
import com.normerix.flying.bean.FlyingBean
import com.normerix.flying.bean.FlyingMsg
import com.normerix.flying.network.NetResponse
import network.ApiClient

class FlyingRepository : BaseRepository() {
    /**
     * Fills in BaseRepository's service lookup from the shared ApiClient instance, and every
     * request method below goes through this override.
     */
    override fun <API> getApi(clazz: Class<API>): API = ApiClient.instance.getService(clazz)

    suspend fun flyAddSentence(
        id: Int,
        pageSize: Int,
        msgId: Long?,
        sentence: String
    ): NetResponse<FlyingAnswer> = getApi(FlyingApi::class.java).flyAddSentence(id, pageSize, msgId, sentence)

    suspend fun flyDetail(id: Int?): NetResponse<FlyingBean> = getApi(FlyingApi::class.java).flyDetail(id)

    suspend fun flyFlowerList(): NetResponse<List<FlowerListBean>> =
        getApi(FlyingApi::class.java).flyFlowerList()

    /**
     * msgId may be null and is forwarded together with next without any check or default.
     */
    suspend fun flyMsgList(
        id: Int,
        pageSize: Int,
        msgId: Long?,
        next: Boolean
    ): NetResponse<List<FlyingMsg>> = getApi(FlyingApi::class.java).flyMsgList(id, pageSize, msgId, next)

    suspend fun flyRankList(id: Int): NetResponse<FlyFlowerRankBean> =
        getApi(FlyingApi::class.java).flyRankList(id)

    /**
     * Both id and content may be null and are handed to the API with no checks.
     */
    suspend fun flyShareId(id: Int?, content: String?): NetResponse<FlyShare> =
        getApi(FlyingApi::class.java).flyShareId(id, content)
}
