package com.torlanix.web

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.torlanix.MainActivity
import com.torlanix.base.router.args.MyTradesOrderArgs
import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.module.login.LoginMainActivity
import lh.AppRouter
import ol.webRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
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
    private val orderList = "com.torlanix.base.router.args.MyTradesOrder"
    private val host = "https://shop.torlanix.com"

    private fun signIn() = app.getSharedPreferences(LoginMainActivity.PREFS, 0).edit().putBoolean(LoginMainActivity.KEY_SIGNED_IN, true).commit()

    /** Starts the web screen with the intent that the app's web route starts. */
    private fun open(target: String, args: Bundle = Bundle(), fromCart: Boolean = false): WebViewContentActivity {
        AppRouter.webRoute(WebActivityArgs(target, args, fromCart)).navigate(app, null)
        return Robolectric.buildActivity(WebViewContentActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun page(activity: WebViewContentActivity) = activity.supportFragmentManager.findFragmentById(R.id.content_frame) as WebViewWithControlsFragment

    private fun urlArgs(url: String) = Bundle().apply { putString(WebViewWithControlsFragment.ARG_URL, url) }

    private fun redirectArgs(type: String?) = Bundle().apply {
        putString("com.torlanix.thirdpartypaymentredirect.type", type)
        putString("com.torlanix.thirdpartypaymentredirect.data", "d1")
        putString(WebViewWithControlsFragment.ARG_URL, "$host/start")
    }

    private fun drawerOpenable(activity: WebViewContentActivity) =
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).getDrawerLockMode(Gravity.START) == DrawerLayout.LOCK_MODE_UNLOCKED &&
            activity.toolbar!!.navigationIcon != null

    @Test
    fun opensRoutePageWithOnlyCustomViewInToolbar() {
        signIn()
        val activity = open(orderList, MyTradesOrderArgs().toBundle())
        assertEquals(WebViewWithControlsFragment::class.java, page(activity).javaClass)
        assertEquals("$host/V2/TradesOrder/List", shadowOf(page(activity).webView).lastLoadedUrl)
        assertEquals(ActionBar.DISPLAY_SHOW_CUSTOM, activity.supportActionBar!!.displayOptions)
        assertTrue(activity.supportActionBar!!.customView != null)
    }

    @Test
    fun opensPageByClassFromPlainExtrasAndRejectsOtherClasses() {
        fun start(target: String, args: Bundle) = Robolectric.buildActivity(WebViewContentActivity::class.java,
            Intent(app, WebViewContentActivity::class.java).putExtra("targetName", target).putExtra("targetArguments", args)).setup().get()
        val activity = start(ThirdPartyPaymentRedirectFragment::class.java.name, redirectArgs("JKOPay"))
        assertEquals("$host/V2/ThirdPartyPayment/JkoPaymentConfirm?k=d1", shadowOf(page(activity).webView).lastLoadedUrl)
        val error = assertThrows(RuntimeException::class.java) { start(Fragment::class.java.name, Bundle()) }
        assertTrue(error.toString().contains("WebViewWithControlsFragment"))
    }

    @Test
    fun setsUpDrawerOnlyWhenOpenedFromShoppingCart() {
        assertTrue(drawerOpenable(open(RepayFragment::class.java.name, fromCart = true)))
        val cartFlag = Bundle().apply { putBoolean("com.torlanix.extra.is.open.from.shopping.cart", true) }
        val fromExtras = Robolectric.buildActivity(WebViewContentActivity::class.java, Intent(app, WebViewContentActivity::class.java)
            .putExtra("targetName", RepayFragment::class.java.name).putExtra("targetArguments", cartFlag)).setup().get()
        assertTrue(drawerOpenable(fromExtras))
        assertFalse(drawerOpenable(open(RepayFragment::class.java.name)))
    }

    @Test
    fun backGoesBackInPageHistoryThenClosesScreen() {
        val activity = open(RepayFragment::class.java.name, urlArgs("$host/a"))
        val webView = shadowOf(page(activity).webView)
        webView.setCanGoBack(true)
        activity.onBackPressed()
        assertEquals(1, webView.goBackInvocations)
        assertFalse(activity.isFinishing)
        webView.setCanGoBack(false)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun toolbarMenuReloadsClosesAndChangesState() {
        val activity = open(RepayFragment::class.java.name, urlArgs("$host/a"), fromCart = true)
        val menu = activity.toolbar!!.menu
        menu.performIdentifierAction(ToolbarMenuController.ACTION_ID, 0)
        assertEquals(1, shadowOf(page(activity).webView).reloadInvocations)
        activity.setToolbarState(false, true)
        assertFalse(menu.findItem(ToolbarMenuController.ACTION_ID).isVisible)
        activity.clearNavigationIcon()
        assertNull(activity.toolbar!!.navigationIcon)
        menu.performIdentifierAction(ToolbarMenuController.CLOSE_ID, 0)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bottomNavigationHidesWhileLayoutIsShrunk() {
        val activity = open(RepayFragment::class.java.name)
        val layout = activity.findViewById<View>(R.id.content_holder_layout)
        val bottomNavigation = activity.findViewById<View>(R.id.bottom_navigation_view)
        layout.layout(0, 0, 300, 1000)
        layout.layout(0, 0, 300, 600)
        assertEquals(View.GONE, bottomNavigation.visibility)
        layout.layout(0, 0, 300, 1000)
        assertEquals(View.VISIBLE, bottomNavigation.visibility)
    }

    @Test
    fun jkoPayRedirectOpensFinishPageOutsideAndLoadsOthersInPlace() {
        val activity = open(ThirdPartyPaymentRedirectFragment::class.java.name, redirectArgs("JKOPay"))
        val webView = page(activity).webView!!
        val client = shadowOf(webView).webViewClient
        assertFalse(client.shouldOverrideUrlLoading(webView, "$host/pay/other"))
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(client.shouldOverrideUrlLoading(webView, "$host/pay/finish?id=1"))
        assertEquals("$host/pay/finish?id=1", shadowOf(app).nextStartedActivity.dataString)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun redirectTypeNoneKeepsPageAndUnknownTypeFails() {
        val activity = open(ThirdPartyPaymentRedirectFragment::class.java.name, redirectArgs("None"))
        val webView = page(activity).webView!!
        assertEquals("$host/start", shadowOf(webView).lastLoadedUrl)
        assertFalse(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "$host/pay/finish"))
        assertThrows(IllegalArgumentException::class.java) { open(ThirdPartyPaymentRedirectFragment::class.java.name, redirectArgs("Bogus")) }
    }

    @Test
    fun repayHandsJkoPayAndMarketLinksOutsideAfterOrderList() {
        fun repay(url: String, installed: Boolean): Pair<Boolean, WebViewContentActivity> {
            if (installed) shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.jkos.app" })
            val activity = open(RepayFragment::class.java.name, urlArgs("$host/repay"))
            val webView = page(activity).webView!!
            return shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url) to activity
        }
        val (notInstalled, stays) = repay("jkos://PAY", false)
        assertTrue(notInstalled)
        assertFalse(stays.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(repay("$host/other", false).first)
        for (url in listOf("JKOS://pay", "market://details?id=com.jkos.app")) {
            val (consumed, activity) = repay(url, true)
            assertTrue(consumed)
            // Started intents come back newest first: the URL, then the order list before it.
            assertEquals(url, shadowOf(app).nextStartedActivity.dataString)
            val orders = shadowOf(app).nextStartedActivity.getBundleExtra(WebActivityArgs::class.java.name)!!
            assertEquals(orderList, WebActivityArgs(orders).targetName)
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun signedOutMemberIsSentToLoginInsteadOfOrderList() {
        val activity = open(orderList, MyTradesOrderArgs().toBundle())
        assertEquals(LoginMainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.content_frame))
    }

    @Test
    fun extrasProviderTellsNullExtrasFromNullIntent() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent()).get()
        assertTrue(assertThrows(IllegalStateException::class.java) { ActivityExtrasProvider(activity)() }.message!!.endsWith("null extras"))
        activity.intent = null
        assertTrue(assertThrows(IllegalStateException::class.java) { ActivityExtrasProvider(activity)() }.message!!.endsWith("null intent"))
    }
}
