/*
 * Loads app settings once, on first use of AppConfig, from a classpath properties resource, and
 * answers the web host and, per app type, a package name and URL keyword.
 */
package appconfig

import java.util.Properties
import thirdpartyapp.ThirdPartyAppType

object AppConfig {
    private val settings = Properties().apply {
        // The non-null assertion makes a missing resource fail AppConfig's initialization.
        AppConfig::class.java.getResourceAsStream("/appconfig.properties")!!.use { load(it) }
    }

    fun getWebHost(): String = settings.getProperty("webHost")

    fun getThirdPartyApp(type: ThirdPartyAppType): ThirdPartyApp? {
        // Keys are the enum name plus a suffix, so a type with no packageName entry yields null.
        val packageName = settings.getProperty("${type.name}.packageName") ?: return null
        return ThirdPartyApp(settings.getProperty("${type.name}.urlKeyword"), packageName)
    }
}

class ThirdPartyApp(private val urlKeyword: String, private val packageName: String) {
    fun getUrlKeyword() = urlKeyword

    fun getPackageName() = packageName
}
