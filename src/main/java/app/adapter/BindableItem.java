package app.adapter;

/**
 * Info: 绑定接口
 */
public interface BindableItem<Data> {
}
