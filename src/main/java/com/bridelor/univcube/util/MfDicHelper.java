package com.bridelor.univcube.util;

import com.bridelor.univcube.bean.model.DicData;
import com.bridelor.univcube.dao.DbCore;
import com.bridelor.univcube.dao.DicDataDao;

import java.util.List;

/**
 * Labels from the dictionary cache that MainActivity fills at start.
 */
public class MfDicHelper {

    private static final MfDicHelper INSTANCE = new MfDicHelper();

    public static MfDicHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The row of this type and value, or an empty row (null label) when there is none.
     */
    public DicData getDicData(String dictType, String dictValue) {
        if (dictValue == null) {
            return new DicData();
        }
        List<DicData> list = DbCore.getDaoSession().getDicDataDao().queryBuilder()
                .where(DicDataDao.Properties.DictType.eq(dictType), DicDataDao.Properties.DictValue.eq(dictValue))
                .limit(1)
                .list();
        return list.isEmpty() ? new DicData() : list.get(0);
    }

    /**
     * Every row of this type, in dictionary order.
     */
    public List<DicData> getDicDataList(String dictType) {
        return DbCore.getDaoSession().getDicDataDao().queryBuilder()
                .where(DicDataDao.Properties.DictType.eq(dictType))
                .orderAsc(DicDataDao.Properties.DictSort, DicDataDao.Properties.DictCode)
                .list();
    }
}
