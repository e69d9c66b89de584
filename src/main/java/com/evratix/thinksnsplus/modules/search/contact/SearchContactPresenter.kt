/*
 * Searches contacts by a keyword across three sources and gives the grouped results to the view.
 * requestNetData starts a user lookup and an organization lookup from the repositories. It also
 * starts a chat-group lookup built by searchGroupObservable, which gets the joined groups from the
 * chat SDK, filters them in fetchJoinedGroups and then fetches their details by id. The three
 * results are zipped into sections in a fixed order: users, groups, organizations, with empty
 * sections left out. The cache and storage hooks do nothing, so every result comes from the
 * network.
 */
package com.evratix.thinksnsplus.modules.search.contact

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.hyphenate.chat.EMClient
import com.evratix.baseproject.base.BaseListBean
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.ChatExtraBean
import com.evratix.thinksnsplus.data.beans.ChatGroupBean
import com.evratix.thinksnsplus.data.beans.ChatGroupBeanForGroupList
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2
import com.evratix.thinksnsplus.data.beans.search.SearchContactBean
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepository
import com.evratix.thinksnsplus.data.source.repository.MessageConversationRepository
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.functions.Func3
import rx.schedulers.Schedulers

/**
 * Des: 搜索
 */
class SearchContactPresenter @Inject
constructor(view: SearchContactContract.View) : AppBasePresenter<SearchContactContract.View>(view), SearchContactContract.Presenter {

    // Source of the user section, queried with the view's keyword.
    @Inject
    lateinit var mUserInfoRepository: UserInfoRepository

    // Source of the organization section; circles are requested with the type "organize".
    @Inject
    lateinit var mCircleRepository: BaseCircleRepository

    @Inject
    lateinit var mMessageRepository: MessageConversationRepository

    // Turns the comma-joined group ids built in fetchJoinedGroups into group details with faces.
    @Inject
    lateinit var mBaseMessageRepository: BaseMessageRepository

    companion object {
        /**
         * Public and mutable, and read on every requestNetData call; the user and organization
         * queries each ask for DEFAULT_ITEM_COUNT + 1 rows, so the default of 3 gives 4.
         */
        @JvmField
        var DEFAULT_ITEM_COUNT: Int = 3
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {}


    // Reports an empty cache at once, so the list waits for requestNetData.
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    // Stores nothing; the caller only gets true back.
    override fun insertOrUpdateData(data: MutableList<SearchContactBean>, isLoadMore: Boolean): Boolean {
        return true
    }

    // Emits an empty list without any network call unless the chat client has logged in before and
    // is connected now.
    fun searchGroupObservable (maxId: Long?, keyword: String): Observable<List<BaseListBean>> {
        val observable: Observable<List<BaseListBean>>?
        if (EMClient.getInstance().isLoggedInBefore && EMClient.getInstance().isConnected) {
            // Starting from just(...) and using flatMap defers fetchJoinedGroups until
            // subscription, and subscribeOn(io) runs its blocking server call off the main thread.
            observable = Observable.just(maxId?.toInt())
                    .subscribeOn(Schedulers.io())
                    .flatMap({ integer -> fetchJoinedGroups(integer, keyword) }).flatMap(object : Func1<List<ChatGroupBeanForGroupList>?, Observable<List<MessageItemBeanV2>>> {
                        override fun call(chatGroupBeanForGroupLists: List<ChatGroupBeanForGroupList>?): Observable<List<MessageItemBeanV2>> {
                            // 数据转换
                            val dataList = ArrayList<MessageItemBeanV2>()
                            // A null reply from the repository yields an empty list rather than an
                            // error.
                            if (chatGroupBeanForGroupLists != null) {
                                for (bean in chatGroupBeanForGroupLists) {
                                    val messageItemBeanV2 = MessageItemBeanV2()
                                    messageItemBeanV2.setEmKey(bean.getId())

                                    // Only the id, name, face, description and member count are
                                    // copied; the other fields of the nested ChatGroupBean keep
                                    // their defaults.
                                    val chatGroupBean = ChatGroupBean()
                                    chatGroupBean.setAffiliations_count(bean.getAffiliations_count())
                                    chatGroupBean.setGroup_face(bean.getGroup_face())
                                    chatGroupBean.setName(bean.getName())
                                    chatGroupBean.setId(bean.getId())
                                    chatGroupBean.setDescription(bean.getDescription())
                                    messageItemBeanV2.setChatGroupBean(chatGroupBean)
                                    dataList.add(messageItemBeanV2)
                                }
                            }
                            return Observable.just(dataList)
                        }
                    })
        } else {
            observable = Observable.just(ArrayList<BaseListBean>())
        }

        return observable
    }

    /**
     * 获取群组对应的群组名称和头像
     */
    private fun fetchJoinedGroups(integer: Int?, keyWord: String): Observable<List<ChatGroupBeanForGroupList>> {
        //get all joined group info from server
        val emGroups = EMClient.getInstance().groupManager().getJoinedGroupsFromServer(mRootView.page,500)

        // The joined groups are fetched synchronously for page mRootView.page, with up to 500 per
        // page; a null or empty page short-circuits to an empty list.
        if (emGroups != null && !emGroups.isEmpty()) {
            val gids = StringBuilder()
            val gson =  Gson()
            var count = 0
            for (emGroup in emGroups) {
                // The check runs before each group, so the loop stops after the fourth matching
                // id. For example, after ids a, b, c and d count is 4, and a fifth match is never
                // appended.
                if (count > 3) {
                    break
                }
                if (!TextUtils.isEmpty(emGroup.description)) {
                    // Only descriptions that start with "{" are parsed as JSON extras; plain-text
                    // or empty descriptions go straight to the name check.
                    if (emGroup.description.startsWith("{")) {

                        var extra:ChatExtraBean?=null
                        try {
                             extra = gson.fromJson(emGroup.description, ChatExtraBean::class.java)
                        } catch (e : JsonSyntaxException) {
                            println("json parse err!!!")
                            // A description that starts with "{" but fails to parse drops the
                            // group from the results.
                            continue
                        }


                        // Groups whose extra type is organize, topic or other are excluded; an
                        // extra with any other type goes on to the name check.
                        if (extra?.type == "organize" || extra?.type == "topic") {
                            continue
                        }

                        if (extra?.type == "other") {
                            continue
                        }
                    }
                }
                // Every group, whatever its description, is found only by its name.
                if (!emGroup.groupName.contains(keyWord)) continue
                // The name check is case-sensitive, and an empty keyword matches every name. Ids
                // are joined with a trailing comma, for example "a,b," for two matches.
                gids.append(emGroup.groupId).append(",")
                count += 1
            }


            // If no group matched, the repository is not called.
            if (TextUtils.isEmpty(gids)) {
                return Observable.just(ArrayList<ChatGroupBeanForGroupList>())
            } else {
                return  mBaseMessageRepository.getGroupInfoOnlyGroupFace(gids.toString())
            }

        } else {
            return Observable.just(ArrayList<ChatGroupBeanForGroupList>())
        }
    }

    // All three lookups use the view's keyword. The user and organization queries both start at
    // offset 0, so isLoadMore is only passed through to the view.
    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        val searchKey = mRootView.getKeyWord()
        val groupUsers =
                mUserInfoRepository.getAllGroupUsers(searchKey, DEFAULT_ITEM_COUNT + 1, 0)

        val circleData = mCircleRepository.getCircleList("organize", searchKey, DEFAULT_ITEM_COUNT + 1, 0)


        val searchGroupObservable = searchGroupObservable(maxId, searchKey)

        // zip emits once, after all three sources have each emitted; an error from any source
        // fails the whole search and reaches onError. The lambda's arguments follow the zip order:
        // users, circles, groups.
        addSubscrebe(Observable.zip<List<*>, List<BaseListBean>, List<BaseListBean>, List<SearchContactBean>>(
                groupUsers, circleData, searchGroupObservable, Func3<List<*>, List<*>, List<*>, List<SearchContactBean>> { baseListBeans, baseListBeans2, baseListBeans3 ->
            val data = ArrayList<SearchContactBean>()
            if (!baseListBeans.isEmpty()) {
                val searchContactBean = SearchContactBean(application.getString(R.string.the_user))
                searchContactBean.type = "user"
                searchContactBean.resultList = baseListBeans
                data.add(searchContactBean)
            }
            // Groups are added before organizations, so the sections read users, groups,
            // organizations, even though circles come second in zip.
            if (!baseListBeans3.isEmpty()){
                val searchContactBean = SearchContactBean(application.getString(R.string.the_group))
                searchContactBean.resultList = baseListBeans3
                searchContactBean.type = "group"

                data.add(searchContactBean)

            }
            if (!baseListBeans2.isEmpty()) {
                val searchContactBean = SearchContactBean(application.getString(R.string.the_org))
                searchContactBean.resultList = baseListBeans2
                searchContactBean.type = "org"

                data.add(searchContactBean)
            }

            // Returns an empty list when all three sources are empty.
            data
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscriber<List<SearchContactBean>>() {
                    public override fun onSuccess(searchContactbeans: List<SearchContactBean>) {
                        mRootView.onNetResponseSuccess(searchContactbeans, isLoadMore)
                    }

                    // Only the message is kept; the code is dropped when the message is wrapped in
                    // a Throwable.
                    public override fun onFailure(message: String, code: Int) {
                        mRootView.onResponseError(Throwable(message), isLoadMore)
                    }

                    override fun onError(e: Throwable?) {
                        mRootView.onResponseError(e, isLoadMore)
                    }
                }))
    }
}
