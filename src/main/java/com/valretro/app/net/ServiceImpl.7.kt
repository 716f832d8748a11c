package com.valretro.app.net

import com.valretro.app.bean.AgreementBean
import com.valretro.app.bean.BaseBean
import com.valretro.app.bean.Book
import com.valretro.app.bean.BookBean
import com.valretro.app.bean.BookType
import com.valretro.app.bean.Chapter
import com.valretro.app.bean.EmailKeyDataBean
import com.valretro.app.bean.InitBean
import com.valretro.app.bean.ResultBean
import com.valretro.app.bean.User

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

class ServiceImpl : ServiceInf {
    override fun selectStoryRecord(map: MutableMap<String, Any>, responseCallBack: ResponseCallBack<BaseBean<BookBean>>) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.selectStoryRecord(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message!!),responseCallBack);
            })
    }

    override fun init(map: MutableMap<String, Any>, responseCallBack: ResponseCallBack<InitBean>) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        // This endpoint takes the raw map, not wrapped in a RequestBean
        mService.init(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message!!),responseCallBack);
            })
    }

    override fun bookData(
        map: MutableMap<String, Any>,
        responseCallBack: ResponseCallBack<BaseBean<Book>>
    ) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.bookData(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message!!),responseCallBack);
            })
    }

    override fun bookType(
        map: MutableMap<String, Any>,
        responseCallBack: ResponseCallBack<BaseBean<BookType>>
    ) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.bookType(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message!!),responseCallBack);
            })
    }

    override fun bookInfo(map: MutableMap<String, Any>, responseCallBack: ResponseCallBack<Book>) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.bookInfo(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message!!),responseCallBack);
            })
    }

    override fun bookDir(
        map: MutableMap<String, Any>,
        responseCallBack: ResponseCallBack<BaseBean<Chapter>>
    ) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.bookDir(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message!!),responseCallBack);
            })
    }

    override fun login(map: MutableMap<String, Any>, responseCallBack: ResponseCallBack<User>) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.login(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message!!),responseCallBack);
            })
    }

    override fun userInfo(map: MutableMap<String, Any>, responseCallBack: ResponseCallBack<User>) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.userInfo(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message!!),responseCallBack);
            })
    }

    override fun userPass(map: MutableMap<String, Any>, responseCallBack: ResponseCallBack<User>) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.userPass(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message!!),responseCallBack);
            })
    }

    override fun userPassCode(
        map: MutableMap<String, Any>,
        responseCallBack: ResponseCallBack<EmailKeyDataBean>
    ) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.userPassCode(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message!!),responseCallBack);
            })
    }

    override fun userPassEdit(map: MutableMap<String, Any>, responseCallBack: ResponseCallBack<Any>) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.userPassEdit(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message!!),responseCallBack);
            })
    }

    override fun userRegister(map: MutableMap<String, Any>, responseCallBack: ResponseCallBack<User>) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.userRegister(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message!!),responseCallBack);
            })
    }

    override fun bookShelf(map: MutableMap<String, Any>, responseCallBack: ResponseCallBack<BaseBean<Book>>) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.shelfBook(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message!!),responseCallBack);
            })
    }

    override fun shelfDel(map: MutableMap<String, Any>, responseCallBack: ResponseCallBack<Any>) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.shelfDel(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message!!),responseCallBack);
            })
    }

    override fun shelfAdd(map: MutableMap<String, Any>, responseCallBack: ResponseCallBack<Any>) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.shelfAdd(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message!!),responseCallBack);
            })
    }

    override fun chapterRead(map: MutableMap<String, Any>, responseCallBack: ResponseCallBack<Chapter>) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.getChapterRead(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message!!),responseCallBack);
            })
    }

    override fun bookInit(map: MutableMap<String, Any>, responseCallBack: ResponseCallBack<Any>) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.bookInit(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message!!),responseCallBack);
            })
    }

    override fun appInit(
        map: MutableMap<String, Any>,
        responseCallBack: ResponseCallBack<AgreementBean>
    ) {
        var mService=RClient.getService(ServiceApi::class.java)!!;
        mService.appInit(RequestBean(map).map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                deal(it,responseCallBack);
            }, Consumer {
                deal(ResultBean(-100,it.message!!),responseCallBack);
            })
    }

}
