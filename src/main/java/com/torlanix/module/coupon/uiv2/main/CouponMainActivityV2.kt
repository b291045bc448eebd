/*
 * Activity whose closePage simply finishes it, ending the screen.
 */
package com.torlanix.module.coupon.uiv2.main

import androidx.appcompat.app.AppCompatActivity

class CouponMainActivityV2 : AppCompatActivity() {
    fun closePage() = finish()
}
