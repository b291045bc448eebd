/*
 * Lazy route args, built on first access from the bundle entry keyed by the args class name.
 */
package com.torlanix.nineyirouter.routeargs

import android.os.Bundle
import kotlin.reflect.KClass

/** Args rebuilt by their Bundle constructor. */
class RouteArgsLazy<T : Any>(argsClass: KClass<T>, bundleProvider: () -> Bundle) : Lazy<T> by lazy({
    /**
     * A missing entry throws on that first access, and the args class needs a public Bundle
     * constructor.
     */
    val args = bundleProvider().getBundle(argsClass.java.name)
        ?: throw IllegalArgumentException("The bundle holds no ${argsClass.java.name}")
    argsClass.java.getConstructor(Bundle::class.java).newInstance(args)
})
