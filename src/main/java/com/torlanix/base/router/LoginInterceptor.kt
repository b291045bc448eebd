package com.torlanix.base.router

/** Asked before a route that needs a signed-in member; true stops that navigation. */
interface LoginInterceptor {
    fun intercept(): Boolean
}
