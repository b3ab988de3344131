package com.solrito.lawofattraction.respositories

import com.solrito.lawofattraction.model.Gartato
import com.solrito.lawofattraction.model.Pictures
import com.solrito.lawofattraction.model.Stories
import com.solrito.lawofattraction.model.Videos
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// MyInterface is Java, so Kotlin does not see its continuation-taking methods as suspend functions. These
// suspend forms of the same names hand the caller's continuation to them (Retrofit runs the call).

suspend fun MyInterface.getVideoListCorountine(page: Int): Videos =
    suspendCoroutineUninterceptedOrReturn { getVideoListCorountine(page, it) }

suspend fun MyInterface.getGartatoCoroutine(page: Int): Gartato =
    suspendCoroutineUninterceptedOrReturn { getGartatoCoroutine(page, it) }

suspend fun MyInterface.getStoriesCoroutine(page: Int): Stories =
    suspendCoroutineUninterceptedOrReturn { getStoriesCoroutine(page, it) }

suspend fun MyInterface.getGarvoVanCoroutine(page: Int): Pictures =
    suspendCoroutineUninterceptedOrReturn { getGarvoVanCoroutine(page, it) }
