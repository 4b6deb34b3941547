/*
 * Three-level region tree parsed from JSON. A province lists its cities in citys, each city lists
 * its districts in citys, and every level has a city_id and a name. The field names follow the
 * JSON keys, which is why they use underscores and the name citys repeats at two levels with
 * different element types.
 */
package com.nt.qsdp.business.app.view.wheelview.bean;

import java.util.List;

/**
 * /city/loadCitys 返回的省份（fastjson 解析），下含市，市下含区；键为 city_id、name、citys
 */
public class Province {

    /**
     * The province's own id, stored under the key city_id at this level too.
     */
    private String city_id;
    private String name;
    private List<CitysBeanX> citys;

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CitysBeanX> getCitys() {
        return citys;
    }

    public void setCitys(List<CitysBeanX> citys) {
        this.citys = citys;
    }

    /**
     * 市
     */
    public static class CitysBeanX {
        private String city_id;
        private String name;
        /**
         * This city's districts; CitysBean has no list of its own, so the tree ends at three
         * levels.
         */
        private List<CitysBean> citys;

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CitysBean> getCitys() {
            return citys;
        }

        public void setCitys(List<CitysBean> citys) {
            this.citys = citys;
        }

        /**
         * 区
         */
        public static class CitysBean {
            /**
             * The district's id, again under the key city_id.
             */
            private String city_id;
            private String name;

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
