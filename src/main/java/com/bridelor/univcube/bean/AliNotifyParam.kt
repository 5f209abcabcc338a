/*
 * Declares a class with no properties or methods, so instances hold no data.
 */
package com.bridelor.univcube.bean

class AliNotifyParam {
}
