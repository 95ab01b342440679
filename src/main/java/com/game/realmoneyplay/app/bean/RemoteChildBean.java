/*
 * Mirrors a paged JSON response: the root's data object holds the page flags and a list of child
 * entries, each carrying parentId and childId. Gson fills the private fields by name, so renaming
 * a field stops its key from parsing. A key missing from the JSON leaves the field null, 0 or
 * false.
 */
package com.game.realmoneyplay.app.bean;

import java.util.List;

/**
 * Gson bean of the child list response, shaped like {@link RemoteParentBean}.
 */
public class RemoteChildBean {
    /**
     * data is null when the response has no data key, so callers must check it before calling
     * getList.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private boolean isFirstPage;
        /**
         * Missing flags stay false, so an absent hasNextPage reads as no further page.
         */
        private boolean hasNextPage;
        /**
         * Both the nested class and this field are named list. Gson maps the JSON array under the
         * key list onto a List of that class.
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

        /** One child task of a parent entry. */
        public static class list {
            /**
             * A child is tied to its parent entry only by this value; this class does no lookup or
             * check.
             */
            private long parentId;
            private long childId;
            private String textTitle;
            private String textContent;
            private String iconUrl;
            private String photoUrl;
            private String url;
            private String secondUrl;
            /**
             * numPrice is parsed as an int. A fractional JSON value fails parsing instead of being
             * rounded.
             */
            private int numPrice;
            private int dataType;

            public long getParentId() {
                return parentId;
            }

            public long getChildId() {
                return childId;
            }

            public String getTextTitle() {
                return textTitle;
            }

            public String getTextContent() {
                return textContent;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public String getUrl() {
                return url;
            }

            public String getSecondUrl() {
                return secondUrl;
            }

            public int getNumPrice() {
                return numPrice;
            }

            public int getDataType() {
                return dataType;
            }
        }
    }
}
