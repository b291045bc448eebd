/*
 * These Robolectric tests open WebViewContentActivity either through the router (open) or from raw
 * intent extras (plain), then look at the WebViewWithControlsFragment in content_frame through its
 * shadow WebView: the last loaded URL, back and reload counts, and what the WebViewClient decides
 * for a given URL. Other activities the screen starts are read from Robolectric's queue of started
 * intents with nextStartedActivity, so each test reads them in the order the screen started them.
 * WebScreenStart reuses open and drawerOpenable to print what one page, set by system properties,
 * ends up showing.
 */
package com.torlanix.web

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import com.torlanix.base.router.args.MyTradesOrderArgs
import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.module.login.LoginMainActivity
import ol.webRoute
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import toolbarmenu.ToolbarMenuController

@RunWith(RobolectricTestRunner::class)
class WebScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val host = "https://shop.torlanix.com"
    private val orderList = "com.torlanix.base.router.args.MyTradesOrder"
    private val repay = RepayFragment::class.java.name
    private val redirect = ThirdPartyPaymentRedirectFragment::class.java.name

    /**
     * The router records the intent it starts instead of launching it, so start takes that queued
     * intent and builds the activity with it through setup.
     */
    fun open(target: String, args: Bundle = Bundle(), fromCart: Boolean = false): WebViewContentActivity {
        lh.AppRouter.webRoute(WebActivityArgs(target, args, fromCart)).navigate(app, null)
        return start(shadowOf(app).nextStartedActivity)
    }

    private fun start(intent: Intent) = Robolectric.buildActivity(WebViewContentActivity::class.java, intent).setup().get()

    /**
     * Skips the router and writes the two extras straight into the intent, to show that the
     * activity also accepts a hand-built intent.
     */
    private fun plain(target: String, args: Bundle) =
        start(Intent(app, WebViewContentActivity::class.java).putExtra("targetName", target).putExtra("targetArguments", args))

    /**
     * Fails with a cast error if content_frame holds any other fragment, and fails on the non-null
     * assertion if the fragment has no WebView yet.
     */
    private fun webView(activity: WebViewContentActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.content_frame) as WebViewWithControlsFragment).webView!!

    /**
     * The type picks how the redirect page behaves, and "None" is the default. The data value "d1"
     * comes back as k=d1 in the JKOPay URL, and ARG_URL is the page loaded when the type is None.
     */
    private fun args(type: String = "None") = bundleOf("com.torlanix.thirdpartypaymentredirect.type" to type,
        "com.torlanix.thirdpartypaymentredirect.data" to "d1", WebViewWithControlsFragment.ARG_URL to "$host/a")

    /**
     * Calls the installed WebViewClient directly, so a result of true means the screen took the
     * URL away from the WebView.
     */
    private fun override(activity: WebViewContentActivity, url: String) =
        shadowOf(webView(activity)).webViewClient.shouldOverrideUrlLoading(webView(activity), url)

    /**
     * The drawer counts as openable only when the toolbar shows a navigation icon and the start
     * drawer is unlocked.
     */
    fun drawerOpenable(activity: WebViewContentActivity) = activity.toolbar!!.navigationIcon != null &&
        activity.findViewById<DrawerLayout>(R.id.drawer_layout)!!.getDrawerLockMode(Gravity.START) == DrawerLayout.LOCK_MODE_UNLOCKED

    @Test
    fun opensRoutePageWithOnlyCustomViewInToolbar() {
        // commit writes synchronously, so the signed-in flag is stored before the activity reads
        // it.
        app.getSharedPreferences(LoginMainActivity.PREFS, 0).edit().putBoolean(LoginMainActivity.KEY_SIGNED_IN, true).commit()
        val activity = open(orderList, MyTradesOrderArgs().toBundle())
        assertEquals("$host/V2/TradesOrder/List", shadowOf(webView(activity)).lastLoadedUrl)
        // An exact match means that no display option other than the custom view is set.
        assertEquals(androidx.appcompat.app.ActionBar.DISPLAY_SHOW_CUSTOM, activity.supportActionBar!!.displayOptions)
    }

    @Test
    fun signedOutMemberIsSentToLoginInsteadOfOrderList() {
        // No signed-in flag is stored here, so the route starts login, and the screen finishes
        // before it adds any fragment.
        val activity = open(orderList, MyTradesOrderArgs().toBundle())
        assertEquals(LoginMainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.content_frame))
    }

    @Test
    fun opensPageByClassFromPlainExtrasAndRejectsOtherClasses() {
        val activity = plain(redirect, args("JKOPay"))
        assertEquals("$host/V2/ThirdPartyPayment/JkoPaymentConfirm?k=d1", shadowOf(webView(activity)).lastLoadedUrl)
        // A fragment class that is not WebViewWithControlsFragment throws, and the error names
        // that class.
        val error = assertThrows(RuntimeException::class.java) { plain(androidx.fragment.app.Fragment::class.java.name, Bundle()) }
        assertTrue(error.toString().contains("WebViewWithControlsFragment"))
        // Replaces the activity's intent, then calls the extras provider to read the message of
        // the failure it throws.
        fun failure(intent: Intent?) = runCatching { ActivityExtrasProvider(activity.also { it.intent = intent })() }.exceptionOrNull()!!.message!!
        assertTrue(failure(Intent()).endsWith("null extras") && failure(null).endsWith("null intent"))
    }

    @Test
    fun setsUpDrawerOnlyWhenOpenedFromShoppingCart() {
        assertTrue(drawerOpenable(open(repay, fromCart = true)))
        // The from-cart flag works both when it comes through the router and when it comes as a
        // raw extra.
        assertTrue(drawerOpenable(plain(repay, bundleOf("com.torlanix.extra.is.open.from.shopping.cart" to true))))
        assertFalse(drawerOpenable(open(repay)))
    }

    @Test
    fun backGoesBackInPageHistoryThenClosesScreen() {
        val activity = open(repay, args())
        val webView = shadowOf(webView(activity))
        webView.setCanGoBack(true)
        activity.onBackPressed()
        // Passes only if the screen is still open and went back exactly once.
        assertFalse(activity.isFinishing || webView.goBackInvocations != 1)
        webView.setCanGoBack(false)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun toolbarMenuReloadsClosesAndChangesState() {
        val activity = open(repay, args(), fromCart = true)
        val menu = activity.toolbar!!.menu
        menu.performIdentifierAction(ToolbarMenuController.ACTION_ID, 0)
        assertEquals(1, shadowOf(webView(activity)).reloadInvocations)
        // This call hides the reload item, and the assertion below checks that.
        activity.setToolbarState(false, true)
        assertFalse(menu.findItem(ToolbarMenuController.ACTION_ID).isVisible)
        activity.clearNavigationIcon()
        assertNull(activity.toolbar!!.navigationIcon)
        menu.performIdentifierAction(ToolbarMenuController.CLOSE_ID, 0)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bottomNavigationHidesWhileLayoutIsShrunk() {
        val activity = open(repay)
        val layout = activity.findViewById<View>(R.id.content_holder_layout)!!
        // The width stays 300 while the height goes 1000, 600, then 1000, so the bottom navigation
        // should be hidden only at 600.
        val visibility = listOf(1000, 600, 1000).map {
            layout.layout(0, 0, 300, it)
            activity.findViewById<View>(R.id.bottom_navigation_view)!!.visibility
        }
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), visibility)
    }

    @Test
    fun jkoPayRedirectOpensFinishPageOutsideAndLoadsOthersInPlace() {
        val activity = open(redirect, args("JKOPay"))
        // A URL that is not the finish page stays in the WebView, and no other activity is
        // started.
        assertFalse(override(activity, "$host/pay/other") || shadowOf(app).nextStartedActivity != null)
        assertTrue(override(activity, "$host/pay/finish?id=1"))
        assertEquals("$host/pay/finish?id=1", shadowOf(app).nextStartedActivity.dataString)
        assertTrue(activity.isFinishing)
        val none = open(redirect, args())
        assertEquals("$host/a", shadowOf(webView(none)).lastLoadedUrl)
        // With type None, even the finish URL is not taken away from the WebView.
        assertFalse(override(none, "$host/pay/finish"))
        assertThrows(IllegalArgumentException::class.java) { open(redirect, args("Bogus")) }
    }

    @Test
    fun repayHandsJkoPayAndMarketLinksOutsideAfterOrderList() {
        val notInstalled = open(repay, args())
        // Before the app is installed, a jkos link is still taken from the WebView, but nothing is
        // started and the screen stays open.
        assertEquals(listOf(true, false), listOf(override(notInstalled, "jkos://PAY"), override(notInstalled, "$host/other")))
        assertFalse(notInstalled.isFinishing || shadowOf(app).nextStartedActivity != null)
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.jkos.app" })
        // The upper-case scheme shows that the jkos match ignores case, and market links are
        // handed out the same way.
        for (url in listOf("JKOS://pay", "market://details?id=pay")) {
            val activity = open(repay, args())
            assertTrue(override(activity, url))
            // Newest first: the URL, then the order list started before it.
            assertEquals(url, shadowOf(app).nextStartedActivity.dataString)
            val orders = shadowOf(app).nextStartedActivity.getBundleExtra(WebActivityArgs::class.java.name)!!
            assertEquals(orderList, WebActivityArgs(orders).targetName)
            assertTrue(activity.isFinishing)
        }
    }
}

/** The README's start. */
@RunWith(RobolectricTestRunner::class)
class WebScreenStart {
    @Test
    fun start() {
        val args = Bundle()
        // Reads the property as "key=value" pairs separated by commas and skips pieces with no
        // '='. Each piece splits at its first '=', so "a=b=c" stores "b=c" under "a".
        System.getProperty("args", "").split(',').filter { '=' in it }.forEach { args.putString(it.substringBefore('='), it.substringAfter('=')) }
        val screen = WebScreenTest()
        // A missing fromCart property reads as null, and null.toBoolean() gives false.
        val activity = screen.open(System.getProperty("page"), args, System.getProperty("fromCart").toBoolean())
        // The cast is nullable because a signed-out route finishes the screen without adding a
        // fragment.
        val page = activity.supportFragmentManager.findFragmentById(R.id.content_frame) as WebViewWithControlsFragment?
        println("fragment: ${page?.javaClass?.name}\nurl: ${page?.webView?.let { shadowOf(it).lastLoadedUrl }}\n" +
            "action bar display options: ${activity.supportActionBar?.displayOptions}\ndrawer set up: ${screen.drawerOpenable(activity)}")
    }
}
