// Stand-in for the Facebook SDK's PlatformServiceClient
package com.facebook.internal

import android.os.Bundle

class PlatformServiceClient {
    interface CompletedListener {
        fun completed(bundle: Bundle?)
    }
}
