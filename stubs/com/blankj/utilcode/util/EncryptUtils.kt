// Stand-in for AndroidUtilCode (com.blankj.utilcode.util.EncryptUtils): MD5 of a string's UTF-8
// bytes as upper-case hex.
package com.blankj.utilcode.util

import java.security.MessageDigest

object EncryptUtils {
    @JvmStatic
    fun encryptMD5ToString(data: String): String =
            MessageDigest.getInstance("MD5").digest(data.toByteArray()).joinToString("") { "%02X".format(it) }
}
