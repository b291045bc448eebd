// Stand-in for the Facebook SDK's PlatformServiceClient: only its listener type is used.
package com.facebook.internal

import android.os.Bundle

class PlatformServiceClient {
    interface CompletedListener {
        fun completed(bundle: Bundle?)
    }
}
