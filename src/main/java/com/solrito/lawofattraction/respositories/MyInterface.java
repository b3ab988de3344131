/*
 * Declares Retrofit GET endpoints for paged lists of videos, gartato items, stories and pictures.
 */
package com.solrito.lawofattraction.respositories;

import com.solrito.lawofattraction.model.Gartato;
import com.solrito.lawofattraction.model.Pictures;
import com.solrito.lawofattraction.model.Stories;
import com.solrito.lawofattraction.model.Videos;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

/**
 * Each path is declared twice, once taking a trailing continuation and returning Object, and once
 * returning an Observable. Both send the same request.
 */
public interface MyInterface {

    /**
     * The page number goes out as the page query parameter; the trailing Continuation makes
     * Retrofit handle this as a Kotlin suspend function, which appears to Java as returning
     * Object.
     */
    @GET("video")
    Object getVideoListCorountine(@Query("page") int page, Continuation<? super Videos> continuation);


    /**
     * Paths have no leading slash, so they resolve against the base URL the Retrofit instance was
     * built with.
     */
    @GET("video")
    Observable<Videos> getVideoList(@Query("page") int page);


    @GET("gartato")
    Object getGartatoCoroutine(@Query("page") int page, Continuation<? super Gartato> continuation);


    @GET("gartato")
    Observable<Gartato> getGartato(@Query("page") int page);


    @GET("story")
    Object getStoriesCoroutine(@Query("page") int page, Continuation<? super Stories> continuation);


    @GET("story")
    Observable<Stories> getStories(@Query("page") int page);


    @GET("picture")
    Object getGarvoVanCoroutine(@Query("page") int page, Continuation<? super Pictures> continuation);


    @GET("picture")
    Observable<Pictures> getGarvoVan(@Query("page") int page);


}
