/*
 * Wraps each flying-flower call of FlyingRepository in a callback style. Every method hands the
 * inherited request five lambdas in a fixed order: start, the repository call, result, error and
 * completion. All methods share one lazily built repository. The caller supplies only parameters
 * and @UiThread callbacks, and each callback defaults to doing nothing.
 */
package com.normerix.flying.viewmodel

import androidx.annotation.UiThread
import com.normerix.flying.base.BaseViewModel
import com.normerix.flying.bean.FlowerListBean
import com.normerix.flying.bean.FlyFlowerRankBean
import com.normerix.flying.bean.FlyShare
import com.normerix.flying.bean.FlyingAnswer
import com.normerix.flying.bean.FlyingBean
import com.normerix.flying.bean.FlyingMsg

/**
 * Holds no state besides the repository, so each call's outcome reaches the caller only through
 * the callbacks passed to that call.
 */
class FlyFlowerViewModel:BaseViewModel() {

    /**
     * 发送句子
     * @param id  词语id
     * @param pageSize  获取的消息个数
     * @param msgId  上次加载的一轮开花历史起始msgId
     * @param sentence  需要发送的句子
     */
    fun flyAddSentence(id: Int,pageSize: Int,msgId: Long?,sentence: String, @UiThread onStart: (() -> Unit) = {},
                     @UiThread onResult: ((FlyingAnswer) -> Unit) = {},
                     @UiThread onError: ((Exception, Int?) -> Unit) = { _, _ -> },
                     @UiThread onComplete: (() -> Unit) = {},){
        // The arguments go to the repository unchanged, so a null msgId reaches it as null; the
        // error lambda only forwards the exception and the optional Int code to onError.
        request({onStart()},{handler.flyAddSentence(id,pageSize,msgId,sentence)
            },{onResult(it)},{e,code-> onError(e, code) }
            ,{onComplete()})
    }


    /**
     * 飞花令详情
     * @param id 飞花令id
     */
    fun flyDetail(id: Int? = null,
                       @UiThread onStart: (() -> Unit) = {},
                       @UiThread onResult: ((FlyingBean) -> Unit) = {},
                       @UiThread onError: ((Exception, Int?) -> Unit) = { _, _ -> },
                       @UiThread onComplete: (() -> Unit) = {},){
        // Called with no argument, the id defaults to null and is passed to the repository as
        // null.
        request({onStart()},{handler.flyDetail(id)
            },{onResult(it)},{e,code-> onError(e, code) }
            ,{onComplete()})
    }


    /**
     * 获取朝天椒和黄金甲的币值
     */
    fun flyFlowerList(
          @UiThread onStart: (() -> Unit) = {},
          @UiThread onResult: ((List<FlowerListBean>) -> Unit) = {},
          @UiThread onError: ((Exception, Int?) -> Unit) = { _, _ -> },
          @UiThread onComplete: (() -> Unit) = {},){
        // Unlike the other calls this one takes no input, and its result arrives as a list.
        request({onStart()},{handler.flyFlowerList()
        },{onResult(it)},{e,code-> onError(e, code) }
            ,{onComplete()})
    }


    /**
     * 飞花令消息列表
     */
    fun flyMsgList(id: Int, pageSize: Int, msgId: Long?,  next: Boolean,
                         @UiThread onStart: (() -> Unit) = {},
                         @UiThread onResult: ((List<FlyingMsg>) -> Unit) = {},
                         @UiThread onError: ((Exception, Int?) -> Unit) = { _, _ -> },
                         @UiThread onComplete: (() -> Unit) = {},){
        // next is forwarded alongside msgId; how the two select a page is left to the repository.
        request({onStart()},{handler.flyMsgList(id,pageSize,msgId,next)
        },{onResult(it)},{e,code-> onError(e, code) }
            ,{onComplete()})
    }

    /**
     * 送花排行榜
     */
    fun flyRankList(id: Int,
                       @UiThread onStart: (() -> Unit) = {},
                       @UiThread onResult: ((FlyFlowerRankBean) -> Unit) = {},
                       @UiThread onError: ((Exception, Int?) -> Unit) = { _, _ -> },
                       @UiThread onComplete: (() -> Unit) = {},){
        request({onStart()},{handler.flyRankList(id)
        },{onResult(it)},{e,code-> onError(e, code) }
            ,{onComplete()})
    }


    /**
     * 分享
     * @param id  需要分享内容的id。如:已开花的消息id
     * @param content 内容
     */
    fun flyShareId(id: Int?,content: String?,
                           @UiThread onStart: (() -> Unit) = {},
                           @UiThread onResult: ((FlyShare) -> Unit) = {},
                           @UiThread onError: ((Exception, Int?) -> Unit) = { _, _ -> },
                           @UiThread onComplete: (() -> Unit) = {}
    ){
        // Both id and content may be null and are forwarded as they are.
        request({onStart()},{handler.flyShareId(id,content)
        },{onResult(it)},{e,code-> onError(e, code) }
            ,{onComplete()})
    }


    /**
     * Built on first access, which happens when a request lambda reads it rather than when the
     * view model is created; lazy also makes its place below the methods harmless.
     */
    private val handler by lazy { FlyingRepository() }


}
