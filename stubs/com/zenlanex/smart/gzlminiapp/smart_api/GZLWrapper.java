// Stand-in for the mini-app SDK's domain check: domains on the black or gray list get that type, others 0.
package com.zenlanex.smart.gzlminiapp.smart_api;

import java.util.HashSet;
import java.util.Set;

public class GZLWrapper {
    public static final int DOMAIN_BLACK = 1, DOMAIN_GRAY = 2;
    public static final Set<String> blackDomains = new HashSet<>(), grayDomains = new HashSet<>();

    public static int checkDomainAndReport(String miniAppId, String miniAppVersion, String domain, int accessType) {
        return blackDomains.contains(domain) ? DOMAIN_BLACK : grayDomains.contains(domain) ? DOMAIN_GRAY : 0;
    }

    public static boolean isBlackType(Integer type) {
        return type != null && type == DOMAIN_BLACK;
    }

    public static boolean isGrayType(Integer type) {
        return type != null && type == DOMAIN_GRAY;
    }
}
