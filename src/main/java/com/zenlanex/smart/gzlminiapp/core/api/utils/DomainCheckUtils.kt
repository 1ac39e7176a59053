/*
 * Checks mini-app domains and API access by handing classification and reporting to GZLWrapper,
 * and matches values against a white list locally. checkDomainAndReport returns a type code, and
 * isBlackType and isGrayType interpret that code. isWhiteListMatched compares a host with
 * white-list entries that ifDomainParse first reduces to their hosts.
 */
package com.zenlanex.smart.gzlminiapp.core.api.utils

import android.net.Uri
import android.text.TextUtils

import com.zenlanex.smart.gzlminiapp.smart_api.GZLWrapper

/**
 * 校验url合法性以及Api合法性
 */
object DomainCheckUtils {


    /**
     * These codes overlap in value: DOMAIN_BLACK and ACCESS_STATIC_SOURCE are both 1, and
     * DOMAIN_GRAY and ACCESS_OPEN_H5 are both 2.
     */
    @JvmStatic
    @Deprecated("")
    val ACCESS_TTT = 0
    @JvmStatic
    @Deprecated("")
    val DOMAIN_BLACK = 1
    @JvmStatic
    @Deprecated("")
    val DOMAIN_GRAY = 2
    @JvmStatic
    @Deprecated("")
    val ACCESS_STATIC_SOURCE = 1
    @JvmStatic
    @Deprecated("")
    val ACCESS_OPEN_H5 = 2
    @JvmStatic
    @Deprecated("")
    val ACCESS_DF_H5 = 3


    /***
     * 对给出的url、api进行校验
     * @param miniAppId 小程序的appId
     * @param miniAppVersion 小程序的版本号
     * @param domain 需要校验的domain，如果没有通过null传入
     * @param accessType 需要校验的类型
     */
    @JvmStatic
    fun checkDomainAndReport(miniAppId:String?,miniAppVersion:String?,domain:String?,accessType:Int):Int{
        return GZLWrapper.checkDomainAndReport(miniAppId,miniAppVersion,domain,accessType)
    }

    /***
     * domain/api 是否是黑名单网站
     */
    @JvmStatic
     fun isBlackType(type: Int?): Boolean {
       return GZLWrapper.isBlackType(type)
    }


    /***
     * domain/api 是否是灰色名单网站
     */
    @JvmStatic
     fun isGrayType(type: Int?): Boolean {
        return GZLWrapper.isGrayType(type)
    }

    /**
     * An empty value counts as matched as long as the white list is not empty.
     */
    @JvmStatic
    fun isWhiteListMatched(listWhiteApiDomains: List<String>?, value: String?): Boolean {
        // A null or empty white list never matches, even when the value is empty.
        if (listWhiteApiDomains == null || listWhiteApiDomains.isEmpty()) {
            return false
        }

        if (!TextUtils.isEmpty(value)) {
            for (item in listWhiteApiDomains) {
                if (TextUtils.equals(ifDomainParse(item), value)) {
                    return true
                }
            }
            return false
        }
        return true
    }

    @JvmStatic
    private fun ifDomainParse(value: String) = Uri.parse(value).run {
        // Entries without a scheme, such as a bare host, are compared unchanged.
        if (null == this || TextUtils.isEmpty(this.scheme)) value else this.host
    }
}
