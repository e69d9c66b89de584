/*
 * Runs one paged search for a contact-search list. It reads the keyword and search type from the
 * view, then picks a query: organize circles, group users, joined chat groups, or user info. The
 * query runs on the IO scheduler, and results reach the view's success or error callbacks on the
 * main thread. The chat-group branch filters the groups fetched from the chat server by their
 * description JSON and name. It then loads the kept groups in one batch call by comma-joined id
 * and wraps each as a MessageItemBeanV2. Caching is not used, and no data is stored.
 */
package com.evratix.thinksnsplus.modules.search.contact.item

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMGroup
import com.evratix.baseproject.base.BaseListBean
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscriber
import com.evratix.thinksnsplus.data.beans.ChatExtraBean
import com.evratix.thinksnsplus.data.beans.ChatGroupBean
import com.evratix.thinksnsplus.data.beans.ChatGroupBeanForGroupList
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepository
import com.evratix.thinksnsplus.data.source.repository.MessageConversationRepository
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers
import javax.inject.Inject

class SearchContractItemPresenter @Inject
constructor(view: SearchContractItemContract.View) :
        AppBasePresenter<SearchContractItemContract.View>(view),
        SearchContractItemContract.Presenter {
    @Inject
    lateinit var mUserInfoRepository: UserInfoRepository
    @Inject
    lateinit var mCircleRepository: BaseCircleRepository
    @Inject
    lateinit var mMessageRepository: MessageConversationRepository
    @Inject
    lateinit var mBaseMessageRepository: BaseMessageRepository

    // maxId is the paging cursor. The "org" branch turns a null maxId into 0, the "user" branch
    // passes it unchanged, and the default branch narrows it to Int.
    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        val keyWord = mRootView.keyWord
        val searchType = mRootView.searchType
        // The branches emit lists of different bean types, so the unchecked cast only makes them
        // one stream type for the shared subscriber.
        val circleList = when (searchType) {
            "org" -> mCircleRepository.getCircleList("organize",
                    keyWord, TSListFragment.DEFAULT_PAGE_SIZE, maxId ?: 0)
            "user" -> mUserInfoRepository.getAllGroupUsers(keyWord,
                    TSListFragment.DEFAULT_PAGE_SIZE, maxId)
            "group" -> searchGroupObservable(maxId, keyWord)
            else ->
                // 联系人搜索
                mUserInfoRepository.searchUserInfo(null, keyWord,
                        maxId?.toInt(), null, TSListFragment.DEFAULT_PAGE_SIZE)
        } as Observable<List<BaseListBean>>
        addSubscribe(circleList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscriber<List<BaseListBean>>() {
                    override fun onSuccess(data: List<BaseListBean>?) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    // The server failure message is wrapped in a Throwable, so the view handles
                    // failures and errors through the same onResponseError path.
                    override fun onFailure(message: String?, code: Int) {
                        mRootView.onResponseError(Throwable(message),
                                isLoadMore)
                    }

                    override fun onError(e: Throwable?) {
                        mRootView.onResponseError(e, isLoadMore)
                    }
                }))
    }

    // If the chat client has never logged in or is not connected, this emits an empty list at once
    // and makes no server call.
    fun searchGroupObservable(maxId: Long?, keyword: String): Observable<List<BaseListBean>> {
        return if (EMClient.getInstance().isLoggedInBefore && EMClient.getInstance().isConnected) {
            // The emitted value is not read inside the flatMap. Paging for the server call comes
            // from mRootView.page instead.
            Observable.just(maxId?.toInt())
                    .subscribeOn(Schedulers.io())
                    .flatMap {


                        var result: Observable<List<ChatGroupBeanForGroupList>>? = null
                        // This is a blocking network call with a page size of 1000. It runs on the
                        // IO thread set by subscribeOn above.
                        val emGroups: List<EMGroup>? = EMClient.getInstance().groupManager().getJoinedGroupsFromServer(mRootView.page, 1000)
                        if (emGroups != null && !emGroups.isEmpty()) {
                            val sb = StringBuilder()
                            val gson = Gson()
                            for (emGroup: EMGroup in emGroups) {
                                if (!TextUtils.isEmpty(emGroup.description)) {
                                    // Only a description that starts with "{" is parsed as
                                    // ChatExtraBean JSON. Any other group is kept as a plain group
                                    // when its name contains the keyword.
                                    if (emGroup.description.startsWith("{")) {
                                        var chatExtraBean: ChatExtraBean? = null
                                        try {
                                            // A description that starts with "{" but is not valid
                                            // JSON skips the group entirely. Plain-text
                                            // descriptions are still matched by name.
                                            chatExtraBean = gson.fromJson<ChatExtraBean>(emGroup.description,
                                                    ChatExtraBean::class.java)
                                        } catch (e: JsonSyntaxException) {
                                            println("json parse err!!!")
                                            continue
                                        }

                                        // Groups typed "organize" or "topic" are left out whatever
                                        // their name.
                                        if (chatExtraBean != null && (chatExtraBean.type == "organize"
                                                        || chatExtraBean.type == "topic")) {
                                            continue
                                        }
                                        // The type "other" is left out too. Any other type,
                                        // including a null type, is kept when the name matches.
                                        // For example, with the keyword "Team", {"type":"chat"} on
                                        // a group named "Team A" appends its id, while
                                        // {"type":"topic"} is skipped.
                                        if (chatExtraBean?.type != "other") {
                                            // contains is case-sensitive, so the keyword "team"
                                            // does not match the name "Team A".
                                            if (!emGroup.groupName.contains(keyword)) {
                                                continue
                                            } else {
                                                sb.append(emGroup.groupId)
                                                sb.append(",")
                                            }
                                        } else {
                                            continue
                                        }

                                    } else if (emGroup.groupName.contains(keyword)) {
                                        // 没解析出desc 照常使用
                                        sb.append(emGroup.groupId)
                                        sb.append(",")
                                    }
                                } else if (emGroup.groupName.contains(keyword)) {
                                    // 没描述使用默认
                                    sb.append(emGroup.groupId)
                                    sb.append(",")
                                }
                            }
                            // If every group was filtered out, an empty list is emitted so the
                            // mapper still produces an empty page.
                            if (!TextUtils.isEmpty(sb)) {
                                // Ids are joined with a trailing comma, for example "g1,g2,". The
                                // string is sent as built.
                                result = mBaseMessageRepository.getGroupInfoOnlyGroupFace(sb.toString())
                            } else {
                                result = Observable.just<List<ChatGroupBeanForGroupList>>(arrayListOf())
                            }
                        } else {
                            // An empty or null group list from the server also emits an empty
                            // list, so the mapper still runs.
                            result = Observable.just<List<ChatGroupBeanForGroupList>>(arrayListOf())
                        }
                        result

                    }.flatMap(GroupToMessageMapper())
        } else {
            return Observable.just(ArrayList())
        }
    }

    // Turns the group-info list into message items so the group results share the list item type
    // the view renders.
    private class GroupToMessageMapper : Func1<List<ChatGroupBeanForGroupList>?, Observable<List<MessageItemBeanV2>>> {

        override fun call(chatGroupBeanForGroupLists: List<ChatGroupBeanForGroupList>?): Observable<List<MessageItemBeanV2>> {
            val msgItemBeanV2List = toMessageItems(chatGroupBeanForGroupLists)
            return msgItemBeanV2List
        }

        /**
         * A null list gives an empty result. Each group has five fields copied into a new
         * ChatGroupBean.
         */
        private fun toMessageItems(groupList: List<ChatGroupBeanForGroupList>?): Observable<List<MessageItemBeanV2>> {
            val messageItemBeanV2List = ArrayList<MessageItemBeanV2>()
            groupList?.let {
                for (group: ChatGroupBeanForGroupList in it) {
                    val messageItemBeanV2 = MessageItemBeanV2()
                    // The chat key and the inner ChatGroupBean id are both set to the group id.
                    messageItemBeanV2.emKey = group.id
                    val chatGroup = ChatGroupBean()
                    chatGroup.affiliations_count = group.affiliations_count
                    chatGroup.group_face = group.group_face
                    chatGroup.name = group.name
                    chatGroup.id = group.id
                    chatGroup.description = group.description
                    messageItemBeanV2.chatGroupBean = chatGroup
                    messageItemBeanV2List.add(messageItemBeanV2)
                }
            }
            return Observable.just<List<MessageItemBeanV2>>(messageItemBeanV2List)
        }
    }

    // No cache exists for search, so the view always receives null here and relies on the network
    // request.
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    // Returning false means nothing from the results is stored.
    override fun insertOrUpdateData(data: MutableList<BaseListBean>, isLoadMore: Boolean): Boolean {
        return false
    }

    // Visibility changes trigger no action for this presenter.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

    }
}
