package com.valretro.app.net

import com.valretro.app.bean.BarrageBean
import com.valretro.app.bean.BaseBean
import com.valretro.app.bean.EmailKeyDataBean
import com.valretro.app.bean.FeedbackBean
import com.valretro.app.bean.InitBean
import com.valretro.app.bean.ResultBean
import com.valretro.app.bean.TopicBaseBean
import com.valretro.app.bean.User
import com.valretro.app.bean.VideoBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

// Network calls that take a request map, send it through the API service
// and pass each result or error on to a response callback.
class ServiceImpl : ServiceInf {
    override fun getVodBuy(map: Map<String, Any>, responseCallBack: ResponseCallBack<VideoBean>) {
        val service: ServiceApi = RClient.getService(ServiceApi::class.java)!!
        service.getVodBuy(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { resultBean ->
                deal(
                    resultBean as ResultBean<VideoBean>,
                    responseCallBack
                )
            }, Consumer { e -> deal(ResultBean(-100, e.message!!), responseCallBack) });
    }


    override fun getBarrageIndex(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<BaseBean<BarrageBean>>
    ) {
        val service: ServiceApi = RClient.getService(ServiceApi::class.java)!!
        service.getBarrageIndex(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { resultBean ->
                deal(
                    resultBean as ResultBean<BaseBean<BarrageBean>>,
                    responseCallBack
                )
            }, Consumer { e -> deal(ResultBean(-100, e.message!!), responseCallBack) });

    }

    override fun getBarrageSend(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<BarrageBean>
    ) {
        val service: ServiceApi = RClient.getService(ServiceApi::class.java)!!
        service.getBarrageSend(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { resultBean ->
                deal(
                    resultBean as ResultBean<BarrageBean>,
                    responseCallBack
                )
            }, Consumer { e -> deal(ResultBean(-100, e.message!!), responseCallBack) });

    }

    override fun getInitTime(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<EmailKeyDataBean>
    ) {
        val service: ServiceApi = RClient.getService(ServiceApi::class.java)!!
        service.getInitTime(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { resultBean ->
                deal(
                    resultBean as ResultBean<EmailKeyDataBean>,
                    responseCallBack
                )
            }, Consumer { e -> deal(ResultBean(-100, e.message!!), responseCallBack) });

    }

    override fun getTaskSend(map: Map<String, Any>, responseCallBack: ResponseCallBack<Any>) {
        val service: ServiceApi = RClient.getService(ServiceApi::class.java)!!
        service.getTaskSend(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { resultBean ->
                deal(
                    resultBean as ResultBean<Any>,
                    responseCallBack
                )
            }, Consumer { e -> deal(ResultBean(-100, e.message!!), responseCallBack) });

    }

    override fun getFeedbackType(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<FeedbackBean>
    ) {
        val service: ServiceApi = RClient.getService(ServiceApi::class.java)!!
        service.getFeedbackType(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { resultBean ->
                deal(
                    resultBean as ResultBean<FeedbackBean>,
                    responseCallBack
                )
            }, Consumer { e -> deal(ResultBean(-100, e.message!!), responseCallBack) });
    }

    override fun getInitAbout(map: Map<String, Any>, responseCallBack: ResponseCallBack<InitBean>) {
        val service: ServiceApi = RClient.getService(ServiceApi::class.java)!!
        service.getInitAbout(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { resultBean ->
                deal(resultBean as ResultBean<InitBean>, responseCallBack)
            }, Consumer { e -> deal(ResultBean(-100, e.message!!), responseCallBack) })

    }

    override fun getTopicIndex(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<BaseBean<VideoBean>>
    ) {
        val service: ServiceApi = RClient.getService(ServiceApi::class.java)!!
        service.getTopicIndex(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { resultBean ->
                deal(resultBean as ResultBean<BaseBean<VideoBean>>, responseCallBack)
            }, Consumer { e -> deal(ResultBean(-100, e.message!!), responseCallBack) })
    }

