package com.valretro.app.net

import com.valretro.app.bean.BaseBean
import com.valretro.app.bean.CommentBean
import com.valretro.app.bean.EmailKeyDataBean
import com.valretro.app.bean.ExchangeBean
import com.valretro.app.bean.FlowTag
import com.valretro.app.bean.ResultBean
import com.valretro.app.bean.User
import com.valretro.app.bean.VipBaseBean
import com.valretro.app.bean.VipBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

// Network calls for user, payment, exchange, record, task, book tag and comment requests.
// Each call builds a request map, runs the API call on the IO scheduler, observes the
// result on the main thread, and passes it on through the shared result handler.
class ServiceImpl:ServiceInf {
    override fun getUserCancel(
        map: MutableMap<String, Any>,
        responseCallBack: ResponseCallBack<User>
    ) {
        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java) as ServiceApi
        serviceApi.getUserCancel(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Consumer<ResultBean<User>> {
                override fun accept(resultBean: ResultBean<User>) {
                    deal(resultBean, responseCallBack)
                }

            }, Consumer<Throwable> { e ->
                deal(
                    ResultBean<User>(
                        -100,
                        e.message!!
                    ), responseCallBack
                )
            })
    }

    override fun getUserEdittel(
        map: MutableMap<String, Any>,
        responseCallBack: ResponseCallBack<User>
    ) {

        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java) as ServiceApi
        serviceApi.getUserEdittel(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Consumer<ResultBean<User>> {
                override fun accept(resultBean: ResultBean<User>) {
                    deal(resultBean, responseCallBack)
                }

            }, Consumer<Throwable> { e ->
                deal(
                    ResultBean<User>(
                        -100,
                        e.message!!
                    ), responseCallBack
                )
            })
    }

    override fun getUserVerifytel(
        map: MutableMap<String, Any>,
        responseCallBack: ResponseCallBack<EmailKeyDataBean>
    ) {

        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java) as ServiceApi
        serviceApi.getUserVerifytel(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Consumer<ResultBean<EmailKeyDataBean>> {
                override fun accept(resultBean: ResultBean<EmailKeyDataBean>) {
                    deal(resultBean, responseCallBack)
                }

            }, Consumer<Throwable> { e ->
                deal(
                    ResultBean<EmailKeyDataBean>(
                        -100,
                        e.message!!
                    ), responseCallBack
                )
            })
    }

    override fun getUserSex(
        map: MutableMap<String, Any>,
        responseCallBack: ResponseCallBack<User>
    ) {

        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java) as ServiceApi
        serviceApi.getUserSex(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Consumer<ResultBean<User>> {
                override fun accept(resultBean: ResultBean<User>) {
                    deal(resultBean, responseCallBack)
                }

            }, Consumer<Throwable> { e ->
                deal(
                    ResultBean<User>(
                        -100,
                        e.message!!
                    ), responseCallBack
                )
            })
    }

    override fun getPayIndex(
        map: MutableMap<String, Any>,
        responseCallBack: ResponseCallBack<VipBaseBean<VipBean>>
    ) {

        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java) as ServiceApi
        serviceApi.getPayIndex(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Consumer<ResultBean<VipBaseBean<VipBean>>> {
                override fun accept(resultBean: ResultBean<VipBaseBean<VipBean>>) {
                    deal(resultBean, responseCallBack)
                }

            }, Consumer<Throwable> { e ->
                deal(
                    ResultBean<VipBaseBean<VipBean>>(
                        -100,
                        e.message!!
                    ), responseCallBack
                )
            })
    }

    override fun getPaySend(
        map: MutableMap<String, Any>,
        responseCallBack: ResponseCallBack<VipBean>
    ) {

        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java) as ServiceApi
        serviceApi.getPaySend(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Consumer<ResultBean<VipBean>> {
                override fun accept(resultBean: ResultBean<VipBean>) {
                    deal(resultBean, responseCallBack)
                }

            }, Consumer<Throwable> { e ->
                deal(
                    ResultBean<VipBean>(
                        -100,
                        e.message!!
                    ), responseCallBack
                )
            })
    }

    override fun getPayLists(
        map: MutableMap<String, Any>,
        responseCallBack: ResponseCallBack<BaseBean<ExchangeBean>>
    ) {

        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java) as ServiceApi
        serviceApi.getPayLists(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Consumer<ResultBean<BaseBean<ExchangeBean>>> {
                override fun accept(resultBean: ResultBean<BaseBean<ExchangeBean>>) {
                    deal(resultBean, responseCallBack)
                }

            }, Consumer<Throwable> { e ->
                deal(
                    ResultBean<BaseBean<ExchangeBean>>(
                        -100,
                        e.message!!
                    ), responseCallBack
                )
            })
    }

    override fun getExchangeSend(
        map: MutableMap<String, Any>,
        responseCallBack: ResponseCallBack<ExchangeBean>
    ) {

        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java) as ServiceApi
        serviceApi.getExchangeSend(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Consumer<ResultBean<ExchangeBean>> {
                override fun accept(resultBean: ResultBean<ExchangeBean>) {
                    deal(resultBean, responseCallBack)
                }

            }, Consumer<Throwable> { e ->
                deal(
                    ResultBean<ExchangeBean>(
                        -100,
                        e.message!!
                    ), responseCallBack
                )
            })
    }

    override fun getExchangeList(
        map: MutableMap<String, Any>,
        responseCallBack: ResponseCallBack<BaseBean<ExchangeBean>>
    ) {

        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java) as ServiceApi
        serviceApi.getExchangeList(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Consumer<ResultBean<BaseBean<ExchangeBean>>> {
                override fun accept(resultBean: ResultBean<BaseBean<ExchangeBean>>) {
                    deal(resultBean, responseCallBack)
                }

            }, Consumer<Throwable> { e ->
                deal(
                    ResultBean<BaseBean<ExchangeBean>>(
                        -100,
                        e.message!!
                    ), responseCallBack
                )
            })
    }

    override fun getExchangeVod(
        map: MutableMap<String, Any>,
        responseCallBack: ResponseCallBack<BaseBean<ExchangeBean>>
    ) {

        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java) as ServiceApi
        serviceApi.getExchangeVod(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Consumer<ResultBean<BaseBean<ExchangeBean>>> {
                override fun accept(resultBean: ResultBean<BaseBean<ExchangeBean>>) {
                    deal(resultBean, responseCallBack)
                }

            }, Consumer<Throwable> { e ->
                deal(
                    ResultBean<BaseBean<ExchangeBean>>(
                        -100,
                        e.message!!
                    ), responseCallBack
                )
            })
    }

    override fun getExchangeIndex(
        map: MutableMap<String, Any>,
        responseCallBack: ResponseCallBack<VipBaseBean<ExchangeBean>>
    ) {

        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java) as ServiceApi
        serviceApi.getExchangeIndex(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Consumer<ResultBean<VipBaseBean<ExchangeBean>>> {
                override fun accept(resultBean: ResultBean<VipBaseBean<ExchangeBean>>) {
                    deal(resultBean, responseCallBack)
                }

            }, Consumer<Throwable> { e ->
                deal(
                    ResultBean<VipBaseBean<ExchangeBean>>(
                        -100,
                        e.message!!
                    ), responseCallBack
                )
            })
    }

    override fun getRecordTime(
        map: MutableMap<String, Any>,
        responseCallBack: ResponseCallBack<Any>
    ) {
        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java) as ServiceApi
        serviceApi.getRecordTime(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Consumer<ResultBean<Any>> {
                override fun accept(resultBean: ResultBean<Any>) {
                    deal(resultBean, responseCallBack)
                }

            }, Consumer<Throwable> { e ->
                deal(
                    ResultBean<Any>(
                        -100,
                        e.message!!
                    ), responseCallBack
                )
            })
    }

    override fun getTaskVod(
        map: MutableMap<String, Any>,
        responseCallBack: ResponseCallBack<User>
    ) {

        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java) as ServiceApi
        serviceApi.getTaskVod(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Consumer<ResultBean<User>> {
                override fun accept(resultBean: ResultBean<User>) {
                    deal(resultBean, responseCallBack)
                }

            }, Consumer<Throwable> { e ->
                deal(
                    ResultBean<User>(
                        -100,
                        e.message!!
                    ), responseCallBack
                )
            })
    }

    override fun getBookTagsAdd(
        map: MutableMap<String, Any>,
        responseCallBack: ResponseCallBack<FlowTag>
    ) {

        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java) as ServiceApi
        serviceApi.getBookTagsAdd(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Consumer<ResultBean<FlowTag>> {
                override fun accept(resultBean: ResultBean<FlowTag>) {
                    deal(resultBean, responseCallBack)
                }

            }, Consumer<Throwable> { e ->
                deal(
                    ResultBean<FlowTag>(
                        -100,
                        e.message!!
                    ), responseCallBack
                )
            })
    }

    override fun getBookTags(
        map: MutableMap<String, Any>,
        responseCallBack: ResponseCallBack<BaseBean<FlowTag>>
    ) {

        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java) as ServiceApi
        serviceApi.getBookTags(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Consumer<ResultBean<BaseBean<FlowTag>>> {
                override fun accept(resultBean: ResultBean<BaseBean<FlowTag>>) {
                    deal(resultBean, responseCallBack)
                }

            }, Consumer<Throwable> { e ->
                deal(
                    ResultBean<BaseBean<FlowTag>>(
                        -100,
                        e.message!!
                    ), responseCallBack
                )
            })
    }

    override fun getCommentMy(
        map: MutableMap<String, Any>,
        responseCallBack: ResponseCallBack<BaseBean<CommentBean>>
    ) {

        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java) as ServiceApi
        serviceApi.getCommentMy(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Consumer<ResultBean<BaseBean<CommentBean>>> {
                override fun accept(resultBean: ResultBean<BaseBean<CommentBean>>) {
                    deal(resultBean, responseCallBack)
                }

            }, Consumer<Throwable> { e ->
                deal(
                    ResultBean<BaseBean<CommentBean>>(
                        -100,
                        e.message!!
                    ), responseCallBack
                )
            })
    }

    override fun getCommentIndex(
        map: MutableMap<String, Any>,
        responseCallBack: ResponseCallBack<BaseBean<CommentBean>>
    ) {
        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java) as ServiceApi
        serviceApi.getCommentIndex(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Consumer<ResultBean<BaseBean<CommentBean>>> {
                override fun accept(resultBean: ResultBean<BaseBean<CommentBean>>) {
                    deal(resultBean, responseCallBack)
                }

            }, Consumer<Throwable> { e ->
                deal(
                    ResultBean<BaseBean<CommentBean>>(
                        -100,
                        e.message!!
                    ), responseCallBack
                )
            })
    }

}
