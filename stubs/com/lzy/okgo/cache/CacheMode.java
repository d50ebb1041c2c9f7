// Stand-in for OkGo's CacheMode (com.lzy.okgo): the two modes the app names.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Every request goes to the network. */
    NO_CACHE,
    /** The last answer stored for the same request is handed to onCacheSuccess, then the network is asked. */
    FIRST_CACHE_THEN_REQUEST
}
