/*
 * Carries one user's profile as mutable fields, with a getter and a setter for each, an all-field
 * constructor, an empty constructor and a toString that prints every field. Nothing validates or
 * converts values. Dates, gender, audit state and picture references are stored as the strings
 * they arrive as, and isDegree is the only numeric field.
 */
package com.bridelor.univcube.bean.model;

public class UserInfo {
    private String auditDesp;
    /**
     * Audit state is free text here, and no set of allowed values is enforced. Any comparison
     * depends on the exact string supplied.
     */
    private String auditState;
    /**
     * Birthday and the school entry date below are Strings, so their format is whatever the caller
     * stored. No date parsing happens in this class.
     */
    private String birthday;
    private String certifiedMail;
    private String educationBackground;
    private String educationId;
    private String educationPic;
    private String enterSchoolDate;
    private String fullName;
    private String gender;
    private String honorSocialWorks;
    /**
     * The two identity picture slots are separate fields with no ordering rule between them.
     * Either one can be null independently of the other.
     */
    private String identifyPic1;
    private String identifyPic2;
    private String identityId;
    /**
     * This is the only boxed number among the fields. Null means it was never set, which is
     * distinct from any numeric value.
     */
    private Integer isDegree;
    private String livingCity;
    private String majorCourses;
    private String personalProfile;
    private String publications;
    private String readingSchool;
    private String realName;
    private String researchFields;
    private String researchItem;
    private String specialtyId;
    //用户id
    private String studentId;
    private String workExperience;
    /**
     * The token is stored alongside the profile fields, and toString prints it like every other
     * field.
     */
    private String token;
    private String avatar;
    private String phone;

    /**
     * Takes all 29 fields by position in declaration order. Every argument is a String except
     * isDegree in 15th place, so swapping two neighbouring String arguments still compiles and
     * stores values in the wrong fields.
     */
    public UserInfo(String auditDesp, String auditState, String birthday, String certifiedMail, String educationBackground, String educationId, String educationPic, String enterSchoolDate, String fullName, String gender, String honorSocialWorks, String identifyPic1, String identifyPic2, String identityId, Integer isDegree, String livingCity, String majorCourses, String personalProfile, String publications, String readingSchool, String realName, String researchFields, String researchItem, String specialtyId, String studentId, String workExperience, String token, String avatar, String phone) {
        this.auditDesp = auditDesp;
        this.auditState = auditState;
        this.birthday = birthday;
        this.certifiedMail = certifiedMail;
        this.educationBackground = educationBackground;
        this.educationId = educationId;
        this.educationPic = educationPic;
        this.enterSchoolDate = enterSchoolDate;
        this.fullName = fullName;
        this.gender = gender;
        this.honorSocialWorks = honorSocialWorks;
        this.identifyPic1 = identifyPic1;
        this.identifyPic2 = identifyPic2;
        this.identityId = identityId;
        this.isDegree = isDegree;
        this.livingCity = livingCity;
        this.majorCourses = majorCourses;
        this.personalProfile = personalProfile;
        this.publications = publications;
        this.readingSchool = readingSchool;
        this.realName = realName;
        this.researchFields = researchFields;
        this.researchItem = researchItem;
        this.specialtyId = specialtyId;
        this.studentId = studentId;
        this.workExperience = workExperience;
        this.token = token;
        this.avatar = avatar;
        this.phone = phone;
    }

    /**
     * Leaves every field null until the setters assign them.
     */
    public UserInfo() {
    }

    @Override
    public String toString() {
        // Each String field is wrapped in single quotes, while isDegree is printed bare. An object
        // with only phone set to "x" therefore prints auditDesp='null', isDegree=null and ends
        // with phone='x'}, because concatenating a null gives the text null.
        return "UserInfo{" +
                "auditDesp='" + auditDesp + '\'' +
                ", auditState='" + auditState + '\'' +
                ", birthday='" + birthday + '\'' +
                ", certifiedMail='" + certifiedMail + '\'' +
                ", educationBackground='" + educationBackground + '\'' +
                ", educationId='" + educationId + '\'' +
                ", educationPic='" + educationPic + '\'' +
                ", enterSchoolDate='" + enterSchoolDate + '\'' +
                ", fullName='" + fullName + '\'' +
                ", gender='" + gender + '\'' +
                ", honorSocialWorks='" + honorSocialWorks + '\'' +
                ", identifyPic1='" + identifyPic1 + '\'' +
                ", identifyPic2='" + identifyPic2 + '\'' +
                ", identityId='" + identityId + '\'' +
                ", isDegree=" + isDegree +
                ", livingCity='" + livingCity + '\'' +
                ", majorCourses='" + majorCourses + '\'' +
                ", personalProfile='" + personalProfile + '\'' +
                ", publications='" + publications + '\'' +
                ", readingSchool='" + readingSchool + '\'' +
                ", realName='" + realName + '\'' +
                ", researchFields='" + researchFields + '\'' +
                ", researchItem='" + researchItem + '\'' +
                ", specialtyId='" + specialtyId + '\'' +
                ", studentId='" + studentId + '\'' +
                ", workExperience='" + workExperience + '\'' +
                ", token='" + token + '\'' +
                ", avatar='" + avatar + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }

