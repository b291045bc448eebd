/*
 * Robolectric tests that press dialog actions built around screens, fragments, views and
 * callbacks, and then check what followed: the next started intent, finished screens, stored
 * preferences, toasts, live data and checkout flowables. Each test instance launches a
 * MainActivity host. The click helper calls a listener as the positive button would, the started
 * helper renders the next started intent as a name plus its flags, and the check and answer
 * helpers run an overweight check and press a button on the dialog it shows.
 */
package com.facebook.login

import android.app.Activity
import android.content.*
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.*
import com.google.android.gms.tasks.*
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.torlanix.MainActivity
import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.data.model.shoppingcart.v4.Overweight
import com.torlanix.module.login.LoginMainActivity
import com.torlanix.module.promotion.ui.list.PromotionDiscountDataFragment
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.*
import com.torlanix.product.ProductDialogEvents
import io.reactivex.*
import memberserver.MemberServer
import java.util.concurrent.CancellationException
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class DispatchClassesTest {
    private val app = RuntimeEnvironment.getApplication()
    // Built with each test instance, so every test gets its own freshly launched host.
    private val host: FragmentActivity = launch<MainActivity>()

    private inline fun <reified T : Activity> launch() = Robolectric.buildActivity(T::class.java).setup().get()

    private fun <T : Fragment> added(fragment: T, activity: FragmentActivity = host): T {
        // commitNow adds the fragment at once, so its view exists when this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    // Calls the listener directly and drains the main looper so that posted work runs. Since the
    // button itself is never pressed, the dialog stays up unless the listener dismissed it, and
    // the result reports which.
    private fun click(listener: DialogInterface.OnClickListener, activity: Activity = host): Boolean {
        val dialog = android.app.AlertDialog.Builder(activity).setPositiveButton("OK", listener).show()
        listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.isShowing
    }

    private fun started(): String {
        // Takes the next started intent off the queue, so each intent is read once; an activity
        // must have been started.
        val intent = shadowOf(app).nextStartedActivity
        val args = intent.getBundleExtra(WebActivityArgs::class.java.name)
        // Web routes show their targetName and other intents show their class or action, so the
        // cart route gives "com.torlanix.routingShoppingCart 0".
        return (if (args != null) WebActivityArgs(args).targetName else intent.component?.className ?: intent.action) + " " + intent.flags
    }

    @Test
    fun standInsConfirmDeviceLoginAndForgetUserOnLogOut() {
        // The device login listener must leave its dialog closed, and the login manager listener
        // must clear the signed-in user.
        assertFalse(click(a_2(DeviceAuthDialog())))
        val manager = LoginManager().apply { signedInUser = "member" }
        click(a_2(manager))
        assertNull(manager.signedInUser)
    }

    @Test
    fun navigationBranchesStartTheirScreens() {
        // Only the cast differs, yet the three calls must give three different kinds.
        assertEquals(listOf(22, 25, 23), listOf(a_2(host as Context).kind, a_2(host as Activity).kind, a_2(host).kind))
        val main = MainActivity::class.java.name
        val cart = "${cc.RouteNames.routingShoppingCart} 0"
        val orders = "com.torlanix.base.router.args.MyTradesOrder ${Intent.FLAG_ACTIVITY_CLEAR_TOP}"
        val locations = added(com.torlanix.o2oshop.newlocation.O2OLocationListFragment())
        val screens = listOf(
            a_2(launch<MainActivity>()) to "$main 0", a_2(host as Context) to cart, a_2(host) to orders, a_2(host as Activity) to orders,
            a_2(com.torlanix.category.productcardcomponent.ProductCardComponentView(host)) to cart,
            a_2(added(com.torlanix.module.shoppingcart.ui.globalpayready.GlobalPayReadyFragment())) to "$main ${0x14000000}",
            a_2(locations) to "android.settings.LOCATION_SOURCE_SETTINGS 0")
        // started consumes each intent, so every click must start exactly one screen for the pairs
        // to stay aligned.
        for ((listener, screen) in screens) {
            click(listener)
            assertEquals(screen, started())
        }
        assertTrue(locations.openedLocationSettings)
        // The login screen's listener closes its dialog and returns to main with the flags of
        // LoginRoutes.mainConfig.
        assertFalse(click(a_2(launch<LoginMainActivity>())))
        assertEquals("$main ${Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP}", started())
        // The reset password listener closes its dialog and opens login with only clear-top, as
        // ResetPasswordRoutes sets.
        assertFalse(click(a_2(added(com.torlanix.module.login.forceresetpassword.ForceResetPasswordFragment()))))
        assertEquals("${LoginMainActivity::class.java.name} ${Intent.FLAG_ACTIVITY_CLEAR_TOP}", started())
    }

    @Test
    fun clearsBrowseHistoryInStorageAndList() {
        // Written with commit before the fragment is added, so its lazy read sees both records.
        app.getSharedPreferences("com.torlanix.browse", 0).edit().putString("com.torlanix.browse.record", "p1,p2").commit()
        val fragment = added(com.torlanix.category.salepagelisthistory.SalePageListHistoryFragment())
        val list = (fragment.view as android.widget.ListView).adapter
        var redrawn = false
        list.registerDataSetObserver(object : android.database.DataSetObserver() { override fun onChanged() { redrawn = true } })
        assertEquals(2, list.count)
        click(a_2(fragment))
        // An empty string is expected rather than a removed key, which the null default would
        // show.
        assertEquals("", fragment.prefs.getString("com.torlanix.browse.record", null))
        assertTrue(redrawn && list.count == 0)
    }

    @Test
    fun backFinishAndCloseBranchesEndTheirScreen() {
        // Four fragment cases and two activity cases, each built against the host it is given.
        val listeners: List<(FragmentActivity) -> a_2> = listOf(
            { a_2(added(com.torlanix.cms.CustomPageFragment(), it)) }, { a_2(added(com.torlanix.memberzone.memberbinding.MemberBindingFragment(), it)) },
            { a_2(added(com.torlanix.module.coupon.ui.o2ocoupon.ShopCouponDetailFragment(), it)) }, { a_2(added(com.torlanix.module.shoppingcart.ui.checksalepage.couponselector.CouponSelectorFragment(), it)) },
            { a_2(launch<com.torlanix.memberzone.v3.cardmanager.MemberCardManagerActivity>()) },
            { a_2(launch<com.torlanix.module.coupon.uiv2.main.CouponMainActivityV2>()) })
        for (listener in listeners) {
            val activity = launch<MainActivity>()
            val target = listener(activity)
            click(target, activity)
            // Activity-built cases must finish that activity, and fragment-built ones must finish
            // their host.
            assertTrue((target.target as? Activity ?: activity).isFinishing)
        }
    }

    @Test
    fun promotionDiscountDismissesAndGoesBackAlsoWhenDetached() {
        // When attached, the listener closes the dialog and finishes the host.
        assertFalse(click(a_2(added(PromotionDiscountDataFragment()))))
        assertTrue(host.isFinishing)
        // When detached, the listener still closes the dialog and must not throw.
        assertFalse(click(a_2(PromotionDiscountDataFragment())))
    }

    @Test
    fun pickerAndGiftSelectorDialogsClose() {
        // showNow adds each dialog at once, so both are added before the clicks.
        val picker = com.torlanix.membercard.MonthYearPickerDialog().also { it.showNow(host.supportFragmentManager, null) }
        val gifts = com.torlanix.module.shoppingcart.ui.checksalepage.giftselector.GiftSelectorFragment().also { it.showNow(host.supportFragmentManager, null) }
        click(a_2(picker))
        click(a_2(gifts))
        assertFalse(picker.isAdded || gifts.isAdded)
    }

    @Test
    fun verifyCodeIsRequestedAgainFromMemberServer() {
        val fragment = added(com.torlanix.memberzone.v3.cardmanager.forgetcard.VerifyCodeFragment())
        // Counted before the click, so codes issued earlier do not matter.
        val issued = MemberServer.issuedCodes.size
        click(a_2(fragment))
        assertEquals(issued + 1, MemberServer.issuedCodes.size)
        assertEquals(true, fragment.viewModel.codeSent.value)
    }

    @Test
    fun handedInCallbacksRun() {
        val ran = mutableListOf<Any?>()
        click(a_2(za.ConfirmDialogBinder { ran += 12 }))
        click(a_2(nc.DialogViewHolder { ran += 16 }))
        // A dialog with a listener forwards its own data; one without a listener must add nothing.
        click(a_2(xd.SalePageDialog("page").apply { listener = xd.SalePageDialog.OnSelectListener { ran += it } }))
        click(a_2(xd.SalePageDialog("dropped")))
        click(a_2(af.ActionCallback { ran += 20 }))
        click(a_2(cj.AlertHelper { ran += 29 }))
        assertEquals(listOf(12, 16, "page", 20, 29), ran)
    }

    @Test
    fun thirdPartyPhoneVerifyCancelsSignInAndDismisses() {
        val phoneVerify = added(com.torlanix.module.login.fragments.LoginThirdPartyPhoneVerifyFragment())
        assertFalse(click(a_2(phoneVerify)))
        assertFalse(phoneVerify.getLoginHelper().isPending)
    }

    @Test
    fun marksAllNoticesReadAndShowsToast() {
        val fragment = added(com.torlanix.notify.NotifyTabFragment())
        click(a_2(fragment))
        // Every tab's dot must be hidden, not just the first.
        for (i in 0 until fragment.tabLayout.getTabCount()) {
            assertEquals(View.GONE, (fragment.tabLayout.getTabView(i) as com.torlanix.badge.DotTextView).dotView.visibility)
        }
        // The newest toast must carry the mark-all-read done text.
        assertEquals(app.getString(v1.StringRes.notify_mark_all_read_done), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun productDialogClickIsPostedAndForwarded() {
        var forwarded = 0
        // A given listener must receive the positive button code.
        click(a_2(DialogInterface.OnClickListener { _, which -> forwarded = which }))
        assertEquals(DialogInterface.BUTTON_POSITIVE, forwarded)
        // Reset first, so a later true can only come from this click.
        ProductDialogEvents.dialogClicked.value = false
        // Even with no listener, the click must post true.
        click(a_2(null as DialogInterface.OnClickListener?))
        assertEquals(true, ProductDialogEvents.dialogClicked.value)
    }

    // Runs the overweight check for the given flags with a "5 kg" limit and one gift, Mug, against
    // a real delivery view, and subscribes a test subscriber at once.
    private fun check(overweight: Overweight?) =
        Flowable.create(h_2(overweight, "5 kg", listOf("Mug"), CheckoutDeliveryPresenter(CheckoutDeliveryView(host))), BackpressureStrategy.BUFFER).test()

    private fun answer(button: Int): String? {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // An unset button exists but is hidden, so null means the dialog offers no such button.
        if (dialog.getButton(button).visibility != View.VISIBLE) return null
        dialog.getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(dialog).message.toString()
    }

    @Test
    fun loginStatusReachesCallbackThroughLoginManager() {
        val results = mutableListOf<String>()
        val callback = object : com.facebook.LoginStatusCallback {
            override fun onCompleted(applicationId: String, token: String) { results += "$applicationId:$token" }
            override fun onFailure() { results += "failure" }
        }
        // The bundle carries the token under LoginManager's key; the callback must see "app:token"
        // and no failure.
        h_2("app", LoginLogger(), callback, "ref").completed(bundleOf(LoginManager.EXTRA_ACCESS_TOKEN to "token"))
        assertEquals(listOf("app:token"), results)
    }

    @Test
    fun fetchContinuationHandsStoredValuesToConfigFetchHandler() {
        val error = Exception("fetch")
        // Both tasks fail, and the first one's error must come back unchanged, checked by
        // identity.
        val failed = h_2(ConfigFetchHandler(), Tasks.forException<Any>(error), Tasks.forException<Any>(Exception()), java.util.Date())
        assertSame(error, (failed.then(Tasks.forResult(null)) as Task<*>).exception)
    }

    @Test
    fun overweightDialogsContinueOrCancelCheckout() {
        // Gift and delivery both over: the gift dialog shows, and its cancel fails the flow.
        val giftOverDelivery = check(Overweight(true, false, true))
        assertEquals("The gifts (Mug) are over the 5 kg limit.", answer(DialogInterface.BUTTON_NEGATIVE))
        giftOverDelivery.assertError(CancellationException::class.java)
        // Gift only: OK continues with one item and completes.
        val gift = check(Overweight(true, false, false))
        answer(DialogInterface.BUTTON_POSITIVE)
        gift.assertValueCount(1).assertComplete()
        // Gifts over with several delivery types: there is no cancel button, and OK continues.
        val multiDelivery = check(Overweight(true, true, false))
        assertNull(answer(DialogInterface.BUTTON_NEGATIVE))
        answer(DialogInterface.BUTTON_POSITIVE)
        multiDelivery.assertValueCount(1).assertComplete()
        // Delivery only: its single OK cancels the checkout.
        val delivery = check(Overweight(false, false, true))
        assertEquals("The order is over this delivery's 5 kg limit.", answer(DialogInterface.BUTTON_POSITIVE))
        delivery.assertError(CancellationException::class.java)
        // No overweight data: the flow completes at once, with no dialog answered.
        check(null).assertValueCount(1).assertComplete()
    }
}
