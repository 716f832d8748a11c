package com.valretro.app.net

import com.valretro.app.bean.BaseBean
import com.valretro.app.bean.CommentBean
import com.valretro.app.bean.FlowTag
import com.valretro.app.bean.GiftBaseBean
import com.valretro.app.bean.GiftBean
import com.valretro.app.bean.RankingBean
import com.valretro.app.bean.RecordBean
import com.valretro.app.bean.ResultBean
import com.valretro.app.bean.TaskBean
import com.valretro.app.bean.User
import com.valretro.app.bean.VipBaseBean
import com.valretro.app.bean.VipBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

// Request methods that call the API through RxJava and pass each result to the shared
// handler; transport errors are reported with code -100.
class ServiceImpl : ServiceInf {

    override fun getUserEdit(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<User>
    ) {
        RClient.getService(ServiceApi::class.java)!!.getUserEdit(
            RequestBean(map).map
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                deal(result, responseCallBack)
            }, { throwable ->
                deal(ResultBean(-100, throwable.message!!), responseCallBack)
            })
    }

    override fun getGiftIndex(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<BaseBean<GiftBean>>
    ) {
        RClient.getService(ServiceApi::class.java)!!.getGiftIndex(
            RequestBean(map).map
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                deal(result, responseCallBack)
            }, { throwable ->
                deal(ResultBean(-100, throwable.message!!), responseCallBack)
            })
    }

    override fun getGiftReward(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<BaseBean<GiftBean>>
    ) {
        RClient.getService(ServiceApi::class.java)!!.getGiftReward(
            RequestBean(map).map
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                deal(result, responseCallBack)
            }, { throwable ->
                deal(ResultBean(-100, throwable.message!!), responseCallBack)
            })
    }

    override fun getGiftRewardHot(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<GiftBaseBean<RankingBean>>
    ) {
        RClient.getService(ServiceApi::class.java)!!.getGiftRewardHot(
            RequestBean(map).map
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                deal(result, responseCallBack)
            }, { throwable ->
                deal(ResultBean(-100, throwable.message!!), responseCallBack)
            })
    }

    override fun getGiftTicket(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<BaseBean<GiftBean>>
    ) {
        RClient.getService(ServiceApi::class.java)!!.getGiftTicket(
            RequestBean(map).map
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                deal(result, responseCallBack)
            }, { throwable ->
                deal(ResultBean(-100, throwable.message!!), responseCallBack)
            })
    }

    override fun getGiftTicketHot(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<GiftBaseBean<RankingBean>>
    ) {
        RClient.getService(ServiceApi::class.java)!!.getGiftTicketHot(
            RequestBean(map).map
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                deal(result, responseCallBack)
            }, { throwable ->
                deal(ResultBean(-100, throwable.message!!), responseCallBack)
            })
    }

    override fun getGiftRewardAdd(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<GiftBean>
    ) {
        RClient.getService(ServiceApi::class.java)!!.getGiftRewardAdd(
            RequestBean(map).map
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                deal(result, responseCallBack)
            }, { throwable ->
                deal(ResultBean(-100, throwable.message!!), responseCallBack)
            })
    }

    override fun getGiftTicketAdd(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<GiftBean>
    ) {
        RClient.getService(ServiceApi::class.java)!!.getGiftTicketAdd(
            RequestBean(map).map
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                deal(result, responseCallBack)
            }, { throwable ->
                deal(ResultBean(-100, throwable.message!!), responseCallBack)
            })
    }

    override fun getGiftMy(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<BaseBean<GiftBean>>
    ) {
        RClient.getService(ServiceApi::class.java)!!.getGiftMy(
            RequestBean(map).map
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                deal(result, responseCallBack)
            }, { throwable ->
                deal(ResultBean(-100, throwable.message!!), responseCallBack)
            })
    }

    override fun getGiftFansHot(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<GiftBaseBean<RankingBean>>
    ) {
        RClient.getService(ServiceApi::class.java)!!.getGiftFansHot(
            RequestBean(map).map
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                deal(result, responseCallBack)
            }, { throwable ->
                deal(ResultBean(-100, throwable.message!!), responseCallBack)
            })
    }

    override fun getGiftTagsAdd(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<GiftBean>
    ) {
        RClient.getService(ServiceApi::class.java)!!.getGiftTagsAdd(
            RequestBean(map).map
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                deal(result, responseCallBack)
            }, { throwable ->
                deal(ResultBean(-100, throwable.message!!), responseCallBack)
            })
    }

    override fun getGiftDanmu(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<BaseBean<FlowTag>>
    ) {
        RClient.getService(ServiceApi::class.java)!!.getGiftDanmu(
            RequestBean(map).map
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                deal(result, responseCallBack)
            }, { throwable ->
                deal(ResultBean(-100, throwable.message!!), responseCallBack)
            })
    }

    override fun getUserVip(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<VipBaseBean<VipBean>>
    ) {
        RClient.getService(ServiceApi::class.java)!!.getUserVip(
            RequestBean(map).map
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                deal(result, responseCallBack)
            }, { throwable ->
                deal(ResultBean(-100, throwable.message!!), responseCallBack)
            })
    }

    override fun getTaskLists(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<GiftBaseBean<RecordBean>>
    ) {
        RClient.getService(ServiceApi::class.java)!!.getTaskLists(
            RequestBean(map).map
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                deal(result, responseCallBack)
            }, { throwable ->
                deal(ResultBean(-100, throwable.message!!), responseCallBack)
            })
    }

    override fun getTaskIndex(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<TaskBean>
    ) {
        RClient.getService(ServiceApi::class.java)!!.getTaskIndex(
            RequestBean(map).map
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                deal(result, responseCallBack)
            }, { throwable ->
                deal(ResultBean(-100, throwable.message!!), responseCallBack)
            })
    }

    override fun getCommentBook(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<BaseBean<CommentBean>>
    ) {
        RClient.getService(ServiceApi::class.java)!!.getCommentBook(
            RequestBean(map).map
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                deal(result, responseCallBack)
            }, { throwable ->
                deal(ResultBean(-100, throwable.message!!), responseCallBack)
            })
    }

}
