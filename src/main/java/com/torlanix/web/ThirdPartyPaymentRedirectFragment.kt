/*
 * Hosts the web page that completes a third-party payment, using a payment type and a data string
 * read from the fragment arguments. For JKOPay, onCreate points pageUrl at the confirm page on the
 * configured web host, passing the data as query parameter k. The WebView client watches for a URL
 * whose path contains /pay/finish, opens it through UrlNavigator and finishes the activity. Every
 * other type keeps the default page and URL handling.
 */
package com.torlanix.web

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import appconfig.AppConfig

import navigation.UrlNavigator

import webhelper.UrlMatcher

class ThirdPartyPaymentRedirectFragment : WebViewWithControlsFragment() {
    val paymentTypeLazy: Lazy<ThirdPartyPaymentType> = lazy {
        // A missing type falls back to the name None; Enum valueOf throws IllegalArgumentException
        // for any name the enum does not declare.
        val type = arguments?.getString("com.torlanix.thirdpartypaymentredirect.type") ?: "None"
        ThirdPartyPaymentType.valueOf(type)
    }

    val redirectDataLazy: Lazy<String?> = lazy {
        arguments?.getString("com.torlanix.thirdpartypaymentredirect.data")
    }

    override fun createWebViewClient(): WebViewClient {
        // Reading the lazy here fixes the payment type for the client's whole lifetime.
        return RedirectWebViewClient(paymentTypeLazy.value)
    }

    inner class RedirectWebViewClient(val paymentType: ThirdPartyPaymentType) : ControlsWebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            fun jkoPayRedirect(): Boolean {
                return if (UrlMatcher.containsPath(url, "/pay/finish")) {
                    UrlNavigator.forUrl(url).open(context)
                    activity?.finish()
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, url)
                }
            }

            return when (paymentType) {
                ThirdPartyPaymentType.JKOPay -> jkoPayRedirect()
                else -> super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (paymentTypeLazy.value) {
            ThirdPartyPaymentType.JKOPay -> {
                val protocol = "https"
                val baseUrl = AppConfig.getWebHost()
                // With no data argument, string interpolation writes the text null as the k value.
                pageUrl = "$protocol://$baseUrl/V2/ThirdPartyPayment/JkoPaymentConfirm?k=${redirectDataLazy.value}"
            }

            else -> {}
        }
    }
}
