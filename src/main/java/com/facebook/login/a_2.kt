/*
 * Turns a dialog button click into one owner-specific action, such as navigating, closing a
 * screen, clearing history or forwarding the click. The private primary constructor stores an int
 * kind and the owner object, and each public secondary constructor fixes the kind for one owner
 * type. onClick switches on that kind, casts the stored target back to the matching type and acts
 * on it. Since the constructors are the only way in, the kind always matches the target's type.
 */
package com.facebook.login

import af.ActionCallback
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import cc.LoginRoutes
import cc.RouteNames
import com.facebook.login.widget.LoginButton
import com.torlanix.MainActivity
import com.torlanix.badge.DotTextView
import com.torlanix.base.router.args.MyTradesOrderArgs
import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.category.productcardcomponent.ProductCardComponentView
import com.torlanix.category.salepagelisthistory.SalePageListHistoryFragment
import com.torlanix.cms.CustomPageFragment
import com.torlanix.membercard.MonthYearPickerDialog
import com.torlanix.memberzone.memberbinding.MemberBindingFragment
import com.torlanix.memberzone.v3.cardmanager.MemberCardManagerActivity
import com.torlanix.memberzone.v3.cardmanager.forgetcard.VerifyCodeFragment
import com.torlanix.module.coupon.ui.o2ocoupon.ShopCouponDetailFragment
import com.torlanix.module.coupon.uiv2.main.CouponMainActivityV2
import com.torlanix.module.login.LoginMainActivity
import com.torlanix.module.login.forceresetpassword.ForceResetPasswordFragment
import com.torlanix.module.login.fragments.LoginThirdPartyPhoneVerifyFragment
import com.torlanix.module.promotion.ui.list.PromotionDiscountDataFragment
import com.torlanix.module.shoppingcart.ui.checksalepage.couponselector.CouponSelectorFragment
import com.torlanix.module.shoppingcart.ui.checksalepage.giftselector.GiftSelectorFragment
import com.torlanix.module.shoppingcart.ui.globalpayready.GlobalPayReadyFragment
import com.torlanix.notify.NotifyTabFragment
import com.torlanix.o2oshop.newlocation.O2OLocationListFragment
import com.torlanix.product.ProductDialogEvents
import dh.RouteFactory
import hf.GiftSelectorEvent
import ko.ModuleRouters
import kotlinx.coroutines.launch
import lc.ResetPasswordRoutes
import lh.AppRouter
import ol.webRoute
import u3.RouteHelper
import v1.StringRes
import z3.ToastHelper
import za.ConfirmDialogBinder

/**
 * Dialog click listener shared by several screens; [kind] selects what a click does with [target].
 */
