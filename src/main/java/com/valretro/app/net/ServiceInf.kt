/*
 * Declares the app's network contract as a single interface. Each member takes a map of request
 * parameters plus a ResponseCallBack and returns nothing, so any reply reaches the caller only
 * through that callback. The callback's type argument fixes which bean class the reply is read
 * into. Callers build the map, call one member and act inside the callback; an implementation of
 * ServiceInf supplies the transport. The interface sets no order of calls, so any sequencing must
 * live in callers or in implementations.
 */
package com.valretro.app.net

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

/**
 * Every implementation must provide all members, so adding or changing a signature here forces the
 * same change in every implementer and every caller passing a callback of the old type argument.
 */
interface ServiceInf {
//全局
    fun init(param:Map<String,Any>,callback: ResponseCallBack<InitBean>)
    /**
     * Delivers a single GiftBean rather than a list wrapper, the same payload type as
     * getGiftRewardAdd and getGiftTicketAdd further down.
     */
    fun getGiftTagsAdd(param:Map<String,Any>,callback: ResponseCallBack<GiftBean>)
    fun bookType(param:Map<String,Any>,callback: ResponseCallBack<BaseBean<BookType>>)
    /**
     * Shares the VipBaseBean<VipBean> payload with getPayIndex and getPayCion, so one callback
     * type can serve all three replies.
     */
    fun getUserVip(param:Map<String,Any>,callback: ResponseCallBack<VipBaseBean<VipBean>>)
//用户

    fun userRegister(param:Map<String,Any>,callback: ResponseCallBack<User>)
    /**
     * ResponseCallBack<Any> gives the caller no typed payload; code that needs fields from this
     * reply must check and cast the value itself, and the same holds for every other member typed
     * with Any.
     */
    fun getRecordTime(param:Map<String,Any>,callback: ResponseCallBack<Any>)
    fun loginCodelog(param:Map<String,Any>,callback: ResponseCallBack<User>)
    /**
     * login, loginCodelog, getUserLogin and userRegister all deliver a User, so one User handler
     * can be reused across these entry points.
     */
    fun login(param:Map<String,Any>,callback: ResponseCallBack<User>)
    fun userPass(param:Map<String,Any>,callback: ResponseCallBack<User>)
    fun updateEmail(param:Map<String,Any>,callback: ResponseCallBack<User>)
    fun userInfo(param:Map<String,Any>,callback: ResponseCallBack<User>)
    /**
     * Typed to deliver a User just as sendPhoneCodeByPass is, so a handler written for one of the
     * two also compiles against the other.
     */
    fun sendPhoneCode(param:Map<String,Any>,callback: ResponseCallBack<User>)
    fun getUserEdit(param:Map<String,Any>,callback: ResponseCallBack<User>)
    fun getTaskVod(param:Map<String,Any>,callback: ResponseCallBack<User>)
    fun getTaskIndex(param:Map<String,Any>,callback: ResponseCallBack<TaskBean>)
    fun getTaskSend(param:Map<String,Any>,callback: ResponseCallBack<Any>)
    /**
     * Uses the GiftBaseBean wrapper around RecordBean; the same wrapper carries RankingBean for
     * the three hot-list members in the video group, so its handlers are generic over the inner
     * type.
     */
    fun getTaskLists(param:Map<String,Any>,callback: ResponseCallBack<GiftBaseBean<RecordBean>>)
    fun userBind(param:Map<String,Any>,callback: ResponseCallBack<User>)
    fun userFanbei(param:Map<String,Any>,callback: ResponseCallBack<User>)
    fun sendPhoneCodeByPass(param:Map<String,Any>,callback: ResponseCallBack<User>)
    fun getUserSex(param:Map<String,Any>,callback: ResponseCallBack<User>)
    fun userPassEdit(param:Map<String,Any>,callback: ResponseCallBack<Any>)
    fun getUserEdittel(param:Map<String,Any>,callback: ResponseCallBack<User>)
    fun getUserLogin(param:Map<String,Any>,callback: ResponseCallBack<User>)
    /**
     * getUserVerifytel, userPicCode, userPassCode and getInitTime all deliver EmailKeyDataBean, so
     * changing that bean affects all four replies.
     */
    fun getUserVerifytel(param:Map<String,Any>,callback: ResponseCallBack<EmailKeyDataBean>)
    fun getUserCancel(param:Map<String,Any>,callback: ResponseCallBack<User>)
    fun userQuandao(param:Map<String,Any>,callback: ResponseCallBack<User>)
    fun getUserShare(param:Map<String,Any>,callback: ResponseCallBack<InviteFriendBean>)
    fun userPicCode(param:Map<String,Any>,callback: ResponseCallBack<EmailKeyDataBean>)
    fun userPassCode(param:Map<String,Any>,callback: ResponseCallBack<EmailKeyDataBean>)
//小说

