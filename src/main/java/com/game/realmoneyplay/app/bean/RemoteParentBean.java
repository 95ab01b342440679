/*
 * Describes the paged parent list response. Only the data object is declared, so the other
 * top-level keys are skipped during parsing. Gson sets the private fields directly, which is why
 * the class has getters but no setters.
 */
package com.game.realmoneyplay.app.bean;

import java.util.List;

/**
 * Gson bean of the parent list response: {"code":..,"msg":..,"data":{"isFirstPage":..,
 * "hasNextPage":..,"list":[...]}}; only data is read.
 */
public class RemoteParentBean {
    /**
     * Null when the JSON has no data key, or has data set to null.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private boolean isFirstPage;
        private boolean hasNextPage;
        /**
         * Null when the JSON lacks list. An empty JSON array gives an empty list instead.
         */
        private List<list> list;

        public boolean getIsFirstPage() {
            return isFirstPage;
        }

        public boolean getHasNextPage() {
            return hasNextPage;
        }

        public List<list> getList() {
            return list;
        }

        /** One parent entry of the home list. */
        public static class list {
            private long id;
            private String textTitle;
            private String content;
            /**
             * This field is named coin, while HomeBean's matching field is named coins.
             */
            private int coin;
            private String url;
            private String iconUrl;
            private String photoUrl;
            private int hotType;
            /**
             * hotType and dataType are passed through as raw ints, and nothing here checks their
             * values.
             */
            private int dataType;

            public long getId() {
                return id;
            }

            public String getTextTitle() {
                return textTitle;
            }

            public String getContent() {
                return content;
            }

            public int getCoin() {
                return coin;
            }

            public String getUrl() {
                return url;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public int getHotType() {
                return hotType;
            }

            public int getDataType() {
                return dataType;
            }
        }
    }
}
