/*
 * Sends each ServiceInf request through the ServiceApi that RClient.getService returns, and hands
 * the outcome to the caller's ResponseCallBack. Every method except init wraps the caller's map in
 * a RequestBean and sends the map read back from it; init sends a mutable copy of the map itself.
 * The request runs on the RxJava io scheduler and is observed on the Android main thread, so deal
 * and the callbacks run there. A server reply reaches deal with its own code, and a thrown error
 * is first turned into a ResultBean with code -100 and the error's message. deal calls success
 * only for code 1, resets the shared user state for code -1, and calls RClient.close() after every
 * outcome.
 */
package com.valretro.app.net

import android.os.Handler
import com.valretro.app.bean.AgreementBean
import com.valretro.app.bean.BarrageBean
import com.valretro.app.bean.BaseBean
import com.valretro.app.bean.Book
import com.valretro.app.bean.BookBean
import com.valretro.app.bean.BookType
import com.valretro.app.bean.Chapter
import com.valretro.app.bean.ClassifyTypeBean
import com.valretro.app.bean.ComicBean
import com.valretro.app.bean.CommentBaseBean
import com.valretro.app.bean.CommentBean
import com.valretro.app.bean.EmailKeyDataBean
import com.valretro.app.bean.ExchangeBean
import com.valretro.app.bean.FeedbackBean
import com.valretro.app.bean.FlowTag
import com.valretro.app.bean.GiftBaseBean
import com.valretro.app.bean.GiftBean
import com.valretro.app.bean.HomeBean
import com.valretro.app.bean.InitBean
import com.valretro.app.bean.InviteFriendBean
import com.valretro.app.bean.RankingBean
import com.valretro.app.bean.RecordBean
import com.valretro.app.bean.ResultBean
import com.valretro.app.bean.SearchBean
import com.valretro.app.bean.SourceBean
import com.valretro.app.bean.StarBean
import com.valretro.app.bean.StarListBean
import com.valretro.app.bean.TaskBean
import com.valretro.app.bean.TopicBaseBean
import com.valretro.app.bean.TypeBean
import com.valretro.app.bean.User
import com.valretro.app.bean.VideoBean
import com.valretro.app.bean.VipBaseBean
import com.valretro.app.bean.VipBean
import com.valretro.app.utils.CatchUtils
import com.valretro.app.utils.QUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

class ServiceImpl : ServiceInf {

    // Passes the result to the callback; code -1 means the session expired, so the user is logged out.
    private fun <T> deal(resultBean: ResultBean<T>?, responseCallBack: ResponseCallBack<T>) {
        // The outer check separates a null resultBean from a real reply. A null one skips all code
        // checks and goes to fail with a fixed network message. A non-null one is judged by its
        // code. Example: the error handlers pass ResultBean(-100, "timeout"); it is non-null and
        // its code is neither 1 nor -1, so fail("timeout") runs, then RClient.close().
        if (null != resultBean)
            // Only code 1 counts as success. Every other code, such as 0, 2 or the -100 built from
            // a thrown error, falls through to the failure branch, so a different success code
            // from the server would reach fail here.
            if (resultBean.code == 1)
                // data is passed on unchanged as the T declared by the caller's ResponseCallBack;
                // for example, getVodLove's callback receives a BaseBean<VideoBean>.
                responseCallBack.success(resultBean.data)
            else {
                // The session steps run before fail is called, so when the caller's fail runs the
                // shared user has already been replaced. A -100 built from a thrown error never
                // enters this block, so network errors do not log the user out.
                if (resultBean.code == -1) {
                    // Any code that reads QUtils.user after this line gets a new User() object,
                    // not the previous account's data.
                    QUtils.user = User()
                    // The logout call runs on the main thread, because deal is reached only after
                    // observeOn(AndroidSchedulers.mainThread()).
                    CatchUtils.logout()
                    // The message is sent only if a Handler is registered under the key "main";
                    // with none, the user is still reset and CatchUtils.logout() still runs, but
                    // nothing is notified. 1004 goes out as an empty message with no arguments or
                    // object.
                    if (null != QUtils.handlers["main"])
                        (QUtils.handlers["main"] as Handler).sendEmptyMessage(1004)
                }
                // fail receives the server's msg for every code other than 1, so the caller sees
                // the server text even for -1. For -100 it receives the throwable's message, or an
                // empty string when the throwable had none.
                responseCallBack?.fail(resultBean.msg)
            }
        else
            responseCallBack?.fail("请检查网络")
        // RClient.close() runs in all three outcomes (success, failure and the null case), and
        // only after success or fail has returned.
        RClient.close()
    }

