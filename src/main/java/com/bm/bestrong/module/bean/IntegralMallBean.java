/*
 * Groups a selected-type goods list, an ordinary goods list and a float integral, with the
 * IntegralMall inner class describing each item; both lists start as empty ArrayLists rather than
 * null.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntegralMallBean implements Serializable{
    /** 所选类型商品列表 */
    public List<IntegralMall> selectedGoodsList = new ArrayList<>();
    /** 普通商品列表 */
    public List<IntegralMall> ordinaryGoodsList = new ArrayList<>();
    /** 我的积分 */
    public float integral;

    /**
     * A non-static inner class, so creating one outside the outer class needs an IntegralMallBean
     * instance, as in outer.new IntegralMall().
     */
    public class IntegralMall implements Serializable{
        /** 商品名称 */
        public String title;
        /** 商品id */
        public long commodityId;
        /** 商品图片 */
        public String image;
        public boolean isSelect = false;
        /** 需要的积分 */
        public float requiredIntegral;
        /** 市场价 */
        public float marketPrice;
        /** 商品种类 */
        public int commodityType;

        public void setId(long id) {
            this.commodityId = id;
        }
    }

}
