/*
 * Declares an empty class with no fields; Children holds a list of these.
 */
package com.bridelor.univcube.bean

class ChildrenX