    /**
     * Getters return the stored reference and setters assign whatever is passed, including null,
     * with no copying or checks.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAuditDesp() {
        return auditDesp;
    }

    public void setAuditDesp(String auditDesp) {
        this.auditDesp = auditDesp;
    }

    public String getAuditState() {
        return auditState;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCertifiedMail() {
        return certifiedMail;
    }

    public void setCertifiedMail(String certifiedMail) {
        this.certifiedMail = certifiedMail;
    }

    public String getEducationBackground() {
        return educationBackground;
    }

    public void setEducationBackground(String educationBackground) {
        this.educationBackground = educationBackground;
    }

    public String getEducationId() {
        return educationId;
    }

    public void setEducationId(String educationId) {
        this.educationId = educationId;
    }

    public String getEducationPic() {
        return educationPic;
    }

    public void setEducationPic(String educationPic) {
        this.educationPic = educationPic;
    }

    /**
     * Returns the entry date string unchanged, so a caller that needs a date must parse it.
     */
    public String getEnterSchoolDate() {
        return enterSchoolDate;
    }

    public void setEnterSchoolDate(String enterSchoolDate) {
        this.enterSchoolDate = enterSchoolDate;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHonorSocialWorks() {
        return honorSocialWorks;
    }

    public void setHonorSocialWorks(String honorSocialWorks) {
        this.honorSocialWorks = honorSocialWorks;
    }

    public String getIdentifyPic1() {
        return identifyPic1;
    }

    public void setIdentifyPic1(String identifyPic1) {
        this.identifyPic1 = identifyPic1;
    }

    public String getIdentifyPic2() {
        return identifyPic2;
    }

    public void setIdentifyPic2(String identifyPic2) {
        this.identifyPic2 = identifyPic2;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    /**
     * Returns the boxed value. Comparing it with an int literal unboxes it and throws
     * NullPointerException when the value is unset.
     */
    public Integer getIsDegree() {
        return isDegree;
    }

    /**
     * Accepts null, which puts the field back into the unset state.
     */
    public void setIsDegree(Integer isDegree) {
        this.isDegree = isDegree;
    }

    public String getLivingCity() {
        return livingCity;
    }

    public void setLivingCity(String livingCity) {
        this.livingCity = livingCity;
    }

    public String getMajorCourses() {
        return majorCourses;
    }

    public void setMajorCourses(String majorCourses) {
        this.majorCourses = majorCourses;
    }

    public String getPersonalProfile() {
        return personalProfile;
    }

    public void setPersonalProfile(String personalProfile) {
        this.personalProfile = personalProfile;
    }

    public String getPublications() {
        return publications;
    }

    public void setPublications(String publications) {
        this.publications = publications;
    }

    public String getReadingSchool() {
        return readingSchool;
    }

    public void setReadingSchool(String readingSchool) {
        this.readingSchool = readingSchool;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getResearchFields() {
        return researchFields;
    }

    public void setResearchFields(String researchFields) {
        this.researchFields = researchFields;
    }

    public String getResearchItem() {
        return researchItem;
    }

    public void setResearchItem(String researchItem) {
        this.researchItem = researchItem;
    }

    public String getSpecialtyId() {
        return specialtyId;
    }

    public void setSpecialtyId(String specialtyId) {
        this.specialtyId = specialtyId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getWorkExperience() {
        return workExperience;
    }

    public void setWorkExperience(String workExperience) {
        this.workExperience = workExperience;
    }

    public String getToken() {
        return token;
    }

    /**
     * Replaces the stored token. Apart from the all-field constructor, this is the only member of
     * the class that changes it.
     */
    public void setToken(String token) {
        this.token = token;
    }
}
