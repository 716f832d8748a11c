/*
 * Declares the app's HTTP GET endpoints for Retrofit to implement: video, book and comic browsing,
 * comments, shelves, reading records, payments, exchanges, gifts, tasks and user accounts. Each
 * method takes one mutable map whose entries Retrofit turns into URL query parameters. Each
 * returns an RxJava 3 Observable that emits the server's ResultBean envelope around an
 * endpoint-specific payload. Because every call is a GET, all parameters, including those for
 * writes such as adding or deleting, travel in the query string. Nothing is sent until a caller
 * subscribes, and each subscription issues its own request.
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

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Retrofit builds a proxy for this interface at runtime. The Observable return types need an
 * RxJava 3 call adapter on that Retrofit instance. Without it, creating the service or calling a
 * method fails with an IllegalArgumentException.
 */
interface ServiceApi {

  /**
   * Shares the init/ prefix with init/index, init/about and init/time, but returns an
   * AgreementBean payload instead of InitBean or EmailKeyDataBean.
   */
  @GET("init/txt")
  fun appInit(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<AgreementBean>>


  /**
   * 评论页接口集合
   */
  @GET("comment/add")
  fun getCommentAdd(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<Any>>

  /**
   * comment/book, comment/index and comment/my all decode to BaseBean<CommentBean>, so a change to
   * that shape affects all three screens at once.
   */
  @GET("comment/book")
  fun getCommentBook(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<CommentBean>>>

  /**
   * Write endpoints such as this one declare ResultBean<Any>, so no payload shape is fixed here.
   * Whatever the converter yields is handed back untyped.
   */
  @GET("comment/del")
  fun getCommentDel(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<Any>>

  @GET("comment/index")
  fun getCommentIndex(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<CommentBean>>>

  @GET("comment/my")
  fun getCommentMy(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<CommentBean>>>

  /**
   * Replies use CommentBaseBean instead of BaseBean, so reply lists are parsed with a different
   * wrapper from the top-level comment lists.
   */
  @GET("comment/reply")
  fun getCommentReply(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<CommentBaseBean<CommentBean>>>

  @GET("comment/report")
  fun getCommentReport(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<Any>>

  /**
   * Like add, del and report, a like is a state change sent as a GET. Retrying or re-subscribing
   * the Observable sends it again.
   */
  @GET("comment/zan")
  fun getCommentZan(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<Any>>


  /**
   * 反馈接口集合
   */
  @GET("feedback/send")
  fun addFeedback(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<FeedbackBean>>

  @GET("ffeedback/info")
  fun feedbackShow(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<FeedbackBean>>

  /**
   * The listing form wraps FeedbackBean in BaseBean, while feedback/send and the info call above
   * return a single FeedbackBean.
   */
  @GET("feedback/index")
  fun selectFeedback(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<FeedbackBean>>>

  /**
   * Book reading history comes back as BookBean, while record/add and record/del below use Book.
   * The same history feature therefore decodes into two different classes.
   */
  @GET("record/book")
  fun selectStoryRecord(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<BookBean>>>

  /**
   * The shelf add and delete calls return ResultBean<Any>. Only the book and comic shelf listings
   * carry a typed payload, BaseBean<Book>.
   */
  @GET("cases/add")
  fun shelfAdd(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<Any>>

  @GET("cases/book")
  fun shelfBook(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<Book>>>

  @GET("cases/del")
  fun shelfDel(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<Any>>

  /**
   * The comic shelf reuses the book model: cases/comic and cases/book both decode to
   * BaseBean<Book>.
   */
  @GET("cases/comic")
  fun cartoonShelf(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<Book>>>


  /**
   * Saving a reading record and deleting one, in the next method, both return a single Book rather
   * than a list.
   */
  @GET("record/add")
  fun saveRead(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<Book>>

  @GET("record/del")
  fun delStore(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<Book>>

  @GET("record/comic")
  fun cartoonRecord(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<BookBean>>>


  /**
   * Purchase history is typed as BaseBean<Book>, the same list shape as the shelves and book/data.
   */
  @GET("buy/index")
  fun getBuyRecord(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<Book>>>


  /**
   * 分类页接口集合
   */
  // 绝对路径，不带基础地址中的路径部分
  @GET("/apiv1/vod/classify")
  fun getVodClassify(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<TypeBean>>>

  /**
   * Unlike the classify call above, this path has no leading slash. Retrofit appends it to the
   * base URL's path, which must end with a slash.
   */
  @GET("vod/data")
  fun getVodData(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<VideoBean>>>

  /**
   * vod/lists and vod/index both decode into HomeBean, so that one class must cover both
   * responses.
   */
  @GET("vod/lists")
  fun getVodLists(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<HomeBean>>

  /**
   * 小说接口集合
   */
  @GET("book/tags")
  fun getBookTags(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<FlowTag>>>

  /**
   * book/buy and comic/buy return no typed payload. Callers learn the outcome only from the
   * ResultBean envelope or an error.
   */
  @GET("book/buy")
  fun bookBuy(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<Any>>

  /**
   * Adding a tag returns one FlowTag, while book/tags and gift/danmu return lists of FlowTag in
   * BaseBean.
   */
  @GET("book/tags_add")
  fun getBookTagsAdd(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<FlowTag>>


  /**
   * book/read yields a single Chapter; the directory call book/dir returns BaseBean<Chapter>, the
   * same type that comic/dir uses.
   */
  @GET("book/read")
  fun getChapterRead(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<Chapter>>

  @GET("book/data")
  fun bookData(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<Book>>>

  @GET("book/dir")
  fun bookDir(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<Chapter>>>

  @GET("book/index")
  fun bookIndex(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<BookType>>>

  @GET("book/info")
  fun bookInfo(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<Book>>

  @GET("book/init")
  fun bookInit(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<Any>>

  /**
   * Unlike the other book reads, book/source returns its own SourceBean type.
   */
  @GET("book/source")
  fun bookSource(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<SourceBean>>

  @GET("book/type")
  fun bookType(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<BookType>>>

  /**
   * 用户登录
   */

  @GET("user/passlog")
  fun login(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<User>>

  /**
   * Code login and password login both resolve to a User, as do registration and most user/
   * endpoints below.
   */
  @GET("user/codelog")
  fun loginCodelog(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<User>>


  /**
   * 用户注册
   */

  @GET("user/reg")
  fun userRegister(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<User>>


  /**
   * 用户信息
   */
  @GET("user/index")
  fun userInfo(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<User>>


  /**
   * 发送验证码
   */
  @GET("user/telcode")
  fun sendPhoneCode(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<User>>

  /**
   * Multi-segment relative paths like this one are appended whole to the base path. A leading
   * slash would instead resolve against the host root.
   */
  @GET("user/tel_code/pass")
  fun sendPhoneCodeByPass(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<User>>


  @GET("user/email")
  fun updateEmail(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<User>>


  @GET("user/bind")
  fun userBind(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<User>>


  @GET("user/qiandao")
  fun userQuandao(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<User>>

  @GET("user/fanbei")
  fun userFanbei(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<User>>

  /**
   * Returns InitBean; init/about below reuses the same class.
   */
  @GET("init/index")
  fun init(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<InitBean>>


  @GET("share/index")
  fun getUserShare(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<InviteFriendBean>>


  /**
   * EmailKeyDataBean is also the payload for pass_code, pic_code and init/time. Those four calls
   * share one response model.
   */
  @GET("user/verifytel")
  fun getUserVerifytel(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<EmailKeyDataBean>>


  @GET("user/editpass")
  fun userPass(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<User>>


  /**
   * pass_code and pic_code return EmailKeyDataBean. The final pass_edit call returns only the
   * envelope.
   */
  @GET("user/pass_code")
  fun userPassCode(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<EmailKeyDataBean>>

  @GET("user/pic_code")
  fun userPicCode(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<EmailKeyDataBean>>


  @GET("user/pass_edit")
  fun userPassEdit(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<Any>>

  @GET("init/about")
  fun getInitAbout(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<InitBean>>

  @GET("init/time")
  fun getInitTime(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<EmailKeyDataBean>>


  /**
   * 支付接口集合
   */

  @GET("pay/cion")
  fun getPayCion(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<VipBaseBean<VipBean>>>

  /**
   * pay/cion, pay/index and user/vip all decode to VipBaseBean<VipBean>. exchange/index uses the
   * same wrapper around ExchangeBean.
   */
  @GET("pay/index")
  fun getPayIndex(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<VipBaseBean<VipBean>>>

  @GET("pay/lists")
  fun getPayLists(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<ExchangeBean>>>

  /**
   * Sending a payment returns a single VipBean. The listing calls on either side wrap ExchangeBean
   * in BaseBean.
   */
  @GET("pay/send")
  fun getPaySend(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<VipBean>>

  @GET("pay/cardlist")
  fun getPayCardList(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<ExchangeBean>>>


  /**
   * 兑换页接口集合
   */
  @GET("exchange/index")
  fun getExchangeIndex(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<VipBaseBean<ExchangeBean>>>

  /**
   * exchange/lists and exchange/vod share BaseBean<ExchangeBean> with pay/lists and pay/cardlist.
   */
  @GET("exchange/lists")
  fun getExchangeList(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<ExchangeBean>>>

  @GET("exchange/send")
  fun getExchangeSend(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<ExchangeBean>>

  @GET("exchange/vod")
  fun getExchangeVod(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<ExchangeBean>>>


  /**
   * Forum endpoints reuse TypeBean, the same class the classify endpoint lists.
   */
  @GET("forum/send")
  fun getForumSend(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<TypeBean>>

  @GET("forum/search")
  fun getForumSearch(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<TypeBean>>>


  @GET("topic/index")
  fun getTopicIndex(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<VideoBean>>>

  /**
   * Topic detail uses TopicBaseBean<VideoBean>, while topic/index returns a plain
   * BaseBean<VideoBean> list.
   */
  @GET("topic/info")
  fun getTopicInfo(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<TopicBaseBean<VideoBean>>>


  /**
   * star/data and star/info carry StarBean, but star/index lists StarListBean, a separate class.
   */
  @GET("star/data")
  fun getStarData(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<StarBean>>>

  @GET("star/index")
  fun getStarIndex(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<StarListBean>>>

  @GET("star/info")
  fun getStarInfo(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<StarBean>>

  @GET("star/vod")
  fun getStarVod(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<VideoBean>>>


  /** 礼物的接口 */
  @GET("gift/my")
  fun getGiftMy(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<GiftBean>>>

  @GET("gift/index")
  fun getGiftIndex(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<GiftBean>>>


  /**
   * List and add pairs here follow one pattern: the listing returns BaseBean<GiftBean>, and the
   * matching _add call returns one GiftBean.
   */
  @GET("gift/ticket")
  fun getGiftTicket(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<GiftBean>>>

  @GET("gift/ticket_add")
  fun getGiftTicketAdd(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<GiftBean>>


  @GET("gift/tags_add")
  fun getGiftTagsAdd(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<GiftBean>>


  @GET("gift/reward")
  fun getGiftReward(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<GiftBean>>>

  @GET("gift/reward_add")
  fun getGiftRewardAdd(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<GiftBean>>


  @GET("gift/danmu")
  fun getGiftDanmu(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<FlowTag>>>


  /**
   * The three _hot rankings share GiftBaseBean<RankingBean>. task/lists puts RecordBean in the
   * same wrapper.
   */
  @GET("gift/ticket_hot")
  fun getGiftTicketHot(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<GiftBaseBean<RankingBean>>>

  @GET("gift/reward_hot")
  fun getGiftRewardHot(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<GiftBaseBean<RankingBean>>>

  @GET("gift/fans_hot")
  fun getGiftFansHot(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<GiftBaseBean<RankingBean>>>


  /**
   * Reporting reading time declares ResultBean<Any>, so the caller gets no typed data back.
   */
  @GET("record/readingtime")
  fun getRecordTime(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<Any>>

  @GET("task/index")
  fun getTaskIndex(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<TaskBean>>

  @GET("task/lists")
  fun getTaskLists(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<GiftBaseBean<RecordBean>>>

  @GET("task/send")
  fun getTaskSend(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<Any>>

  /**
   * Unlike the other task calls, task/vod decodes into a User.
   */
  @GET("task/vod")
  fun getTaskVod(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<User>>

  @GET("user/vip")
  fun getUserVip(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<VipBaseBean<VipBean>>>


  /**
   * Video detail returns one VideoBean. fav/add, fav/del, watch/del, watch/send and vod/buy also
   * decode to a single VideoBean.
   */
  @GET("vod/info")
  fun getVodInfo(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<VideoBean>>


  @GET("vod/index")
  fun getVodIndex(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<HomeBean>>


  /**
   * Adding and removing favourites both return a single VideoBean, while fav/vod and fav/topic
   * list favourites in BaseBean<VideoBean>.
   */
  @GET("fav/add")
  fun getFavAdd(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<VideoBean>>

  @GET("fav/del")
  fun getFavDel(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<VideoBean>>


  @GET("fav/vod")
  fun getFavVod(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<VideoBean>>>

  @GET("fav/topic")
  fun getFavTopic(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<VideoBean>>>


  /**
   * Watch history listing, deletion and sending all use VideoBean; only the listing is wrapped in
   * BaseBean.
   */
  @GET("watch/index")
  fun getWatchIndex(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<VideoBean>>>

  @GET("watch/del")
  fun getWatchDel(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<VideoBean>>

  @GET("watch/send")
  fun getWatchSend(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<VideoBean>>


  /**
   * vod/search and vod/type each have their own payload class instead of the shared BaseBean list
   * wrapper.
   */
  @GET("vod/search")
  fun getVodSearch(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<SearchBean>>

  @GET("vod/type")
  fun getVodType(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<ClassifyTypeBean>>


  @GET("vod/buy")
  fun getVodBuy(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<VideoBean>>


  @GET("vod/love")
  fun getVodLove(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<VideoBean>>>

  /**
   * The barrage listing returns BaseBean<BarrageBean>, and sending one returns a single
   * BarrageBean.
   */
  @GET("barrage/index")
  fun getBarrageIndex(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<BarrageBean>>>

  @GET("barrage/send")
  fun getBarrageSend(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BarrageBean>>


  /**
   * 漫画接口集合
   */
  @GET("comic/index")
  fun comicIndex(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<BookType>>>

  /**
   * Counting a comic hit decodes into a User, not into a comic type.
   */
  @GET("comic/addhits")
  fun cartoonAddhits(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<User>>

  @GET("comic/dir")
  fun cartoonChapter(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<Chapter>>>

  /**
   * Chapter pages come back as ComicBean. The chapter list, from comic/dir, uses Chapter, like
   * book/dir.
   */
  @GET("comic/pic")
  fun cartoonChapterContent(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<ComicBean>>

  @GET("comic/data")
  fun cartoonData(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<Book>>>

  @GET("comic/info")
  fun cartoonDetails(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<Book>>

  /**
   * comic/init, like book/init, declares ResultBean<Any>, so no payload shape is defined for it.
   */
  @GET("comic/init")
  fun cartoonStateSubmit(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<Any>>

  @GET("comic/type")
  fun cartoonType(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<BaseBean<BookType>>>

  @GET("comic/buy")
  fun comicBuy(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<Any>>

  /**
   * If the server answers with a non-2xx status, the Observable fails with an HttpException. The
   * server's own status inside ResultBean is seen only on 2xx replies.
   */
  @GET("user/cancel")
  fun getUserCancel(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<User>>


  @GET("user/edit")
  fun getUserEdit(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<User>>

  @GET("user/edittel")
  fun getUserEdittel(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<User>>

  @GET("user/backdd")
  fun getUserLogin(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<User>>


  /**
   * This nested path resolves under user/, like every other relative path here, once it is joined
   * to the base URL.
   */
  @GET("user/edit/sex")
   fun getUserSex(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<User>>

  /**
   * Returns a single FeedbackBean, the same class used for sending and listing feedback.
   */
  @GET("feedback/type")
  fun getFeedbackType(@QueryMap args: MutableMap<String, Any>): Observable<ResultBean<FeedbackBean>>

}
