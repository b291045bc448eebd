/*
 * App types whose names prefix the AppConfig property keys.
 */
package thirdpartyapp

enum class ThirdPartyAppType { JKOPay }
