// Stand-in for the smart-home cloud SDK: the panel cache cleaner (nothing cached here).
package com.calverex.smart.clearcache.api;

public interface ClearCacheService {
}
