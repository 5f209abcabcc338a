/*
 * Serves as both a database row in DIC_DATA, read and written by DicDataDao through the
 * five-argument constructor and the setters, and a Parcelable that can pass between screens. The
 * parcel constructor and writeToParcel must handle the five fields in the same order.
 */
package com.bridelor.univcube.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One dictionary row, cached in table DIC_DATA; dictCode is the key.
 */
public class DicData implements Parcelable {
    /**
     * The key is a boxed Long, so it can be null before insert. DicDataDao then writes the row id
     * SQLite assigns back into this field.
     */
    private Long dictCode;
    private Integer dictSort;
    private String dictType;
    private String dictValue;
    private String dictLabel;

    public DicData(Long dictCode, Integer dictSort, String dictType, String dictValue, String dictLabel) {
        this.dictCode = dictCode;
        this.dictSort = dictSort;
        this.dictType = dictType;
        this.dictValue = dictValue;
        this.dictLabel = dictLabel;
    }

    public DicData() {
    }

    /**
     * This reads the fields in the order writeToParcel wrote them. Reordering one side without the
     * other puts values into the wrong fields, and for dictType, dictValue and dictLabel it does
     * so silently.
     */
    protected DicData(Parcel in) {
        // readValue pairs with writeValue and keeps null, so a missing key or sort order survives
        // the round trip instead of becoming 0.
        dictCode = (Long) in.readValue(Long.class.getClassLoader());
        dictSort = (Integer) in.readValue(Integer.class.getClassLoader());
        dictType = in.readString();
        dictValue = in.readString();
        dictLabel = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(dictCode);
        dest.writeValue(dictSort);
        dest.writeString(dictType);
        dest.writeString(dictValue);
        dest.writeString(dictLabel);
    }

    @Override
    public int describeContents() {
        // Zero, because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android recreates parcelled instances through this CREATOR. newArray gives the typed array
     * used when a list of DicData is unparcelled.
     */
    public static final Creator<DicData> CREATOR = new Creator<DicData>() {
        @Override
        public DicData createFromParcel(Parcel in) {
            return new DicData(in);
        }

        @Override
        public DicData[] newArray(int size) {
            return new DicData[size];
        }
    };

    public Long getDictCode() {
        return dictCode;
    }

    public void setDictCode(Long dictCode) {
        this.dictCode = dictCode;
    }

    public Integer getDictSort() {
        return dictSort;
    }

    public void setDictSort(Integer dictSort) {
        this.dictSort = dictSort;
    }

    public String getDictType() {
        return dictType;
    }

    public void setDictType(String dictType) {
        this.dictType = dictType;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public String getDictLabel() {
        return dictLabel;
    }

    public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
    }
}
