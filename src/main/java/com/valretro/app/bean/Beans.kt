/*
 * Empty Serializable classes that only name response types. They have no properties, so an
 * instance holds no data, and code here can refer to these types without reading them. Some of
 * them, such as CommentBaseBean and VipBaseBean, take a type parameter that no member refers to.
 */
package com.valretro.app.bean

import java.io.Serializable

// 接口返回的其它实体，本部分界面不读取其字段
class AgreementBean : Serializable
class BarrageBean : Serializable
class Book : Serializable
class BookBean : Serializable
class BookType : Serializable
class Chapter : Serializable
class ComicBean : Serializable
class CommentBaseBean<T> : Serializable
class CommentBean : Serializable
class EmailKeyDataBean : Serializable
class ExchangeBean : Serializable
class FeedbackBean : Serializable
class FlowTag : Serializable
class GiftBaseBean<T> : Serializable
class GiftBean : Serializable
class HomeBean : Serializable
class InviteFriendBean : Serializable
class RankingBean : Serializable
class RecordBean : Serializable
class SearchBean : Serializable
class SourceBean : Serializable
class StarBean : Serializable
class StarListBean : Serializable
class TaskBean : Serializable
class TopicBaseBean<T> : Serializable
class VipBaseBean<T> : Serializable
class VipBean : Serializable
class AllAdvBean : Serializable
class AdvBean : Serializable
