/*
 * Hosts a single web fragment inside a drawer activity. The fragment comes from route arguments in
 * the intent, or else from plain targetName and targetArguments extras. onCreate binds the wallet
 * launcher, bottom navigation listener and toolbar, plus the drawer menu when opened from the
 * shopping cart. On first creation only, it then resolves the target through Router into the
 * content frame. Back presses and toolbar action clicks go to whichever fragment currently sits in
 * the content frame, if it implements BackPressHandler or MenuActionHandler.
 */
package com.torlanix.web

import android.os.Bundle
import android.view.Menu
import android.view.View

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.torlanix.activity.NyBaseDrawerActivity
import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.nineyirouter.routeargs.RouteArgsLazy
import com.torlanix.wallet.WalletLauncherActivityStore

import common.ActivitySetupHelper

import drawer.DrawerMenuHandler

import navigation.FragmentNavigator

import router.Router

import toolbarmenu.ToolbarMenuController
import toolbarmenu.ToolbarMenuListener

import webhelper.BackPressHandler

import webui.BottomNavigationLayoutListener
import webui.MenuActionHandler

class WebViewContentActivity : NyBaseDrawerActivity() {
    var toolbar: Toolbar? = null

    val walletLauncherStore: WalletLauncherActivityStore = WalletLauncherActivityStore(this)
    /**
     * The launcher is created on first access, which happens in onCreate.
     */
    val walletLauncherLazy = lazy { walletLauncherStore.getLauncher() }

    fun getWebActivityArgs(): WebActivityArgs? {
        // Null when the intent carries no route arguments
        return try {
            // Any failure, including ActivityExtrasProvider's IllegalStateException, yields null.
            // Each call builds a new RouteArgsLazy, and onCreate calls this three times.
            RouteArgsLazy(WebActivityArgs::class, ActivityExtrasProvider(this)).value
        } catch (e: Exception) {
            null
        }
    }

    fun clearNavigationIcon() {
        toolbar?.navigationIcon = null
    }

    fun setToolbarState(visible: Boolean, animated: Boolean) {
        // The controller exists only after onCreateOptionsMenu, so earlier calls do nothing.
        toolbarController?.update(visible, false, animated)
    }

    fun initDrawerMenu() {
        super.setDrawerMenu(DrawerMenuHandler(this))
    }

    var toolbarController: ToolbarMenuController? = null

    override fun onBackPressed() {
        val webFragment = supportFragmentManager.findFragmentById(R.id.content_frame)
        // The default back behaviour runs when the fragment is not a BackPressHandler or reports
        // the press as unhandled.
        if (webFragment !is BackPressHandler || !webFragment.handleBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.content_holder)
        ActivitySetupHelper.bindWalletLauncher(this, walletLauncherLazy.value)
        val targetName =
                getWebActivityArgs()?.targetName ?: intent.getStringExtra("targetName")
        val argumentsBundle =
                (getWebActivityArgs()?.targetArguments ?: intent.getBundleExtra("targetArguments"))
                    ?: Bundle()

        val contentHolderLayout = this.findViewById<View>(R.id.content_holder_layout)!!
        contentHolderLayout.addOnLayoutChangeListener(
            BottomNavigationLayoutListener(
                this,
                this.findViewById(R.id.bottom_navigation_view)!!
            )
        )

        val openFromShoppingCart = getWebActivityArgs()?.isOpenFromShoppingCart
            ?: argumentsBundle.getBoolean("com.torlanix.extra.is.open.from.shopping.cart", false)
        this.toolbar = this.findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(this.toolbar)
        supportActionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        this.actionBarHelper.setTitle("", this)


        if (openFromShoppingCart) {
            this.initDrawerMenu()
        }
        ActivitySetupHelper.setOpenFromShoppingCart(this, openFromShoppingCart)

        // After recreation the fragment manager restores the existing fragment, so adding one
        // again would duplicate it.
        if (savedInstanceState == null) {
            val routeMeta =
                Router.createRoute(targetName.orEmpty(), R.id.content_frame, null)
            if (routeMeta.isNotFound()) {
                // No registered route: the target name is taken as the fragment class itself
                val fragment = Fragment.instantiate(
                    this,
                    targetName!!,
                    argumentsBundle
                ) as? WebViewWithControlsFragment

                if (fragment != null) {
                    val fragmentNavigator = FragmentNavigator()
                    fragmentNavigator.fragment = fragment
                    fragmentNavigator.containerId = R.id.content_frame
                    fragmentNavigator.navigate(this)
                } else {
                    throw RuntimeException("必須是WebViewWithControlsFragment 才能使用該Activity")
                }
            } else {
                // This instance is used only for the type check below; it is not added here.
                val fragment = Fragment.instantiate(this, routeMeta.name, argumentsBundle)

                if (fragment is WebViewWithControlsFragment) {
                    routeMeta.withInfo {
                        // argumentsBundle is merged over the intent's extras, with its keys
                        // replacing any of the same name; without intent extras, argumentsBundle
                        // alone is passed.
                        putExtras(this@WebViewContentActivity.intent.extras?.also { it.putAll(argumentsBundle) } ?: argumentsBundle)
                        // Lets the route's login requirement be handled by LoginInterceptorHandler
                        // bound to this activity.
                        addInterceptor(LoginInterceptor::class, LoginInterceptorHandler(this@WebViewContentActivity))
                    }
                    routeMeta.navigate(this, null)
                } else {
                    throw RuntimeException("必須是WebViewWithControlsFragment 才能使用該Activity")
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // A new controller replaces the previous one each time the options menu is created.
        toolbarController = ToolbarMenuController(
            this,
            menu, object : ToolbarMenuListener {
                override fun onActionClick() {
                    // The fragment is looked up at click time, so the current one receives the
                    // action even after replacement.
                    val webFragment = supportFragmentManager.findFragmentById(R.id.content_frame)
                    if (webFragment is MenuActionHandler) {
                        webFragment.onMenuAction()
                    }
                }

                override fun onCloseClick() {
                    finish()
                }
            })

        // Returning true lets the menu be shown.
        return true
    }
}
