// Stand-in for the shop's member server: issues verify codes in process.
package memberserver

import kotlin.random.Random

object MemberServer {
    /** The codes issued so far, newest last. */
    val issuedCodes = mutableListOf<String>()

    /** Issues a new six-digit code to the member; true once it is sent. */
    fun sendVerifyCode(): Boolean {
        issuedCodes += "%06d".format(Random.nextInt(1_000_000))
        return true
    }
}
