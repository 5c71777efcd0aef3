/*
 * True when MMKV holds either the forever or the monthly purchase flag.
 */
package unnamed

import com.tencent.mmkv.MMKV

object HasVipFlag {

    fun hasVip(): Boolean = MMKV.defaultMMKV().decodeBool("buy_forever", false) || MMKV.defaultMMKV().decodeBool("buy_month", false)
}
