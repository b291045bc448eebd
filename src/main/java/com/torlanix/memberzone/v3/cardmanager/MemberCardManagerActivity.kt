/*
 * Activity whose closeManager simply finishes it, ending the screen.
 */
package com.torlanix.memberzone.v3.cardmanager

import androidx.appcompat.app.AppCompatActivity

class MemberCardManagerActivity : AppCompatActivity() {
    fun closeManager() = finish()
}
