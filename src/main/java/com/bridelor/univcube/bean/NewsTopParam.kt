/*
 * Wraps a single mutable integer property, n.
 */
package com.bridelor.univcube.bean

class NewsTopParam(var n: Int)
