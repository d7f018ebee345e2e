package com.pritalix.auto.model;

import java.util.List;

/**
 * The options of a choice row: a dialog title and the options, at most one of them checked.
 */
public class InputChooseBean {

    private String title;
    private List<InputChooseInfo> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<InputChooseInfo> getList() {
        return list;
    }

    public void setList(List<InputChooseInfo> list) {
        this.list = list;
    }

    /**
     * One option: the name shown, whether it is checked, and the id sent for it (the name is sent
     * instead when chooseName is set).
     */
    public static class InputChooseInfo {

        private String name;
        private boolean checked;
        private String id;
        private boolean chooseName;

        public InputChooseInfo(String name, boolean checked, String id) {
            this.name = name;
            this.checked = checked;
            this.id = id;
        }

        public InputChooseInfo(String name, boolean checked, String id, boolean chooseName) {
            this(name, checked, id);
            this.chooseName = chooseName;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getId() {
            return id;
        }

        public boolean isChooseName() {
            return chooseName;
        }
    }
}