    fun saveRead(param:Map<String,Any>,callback: ResponseCallBack<Book>)
    fun shelfAdd(param:Map<String,Any>,callback: ResponseCallBack<Any>)
    fun delStore(param:Map<String,Any>,callback: ResponseCallBack<Book>)
    fun getCommentAdd(param:Map<String,Any>,callback: ResponseCallBack<Any>)
    fun getCommentDel(param:Map<String,Any>,callback: ResponseCallBack<Any>)
    fun getCommentReport(param:Map<String,Any>,callback: ResponseCallBack<Any>)
    fun getCommentZan(param:Map<String,Any>,callback: ResponseCallBack<Any>)
    fun getForumSend(param:Map<String,Any>,callback: ResponseCallBack<TypeBean>)
    fun bookBuy(param:Map<String,Any>,callback: ResponseCallBack<Any>)
    /**
     * bookIndex, bookType, comicIndex and cartoonType all deliver BaseBean<BookType>, so a single
     * list handler fits each of them.
     */
    fun bookIndex(param:Map<String,Any>,callback: ResponseCallBack<BaseBean<BookType>>)
    fun bookSource(param:Map<String,Any>,callback: ResponseCallBack<SourceBean>)
    fun getBookTagsAdd(param:Map<String,Any>,callback: ResponseCallBack<FlowTag>)
    /**
     * bookDir and cartoonChapter deliver BaseBean<Chapter>, while chapterRead delivers one
     * Chapter; callers must pick the callback type that matches which form they call.
     */
    fun bookDir(param:Map<String,Any>,callback: ResponseCallBack<BaseBean<Chapter>>)
    fun bookData(param:Map<String,Any>,callback: ResponseCallBack<BaseBean<Book>>)
    fun bookShelf(param:Map<String,Any>,callback: ResponseCallBack<BaseBean<Book>>)
    /**
     * getCommentReply is the only member wrapped in CommentBaseBean, whereas getCommentIndex,
     * getCommentBook and getCommentMy use BaseBean<CommentBean>, so handlers for these cannot be
     * swapped.
     */
    fun getCommentReply(param:Map<String,Any>,callback: ResponseCallBack<CommentBaseBean<CommentBean>>)
    fun getCommentIndex(param:Map<String,Any>,callback: ResponseCallBack<BaseBean<CommentBean>>)
    fun getBookTags(param:Map<String,Any>,callback: ResponseCallBack<BaseBean<FlowTag>>)
    fun getCommentBook(param:Map<String,Any>,callback: ResponseCallBack<BaseBean<CommentBean>>)
    fun getCommentMy(param:Map<String,Any>,callback: ResponseCallBack<BaseBean<CommentBean>>)
    fun bookInit(param:Map<String,Any>,callback: ResponseCallBack<Any>)
    /**
     * Delivers a single Chapter, unlike cartoonChapterContent, which delivers a ComicBean for the
     * comic side.
     */
    fun chapterRead(param:Map<String,Any>,callback: ResponseCallBack<Chapter>)
//漫画

