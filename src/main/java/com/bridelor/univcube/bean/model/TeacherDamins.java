package com.bridelor.univcube.bean.model;

/**
 * One education domain that a user (student or teacher) is linked to.
 */
public class TeacherDamins {
    private String domainId;
    private String userId;

    public String getDomainId() {
        return domainId;
    }
}
