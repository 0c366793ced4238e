/*
 * Turns key codes into a hex string: each code becomes its key string via getKeyString, and the
 * joined text is AES-CBC encrypted as UTF-8 with a fixed key and IV. The ciphertext bytes then go
 * through byte2Hex.
 */
package com.base.keyboard.edittext.encrypt

import com.base.keyboard.constant.getKeyString
import java.nio.charset.Charset
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

private const val KEYVALUE = "YOUR_AES_KEY_16B"
private const val VIPARA = "YOUR_AES_IV_16CH"
private const val ALGORITHM = "AES/CBC/PKCS5Padding "
private const val CHAR_ENCODING = "UTF-8"

@Throws(Exception::class)
fun aesEncrypt(raw: List<Int>): String {
    val password = StringBuilder()
    raw.forEach { key ->
        password.append(getKeyString(key))
    }
    // AES needs a 16, 24 or 32-byte key and CBC needs a 16-byte IV, so both constants must keep a
    // valid length or init throws.
    val secretKey = generateKey()
    val iv = IvParameterSpec(VIPARA.toByteArray())
    val cipher = Cipher.getInstance(ALGORITHM)
    cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv)
    val encryptedByte = cipher.doFinal(password.toString().toByteArray(Charset.forName(CHAR_ENCODING)))
    return byte2Hex(encryptedByte)
}

@Throws(Exception::class)
private fun generateKey(): Key {
    return SecretKeySpec(KEYVALUE.toByteArray(), "AES")
}

/**
 * Each byte prints as two lowercase hex digits because the formatter treats a negative Byte as
 * unsigned, so 10 gives 0a and -1 gives ff.
 */
private fun byte2Hex(sources: ByteArray?): String {
    if (sources == null || sources.isEmpty()) {
        return ""
    }
    val str = StringBuilder()
    for (source in sources) {
        str.append(String.format("%02x", source))
    }
    return str.toString()
}
