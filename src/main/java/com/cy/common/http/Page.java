/*
 * Serializable holder for one page of a paged result: the page's items, plus the total item count
 * and total page count, set through setters and read back through getters.
 */
package com.cy.common.http;

import java.io.Serializable;
import java.util.List;

/**
 * 分页类
 */
public class Page<T> implements Serializable {
    /**
     * Fixed so stored objects still load after compatible edits; otherwise Java computes an ID
     * from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until setData is called; getData returns this same list reference.
     */
    private List<T> data;
    /**
     * 总条数
     */
    private int count;
    /**
     * 总页数
     */
    private int totalPages;


    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public int getCount() {
        return count;
    }

    public List<T> getData() {
        return data;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    @Override
    public String toString() {
        // Uses the list's own toString, so every item is printed.
        return "Page{" +
                "data=" + data +
                ", count=" + count +
                ", totalPages=" + totalPages +
                '}';
    }
}
