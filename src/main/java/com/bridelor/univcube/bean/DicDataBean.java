package com.bridelor.univcube.bean;

import com.bridelor.univcube.bean.dto.RPCDataList;
import com.bridelor.univcube.bean.model.DicData;

/**
 * 字典值
 */
public class DicDataBean extends RPCDataList<DicData> {
}
