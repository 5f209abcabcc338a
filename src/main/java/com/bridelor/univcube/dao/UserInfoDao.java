/*
 * Maps UserInfo objects to rows of the USER_INFO SQLite table for greenDAO's AbstractDao, keyed by
 * the text column STUDENT_ID. The Properties ordinals, the column order in createTable, the bind
 * indexes in both bindValues methods and the cursor positions in readEntity and readKey all
 * describe the same 29 columns in the same order. Property n is bound at index n+1 and read at
 * offset + n. greenDAO calls bindValues when writing an entity, readEntity when loading rows, and
 * getKey or updateKeyAfterInsert to track an entity's identity. createTable must have run on the
 * database before any of these are used.
 */
package com.bridelor.univcube.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bridelor.univcube.bean.model.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, String> {

    /**
     * Must match the table name in the CREATE and DROP statements below, which spell the name out
     * in quotes instead of using this constant.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.*/
    public static class Properties {
																/**
																 * Each Property takes ordinal, Java type, field
																 * name, primary-key flag and column name; the
																 * ordinal is the column's position, so AuditDesp at
																 * 0 is bound at index 1 and read at offset + 0.
																 */
																public final static Property AuditDesp = new Property(0, String.class, "auditDesp", false, "AUDIT_DESP");
																public final static Property AuditState = new Property(1, String.class, "auditState", false, "AUDIT_STATE");
																public final static Property Birthday = new Property(2, String.class, "birthday", false, "BIRTHDAY");
																public final static Property CertifiedMail = new Property(3, String.class, "certifiedMail", false, "CERTIFIED_MAIL");
																public final static Property EducationBackground = new Property(4, String.class, "educationBackground", false, "EDUCATION_BACKGROUND");
																public final static Property EducationId = new Property(5, String.class, "educationId", false, "EDUCATION_ID");
																public final static Property EducationPic = new Property(6, String.class, "educationPic", false, "EDUCATION_PIC");
																public final static Property EnterSchoolDate = new Property(7, String.class, "enterSchoolDate", false, "ENTER_SCHOOL_DATE");
																public final static Property FullName = new Property(8, String.class, "fullName", false, "FULL_NAME");
																public final static Property Gender = new Property(9, String.class, "gender", false, "GENDER");
																public final static Property HonorSocialWorks = new Property(10, String.class, "honorSocialWorks", false, "HONOR_SOCIAL_WORKS");
																public final static Property IdentifyPic1 = new Property(11, String.class, "identifyPic1", false, "IDENTIFY_PIC1");
																public final static Property IdentifyPic2 = new Property(12, String.class, "identifyPic2", false, "IDENTIFY_PIC2");
																public final static Property IdentityId = new Property(13, String.class, "identityId", false, "IDENTITY_ID");
																/**
																 * IsDegree is the only Integer property; it is
																 * stored as INTEGER, bound with bindLong and read
																 * back with getInt, so stored values must fit in an
																 * int to round-trip unchanged.
																 */
																public final static Property IsDegree = new Property(14, Integer.class, "isDegree", false, "IS_DEGREE");
																public final static Property LivingCity = new Property(15, String.class, "livingCity", false, "LIVING_CITY");
																public final static Property MajorCourses = new Property(16, String.class, "majorCourses", false, "MAJOR_COURSES");
																public final static Property PersonalProfile = new Property(17, String.class, "personalProfile", false, "PERSONAL_PROFILE");
																public final static Property Publications = new Property(18, String.class, "publications", false, "PUBLICATIONS");
																public final static Property ReadingSchool = new Property(19, String.class, "readingSchool", false, "READING_SCHOOL");
																public final static Property RealName = new Property(20, String.class, "realName", false, "REAL_NAME");
																public final static Property ResearchFields = new Property(21, String.class, "researchFields", false, "RESEARCH_FIELDS");
																public final static Property ResearchItem = new Property(22, String.class, "researchItem", false, "RESEARCH_ITEM");
																public final static Property SpecialtyId = new Property(23, String.class, "specialtyId", false, "SPECIALTY_ID");
																/**
																 * StudentId is the only property whose primary-key
																 * flag is true; its ordinal 24 is also written out
																 * by hand in readKey and both readEntity methods.
																 */
																public final static Property StudentId = new Property(24, String.class, "studentId", true, "STUDENT_ID");
																public final static Property WorkExperience = new Property(25, String.class, "workExperience", false, "WORK_EXPERIENCE");
																/**
																 * Token, Avatar and Phone hold ordinals 26 to 28. A
																 * new property would take ordinal 29 and bind index
																 * 30, and it must be added at that same position in
																 * createTable, both bindValues methods and both
																 * readEntity methods.
																 */
																public final static Property Token = new Property(26, String.class, "token", false, "TOKEN");
																public final static Property Avatar = new Property(27, String.class, "avatar", false, "AVATAR");
																public final static Property Phone = new Property(28, String.class, "phone", false, "PHONE");
															};


    /**
     * Builds the DAO from a DaoConfig alone, with no session passed to AbstractDao.
     */
    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session along with the config to AbstractDao.
     */
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table changes nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes positions 0 to 28, which readEntity reads by index.
        // STUDENT_ID is the only NOT NULL column, so SQLite rejects any row without a student id.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"AUDIT_DESP\" TEXT," + // 0: auditDesp
                "\"AUDIT_STATE\" TEXT," + // 1: auditState
                "\"BIRTHDAY\" TEXT," + // 2: birthday
                "\"CERTIFIED_MAIL\" TEXT," + // 3: certifiedMail
                "\"EDUCATION_BACKGROUND\" TEXT," + // 4: educationBackground
                "\"EDUCATION_ID\" TEXT," + // 5: educationId
                "\"EDUCATION_PIC\" TEXT," + // 6: educationPic
                "\"ENTER_SCHOOL_DATE\" TEXT," + // 7: enterSchoolDate
                "\"FULL_NAME\" TEXT," + // 8: fullName
                "\"GENDER\" TEXT," + // 9: gender
                "\"HONOR_SOCIAL_WORKS\" TEXT," + // 10: honorSocialWorks
                "\"IDENTIFY_PIC1\" TEXT," + // 11: identifyPic1
                "\"IDENTIFY_PIC2\" TEXT," + // 12: identifyPic2
                "\"IDENTITY_ID\" TEXT," + // 13: identityId
                "\"IS_DEGREE\" INTEGER," + // 14: isDegree
                "\"LIVING_CITY\" TEXT," + // 15: livingCity
                "\"MAJOR_COURSES\" TEXT," + // 16: majorCourses
                "\"PERSONAL_PROFILE\" TEXT," + // 17: personalProfile
                "\"PUBLICATIONS\" TEXT," + // 18: publications
                "\"READING_SCHOOL\" TEXT," + // 19: readingSchool
                "\"REAL_NAME\" TEXT," + // 20: realName
                "\"RESEARCH_FIELDS\" TEXT," + // 21: researchFields
                "\"RESEARCH_ITEM\" TEXT," + // 22: researchItem
                "\"SPECIALTY_ID\" TEXT," + // 23: specialtyId
                "\"STUDENT_ID\" TEXT PRIMARY KEY NOT NULL ," + // 24: studentId
                "\"WORK_EXPERIENCE\" TEXT," + // 25: workExperience
                "\"TOKEN\" TEXT," + // 26: token
                "\"AVATAR\" TEXT," + // 27: avatar
                "\"PHONE\" TEXT);"); // 28: phone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false the plain DROP TABLE fails if the table is absent; with it true,
        // dropping a missing table is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills the insert or update statement for one entity through greenDAO's Database abstraction.
     * Each bind index is the property ordinal plus one, because SQLite parameters are numbered
     * from 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Statements can be reused from one entity to the next. Without this reset, a field that
        // is null now but was set for the previous entity would keep that old value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // A null field is skipped rather than bound, which leaves its parameter as SQL NULL after
        // clearBindings; every field below follows this pattern.
        String auditDesp = entity.getAuditDesp();
        if (auditDesp != null) {
            stmt.bindString(1, auditDesp);
        }
 
        String auditState = entity.getAuditState();
        if (auditState != null) {
            stmt.bindString(2, auditState);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(3, birthday);
        }
 
        String certifiedMail = entity.getCertifiedMail();
        if (certifiedMail != null) {
            stmt.bindString(4, certifiedMail);
        }
 
        String educationBackground = entity.getEducationBackground();
        if (educationBackground != null) {
            stmt.bindString(5, educationBackground);
        }
 
        String educationId = entity.getEducationId();
        if (educationId != null) {
            stmt.bindString(6, educationId);
        }
 
        String educationPic = entity.getEducationPic();
        if (educationPic != null) {
            stmt.bindString(7, educationPic);
        }
 
        String enterSchoolDate = entity.getEnterSchoolDate();
        if (enterSchoolDate != null) {
            stmt.bindString(8, enterSchoolDate);
        }
 
        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(9, fullName);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(10, gender);
        }
 
        String honorSocialWorks = entity.getHonorSocialWorks();
        if (honorSocialWorks != null) {
            stmt.bindString(11, honorSocialWorks);
        }
 
        String identifyPic1 = entity.getIdentifyPic1();
        if (identifyPic1 != null) {
            stmt.bindString(12, identifyPic1);
        }
 
        String identifyPic2 = entity.getIdentifyPic2();
        if (identifyPic2 != null) {
            stmt.bindString(13, identifyPic2);
        }
 
        String identityId = entity.getIdentityId();
        if (identityId != null) {
            stmt.bindString(14, identityId);
        }
 
        // The Integer is unboxed and widened to long for bindLong; for example, 1 is stored as
        // INTEGER 1.
        Integer isDegree = entity.getIsDegree();
        if (isDegree != null) {
            stmt.bindLong(15, isDegree);
        }
 
        String livingCity = entity.getLivingCity();
        if (livingCity != null) {
            stmt.bindString(16, livingCity);
        }
 
        String majorCourses = entity.getMajorCourses();
        if (majorCourses != null) {
            stmt.bindString(17, majorCourses);
        }
 
        String personalProfile = entity.getPersonalProfile();
        if (personalProfile != null) {
            stmt.bindString(18, personalProfile);
        }
 
        String publications = entity.getPublications();
        if (publications != null) {
            stmt.bindString(19, publications);
        }
 
        String readingSchool = entity.getReadingSchool();
        if (readingSchool != null) {
            stmt.bindString(20, readingSchool);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(21, realName);
        }
 
        String researchFields = entity.getResearchFields();
        if (researchFields != null) {
            stmt.bindString(22, researchFields);
        }
 
        String researchItem = entity.getResearchItem();
        if (researchItem != null) {
            stmt.bindString(23, researchItem);
        }
 
        String specialtyId = entity.getSpecialtyId();
        if (specialtyId != null) {
            stmt.bindString(24, specialtyId);
        }
 
        // If studentId is null, parameter 25 stays NULL, and the NOT NULL primary key rejects the
        // insert.
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(25, studentId);
        }
 
        String workExperience = entity.getWorkExperience();
        if (workExperience != null) {
            stmt.bindString(26, workExperience);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(27, token);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(28, avatar);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            // Index 29 is the last parameter and matches the 29 columns of USER_INFO.
            stmt.bindString(29, phone);
        }
    }

    /**
     * Does the same binding as the Database overload, but on a raw Android SQLiteStatement. The
     * two methods must change together, or rows written through one path would put values in
     * different columns than the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Reset for the same reason as in the other overload, since this statement may also carry
        // values from an earlier entity.
        stmt.clearBindings();
 
        String auditDesp = entity.getAuditDesp();
        if (auditDesp != null) {
            stmt.bindString(1, auditDesp);
        }
 
        String auditState = entity.getAuditState();
        if (auditState != null) {
            stmt.bindString(2, auditState);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(3, birthday);
        }
 
        String certifiedMail = entity.getCertifiedMail();
        if (certifiedMail != null) {
            stmt.bindString(4, certifiedMail);
        }
 
        String educationBackground = entity.getEducationBackground();
        if (educationBackground != null) {
            stmt.bindString(5, educationBackground);
        }
 
        String educationId = entity.getEducationId();
        if (educationId != null) {
            stmt.bindString(6, educationId);
        }
 
        String educationPic = entity.getEducationPic();
        if (educationPic != null) {
            stmt.bindString(7, educationPic);
        }
 
        String enterSchoolDate = entity.getEnterSchoolDate();
        if (enterSchoolDate != null) {
            stmt.bindString(8, enterSchoolDate);
        }
 
        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(9, fullName);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(10, gender);
        }
 
        String honorSocialWorks = entity.getHonorSocialWorks();
        if (honorSocialWorks != null) {
            stmt.bindString(11, honorSocialWorks);
        }
 
        String identifyPic1 = entity.getIdentifyPic1();
        if (identifyPic1 != null) {
            stmt.bindString(12, identifyPic1);
        }
 
        String identifyPic2 = entity.getIdentifyPic2();
        if (identifyPic2 != null) {
            stmt.bindString(13, identifyPic2);
        }
 
        String identityId = entity.getIdentityId();
        if (identityId != null) {
            stmt.bindString(14, identityId);
        }
 
        Integer isDegree = entity.getIsDegree();
        if (isDegree != null) {
            // Here too the Integer is unboxed and widened to long, so both overloads store the
            // same INTEGER value.
            stmt.bindLong(15, isDegree);
        }
 
        String livingCity = entity.getLivingCity();
        if (livingCity != null) {
            stmt.bindString(16, livingCity);
        }
 
        String majorCourses = entity.getMajorCourses();
        if (majorCourses != null) {
            stmt.bindString(17, majorCourses);
        }
 
        String personalProfile = entity.getPersonalProfile();
        if (personalProfile != null) {
            stmt.bindString(18, personalProfile);
        }
 
        String publications = entity.getPublications();
        if (publications != null) {
            stmt.bindString(19, publications);
        }
 
        String readingSchool = entity.getReadingSchool();
        if (readingSchool != null) {
            stmt.bindString(20, readingSchool);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(21, realName);
        }
 
        String researchFields = entity.getResearchFields();
        if (researchFields != null) {
            stmt.bindString(22, researchFields);
        }
 
        String researchItem = entity.getResearchItem();
        if (researchItem != null) {
            stmt.bindString(23, researchItem);
        }
 
        String specialtyId = entity.getSpecialtyId();
        if (specialtyId != null) {
            stmt.bindString(24, specialtyId);
        }
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(25, studentId);
        }
 
        String workExperience = entity.getWorkExperience();
        if (workExperience != null) {
            stmt.bindString(26, workExperience);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(27, token);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(28, avatar);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(29, phone);
        }
    }

    /**
     * The key is the student id the caller supplied, not SQLite's rowid, so rowId is ignored; the
     * entity already holds its key before the insert.
     */
    @Override
    protected final String updateKeyAfterInsert(UserInfo entity, long rowId) {
        return entity.getStudentId();
    }
    
    /**
     * Returns null for a null entity rather than throwing. Otherwise it returns the student id,
     * which may itself be null if it was never set.
     */
    @Override
    public String getKey(UserInfo entity) {
        if(entity != null) {
            return entity.getStudentId();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity. It returns true only when a student id is present, so an entity
     * without one counts as having no key.
     */
    @Override
    public boolean hasKey(UserInfo entity) {
        return entity.getStudentId() != null;
    }

    /**
     * Reports that a UserInfo can be changed after it is built, which the setter-based readEntity
     * below depends on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Builds a new UserInfo from the current cursor row. The offset is where this entity's columns
     * begin, so with offset 0 studentId is column 24, and with offset 10 it is column 34.
     */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Each isNull check keeps SQL NULL as Java null. This matters most for isDegree, because
        // getInt on a NULL column gives 0, which would make a missing value look like 0. Arguments
        // reach the constructor by position, so their order must match its parameter list exactly.
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // auditDesp
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // auditState
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // birthday
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // certifiedMail
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // educationBackground
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // educationId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // educationPic
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // enterSchoolDate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // fullName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // gender
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // honorSocialWorks
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // identifyPic1
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // identifyPic2
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // identityId
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // isDegree
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // livingCity
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // majorCourses
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // personalProfile
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // publications
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // readingSchool
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // realName
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // researchFields
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // researchItem
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // specialtyId
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // studentId
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // workExperience
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // token
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // avatar
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28) // phone
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row, including its key. A NULL column
     * resets the field to null rather than keeping the old value.
     */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        entity.setAuditDesp(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAuditState(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBirthday(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCertifiedMail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEducationBackground(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEducationId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEducationPic(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEnterSchoolDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFullName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGender(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHonorSocialWorks(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIdentifyPic1(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIdentifyPic2(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIdentityId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // The conditional boxes getInt's int into an Integer, so that null and a number can share
        // one result type for the setter.
        entity.setIsDegree(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setLivingCity(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMajorCourses(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPersonalProfile(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPublications(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setReadingSchool(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setRealName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setResearchFields(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setResearchItem(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSpecialtyId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // studentId is set like any other field, so reading a row with a different key changes the
        // entity's identity as returned by getKey.
        entity.setStudentId(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setWorkExperience(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setToken(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setAvatar(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setPhone(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
     }
    
    /**
     * Reads only the key column, at the same ordinal 24 as StudentId; with offset 3 it reads
     * column 27. A NULL key comes back as null rather than an empty string.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24);
    }    
 }
