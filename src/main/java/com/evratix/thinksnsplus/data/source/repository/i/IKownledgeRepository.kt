/*
 * Declares the contract for the knowledge module's data access: system configuration, knowledge
 * items, categories, chapters, orders, a convertible count and a publish check. Each call returns
 * an RxJava 1 Observable, so nothing is produced until a caller subscribes. The companion
 * constants hold the accepted codes for query parameters, and several of them are default argument
 * values, so a bare getMyKownOrderList() call means: ordinary user, not trashed, paid
 * successfully, filtered by creation time.
 */
package com.evratix.thinksnsplus.data.source.repository.i

import com.evratix.baseproject.base.SystemConfigBean
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean
import com.evratix.thinksnsplus.data.beans.knowledge.CountConvertible
import com.evratix.thinksnsplus.data.beans.knowledge.CreateKownRequestBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.data.beans.knowledge.SendChapterBean
import com.evratix.thinksnsplus.data.beans.knowledge.SendKownledgeBean
import rx.Observable

/**
 * Kotlin lets an implementing class inherit these default arguments but not declare its own, so
 * any change here changes every caller that omits the argument. Paging is offset-based for
 * knowledge lists and chapters but uses an `after` cursor for orders. Page size defaults to
 * TSListFragment.DEFAULT_PAGE_SIZE. Knowledge lists default to the order string "topped_at desc,
 * updated_at desc".
 */
interface IKownledgeRepository{
    /**
     * The constant types follow the parameters that take them. Pay status codes are the Strings
     * "0", "1" and "2" for the String? pay_status, while the comment codes are Ints for the Int?
     * commented, so they cannot be swapped without a type error.
     */
    companion object{

        /**
         * 支付状态：
         * 0=>失败
         * */
        const val PAY_STATUS_FAIL = "0"
        /**
         * 支付状态：
         * 1=>等待
         * */
        const val PAY_STATUS_WAIT = "1"
        /**
         * 支付状态：
         * 2=>成功
         * */
        const val PAY_STATUS_SUCCESS = "2"

        /**
         * 是否已评论
         * 0=>未评论
         * */
        const val COMMENTED_NULL = 0
        /**
         * 是否已评论
         * 1=>已评论
         * */
        const val COMMENTED_OK = 1

        /**
         * 角色for普通用户
         * */
        const val ROLE_USER = "user"
        /**
         * 角色for服务提供者
         * */
        const val ROLE_AUTHOR = "author"
        /**
         * 角色for管理者
         * */
        const val ROLE_ADMIN = "admin"

        /**
         * 是否回收站：with=包含in_trashed,without=默认,only=回收站
         */
        const val USER_TRASHED_WITH = "with"
        /**
         * This is the default for both user_trashed and author_trashed in getMyKownOrderList, so
         * neither side's trashed orders are included unless a caller asks for them.
         */
        const val USER_TRASHED_WITHOUT = "without"
        /**
         * This has the same string, "only", as GOODS_LIKE_TYPE_ONLY, but it belongs to the trashed
         * filters; pick the constant by parameter, not by value.
         */
        const val USER_TRASHED_ONLY = "only"

        /**
         * 是否点赞过：only=只要点赞过的，check=检查是否点赞过
         */
        const val GOODS_LIKE_TYPE_ONLY = "only"
        /**
         * This is the default for `liked` in getKownledgeList. Passing null explicitly replaces
         * the default with null rather than falling back to "check".
         */
        const val GOODS_LIKE_TYPE_CHECK = "check"

        /**
         * 时间筛选字段: created_at=订单生成时间,paid_at=付款时间,updated_at=状态更新时间
         */
        const val DATE_KEY_CREATED_AT = "created_at"
        /**
         * date_key picks which timestamp start_date and end_date filter; it defaults to
         * DATE_KEY_CREATED_AT.
         */
        const val DATE_KEY_PAID_AT = "paid_at"
        /**
         * This is the last of the three date keys accepted for date_key.
         */
        const val DATE_KEY_UPDATED_AT = "updated_at"
    }

    /**
     * 获取知识相关系统配置
     */
    fun getKownledgeModuleConfig(): Observable<SystemConfigBean.KownledgeConfigBean>
    /**
     * 获取知识列表
     *
     * @param author_id 作者id
     * @param category_id 分类id
     * @param status 状态
     * @param keyword 关键词
     * @param liked 是否点赞过：only=只要点赞过的，check=检查是否点赞过
     * @param offset 偏移量
     * @param limit 数据数量
     * @param order 排序
     * */
    fun getKownledgeList(
            author_id: Long? = null,
            category_id: Long? = null,
            status: String? = null,
            keyword: String? = null,
            liked: String? = GOODS_LIKE_TYPE_CHECK,
            offset: Int? = null,
            limit: Int? = TSListFragment.DEFAULT_PAGE_SIZE,
            order: String? = "topped_at desc, updated_at desc"
    ) : Observable<List<KownledgeBean>>

    /**
     * 通过id获取单个知识详情
     *
     * @param kownledgeId: 知识id
     * */

