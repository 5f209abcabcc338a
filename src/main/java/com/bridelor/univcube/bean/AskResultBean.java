package com.bridelor.univcube.bean;

import com.bridelor.univcube.bean.dto.RPCObject;

/**
 * RPCObject wrapper whose payload tells whether the question was accepted.
 */
public class AskResultBean extends RPCObject<Boolean> {
}
