package com.valretro.app.net

import android.os.Handler
import com.valretro.app.bean.BaseBean
import com.valretro.app.bean.ClassifyTypeBean
import com.valretro.app.bean.ExchangeBean
import com.valretro.app.bean.HomeBean
import com.valretro.app.bean.ResultBean
import com.valretro.app.bean.SearchBean
import com.valretro.app.bean.StarBean
import com.valretro.app.bean.StarListBean
import com.valretro.app.bean.TypeBean
import com.valretro.app.bean.User
import com.valretro.app.bean.VideoBean
import com.valretro.app.bean.VipBaseBean
import com.valretro.app.bean.VipBean
import com.valretro.app.utils.CatchUtils
import com.valretro.app.utils.QUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ServiceImpl : ServiceInf {

    // Passes the result to the callback; code -1 means the session expired, so the user is logged out.
    private fun <T> deal(resultBean: ResultBean<T>?, responseCallBack: ResponseCallBack<T>) {
        if (null != resultBean)
            if (resultBean.code == 1)
                responseCallBack.success(resultBean.data)
            else {
                if (resultBean.code == -1) {
                    QUtils.setUser(User())
                    CatchUtils.logout()
                    if (null != QUtils.handlers["main"])
                        (QUtils.handlers["main"] as Handler).sendEmptyMessage(1004)
                }
                responseCallBack?.fail(resultBean.msg)
            }
        else
            responseCallBack?.fail("请检查网络")
        RClient.close()
    }

    override fun getPayCardList(map: MutableMap<String, Any?>, responseCallBack: ResponseCallBack<BaseBean<ExchangeBean>>) {
        RClient.getService(ServiceApi::class.java)!!.getPayCardList(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message!!), responseCallBack) })
    }

    override fun getPayCion(map: MutableMap<String, Any?>, responseCallBack: ResponseCallBack<VipBaseBean<VipBean>>) {
        RClient.getService(ServiceApi::class.java)!!.getPayCion(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message!!), responseCallBack) })
    }

    override fun getForumSearch(map: MutableMap<String, Any?>, responseCallBack: ResponseCallBack<BaseBean<TypeBean>>) {
        RClient.getService(ServiceApi::class.java)!!.getForumSearch(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message!!), responseCallBack) })
    }

    override fun getForumSend(map: MutableMap<String, Any?>, responseCallBack: ResponseCallBack<TypeBean>) {
        RClient.getService(ServiceApi::class.java)!!.getForumSend(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message!!), responseCallBack) })
    }

    override fun getVodLove(map: MutableMap<String, Any?>, responseCallBack: ResponseCallBack<BaseBean<VideoBean>>) {
        RClient.getService(ServiceApi::class.java)!!.getVodLove(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message!!), responseCallBack) })
    }

    override fun getStarIndex(map: MutableMap<String, Any?>, responseCallBack: ResponseCallBack<BaseBean<StarListBean>>) {
        RClient.getService(ServiceApi::class.java)!!.getStarIndex(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message!!), responseCallBack) })
    }

    override fun getStarData(map: MutableMap<String, Any?>, responseCallBack: ResponseCallBack<BaseBean<StarBean>>) {
        RClient.getService(ServiceApi::class.java)!!.getStarData(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message!!), responseCallBack) })
    }

    override fun getStarInfo(map: MutableMap<String, Any?>, responseCallBack: ResponseCallBack<StarBean>) {
        RClient.getService(ServiceApi::class.java)!!.getStarInfo(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message!!), responseCallBack) })
    }

    override fun getStarVod(map: MutableMap<String, Any?>, responseCallBack: ResponseCallBack<BaseBean<VideoBean>>) {
        RClient.getService(ServiceApi::class.java)!!.getStarVod(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message!!), responseCallBack) })
    }

    override fun getVodClassify(map: MutableMap<String, Any?>, responseCallBack: ResponseCallBack<BaseBean<TypeBean>>) {
        RClient.getService(ServiceApi::class.java)!!.getVodClassify(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message!!), responseCallBack) })
    }

    override fun getVodIndex(map: MutableMap<String, Any?>, responseCallBack: ResponseCallBack<HomeBean>) {
        RClient.getService(ServiceApi::class.java)!!.getVodIndex(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message!!), responseCallBack) })
    }

    override fun getVodLists(map: MutableMap<String, Any?>, responseCallBack: ResponseCallBack<HomeBean>) {
        RClient.getService(ServiceApi::class.java)!!.getVodLists(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message!!), responseCallBack) })
    }

    override fun getVodType(map: MutableMap<String, Any?>, responseCallBack: ResponseCallBack<ClassifyTypeBean>) {
        RClient.getService(ServiceApi::class.java)!!.getVodType(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message!!), responseCallBack) })
    }

    override fun getVodData(map: MutableMap<String, Any?>, responseCallBack: ResponseCallBack<BaseBean<VideoBean>>) {
        RClient.getService(ServiceApi::class.java)!!.getVodData(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message!!), responseCallBack) })
    }

    override fun getVodSearch(map: MutableMap<String, Any?>, responseCallBack: ResponseCallBack<SearchBean>) {
        RClient.getService(ServiceApi::class.java)!!.getVodSearch(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message!!), responseCallBack) })
    }

    override fun getVodInfo(map: MutableMap<String, Any?>, responseCallBack: ResponseCallBack<VideoBean>) {
        RClient.getService(ServiceApi::class.java)!!.getVodInfo(RequestBean(map).getMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }, { throwable -> deal(ResultBean(-100, throwable?.message!!), responseCallBack) })
    }
}