    fun getKownledgeById(kownledgeId:String, with_extras: String? = null,with_chapters_count : Int? = null) : Observable<KownledgeBean>

    /**
     * 收藏知识
     * @param kownledgeId: 知识id
     * */
    fun collectKownledge(kownledgeId:String) : Observable<Any>

    /**
     * 取消收藏知识
     * @param kownledgeId: 知识id
     * */
    fun unCollectKownledge(kownledgeId:String) : Observable<Any>

    /**
     * 创建一个知识
     * @param sendKownledgeBean 知识实体
     * */
    fun addKownledge(sendKownledgeBean: SendKownledgeBean):Observable<KownledgeBean>

    /**
     * 编辑一个知识
     * @param kownledgeId 知识id
     * @param sendKownledgeBean 知识实体
     * */
    fun editKownledge(kownledgeId: String , sendKownledgeBean: SendKownledgeBean):Observable<KownledgeBean>


    /**
     * The result is typed Any, so only emission or an error tells the caller the outcome.
     */
    fun delKownledge(kownledgeId: String):Observable<Any>
    /**
     * 增加知识分类
     * @param name 知识分类名称
     * @param sort 排序
     * */
    fun addKownledgeCategoty(name:String,sort:Int? = null):Observable<KownCategorysBean>

    /**
     * 获取知识分类列表
     * */
    fun getKnowledgeCategories():Observable<List<KownCategorysBean>>

    /**
     * Categories are looked up, edited and deleted by a String id, unlike the Long ids used to
     * filter knowledge lists.
     */
    fun getKownledgeCategorySingle(categoryId:String):Observable<KownCategorysBean>

    /**
     * 修改知识分类
     * @param categoryId 知识分类id
     * @param name 知识分类名称
     * @param sort 排序
     * */
    fun editKownledgeCategory(categoryId: String,name:String? = null,sort:Int? = null,deleted:Boolean? = null):Observable<KownCategorysBean>


    /**
     * This is separate from editKownledgeCategory, which also takes a `deleted` flag.
     */
    fun delKownledgeCategory(categoryId:String):Observable<Any>
    /**
     * 查询章节列表
     * @param kownledge_id 知识id
     * @param published 是否发布,0 1
     * @param offset 偏移量
     * @param limit
     * */
    fun getChapters(kownledge_id: Long? = null,published:Int? = null,offset: Int? = null,limit: Int? = TSListFragment.DEFAULT_PAGE_SIZE):Observable<List<ChapterBean>>


    /**
     * 添加章节
     *
     * @param sendChapterBean 章节
     * */
    fun addChapter(sendChapterBean: SendChapterBean):Observable<ChapterBean>

    /**
     * 编辑章节
     *
     * @param chapterId 章节id
     * @param sendChapterBean 章节
     * */
    fun updateChapter(chapterId: String,sendChapterBean: SendChapterBean):Observable<ChapterBean>

    /**
     * 删除章节
     * @param chapterId 章节id
     * */
    fun delChapter(chapterId: String):Observable<Any>

    /**
     * The `with` argument defaults to null and is the only optional detail selector for chapters.
     */
    fun getChapterById(chapterId: String,with: String? = null) : Observable<ChapterBean>
    /**
     *  为知识生成订单
     *  createKownRequestBean : 为知识生成订单所需数据
     */
    fun createKownOrder(createKownRequestBean: CreateKownRequestBean):Observable<KownledgeOrderBean>

    /**
     *  获取我的知识订单列表
     *  role	string	角色：user=>普通用户,author=>服务提供者,admin=>管理者
     *  默认普通用户
     */

    fun getMyKownOrderList(
            role: String = ROLE_USER,
            user_id: Long? = null,
            author_id: Long? = null,
            user_trashed: String? = USER_TRASHED_WITHOUT,
            author_trashed: String? = USER_TRASHED_WITHOUT,
            knowledge_id:Int? = null,
            pay_status: String? = PAY_STATUS_SUCCESS,
            commented: Int? = null,
            start_date: String? = null,
            end_date: String? = null,
            date_key: String? = DATE_KEY_CREATED_AT,
            after: Long? = null,
            limit: Int? = TSListFragment.DEFAULT_PAGE_SIZE,
            with_extras: String? = null
    ):Observable<List<KownledgeOrderBean>>

    /**
     * 修改我的订单信息
     * */

    fun updateKownOrderById(orderId:Long,
                            user_remark:String? = null,author_remark:String? = null,
                            user_deleted:Int? = null,author_deleted:Int? = null, last_read_cid:Int? = null
    ):Observable<KownledgeOrderBean>

    /**
     * 获取单个订单详情
     * */
    fun getKownOrderById(orderId:Long?):Observable<KownledgeOrderBean>

    /**
     * exclude_purchased has no default, so every caller must pass it.
     */
    fun getCountConvertible(exclude_purchased:Int):Observable<CountConvertible>

    /**
     * 检测发布知识是否可用
     */
    fun getCanPublish(userId: Int):Observable<Any>
}
