package com.valretro.app.net

import com.valretro.app.bean.BaseBean
import com.valretro.app.bean.Book
import com.valretro.app.bean.BookBean
import com.valretro.app.bean.BookType
import com.valretro.app.bean.Chapter
import com.valretro.app.bean.FeedbackBean
import com.valretro.app.bean.ResultBean
import com.valretro.app.bean.SourceBean
import com.valretro.app.bean.User

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ServiceImpl : ServiceInf {


    override fun cartoonStateSubmit(map: Map<String, Any>, responseCallBack: ResponseCallBack<Any>) {
        RClient.getService(ServiceApi::class.java)!!.cartoonStateSubmit(RequestBean(map).map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { resultBean ->
                deal(
                    resultBean,
                    responseCallBack
                )
            }
        ) { e -> deal(ResultBean(-100, e.message ?: ""), responseCallBack) }
    }

    override fun cartoonAddhits(map: Map<String, Any>, responseCallBack: ResponseCallBack<User>) {
        RClient.getService(ServiceApi::class.java)!!.cartoonAddhits(RequestBean(map).map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { resultBean ->
                deal(
                    resultBean,
                    responseCallBack
                )
            }
        ) { e ->
            deal(
                ResultBean<User>(-100, e.message ?: ""),
                responseCallBack
            )
        }
    }

    override fun cartoonChapter(map: Map<String, Any>, responseCallBack: ResponseCallBack<BaseBean<Chapter>>) {
        RClient.getService(ServiceApi::class.java)!!.cartoonChapter(RequestBean(map).map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { resultBean ->
                deal(
                    resultBean,
                    responseCallBack
                )
            }
        ) { e -> deal(ResultBean(-100, e.message ?: ""), responseCallBack) }
    }

    override fun cartoonDetails(map: Map<String, Any>, responseCallBack: ResponseCallBack<Book>) {
        RClient.getService(ServiceApi::class.java)!!.cartoonDetails(RequestBean(map).map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { resultBean ->
                deal(
                    resultBean,
                    responseCallBack
                )
            }
        ) { e ->
            deal(
                ResultBean<Book>(-100, e.message ?: ""),
                responseCallBack
            )
        }
    }

    override fun cartoonRecord(map: Map<String, Any>, responseCallBack: ResponseCallBack<BaseBean<BookBean>>) {
        RClient.getService(ServiceApi::class.java)!!.cartoonRecord(RequestBean(map).map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { resultBean ->
                deal(
                    resultBean,
                    responseCallBack
                )
            }
        ) { e ->
            deal(
                ResultBean<BaseBean<BookBean>>(-100, e.message ?: ""),
                responseCallBack
            )
        }
    }

    override fun cartoonShelf(map: Map<String, Any>, responseCallBack: ResponseCallBack<BaseBean<Book>>) {
        RClient.getService(ServiceApi::class.java)!!.cartoonShelf(RequestBean(map).map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { resultBean ->
                deal(
                    resultBean,
                    responseCallBack
                )
            }
        ) { e ->
            deal(
                ResultBean<BaseBean<Book>>(-100, e.message ?: ""),
                responseCallBack
            )
        }
    }

    override fun cartoonType(map: Map<String, Any>, responseCallBack: ResponseCallBack<BaseBean<BookType>>) {
        RClient.getService(ServiceApi::class.java)!!.cartoonType(RequestBean(map).map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { resultBean ->
                deal(
                    resultBean,
                    responseCallBack
                )
            }
        ) { e ->
            deal(
                ResultBean<BaseBean<BookType>>(-100, e.message ?: ""),
                responseCallBack
            )
        }
    }

    override fun cartoonData(map: Map<String, Any>, responseCallBack: ResponseCallBack<BaseBean<Book>>) {
        RClient.getService(ServiceApi::class.java)!!.cartoonData(RequestBean(map).map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { resultBean ->
                deal(
                    resultBean,
                    responseCallBack
                )
            }
        ) { e ->
            deal(
                ResultBean<BaseBean<Book>>(-100, e.message ?: ""),
                responseCallBack
            )
        }
    }

    override fun sendPhoneCode(map: Map<String, Any>, responseCallBack: ResponseCallBack<User>) {
        RClient.getService(ServiceApi::class.java)!!.sendPhoneCode(RequestBean(map).map).subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(
                { resultBean ->
                    deal(
                        resultBean,
                        responseCallBack
                    )
                }
            ) { e ->
                deal(
                    ResultBean<User>(
                        -100,
                        e.message ?: ""
                    ), responseCallBack
                )
            }
    }

    override fun sendPhoneCodeByPass(map: Map<String, Any>, responseCallBack: ResponseCallBack<User>) {
        RClient.getService(ServiceApi::class.java)!!.sendPhoneCodeByPass(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(
                { resultBean ->
                    deal(
                        resultBean,
                        responseCallBack
                    )
                }
            ) { e ->
                deal(
                    ResultBean<User>(
                        -100,
                        e.message ?: ""
                    ), responseCallBack
                )
            }
    }

    override fun updateEmail(map: Map<String, Any>, responseCallBack: ResponseCallBack<User>) {
        RClient.getService(ServiceApi::class.java)!!.updateEmail(RequestBean(map).map).subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(
                { resultBean ->
                    deal(
                        resultBean,
                        responseCallBack
                    )
                }
            ) { e -> deal(ResultBean(-100, e.message ?: ""), responseCallBack) }
    }

    override fun bookSource(map: Map<String, Any>, responseCallBack: ResponseCallBack<SourceBean>) {
        RClient.getService(ServiceApi::class.java)!!.bookSource(RequestBean(map).map).subscribeOn(Schedulers.io())
            .observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(
            { resultBean ->
                deal(
                    resultBean,
                    responseCallBack
                )
            }
        ) { e ->
            deal(
                ResultBean<SourceBean>(
                    -100,
                    e.message ?: ""
                ), responseCallBack
            )
        }
    }

    override fun selectFeedback(map: Map<String, Any>, responseCallBack: ResponseCallBack<BaseBean<FeedbackBean>>) {
        RClient.getService(ServiceApi::class.java)!!.selectFeedback(RequestBean(map).map).subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(
            { resultBean ->
                deal(
                    resultBean,
                    responseCallBack
                )
            }
        ) { e ->
            deal(
                ResultBean<BaseBean<FeedbackBean>>(
                    -100,
                    e.message ?: ""
                ), responseCallBack
            )
        }
    }

    override fun feedbackShow(map: Map<String, Any>, responseCallBack: ResponseCallBack<FeedbackBean>) {
        RClient.getService(ServiceApi::class.java)!!.feedbackShow(RequestBean(map).map).subscribeOn(
            Schedulers.io()
        )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(
                { resultBean ->
                    deal(
                        resultBean,
                        responseCallBack
                    )
                }
            ) { e ->
                deal(
                    ResultBean<FeedbackBean>(
                        -100,
                        e.message ?: ""
                    ), responseCallBack
                )
            }
    }

    override fun addFeedback(map: Map<String, Any>, responseCallBack: ResponseCallBack<FeedbackBean>) {
        RClient.getService(ServiceApi::class.java)!!.addFeedback(RequestBean(map).map).subscribeOn(
            Schedulers.io()
        )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(
                { resultBean ->
                    deal(
                        resultBean,
                        responseCallBack
                    )
                }
            ) { e ->
                deal(
                    ResultBean<FeedbackBean>(
                        -100,
                        e.message ?: ""
                    ), responseCallBack
                )
            }
    }

    override fun saveRead(map: Map<String, Any>, responseCallBack: ResponseCallBack<Book>) {
        RClient.getService(ServiceApi::class.java)!!.saveRead(RequestBean(map).map).subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(
                { resultBean ->
                    deal(
                        resultBean,
                        responseCallBack
                    )
                }
            ) { e ->
                deal(
                    ResultBean<Book>(-100, e.message ?: ""),
                    responseCallBack
                )
            }
    }

    override fun delStore(map: Map<String, Any>, responseCallBack: ResponseCallBack<Book>) {
        RClient.getService(ServiceApi::class.java)!!.delStore(RequestBean(map).map).subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(
                { resultBean ->
                    deal(
                        resultBean,
                        responseCallBack
                    )
                }
            ) { e ->
                deal(
                    ResultBean<Book>(-100, e.message ?: ""),
                    responseCallBack
                )
            }
    }

}
