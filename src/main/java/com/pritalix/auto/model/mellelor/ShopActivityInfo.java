package com.pritalix.auto.model.mellelor;

/**
 * A cloud-shop activity as shown with its tags.
 */
public class ShopActivityInfo {

    /**
     * One tag of the activity.
     */
    public static class Tag {

        private String tag;

        public String getTag() {
            return tag;
        }
    }
}
