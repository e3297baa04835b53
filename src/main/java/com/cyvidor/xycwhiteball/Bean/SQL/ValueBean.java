package com.cyvidor.xycwhiteball.Bean.SQL;

/**
 * The value a bound action runs with: text (package, number, url, picture path), a percentage, or on/off.
 */
public class ValueBean {
    private String value;
    private int progress;
    private boolean open;

    public ValueBean() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
