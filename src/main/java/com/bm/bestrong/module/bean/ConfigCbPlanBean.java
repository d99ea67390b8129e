/*
 * Holds a diet plan as a list of detail groups, each holding a relList of dishes with id, name,
 * cover image and energy; reaching a dish takes two list lookups, first the group and then the
 * dish.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Recommended diet plan
 */
public class ConfigCbPlanBean implements Serializable {
    private List<ConfigCbPlanDetailListBean> configCbPlanDetailList;

    public static class ConfigCbPlanDetailListBean implements Serializable {
        private List<RelListBean> relList;

        public static class RelListBean implements Serializable {
            private long detailId;
            private String cookname;
            private String coverImg;
            /**
             * energy is kept as text, so it must be parsed before it can be summed.
             */
            private String energy;

            public long getDetailId() { return detailId; }
            public String getCookname() { return cookname; }
            public String getCoverImg() { return coverImg; }
            public String getEnergy() { return energy; }
        }

        public List<RelListBean> getRelList() { return relList; }
    }

    public List<ConfigCbPlanDetailListBean> getConfigCbPlanDetailList() { return configCbPlanDetailList; }
}
