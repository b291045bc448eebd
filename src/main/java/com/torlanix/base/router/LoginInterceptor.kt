/*
 * Login gate: a true result from intercept stops the navigation.
 */
package com.torlanix.base.router

interface LoginInterceptor {
    fun intercept(): Boolean
}
