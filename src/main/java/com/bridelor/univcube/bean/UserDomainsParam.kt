/*
 * UserDomainsParam carries a nullable domainId with no default, so callers must pass it
 * explicitly.
 */
package com.bridelor.univcube.bean

data class UserDomainsParam(
    var domainId: String?
)
