/*
 * Groups a service id with two lists of SubProduct entries, quick packages and quick products.
 * Each entry carries a card type, card id, order number and product id. Both classes are plain
 * holders filled through their constructors and setters. The lists are kept as the same objects
 * callers pass in, so later changes to those lists show through the getters.
 */
package com.pritalix.auto.model.todo;

import android.annotation.SuppressLint;

import com.cy.common.base.BaseEntity;

import java.util.List;

/**
 * Silences Android lint's ParcelCreator check, which reports a Parcelable type without a static
 * CREATOR field. Neither class here declares one.
 */
@SuppressLint("ParcelCreator")
public class SubVerificationBean extends BaseEntity {
    private String serviceId;
    private List<SubProduct> quickpackages;
    private List<SubProduct> quickproducts;

    public SubVerificationBean(String serviceId, List<SubProduct> quickpackages, List<SubProduct> quickproducts) {
        this.serviceId = serviceId;
        this.quickpackages = quickpackages;
        this.quickproducts = quickproducts;
    }

    /**
     * One entry in either list. Its card id is stored in the field cardid but is read and written
     * through getCardId and setCardId.
     */
    public static class SubProduct extends BaseEntity {

        private int cardType;
        private String cardid;
        private int orderNumber;
        private String productId;

        public SubProduct(int cardType, String cardid, int orderNumber, String productId) {
            this.cardType = cardType;
            this.cardid = cardid;
            this.orderNumber = orderNumber;
            this.productId = productId;
        }

        public String getCardId() {
            return cardid;
        }

        public int getCardType() {
            return cardType;
        }

        public int getOrderNumber() {
            return orderNumber;
        }

        public String getProductId() {
            return productId;
        }

        public void setCardId(String cardid) {
            this.cardid = cardid;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public void setOrderNumber(int orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }

    public List<SubProduct> getQuickpackages() {
        return quickpackages;
    }

    public List<SubProduct> getQuickproducts() {
        return quickproducts;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setQuickpackages(List<SubProduct> quickpackages) {
        this.quickpackages = quickpackages;
    }

    public void setQuickproducts(List<SubProduct> quickproducts) {
        this.quickproducts = quickproducts;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

}
