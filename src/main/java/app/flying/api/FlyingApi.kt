package app.flying.api

import com.normerix.flying.bean.FlowerListBean
import com.normerix.flying.bean.FlyFlowerRankBean
import com.normerix.flying.bean.FlyShare
import com.normerix.flying.bean.FlyingAnswer
import com.normerix.flying.bean.FlyingBean
import com.normerix.flying.bean.FlyingMsg
import com.normerix.flying.network.NetResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * FlyingApi接口
 */
interface FlyingApi {

    /**
     * 花签的列表
     */
    @POST("/Api/Fly/GetFlyList")
    suspend fun flyFlowerList():NetResponse<List<FlowerListBean>>

    /**
     * 详情
     */
    @FormUrlEncoded
    @POST("/api/fly/getFly")
    suspend fun flyDetail(@Field("id")id:Int?):NetResponse<FlyingBean>

    /**
     * 获取签语
     */
    @FormUrlEncoded
    @POST("/api/fly/TryAddSentence")
    suspend fun flyAddSentence(@Field("flyId")id:Int,@Field("pageSize")pageSize:Int,@Field("msgId")msgId:Long?,@Field("sentence")sentence:String):NetResponse<FlyingAnswer>

    /**
     * 花签评论的列表
     */
    @FormUrlEncoded
    @POST("/api/fly/GetFlyMessagesNew")
    suspend fun flyMsgList(@Field("flyId")id:Int,@Field("pageSize")pageSize:Int,@Field("msgId")msgId:Long?,@Field("getNext")next:Boolean):NetResponse<List<FlyingMsg>>

    /**
     * 花签榜的内容
     */
    @FormUrlEncoded
    @POST("/Api/Fly/GetFlyRankList")
    suspend fun flyRankList(@Field("id")id:Int):NetResponse<FlyFlowerRankBean>

    /**
     * 获取分享
     */
    @FormUrlEncoded
    @POST("/api/fly/CreateFlyShare")
    suspend fun flyShareId(@Field("fly_id")id:Int?,@Field("content")content:String?):NetResponse<FlyShare>

}
