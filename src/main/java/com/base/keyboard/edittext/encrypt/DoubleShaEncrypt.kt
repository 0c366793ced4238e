/*
 * Hashes typed key codes into a hex digest: the codes are joined into their key strings and hashed
 * with SHA-256. That 64-character hex result is then hashed again with a salt appended.
 */
package com.base.keyboard.edittext.encrypt

import com.base.keyboard.constant.getKeyString
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

val DEFAULT_CIPHER_KEY: String = "YOUR_CIPHER_KEY"

@Throws(NoSuchAlgorithmException::class)
fun getSHA(data: String): String {
    val sha = MessageDigest.getInstance("SHA-256")
    sha.update(data.toByteArray())
    val digestbs = sha.digest()
    return byte2hex(digestbs)
}

fun byte2hex(b: ByteArray): String {
    var tmp = ""
    var des = ""
    for (element in b) {
        // Masking with 0xFF makes the byte unsigned, and single-digit results get a leading zero,
        // so -1 gives ff and 5 gives 05.
        tmp = (element.toInt() and 0xFF).toString(16)
        des += if (tmp.length == 1) {
            "0$tmp"
        } else {
            tmp
        }
    }
    return des
}

fun doubleShaEncrypt(raw: List<Int>, cipherKey: String? = null): String {
    val password = StringBuilder()
    raw.forEach { key ->
        password.append(getKeyString(key))
    }
    var encrypt = password.toString()
    // A null cipherKey falls back to DEFAULT_CIPHER_KEY; apart from the salt, both branches run
    // the same two hashes.
    if (cipherKey == null) {
        try {
            encrypt = getSHA(encrypt)
            encrypt = getSHA(encrypt + DEFAULT_CIPHER_KEY)
            return encrypt
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return encrypt
        }
    } else {
        try {
            encrypt = getSHA(encrypt)
            encrypt = getSHA(encrypt + cipherKey)
            return encrypt
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return encrypt
        }
    }
}
