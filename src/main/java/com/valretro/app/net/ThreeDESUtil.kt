/*
 * Base64-decodes the text, decrypts it with Triple DES in CBC mode with PKCS5 padding under a
 * fixed key and IV, and returns the UTF-8 string. Bad Base64 or bad padding throws from decode or
 * doFinal.
 */
package com.valretro.app.net

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

// 接口返回的 data 字段为 3DES(CBC) 加密后的 Base64 文本
object ThreeDESUtil {
    private const val KEY = "valretro-cms-3des-key-24"
    private const val IV = "cmsiv-01"

    fun decryptDESCBC(data: String): String {
        val cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(KEY.toByteArray(), "DESede"), IvParameterSpec(IV.toByteArray()))
        return String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), Charsets.UTF_8)
    }
}
