/*
 * Exposes the calls of KownledgeClient behind IKownledgeRepository, covering categories, single
 * items and lists, chapters, orders and the module configuration. Each method forwards its
 * arguments unchanged to one client method and returns that Observable with two scheduler
 * operators attached. Subscription moves to the RxJava io scheduler, and emissions and errors are
 * delivered on the Android main thread. The only state is the client reference taken from
 * ServiceManager at construction, so the calls need no particular order and nothing is cached
 * here.
 */
package com.evratix.thinksnsplus.data.source.repository

import com.evratix.baseproject.base.SystemConfigBean
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean
import com.evratix.thinksnsplus.data.beans.knowledge.CountConvertible
import com.evratix.thinksnsplus.data.beans.knowledge.CreateKownRequestBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.data.beans.knowledge.SendChapterBean
import com.evratix.thinksnsplus.data.beans.knowledge.SendKownledgeBean
import com.evratix.thinksnsplus.data.source.remote.KownledgeClient
import com.evratix.thinksnsplus.data.source.remote.ServiceManager
import com.evratix.thinksnsplus.data.source.repository.i.IKownledgeRepository

import javax.inject.Inject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class KownledgeRepository
@Inject
constructor(serviceManager: ServiceManager) : IKownledgeRepository {
    // Read once when the repository is constructed, and every method below calls through this same
    // instance, so a different client returned by ServiceManager later is not picked up here.
    private val kownledgeClient: KownledgeClient = serviceManager.kownledgeClient

    // Every method follows this pattern. subscribeOn(Schedulers.io()) makes the subscription to
    // the client's Observable happen on an io thread, and
    // observeOn(AndroidSchedulers.mainThread()) posts results back to the main thread so
    // subscribers can update views directly; without observeOn, results would arrive on a
    // background thread.
    override fun getKnowledgeCategories(): Observable<List<KownCategorysBean>> {
        return this.kownledgeClient.getKownledgeCategories().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getKownledgeModuleConfig(): Observable<SystemConfigBean.KownledgeConfigBean> {
        return this.kownledgeClient.getKownledgeModuleConfigs().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getKownledgeCategorySingle(categoryId: String): Observable<KownCategorysBean> {
        return kownledgeClient.getKownledgeCategorySingle(categoryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    // sort is nullable and passed as is; no default is chosen here, so a null reaches the client
    // unchanged.
    override fun addKownledgeCategoty(name: String, sort: Int?): Observable<KownCategorysBean> {
        return kownledgeClient.addKownledgeCategoty(name, sort).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    // Only categoryId is required; name, sort and deleted are each nullable and forwarded as
    // given, leaving the meaning of a null to the client.
    override fun editKownledgeCategory(categoryId: String, name: String?, sort: Int?, deleted: Boolean?): Observable<KownCategorysBean> {
        return kownledgeClient.editKownledgeCategory(categoryId, name, sort, deleted).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    // The emitted item is typed Any; this layer neither inspects nor converts it.
    override fun delKownledgeCategory(categoryId: String): Observable<Any> {
        return kownledgeClient.delKownledgeCategory(categoryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun addKownledge(sendKownledgeBean: SendKownledgeBean): Observable<KownledgeBean> {
        return kownledgeClient.addKownledge(sendKownledgeBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun editKownledge(kownledgeId: String, sendKownledgeBean: SendKownledgeBean): Observable<KownledgeBean> {
        return kownledgeClient.editKownledge(kownledgeId, sendKownledgeBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun delKownledge(kownledgeId: String): Observable<Any> {
        return kownledgeClient.delKownledge(kownledgeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun collectKownledge(kownledgeId: String): Observable<Any> {
        return kownledgeClient.collectKownledge(kownledgeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun unCollectKownledge(kownledgeId: String): Observable<Any> {
        return kownledgeClient.unCollectKownledge(kownledgeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    // excludePurchased is forwarded without any range check.
    override fun getCountConvertible(excludePurchased: Int): Observable<CountConvertible> {
        return kownledgeClient.getCountConvertible(excludePurchased).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    // Written as an expression body, but it behaves the same as the block-bodied methods: one
    // client call with the same two schedulers.
    override fun getCanPublish(userId: Int): Observable<Any> =
            kownledgeClient.getCanPublish(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    // withExtrs and withChaptersCount may be null and are passed through unchanged.
    override fun getKownledgeById(kownledgeId: String, withExtrs: String?, withChaptersCount: Int?): Observable<KownledgeBean> {
        return kownledgeClient.getKownledgeById(kownledgeId, withExtrs, withChaptersCount).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    // All eight filter and paging values are nullable and forwarded in the declared order. For
    // example, a call with only offset = 20 and limit = 10 set passes six nulls and those two
    // numbers to the client.
    override fun getKownledgeList(
            authorId: Long?,
            categoryId: Long?,
            status: String?,
            keyword: String?,
            liked: String?,
            offset: Int?,
            limit: Int?,
            order: String?
    ): Observable<List<KownledgeBean>> {
        return kownledgeClient.getKownledgeList(authorId, categoryId, status, keyword, liked, offset, limit, order).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun addChapter(sendChapterBean: SendChapterBean): Observable<ChapterBean> {
        return kownledgeClient.addChapter(sendChapterBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun updateChapter(chapterId: String, sendChapterBean: SendChapterBean): Observable<ChapterBean> {
        return kownledgeClient.updateChapter(chapterId, sendChapterBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getChapterById(chapterId: String, with: String?): Observable<ChapterBean> {
        return kownledgeClient.getChapterById(chapterId, with).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun delChapter(chapterId: String): Observable<Any> {
        return kownledgeClient.delChapter(chapterId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    // Delegates to getChapterList, a client method with a different name; the four arguments keep
    // their order.
    override fun getChapters(kownledgeId: Long?, published: Int?, offset: Int?, limit: Int?): Observable<List<ChapterBean>> {
        return kownledgeClient.getChapterList(kownledgeId, published, offset, limit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun createKownOrder(createKownRequestBean: CreateKownRequestBean): Observable<KownledgeOrderBean> {
        return kownledgeClient.createKownOrder(createKownRequestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    // Only orderId is required; the five remaining fields are nullable, and nulls are passed
    // through rather than filtered out.
    override fun updateKownOrderById(
            orderId: Long,
            userRemark: String?,
            authorRemark: String?,
            userDeleted: Int?,
            authorDeleted: Int?,
            lastReadCid: Int?
    ): Observable<KownledgeOrderBean> {
        return kownledgeClient.updateKownOrderById(orderId, userRemark, authorRemark, userDeleted, authorDeleted, lastReadCid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    // orderId is nullable here and reaches the client without a null check.
    override fun getKownOrderById(orderId: Long?): Observable<KownledgeOrderBean> {
        return kownledgeClient.getKownOrderById(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    // role is the only non-null parameter, and the other thirteen are forwarded by position.
    // Reordering parameters in the interface or client without updating this call would silently
    // swap values of the same type, such as userId and authorId (both Long?) or startDate and
    // endDate (both String?).
    override fun getMyKownOrderList(
            role: String,
            userId: Long?,
            authorId: Long?,
            userTrashed: String?,
            authorTrashed: String?,
            kownledgeId: Int?,
            payStatus: String?,
            commented: Int?,
            startDate: String?,
            endDate: String?,
            dateKey: String?,
            after: Long?,
            limit: Int?,
            withExtras: String?
    ): Observable<List<KownledgeOrderBean>> {
        return kownledgeClient.getMyKownOrderList(
                role,
                userId,
                authorId,
                userTrashed,
                authorTrashed,
                kownledgeId,
                payStatus,
                commented,
                startDate,
                endDate,
                dateKey,
                after,
                limit,
                withExtras
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

}
