/*
 * Extension that sends web args to the router's web content route.
 */
package ol

import com.torlanix.base.router.args.WebActivityArgs
import lh.AppRouter
import router.Router
import routes.createWebRoute

fun AppRouter.webRoute(args: WebActivityArgs) = Router.createWebRoute(args)
