/*
 * Main screen activity; the router's main route starts it.
 */
package com.torlanix

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity()
