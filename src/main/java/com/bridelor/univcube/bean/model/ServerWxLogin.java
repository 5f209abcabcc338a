package com.bridelor.univcube.bean.model;

/**
 * What a login returns: the session token (null when a WeChat account is not bound yet) and the
 * student's profile states.
 */
public class ServerWxLogin {
    private String token;
    private String studentId;
    private String userId;
    private UserInfoStateDTO userInfoState;

    public String getToken() {
        return token;
    }

    public String getStudentId() {
        return studentId;
    }

    public UserInfoStateDTO getUserInfoState() {
        return userInfoState;
    }

    @Override
    public String toString() {
        return "ServerWxLogin{studentId='" + studentId + "', userId='" + userId + "', hasToken=" + (token != null) + "}";
    }

    /**
     * The three profile steps; 1 means done.
     */
    public static class UserInfoStateDTO {
        private Integer firstState;
        private Integer secondState;
        private Integer thirdState;

        public Integer getFirstState() {
            return firstState;
        }

        public Integer getSecondState() {
            return secondState;
        }

        public Integer getThirdState() {
            return thirdState;
        }
    }
}
