package com.torlanix.web

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import android.webkit.WebViewClient

import com.torlanix.base.router.args.MyTradesOrderArgs
import com.torlanix.base.router.args.WebActivityArgs

import appconfig.AppConfig

import thirdpartyapp.ThirdPartyAppType

import router.Router

import routes.createWebRoute

import webhelper.AppInstalledChecker

abstract class RepayAbsFragment : WebViewWithControlsFragment() {
    override fun createWebViewClient(): WebViewClient {
        return RepayWebViewClient()
    }

    inner class RepayWebViewClient : ControlsWebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val jkoPayApp = AppConfig.getThirdPartyApp(ThirdPartyAppType.JKOPay)
            // When no JKOPay app is configured, this branch is skipped and such URLs fall through
            // to the market check and default handling.
            if (jkoPayApp != null && url.contains(jkoPayApp.getUrlKeyword(), true)) {
                // The url is consumed either way, but only leaves the page when the app is installed
                if (AppInstalledChecker.isInstalled(context, AppConfig.getThirdPartyApp(ThirdPartyAppType.JKOPay)?.getPackageName())) {
                    openPaymentUrl(url, activity)
                }
                return true
            } else if (url.startsWith("market://details?id=")) {
                openPaymentUrl(url, activity)
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    fun openPaymentUrl(url: String, activity: Activity?) {
        // Shows the order list first, then hands the url over to an external app
        Router.createWebRoute(
            WebActivityArgs("com.torlanix.base.router.args.MyTradesOrder", MyTradesOrderArgs().toBundle())
        ).navigate(activity, null)

        Router.createUriRoute(url, Intent.FLAG_ACTIVITY_NEW_TASK, action = Intent.ACTION_VIEW)
            .navigate(activity, null)
        // With a null activity, both routes receive null and nothing is finished.
        activity?.finish()
    }
}
