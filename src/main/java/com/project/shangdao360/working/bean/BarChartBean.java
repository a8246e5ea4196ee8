/*
 * Holds sales achievement as read-only values, grouped into four periods. Each period is a wrapper
 * around one list of date and achievement pairs. The four wrappers differ only in their list's
 * name and, for quarters, the type of date, so code that draws all four needs one branch per
 * period. Any period or list the reply omits stays null.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Sales achievement per year, quarter, month and day from /api_jxc/chart/chart_list.
 */
public class BarChartBean {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each of these four fields is null if the reply leaves that period out, so check it
         * before reading its list.
         */
        private YearBean year;
        private QuarterBean quarter;
        private MonthBean month;
        private DayBean day;

        public YearBean getYear() {
            return year;
        }

        public QuarterBean getQuarter() {
            return quarter;
        }

        public MonthBean getMonth() {
            return month;
        }

        public DayBean getDay() {
            return day;
        }

        public static class YearBean {

            private List<YearDataBean> year_data;

            public List<YearDataBean> getYear_data() {
                return year_data;
            }

            public static class YearDataBean {

                /**
                 * The date label is kept as received text; this class neither parses nor checks
                 * its format.
                 */
                private String date;
                /**
                 * A float keeps only about seven significant digits. For example, 12345678.9 is
                 * stored as 12345679, so large totals lose their cents.
                 */
                private float achievement;

                public String getDate() {
                    return date;
                }

                public float getAchievement() {
                    return achievement;
                }
            }
        }

        public static class QuarterBean {

            private List<QuarterDataBean> quarter_data;

            public List<QuarterDataBean> getQuarter_data() {
                return quarter_data;
            }

            /**
             * This is the only period whose date is an int rather than a String, so a quarter
             * label has to be built from the number.
             */
            public static class QuarterDataBean {

                /** quarter number 1..4 */
                private int date;
                private float achievement;

                public int getDate() {
                    return date;
                }

                public float getAchievement() {
                    return achievement;
                }
            }
        }

        public static class MonthBean {

            private List<MonthDataBean> month_data;

            public List<MonthDataBean> getMonth_data() {
                return month_data;
            }

            public static class MonthDataBean {

                /**
                 * The date label is kept as received text, the same as the year and day labels.
                 */
                private String date;
                private float achievement;

                public String getDate() {
                    return date;
                }

                public float getAchievement() {
                    return achievement;
                }
            }
        }

        public static class DayBean {

            private List<DayDataBean> day_data;

            public List<DayDataBean> getDay_data() {
                return day_data;
            }

            public static class DayDataBean {

                /**
                 * The date label is kept as received text; nothing here sorts the days or fills in
                 * missing ones.
                 */
                private String date;
                private float achievement;

                public String getDate() {
                    return date;
                }

                public float getAchievement() {
                    return achievement;
                }
            }
        }
    }
}