class a_2 private constructor(
    val kind: Int,
    val target: Any?,
) : DialogInterface.OnClickListener {
    /**
     * Kinds are not assigned in the order the constructors are listed: ActionCallback gets 20,
     * between 13 and 14, and GiftSelectorFragment gets 21.
     */
    constructor(owner: DeviceAuthDialog) : this(0, owner)
    constructor(owner: LoginManager) : this(1, owner)
    constructor(mainActivity: MainActivity) : this(2, mainActivity)
    constructor(owner: ProductCardComponentView) : this(3, owner)
    constructor(owner: SalePageListHistoryFragment) : this(4, owner)
    constructor(owner: CustomPageFragment) : this(5, owner)
    constructor(owner: MonthYearPickerDialog) : this(6, owner)
    constructor(owner: MemberBindingFragment) : this(7, owner)
    constructor(owner: MemberCardManagerActivity) : this(8, owner)
    constructor(owner: VerifyCodeFragment) : this(9, owner)
    constructor(owner: ShopCouponDetailFragment) : this(10, owner)
    constructor(activity: CouponMainActivityV2) : this(11, activity)
    constructor(owner: ConfirmDialogBinder) : this(12, owner)
    constructor(owner: LoginMainActivity) : this(13, owner)
    constructor(listener: ActionCallback) : this(20, listener)
    constructor(fragment: ForceResetPasswordFragment) : this(14, fragment)
    constructor(fragment: LoginThirdPartyPhoneVerifyFragment) : this(15, fragment)
    constructor(viewHolder: nc.DialogViewHolder) : this(16, viewHolder)
    constructor(fragment: PromotionDiscountDataFragment) : this(17, fragment)
    constructor(viewHolder: xd.SalePageDialog) : this(18, viewHolder)
    constructor(fragment: CouponSelectorFragment) : this(19, fragment)
    constructor(fragment: GiftSelectorFragment) : this(21, fragment)
    /**
     * Context, FragmentActivity, Activity and MainActivity overlap, so Kotlin picks the
     * constructor for the argument's static type; a MainActivity typed as Activity gets kind 25,
     * not 2.
     */
    constructor(context: Context) : this(22, context)
    constructor(activity: FragmentActivity) : this(23, activity)
    constructor(fragment: GlobalPayReadyFragment) : this(24, fragment)
    constructor(activity: Activity) : this(25, activity)
    constructor(fragment: NotifyTabFragment) : this(26, fragment)
    constructor(fragment: O2OLocationListFragment) : this(27, fragment)
    /**
     * A null listener is allowed; kind 28 still does its other work and then skips the forwarding.
     */
    constructor(listener: DialogInterface.OnClickListener?) : this(28, listener)
    /**
     * Kind 29 has no branch of its own and is handled by the else branch, the only kind that
     * reaches it.
     */
    constructor(handler: cj.AlertHelper) : this(29, handler)

    /**
     * Only kinds 0, 1 and 28 pass dialog and which on, and only a few others use dialog to dismiss
     * it; the rest ignore both.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> DeviceAuthDialog.e3(target as DeviceAuthDialog, dialog, which)
            1 -> LoginButton.LoginClickListener.a(target as LoginManager, dialog, which)
            2 -> AppRouter.defaultRoute().navigate(target as MainActivity, null)
            3 -> ProductCardComponentView.handleDialogConfirm(target as ProductCardComponentView)
            4 -> {
                val owner = target as SalePageListHistoryFragment
                // The stored browse record is overwritten with commit, which writes before
                // returning, and then the in-memory list is cleared, so both copies are emptied
                // before refreshList runs.
                owner.prefs.edit().putString("com.torlanix.browse.record", "").commit()
                owner.records.clear()
                owner.refreshList()
            }
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when the button is clicked.
            5 -> (target as CustomPageFragment).requireActivity().onBackPressed()
            // If the picker's dialog is null, the click does nothing.
            6 -> (target as MonthYearPickerDialog).dialog?.cancel()
            7 -> (target as MemberBindingFragment).requireActivity().finish()
            8 -> (target as MemberCardManagerActivity).closeManager()
            9 -> {
                val owner = target as VerifyCodeFragment
                val viewModel = owner.viewModel
                // The request runs in viewModelScope, so it is cancelled if the ViewModel is
                // cleared before it finishes.
                viewModel.viewModelScope.launch { viewModel.requestVerifyCode(false) }
            }
            10 -> (target as ShopCouponDetailFragment).attachedActivity.onBackPressed()
            11 -> (target as CouponMainActivityV2).closePage()
            12 -> (target as ConfirmDialogBinder).handler.onConfirm()
            13 -> {
                val owner = target as LoginMainActivity
                // The dialog is dismissed first, so it is already closed even if the navigation
                // below throws and the exception is swallowed.
                dialog.dismiss()
                try {
                    val meta = owner.mainRoute()
                    // The route is configured before navigate, and navigate uses that
                    // configuration.
                    meta.configure(LoginRoutes.mainConfig)
                    meta.navigate(owner, null)
                } catch (e: Exception) {
                    // a failed navigation is ignored
                }
            }
            14 -> {
                val owner = target as ForceResetPasswordFragment
                dialog.dismiss()
                // Unlike kind 13, any exception here propagates out of onClick, and owner.activity
                // is passed even if it is null.
                val meta = RouteFactory.fromRoute(RouteNames.routingLoginMainFragment)
                meta.configure(ResetPasswordRoutes.loginMainConfig)
                meta.navigate(owner.activity, null)
            }
            15 -> {
                val owner = target as LoginThirdPartyPhoneVerifyFragment
                // The login helper's cancel runs before the dialog is dismissed.
                owner.getLoginHelper().onCancel()
                dialog.dismiss()
            }
            16 -> (target as nc.DialogViewHolder).listener.onPositiveClick()
            17 -> {
                val owner = target as PromotionDiscountDataFragment
                dialog.dismiss()
                // If the fragment has no activity, the only effect is the dismissal.
                owner.activity?.onBackPressed()
            }
            // With no listener set, the click does nothing and mData is not delivered.
            18 -> { val owner = target as xd.SalePageDialog; owner.listener?.onSelect(owner.mData) }
            19 -> ModuleRouters.closeActivity((target as CouponSelectorFragment).activity)
            20 -> (target as ActionCallback).action.invoke()
            21 -> {
                val owner = target as GiftSelectorFragment
                // The fragment is not closed here; dismissal is signalled through the view model's
                // event.
                owner.viewModel.event.value = GiftSelectorEvent.Dismiss
            }
            22 -> ModuleRouters.cartRouter().navigate(target as Context)
            23 -> {
                val activity = target as FragmentActivity
                // Kinds 23 and 25 run the same steps and differ only in the static type of the
                // target; prepare is applied to the route before navigate.
                val meta = AppRouter.webRoute(
                    WebActivityArgs("com.torlanix.base.router.args.MyTradesOrder", MyTradesOrderArgs().toBundle())
                )
                RouteHelper.prepare(meta)
                meta.navigate(activity, null)
            }
            24 -> {
                val owner = target as GlobalPayReadyFragment
                val intent = Intent(owner.activity, MainActivity::class.java)
                // With NEW_TASK and CLEAR_TOP, if a MainActivity is already in the task, the
                // activities above it are finished and it comes to the front instead of a second
                // copy stacking up.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                owner.startActivity(intent)
            }
            25 -> {
                val activity = target as Activity
                val meta = AppRouter.webRoute(
                    WebActivityArgs("com.torlanix.base.router.args.MyTradesOrder", MyTradesOrderArgs().toBundle())
                )
                RouteHelper.prepare(meta)
                meta.navigate(activity, null)
            }
            26 -> {
                val owner = target as NotifyTabFragment
                // Each tab's dot is hidden; the cast throws ClassCastException if any tab view is
                // not a DotTextView, and then the toast is not shown.
                for (i in 0 until owner.tabLayout.getTabCount()) {
                    (owner.tabLayout.getTabView(i) as DotTextView).dotView.setVisibility(View.GONE)
                }
                ToastHelper.show(owner.requireContext(), owner.getString(StringRes.notify_mark_all_read_done))
            }
            27 -> {
                val owner = target as O2OLocationListFragment
                // The flag is set before the settings screen is launched.
                owner.openedLocationSettings = true
                owner.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            28 -> {
                val listener = target as DialogInterface.OnClickListener?
                ProductDialogEvents.dialogClicked.postValue(true)
                // The dialog event is posted even when there is no listener to forward the click
                // to.
                listener?.onClick(dialog, which)
            }
            else -> (target as cj.AlertHelper).onConfirm()
        }
    }
}
