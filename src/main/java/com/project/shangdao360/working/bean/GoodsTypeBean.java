/*
 * Models a category tree three levels deep with one class per level: CateListBean at the top,
 * ChildBeanX below it and ChildBean as the leaf. Only the upper two levels hold isExpand and a
 * child list, so the leaf has nothing beneath it and no expand flag. Every level repeats
 * category_id and category_name, so code walking the tree reads the same keys at each depth.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

/**
 * Reply of goods/goods_category: the goods category tree, three levels deep; isExpand is set on
 * the phone only.
 */
public class GoodsTypeBean {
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
        private List<CateListBean> cate_list;

        public List<CateListBean> getCate_list() {
            return cate_list;
        }

        public static class CateListBean {
            private int category_id;
            private String category_name;
            /**
             * An int flag with a setter; a fresh parse leaves it at 0, so every node starts with
             * the same value.
             */
            private int isExpand;
            /**
             * Null when a top-level category has no child key; check it before iterating.
             */
            private List<ChildBeanX> child;

            public int getCategory_id() {
                return category_id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public int getIsExpand() {
                return isExpand;
            }

            public void setIsExpand(int isExpand) {
                this.isExpand = isExpand;
            }

            public List<ChildBeanX> getChild() {
                return child;
            }

            public static class ChildBeanX {
                private int category_id;
                private String category_name;
                private int isExpand;
                /**
                 * Null when the key is missing; ChildBean below has no list of its own, so the
                 * tree ends at three levels.
                 */
                private List<ChildBean> child;

                public int getCategory_id() {
                    return category_id;
                }

                public String getCategory_name() {
                    return category_name;
                }

                public int getIsExpand() {
                    return isExpand;
                }

                public void setIsExpand(int isExpand) {
                    this.isExpand = isExpand;
                }

                public List<ChildBean> getChild() {
                    return child;
                }

                public static class ChildBean {
                    private int category_id;
                    private String category_name;

                    public int getCategory_id() {
                        return category_id;
                    }

                    public String getCategory_name() {
                        return category_name;
                    }
                }
            }
        }
    }
}
