/*
 * A contract for components that reload their data on demand.
 */
package app.api2;

/**
 * 刷新数据
 */
public interface Refreshable {
    void refresh();
}