    override fun getTopicInfo(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<TopicBaseBean<VideoBean>>
    ) {
        val service: ServiceApi = RClient.getService(ServiceApi::class.java)!!
        service.getTopicInfo(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { resultBean ->
                deal(resultBean as ResultBean<TopicBaseBean<VideoBean>>, responseCallBack)
            }, Consumer { e -> deal(ResultBean(-100, e.message!!), responseCallBack) })
    }

    override fun getFavVod(map: Map<String, Any>, responseCallBack: ResponseCallBack<BaseBean<VideoBean>>) {
        val service: ServiceApi = RClient.getService(ServiceApi::class.java)!!
        service.getFavVod(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { resultBean ->
                deal(resultBean as ResultBean<BaseBean<VideoBean>>, responseCallBack)
            }, Consumer { e -> deal(ResultBean(-100, e.message!!), responseCallBack) })
    }

    override fun getFavTopic(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<BaseBean<VideoBean>>
    ) {
        val service: ServiceApi = RClient.getService(ServiceApi::class.java)!!
        service.getFavTopic(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { resultBean ->
                deal(resultBean as ResultBean<BaseBean<VideoBean>>, responseCallBack)
            }, Consumer { e -> deal(ResultBean(-100, e.message!!), responseCallBack) })
    }

    override fun getFavAdd(map: Map<String, Any>, responseCallBack: ResponseCallBack<VideoBean>) {
        val service: ServiceApi = RClient.getService(ServiceApi::class.java)!!
        service.getFavAdd(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { resultBean ->
                deal(resultBean as ResultBean<VideoBean>, responseCallBack)
            }, Consumer { e -> deal(ResultBean(-100, e.message!!), responseCallBack) })
    }

    override fun getFavDel(map: Map<String, Any>, responseCallBack: ResponseCallBack<VideoBean>) {
        val service: ServiceApi = RClient.getService(ServiceApi::class.java)!!
        service.getFavDel(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { resultBean ->
                deal(resultBean as ResultBean<VideoBean>, responseCallBack)
            }, Consumer { e -> deal(ResultBean(-100, e.message!!), responseCallBack) })
    }

    override fun getWatchIndex(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<BaseBean<VideoBean>>
    ) {
        val service: ServiceApi = RClient.getService(ServiceApi::class.java)!!
        service.getWatchIndex(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { resultBean ->
                deal(resultBean as ResultBean<BaseBean<VideoBean>>, responseCallBack)
            }, Consumer { e -> deal(ResultBean(-100, e.message!!), responseCallBack) })
    }

    override fun getWatchSend(map: Map<String, Any>, responseCallBack: ResponseCallBack<VideoBean>) {
        val service: ServiceApi = RClient.getService(ServiceApi::class.java)!!
        service.getWatchSend(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { resultBean ->
                deal(resultBean as ResultBean<VideoBean>, responseCallBack)
            }, Consumer { e -> deal(ResultBean(-100, e.message!!), responseCallBack) })
    }

    override fun getWatchDel(map: Map<String, Any>, responseCallBack: ResponseCallBack<VideoBean>) {
        val service: ServiceApi = RClient.getService(ServiceApi::class.java)!!
        service.getWatchDel(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { resultBean ->
                deal(resultBean as ResultBean<VideoBean>, responseCallBack)
            }, Consumer { e -> deal(ResultBean(-100, e.message!!), responseCallBack) })
    }

    override fun loginCodelog(map: Map<String, Any>, responseCallBack: ResponseCallBack<User>) {
        val service: ServiceApi = RClient.getService(ServiceApi::class.java)!!
        service.loginCodelog(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { resultBean ->
                deal(resultBean as ResultBean<User>, responseCallBack)
            }, Consumer { e -> deal(ResultBean(-100, e.message!!), responseCallBack) })
    }

}
