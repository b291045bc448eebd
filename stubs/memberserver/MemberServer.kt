// Stand-in for the shop's member server: issues verify codes in process.
package memberserver

import kotlin.random.Random

object MemberServer {
    val issuedCodes = mutableListOf<String>()

    fun sendVerifyCode(): Boolean {
        issuedCodes += "%06d".format(Random.nextInt(1_000_000))
        return true
    }
}
