/*
 * Third-party payment choices, with None meaning no third-party payment.
 */
package com.torlanix.web

enum class ThirdPartyPaymentType { None, JKOPay }
