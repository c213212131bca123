package com.syratix.chechengwang.bean;

/**
 * Base of the favour and history entities: a selection flag for edit mode, not stored in the database.
 */
public class Checkable {

    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
