/*
 * Holds one order as parsed from a response: flat fields for ids, state, amount and times, plus
 * four nested objects for the appointment, teacher, student and question. Nothing sets the fields
 * in code, so any of them, including the nested objects, is null when the response leaves it out.
 * Callers read it through the getters only.
 */
package com.bridelor.univcube.bean.model;

/**
 * One order as the detail pages show it. state is UNPAY, PAYED, END, CANSEL or CLOSED; amount is
 * in fen; times are "yyyy-MM-dd HH:mm:ss" (or with a T).
 */
public class DetailOrder {
    private String orderId;
    private String orderNo;
    /**
     * The state is one of the strings named in the class comment, compared as text, for example
     * "UNPAY" before payment and "PAYED" after it.
     */
    private String state;
    private String payment;
    private String consultTypeId;
    private String consultPriceConfId;
    private String domainId;
    private String teacherId;
    /**
     * The amount is a boxed Integer in fen, so 1990 stands for 19.90 yuan. Unboxing it without a
     * null check throws when the field is absent.
     */
    private Integer amount;
    private String createTime;
    private String payTime;
    /**
     * This and the next three nested objects are null when the response omits them, so a chain
     * such as getTeacher().getFullName() needs a check at each step.
     */
    private Appointment appointment;
    private TeacherBean teacher;
    private StudentBean student;
    private Question question;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getState() {
        return state;
    }

    public String getPayment() {
        return payment;
    }

    public String getConsultTypeId() {
        return consultTypeId;
    }

    public String getConsultPriceConfId() {
        return consultPriceConfId;
    }

    public String getDomainId() {
        return domainId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public Integer getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public Appointment getAppointment() {
        return appointment;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    public StudentBean getStudent() {
        return student;
    }

    public Question getQuestion() {
        return question;
    }

    /**
     * Holds the booked slot as three strings exactly as they arrive. Nothing here parses or checks
     * them.
     */
    public static class Appointment {
        private String daySlice;
        private String timeSlice;
        private String weekNo;

        public String getDaySlice() {
            return daySlice;
        }

        public String getTimeSlice() {
            return timeSlice;
        }

        public String getWeekNo() {
            return weekNo;
        }
    }

    /**
     * Holds the teacher's display fields. The specialty sits one level deeper, so reading its name
     * needs two null checks: one for the teacher and one for the specialty.
     */
    public static class TeacherBean {
        private String fullName;
        private String avatar;
        private String title;
        private String workSchoolId;
        private Specialty specialty;

        public String getFullName() {
            return fullName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTitle() {
            return title;
        }

        public String getWorkSchoolId() {
            return workSchoolId;
        }

        public Specialty getSpecialty() {
            return specialty;
        }

        public static class Specialty {
            private String specialtyName;

            public String getSpecialtyName() {
                return specialtyName;
            }
        }
    }

    /**
     * Only the student's full name is carried.
     */
    public static class StudentBean {
        private String fullName;

        public String getFullName() {
            return fullName;
        }
    }

    /**
     * Only the question id is carried. Together with orderId it is how a detail page refers back
     * to the question.
     */
    public static class Question {
        private String questionId;

        public String getQuestionId() {
            return questionId;
        }
    }
}
