package com.pritalix.auto.model.todo;

/**
 * A member of the after-sales staff that a service order can be handed over to.
 */
public class AfterServiceUser {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