    fun addFeedback(param:Map<String,Any>,callback: ResponseCallBack<FeedbackBean>)
    fun getFavDel(param:Map<String,Any>,callback: ResponseCallBack<VideoBean>)
    fun getFavVod(param:Map<String,Any>,callback: ResponseCallBack<BaseBean<VideoBean>>)
    /**
     * cartoonData, cartoonShelf, bookData, bookShelf and getBuyRecord all deliver BaseBean<Book>,
     * so their list handlers share one type.
     */
    fun cartoonData(param:Map<String,Any>,callback: ResponseCallBack<BaseBean<Book>>)
    fun cartoonChapter(param:Map<String,Any>,callback: ResponseCallBack<BaseBean<Chapter>>)
    fun feedbackShow(param:Map<String,Any>,callback: ResponseCallBack<FeedbackBean>)
    fun selectFeedback(param:Map<String,Any>,callback: ResponseCallBack<BaseBean<FeedbackBean>>)
    fun cartoonChapterContent(param:Map<String,Any>,callback: ResponseCallBack<ComicBean>)
    fun getFavTopic(param:Map<String,Any>,callback: ResponseCallBack<BaseBean<VideoBean>>)
    fun getFavAdd(param:Map<String,Any>,callback: ResponseCallBack<VideoBean>)
    fun getExchangeList(param:Map<String,Any>,callback: ResponseCallBack<BaseBean<ExchangeBean>>)
    fun selectStoryRecord(param:Map<String,Any>,callback: ResponseCallBack<BaseBean<BookBean>>)
    /**
     * bookInfo and cartoonDetails both deliver one Book rather than a list wrapper.
     */
    fun bookInfo(param:Map<String,Any>,callback: ResponseCallBack<Book>)
    fun getFeedbackType(param:Map<String,Any>,callback: ResponseCallBack<FeedbackBean>)
    fun comicIndex(param:Map<String,Any>,callback: ResponseCallBack<BaseBean<BookType>>)
    fun cartoonShelf(param:Map<String,Any>,callback: ResponseCallBack<BaseBean<Book>>)
    fun comicBuy(param:Map<String,Any>,callback: ResponseCallBack<Any>)
    fun cartoonDetails(param:Map<String,Any>,callback: ResponseCallBack<Book>)
    fun cartoonAddhits(param:Map<String,Any>,callback: ResponseCallBack<User>)
    fun cartoonType(param:Map<String,Any>,callback: ResponseCallBack<BaseBean<BookType>>)
    fun cartoonStateSubmit(param:Map<String,Any>,callback: ResponseCallBack<Any>)
    /**
     * appInit delivers AgreementBean, whereas init and getInitAbout deliver InitBean; the three
     * are not interchangeable for a callback.
     */
    fun appInit(param:Map<String,Any>,callback: ResponseCallBack<AgreementBean>)
    fun getPayLists(param:Map<String,Any>,callback: ResponseCallBack<BaseBean<ExchangeBean>>)
    fun getGiftMy(param:Map<String,Any>,callback: ResponseCallBack<BaseBean<GiftBean>>)
    fun getWatchSend(param:Map<String,Any>,callback: ResponseCallBack<VideoBean>)
    fun getGiftReward(param:Map<String,Any>,callback: ResponseCallBack<BaseBean<GiftBean>>)
    fun getGiftDanmu(param:Map<String,Any>,callback: ResponseCallBack<BaseBean<FlowTag>>)
    fun getInitAbout(param:Map<String,Any>,callback: ResponseCallBack<InitBean>)
    fun cartoonRecord(param:Map<String,Any>,callback: ResponseCallBack<BaseBean<BookBean>>)
    /**
     * getTopicInfo and getTopicIndex name their map parameter map instead of param, so callers
     * using Kotlin named arguments must write map = for these two.
     */
    fun getTopicInfo(map:Map<String, Any>,callback:ResponseCallBack<TopicBaseBean<VideoBean>>)
    /**
     * The reply is a BaseBean<VideoBean>, while getTopicInfo uses the TopicBaseBean wrapper around
     * the same inner type.
     */
    fun getTopicIndex(map: Map<String, Any>,callback:ResponseCallBack<BaseBean<VideoBean>>)
    fun shelfDel(param: Map<String,Any>,callback: ResponseCallBack<Any>)
//视频
        fun getWatchIndex(param: Map<String,Any>,callback: ResponseCallBack<BaseBean<VideoBean>>)
        fun getVodSearch(param: Map<String,Any>,callback: ResponseCallBack<SearchBean>)
        fun getVodBuy(param: Map<String,Any>,callback: ResponseCallBack<VideoBean>)
        /**
         * getVodIndex and getVodLists both deliver HomeBean, so the same screen-level handler type
         * fits either reply.
         */
        fun getVodIndex(param: Map<String,Any>,callback: ResponseCallBack<HomeBean>)
        fun getVodInfo(param: Map<String,Any>,callback: ResponseCallBack<VideoBean>)
        /**
         * The only member whose parameter map is Map<String, Any?>; because Kotlin's Map is
         * covariant in its value type, a Map<String, Any> is also accepted here, but a map holding
         * null values can be passed only to this member.
         */
        fun getVodData(param: Map<String,Any?>,callback: ResponseCallBack<BaseBean<VideoBean>>)
        fun getWatchDel(param: Map<String,Any>,callback: ResponseCallBack<VideoBean>)
        fun getVodClassify(param: Map<String,Any>,callback: ResponseCallBack<BaseBean<TypeBean>>)
        fun getVodType(param: Map<String,Any>,callback: ResponseCallBack<ClassifyTypeBean>)
        fun getVodLists(param: Map<String,Any>,callback: ResponseCallBack<HomeBean>)
        fun getVodLove(param: Map<String,Any>,callback: ResponseCallBack<BaseBean<VideoBean>>)
        fun getBarrageIndex(param: Map<String,Any>,callback: ResponseCallBack<BaseBean<BarrageBean>>)
        fun getBarrageSend(param: Map<String,Any>,callback: ResponseCallBack<BarrageBean>)
        /**
         * Wraps ExchangeBean in VipBaseBean, while getExchangeList, getExchangeVod, getPayCardList
         * and getPayLists wrap it in BaseBean; handlers for the two shapes differ.
         */
        fun getExchangeIndex(param: Map<String,Any>,callback: ResponseCallBack<VipBaseBean<ExchangeBean>>)
        fun getExchangeSend(param: Map<String,Any>,callback: ResponseCallBack<ExchangeBean>)
        /**
         * Shares VipBaseBean<VipBean> with getUserVip and getPayCion, whereas getPaySend delivers
         * a bare VipBean.
         */
        fun getPayIndex(param: Map<String,Any>,callback: ResponseCallBack<VipBaseBean<VipBean>>)
        /**
         * getStarIndex delivers StarListBean items, getStarData delivers StarBean items and
         * getStarInfo delivers one StarBean, so all three need distinct callback types.
         */
        fun getStarIndex(param: Map<String,Any>,callback: ResponseCallBack<BaseBean<StarListBean>>)
        fun getPaySend(param: Map<String,Any>,callback: ResponseCallBack<VipBean>)
        fun getStarData(param: Map<String,Any>,callback: ResponseCallBack<BaseBean<StarBean>>)
        fun getStarInfo(param: Map<String,Any>,callback: ResponseCallBack<StarBean>)
        fun getStarVod(param: Map<String,Any>,callback: ResponseCallBack<BaseBean<VideoBean>>)
        fun getGiftTicket(param: Map<String,Any>,callback: ResponseCallBack<BaseBean<GiftBean>>)
        fun getExchangeVod(param: Map<String,Any>,callback: ResponseCallBack<BaseBean<ExchangeBean>>)
        /**
         * getGiftRewardHot, getGiftFansHot and getGiftTicketHot share GiftBaseBean<RankingBean>,
         * so one ranking handler fits all three.
         */
        fun getGiftRewardHot(param: Map<String,Any>,callback: ResponseCallBack<GiftBaseBean<RankingBean>>)
        fun getGiftFansHot(param: Map<String,Any>,callback: ResponseCallBack<GiftBaseBean<RankingBean>>)
        fun getForumSearch(param: Map<String,Any>,callback: ResponseCallBack<BaseBean<TypeBean>>)
        /**
         * getGiftIndex, getGiftTicket, getGiftMy and getGiftReward deliver BaseBean<GiftBean>,
         * whereas getGiftDanmu uses the same wrapper around FlowTag.
         */
        fun getGiftIndex(param: Map<String,Any>,callback: ResponseCallBack<BaseBean<GiftBean>>)
        fun getPayCion(param: Map<String,Any>,callback: ResponseCallBack<VipBaseBean<VipBean>>)
        fun getGiftTicketHot(param: Map<String,Any>,callback: ResponseCallBack<GiftBaseBean<RankingBean>>)
        fun getPayCardList(param: Map<String,Any>,callback: ResponseCallBack<BaseBean<ExchangeBean>>)
        fun getGiftRewardAdd(param: Map<String,Any>,callback: ResponseCallBack<GiftBean>)
        fun getBuyRecord(param: Map<String,Any>,callback: ResponseCallBack<BaseBean<Book>>)
        fun getGiftTicketAdd(param: Map<String,Any>,callback: ResponseCallBack<GiftBean>)
        /**
         * Delivers EmailKeyDataBean, the same bean as the code-sending members in the user group,
         * rather than InitBean as init and getInitAbout do.
         */
        fun getInitTime(param: Map<String,Any>,callback: ResponseCallBack<EmailKeyDataBean>)
}
