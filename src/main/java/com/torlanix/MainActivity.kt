package com.torlanix

import androidx.appcompat.app.AppCompatActivity

/** The app's main screen, the target of the main route. */
class MainActivity : AppCompatActivity()