    /**
     * Calls getPayCardList with the caller's map wrapped in a RequestBean; on code 1 the callback
     * receives a BaseBean<ExchangeBean>. The second lambda turns any throwable into a -100
     * ResultBean, so errors always end in fail and never trigger the logout branch.
     */
    override fun getPayCardList(map: Map<String, Any>, responseCallBack: ResponseCallBack<BaseBean<ExchangeBean>>) {
        // The !! on getService throws NullPointerException on the calling thread if it returns
        // null, before any request is built or subscribed.
        RClient.getService(ServiceApi::class.java)!!.getPayCardList(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message ?: ""), responseCallBack) })
    }

    /**
     * Same pipeline for getPayCion, with success data typed VipBaseBean<VipBean>. ResultBean's
     * type argument in the error lambda is inferred from the callback, so the -100 result matches
     * deal's T.
     */
    override fun getPayCion(map: Map<String, Any>, responseCallBack: ResponseCallBack<VipBaseBean<VipBean>>) {
        RClient.getService(ServiceApi::class.java)!!.getPayCion(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message ?: ""), responseCallBack) })
    }

    /**
     * Sends getForumSearch and delivers a BaseBean<TypeBean>. The ?: in the error lambda means a
     * throwable with a null message reaches fail as an empty string rather than as null.
     */
    override fun getForumSearch(map: Map<String, Any>, responseCallBack: ResponseCallBack<BaseBean<TypeBean>>) {
        RClient.getService(ServiceApi::class.java)!!.getForumSearch(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message ?: ""), responseCallBack) })
    }

    /**
     * Calls getForumSend; success receives a single TypeBean, not the BaseBean wrapper that
     * getForumSearch returns.
     */
    override fun getForumSend(map: Map<String, Any>, responseCallBack: ResponseCallBack<TypeBean>) {
        RClient.getService(ServiceApi::class.java)!!.getForumSend(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message ?: ""), responseCallBack) })
    }

    /**
     * Requests getVodLove. subscribeOn(Schedulers.io()) keeps the network call off the main
     * thread, and observeOn moves the result back so the callback can update views directly.
     */
    override fun getVodLove(map: Map<String, Any>, responseCallBack: ResponseCallBack<BaseBean<VideoBean>>) {
        RClient.getService(ServiceApi::class.java)!!.getVodLove(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message ?: ""), responseCallBack) })
    }

    /**
     * Fetches getStarIndex as a BaseBean<StarListBean>. A -1 code here also resets the user and
     * logs out, as it does for every call routed through deal.
     */
    override fun getStarIndex(map: Map<String, Any>, responseCallBack: ResponseCallBack<BaseBean<StarListBean>>) {
        RClient.getService(ServiceApi::class.java)!!.getStarIndex(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message ?: ""), responseCallBack) })
    }

    /**
     * Requests getStarData; success carries a BaseBean<StarBean>, the list form of the StarBean
     * that getStarInfo returns alone.
     */
    override fun getStarData(map: Map<String, Any>, responseCallBack: ResponseCallBack<BaseBean<StarBean>>) {
        RClient.getService(ServiceApi::class.java)!!.getStarData(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message ?: ""), responseCallBack) })
    }

    /**
     * Calls getStarInfo and delivers one StarBean on code 1; any other code goes to fail with the
     * server's msg.
     */
    override fun getStarInfo(map: Map<String, Any>, responseCallBack: ResponseCallBack<StarBean>) {
        RClient.getService(ServiceApi::class.java)!!.getStarInfo(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message ?: ""), responseCallBack) })
    }

    /**
     * Requests getStarVod; the result type BaseBean<VideoBean> is the same one getVodLove and
     * getVodData deliver.
     */
    override fun getStarVod(map: Map<String, Any>, responseCallBack: ResponseCallBack<BaseBean<VideoBean>>) {
        RClient.getService(ServiceApi::class.java)!!.getStarVod(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message ?: ""), responseCallBack) })
    }

    /**
     * Calls getVodClassify and passes a BaseBean<TypeBean> to success, the same shape as
     * getForumSearch.
     */
    override fun getVodClassify(map: Map<String, Any>, responseCallBack: ResponseCallBack<BaseBean<TypeBean>>) {
        RClient.getService(ServiceApi::class.java)!!.getVodClassify(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message ?: ""), responseCallBack) })
    }

    /**
     * Requests getVodIndex; success receives a HomeBean.
     */
    override fun getVodIndex(map: Map<String, Any>, responseCallBack: ResponseCallBack<HomeBean>) {
        RClient.getService(ServiceApi::class.java)!!.getVodIndex(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message ?: ""), responseCallBack) })
    }

    /**
     * Calls getVodLists; it delivers the same HomeBean type as getVodIndex.
     */
    override fun getVodLists(map: Map<String, Any>, responseCallBack: ResponseCallBack<HomeBean>) {
        RClient.getService(ServiceApi::class.java)!!.getVodLists(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message ?: ""), responseCallBack) })
    }

    /**
     * Requests getVodType and hands a ClassifyTypeBean to success.
     */
    override fun getVodType(map: Map<String, Any>, responseCallBack: ResponseCallBack<ClassifyTypeBean>) {
        RClient.getService(ServiceApi::class.java)!!.getVodType(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message ?: ""), responseCallBack) })
    }

    /**
     * This method alone accepts Map<String, Any?>, so callers may put null values in the map; they
     * go into the RequestBean as given.
     */
    override fun getVodData(map: Map<String, Any?>, responseCallBack: ResponseCallBack<BaseBean<VideoBean>>) {
        RClient.getService(ServiceApi::class.java)!!.getVodData(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message ?: ""), responseCallBack) })
    }

    /**
     * Calls getVodSearch; success receives a SearchBean.
     */
    override fun getVodSearch(map: Map<String, Any>, responseCallBack: ResponseCallBack<SearchBean>) {
        RClient.getService(ServiceApi::class.java)!!.getVodSearch(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message ?: ""), responseCallBack) })
    }

    /**
     * Requests getVodInfo for a single VideoBean.
     */
    override fun getVodInfo(map: Map<String, Any>, responseCallBack: ResponseCallBack<VideoBean>) {
        RClient.getService(ServiceApi::class.java)!!.getVodInfo(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message ?: ""), responseCallBack) })
    }

    /**
     * Written with a typed local ServiceApi and explicit Consumer wrappers, but the flow is the
     * same as in the one-line methods: the call runs on io, and deal runs on the main thread with
     * either the reply or a -100 result.
     */
    override fun getVodBuy(map: Map<String, Any>, responseCallBack: ResponseCallBack<VideoBean>) {
        val service: ServiceApi = RClient.getService(ServiceApi::class.java)!!
        // The Consumer { } wrappers are SAM conversions to RxJava's functional interface. The
        // first receives the ResultBean<VideoBean>, the second the Throwable.
        service.getVodBuy(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { resultBean ->
                deal(
                    resultBean,
                    responseCallBack
                )
            }, Consumer { e -> deal(ResultBean(-100, e.message ?: ""), responseCallBack) });
    }


    /**
     * Requests getBarrageIndex and delivers a BaseBean<BarrageBean>; the error path builds the
     * -100 result with the throwable's message.
     */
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
                    resultBean,
                    responseCallBack
                )
            }, Consumer { e -> deal(ResultBean(-100, e.message ?: ""), responseCallBack) });

    }

    /**
     * Calls getBarrageSend; success receives one BarrageBean.
     */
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
                    resultBean,
                    responseCallBack
                )
            }, Consumer { e -> deal(ResultBean(-100, e.message ?: ""), responseCallBack) });

    }

    /**
     * Requests getInitTime; success data is an EmailKeyDataBean, the same type that
     * getUserVerifytel, userPicCode and userPassCode deliver.
     */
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
                    resultBean,
                    responseCallBack
                )
            }, Consumer { e -> deal(ResultBean(-100, e.message ?: ""), responseCallBack) });

    }

    /**
     * The callback is typed Any, so success passes the data on untyped and the caller must cast it
     * before using it.
     */
    override fun getTaskSend(map: Map<String, Any>, responseCallBack: ResponseCallBack<Any>) {
        val service: ServiceApi = RClient.getService(ServiceApi::class.java)!!
        service.getTaskSend(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { resultBean ->
                deal(
                    resultBean,
                    responseCallBack
                )
            }, Consumer { e -> deal(ResultBean(-100, e.message ?: ""), responseCallBack) });

    }

    /**
     * Calls getFeedbackType and hands a FeedbackBean to success.
     */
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
                    resultBean,
                    responseCallBack
                )
            }, Consumer { e -> deal(ResultBean(-100, e.message ?: ""), responseCallBack) });
    }

    /**
     * Reads the request map through RequestBean's map property rather than getMap(). Success data
     * is an InitBean, the same type init delivers.
     */
    override fun getInitAbout(map: Map<String, Any>, responseCallBack: ResponseCallBack<InitBean>) {
        val service: ServiceApi = RClient.getService(ServiceApi::class.java)!!
        // The request is subscribed immediately; no Disposable is stored, so the reply is
        // delivered to the callback whenever it arrives.
        service.getInitAbout(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { resultBean ->
                deal(resultBean, responseCallBack)
            }, Consumer { e -> deal(ResultBean(-100, e.message ?: ""), responseCallBack) })

    }

    /**
     * Requests getTopicIndex as a BaseBean<VideoBean>.
     */
    override fun getTopicIndex(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<BaseBean<VideoBean>>
    ) {
        val service: ServiceApi = RClient.getService(ServiceApi::class.java)!!
        service.getTopicIndex(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { resultBean ->
                deal(resultBean, responseCallBack)
            }, Consumer { e -> deal(ResultBean(-100, e.message ?: ""), responseCallBack) })
    }

    /**
     * Calls getTopicInfo; success data is a TopicBaseBean<VideoBean> rather than the BaseBean
     * wrapper used by getTopicIndex.
     */
    override fun getTopicInfo(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<TopicBaseBean<VideoBean>>
    ) {
        val service: ServiceApi = RClient.getService(ServiceApi::class.java)!!
        service.getTopicInfo(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { resultBean ->
                deal(resultBean, responseCallBack)
            }, Consumer { e -> deal(ResultBean(-100, e.message ?: ""), responseCallBack) })
    }

    /**
     * Requests getFavVod and delivers a BaseBean<VideoBean>.
     */
    override fun getFavVod(map: Map<String, Any>, responseCallBack: ResponseCallBack<BaseBean<VideoBean>>) {
        val service: ServiceApi = RClient.getService(ServiceApi::class.java)!!
        service.getFavVod(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { resultBean ->
                deal(resultBean, responseCallBack)
            }, Consumer { e -> deal(ResultBean(-100, e.message ?: ""), responseCallBack) })
    }

    /**
     * Calls getFavTopic; its result type is the same BaseBean<VideoBean> as getFavVod's, so one
     * callback type serves both.
     */
    override fun getFavTopic(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<BaseBean<VideoBean>>
    ) {
        val service: ServiceApi = RClient.getService(ServiceApi::class.java)!!
        service.getFavTopic(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { resultBean ->
                deal(resultBean, responseCallBack)
            }, Consumer { e -> deal(ResultBean(-100, e.message ?: ""), responseCallBack) })
    }

    /**
     * Sends getFavAdd; success receives a single VideoBean.
     */
    override fun getFavAdd(map: Map<String, Any>, responseCallBack: ResponseCallBack<VideoBean>) {
        val service: ServiceApi = RClient.getService(ServiceApi::class.java)!!
        service.getFavAdd(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { resultBean ->
                deal(resultBean, responseCallBack)
            }, Consumer { e -> deal(ResultBean(-100, e.message ?: ""), responseCallBack) })
    }

    /**
     * Sends getFavDel, typed like getFavAdd with a single VideoBean.
     */
    override fun getFavDel(map: Map<String, Any>, responseCallBack: ResponseCallBack<VideoBean>) {
        val service: ServiceApi = RClient.getService(ServiceApi::class.java)!!
        service.getFavDel(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { resultBean ->
                deal(resultBean, responseCallBack)
            }, Consumer { e -> deal(ResultBean(-100, e.message ?: ""), responseCallBack) })
    }

    /**
     * Requests getWatchIndex as a BaseBean<VideoBean>.
     */
    override fun getWatchIndex(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<BaseBean<VideoBean>>
    ) {
        val service: ServiceApi = RClient.getService(ServiceApi::class.java)!!
        service.getWatchIndex(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { resultBean ->
                deal(resultBean, responseCallBack)
            }, Consumer { e -> deal(ResultBean(-100, e.message ?: ""), responseCallBack) })
    }

    /**
     * Sends getWatchSend and delivers one VideoBean.
     */
    override fun getWatchSend(map: Map<String, Any>, responseCallBack: ResponseCallBack<VideoBean>) {
        val service: ServiceApi = RClient.getService(ServiceApi::class.java)!!
        service.getWatchSend(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { resultBean ->
                deal(resultBean, responseCallBack)
            }, Consumer { e -> deal(ResultBean(-100, e.message ?: ""), responseCallBack) })
    }

    /**
     * Sends getWatchDel; typed like getWatchSend.
     */
    override fun getWatchDel(map: Map<String, Any>, responseCallBack: ResponseCallBack<VideoBean>) {
        val service: ServiceApi = RClient.getService(ServiceApi::class.java)!!
        service.getWatchDel(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { resultBean ->
                deal(resultBean, responseCallBack)
            }, Consumer { e -> deal(ResultBean(-100, e.message ?: ""), responseCallBack) })
    }

    /**
     * Calls loginCodelog and passes the User to success. Nothing in this class stores that User;
     * deal writes QUtils.user only in its -1 branch.
     */
    override fun loginCodelog(map: Map<String, Any>, responseCallBack: ResponseCallBack<User>) {
        val service: ServiceApi = RClient.getService(ServiceApi::class.java)!!
        service.loginCodelog(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { resultBean ->
                deal(resultBean, responseCallBack)
            }, Consumer { e -> deal(ResultBean(-100, e.message ?: ""), responseCallBack) })
    }


    /**
     * Subscribes with an anonymous Consumer object whose accept parameter is spelled out as
     * ResultBean<User>. The error Consumer names ResultBean<User> as well, because deal's T must
     * equal the callback's User.
     */
    override fun getUserCancel(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<User>
    ) {
        // The getService result is assigned to a non-null ServiceApi with no !! here, unlike the
        // methods above.
        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java)
        serviceApi.getUserCancel(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Consumer<ResultBean<User>> {
                // accept only forwards each emitted ResultBean to deal, already on the main
                // thread.
                override fun accept(resultBean: ResultBean<User>) {
                    deal(resultBean, responseCallBack)
                }

            }, Consumer<Throwable> { e ->
                deal(
                    ResultBean<User>(
                        -100,
                        e.message ?: ""
                    ), responseCallBack
                )
            })
    }

    /**
     * Requests getUserEdittel with the same anonymous-Consumer form as getUserCancel; success
     * receives a User.
     */
    override fun getUserEdittel(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<User>
    ) {

        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java)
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
                        e.message ?: ""
                    ), responseCallBack
                )
            })
    }

    /**
     * Calls getUserVerifytel; both the accept parameter and the -100 result are typed with
     * EmailKeyDataBean to match the callback.
     */
    override fun getUserVerifytel(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<EmailKeyDataBean>
    ) {

        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java)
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
                        e.message ?: ""
                    ), responseCallBack
                )
            })
    }

    /**
     * Requests getUserSex; success delivers a User.
     */
    override fun getUserSex(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<User>
    ) {

        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java)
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
                        e.message ?: ""
                    ), responseCallBack
                )
            })
    }

    /**
     * Calls getPayIndex; the VipBaseBean<VipBean> result is the same type that getPayCion and
     * getUserVip deliver.
     */
    override fun getPayIndex(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<VipBaseBean<VipBean>>
    ) {

        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java)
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
                        e.message ?: ""
                    ), responseCallBack
                )
            })
    }

    /**
     * Sends getPaySend; success receives a single VipBean.
     */
    override fun getPaySend(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<VipBean>
    ) {

        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java)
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
                        e.message ?: ""
                    ), responseCallBack
                )
            })
    }

    /**
     * Requests getPayLists as a BaseBean<ExchangeBean>, the same type as getPayCardList.
     */
    override fun getPayLists(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<BaseBean<ExchangeBean>>
    ) {

        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java)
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
                        e.message ?: ""
                    ), responseCallBack
                )
            })
    }

    /**
     * Sends getExchangeSend; success receives one ExchangeBean.
     */
    override fun getExchangeSend(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<ExchangeBean>
    ) {

        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java)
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
                        e.message ?: ""
                    ), responseCallBack
                )
            })
    }

    /**
     * Requests getExchangeList as a BaseBean<ExchangeBean>.
     */
    override fun getExchangeList(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<BaseBean<ExchangeBean>>
    ) {

        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java)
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
                        e.message ?: ""
                    ), responseCallBack
                )
            })
    }

    /**
     * Calls getExchangeVod; typed like getExchangeList.
     */
    override fun getExchangeVod(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<BaseBean<ExchangeBean>>
    ) {

        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java)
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
                        e.message ?: ""
                    ), responseCallBack
                )
            })
    }

    /**
     * Requests getExchangeIndex. Its VipBaseBean wrapper holds ExchangeBean here, not the VipBean
     * used by getPayIndex.
     */
    override fun getExchangeIndex(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<VipBaseBean<ExchangeBean>>
    ) {

        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java)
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
                        e.message ?: ""
                    ), responseCallBack
                )
            })
    }

    /**
     * Sends getRecordTime with an Any callback, so success data arrives untyped.
     */
    override fun getRecordTime(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<Any>
    ) {
        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java)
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
                        e.message ?: ""
                    ), responseCallBack
                )
            })
    }

    /**
     * Calls getTaskVod; success receives a User.
     */
    override fun getTaskVod(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<User>
    ) {

        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java)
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
                        e.message ?: ""
                    ), responseCallBack
                )
            })
    }

    /**
     * Sends getBookTagsAdd; success delivers one FlowTag.
     */
    override fun getBookTagsAdd(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<FlowTag>
    ) {

        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java)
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
                        e.message ?: ""
                    ), responseCallBack
                )
            })
    }

    /**
     * Requests getBookTags as a BaseBean<FlowTag>, the same type getGiftDanmu delivers.
     */
    override fun getBookTags(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<BaseBean<FlowTag>>
    ) {

        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java)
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
                        e.message ?: ""
                    ), responseCallBack
                )
            })
    }

    /**
     * Calls getCommentMy and delivers a BaseBean<CommentBean>.
     */
    override fun getCommentMy(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<BaseBean<CommentBean>>
    ) {

        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java)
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
                        e.message ?: ""
                    ), responseCallBack
                )
            })
    }

    /**
     * Requests getCommentIndex; typed like getCommentMy and getCommentBook.
     */
    override fun getCommentIndex(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<BaseBean<CommentBean>>
    ) {
        val serviceApi: ServiceApi =
            RClient.getService(ServiceApi::class.java)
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
                        e.message ?: ""
                    ), responseCallBack
                )
            })
    }



    /**
     * From here on the methods use plain lambdas. The throwable parameter is non-null in RxJava's
     * error callback, so its message is read without a safe call.
     */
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
                deal(ResultBean(-100, throwable.message ?: ""), responseCallBack)
            })
    }

    /**
     * Requests getGiftIndex as a BaseBean<GiftBean>.
     */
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
                deal(ResultBean(-100, throwable.message ?: ""), responseCallBack)
            })
    }

    /**
     * Calls getGiftReward; same BaseBean<GiftBean> result as getGiftIndex.
     */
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
                deal(ResultBean(-100, throwable.message ?: ""), responseCallBack)
            })
    }

    /**
     * Requests getGiftRewardHot; success data is a GiftBaseBean<RankingBean>.
     */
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
                deal(ResultBean(-100, throwable.message ?: ""), responseCallBack)
            })
    }

    /**
     * Calls getGiftTicket and delivers a BaseBean<GiftBean>.
     */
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
                deal(ResultBean(-100, throwable.message ?: ""), responseCallBack)
            })
    }

    /**
     * Requests getGiftTicketHot; typed like getGiftRewardHot with GiftBaseBean<RankingBean>.
     */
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
                deal(ResultBean(-100, throwable.message ?: ""), responseCallBack)
            })
    }

    /**
     * Sends getGiftRewardAdd; success receives one GiftBean.
     */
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
                deal(ResultBean(-100, throwable.message ?: ""), responseCallBack)
            })
    }

    /**
     * Sends getGiftTicketAdd, typed like getGiftRewardAdd.
     */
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
                deal(ResultBean(-100, throwable.message ?: ""), responseCallBack)
            })
    }

    /**
     * Requests getGiftMy as a BaseBean<GiftBean>.
     */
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
                deal(ResultBean(-100, throwable.message ?: ""), responseCallBack)
            })
    }

    /**
     * Calls getGiftFansHot; the third request delivering GiftBaseBean<RankingBean>.
     */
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
                deal(ResultBean(-100, throwable.message ?: ""), responseCallBack)
            })
    }

    /**
     * Sends getGiftTagsAdd; success receives one GiftBean.
     */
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
                deal(ResultBean(-100, throwable.message ?: ""), responseCallBack)
            })
    }

    /**
     * Requests getGiftDanmu. Its result is a BaseBean<FlowTag>, not a GiftBean type.
     */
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
                deal(ResultBean(-100, throwable.message ?: ""), responseCallBack)
            })
    }

    /**
     * Calls getUserVip; success receives a VipBaseBean<VipBean>.
     */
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
                deal(ResultBean(-100, throwable.message ?: ""), responseCallBack)
            })
    }

    /**
     * Requests getTaskLists; the GiftBaseBean wrapper holds RecordBean entries here.
     */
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
                deal(ResultBean(-100, throwable.message ?: ""), responseCallBack)
            })
    }

    /**
     * Calls getTaskIndex and delivers a TaskBean.
     */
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
                deal(ResultBean(-100, throwable.message ?: ""), responseCallBack)
            })
    }

    /**
     * Requests getCommentBook as a BaseBean<CommentBean>.
     */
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
                deal(ResultBean(-100, throwable.message ?: ""), responseCallBack)
            })
    }



    /**
     * The error handler is a trailing lambda outside the parentheses, which Kotlin passes as
     * subscribe's second argument. Success data is a CommentBaseBean<CommentBean>.
     */
    override fun getCommentReply(map: Map<String, Any>, responseCallBack: ResponseCallBack<CommentBaseBean<CommentBean>>) {
        RClient.getService(ServiceApi::class.java)!!.getCommentReply(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message ?: ""), responseCallBack) }
    }

    /**
     * Sends getCommentAdd with an Any callback; the caller receives the data untyped.
     */
    override fun getCommentAdd(map: Map<String, Any>, responseCallBack: ResponseCallBack<Any>) {
        RClient.getService(ServiceApi::class.java)!!.getCommentAdd(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message ?: ""), responseCallBack) }
    }

    /**
     * Sends getCommentZan; typed like getCommentAdd.
     */
    override fun getCommentZan(map: Map<String, Any>, responseCallBack: ResponseCallBack<Any>) {
        RClient.getService(ServiceApi::class.java)!!.getCommentZan(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message ?: ""), responseCallBack) }
    }

    /**
     * Sends getCommentDel with an Any result.
     */
    override fun getCommentDel(map: Map<String, Any>, responseCallBack: ResponseCallBack<Any>) {
        RClient.getService(ServiceApi::class.java)!!.getCommentDel(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message ?: ""), responseCallBack) }
    }

    /**
     * Sends getCommentReport; success data is untyped Any.
     */
    override fun getCommentReport(map: Map<String, Any>, responseCallBack: ResponseCallBack<Any>) {
        RClient.getService(ServiceApi::class.java)!!.getCommentReport(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message ?: ""), responseCallBack) }
    }

    /**
     * Requests userPicCode; success receives an EmailKeyDataBean.
     */
    override fun userPicCode(map: Map<String, Any>, responseCallBack: ResponseCallBack<EmailKeyDataBean>) {
        RClient.getService(ServiceApi::class.java)!!.userPicCode(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message ?: ""), responseCallBack) }
    }

    /**
     * Calls userQuandao and delivers a User.
     */
    override fun userQuandao(map: Map<String, Any>, responseCallBack: ResponseCallBack<User>) {
        RClient.getService(ServiceApi::class.java)!!.userQuandao(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message ?: ""), responseCallBack) }
    }

    /**
     * Calls userFanbei; typed like userQuandao.
     */
    override fun userFanbei(map: Map<String, Any>, responseCallBack: ResponseCallBack<User>) {
        RClient.getService(ServiceApi::class.java)!!.userFanbei(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message ?: ""), responseCallBack) }
    }

    /**
     * Requests comicIndex as a BaseBean<BookType>.
     */
    override fun comicIndex(map: Map<String, Any>, responseCallBack: ResponseCallBack<BaseBean<BookType>>) {
        RClient.getService(ServiceApi::class.java)!!.comicIndex(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message ?: ""), responseCallBack) }
    }

    /**
     * Requests bookIndex; same BaseBean<BookType> type as comicIndex.
     */
    override fun bookIndex(map: Map<String, Any>, responseCallBack: ResponseCallBack<BaseBean<BookType>>) {
        RClient.getService(ServiceApi::class.java)!!.bookIndex(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message ?: ""), responseCallBack) }
    }

    /**
     * Sends bookBuy with an Any callback.
     */
    override fun bookBuy(map: Map<String, Any>, responseCallBack: ResponseCallBack<Any>) {
        RClient.getService(ServiceApi::class.java)!!.bookBuy(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message ?: ""), responseCallBack) }
    }

    /**
     * Sends comicBuy, typed like bookBuy.
     */
    override fun comicBuy(map: Map<String, Any>, responseCallBack: ResponseCallBack<Any>) {
        RClient.getService(ServiceApi::class.java)!!.comicBuy(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message ?: ""), responseCallBack) }
    }

    /**
     * Calls userBind and delivers a User.
     */
    override fun userBind(map: Map<String, Any>, responseCallBack: ResponseCallBack<User>) {
        RClient.getService(ServiceApi::class.java)!!.userBind(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message ?: ""), responseCallBack) }
    }

    /**
     * Requests getBuyRecord as a BaseBean<Book>.
     */
    override fun getBuyRecord(map: Map<String, Any>, responseCallBack: ResponseCallBack<BaseBean<Book>>) {
        RClient.getService(ServiceApi::class.java)!!.getBuyRecord(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message ?: ""), responseCallBack) }
    }

    /**
     * Calls getUserShare; success receives an InviteFriendBean.
     */
    override fun getUserShare(map: Map<String, Any>, responseCallBack: ResponseCallBack<InviteFriendBean>) {
        RClient.getService(ServiceApi::class.java)!!.getUserShare(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message ?: ""), responseCallBack) }
    }

    /**
     * Calls getUserLogin; success passes the User on, and a -1 code would run the logout steps in
     * deal like any other call.
     */
    override fun getUserLogin(map: Map<String, Any>, responseCallBack: ResponseCallBack<User>) {
        RClient.getService(ServiceApi::class.java)!!.getUserLogin(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message ?: ""), responseCallBack) }
    }

    /**
     * Requests cartoonChapterContent; success data is a ComicBean.
     */
    override fun cartoonChapterContent(map: Map<String, Any>, responseCallBack: ResponseCallBack<ComicBean>) {
        RClient.getService(ServiceApi::class.java)!!.cartoonChapterContent(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message ?: ""), responseCallBack) }
    }




    /**
     * The whole chain sits on one line, then the error lambda follows as a trailing argument.
     * Success data is untyped Any.
     */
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

    /**
     * Calls cartoonAddhits; the -100 result names ResultBean<User> explicitly to match the User
     * callback.
     */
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

    /**
     * Requests cartoonChapter as a BaseBean<Chapter>, the same type as bookDir.
     */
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

    /**
     * Calls cartoonDetails and delivers one Book.
     */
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

    /**
     * Requests cartoonRecord as a BaseBean<BookBean>, the same type as selectStoryRecord.
     */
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

    /**
     * Calls cartoonShelf; result type BaseBean<Book>, matching bookShelf.
     */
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

    /**
     * Requests cartoonType as a BaseBean<BookType>.
     */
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

    /**
     * Calls cartoonData and delivers a BaseBean<Book>.
     */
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

    /**
     * Sends sendPhoneCode; success receives a User.
     */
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

    /**
     * Sends sendPhoneCodeByPass; typed like sendPhoneCode.
     */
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

    /**
     * Calls updateEmail; success delivers a User, and here the -100 result's type is inferred
     * rather than written out.
     */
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

    /**
     * Requests bookSource; success receives a SourceBean.
     */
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

    /**
     * Calls selectFeedback as a BaseBean<FeedbackBean>.
     */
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

    /**
     * Requests feedbackShow and delivers one FeedbackBean.
     */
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

    /**
     * Sends addFeedback; typed like feedbackShow.
     */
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

    /**
     * Sends saveRead; success receives a Book.
     */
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

    /**
     * Sends delStore; success receives a Book, typed like saveRead.
     */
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


    /**
     * Requests selectStoryRecord as a BaseBean<BookBean>. In the two Consumers, it is the
     * ResultBean in the first and the Throwable in the second.
     */
    override fun selectStoryRecord(map: Map<String, Any>, responseCallBack: ResponseCallBack<BaseBean<BookBean>>) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.selectStoryRecord(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                // The -100 code keeps a thrown error out of deal's -1 logout branch, so it only
                // reaches fail.
                deal(ResultBean(-100,it.message ?: ""),responseCallBack);
            })
    }

    /**
     * Success delivers an InitBean, the same type as getInitAbout. toMutableMap() builds a new
     * map, so the service receives a mutable copy and never the caller's own map object.
     */
    override fun init(map: Map<String, Any>, responseCallBack: ResponseCallBack<InitBean>) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        // This endpoint takes the raw map, not wrapped in a RequestBean
        mService.init(map.toMutableMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message ?: ""),responseCallBack);
            })
    }

    /**
     * Requests bookData as a BaseBean<Book>.
     */
    override fun bookData(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<BaseBean<Book>>
    ) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.bookData(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message ?: ""),responseCallBack);
            })
    }

    /**
     * Calls bookType; success receives a BaseBean<BookType>.
     */
    override fun bookType(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<BaseBean<BookType>>
    ) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.bookType(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message ?: ""),responseCallBack);
            })
    }

    /**
     * Requests bookInfo and delivers one Book.
     */
    override fun bookInfo(map: Map<String, Any>, responseCallBack: ResponseCallBack<Book>) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.bookInfo(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message ?: ""),responseCallBack);
            })
    }

    /**
     * Calls bookDir; success data is a BaseBean<Chapter>.
     */
    override fun bookDir(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<BaseBean<Chapter>>
    ) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.bookDir(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message ?: ""),responseCallBack);
            })
    }

    /**
     * Calls login and passes the User to success. Any code except 1 reaches fail with the server's
     * msg.
     */
    override fun login(map: Map<String, Any>, responseCallBack: ResponseCallBack<User>) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.login(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message ?: ""),responseCallBack);
            })
    }

    /**
     * Requests userInfo; success receives a User.
     */
    override fun userInfo(map: Map<String, Any>, responseCallBack: ResponseCallBack<User>) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.userInfo(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message ?: ""),responseCallBack);
            })
    }

    /**
     * Sends userPass; success delivers a User.
     */
    override fun userPass(map: Map<String, Any>, responseCallBack: ResponseCallBack<User>) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.userPass(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message ?: ""),responseCallBack);
            })
    }

    /**
     * Requests userPassCode; success receives an EmailKeyDataBean.
     */
    override fun userPassCode(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<EmailKeyDataBean>
    ) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.userPassCode(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message ?: ""),responseCallBack);
            })
    }

    /**
     * Sends userPassEdit with an Any callback, so the data arrives untyped.
     */
    override fun userPassEdit(map: Map<String, Any>, responseCallBack: ResponseCallBack<Any>) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.userPassEdit(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message ?: ""),responseCallBack);
            })
    }

    /**
     * Sends userRegister; success delivers a User.
     */
    override fun userRegister(map: Map<String, Any>, responseCallBack: ResponseCallBack<User>) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.userRegister(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message ?: ""),responseCallBack);
            })
    }

    /**
     * The ServiceInf method bookShelf forwards to the ServiceApi method named shelfBook; success
     * receives a BaseBean<Book>.
     */
    override fun bookShelf(map: Map<String, Any>, responseCallBack: ResponseCallBack<BaseBean<Book>>) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.shelfBook(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message ?: ""),responseCallBack);
            })
    }

    /**
     * Sends shelfDel with an Any result.
     */
    override fun shelfDel(map: Map<String, Any>, responseCallBack: ResponseCallBack<Any>) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.shelfDel(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message ?: ""),responseCallBack);
            })
    }

    /**
     * Sends shelfAdd; typed like shelfDel.
     */
    override fun shelfAdd(map: Map<String, Any>, responseCallBack: ResponseCallBack<Any>) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.shelfAdd(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message ?: ""),responseCallBack);
            })
    }

    /**
     * chapterRead forwards to the ServiceApi method getChapterRead and delivers one Chapter.
     */
    override fun chapterRead(map: Map<String, Any>, responseCallBack: ResponseCallBack<Chapter>) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.getChapterRead(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message ?: ""),responseCallBack);
            })
    }

    /**
     * Sends bookInit with an Any callback.
     */
    override fun bookInit(map: Map<String, Any>, responseCallBack: ResponseCallBack<Any>) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.bookInit(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message ?: ""),responseCallBack);
            })
    }

    /**
     * Requests appInit; success receives an AgreementBean. As in every method here,
     * RClient.close() runs once deal has handled the reply or the error.
     */
    override fun appInit(
        map: Map<String, Any>,
        responseCallBack: ResponseCallBack<AgreementBean>
    ) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.appInit(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message ?: ""),responseCallBack);
            })
    }

}
