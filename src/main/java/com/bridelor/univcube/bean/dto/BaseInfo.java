/*
 * A marker type: anything that implements it is Serializable, and it adds no methods.
 */
package com.bridelor.univcube.bean.dto;

import java.io.Serializable;

public interface BaseInfo extends Serializable {

}
