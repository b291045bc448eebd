// Stand-in for the Facebook SDK's LoginLogger: nothing is logged.
package com.facebook.login

class LoginLogger
