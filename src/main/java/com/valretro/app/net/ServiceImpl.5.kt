package com.valretro.app.net

import com.valretro.app.bean.BaseBean
import com.valretro.app.bean.Book
import com.valretro.app.bean.BookType
import com.valretro.app.bean.ComicBean
import com.valretro.app.bean.CommentBaseBean
import com.valretro.app.bean.CommentBean
import com.valretro.app.bean.EmailKeyDataBean
import com.valretro.app.bean.InviteFriendBean
import com.valretro.app.bean.ResultBean
import com.valretro.app.bean.User

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

// Network request methods for comments, users, comics and books. Each method builds the
// request map, calls the API through Rx, and passes the result or the error to deal.
class ServiceImpl : ServiceInf {

    override fun getCommentReply(map: Map<String, Any>, responseCallBack: ResponseCallBack<CommentBaseBean<CommentBean>>) {
        RClient.getService(ServiceApi::class.java)!!.getCommentReply(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message!!), responseCallBack) }
    }

    override fun getCommentAdd(map: Map<String, Any>, responseCallBack: ResponseCallBack<Any>) {
        RClient.getService(ServiceApi::class.java)!!.getCommentAdd(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message!!), responseCallBack) }
    }

    override fun getCommentZan(map: Map<String, Any>, responseCallBack: ResponseCallBack<Any>) {
        RClient.getService(ServiceApi::class.java)!!.getCommentZan(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message!!), responseCallBack) }
    }

    override fun getCommentDel(map: Map<String, Any>, responseCallBack: ResponseCallBack<Any>) {
        RClient.getService(ServiceApi::class.java)!!.getCommentDel(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message!!), responseCallBack) }
    }

    override fun getCommentReport(map: Map<String, Any>, responseCallBack: ResponseCallBack<Any>) {
        RClient.getService(ServiceApi::class.java)!!.getCommentReport(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message!!), responseCallBack) }
    }

    override fun userPicCode(map: Map<String, Any>, responseCallBack: ResponseCallBack<EmailKeyDataBean>) {
        RClient.getService(ServiceApi::class.java)!!.userPicCode(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message!!), responseCallBack) }
    }

    override fun userQuandao(map: Map<String, Any>, responseCallBack: ResponseCallBack<User>) {
        RClient.getService(ServiceApi::class.java)!!.userQuandao(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message!!), responseCallBack) }
    }

    override fun userFanbei(map: Map<String, Any>, responseCallBack: ResponseCallBack<User>) {
        RClient.getService(ServiceApi::class.java)!!.userFanbei(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message!!), responseCallBack) }
    }

    override fun comicIndex(map: Map<String, Any>, responseCallBack: ResponseCallBack<BaseBean<BookType>>) {
        RClient.getService(ServiceApi::class.java)!!.comicIndex(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message!!), responseCallBack) }
    }

    override fun bookIndex(map: Map<String, Any>, responseCallBack: ResponseCallBack<BaseBean<BookType>>) {
        RClient.getService(ServiceApi::class.java)!!.bookIndex(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message!!), responseCallBack) }
    }

    override fun bookBuy(map: Map<String, Any>, responseCallBack: ResponseCallBack<Any>) {
        RClient.getService(ServiceApi::class.java)!!.bookBuy(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message!!), responseCallBack) }
    }

    override fun comicBuy(map: Map<String, Any>, responseCallBack: ResponseCallBack<Any>) {
        RClient.getService(ServiceApi::class.java)!!.comicBuy(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message!!), responseCallBack) }
    }

    override fun userBind(map: Map<String, Any>, responseCallBack: ResponseCallBack<User>) {
        RClient.getService(ServiceApi::class.java)!!.userBind(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message!!), responseCallBack) }
    }

    override fun getBuyRecord(map: Map<String, Any>, responseCallBack: ResponseCallBack<BaseBean<Book>>) {
        RClient.getService(ServiceApi::class.java)!!.getBuyRecord(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message!!), responseCallBack) }
    }

    override fun getUserShare(map: Map<String, Any>, responseCallBack: ResponseCallBack<InviteFriendBean>) {
        RClient.getService(ServiceApi::class.java)!!.getUserShare(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message!!), responseCallBack) }
    }

    override fun getUserLogin(map: Map<String, Any>, responseCallBack: ResponseCallBack<User>) {
        RClient.getService(ServiceApi::class.java)!!.getUserLogin(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message!!), responseCallBack) }
    }

    override fun cartoonChapterContent(map: Map<String, Any>, responseCallBack: ResponseCallBack<ComicBean>) {
        RClient.getService(ServiceApi::class.java)!!.cartoonChapterContent(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultBean -> deal(resultBean, responseCallBack) }) { throwable -> deal(ResultBean(-100, throwable.message!!), responseCallBack) }
    }

}
