/*
 * Holds a school parsed from a response. Only its name is read.
 */
package com.bridelor.univcube.bean.model;

public class School {
    private String schoolId;
    private String schoolName;

    public String getSchoolName() {
        return schoolName;
    }
}
