/*
 * Three levels: status and result at the top, the date fields in ResultBean, and the suici list
 * under HuangliBean. Reading suici means calling getResult().getHuangli().getSuici(), and each
 * step returns null if that part was never filled, so each level needs a null check before use.
 */
package com.example.administrator.dmtest.bean;

import java.util.List;

/**
 * Calendar answer (no envelope). status 0 means success. day and month are Strings because they
 * go to setText; huangli.suici holds at least three entries.
 */
public class LunarBean {

    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * All six date fields are Strings and are returned as stored, with no parsing or formatting
     * here.
     */
    public static class ResultBean {

        private String month;
        private String day;
        private String ganzhi;
        private String shengxiao;
        private String lunarmonth;
        private String lunarday;
        private HuangliBean huangli;

        public String getMonth() {
            return month;
        }

        public String getDay() {
            return day;
        }

        public String getGanzhi() {
            return ganzhi;
        }

        public String getShengxiao() {
            return shengxiao;
        }

        public String getLunarmonth() {
            return lunarmonth;
        }

        public String getLunarday() {
            return lunarday;
        }

        public HuangliBean getHuangli() {
            return huangli;
        }

        /**
         * Holds only the suici list, and getSuici returns that list object itself, so changes made
         * through it show in this bean.
         */
        public static class HuangliBean {

            private List<String> suici;

            public List<String> getSuici() {
                return suici;
            }
        }
    }
}
