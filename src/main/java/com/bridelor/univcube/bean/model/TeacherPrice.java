/*
 * Holds one teacher's price setting for a consult type as plain fields with getters and setters,
 * plus a nested price record. Nothing here computes or checks a value.
 */
package com.bridelor.univcube.bean.model;

/**
 * 导学老师的服务价格配置
 */
public class TeacherPrice {

    private String consultConfId;
    private String teacherId;
    private String consultTypeId;
    /**
     * This stays null until it is set or filled. Code that reads the price must check it before
     * calling getPrice.
     */
    private ConsultPriceConfBean consultPriceConf;

    public String getConsultConfId() {
        return consultConfId;
    }

    public void setConsultConfId(String consultConfId) {
        this.consultConfId = consultConfId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getConsultTypeId() {
        return consultTypeId;
    }

    public void setConsultTypeId(String consultTypeId) {
        this.consultTypeId = consultTypeId;
    }

    public ConsultPriceConfBean getConsultPriceConf() {
        return consultPriceConf;
    }

    public void setConsultPriceConf(ConsultPriceConfBean consultPriceConf) {
        this.consultPriceConf = consultPriceConf;
    }

    /**
     * This is a static nested class, so it holds no reference to an outer TeacherPrice and can be
     * built on its own.
     */
    public static class ConsultPriceConfBean {

        private String consultPriceConfId;
        private String consultType;
        /**
         * Price is a boxed Integer, so it is null when never set. Assigning it to an int then
         * unboxes it and throws NullPointerException.
         */
        private Integer price;
        /**
         * Creation time is kept as a raw String, and no parsing or format check happens here.
         */
        private String createTime;
        private String unit;

        public String getConsultPriceConfId() {
            return consultPriceConfId;
        }

        public void setConsultPriceConfId(String consultPriceConfId) {
            this.consultPriceConfId = consultPriceConfId;
        }

        public Integer getPrice() {
            return price;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }

        public String getConsultType() {
            return consultType;
        }

        public void setConsultType(String consultType) {
            this.consultType = consultType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
