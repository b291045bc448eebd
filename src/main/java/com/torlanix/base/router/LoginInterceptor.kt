package com.torlanix.base.router

/** True stops the navigation to a route that needs a signed-in member. */
interface LoginInterceptor {
    fun intercept(): Boolean
}
