/*
 * Keeps one process-wide registry that maps notification names to lists of observers and delivers
 * named notifications to them. Observers subscribe per name with addObserver and leave every name
 * at once with removeObserver. pushNotification looks up the list for a name and hands delivery to
 * GlobalHandler's post, so update runs later rather than inside the push call. The map and its
 * lists are a plain HashMap and ArrayLists with no locking, shared by all callers.
 */
package com.lanvodex.ibdapp.utils

import android.util.Log

/**
 * Description : 通知中心 用来传递通知
 */
enum class NotificationCenter {
    INSTANCE;

    /**
     * key : notificationName
     * value : Observer list
     */
    private var mObserverMap: MutableMap<String, MutableList<Observer>>

    interface Observer {
        fun update(name: String?, data: Any?)
    }

    init {
        mObserverMap = HashMap<String, MutableList<Observer>>()
    }

    /**
     * 添加监听
     */
    fun addObserver(notificationName: String?, observer: Observer?) {
        if (observer == null || notificationName == null) {
            return
        }
        // The list for a name is created on its first add; adding the same observer twice stores
        // it twice, so it then receives each push twice.
        var observerList = mObserverMap[notificationName]
        if (observerList == null) {
            observerList = ArrayList()
            mObserverMap[notificationName] = observerList
        }
        observerList.add(observer)
    }

    /**
     * 移除监听
     */
    fun removeObserver(observer: Observer?) {
        if (observer == null) {
            return
        }
        // Scans every name's list, so one call unsubscribes the observer from all names; remove
        // drops only the first matching entry in each list.
        for (list in mObserverMap.values) {
            list.remove(observer)
        }
    }

    /**
     * @param notificationName 通知名
     * @param [data] 通知的内容
     */
    @JvmOverloads
    fun pushNotification(notificationName: String, data: Any? = null) {
        // A name that has never had an observer returns without posting anything.
        mObserverMap[notificationName]?.let { observerList ->
            GlobalHandler.instance().post {
                // Loops over a copy made when the posted block runs, so an update that adds or
                // removes observers does not disturb this loop.
                for (observer in observerList.toList()) {
                    Log.d("NotificationCenter", "--------> Notification Pushing: $notificationName")
                    observer.update(notificationName, data)
                }
            }
        }
    }

    companion object {
        // Kotlin callers reach the single instance's members through the type's name.
        fun addObserver(notificationName: String?, observer: Observer?) = INSTANCE.addObserver(notificationName, observer)
        fun removeObserver(observer: Observer?) = INSTANCE.removeObserver(observer)
        fun pushNotification(notificationName: String, data: Any? = null) = INSTANCE.pushNotification(notificationName, data)

        //keep in mind when you want to define new notification, please make sure to protect unique name
        const val SESSION_EXPIRED_NOTIFICATION = "SESSION_EXPIRED_NOTIFICATION"
        const val ENTITLEMENT_UPDATED_NOTIFICATION = "ENTITLEMENT_UPDATED_NOTIFICATION"
        const val ONE_ID_ON_LOGIN_NOTIFICATION = "ONE_ID_ON_LOGIN_NOTIFICATION"
        const val LOGIN_STATUS_UPDATED_NOTIFICATION = "LOGIN_STATUS_UPDATED_NOTIFICATION"
    }
}
